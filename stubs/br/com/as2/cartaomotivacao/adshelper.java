package br.com.as2.cartaomotivacao;

public class adshelper {
    public String _initialize(anywheresoftware.b4a.BA p0) { return null; }
    public String getConsentStatus() { return null; }
    public boolean privacyOptionsRequired() { return false; }
    public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper requestConsent(boolean p0) { return null; }
    public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper showPrivacyOptionsForm() { return null; }
}
