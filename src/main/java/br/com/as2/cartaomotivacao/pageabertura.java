/*
 * Runs a two-page onboarding screen on a sliding onboarding view; its second page asks the user to
 * allow notifications. _b4xpage_created loads and styles both pages, and _b4xpage_appear and
 * _btn3_click relabel _btn3 from the POST_NOTIFICATIONS check. Each asynchronous step is a
 * ResumableSub state machine: resume is re-entered at a new state after every Wait For, and all of
 * them share the parent page's fields. The exit handlers first run _checknotification; if the user
 * picks activation, the permission request runs instead of leaving. Otherwise show_onboard is
 * stored as true, the pager goes back to page 0 and the main page is shown.
 */
package br.com.as2.cartaomotivacao;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Event handlers are the underscore-prefixed public methods; events raised by name, such as
 * class_globals, are resolved through the htSubs table built in innerInitialize.
 */
public class pageabertura extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Static, so the reflective method table built by the first instance's innerInitialize is
     * reused by every later instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call. A second _initialize keeps it but
        // still reruns class_globals below, which replaces every view field with a fresh wrapper.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.cartaomotivacao.pageabertura");
            // loadHtSubs scans this class by reflection. The result is kept in the static field,
            // so later instances pass it to the BA constructor instead of scanning again.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode _class_globals is invoked by reflection with a null argument; otherwise it
        // is raised as an event by name. Both paths end in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", pageabertura.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public RuntimePermissions _permissions = null;
    /**
     * The onboarding pager. Its current page and page count decide whether a close request
     * advances or closes, and every exit path resets it to page 0.
     */
    public asslidingonboarding _asslidingonboarding1 = null;
    public ImageViewWrapper _ivpage1 = null;
    public LabelWrapper _lbinfo11 = null;
    public LabelWrapper _lbinfo13 = null;
    public ImageViewWrapper _ivpage3 = null;
    public LabelWrapper _lbinfo33 = null;
    /**
     * The notification button on the second page. Its label and colors are rewritten by
     * _b4xpage_appear and by a granted request in _btn3_click.
     */
    public B4XViewWrapper _btn3 = null;
    public PanelWrapper _pnlpage1 = null;
    public B4XViewWrapper _pnlpage3 = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public historico _historico = null;
    public starter _starter = null;
    public abertura _abertura = null;
    public assinatura _assinatura = null;
    public funcoes _funcoes = null;
    public scalexy _scalexy = null;
    public statemanager _statemanager = null;
    public audio _audio = null;
    public cartao2 _cartao2 = null;
    public dicas _dicas = null;
    public firebasemessaging _firebasemessaging = null;
    public msgerro _msgerro = null;
    public receiverjobs _receiverjobs = null;
    public video _video = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    // Updates the notification button depending on whether the permission is granted.
    public String _b4xpage_appear() throws Exception {
        CSBuilder _cs = new CSBuilder();
        // Check only reads the current grant and never prompts. Pop closes just the FontAwesome
        // typeface span, so the text after the glyph keeps size 18 and, in this branch, is yellow.
        if (!_permissions.Check("android.permission.POST_NOTIFICATIONS")) {
            _cs.Initialize().Size(18).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61683))).Pop()
                    .Color(Colors.Yellow).Append(BA.ObjectToCharSequence("  ATIVAR AGORA")).PopAll();
        } else {
            _cs.Initialize().Size(18).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61796))).Pop()
                    .Append(BA.ObjectToCharSequence("  NOTIFICA\u00c7\u00d5ES ATIVADAS")).PopAll();
            // Only the granted branch turns the button gray, with a 0 border width and 20dip
            // rounded corners. The other branch leaves the button's colors as they are.
            _btn3.SetColorAndBorder(Colors.Gray, 0, Colors.Gray, Common.DipToCurrent(20));
        }
        _btn3.setText(BA.ObjectToCharSequence(_cs.getObject()));
        return "";
    }

    // On the last page the page may close; otherwise it moves to the next page.
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        // resume runs synchronously until its first return. Whoever waits on the returned wrapper
        // receives true, meaning the page may close, or false, meaning it stays.
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(pageabertura parent) {
            this.parent = parent;
        }
        pageabertura parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // The loop steps from state to state until a case returns. Each case assigns the next
            // state before acting.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        break;

                    case 1:
                        state = 4;
                        // With the two pages added in _b4xpage_created, the page count is 2, so
                        // only index 1 leads to state 3. On page 0 the flow falls through to state
                        // 4.
                        if (parent._asslidingonboarding1.getCurrentPage() == parent._asslidingonboarding1.getPager().getPageCount() - 1) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 4;
                        // The flag goes into the starter module's key-value store. The pager is
                        // reset before true is returned, so a later showing starts at the first
                        // page.
                        starter._keyvaluestore._put("show_onboard", true);
                        parent._asslidingonboarding1.setCurrentPage(0);
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 4:
                        state = -1;
                        // From page 0 this moves to page 1, and returning false keeps the page
                        // open.
                        parent._asslidingonboarding1.setCurrentPage(parent._asslidingonboarding1.getCurrentPage() + 1);
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns an empty string without acting on the page index.
     */
    public String _asslidingonboarding1_pagechange(int _page) throws Exception {
        return "";
    }

    public String _asslidingonboarding1_skipbuttonclicked(String _buttonname) throws Exception {
        return "";
    }

    /**
     * Starts the permission flow without returning a wrapper, so callers cannot wait on it. Both
     * exit handlers call it directly when the user chooses to activate.
     */
    public void _btn3_click() throws Exception {
        ResumableSub_btn3_Click rsub = new ResumableSub_btn3_Click(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_btn3_Click extends BA.ResumableSub {
        public ResumableSub_btn3_Click(pageabertura parent) {
            this.parent = parent;
        }
        pageabertura parent;
        /**
         * Holds the Boolean produced by _checkandrequestnotificationpermission across the wait.
         */
        boolean _haspermission = false;
        CSBuilder _cs = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        break;

                    case 1:
                        state = 4;
                        // If the permission is already granted, only a toast is shown, and the sub
                        // ends at once without requesting anything.
                        if (parent._permissions.Check("android.permission.POST_NOTIFICATIONS")) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 4;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Permissão ativada!"), false);
                        return;

                    case 4:
                        state = 5;
                        // The state is set to 5 and then overwritten with 11 before returning.
                        // When the inner sub completes, resume restarts at 11 with its Boolean in
                        // result[0].
                        Common.WaitFor("complete", ba, this, parent._checkandrequestnotificationpermission());
                        state = 11;
                        return;

                    case 11:
                        state = 5;
                        // Every path of the request sub returns a Boolean, so this holds true or
                        // false.
                        _haspermission = (Boolean) result[0];
                        Common.LogImpl("713959176", "HasPermission: " + BA.ObjectToString(_haspermission), 0);
                        break;

                    case 5:
                        state = 10;
                        if (_haspermission) {
                            state = 7;
                        } else {
                            state = 9;
                        }
                        break;

                    case 7:
                        state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Permissão ativada!"), false);
                        // After a grant, navigation is switched off again and the button gets the
                        // same granted label and gray look as in _b4xpage_appear.
                        parent._asslidingonboarding1.setNavigationEnabled(false);
                        _cs = new CSBuilder();
                        _cs.Initialize().Size(18).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61796))).Pop()
                                .Append(BA.ObjectToCharSequence("  NOTIFICA\u00c7\u00d5ES ATIVADAS")).PopAll();
                        parent._btn3.setText(BA.ObjectToCharSequence(_cs.getObject()));
                        parent._btn3.SetColorAndBorder(Colors.Gray, 0, Colors.Gray, Common.DipToCurrent(20));
                        break;

                    case 9:
                        state = 10;
                        // A denial only logs and shows a toast. The button keeps its call to
                        // action, so tapping it again repeats the request.
                        Common.LogImpl("713959191", "no permission", 0);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Permissão NEGADA"), false);
                        break;

                    case 10:
                        state = -1;
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Follows the same exit steps as _asslidingonboarding1_getstartedbuttonclick.
     */
    public void _btnfechar1_click() throws Exception {
        ResumableSub_btnFechar1_Click rsub = new ResumableSub_btnFechar1_Click(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_btnFechar1_Click extends BA.ResumableSub {
        public ResumableSub_btnFechar1_Click(pageabertura parent) {
            this.parent = parent;
        }
        pageabertura parent;
        boolean _res = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        // Waits for _checknotification. Its Boolean arrives in result[0] when
                        // resume is re-entered at state 5.
                        Common.WaitFor("complete", ba, this, parent._checknotification());
                        state = 5;
                        return;

                    case 5:
                        state = 1;
                        _res = (Boolean) result[0];
                        break;

                    case 1:
                        state = 4;
                        // True means the user chose to activate rather than leave, so the
                        // permission flow runs instead of the exit steps.
                        if (_res) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 4;
                        // Returns right after starting _btn3_click. On this path the flag, the
                        // page reset and the switch to the main page in state 4 are all skipped,
                        // so the onboarding stays shown.
                        parent._btn3_click();
                        return;

                    case 4:
                        state = -1;
                        // Exit path: the flag is stored and the pager is reset to page 0, then
                        // b4xpages switches to the main page.
                        starter._keyvaluestore._put("show_onboard", true);
                        parent._asslidingonboarding1.setCurrentPage(0);
                        b4xpages._showmainpage(ba, parent);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Runs when the onboarding view's start button, labelled "Começar" in _b4xpage_created, is
     * pressed. It takes the same steps as _btnfechar1_click.
     */
    public void _asslidingonboarding1_getstartedbuttonclick() throws Exception {
        ResumableSub_ASSlidingOnboarding1_GetStartedButtonClick rsub = new ResumableSub_ASSlidingOnboarding1_GetStartedButtonClick(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_ASSlidingOnboarding1_GetStartedButtonClick extends BA.ResumableSub {
        public ResumableSub_ASSlidingOnboarding1_GetStartedButtonClick(pageabertura parent) {
            this.parent = parent;
        }
        pageabertura parent;
        boolean _res = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        state = 1;
                        Common.WaitFor("complete", ba, this, parent._checknotification());
                        state = 5;
                        return;

                    case 5:
                        state = 1;
                        _res = (Boolean) result[0];
                        break;

                    case 1:
                        state = 4;
                        // As in _btnfechar1_click, true sends the flow to the permission request
                        // through state 3, and false sends it to the exit steps in state 4.
                        if (_res) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 4;
                        parent._btn3_click();
                        return;

                    case 4:
                        state = -1;
                        starter._keyvaluestore._put("show_onboard", true);
                        parent._asslidingonboarding1.setCurrentPage(0);
                        b4xpages._showmainpage(ba, parent);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    // Returns True when the user chose to activate notifications instead of leaving.
    public Common.ResumableSubWrapper _checknotification() throws Exception {
        ResumableSub_CheckNotification rsub = new ResumableSub_CheckNotification(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_CheckNotification extends BA.ResumableSub {
        public ResumableSub_CheckNotification(pageabertura parent) {
            this.parent = parent;
        }
        pageabertura parent;
        /**
         * Starts as false; only a dialog answer other than the positive button sets it to true.
         */
        boolean _ret = false;
        CSBuilder _cs = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        _ret = false;
                        break;

                    case 1:
                        state = 8;
                        // When the permission is already granted, the dialog is skipped and state
                        // 8 returns false, so callers go straight to their exit steps.
                        if (!parent._permissions.Check("android.permission.POST_NOTIFICATIONS")) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 4;
                        _cs = new CSBuilder();
                        _cs.Initialize();
                        // The message is the question, a blank line, then a smaller size-14 note.
                        // PopAll closes that size span before the text is read.
                        _cs.Append(BA.ObjectToCharSequence("Deseja sair sem ativar as notificações?")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
                        _cs.Size(14).Append(BA.ObjectToCharSequence("(Você NÃO receberá avisos importantes e novidades.)"));
                        _cs.PopAll();
                        // The positive button is "Sair", the cancel text is empty and the negative
                        // button is "Ativar". No icon is given, and the final true makes the
                        // dialog cancelable.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Notificações"), "Sair", "", "Ativar",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        // The answer arrives through the msgbox_result event. resume restarts at
                        // state 9 with the button code in result[0].
                        Common.WaitFor("msgbox_result", ba, this, null);
                        state = 9;
                        return;

                    case 9:
                        state = 4;
                        _result = (Integer) result[0];
                        break;

                    case 4:
                        state = 7;
                        // Any answer except the positive button counts as activating: "Ativar"
                        // gives true, and so does dismissing the cancelable dialog. Only "Sair"
                        // lets the caller exit.
                        if (_result != DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        break;

                    case 6:
                        state = 7;
                        _ret = true;
                        break;

                    case 7:
                        state = 8;
                        break;

                    case 8:
                        state = -1;
                        // Returns false when the permission was already granted or "Sair" was
                        // chosen, and true otherwise.
                        Common.ReturnFromResumableSub(this, _ret);
                        return;

                    default:
                        break;
                }
            }
        }
    }

    // Notifications only need a runtime request on SDK 33+ when they are not already enabled.
    public Common.ResumableSubWrapper _checkandrequestnotificationpermission() throws Exception {
        // The wrapper yields true when no request is needed or the user grants it, and the
        // reported grant flag otherwise.
        ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
        public ResumableSub_CheckAndRequestNotificationPermission(pageabertura parent) {
            this.parent = parent;
        }
        pageabertura parent;
        Phone _p = null;
        JavaObject _ctxt = null;
        int _targetsdkversion = 0;
        JavaObject _notificationsmanager = null;
        boolean _notificationsenabled = false;
        String _permission = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        _p = new Phone();
                        break;

                    case 1:
                        state = 6;
                        // Devices below API 33 have no runtime notification permission, so they
                        // get true without a prompt. For example, SDK 32 goes to state 3 and
                        // returns true.
                        if (_p.getSdkVersion() < 33) {
                            state = 3;
                        }
                        break;

                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 6:
                        state = 7;
                        _ctxt = new JavaObject();
                        _ctxt.InitializeContext(ba);
                        // The app's targetSdkVersion is read through reflection on
                        // ApplicationInfo. An app targeting below 33 also returns true without a
                        // request; for example, target 31 goes to state 9.
                        _targetsdkversion = (int) BA.ObjectToNumber(_ctxt.RunMethodJO("getApplicationInfo", (Object[]) Common.Null).GetField("targetSdkVersion"));
                        break;

                    case 7:
                        state = 12;
                        if (_targetsdkversion < 33) {
                            state = 9;
                        }
                        break;

                    case 9:
                        state = 12;
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 12:
                        state = 13;
                        _notificationsmanager = new JavaObject();
                        // The NotificationManager comes from getSystemService("notification"). If
                        // areNotificationsEnabled reports true, state 15 returns true and no
                        // prompt is shown.
                        _notificationsmanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _ctxt.RunMethod("getSystemService", new Object[]{"notification"}));
                        _notificationsenabled = BA.ObjectToBoolean(_notificationsmanager.RunMethod("areNotificationsEnabled", (Object[]) Common.Null));
                        break;

                    case 13:
                        state = 18;
                        if (_notificationsenabled) {
                            state = 15;
                        }
                        break;

                    case 15:
                        state = 18;
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 18:
                        state = -1;
                        // This is reached only on a device at API 33 or above, with target 33 or
                        // above and notifications disabled. The answer comes back through the
                        // b4xpage_permissionresult event.
                        parent._permissions.CheckAndRequest(ba, "android.permission.POST_NOTIFICATIONS");
                        Common.WaitFor("b4xpage_permissionresult", ba, this, null);
                        state = 19;
                        return;

                    case 19:
                        state = -1;
                        // result[0] is the permission name and result[1] the grant flag, which
                        // becomes the return value after logging.
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        Common.LogImpl("713828114", _permission + ": " + BA.ObjectToString(_result), 0);
                        Common.ReturnFromResumableSub(this, _result);
                        return;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Order matters here. The root layout loads first because _loadheaderimage reads the root's
     * size. Each AddPage precedes GetPageView with the same index, and each page layout is loaded
     * before its labels, images and panels are set.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _root = _root1;
        _root.LoadLayout("layonboard", ba);
        // Navigation is turned off here and again after a grant in _btn3_click.
        _asslidingonboarding1.setNavigationEnabled(false);
        _asslidingonboarding1.setSkipButtonMode(_asslidingonboarding1._skipbuttonmode_close());
        // Moves the title label 15dip higher than the loaded layout places it.
        _asslidingonboarding1.getTitleLabel().setTop(_asslidingonboarding1.getTitleLabel().getTop() - Common.DipToCurrent(15));
        B4XViewWrapper.B4XFont _f = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, Typeface.BOLD), 24.0F);
        _asslidingonboarding1.getTitleLabel().setTextColor(Colors.Yellow);
        _asslidingonboarding1.getTitleLabel().setFont(_f);
        _asslidingonboarding1.getSubtitleLabel().setTextSize(21.0F);
        // An alpha of 220 out of 255 makes the subtitle a slightly translucent near-white.
        _asslidingonboarding1.getSubtitleLabel().setTextColor(B4XViewWrapper.XUI.Color_ARGB(220, 250, 250, 250));
        _asslidingonboarding1.setButtonText("Começar");
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _asslidingonboarding1.getTitleLabel().getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _asslidingonboarding1.getSubtitleLabel().getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        // One builder serves all labels. Each Initialize clears it before the next label's text is
        // built.
        CSBuilder _cs = new CSBuilder();

        // First page
        _asslidingonboarding1.AddPage("", "", 0, _loadheaderimage("logo_as2.png"), "");
        // Page 0's view receives the onpage1 layout, and the page-one fields are set only after
        // this load.
        _asslidingonboarding1.GetPageView(0).LoadLayout("onpage1", ba);
        _pnlpage1.SetBackgroundImageNew(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "fundo1.jpg").getObject());
        // The image is resized to _ivpage1's current width and height, so the view must already
        // have its size.
        _fitbitmaptoview(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "ab2.webp"),
                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ivpage1.getObject()));
        _cs.Initialize();
        _cs.Bold().Size(23).Color(Colors.Yellow).Append(BA.ObjectToCharSequence("Inspire-se e renove suas for\u00e7as a cada nova mensagem"));
        _cs.PopAll();
        _lbinfo11.setText(BA.ObjectToCharSequence(_cs.getObject()));
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbinfo11.getObject()), 1.0F, 1.0F, 1.0F, Colors.RGB(40, 40, 40));
        _cs.Initialize();
        _cs.Bold().Size(24).Append(BA.ObjectToCharSequence("Encontre aqui a motiva\u00e7\u00e3o que vai fortalecer sua determina\u00e7\u00e3o e renovar sua esperan\u00e7a"));
        _cs.PopAll();
        _lbinfo13.setText(BA.ObjectToCharSequence(_cs.getObject()));
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbinfo13.getObject()), 1.0F, 1.0F, 1.0F, Colors.RGB(40, 40, 40));

        // Second page
        _asslidingonboarding1.AddPage("", "", 0, _loadheaderimage("logo_as2.png"), "");
        // Index 1 matches the second AddPage call just above.
        _asslidingonboarding1.GetPageView(1).LoadLayout("onpage3", ba);
        _fitbitmaptoview(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "notifica_600b.png"),
                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _ivpage3.getObject()));
        _cs.Initialize();
        // The three Pop calls close Color, Size and Bold in turn, so the two newlines that follow
        // are unstyled.
        _cs.Bold().Size(29).Color(Colors.Yellow).Append(BA.ObjectToCharSequence("O que eu perdi?")).Pop().Pop().Pop()
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        // This 3dip vertical shift stays open until PopAll, so it applies to all the text appended
        // after it.
        _cs.VerticalAlign(Common.DipToCurrent(3));
        _cs.Size(19).Bold()
                .Append(BA.ObjectToCharSequence("Fique por dentro de todas as novidades, melhorias e atualizações"))
                .Append(BA.ObjectToCharSequence("\n"));
        // Yellow stays open across the glyph. The two Pops close the typeface and size 20, so " as
        // notificações!" is still yellow, bold and size 19.
        _cs.Color(Colors.Yellow).Append(BA.ObjectToCharSequence("ATIVE AGORA ")).Size(20)
                .Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61683))).Pop()
                .Pop().Append(BA.ObjectToCharSequence(" as notificações!"))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        _cs.PopAll();
        _lbinfo33.setText(BA.ObjectToCharSequence(_cs.getObject()));
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn3.getObject()), 1.0F, 1.0F, 1.0F, Colors.RGB(40, 40, 40));
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbinfo33.getObject()), 1.0F, 1.0F, 1.0F, Colors.RGB(40, 40, 40));

        // Adjust text sizes when the user has a larger system font scale
        if (funcoes._getuserfontscale(ba) > 1.0F) {
            funcoes._scaletextsizes(ba, _pnlpage1);
            // _pnlpage3 is a B4XViewWrapper, so it is rewrapped as a PanelWrapper around the same
            // ViewGroup for the helper.
            funcoes._scaletextsizes(ba, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnlpage3.getObject()));
        }
        return "";
    }

    public void _complete(boolean _success) throws Exception {
    }

    public String _fitbitmaptoview(B4XViewWrapper.B4XBitmapWrapper _bitmap, B4XViewWrapper _view) throws Exception {
        // Resize with keep-aspect true fits the bitmap inside the view's size. For example, a
        // 600x600 bitmap for a 300x200 view becomes 200x200.
        _view.SetBitmap(_bitmap.Resize((int) (_view.getWidth() * 1.0F), (int) (_view.getHeight() * 1.0F), true).getObject());
        return "";
    }

    // Creates an image view half the root's height showing the given asset.
    public B4XViewWrapper _loadheaderimage(String _filename) throws Exception {
        ImageViewWrapper _iv = new ImageViewWrapper();
        // The empty event name means this image view raises no events here.
        _iv.Initialize(ba, "");
        // Uses the root's current size, so this must run after the root layout is loaded, as in
        // _b4xpage_created.
        // A duration of 0 applies the size at once. Height is half the root, truncated: a root
        // 1001 high gives 500.
        _iv.SetLayoutAnimated(0, 0, 0, _root.getWidth(), (int) (_root.getHeight() / 2.0));
        _fitbitmaptoview(B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), _filename),
                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _iv.getObject()));
        // Returns a new B4XViewWrapper around the same ImageView, which AddPage takes as the page
        // header.
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _iv.getObject());
    }

    /**
     * Shares its name with the event awaited in _checknotification. The waiting resumable sub
     * receives the button code, and this body does nothing.
     */
    public void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Shares its name with the event awaited in _checkandrequestnotificationpermission, which
     * reads the permission name and grant flag from the result array.
     */
    public void _b4xpage_permissionresult(String _permission, boolean _result) throws Exception {
    }

    public String _class_globals() throws Exception {
        // Runs from innerInitialize on every _initialize, giving each view and helper field a new,
        // non-null wrapper.
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _permissions = new RuntimePermissions();
        _asslidingonboarding1 = new asslidingonboarding();
        _ivpage1 = new ImageViewWrapper();
        _lbinfo11 = new LabelWrapper();
        _lbinfo13 = new LabelWrapper();
        _ivpage3 = new ImageViewWrapper();
        _lbinfo33 = new LabelWrapper();
        _btn3 = new B4XViewWrapper();
        _pnlpage1 = new PanelWrapper();
        _pnlpage3 = new B4XViewWrapper();
        return "";
    }

    /**
     * Must run before any other sub, because ba is set here. It returns this instance.
     */
    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored for the event's Sender before dispatch. Only B4XPAGE_CREATED is
        // routed here; any other name returns the SubNotFound marker.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
