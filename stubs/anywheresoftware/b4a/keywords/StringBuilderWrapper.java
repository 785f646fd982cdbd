// Stand-in for the B4A runtime's StringBuilder (a java.lang.StringBuilder wrapper); toString gives the text.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
    private StringBuilder sb;

    public void Initialize() {
        sb = new StringBuilder();
    }

    public StringBuilderWrapper Append(String Text) {
        sb.append(Text);
        return this;
    }

    /** Removes the characters from StartOffset (inclusive) to EndOffset (exclusive). */
    public StringBuilderWrapper Remove(int StartOffset, int EndOffset) {
        sb.delete(StartOffset, EndOffset);
        return this;
    }

    public int getLength() {
        return sb.length();
    }

    @Override
    public String toString() {
        return sb == null ? "" : sb.toString();
    }
}
