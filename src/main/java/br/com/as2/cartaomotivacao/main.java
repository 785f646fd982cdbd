/*
 * Entry activity that hosts the app's B4X pages. Its lifecycle, key, menu and permission callbacks
 * forward to a process-wide BA as named events, and the _activity_* subs at the end pass them to
 * the pages manager from b4xpages. onCreate builds the root BALayout and, through the starter
 * helper, posts WaitForLayout, which waits for a measured size and then calls afterFirstLayout.
 * Only that step creates the activity BA, runs the process and activity globals, and raises
 * activity_create then activity_resume. Static fields (mostCurrent, processBA, previousOne,
 * _mainpage) are shared by all instances, and only the instance in mostCurrent may raise events.
 * MyAdListener relays ad callbacks to the main page's BA.
 */
package br.com.as2.cartaomotivacao;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity {
    /**
     * The one instance allowed to raise events. onCreate and onResume set it, onPause clears it
     * unless dontPause is set, and afterFirstLayout and ResumeMessage compare against it.
     */
    public static main mostCurrent;
    /**
     * Whether activity_keypress exists. It is null until the first key press, then cached.
     */
    private Boolean onKeySubExist = null;
    /**
     * The same cache for activity_keyup, filled on the first key release.
     */
    private Boolean onKeyUpSubExist = null;
    public static boolean dontPause;

    /**
     * Passed to activity_create as the first-time flag, and cleared after the first create of the
     * process.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module process globals run once per process, even
     * when dicas reaches it by reflection.
     */
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Created by the first onCreate and kept for the whole process. Every static handler below
     * raises its events through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * The last instance paused without finishing, held weakly so it can still be collected.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * WaitForLayout sets it when it hands off to afterFirstLayout, and each onCreate resets it.
     */
    static boolean afterFirstLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is created only once per process. A later onCreate instead finishes the
        // instance that was left paused, unless it is this one.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout clears the flag. Events before then
        // see a paused state.
        processBA.setActivityPaused(true);
        // Hooks run after the paused flag is set and before the content view exists.
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            // Window features must be requested before setContentView below.
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // No activity BA is exposed until afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending. A stale instance
        // must not create its BA or raise events.
        if (this != mostCurrent)
            return;
        // The activity BA ties this instance and its layout to processBA.
        activityBA = new BA(this, layout, processBA, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.main");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first create, and CREATE passes the BA
        // objects, the activity wrapper, the density and this instance. The wrapper is then
        // reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.cartaomotivacao.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, so _process_globals has reset _mainpage before
        // _activity_create checks it.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");

        // Raised synchronously with the first-time flag. _activity_create builds or reuses the
        // main page and starts the pages manager.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may start or finish activities. Resume is raised only if this instance
        // is still current afterwards.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // invalidateOptionsMenu is called by reflection because it exists only from API
                // 11. The call rebuilds the menu from items added during activity_create.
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
            // The home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces the menu built from menuItems.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added, returning false keeps the menu from being shown.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            // Items that have a drawable get it as their icon.
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased, so "Item" raises "item_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's home button. onCreateOptionsMenu enables it only
        // when its handler exists.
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
        // The hook may change the menu. The method always returns true, so the menu is always
        // shown.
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
        // The focus event is raised only when its sub exists, with hasFocus as its argument.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Each listener keeps the lowercased event name of one menu item.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item's title is passed as the event sender.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Returns the class that Common.StartActivity needs, as in _restart_activity.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // Whether activity_keypress exists is looked up once and cached for later key presses.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, the back key is consumed at once and the handler runs on a
            // later message rather than inside onKeyDown.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                // The key code is stored on the runnable because a posted run takes no arguments.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and back below API 18, follow the same rules inside onKeyDown. Only
                // a false result falls through to super.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wraps the keypress event so it can run either inside onKeyDown or as a posted message.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key. A false result for back finishes the
            // activity. Any other false result lets the system handle the key.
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
        // A hook that returns true consumes the release before activity_keyup is looked up.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // As with keypress, a null or true result from activity_keyup consumes the key.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is paused before afterFirstLayout has created _activity, or for an instance that
        // is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
        // Open message boxes are closed before the pause event.
        Msgbox.dismiss(true);
        // With dontPause set, activity_pause is still raised, but the paused flag and mostCurrent
        // are left as they are.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing as UserClosed. _activity_pause
        // sends the pages manager to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered. The next onCreate can then finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any destroyed instance clears the remembered one, so the next onCreate finishes nothing.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume after create, activityBA is still null. The resume event then comes
        // from afterFirstLayout instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Posting the message makes the resume event run after onResume has returned.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Static and holding the activity weakly, so a pending message does not keep a closed activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {

        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            main mc = mostCurrent;
            // The resume event fires only if this activity is still current when the message runs.
            // The second check covers a change during setActivityPaused.
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
            // _activity_resume brings the pages manager to the foreground.
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA first. The hook receives only the request and result codes,
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises globals for the per-activity variables. _globals has none to set.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One permission result
            // event is raised per permission. The loop assumes grantResults is at least as long as
            // permissions.
            Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
            // Sent through the different-thread path. _activity_permissionresult passes each pair
            // on to the pages manager.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }


    /**
     * Static, so each run reads mostCurrent afresh and acts on the current instance, which need
     * not be the one that posted it.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // This runs every 5 ms until the layout has a non-zero width. The flag stops a second
            // run once afterFirstLayout has started.
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The layout params are fixed to the first measured size, so later content does not
            // resize the root layout.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    public static void initializeProcessGlobals() {
        // Every module's process globals are set once per process, before the first module starts.
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            // The listed modules run their _process_globals in this order. Main's own resets
            // _mainpage to null.
            main._process_globals();
            starter._process_globals();
            cartao2._process_globals();
            video._process_globals();
            audio._process_globals();
            firebasemessaging._process_globals();
            funcoes._process_globals();
            historico._process_globals();
            receiverjobs._process_globals();
            xuiviewsutils._process_globals();
        } catch (Exception e) {
            // An exception from any module skips the rest and is rethrown unchecked.
            // processGlobalsRun is already set, so the calls are not retried.
            throw new RuntimeException(e);
        }
    }

    /**
     * The strings the app hides stay hidden: no key is applied, the bytes are only read as UTF-8 text.
     */
    public static String decodeString(byte[] data, int key) {
        return new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Module references, left null in this class. The handlers below call the modules statically.
     */
    public Common __c = null;
    /**
     * Static, so the main page outlives a single activity instance and survives _restart_activity.
     */
    public static b4xmainpage _mainpage = null;
    public dateutils _dateutils = null;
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

    public static String _process_globals() throws Exception {
        // Runs once per process through initializeProcessGlobals, so an activity restart does not
        // repeat this reset.
        _mainpage = null;
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    // The B4X pages live in the process: the first Activity_Create makes the main page, which registers
    // and shows the others; a later one (after Restart_Activity) shows them again in the new activity.
    public static String _activity_create(boolean _firsttime) throws Exception {
        // Only the first create of the process builds and initializes the page. Later creates
        // reuse it.
        if (_mainpage == null) {
            _mainpage = new b4xmainpage();
            _mainpage._initialize(mostCurrent.activityBA);
        }
        // Each create starts the pages manager on the new activity's BA and root layout, with the
        // main page.
        b4xpages._getpagesmanager(mostCurrent.activityBA)._start(mostCurrent.activityBA, mostCurrent.layout, _mainpage);
        return "";
    }

    /**
     * Resume, pause, keypress and permissionresult all go to the pages manager obtained from this
     * activity's BA.
     */
    public static String _activity_resume() throws Exception {
        b4xpages._getpagesmanager(mostCurrent.activityBA)._foreground();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        b4xpages._getpagesmanager(mostCurrent.activityBA)._background();
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // The pages manager's answer becomes the keypress result: true consumes the key, and false
        // lets back finish the activity.
        return b4xpages._getpagesmanager(mostCurrent.activityBA)._keypress(_keycode);
    }

    public static String _activity_permissionresult(String _permission, boolean _result) throws Exception {
        b4xpages._getpagesmanager(mostCurrent.activityBA)._permissionresult(_permission, _result);
        return "";
    }

    public static String _restart_activity() throws Exception {
        // Finishing first and then starting main gives a fresh instance. Its _activity_create
        // shows the kept _mainpage again.
        mostCurrent._activity.Finish();
        Common.StartActivity(processBA, main.getObject());
        return "";
    }

    // A purchase confirmed by the starter service unlocks Page_Main.
    public static String _confirmacompra() throws Exception {
        // Calls the ConfirmaCompra sub on _mainpage._mainpage. _mainpage must already be set by an
        // earlier _activity_create, or this throws NullPointerException.
        Common.CallSubNew(processBA, _mainpage._mainpage, "ConfirmaCompra");
        return "";
    }

    /**
     * Turns Google Mobile Ads AdListener callbacks into events named after the ad.
     */
    public static class MyAdListener extends AdListener {
        String eventName;

        public MyAdListener(String adname) {
            // The ad events are handled by Page_Main, as "<adname>_<event>".
            this.eventName = adname.toLowerCase(BA.cul);
        }

        /**
         * Every event goes to the BA of _mainpage._mainpage through the different-thread path,
         * with no sender. With adname Banner, a loaded ad raises banner_receivead.
         */
        private static void raise(String event, Object... args) {
            _mainpage._mainpage.ba.raiseEventFromDifferentThread(null, null, 0, event, false, args);
        }

        @Override
        public void onAdClosed() {
            raise(eventName + "_adclosed");
        }

        public void onAdFailedToLoad(int errorCode) {
            // The error code is passed as text, so code 3 arrives as "3".
            raise(eventName + "_failedtoreceivead", String.valueOf(errorCode));
        }

        public void onAdLeftApplication() {
            raise(eventName + "_adleftapplication");
        }

        @Override
        public void onAdLoaded() {
            raise(eventName + "_receivead");
        }

        @Override
        public void onAdClicked() {
            raise(eventName + "_clicked");
        }
    }
}
