package flm.b4a.animationplus;

public class AnimationPlusWrapper {
    public void InitializeTranslate(anywheresoftware.b4a.BA p0, String p1, float p2, float p3, float p4, float p5) { }
    public void SetInterpolator(int p0) { }
    public void setStartOffset(long p0) { }
}
