/*
 * An Android activity that shows a card image with a message and author, fades in a row of share
 * buttons, and shares a JPEG snapshot of the card through ACTION_SEND intents to chosen apps or
 * any app that accepts images. When ads are not unlocked, it also loads a native ad into a banner
 * panel. onCreate builds the layout, WaitForLayout polls until it has a width, and
 * afterFirstLayout then runs the globals and raises activity_create and activity_resume, which
 * reach the static underscore handlers through processBA. Those handlers read every view through
 * the static mostCurrent, so they need a live instance. The longer flows are resumable subs:
 * resume() loops over an integer state, returns while a Sleep or WaitFor is pending, and continues
 * from the saved state when called again with the awaited result.
 */
package br.com.as2.cartaomotivacao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Combines the Android lifecycle plumbing with the static event handlers. State that must outlive
 * one instance, such as processBA, isFirst and previousOne, is static, because the activity can be
 * destroyed and recreated while the process keeps running.
 */
public class cartao2 extends Activity implements B4AActivity {
    /**
     * The instance now in front. onCreate and onResume set it, and onPause clears it unless
     * dontPause is set. Static handlers and resumable subs dereference it without a null check, so
     * they expect an instance to be active when they run.
     */
    public static cartao2 mostCurrent;
    /**
     * Cached answers from subExists for the key handlers. null means not yet looked up; the first
     * key event fills them, and later events reuse the cached Boolean.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * When true, onPause still raises activity_pause but leaves the paused flag and mostCurrent
     * untouched, and logs that the activity is not really paused.
     */
    public static boolean dontPause;

