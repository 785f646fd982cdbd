// Stand-in for the B4A runtime's SpinnerWrapper: only the text size that the app reads and sets.
package anywheresoftware.b4a.objects;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public float getTextSize() { return getObject().textSize; }
    /**
     * Only stored here; B4A applies it to items.
     */
    public void setTextSize(float TextSize) { getObject().textSize = TextSize; }

    public static class B4ASpinner extends android.widget.Spinner {
        private float textSize = 16;

        public B4ASpinner(android.content.Context context) { super(context); }
    }
}
