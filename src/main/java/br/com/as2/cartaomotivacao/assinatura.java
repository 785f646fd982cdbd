/*
 * Shows the text returned by the main page's _texto_licenca in a label inside a scroll view, with
 * a button that starts the purchase and one that closes. It uses the same lifecycle as the other
 * screens: WaitForLayout waits for the first layout, afterFirstLayout runs _globals and then
 * _activity_create, and events arrive by name through processBA. _globals creates the two view
 * wrappers. _activity_create loads layout "layassina", fills the label, fits the label to its text
 * and the scroll panel to the label. The buttons and Back either run the main page's purchase or
 * finish the screen.
 */
package br.com.as2.cartaomotivacao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class assinatura extends Activity implements B4AActivity {
    /**
     * Current instance: set on create and resume, cleared on pause unless dontPause is set.
     * Callbacks from other instances compare against it and return.
     */
    public static assinatura mostCurrent;
    private Boolean onKeySubExist = null;
    public static boolean dontPause;

    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Holds a paused, unfinished instance so the next onCreate can finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Guards WaitForLayout so afterFirstLayout runs once per onCreate.
     */
    static boolean afterFirstLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process creates processBA. Later ones finish the instance
        // left in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.assinatura");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (assinatura).");
                p.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title must be turned off before setContentView, as Android rejects requestFeature
        // afterwards.
        if (!includeTitle)
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted only when startFromActivity returns true. wl is handed
        // to that call either way.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // Drops a late poll that belongs to an instance that is no longer current.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.assinatura");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Main's process globals run before this screen's _globals, and both run before
        // activity_create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (assinatura) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can switch the current instance, so resume is raised only if this one is
        // still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (assinatura) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items added during activity_create only appear after the menu is rebuilt.
        invalidateOptionsMenu();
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
        // With no items added, false keeps the menu hidden.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems)
            menu.add(bmi.title).setOnMenuItemClickListener(mi -> {
                // Raises the item's eventName, lower-cased with BA.cul, with "_click" appended.
                processBA.raiseEventFromUI(mi.getTitle(), bmi.eventName.toLowerCase(BA.cul) + "_click");
                return true;
            });
        return true;
    }

    public static Class<?> getObject() {
        return assinatura.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true hook result ends key handling before any event.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // Here the sub exists, since _activity_keypress is defined below. Back is posted and
        // answered true; other keys are handled now.
        if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK) {
                BA.handler.post(() -> handleKey(keyCode));
                return true;
            }
            if (handleKey(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean handleKey(int keyCode) {
        Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        // Null or true means handled. For Back, _activity_keypress already finishes and returns
        // true, so the finish below is not reached.
        if (res == null || res == true)
            return true;
        if (keyCode == KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing runs if creation never completed or this is not the current instance.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (assinatura) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A pause that is not a finish leaves this instance for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Without activityBA the first resume comes from afterFirstLayout. Otherwise it is posted,
        // and it is skipped if the instance changed.
        if (activityBA != null) {
            final assinatura mc = this;
            BA.handler.post(() -> {
                if (mostCurrent != mc)
                    return;
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (assinatura) Resume **");
                processBA.raiseEvent(mc._activity, "activity_resume");
            });
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event per permission; a grant result of 0 means granted. The loop bound is the
        // length of permissions.
        for (int i = 0; i < permissions.length; i++)
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] {permissions[i], grantResults[i] == 0});
    }

    public static void initializeProcessGlobals() {
        try {
            // Reflection on <package>.main, with every failure rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // The poll ends if the layout was already handled or no instance is current.
            if (afterFirstLayout || mostCurrent == null)
                return;
            // Retries every 5 ms while the layout still has width 0.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Writes the measured pixel size into the layout params before setup starts.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    public Common __c = null;
    public ScrollViewWrapper _scvtermos = null;
    public LabelWrapper _lbtermos = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public historico _historico = null;
    public starter _starter = null;
    public abertura _abertura = null;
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

    public static String _globals() throws Exception {
        // Creates fresh wrappers on each creation. Their views are set by the LoadLayout call in
        // _activity_create, which the code below depends on before it calls setText and getTop.
        mostCurrent._scvtermos = new ScrollViewWrapper();
        mostCurrent._lbtermos = new LabelWrapper();
        return "";
    }

    // The purchase terms of Page_Main in a scrolling label
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("layassina", mostCurrent.activityBA);
        // Reads the text through b4xpages._mainpage with this screen's BA, so the main page must
        // already exist.
        mostCurrent._lbtermos.setText(BA.ObjectToCharSequence(b4xpages._mainpage(mostCurrent.activityBA)._mainpage._texto_licenca()));
        // The label's height becomes the StringUtils height measured for its current text at its
        // width, so no text line is cut off.
        mostCurrent._lbtermos.setHeight(b4xpages._mainpage(mostCurrent.activityBA)._stringutils
                .MeasureMultilineTextHeight(mostCurrent._lbtermos.getObject(),
                BA.ObjectToCharSequence(mostCurrent._lbtermos.getText())));
        // Panel height is twice the label's top plus its height, which leaves the same gap below
        // the label as above it. For example, top 10 and height 800 give 820.
        mostCurrent._scvtermos.getPanel().setHeight(mostCurrent._lbtermos.getTop() * 2 + mostCurrent._lbtermos.getHeight());
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back finishes here and returns true, so handleKey never uses its own finish path. Other
        // keys return false and reach super.onKeyDown.
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            mostCurrent._activity.Finish();
            return true;
        }
        return false;
    }

    // The purchase flow of Page_Main
    public static String _btncomprar_click() throws Exception {
        // Runs _rmv_click on the object held by main._mainpage, so main must have created it. This
        // screen is not finished here.
        main._mainpage._mainpage._rmv_click();
        return "";
    }

    /**
     * Closing needs no cleanup, because the wrappers are recreated by _globals on the next
     * creation.
     */
    public static String _btnfechar_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }
}
