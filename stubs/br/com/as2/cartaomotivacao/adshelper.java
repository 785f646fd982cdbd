// Stand-in for the AdsHelper B4X class module (ads consent), written from b4xmainpage's calls: consent is
// "UNKNOWN" until requestConsent settles it, after a short wait, to "OBTAINED". No form is shown.
package br.com.as2.cartaomotivacao;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class adshelper {
    private BA ba;
    private String status = "UNKNOWN";

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    public String getConsentStatus() { return status; }

    // Once consent was given, the user may revisit it through the privacy options.
    public boolean privacyOptionsRequired() { return status.equals("OBTAINED"); }

    public Common.ResumableSubWrapper requestConsent(boolean p0) { return settle(); }

    public Common.ResumableSubWrapper showPrivacyOptionsForm() { return settle(); }

    // A resumable sub whose only step runs after a short Sleep: the status becomes OBTAINED and it returns True.
    private Common.ResumableSubWrapper settle() {
        BA.ResumableSub rsub = new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
                status = "OBTAINED";
                Common.ReturnFromResumableSub(this, true);
            }
        };
        Common.Sleep(ba, rsub, 100);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }
}