    /**
     * True until the first activity_create of this process has been raised, and passed to that
     * event as its first-time flag; afterFirstLayout clears it right after raising the event.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Process-wide BA that dispatches events by lowercase sub name. It is created once, in the
     * first onCreate of the process, and is shared by every later instance.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to this activity's layout. It stays null until afterFirstLayout, and
     * onResume relies on that to tell a finished creation from one still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read by onCreateOptionsMenu. It stays null when no menu
     * item was ever added, which makes onCreateOptionsMenu return false.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance, so at most one such instance is left
     * running.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Set once WaitForLayout has handed over to afterFirstLayout, so later queued polls return at
     * once. onCreate resets it for each new instance.
     */
    static boolean afterFirstLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA, loads the handler subs of this
        // class and records the display density for layout scaling. Every later creation reuses
        // them and instead closes a stale previous instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.cartao2");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cartao2).");
                p.finish();
            }
        }
        // Events stay paused from here until afterFirstLayout has raised activity_create and
        // clears the flag just before activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // includeTitle is a false constant, so the title bar is always removed. Android accepts
        // requestFeature only before content is set, so this must stay ahead of setContentView.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the reference to the old activity BA; afterFirstLayout stores the new one once the
        // layout has a size.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that the WaitForLayout polls for this instance are not skipped because of the
        // previous instance's completed wait.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here with a 5 ms delay only when the starter helper returns true; the
        // helper also receives wl itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Runs once, after the first layout pass gives the root a nonzero width. It creates the
     * activity BA and wrapper, runs process and instance globals, and raises activity_create and
     * then activity_resume, in that order.
     */
    private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for layout; the stale
        // one then does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.cartao2");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode is checked at runtime. It raises SHELL on the first creation, hands the
        // CREATE event all the runtime objects, and re-initializes the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.cartaomotivacao.cartao2", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before instance globals, and both run before activity_create,
        // because _globals refills the view wrappers that the layout load in Activity_Create then
        // binds.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (cartao2) Create " + (isFirst ? "(first time)" : "") + " **");

        // The first-time flag reaches _activity_create as its argument and is cleared right after,
        // so every later recreation in the same process receives false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have led to another instance taking over, for example by finishing
        // or restarting, and then resume is skipped for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cartao2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so items added during
        // activity_create are built through onCreateOptionsMenu.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, so a click raises "<name>_click" in the
            // form processBA looks up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler sub exists, so focus changes cost nothing
        // otherwise.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Raises "<eventName>_click" on processBA, with the item title as the sender, and always
     * reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return cartao2.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs activity_keypress either at once through runDirectly or later from the handler through
     * run, with the key code stored in kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true result from the handler means consumed. false for Back finishes the
         * activity and still counts as consumed; false for any other key lets the platform handle
         * it. With _activity_keypress below, Back always returns true after calling Finish itself.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so that later getIntent calls return it rather than the one the
        // activity started with.
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (cartao2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (cartao2) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is paused but not finishing is remembered, so that a later onCreate can
        // finish it if it is still alive.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the remembered instance, since a destroyed activity must not be finished again by
        // the next onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This instance becomes current again before the resume message is posted, so
        // ResumeMessage can match it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Delivers activity_resume from the handler queue. It holds the instance weakly and does
     * nothing when that instance was collected or is no longer mostCurrent.
     */
    private static class ResumeMessage implements Runnable {

        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            cartao2 mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cartao2) Resume **");
            // mostCurrent is read again after un-pausing, so a pause that happened in between
            // stops the resume event.
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA handles the result of an intent it started, and then the hook sees the request
        // and result codes; the data intent is not passed to the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the "globals" event, which reaches _globals and recreates the per-instance view
     * wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls initializeProcessGlobals on the "main" class of the app's package by reflection. Any
     * failure, including a missing class or method, is rethrown unchecked and so stops the
     * creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Per-instance view wrappers. _globals replaces them with fresh uninitialized wrappers on each
     * creation, and the layout load in Activity_Create connects them to views.
     */
    public Common __c = null;
    public LabelWrapper _lbtxtmensagem = null;
    public ImageViewWrapper _imgvmain = null;
    public PanelWrapper _pimage = null;
    public ImageViewWrapper _img1 = null;
    public ButtonWrapper _btnfechar = null;
    public LabelWrapper _lbtipo = null;
    public LabelWrapper _lbautor = null;
    public LabelWrapper _lbsite = null;
    /**
     * Base font size for the message text. Activity_Create sets it to 28 or 19, then ExibirTexto
     * sets it to 28 or 20, and ExibirTexto's value is the one passed to the size adjustment.
     */
    public static int _tam_fonte;
    /**
     * Component used for the Facebook share. _globals resets it to a default on each creation, and
     * _sharetofacebook overwrites it with the first matching app entry it finds.
     */
    public static String _facebookcomponent = "";
    public ButtonWrapper _btnface = null;
    public ButtonWrapper _btnwhats = null;
    public ButtonWrapper _btnshare = null;
    public ButtonWrapper _btntwitter = null;
    public ButtonWrapper _btninsta = null;
    public PanelWrapper _padcontainer = null;
    public PanelWrapper _pbanner = null;
    /**
     * References to other modules of the app. This class never assigns them and reaches those
     * modules' static members through their class names.
     */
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
    public dicas _dicas = null;
    public firebasemessaging _firebasemessaging = null;
    public msgerro _msgerro = null;
    public receiverjobs _receiverjobs = null;
    public video _video = null;
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Starts the creation flow and returns once the flow reaches its first Sleep; the buttons and
     * text keep appearing afterwards, from the handler queue.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        new ResumableSub_Activity_Create(null, _firsttime).resume(processBA, null);
    }

    /**
     * Back closes the screen and reports the key as handled; every other key returns false, and
     * the platform handles it.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            mostCurrent._activity.Finish();
            return true;
        }
        return false;
    }

    // Deletes the shared card image when the user closes the activity
    public static String _activity_pause(boolean _userclosed) throws Exception {
        // A pause with the user-closed flag false, as when a share target's activity comes to the
        // front, leaves the saved card image in place.
        if (_userclosed) {
            if (File.Exists(starter._fileprovider._sharedfolder, "cartaomensagem.jpg")) {
                File.Delete(starter._fileprovider._sharedfolder, "cartaomensagem.jpg");
            }
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Empty handlers for ad events raised by MyAdListener; an event with no handler sub is simply
     * dropped.
     */
    public static String _advnativ1_adscreendismissed() throws Exception {
        return "";
    }

    public static String _advnativ1_failedtoreceivead(String _errorcode) throws Exception {
        // The failure is logged, with a reason text built from the error code, only while the
        // device has a network connection.
        if (funcoes._isnetworkconnected(mostCurrent.activityBA)) {
            Common.LogImpl("719070980", "AdvNativ1 failed: " + funcoes._appenderrorreason(mostCurrent.activityBA, _errorcode), 0);
        }
        return "";
    }

    public static String _advnativ1_receivead() throws Exception {
        return "";
    }

    /**
     * Saves the snapshot first, because every share attaches the saved file. Failures that
     * _sharetofacebook does not catch itself show a toast with the exception message and fall back
     * to the generic share.
     */
    public static String _btnface_click() throws Exception {
        _savecardimage();
        try {
            _sharetofacebook();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Erro no compartilhamento direto via Facebook\nUsando compartilhamento normal (favor contatar nosso suporte).\n"
                    + Common.LastException(mostCurrent.activityBA).getMessage()), false);
            Common.LogImpl("718350086", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            _sharegeneric();
        }
        return "";
    }

    public static String _btnfechar_click() throws Exception {
        // Closes the card screen; activity_pause then runs with the user-closed flag true and
        // deletes the saved image.
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _btninsta_click() throws Exception {
        // The Instagram, generic, Twitter and WhatsApp buttons all save the current snapshot
        // before handing the file to their share routine.
        _savecardimage();
        _shareinstagram();
        return "";
    }

    public static String _btnshare_click() throws Exception {
        _savecardimage();
        _sharegeneric();
        return "";
    }

    public static String _btntwitter_click() throws Exception {
        _savecardimage();
        _sharetwitter();
        return "";
    }

    public static String _btnwhats_click() throws Exception {
        _savecardimage();
        _postwhatsapp();
        return "";
    }

    /**
     * Starts the text layout flow; control returns here when it reaches its first Sleep.
     */
    public static void _exibirtexto() throws Exception {
        new ResumableSub_ExibirTexto(null).resume(processBA, null);
    }

    /**
     * Runs from afterFirstLayout before activity_create, so each new instance starts with empty
     * wrappers, a font size of 0 and the default Facebook component.
     */
    public static String _globals() throws Exception {
        _facebookcomponent = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
        mostCurrent._lbtxtmensagem = new LabelWrapper();
        mostCurrent._imgvmain = new ImageViewWrapper();
        mostCurrent._pimage = new PanelWrapper();
        mostCurrent._img1 = new ImageViewWrapper();
        mostCurrent._btnfechar = new ButtonWrapper();
        mostCurrent._lbtipo = new LabelWrapper();
        mostCurrent._lbautor = new LabelWrapper();
        mostCurrent._lbsite = new LabelWrapper();
        _tam_fonte = 0;
        mostCurrent._btnface = new ButtonWrapper();
        mostCurrent._btnwhats = new ButtonWrapper();
        mostCurrent._btnshare = new ButtonWrapper();
        mostCurrent._btntwitter = new ButtonWrapper();
        mostCurrent._btninsta = new ButtonWrapper();
        mostCurrent._padcontainer = new PanelWrapper();
        mostCurrent._pbanner = new PanelWrapper();
        return "";
    }

    /**
     * Starts the native ad flow and returns its wrapper at once. A caller waits on "complete" with
     * that wrapper and receives the filled NativeAdView panel, or the empty panel when no ad
     * arrived.
     */
    public static Common.ResumableSubWrapper _loadnativead(String _adname, String _idad, String _lay, int _wid, int _heig)
            throws Exception {
        ResumableSub_LoadNativeAd rsub = new ResumableSub_LoadNativeAd(null, _adname, _idad, _lay, _wid, _heig);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Starts the banner flow; called only when ads are not unlocked.
     */
    public static void _showbannerad() throws Exception {
        new ResumableSub_NativeAd80a(null).resume(processBA, null);
    }

    /**
     * Lists the activities that accept an image/jpg SEND and takes the first entry that begins
     * with the Facebook package name. With no match, the component from _globals or from an
     * earlier search stays in use. A StartActivity failure only shows a toast.
     */
    public static String _sharetofacebook() throws Exception {
        PackageManagerWrapper _pm = new PackageManagerWrapper();
        IntentWrapper _i = new IntentWrapper();
        _i.Initialize("android.intent.action.SEND", "");
        _i.SetType("image/jpg");
        BA.IterableList _apps = _pm.QueryIntentActivities(_i.getObject());
        int count = _apps.getSize();
        for (int index = 0; index < count; index++) {
            String _apptxt = BA.ObjectToString(_apps.Get(index));
            if (_apptxt.startsWith("com.facebook.katana")) {
                _facebookcomponent = _apptxt;
                Common.LogImpl("718808842", _apptxt, 0);
                break;
            }
        }
        _i.SetComponent(_facebookcomponent);
        // The stream extra is a content URI from the starter's file provider for the file written
        // by _savecardimage.
        _i.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(processBA, _i.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel compartilhar diretamente via Facebook!\nTente o bot\u00e3o Compartilhar"),
                    false);
        }
        return "";
    }

    /**
     * Restricts the intent to the Instagram package instead of a component, so the system picks
     * the activity there; when it is not installed, StartActivity fails into the toast.
     */
    public static String _shareinstagram() throws Exception {
        IntentWrapper _i = new IntentWrapper();
        _i.Initialize("android.intent.action.SEND", "");
        _i.SetType("image/*");
        _i.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
        _i.SetPackage("com.instagram.android");
        try {
            Common.StartActivity(processBA, _i.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Instagram n\u00e3o dispon\u00edvel!"), false);
        }
        return "";
    }

    /**
     * No target app is picked here: the intent goes out with an empty component and the system
     * resolves it among the apps that accept image/jpg.
     */
    public static String _sharegeneric() throws Exception {
        IntentWrapper _i = new IntentWrapper();
        _i.Initialize("android.intent.action.SEND", "");
        _i.SetType("image/jpg");
        _i.SetComponent("");
        _i.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
        try {
            Common.StartActivity(processBA, _i.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Op\u00e7\u00e3o n\u00e3o dispon\u00edvel!"), false);
        }
        return "";
    }

    /**
     * Looks for the first activity entry beginning with the Twitter package name. With none found,
     * _the_app stays empty and the intent is sent like the generic share.
     */
    public static String _sharetwitter() throws Exception {
        IntentWrapper _i = new IntentWrapper();
        _i.Initialize("android.intent.action.SEND", "");
        _i.SetType("image/*");
        _i.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
        BA.IterableList _apps = new PackageManagerWrapper().QueryIntentActivities(_i.getObject());
        int count = _apps.getSize();
        String _the_app = "";
        for (int index = 0; index < count; index++) {
            String _apptxt = BA.ObjectToString(_apps.Get(index));
            if (_apptxt.startsWith("com.twitter.android")) {
                _the_app = _apptxt;
                break;
            }
        }
        _i.SetComponent(_the_app);
        try {
            Common.StartActivity(processBA, _i.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),
                    false);
        }
        return "";
    }

    /**
     * Starts the WhatsApp flow, which may wait for a dialog answer before sharing.
     */
    public static void _postwhatsapp() throws Exception {
        new ResumableSub_PostWhatsapp(null).resume(processBA, null);
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    // Saves a JPEG snapshot of the card panel to the shared folder
    public static String _savecardimage() throws Exception {
        // Snapshot of the card panel only, so the image matches what the card panel shows on
        // screen.
        B4XViewWrapper _v = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                mostCurrent._pimage.getObject());
        CanvasWrapper.BitmapWrapper _snap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) _v.Snapshot().getObject());
        // An uninitialized snapshot returns without writing, so an older file, if present, is what
        // the share attaches.
        if (!_snap.IsInitialized()) {
            return "";
        }
        // The file is overwritten, not appended, and written as JPEG at quality 80 into the folder
        // that the file provider serves.
        File.OutputStreamWrapper _out = File.OpenOutput(starter._fileprovider._sharedfolder, "cartaomensagem.jpg", false);
        _snap.WriteToStream(_out.getObject(), 80, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        _out.Close();
        return "";
    }

    /**
     * Empty bodies: these event names are consumed by resumable subs waiting through WaitFor,
     * which receive the values in their result array.
     */
    public static void _complete(PanelWrapper _result) throws Exception {}

    public static void _msgbox_result(int _result) throws Exception {}

    public static void _unifiedadloaded_event(String _methodname, Object[] _args) throws Exception {}

    /**
     * Polls every 5 ms until the root layout has a nonzero width. It then fixes the layout params
     * to the measured size and calls afterFirstLayout once. It stops when the wait is already done
     * or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Turns ad callbacks into events named "<adname>_<event>", with the ad name lowercased. For
     * "AdvNativ1", a load failure with code 3 raises advnativ1_failedtoreceivead with "3".
     * LoadNativeAd creates it reflectively by its nested class name, so the name and package must
     * stay as they are.
     */
    public static class MyAdListener extends AdListener {
        String eventName;

        public MyAdListener(String adname) {
            this.eventName = adname.toLowerCase(BA.cul);
        }

        @Override
        public void onAdClosed() {
            processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
        }

        public void onAdFailedToLoad(int errorCode) {
            processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false, new Object[]{String.valueOf(errorCode)});
        }

        public void onAdLeftApplication() {
            processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adleftapplication", false, null);
        }

        @Override
        public void onAdLoaded() {
            processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
        }

        @Override
        public void onAdClicked() {
            processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_clicked", false, null);
        }
    }

    /**
     * Loads the "dicas2" layout, starts the banner when ads are locked, loads the card bitmap from
     * assets with a fallback, sets fonts, starts ExibirTexto, then fades in the five share buttons
     * 200 ms apart.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        public ResumableSub_Activity_Create(cartao2 parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        cartao2 parent;
        boolean _firsttime;
        CanvasWrapper.BitmapWrapper _bmpcartao = null;
        TypefaceWrapper _fontname = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state before doing its work, and a return leaves state
            // pointing where the next resume continues. An exception rethrows while catchState is
            // 0; otherwise control jumps to catchState and the exception is recorded for
            // LastException.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            mostCurrent._activity.LoadLayout("dicas2", mostCurrent.activityBA);
                            // The container is created in code with its own event prefix; the
                            // banner flow later fills it and moves it into the banner panel.
                            mostCurrent._padcontainer.Initialize(mostCurrent.activityBA, "pAdmob80a");
                            break;
                        case 1:
                            state = 4;
                            // Ads are shown unless the starter's unlock value equals one; state 3
                            // starts the banner and state 4 continues either way.
                            if (!funcoes._isequaltoone(mostCurrent.activityBA, starter._adsunlocked)) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            _showbannerad();
                            break;
                        case 4:
                            state = 5;
                            _bmpcartao = new CanvasWrapper.BitmapWrapper();
                            break;
                        case 5:
                            // try
                            state = 10;
                            catchState = 9;
                            state = 7;
                            break;
                        case 7:
                            state = 10;
                            catchState = 9;
                            // starter._cardimage is used as the asset file name of the card
                            // image. Sampling to 400x400 dip bounds the bitmap's memory.
                            _bmpcartao.InitializeSample(File.getDirAssets(), starter._cardimage, Common.DipToCurrent(400),
                                    Common.DipToCurrent(400));
                            break;
                        case 9:
                            // catch: fall back to the default card image
                            state = 10;
                            // catchState is cleared before the fallback load, so if the fallback
                            // image also fails to load, the exception leaves the flow.
                            catchState = 0;
                            Common.LogImpl("717891352", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            _bmpcartao.InitializeSample(File.getDirAssets(), "0.jpg", Common.DipToCurrent(400),
                                    Common.DipToCurrent(400));
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Erro ao acessar imagem interna do cart\u00e3o!"),
                                    false);
                            break;
                        case 10:
                            state = 11;
                            catchState = 0;
                            // Runs after either path, with the card image or the fallback. The
                            // message is cleared here, and ExibirTexto fills it in later.
                            mostCurrent._imgvmain.setBitmap(_bmpcartao.getObject());
                            mostCurrent._lbtxtmensagem.setText(BA.ObjectToCharSequence(""));
                            _fontname = new TypefaceWrapper();
                            _fontname = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                    TypefaceWrapper.DEFAULT_BOLD);
                            mostCurrent._lbtxtmensagem.setTypeface(_fontname.getObject());
                            break;
                        case 11:
                            state = 16;
                            // These sizes are overwritten moments later: ExibirTexto, started in
                            // state 16, sets 28 and 20 (author 20 and 18) before its first Sleep.
                            if (funcoes._islargescreen(mostCurrent.activityBA)) {
                                state = 13;
                            } else {
                                state = 15;
                            }
                            break;
                        case 13:
                            state = 16;
                            _tam_fonte = 28;
                            mostCurrent._lbautor.setTextSize(20.0F);
                            break;
                        case 15:
                            state = 16;
                            _tam_fonte = 19;
                            mostCurrent._lbautor.setTextSize(16.0F);
                            break;
                        case 16:
                            state = -1;
                            // Buttons are hidden first so the animated reveals below start from
                            // invisible.
                            mostCurrent._btnwhats.setVisible(false);
                            mostCurrent._btninsta.setVisible(false);
                            mostCurrent._btnface.setVisible(false);
                            mostCurrent._btntwitter.setVisible(false);
                            mostCurrent._btnshare.setVisible(false);
                            // ExibirTexto runs synchronously up to its own first Sleep, so the
                            // text is already sized and placed when the type label is set.
                            _exibirtexto();
                            mostCurrent._lbtipo.setText(BA.ObjectToCharSequence(starter._cardtype));
                            // Each Sleep returns control to the message loop, and the next resume,
                            // 200 ms later, continues at the state stored just after.
                            Common.Sleep(processBA, this, 200);
                            state = 17;
                            return;
                        case 17:
                            state = -1;
                            // Fade durations grow from 200 to 1000 ms while the start times are
                            // 200 ms apart, so the buttons appear left to right with overlapping
                            // fades.
                            mostCurrent._btnwhats.SetVisibleAnimated(200, true);
                            Common.Sleep(processBA, this, 200);
                            state = 18;
                            return;
                        case 18:
                            state = -1;
                            mostCurrent._btninsta.SetVisibleAnimated(400, true);
                            Common.Sleep(processBA, this, 200);
                            state = 19;
                            return;
                        case 19:
                            state = -1;
                            mostCurrent._btnface.SetVisibleAnimated(600, true);
                            Common.Sleep(processBA, this, 200);
                            state = 20;
                            return;
                        case 20:
                            state = -1;
                            mostCurrent._btntwitter.SetVisibleAnimated(800, true);
                            Common.Sleep(processBA, this, 200);
                            state = 21;
                            return;
                        case 21:
                            state = -1;
                            mostCurrent._btnshare.SetVisibleAnimated(1000, true);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Hides the message and author, chooses the message text, sizes it from its length, picks the
     * colors by card number, measures and positions both labels inside the card panel, then fades
     * them in.
     */
    public static class ResumableSub_ExibirTexto extends BA.ResumableSub {
        public ResumableSub_ExibirTexto(cartao2 parent) {
            this.parent = parent;
        }

        cartao2 parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        mostCurrent._lbtxtmensagem.setVisible(false);
                        mostCurrent._lbautor.setVisible(false);
                        // Centers the text inside the label both horizontally and vertically.
                        mostCurrent._lbtxtmensagem.setGravity(Bit.Or(Gravity.CENTER, Gravity.CENTER_VERTICAL));
                        break;
                    case 1:
                        state = 6;
                        // A non-empty card text wins. Otherwise the last stored "texto" value
                        // is shown, with an empty string when none is stored.
                        if (starter._cardtext.length() == 0) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 6;
                        // The stored value is read with a default of "", so a missing key gives an
                        // empty message rather than null.
                        mostCurrent._lbtxtmensagem.setText(BA.ObjectToCharSequence(starter._keyvaluestore._getdefault("texto", "")));
                        break;
                    case 5:
                        state = 6;
                        mostCurrent._lbtxtmensagem.setText(BA.ObjectToCharSequence(starter._cardtext));
                        break;
                    case 6:
                        state = 11;
                        if (funcoes._islargescreen(mostCurrent.activityBA)) {
                            state = 8;
                        } else {
                            state = 10;
                        }
                        break;
                    case 8:
                        state = 11;
                        _tam_fonte = 28;
                        mostCurrent._lbautor.setTextSize(20.0F);
                        break;
                    case 10:
                        state = 11;
                        _tam_fonte = 20;
                        mostCurrent._lbautor.setTextSize(18.0F);
                        break;
                    case 11:
                        state = 12;
                        // The size adjustment gets the text length and the base size, so it must
                        // run after the text is set; a longer message can be given a smaller size
                        // than _tam_fonte.
                        mostCurrent._lbtxtmensagem.setTextSize(funcoes._computeadjustedsize(mostCurrent.activityBA,
                                mostCurrent._lbtxtmensagem.getText().length(), _tam_fonte));
                        break;
                    case 12:
                        state = 15;
                        // Label text in both panels is rescaled only when the user's system font
                        // scale is above 1.0.
                        if (funcoes._getuserfontscale(mostCurrent.activityBA) > 1.0F) {
                            state = 14;
                        }
                        break;
                    case 14:
                        state = 15;
                        funcoes._scaletextsizes(mostCurrent.activityBA, mostCurrent._pimage);
                        funcoes._scaletextsizes(mostCurrent.activityBA, mostCurrent._pbanner);
                        break;
                    case 15:
                        state = 20;
                        // The card number picks the contrast: 34 gives white text with a black
                        // shadow, and 35 or more gives black text with a white shadow. The message
                        // shadow radius is 2 and the author's is 1, both with offset (1, 1).
                        if (starter._cardnumber < 35) {
                            state = 17;
                        } else {
                            state = 19;
                        }
                        break;
                    case 17:
                        // white text with black shadow
                        state = 20;
                        mostCurrent._lbtxtmensagem.setTextColor(Colors.White);
                        mostCurrent._lbautor.setTextColor(Colors.White);
                        funcoes._setshadowlayer(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._lbtxtmensagem.getObject()), 2.0F, 1.0F, 1.0F, Colors.Black);
                        funcoes._setshadowlayer(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._lbautor.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
                        break;
                    case 19:
                        // black text with white shadow
                        state = 20;
                        mostCurrent._lbtxtmensagem.setTextColor(Colors.Black);
                        mostCurrent._lbautor.setTextColor(Colors.Black);
                        funcoes._setshadowlayer(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._lbtxtmensagem.getObject()), 2.0F, 1.0F, 1.0F, Colors.White);
                        funcoes._setshadowlayer(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._lbautor.getObject()), 1.0F, 1.0F, 1.0F, Colors.White);
                        break;
                    case 20:
                        state = -1;
                        // The height is measured for the text as wrapped at the label's current
                        // width, so the label shows every line without clipping.
                        mostCurrent._lbtxtmensagem.setHeight(b4xpages._mainpage(mostCurrent.activityBA)._stringutils
                                .MeasureMultilineTextHeight(mostCurrent._lbtxtmensagem.getObject(),
                                BA.ObjectToCharSequence(mostCurrent._lbtxtmensagem.getText())));
                        // Centers the label horizontally in the card panel. A 600 px panel and a
                        // 400 px label give a left of 600/2 − 400/2 = 100.
                        mostCurrent._lbtxtmensagem.setLeft((int) (mostCurrent._pimage.getWidth() / (double) 2
                                - mostCurrent._lbtxtmensagem.getWidth() / (double) 2));
                        // Centers vertically and then lifts the label by 2% of the activity
                        // height. With a 800 px panel, a 300 px label and 2% equal to 24 px: 400 −
                        // 24 − 150 = 226.
                        mostCurrent._lbtxtmensagem.setTop((int) (mostCurrent._pimage.getHeight() / (double) 2
                                - Common.PerYToCurrent(2.0F, mostCurrent.activityBA)
                                - mostCurrent._lbtxtmensagem.getHeight() / (double) 2));
                        mostCurrent._lbautor.setText(BA.ObjectToCharSequence(starter._cardauthor));
                        mostCurrent._lbautor.setHeight(b4xpages._mainpage(mostCurrent.activityBA)._stringutils
                                .MeasureMultilineTextHeight(mostCurrent._lbautor.getObject(),
                                BA.ObjectToCharSequence(mostCurrent._lbautor.getText())));
                        // The author goes 2% of the activity height below the message's height,
                        // then scalexy._setviewlocation receives 0 and the image view's bottom
                        // minus 3% of the activity width.
                        mostCurrent._lbautor.setTop(scalexy._getviewheight(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._lbtxtmensagem.getObject()))
                                + Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
                        scalexy._setviewlocation(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._lbautor.getObject()), 0,
                                scalexy._getviewbottom(mostCurrent.activityBA,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                (View) mostCurrent._imgvmain.getObject()))
                                - Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
                        // The message fades in over 500 ms after 200 ms, and the author 200 ms
                        // later over 700 ms.
                        Common.Sleep(processBA, this, 200);
                        state = 21;
                        return;
                    case 21:
                        state = -1;
                        mostCurrent._lbtxtmensagem.SetVisibleAnimated(500, true);
                        Common.Sleep(processBA, this, 200);
                        state = 22;
                        return;
                    case 22:
                        state = -1;
                        mostCurrent._lbautor.SetVisibleAnimated(700, true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds an AdLoader through JavaObject reflection, waits for the loaded event, then fills a
     * NativeAdView with the headline, body, icon or first image, an optional media view, price,
     * stars and call-to-action. It hands the view panel back through ReturnFromResumableSub.
     */
    public static class ResumableSub_LoadNativeAd extends BA.ResumableSub {
        public ResumableSub_LoadNativeAd(cartao2 parent, String _adname, String _idad, String _lay, int _wid, int _heig) {
            this.parent = parent;
            this._adname = _adname;
            this._idad = _idad;
            this._lay = _lay;
            this._wid = _wid;
            this._heig = _heig;
        }

        cartao2 parent;
        String _adname;
        String _idad;
        String _lay;
        int _wid;
        int _heig;
        String _adunitid = "";
        JavaObject _ctxt = null;
        JavaObject _builder = null;
        Object _onunifiedadloadedlistener = null;
        JavaObject _listener = null;
        JavaObject _adloader = null;
        JavaObject _adrequestbuilder = null;
        String _methodname = "";
        Object[] _args = null;
        JavaObject _nativeadview = null;
        PanelWrapper _pnativeadview = null;
        JavaObject _nativead = null;
        PanelWrapper _content = null;
        PanelWrapper _padmob2 = null;
        LabelWrapper _lblad = null;
        LabelWrapper _lbl = null;
        LabelWrapper _lbl2 = null;
        JavaObject _logo = null;
        PanelWrapper _logoview = null;
        List _images = null;
        JavaObject _image = null;
        JavaObject _mediacontent = null;
        JavaObject _vid = null;
        boolean _hasvid = false;
        PanelWrapper _pimg = null;
        JavaObject _mediaview = null;
        int _esq = 0;
        String _pr = "";
        LabelWrapper _lblprice = null;
        float _sr = 0f;
        int _i = 0;
        LabelWrapper _lblstars = null;
        ButtonWrapper _btaction = null;
        ColorDrawable _cd = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            state = 1;
                            _adunitid = _idad;
                            _ctxt = new JavaObject();
                            _ctxt.InitializeContext(processBA);
                            _builder = new JavaObject();
                            _builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",
                                    new Object[]{_ctxt.getObject(), _adunitid});
                            // The proxy raises UnifiedAdLoaded events on the UI thread; the waiter
                            // below receives them as unifiedadloaded_event, with the method name
                            // and argument array as its result.
                            _onunifiedadloadedlistener = _builder.CreateEventFromUI(processBA,
                                    "com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener".replace("/", "."),
                                    "UnifiedAdLoaded", Common.Null);
                            _builder.RunMethod("forNativeAd", new Object[]{_onunifiedadloadedlistener});
                            _listener = new JavaObject();
                            // Created by class name from the app package, so MyAdListener must
                            // stay a public static nested class with a String constructor.
                            _listener.InitializeNewInstance(B4AApplication.getPackageName() + ".cartao2$MyAdListener",
                                    new Object[]{_adname});
                            _builder.RunMethod("withAdListener", new Object[]{_listener.getObject()});
                            _adloader = new JavaObject();
                            _adloader = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _builder.RunMethod("build", (Object[]) Common.Null));
                            _adrequestbuilder = new JavaObject();
                            _adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/", "."),
                                    (Object[]) Common.Null);
                            _adloader.RunMethod("loadAd",
                                    new Object[]{_adrequestbuilder.RunMethod("build", (Object[]) Common.Null)});
                            // The builder object is the sender, so only this builder's event
                            // resumes this flow; it continues at state 52.
                            Common.WaitFor("unifiedadloaded_event", processBA, this, _builder.getObject());
                            state = 52;
                            return;
                        case 1:
                            state = 6;
                            // Without arguments there is no ad to show, and the empty NativeAdView
                            // panel made in state 52 is returned as the result.
                            if (_args != null) {
                                state = 3;
                            } else {
                                state = 5;
                            }
                            break;
                        case 3:
                            state = 6;
                            _nativead = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _args[0]);
                            break;
                        case 5:
                            state = 6;
                            Common.ReturnFromResumableSub(this, _pnativeadview);
                            return;
                        case 6:
                            state = 7;
                            _content = new PanelWrapper();
                            _content.Initialize(mostCurrent.activityBA, "");
                            _pnativeadview.AddView(_content.getObject(), 0, 0, _wid, _heig);
                            // The layout _lay must have one panel as child 0, whose children by
                            // index are: 0 ad badge, 1 icon or image panel, 2 headline, 3 body, 4
                            // action button, 5 media placeholder, 6 price, 7 stars. Reordering
                            // views in the layout breaks these lookups.
                            _content.LoadLayout(_lay, mostCurrent.activityBA);
                            _padmob2 = new PanelWrapper();
                            _padmob2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _content.GetView(0).getObject());
                            _lblad = new LabelWrapper();
                            _lblad = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(0).getObject());
                            _lblad.setVisible(true);
                            _lbl = new LabelWrapper();
                            _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(2).getObject());
                            _lbl.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getHeadline", (Object[]) Common.Null)));
                            _nativeadview.RunMethod("setHeadlineView", new Object[]{_lbl.getObject()});
                            _lbl2 = new LabelWrapper();
                            _lbl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(3).getObject());
                            _lbl2.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getBody", (Object[]) Common.Null)));
                            _nativeadview.RunMethod("setBodyView", new Object[]{_lbl2.getObject()});
                            break;
                        case 7:
                            // try
                            state = 22;
                            catchState = 21;
                            state = 9;
                            break;
                        case 9:
                            state = 10;
                            catchState = 21;
                            _logo = new JavaObject();
                            _logo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _nativead.RunMethod("getIcon", (Object[]) Common.Null));
                            break;
                        case 10:
                            state = 19;
                            // The icon is used when present; only without one does the first
                            // listed image take child 1, registered as the image view instead.
                            if (_logo.IsInitialized()) {
                                state = 12;
                            } else {
                                state = 14;
                            }
                            break;
                        case 12:
                            state = 19;
                            _logoview = new PanelWrapper();
                            _logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _padmob2.GetView(1).getObject());
                            _logoview.setBackground((Drawable) _logo.RunMethod("getDrawable", (Object[]) Common.Null));
                            _nativeadview.RunMethod("setIconView", new Object[]{_logoview.getObject()});
                            break;
                        case 14:
                            state = 15;
                            _images = new List();
                            _images = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _nativead.RunMethod("getImages", (Object[]) Common.Null));
                            break;
                        case 15:
                            state = 18;
                            // An uninitialized or empty image list leaves child 1 untouched.
                            if (_images.IsInitialized() && _images.getSize() > 0) {
                                state = 17;
                            }
                            break;
                        case 17:
                            state = 18;
                            _logoview = new PanelWrapper();
                            _logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _padmob2.GetView(1).getObject());
                            _image = new JavaObject();
                            _image = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _images.Get(0));
                            _logoview.setBackground((Drawable) _image.RunMethod("getDrawable", (Object[]) Common.Null));
                            _nativeadview.RunMethod("setImageView", new Object[]{_logoview.getObject()});
                            break;
                        case 18:
                            state = 19;
                            break;
                        case 19:
                            state = 22;
                            break;
                        case 21:
                            // catch
                            state = 22;
                            catchState = 0;
                            Common.LogImpl("719267687", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            break;
                        case 22:
                            state = 23;
                            catchState = 0;
                            _mediacontent = new JavaObject();
                            _mediacontent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _nativead.RunMethod("getMediaContent", (Object[]) Common.Null));
                            break;
                        case 23:
                            state = 26;
                            // The video controller is read only when the ad has media content.
                            if (_mediacontent.IsInitialized()) {
                                state = 25;
                            }
                            break;
                        case 25:
                            state = 26;
                            _vid = new JavaObject();
                            _vid = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _mediacontent.RunMethod("getVideoController", (Object[]) Common.Null));
                            break;
                        case 26:
                            state = 51;
                            // Only "layadmob250" gets the video check, the media view, the price
                            // and the stars; every other layout, such as the banner's
                            // "layadmob80", jumps straight to the action button in state 51.
                            if (_lay.equals("layadmob250")) {
                                state = 28;
                            }
                            break;
                        case 28:
                            state = 29;
                            _hasvid = BA.ObjectToBoolean(_vid.RunMethod("hasVideoContent", (Object[]) Common.Null));
                            break;
                        case 29:
                            state = 34;
                            // The video flag is logged only on a developer device.
                            if (funcoes._check_device_developer(mostCurrent.activityBA)) {
                                state = 31;
                            }
                            break;
                        case 31:
                            state = 34;
                            Common.LogImpl("719267701", "(DEV) hasvid: " + BA.ObjectToString(_hasvid), 0);
                            break;
                        case 34:
                            state = 35;
                            _pimg = new PanelWrapper();
                            _pimg = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _padmob2.GetView(5).getObject());
                            _mediaview = new JavaObject();
                            _mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/", "."),
                                    new Object[]{_ctxt.getObject()});
                            _esq = 0;
                            // center the 300dip media view in the ad panel
                            _esq = (int) (_padmob2.getWidth() / (double) 2 - Common.DipToCurrent(150));
                            _content.AddView((View) _mediaview.getObject(), _esq, _pimg.getTop(), Common.DipToCurrent(300),
                                    Common.DipToCurrent(130));
                            _nativeadview.RunMethod("setMediaView", new Object[]{_mediaview.getObject()});
                            break;
                        case 35:
                            state = 42;
                            if (!funcoes._isnull(mostCurrent.activityBA,
                                    _nativead.RunMethod("getPrice", (Object[]) Common.Null))) {
                                state = 37;
                            }
                            break;
                        case 37:
                            state = 38;
                            _pr = BA.ObjectToString(_nativead.RunMethod("getPrice", (Object[]) Common.Null));
                            break;
                        case 38:
                            state = 41;
                            // The price is shown only when it is neither null nor the text "null"
                            // in any letter case.
                            if (!funcoes._isnull(mostCurrent.activityBA, _pr) && !_pr.toLowerCase().equals("null")) {
                                state = 40;
                            }
                            break;
                        case 40:
                            state = 41;
                            _lblprice = new LabelWrapper();
                            _lblprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(6).getObject());
                            _lblprice.setText(BA.ObjectToCharSequence(_pr));
                            break;
                        case 41:
                            state = 42;
                            break;
                        case 42:
                            state = 43;
                            _sr = 0.0F;
                            break;
                        case 43:
                            state = 50;
                            if (!funcoes._isnull(mostCurrent.activityBA,
                                    _nativead.RunMethod("getStarRating", (Object[]) Common.Null))) {
                                state = 45;
                            }
                            break;
                        case 45:
                            state = 46;
                            _sr = (float) BA.ObjectToNumber(_nativead.RunMethod("getStarRating", (Object[]) Common.Null));
                            break;
                        case 46:
                            state = 49;
                            // Stars are shown only for ratings above 3, as a floored count: 4.7
                            // becomes 4 icons in orange, and a rating of 3 or less or a missing
                            // rating shows none.
                            if (_sr > 3.0F) {
                                state = 48;
                            }
                            break;
                        case 48:
                            state = 49;
                            _i = 0;
                            _i = (int) Common.Floor(_sr);
                            _lblstars = new LabelWrapper();
                            _lblstars = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(7).getObject());
                            _lblstars.setText(BA.ObjectToCharSequence(funcoes._buildicontext(mostCurrent.activityBA, (float) _i,
                                    Colors.RGB(255, 165, 0)).getObject()));
                            break;
                        case 49:
                            state = 50;
                            break;
                        case 50:
                            state = 51;
                            break;
                        case 51:
                            state = -1;
                            _btaction = new ButtonWrapper();
                            _btaction = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) _padmob2.GetView(4).getObject());
                            _cd = new ColorDrawable();
                            // Green background with an 8 dip corner radius, white bold text.
                            _cd.Initialize(Colors.RGB(0, 170, 0), Common.DipToCurrent(8));
                            _btaction.setBackground(_cd.getObject());
                            _btaction.setTextColor(Colors.White);
                            _btaction.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                            _btaction.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getCallToAction", (Object[]) Common.Null)));
                            _nativeadview.RunMethod("setCallToActionView", new Object[]{_btaction.getObject()});
                            // The ad is bound after every asset view is registered, so the
                            // NativeAdView knows all of them when it receives the ad.
                            _nativeadview.RunMethod("setNativeAd", new Object[]{_nativead.getObject()});
                            Common.ReturnFromResumableSub(this, _pnativeadview);
                            return;
                        case 52:
                            // resumed by UnifiedAdLoaded_event
                            state = 1;
                            // result[0] is the listener method name and result[1] its argument
                            // array, whose first element becomes the ad in state 3.
                            _methodname = (String) result[0];
                            _args = (Object[]) result[1];
                            _nativeadview = new JavaObject();
                            _nativeadview.InitializeNewInstance("com/google/android/gms/ads/nativead/NativeAdView".replace("/", "."),
                                    new Object[]{_ctxt.getObject()});
                            _pnativeadview = new PanelWrapper();
                            _pnativeadview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _nativeadview.getObject());
                            _nativead = new JavaObject();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Picks an ad unit, waits for LoadNativeAd to fill a 99%x by 84 dip "layadmob80" view, puts it
     * in the ad container, shows the banner panel and moves the container into it. Each of the two
     * steps fails on its own into a log, with a toast for the second.
     */
    public static class ResumableSub_NativeAd80a extends BA.ResumableSub {
        public ResumableSub_NativeAd80a(cartao2 parent) {
            this.parent = parent;
        }

        cartao2 parent;
        String _ad_id = "";
        PanelWrapper _result = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _ad_id = "";
                            break;
                        case 1:
                            state = 6;
                            if (funcoes._check_device_developer(mostCurrent.activityBA)) {
                                state = 3;
                            } else {
                                state = 5;
                            }
                            break;
                        case 3:
                            // test ad unit
                            state = 6;
                            _ad_id = "ca-app-pub-3940256099942544/2247696110";
                            break;
                        case 5:
                            state = 6;
                            _ad_id = "ca-app-pub-0000000000000000/0000000000";
                            break;
                        case 6:
                            // try
                            state = 15;
                            catchState = 14;
                            state = 8;
                            break;
                        case 8:
                            state = 9;
                            catchState = 14;
                            // Waits on the wrapper from _loadnativead; the "complete" event
                            // resumes this flow at state 22 with the panel.
                            Common.WaitFor("complete", processBA, this,
                                    _loadnativead("AdvNativ1", _ad_id, "layadmob80",
                                    Common.PerXToCurrent(99.0F, mostCurrent.activityBA),
                                    Common.DipToCurrent(84)));
                            state = 22;
                            return;
                        case 9:
                            state = 12;
                            // A null panel leaves the container as it is, and the banner panel is
                            // still shown afterwards.
                            if (_result != null) {
                                state = 11;
                            }
                            break;
                        case 11:
                            state = 12;
                            // Any earlier ad view is removed first, so a repeated call shows only
                            // one ad.
                            mostCurrent._padcontainer.RemoveAllViews();
                            mostCurrent._padcontainer.AddView(_result.getObject(), 0, Common.DipToCurrent(2),
                                    Common.PerXToCurrent(99.0F, mostCurrent.activityBA),
                                    Common.DipToCurrent(84));
                            break;
                        case 12:
                            state = 15;
                            break;
                        case 14:
                            // catch
                            state = 15;
                            catchState = 0;
                            Common.LogImpl("719005457", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            break;
                        case 15:
                            state = 16;
                            catchState = 0;
                            mostCurrent._pbanner.setVisible(true);
                            break;
                        case 16:
                            // try
                            state = 21;
                            catchState = 20;
                            state = 18;
                            break;
                        case 18:
                            state = 21;
                            catchState = 20;
                            // The container is detached from its current parent first, because
                            // Android refuses to add a view that still has a parent.
                            mostCurrent._padcontainer.RemoveView();
                            mostCurrent._pbanner.AddView(mostCurrent._padcontainer.getObject(),
                                    0, Common.DipToCurrent(1),
                                    Common.PerXToCurrent(99.0F, mostCurrent.activityBA),
                                    Common.DipToCurrent(84));
                            break;
                        case 20:
                            // catch
                            state = 21;
                            catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao inicializar an\u00fancio (1)"), false);
                            Common.LogImpl("719005467", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                            break;
                        case 21:
                            state = -1;
                            catchState = 0;
                            break;
                        case 22:
                            // resumed by Complete
                            state = 9;
                            // The panel passed to ReturnFromResumableSub arrives as the first
                            // result value.
                            _result = (PanelWrapper) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Asks to use another app when neither WhatsApp variant is installed; otherwise lists the
     * image/jpg SEND activities, takes the first entry beginning with the WhatsApp package name,
     * attaches the saved card image and starts it, with a toast on failure.
     */
    public static class ResumableSub_PostWhatsapp extends BA.ResumableSub {
        public ResumableSub_PostWhatsapp(cartao2 parent) {
            this.parent = parent;
        }

        cartao2 parent;
        BA.IterableList activities;
        int activityCount;
        int activityIndex;
        PackageManagerWrapper _pm = null;
        IntentWrapper _i = null;
        int _result = 0;
        String _wpptxt = "";
        String _cn = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _pm = new PackageManagerWrapper();
                            _i = new IntentWrapper();
                            _i.Initialize("android.intent.action.SEND", "");
                            _i.SetType("image/jpg");
                            break;
                        case 1:
                            state = 10;
                            // The dialog is skipped when either variant is installed, and the flow
                            // goes straight to the activity search in state 10.
                            if (!funcoes._iswhatsappinstalled(mostCurrent.activityBA)
                                    && !funcoes._iswhatsappbusinessinstalled(mostCurrent.activityBA)) {
                                state = 3;
                            }
                            break;
                        case 3:
                            // WhatsApp missing: offer another app
                            state = 4;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja utilizar outro aplicativo para compartilhamento?"),
                                    BA.ObjectToCharSequence("WhatsApp n\u00e3o encontrado!"), "Sim", "", "N\u00e3o",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null), processBA, true);
                            // Waits for the dialog's answer, which resumes the flow at state 25
                            // with the response code.
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 25;
                            return;
                        case 4:
                            state = 9;
                            // Only the "Sim" button gives POSITIVE, leading to the generic share;
                            // "Não" or a cancelled dialog ends the flow.
                            if (_result == DialogResponse.POSITIVE) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            _sharegeneric();
                            return;
                        case 8:
                            state = 9;
                            return;
                        case 9:
                            state = 10;
                            break;
                        case 10:
                            state = 11;
                            _wpptxt = "";
                            break;
                        case 11:
                            state = 18;
                            // Loop setup: state 26 tests the index, states 13 and 14 check one
                            // entry, state 27 advances, and both a match and the end of the list
                            // lead to state 18.
                            activities = _pm.QueryIntentActivities(_i.getObject());
                            activityIndex = 0;
                            activityCount = activities.getSize();
                            state = 26;
                            break;
                        case 13:
                            state = 14;
                            break;
                        case 14:
                            state = 17;
                            if (_cn.startsWith("com.whatsapp")) {
                                state = 16;
                            }
                            break;
                        case 16:
                            state = 17;
                            Common.LogImpl("718677781", "cn: " + _cn, 0);
                            // The loop stops at the first match. With no match, _wpptxt stays
                            // empty and the intent is sent with an empty component, like the
                            // generic share.
                            _wpptxt = _cn;
                            state = 18;
                            break;
                        case 17:
                            state = 27;
                            break;
                        case 18:
                            state = 19;
                            _i.SetComponent(_wpptxt);
                            _i.PutExtra("android.intent.extra.STREAM", starter._fileprovider._getfileuri("cartaomensagem.jpg"));
                            break;
                        case 19:
                            // try
                            state = 24;
                            catchState = 23;
                            state = 21;
                            break;
                        case 21:
                            state = 24;
                            catchState = 23;
                            // The attempt runs inside the try, so a failed start lands in state
                            // 23, which shows the toast and ends the flow.
                            Common.StartActivity(processBA, _i.getObject());
                            break;
                        case 23:
                            // catch
                            state = 24;
                            catchState = 0;
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp n\u00e3o dispon\u00edvel!"), false);
                            break;
                        case 24:
                            state = -1;
                            catchState = 0;
                            break;
                        case 25:
                            // resumed by MsgBox_Result
                            state = 4;
                            // The dialog result is an integer response code, compared with
                            // DialogResponse.POSITIVE in state 4.
                            _result = (Integer) result[0];
                            break;
                        case 26:
                            state = 18;
                            if (activityIndex < activityCount) {
                                state = 13;
                                // Each entry is read as a string in the same form used as the
                                // intent's component.
                                _cn = BA.ObjectToString(activities.Get(activityIndex));
                            }
                            break;
                        case 27:
                            state = 26;
                            activityIndex++;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }
}
