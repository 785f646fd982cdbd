package anywheresoftware.b4a.admobwrapper;

public class AdViewWrapper {
    public static class InterstitialAdWrapper {
        public boolean getReady() { return false; }
        public void Initialize(anywheresoftware.b4a.BA ba, String EventName, String AdUnitId) { }
        public boolean IsInitialized() { return false; }
        public void LoadAd(anywheresoftware.b4a.BA ba) { }
        public void Show(anywheresoftware.b4a.BA ba) { }
    }
    public static class MobileAdsWrapper {
        public Object Initialize(anywheresoftware.b4a.BA ba) { return null; }
    }
}
