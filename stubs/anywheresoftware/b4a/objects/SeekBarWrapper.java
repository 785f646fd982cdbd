// Stand-in for the B4A runtime's SeekBarWrapper (an android.widget.SeekBar wrapper), written from the audio
// screen's calls: Max, Value and <event>_valuechanged(Value, UserChanged).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    public void Initialize(final BA ba, String EventName) {
        super.Initialize(ba, EventName);
        final String e = EventName.toLowerCase(BA.cul) + "_valuechanged";
        if (!ba.subExists(e))
            return;
        getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                ba.raiseEvent(s, e, progress, fromUser);
            }

            public void onStartTrackingTouch(SeekBar s) { }

            public void onStopTrackingTouch(SeekBar s) { }
        });
    }

    @Override
    View newView(Context c) {
        return new SeekBar(c);
    }

    public void setMax(int Max) { getObject().setMax(Max); }
    public void setValue(int Value) { getObject().setProgress(Value); }
}
