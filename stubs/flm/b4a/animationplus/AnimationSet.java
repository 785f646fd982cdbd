package flm.b4a.animationplus;

public class AnimationSet {
    public void AddAnimation(flm.b4a.animationplus.AnimationPlusWrapper p0) { }
    public void Initialize(boolean p0) { }
    public void setDuration(long p0) { }
    public void setPersistAfter(boolean p0) { }
    public void Start(android.view.View p0) { }
}
