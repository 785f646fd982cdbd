// Stand-in for the B4A runtime's StringUtils: CSV loading and text height measuring, written from the app's calls.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class StringUtils {
    /** Reads a UTF-8 CSV file into a List of String[] rows; fields may be quoted ("" is a quote inside quotes). */
    public static List LoadCSV(String Dir, String FileName, char SeparatorChar) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        File.Copy2(File.OpenInput(Dir, FileName).getObject(), bytes);
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        if (text.startsWith("\uFEFF"))
            text = text.substring(1);
        List rows = new List();
        rows.Initialize();
        ArrayList<String> row = new ArrayList<String>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false, any = false;
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : '\n';
            if (quoted) {
                if (c != '"')
                    field.append(c);
                else if (i + 1 < text.length() && text.charAt(i + 1) == '"')
                    field.append(text.charAt(++i));
                else
                    quoted = false;
            } else if (c == '"') {
                quoted = any = true;
            } else if (c == SeparatorChar) {
                row.add(field.toString());
                field.setLength(0);
                any = true;
            } else if (c == '\n' || c == '\r') {
                if (any || field.length() > 0) {
                    row.add(field.toString());
                    rows.Add(row.toArray(new String[0]));
                }
                row.clear();
                field.setLength(0);
                any = false;
            } else {
                field.append(c);
                any = true;
            }
        }
        return rows;
    }

    /** The height in pixels that Text takes in TextView at the view's width, font and spacing. */
    public int MeasureMultilineTextHeight(TextView TextView, CharSequence Text) {
        ViewGroup.LayoutParams lp = TextView.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : TextView.getWidth();
        width = Math.max(0, width - TextView.getPaddingLeft() - TextView.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(Text, 0, Text.length(), TextView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(TextView.getLineSpacingExtra(), TextView.getLineSpacingMultiplier())
                .setIncludePad(TextView.getIncludeFontPadding())
                .build();
        return layout.getHeight();
    }
}
