/*
 * Plays one audio message streamed from a URL, with play, pause and stop buttons, a seek bar and a
 * mm:ss label. The player and the timer are static process globals, initialized only on the first
 * creation. The view wrappers are per instance and are recreated by _globals. _carrega_audio
 * builds the URL from starter._mediaurl and starter._audioid and starts playback. The 250 ms timer
 * then drives _mostraposicao while playing. Player events set the seek bar maximum, the completed
 * flag and the enabled state of the buttons. The lifecycle skeleton matches the other screens:
 * layout polling, then globals, activity_create and activity_resume raised by name through
 * processBA.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class audio extends Activity implements B4AActivity {
    /**
     * Set on create and resume, and cleared on pause unless dontPause is set. The static audio
     * subs write their views through it.
     */
    public static audio mostCurrent;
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
     * A paused, unfinished instance that the next onCreate finishes. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Reset by onCreate and set by WaitForLayout, so setup runs once per creation.
     */
    static boolean afterFirstLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance creates processBA. Later instances finish the one recorded in
        // previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.audio");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (audio).");
                p.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Must come before setContentView, as Android rejects title changes once content is set.
        if (!includeTitle)
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Posts the first poll after 5 ms only if startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // A late poll for a replaced instance does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.audio");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals, then instance globals, then activity_create, so _player exists before
        // _activity_create uses it.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (audio) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Resume is skipped if activity_create left another instance current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (audio) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Makes the menu reflect items added during activity_create.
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
        // With no items the menu stays hidden.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems)
            menu.add(bmi.title).setOnMenuItemClickListener(mi -> {
                // The click event is the lower-cased eventName plus "_click".
                processBA.raiseEventFromUI(mi.getTitle(), bmi.eventName.toLowerCase(BA.cul) + "_click");
                return true;
            });
        return true;
    }

    public static Class<?> getObject() {
        return audio.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true hook result ends key handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // _activity_keypress exists below, so Back is posted and answered true, while other keys
        // are handled at once.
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
        // Null or true counts as handled. Back is finished by _activity_keypress itself.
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
        // Only a fully created, current instance raises activity_pause, which pauses playback.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (audio) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Records this instance for the next onCreate to finish only when it is not finishing.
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
        // The resume is posted only after the first layout. _activity_resume does nothing here.
        if (activityBA != null) {
            final audio mc = this;
            BA.handler.post(() -> {
                if (mostCurrent != mc)
                    return;
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (audio) Resume **");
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
        // One event per permission, true for a grant result of 0. Both arrays are read at the same
        // index.
        for (int i = 0; i < permissions.length; i++)
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] {permissions[i], grantResults[i] == 0});
    }

    public static void initializeProcessGlobals() {
        try {
            // A reflection failure becomes a RuntimeException and aborts setup.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when already handled or when no instance is current.
            if (afterFirstLayout || mostCurrent == null)
                return;
            // Retries every 5 ms while the width is still 0.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured size into the layout params, then runs setup once.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    public Common __c = null;
    /**
     * Static, so it outlives a recreated screen. It is created in _process_globals and initialized
     * only on a first creation.
     */
    public static SimpleExoPlayerWrapper _player = null;
    /**
     * Enabled only while audio plays, so its enabled flag doubles as the "playing" test in
     * _activity_pause.
     */
    public static Timer _timer1 = null;
    public static String _url_audio = "";
    /**
     * True after the player reports completion, so the next play rewinds to 0. A user seek and
     * each new creation clear it.
     */
    public static boolean _playcompleted = false;
    public LabelWrapper _lbdata = null;
    public LabelWrapper _lbtempo = null;
    public SeekBarWrapper _seekbar1 = null;
    public ButtonWrapper _btnplay = null;
    public ButtonWrapper _btnpause = null;
    public ButtonWrapper _btnstop = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public historico _historico = null;
    public starter _starter = null;
    public abertura _abertura = null;
    public assinatura _assinatura = null;
    public funcoes _funcoes = null;
    public scalexy _scalexy = null;
    public statemanager _statemanager = null;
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
        _player = new SimpleExoPlayerWrapper();
        _timer1 = new Timer();
        _url_audio = "";
        return "";
    }

    public static String _globals() throws Exception {
        // Although the flag is static, it is reset on every creation, before _carrega_audio starts
        // a new playback.
        _playcompleted = false;
        mostCurrent._lbdata = new LabelWrapper();
        mostCurrent._lbtempo = new LabelWrapper();
        mostCurrent._seekbar1 = new SeekBarWrapper();
        mostCurrent._btnplay = new ButtonWrapper();
        mostCurrent._btnpause = new ButtonWrapper();
        mostCurrent._btnstop = new ButtonWrapper();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("audio2", mostCurrent.activityBA);
        // Player and timer keep their processBA events across recreated screens, so they are
        // initialized only when _firsttime is true. Initializing them again would be redundant.
        if (_firsttime) {
            _player.Initialize(processBA, "player");
            // the timer moves the seek bar and the time label while playing
            _timer1.Initialize(processBA, "timer1", 250);
        }
        // Shows the current date formatted by SmartStringFormatter's "date" format.
        mostCurrent._lbdata.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("date", DateTime.getNow())));
        // Every creation, including after rotation, reloads the source and plays from the start.
        _carrega_audio();
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK) {
            mostCurrent._activity.Finish();
            return true;
        }
        return false;
    }

    // Leaving the screen pauses the audio if it plays (the buttons show it paused when the user comes back)
    public static String _activity_pause(boolean _userclosed) throws Exception {
        // A running timer means audio is playing. Going through _btnpause_click pauses the player
        // and leaves Play enabled for the user's return.
        if (_timer1.getEnabled())
            _btnpause_click();
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    // The audio message whose summary the main page shows (id starter._audioid)
    public static String _carrega_audio() throws Exception {
        // For example, id 12 gives starter._mediaurl followed by "audios/motiva/12". The id is
        // written with BA.NumberToString.
        _url_audio = starter._mediaurl + "audios/motiva/" + BA.NumberToString(starter._audioid);
        _player.Prepare(_player.CreateUriSource(_url_audio));
        _player.setPosition(0);
        _player.Play();
        _playcompleted = false;
        // The seek bar maximum is only set in _player_ready, so the display starts at 0 here.
        _mostraposicao(0);
        _timer1.setEnabled(true);
        // Playing: Play is off, and Pause and Stop are on.
        mostCurrent._btnplay.setEnabled(false);
        mostCurrent._btnpause.setEnabled(true);
        mostCurrent._btnstop.setEnabled(true);
        return "";
    }

    public static String _btnfechar_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _btnplay_click() throws Exception {
        // After completion the player is rewound to 0 before Play, so the message starts over.
        if (_playcompleted) {
            _player.setPosition(0);
            _playcompleted = false;
        }
        _player.Play();
        _timer1.setEnabled(true);
        mostCurrent._btnplay.setEnabled(false);
        mostCurrent._btnpause.setEnabled(true);
        mostCurrent._btnstop.setEnabled(true);
        return "";
    }

    public static String _btnpause_click() throws Exception {
        // Pause keeps the position, and Play continues from there because _playcompleted stays
        // false.
        _player.Pause();
        _timer1.setEnabled(false);
        mostCurrent._btnplay.setEnabled(true);
        mostCurrent._btnpause.setEnabled(false);
        mostCurrent._btnstop.setEnabled(true);
        return "";
    }

    public static String _btnstop_click() throws Exception {
        // Stop is a pause plus a rewind to 0, so the source stays loaded and Play restarts from
        // the beginning.
        _player.Pause();
        _player.setPosition(0);
        _timer1.setEnabled(false);
        _mostraposicao(0);
        mostCurrent._btnplay.setEnabled(true);
        mostCurrent._btnpause.setEnabled(false);
        mostCurrent._btnstop.setEnabled(false);
        return "";
    }

    public static String _player_ready() throws Exception {
        Common.LogImpl("", "Player_Ready", 0);
        // The duration and the positions are both in milliseconds, so seek bar values map
        // one-to-one to player positions.
        mostCurrent._seekbar1.setMax(_player.getDuration());
        return "";
    }

    public static String _player_error(String _err) throws Exception {
        Common.LogImpl("", "Player Error: " + _err, 0);
        // With all buttons off nothing on this screen retries. A new creation calls _carrega_audio
        // again.
        _timer1.setEnabled(false);
        mostCurrent._btnplay.setEnabled(false);
        mostCurrent._btnpause.setEnabled(false);
        mostCurrent._btnstop.setEnabled(false);
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u00c1udio n\u00e3o dispon\u00edvel no momento!"), false);
        return "";
    }

    public static String _player_complete() throws Exception {
        Common.LogImpl("", "Player_Complete", 0);
        _playcompleted = true;
        _timer1.setEnabled(false);
        // Shows the final position. Only Play stays enabled, and it rewinds because of
        // _playcompleted.
        _mostraposicao(_player.getPosition());
        mostCurrent._btnplay.setEnabled(true);
        mostCurrent._btnpause.setEnabled(false);
        mostCurrent._btnstop.setEnabled(false);
        return "";
    }

    public static String _timer1_tick() throws Exception {
        // Runs every 250 ms while playing, to move the seek bar and the time label.
        _mostraposicao(_player.getPosition());
        return "";
    }

    public static String _seekbar1_valuechanged(int _value, boolean _userchanged) throws Exception {
        // Only drags by the user seek. Moves made by _mostraposicao's setValue do not pass this
        // test, so they do not seek the player back.
        if (_userchanged) {
            _player.setPosition(_value);
            // A seek clears the completed flag, so Play continues from the chosen point instead of
            // rewinding.
            _playcompleted = false;
            mostCurrent._lbtempo.setText(BA.ObjectToCharSequence(_formatatempo(_value)));
        }
        return "";
    }

    // Moves the seek bar and shows the position as mm:ss
    public static String _mostraposicao(int _pos) throws Exception {
        // _pos is in milliseconds, the same unit as the seek bar maximum set in _player_ready.
        mostCurrent._seekbar1.setValue(_pos);
        mostCurrent._lbtempo.setText(BA.ObjectToCharSequence(_formatatempo(_pos)));
        return "";
    }

    public static String _formatatempo(int _ms) throws Exception {
        // Integer division drops the milliseconds. For example, 125999 ms gives 125 s, shown as
        // "02:05". Minutes are not capped at 59, so 3725000 ms gives "62:05".
        int _s = _ms / 1000;
        return String.format(BA.cul, "%02d:%02d", _s / 60, _s % 60);
    }
}
