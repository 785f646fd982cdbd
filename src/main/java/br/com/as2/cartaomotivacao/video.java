/*
 * Plays a streamed MP4 chosen by a day-of-month number and lets the user download it and share it
 * through SEND intents, with a native ad shown in a banner panel. Platform lifecycle callbacks
 * forward to the process-wide BA runtime, which raises named events such as activity_create and
 * btnplay_click that land in the static underscore-prefixed subs. Those subs reach views through
 * mostCurrent, so they assume a live, laid-out instance. Creation runs in this order: onCreate,
 * then WaitForLayout, then afterFirstLayout, then globals, activity_create and activity_resume.
 * Download, ad loading and share-panel animation are ResumableSub state machines that return at
 * each WaitFor or Sleep and are resumed with results.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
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
 * Keeps process-wide runtime state in static fields, so a recreated instance (for example after
 * rotation) keeps the same BA, player and flags, while view wrappers are rebuilt for each
 * instance.
 */
public class video extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * sub dereferences it, so a sub that runs while no instance is current would fail on null.
	 */
	public static video mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured width; it keeps afterFirstLayout from
	 * running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; it becomes the firsttime argument,
	 * which decides whether the static player gets initialized.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by every later instance; it maps
	 * event names to the subs of this class.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so that only one instance remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the runtime
     * unpaused.
     */
    public static boolean dontPause;

public video() {
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// A null processBA means this is the first creation in the process; otherwise any older
		// paused instance is finished instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.video");
			processBA.loadHtSubs(this.getClass());
			// Device density is stored so that BALayout can convert dip values to pixels.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (video).");
				p.finish();
			}
		}
        // The runtime counts as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the title feature is always removed; requestFeature
		// has to run before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the reference to the previous instance's BA until afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper, and the 5 ms layout poll is posted here only when
        // the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a real width, then fixes its size and runs
	 * afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout is not measured yet, so the poll reschedules itself.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel size into the layout params so that layouts loaded later
			// see fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the layout wait, in which case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		// The activity-level BA is bound to this instance and its layout, with processBA as
		// parent; event subs reach views through it.
		activityBA = new BA(this, layout, processBA, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.video");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views created for this instance are numbered from
        // zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The SHELL and CREATE events and the reinitialization run only when the shell-mode
        // runtime check passes.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.cartaomotivacao.video", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized through main by reflection before the per-instance
        // globals, so shared modules exist before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (video) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create gets isFirst, which is cleared right after so later recreations pass
        // false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this instance or start another one and so change mostCurrent;
		// in that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (video) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so that the menu is
        // rebuilt with items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
	// A hook that returns true takes over the menu completely, and the collected items are not
	// added.
	if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
		return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar appear
				        // in the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul and then gets _click appended, which
			// matches the lower-case sub naming.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home id is turned into the activity_actionbarhomeclick event, and the item counts as
    // handled.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return video.class;
	}
    /**
     * Caches whether the key subs exist; each is computed once on the first key event of this
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed right away and activity_keypress is raised
			// later from a posted runnable, so its return value no longer affects this onKeyDown
			// call.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, so the sub's result decides whether the
				// platform still sees the key.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for Back finishes the activity,
		 * and any other false result leaves the key unconsumed. Here _activity_keypress returns
		 * true for Back, so Back is consumed either way.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
        // An older instance that pauses after a newer one took over must not raise pause events
        // for the newer one.
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (video) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (video) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the instance stays current and the runtime is not marked paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs to be finished by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume; it raises activity_resume only if the same instance is still current
     * when it runs, so a pause or a newer instance in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (video) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		 // The result goes to processBA first, which passes it on to whatever waits for it, and
		 // then to the onactivityresult hook.
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
	 private static void initializeGlobals() {
		 // Raising globals runs _globals, which builds fresh view wrappers for this instance.
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // A grant value of 0 is PERMISSION_GRANTED; each permission raises one
    // activity_permissionresult with its name and a boolean, so two permissions with results {0,
    // -1} give (p0, true) and (p1, false).
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Calls main.initializeProcessGlobals by reflection; any failure is rethrown as a RuntimeException
 * and aborts the creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public Common __c = null;
/**
 * The player view and player are static and created in _process_globals, so one player outlives
 * recreations and is only reattached to each new view.
 */
public static SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public static SimpleExoPlayerWrapper _player = null;
/**
 * Name of the downloaded copy inside the file-provider share folder; every share intent attaches
 * this file's URI.
 */
public static String _arq_mp4 = "";
public static String _url_mp4 = "";
/**
 * True while the share-button panel is open; the share button and the Back key close it through
 * _resetsharepanel.
 */
public static boolean _sharepanelopen = false;
/**
 * True once the current video has been downloaded for sharing; _carrega_video clears it so a new
 * video is downloaded again.
 */
public static boolean _shareready = false;
/**
 * Set when playback completes so that the next Play starts again from position 0.
 */
public static boolean _playcompleted = false;
public PanelWrapper _pnlbotoes2 = null;
public PanelWrapper _adpanel = null;
public PanelWrapper _pbanner = null;
public ButtonWrapper _btnshare = null;
public ButtonWrapper _btnwhats = null;
public ButtonWrapper _btninsta = null;
public ButtonWrapper _btnface = null;
public ButtonWrapper _btntwitter = null;
public ButtonWrapper _btnshare2 = null;
public ButtonWrapper _btnplay = null;
public ButtonWrapper _btnpause = null;
public ButtonWrapper _btnstop = null;
public LabelWrapper _lbcompartilhavideo = null;
public PanelWrapper _pcustom = null;
public PanelWrapper _pnlbotoes = null;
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
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Record type whose Initialize marks it initialized with zero width and height and a placeholder
 * native object.
 */
public static class _adsize{
public int Height;
public boolean IsInitialized;
public Object Native;
public int Width;
public void Initialize() {
IsInitialized = true;
Native = new Object();
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Loads the video1 layout, adjusts positions on short screens, starts the ad, attaches the player
 * and starts the video for today's number.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("video1",mostCurrent.activityBA);
// When the device layout height is below 780, the player view moves down and the button panel
// moves up, each by 3% of the activity height; on a 700 px tall activity that is 21 px each.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height<780) { 
_simpleexoplayerview1.setTop(_simpleexoplayerview1.getTop()+Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._pnlbotoes.setTop(mostCurrent._pnlbotoes.getTop()-Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
 };
// The ad panel's events use the pAdmob80a prefix.
mostCurrent._adpanel.Initialize(mostCurrent.activityBA,"pAdmob80a");
// The ad is loaded only when the unlock flag in starter is not equal to one according to
// funcoes._isequaltoone.
if (!funcoes._isequaltoone(mostCurrent.activityBA,starter._adsunlocked)) { 
funcoes._check_device_developer(mostCurrent.activityBA);
_loadnativead80a();
 };
// Only the first creation initializes the static player; later creations reuse it and only set it
// on the new view.
if (_firsttime) { 
_player.Initialize(processBA,"player");
 };
_simpleexoplayerview1.setPlayer(_player);
// The built-in controller is hidden because the play, pause and stop buttons drive playback.
_simpleexoplayerview1.setUseController(false);
// The video number starts as the current day of the month as text, for example "17" on the 17th.
starter._videonumber = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()));
_carrega_video();
return "";
}
/**
 * Back first closes an open share panel; otherwise it finishes the activity. Returning true
 * consumes the key in both cases.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_sharepanelopen) { 
_resetsharepanel();
return true;
 }
if (_keycode==KeyEvent.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
return true;
 }
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Playback pauses, and a non-empty video number is saved in the key-value store under num_video.
_player.Pause();
if (starter._videonumber!= null && starter._videonumber.length()>0) { 
starter._keyvaluestore._put("num_video",starter._videonumber);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _ad1_adscreendismissed() throws Exception{
return "";
}
public static String  _ad1_failedtoreceivead(String _errorcode) throws Exception{
// Ad failures are logged only while the network is connected.
if (funcoes._isnetworkconnected(mostCurrent.activityBA)) { 
Common.LogImpl("","Ad1 failed: "+_errorcode,0);};
return "";
}
public static String  _ad1_receivead() throws Exception{
if (funcoes._isnetworkconnected(mostCurrent.activityBA)) { 
Common.LogImpl("","Ad1 received",0);};
return "";
}
public static String  _advnativ1_adloaded() throws Exception{
if (funcoes._isnetworkconnected(mostCurrent.activityBA)) { 
Common.LogImpl("","AdvNativ1 loaded",0);};
return "";
}
public static String  _advnativ1_adscreendismissed() throws Exception{
return "";
}
public static String  _advnativ1_failedtoreceivead(String _errorcode) throws Exception{
if (funcoes._isnetworkconnected(mostCurrent.activityBA)) { 
Common.LogImpl("","AdvNativ1 failed: "+_errorcode,0);};
return "";
}
public static String  _advnativ1_receivead() throws Exception{
Common.LogImpl("","AdvNativ1 received",0);
return "";
}
public static String  _btnface_click() throws Exception{
_sharetofacebook();
return "";
}
public static String  _btnfechar_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btninsta_click() throws Exception{
_sharetoinstagram();
return "";
}
public static String  _btnnext_click() throws Exception{
// Changing videos needs the network because each video is streamed; when offline a toast appears
// and the number stays the same.
if (!funcoes._isnetworkconnected(mostCurrent.activityBA)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se \u00e0 internet..."),false);
return "";
 };
// The number is parsed as a double, increased by one and turned back into text, so "17" becomes
// "18"; no upper limit is applied.
starter._videonumber = BA.NumberToString(Double.parseDouble(starter._videonumber)+1);
_carrega_video();
return "";
}
public static String  _btnpause_click() throws Exception{
_player.Pause();
mostCurrent._btnplay.setEnabled(true);
mostCurrent._btnpause.setEnabled(false);
mostCurrent._btnstop.setEnabled(true);
return "";
}
public static String  _btnplay_click() throws Exception{
// After playback has completed, Play rewinds to 0 before starting again.
if (_playcompleted) { 
_player.setPosition(0);
_playcompleted = false;
 };
_player.Play();
mostCurrent._btnplay.setEnabled(false);
mostCurrent._btnpause.setEnabled(true);
mostCurrent._btnstop.setEnabled(true);
// Sharing is disabled while playing; Stop or playback completion enables it again.
mostCurrent._btnshare.setEnabled(false);
return "";
}
public static String  _btnprev_click() throws Exception{
if (!funcoes._isnetworkconnected(mostCurrent.activityBA)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Por favor, conecte-se \u00e0 internet..."),false);
return "";
 };
// Same as Next but decreases the number, so "1" becomes "0"; no lower limit is applied.
starter._videonumber = BA.NumberToString(Double.parseDouble(starter._videonumber)-1);
_carrega_video();
return "";
}
public static String  _btnshare_click() throws Exception{
if (!funcoes._isnetworkconnected(mostCurrent.activityBA)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Sem conex\u00e3o de internet!"),false);
return "";
 };
// The share button toggles: it starts the download-and-open flow when the panel is closed and
// closes the panel when it is open.
if (!_sharepanelopen) { 
_sharevideoasync();}
else {
_resetsharepanel();};
return "";
}
public static String  _btnshare2_click() throws Exception{
_sharegeneric();
return "";
}
public static String  _btnstop_click() throws Exception{
// Stop is made of pause plus rewind to 0, which leaves the player prepared for the next Play.
_player.Pause();
_player.setPosition(0);
mostCurrent._btnplay.setEnabled(true);
mostCurrent._btnpause.setEnabled(false);
mostCurrent._btnstop.setEnabled(false);
mostCurrent._btnshare.setEnabled(true);
return "";
}
public static String  _btntwitter_click() throws Exception{
_sharetotwitter();
return "";
}
public static String  _btnwhats_click() throws Exception{
_postwhatsapp();
return "";
}
public static String  _carrega_video() throws Exception{
// The URL joins the media base, the videos path and the number with nothing between them, so with
// number "18" the URL ends in "18".
_url_mp4 = starter._mediaurl+starter._videospath+starter._videonumber+"";
// A newly loaded video invalidates the earlier download, so the next share downloads again.
_shareready = false;
List _sources = new List();
_sources.Initialize();
// A one-item list source is prepared and played from position 0, and the buttons switch to the
// playing state.
_sources.Add(_player.CreateUriSource(_url_mp4));
_player.Prepare(_player.CreateListSource(_sources));
_player.setPosition(0);
_player.Play();
mostCurrent._btnplay.setEnabled(false);
mostCurrent._btnpause.setEnabled(true);
mostCurrent._btnstop.setEnabled(true);
mostCurrent._btnshare.setEnabled(false);
return "";
}
/**
 * Starts the download at once and returns a wrapper that callers wait on with the "complete"
 * event, which delivers the boolean success.
 */
public static Common.ResumableSubWrapper  _downloadandsave(String _url,String _dir,String _filename) throws Exception{
ResumableSub_DownloadAndSave rsub = new ResumableSub_DownloadAndSave(null,_url,_dir,_filename);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_DownloadAndSave extends BA.ResumableSub {
public ResumableSub_DownloadAndSave(video parent,String _url,String _dir,String _filename) {
this.parent = parent;
this._url = _url;
this._dir = _dir;
this._filename = _filename;
}
video parent;
String _url;
String _dir;
String _filename;
httpjob _j = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State 0 starts the HTTP job and returns at the jobdone wait, and state 5 resumes with the
    // job. State 1 checks success, state 3 copies the stream to the file, and state 4 releases the
    // job and returns its success.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",video.getObject());
_j._download(_url);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_out = new File.OutputStreamWrapper();
// false opens the output without append, so an older copy with the same name is overwritten.
_out = File.OpenOutput(_dir,_filename,false);
try {
File.Copy2(_j._getinputstream().getObject(),_out.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",BA.ObjectToString(Common.LastException(processBA)),0);
_j._success = false;
 };
_out.Close();
break;

case 4:
this.state = -1;
// The job is released only after its stream has been copied, and then _j._success is passed back
// to the waiter.
_j._release();
Common.ReturnFromResumableSub(this,_j._success);
return;

default:
break;
            }
        }
    }
}
/**
 * Closes the share panel: restores the share icon and the red COMPARTILHAR label and hides the
 * button panel with a 200 ms animation.
 */
public static String  _resetsharepanel() throws Exception{
_sharepanelopen = false;
BitmapDrawable _bmp = new BitmapDrawable();
_bmp.Initialize(Common.LoadBitmap(File.getDirAssets(),"sharethis-64.png").getObject());
mostCurrent._btnshare.setBackground(_bmp.getObject());
mostCurrent._lbcompartilhavideo.setText(BA.ObjectToCharSequence("COMPARTILHAR"));
mostCurrent._lbcompartilhavideo.setTextColor(Colors.RGB(200,0,0));
mostCurrent._pnlbotoes2.SetVisibleAnimated(200,false);
return "";
}
/**
 * Runs for each new instance through the globals event, replacing the view wrappers so that
 * LoadLayout binds them to this instance's views.
 */
public static String  _globals() throws Exception{
_sharepanelopen = false;
_shareready = false;
_playcompleted = false;
mostCurrent._pnlbotoes2 = new PanelWrapper();
mostCurrent._adpanel = new PanelWrapper();
mostCurrent._pbanner = new PanelWrapper();
mostCurrent._btnshare = new ButtonWrapper();
mostCurrent._btnwhats = new ButtonWrapper();
mostCurrent._btninsta = new ButtonWrapper();
mostCurrent._btnface = new ButtonWrapper();
mostCurrent._btntwitter = new ButtonWrapper();
mostCurrent._btnshare2 = new ButtonWrapper();
mostCurrent._btnplay = new ButtonWrapper();
mostCurrent._btnpause = new ButtonWrapper();
mostCurrent._btnstop = new ButtonWrapper();
mostCurrent._lbcompartilhavideo = new LabelWrapper();
mostCurrent._pcustom = new PanelWrapper();
mostCurrent._pnlbotoes = new PanelWrapper();
return "";
}
/**
 * Builds a Google Mobile Ads native ad through JavaObject reflection, waits for its loaded
 * callback and fills a NativeAdView from layout _lay; the caller gets the view as a panel through
 * the "complete" event.
 */
public static Common.ResumableSubWrapper  _loadnativead(String _adname,String _idad,String _lay,int _wid,int _heig) throws Exception{
ResumableSub_LoadNativeAd rsub = new ResumableSub_LoadNativeAd(null,_adname,_idad,_lay,_wid,_heig);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_LoadNativeAd extends BA.ResumableSub {
public ResumableSub_LoadNativeAd(video parent,String _adname,String _idad,String _lay,int _wid,int _heig) {
this.parent = parent;
this._adname = _adname;
this._idad = _idad;
this._lay = _lay;
this._wid = _wid;
this._heig = _heig;
}
video parent;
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
public void resume(BA ba, Object[] result) throws Exception{

    // Exceptions inside a region with a nonzero catchState jump to that state; with catchState 0
    // they are rethrown to the runtime.
    while (true) {
        try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_adunitid = _idad;
_ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
_builder = new JavaObject();
_builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",new Object[]{_ctxt.getObject(),_adunitid});
// The listener is a dynamic proxy whose callbacks raise the unifiedadloaded_event, carrying the
// method name and arguments.
_onunifiedadloadedlistener = _builder.CreateEventFromUI(processBA,"com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener".replace("/","."),"UnifiedAdLoaded",Common.Null);
_builder.RunMethod("forNativeAd",new Object[]{_onunifiedadloadedlistener});
_listener = new JavaObject();
// MyAdListener is created by class name with _adname, so its events come out as names like
// advnativ1_receivead.
_listener.InitializeNewInstance(B4AApplication.getPackageName()+".video$MyAdListener",new Object[]{_adname});
_builder.RunMethod("withAdListener",new Object[]{_listener.getObject()});
_adloader = new JavaObject();
_adloader = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _builder.RunMethod("build",(Object[]) Common.Null));
_adrequestbuilder = new JavaObject();
_adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/","."),(Object[]) Common.Null);
_adloader.RunMethod("loadAd",new Object[]{_adrequestbuilder.RunMethod("build",(Object[]) Common.Null)});
// Control returns to the caller here; the sub resumes in state 52 when the proxy raises its event.
Common.WaitFor("unifiedadloaded_event", processBA, this, _builder.getObject());
this.state = 52;
return;
case 52:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
_nativeadview = new JavaObject();
_nativeadview.InitializeNewInstance("com/google/android/gms/ads/nativead/NativeAdView".replace("/","."),new Object[]{_ctxt.getObject()});
_pnativeadview = new PanelWrapper();
// The NativeAdView is a ViewGroup, which lets it be wrapped as a panel and returned to the caller.
_pnativeadview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _nativeadview.getObject());
_nativead = new JavaObject();
break;

case 1:
this.state = 6;
// Without callback arguments there is no ad, so state 5 returns the empty view; otherwise args[0]
// is the loaded NativeAd.
if (_args!= null) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_nativead = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _args[0]);
break;

case 5:
this.state = 6;
// no ad received: hand back the empty view
Common.ReturnFromResumableSub(this,_pnativeadview);
return;

case 6:
this.state = 7;
_content = new PanelWrapper();
_content.Initialize(mostCurrent.activityBA,"");
// The content panel is placed at the origin with size _wid by _heig before the layout is loaded
// into it, so the layout scales to that size.
_pnativeadview.AddView(_content.getObject(),0,0,_wid,_heig);
_content.LoadLayout(_lay,mostCurrent.activityBA);
_padmob2 = new PanelWrapper();
// Views are found by child index: _padmob2 is the first child of the content, and inside it 0 is
// the ad badge, 1 the icon panel, 2 the headline, 3 the body, 4 the action button, 5 the media
// placeholder, 6 the price and 7 the stars. The layout must keep this order or the casts fail.
_padmob2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _content.GetView(0).getObject());
_lblad = new LabelWrapper();
_lblad = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _padmob2.GetView(0).getObject());
_lblad.setVisible(true);
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _padmob2.GetView(2).getObject());
_lbl.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getHeadline",(Object[]) Common.Null)));
_nativeadview.RunMethod("setHeadlineView",new Object[]{_lbl.getObject()});
_lbl2 = new LabelWrapper();
_lbl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _padmob2.GetView(3).getObject());
_lbl2.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getBody",(Object[]) Common.Null)));
_nativeadview.RunMethod("setBodyView",new Object[]{_lbl2.getObject()});
break;

case 7:
// States 9 to 19 form a try region with its catch in state 21, so an error while setting the icon
// or image is only logged and processing goes on at state 22.
this.state = 22;
this.catchState = 21;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 21;
_logo = new JavaObject();
_logo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _nativead.RunMethod("getIcon",(Object[]) Common.Null));
break;

case 10:
this.state = 19;
// The icon is used when present; otherwise the first image, if any, is drawn into the same panel
// and registered as the image view.
if (_logo.IsInitialized()) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 19;
_logoview = new PanelWrapper();
_logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _padmob2.GetView(1).getObject());
_logoview.setBackground((Drawable) _logo.RunMethod("getDrawable",(Object[]) Common.Null));
_nativeadview.RunMethod("setIconView",new Object[]{_logoview.getObject()});
break;

case 14:
this.state = 15;
_images = new List();
_images = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _nativead.RunMethod("getImages",(Object[]) Common.Null));
break;

case 15:
this.state = 18;
if (_images.IsInitialized() && _images.getSize()>0) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
_logoview = new PanelWrapper();
_logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _padmob2.GetView(1).getObject());
_image = new JavaObject();
_image = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _images.Get(0));
_logoview.setBackground((Drawable) _image.RunMethod("getDrawable",(Object[]) Common.Null));
_nativeadview.RunMethod("setImageView",new Object[]{_logoview.getObject()});
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
this.catchState = 0;
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 22:
this.state = 23;
this.catchState = 0;
_mediacontent = new JavaObject();
_mediacontent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _nativead.RunMethod("getMediaContent",(Object[]) Common.Null));
break;

case 23:
this.state = 26;
if (_mediacontent.IsInitialized()) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_vid = new JavaObject();
_vid = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mediacontent.RunMethod("getVideoController",(Object[]) Common.Null));
break;

case 26:
this.state = 51;
// Media-view handling runs only for the layadmob250 layout.
if (_lay.equals("layadmob250")) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
_hasvid = BA.ObjectToBoolean(_vid.RunMethod("hasVideoContent",(Object[]) Common.Null));
break;

case 29:
this.state = 34;
if (funcoes._check_device_developer(mostCurrent.activityBA)) { 
this.state = 31;
}
break;

case 31:
this.state = 34;
Common.LogImpl("","(DEV) hasvid: "+BA.ObjectToString(_hasvid),0);
break;

case 34:
this.state = 35;
_pimg = new PanelWrapper();
_pimg = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _padmob2.GetView(5).getObject());
_mediaview = new JavaObject();
_mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/","."),new Object[]{_ctxt.getObject()});
_esq = 0;
// Centers a 300-dip media view: with a 360 px wide panel at density 1, the left edge is 180 - 150
// = 30.
_esq = (int) ((_padmob2.getWidth()/2.0)-Common.DipToCurrent(150));
_content.AddView((View) _mediaview.getObject(),_esq,_pimg.getTop(),Common.DipToCurrent(300),Common.DipToCurrent(130));
_nativeadview.RunMethod("setMediaView",new Object[]{_mediaview.getObject()});
break;

case 35:
this.state = 42;
if (!funcoes._isnull(mostCurrent.activityBA,_nativead.RunMethod("getPrice",(Object[]) Common.Null))) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_pr = BA.ObjectToString(_nativead.RunMethod("getPrice",(Object[]) Common.Null));
break;

case 38:
this.state = 41;
// The text "null" is rejected too, so a price that converts to that word is not shown.
if (!funcoes._isnull(mostCurrent.activityBA,_pr) && !_pr.toLowerCase().equals("null")) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
_lblprice = new LabelWrapper();
_lblprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _padmob2.GetView(6).getObject());
_lblprice.setText(BA.ObjectToCharSequence(_pr));
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 43;
_sr = 0.0F;
break;

case 43:
this.state = 50;
if (!funcoes._isnull(mostCurrent.activityBA,_nativead.RunMethod("getStarRating",(Object[]) Common.Null))) { 
this.state = 45;
}
break;

case 45:
this.state = 46;
_sr = (float) BA.ObjectToNumber(_nativead.RunMethod("getStarRating",(Object[]) Common.Null));
break;

case 46:
this.state = 49;
// Stars appear only for ratings above 3; the rating is floored, so 4.6 passes 4 to _buildicontext.
if (_sr>3.0F) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
_i = 0;
_i = (int) Common.Floor(_sr);
_lblstars = new LabelWrapper();
_lblstars = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _padmob2.GetView(7).getObject());
_lblstars.setText(BA.ObjectToCharSequence(funcoes._buildicontext(mostCurrent.activityBA,(float) _i,Colors.RGB(255,165,0)).getObject()));
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 51;
break;

case 51:
this.state = -1;
_btaction = new ButtonWrapper();
_btaction = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _padmob2.GetView(4).getObject());
_cd = new ColorDrawable();
// Green background with an 8-dip corner radius for the call-to-action button.
_cd.Initialize(Colors.RGB(0,170,0),Common.DipToCurrent(8));
_btaction.setBackground(_cd.getObject());
_btaction.setTextColor(Colors.White);
_btaction.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_btaction.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getCallToAction",(Object[]) Common.Null)));
_nativeadview.RunMethod("setCallToActionView",new Object[]{_btaction.getObject()});
// The ad is set on the view only after every asset view has been registered.
_nativeadview.RunMethod("setNativeAd",new Object[]{_nativead.getObject()});
Common.ReturnFromResumableSub(this,_pnativeadview);
return;

default:
break;
    }
} 
       catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _mwadi1_adclosed() throws Exception{
Common.LogImpl("","mwadi1_AdClosed",0);
return "";
}
public static String  _mwadi1_adfailedtoload(String _errorcode) throws Exception{
Common.LogImpl("","failed to load mwad1: "+_errorcode,0);
return "";
}
public static String  _mwadi1_adloaded() throws Exception{
if (funcoes._isnetworkconnected(mostCurrent.activityBA)) { 
Common.LogImpl("","mwad1 loaded",0);};
return "";
}
public static String  _mwadi1_receivead() throws Exception{
Common.LogImpl("","mwad1 received",0);
return "";
}
/**
 * Starts loading the small native ad without waiting: it waits for _loadnativead, places the
 * result in _adpanel and then moves _adpanel into _pbanner.
 */
public static void  _loadnativead80a() throws Exception{
ResumableSub_NativeAd80a rsub = new ResumableSub_NativeAd80a(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_NativeAd80a extends BA.ResumableSub {
public ResumableSub_NativeAd80a(video parent) {
this.parent = parent;
}
video parent;
String _ad_id = "";
PanelWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_ad_id = "";
break;

case 1:
this.state = 6;
if (funcoes._check_device_developer(mostCurrent.activityBA)) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_ad_id = "";
break;

case 5:
this.state = 6;
_ad_id = "";
break;

case 6:
this.state = 15;
this.catchState = 14;
this.state = 8;
break;

case 8:
this.state = 9;
this.catchState = 14;
// Requests the layadmob80 layout at 99% of the activity width and 82 dip high; on a 400 px wide
// activity that is 396 px.
Common.WaitFor("complete", processBA, this, _loadnativead("AdvNativ1",_ad_id,"layadmob80",Common.PerXToCurrent(99.0F,mostCurrent.activityBA),Common.DipToCurrent(82)));
this.state = 22;
return;
case 22:
this.state = 9;
_result = (PanelWrapper) result[0];
break;

case 9:
this.state = 12;
if (_result!= null) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
// Old children are removed first so that repeated loads replace the ad instead of stacking views.
mostCurrent._adpanel.RemoveAllViews();
mostCurrent._adpanel.AddView(_result.getObject(),0,Common.DipToCurrent(2),Common.PerXToCurrent(99.0F,mostCurrent.activityBA),Common.DipToCurrent(82));
break;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
this.catchState = 0;
// Ad loading failures are logged, and processing still goes on to show the banner.
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 15:
this.state = 16;
this.catchState = 0;
mostCurrent._pbanner.setVisible(true);
break;

case 16:
this.state = 21;
this.catchState = 20;
this.state = 18;
break;

case 18:
this.state = 21;
this.catchState = 20;
// A view can have only one parent, so _adpanel is detached before being added to _pbanner; adding
// it while attached would throw.
mostCurrent._adpanel.RemoveView();
mostCurrent._pbanner.AddView(mostCurrent._adpanel.getObject(),0,Common.DipToCurrent(1),Common.PerXToCurrent(99.0F,mostCurrent.activityBA),Common.DipToCurrent(82));
break;

case 20:
this.state = 21;
this.catchState = 0;
// A failure while moving the panel shows a toast and is logged instead of stopping the activity.
Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao inicializar an\u00fancio (1)"),false);
Common.LogImpl("",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
break;

case 21:
this.state = -1;
this.catchState = 0;
break;

default:
break;
    }
} 
       catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * On completion, marks playback as completed, puts the buttons in the stopped state, waits 200 ms
 * and then shows a bold toast inviting the user to share.
 */
public static void  _player_complete() throws Exception{
ResumableSub_Player_Complete rsub = new ResumableSub_Player_Complete(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Player_Complete extends BA.ResumableSub {
public ResumableSub_Player_Complete(video parent) {
this.parent = parent;
}
video parent;
CSBuilder _cs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.LogImpl("","Player_Complete",0);
_playcompleted = true;
mostCurrent._btnplay.setEnabled(true);
mostCurrent._btnpause.setEnabled(false);
mostCurrent._btnstop.setEnabled(false);
mostCurrent._btnshare.setEnabled(true);
mostCurrent._lbcompartilhavideo.setTextColor(Colors.RGB(200,0,0));
// Sleep returns control here, and the sub resumes in state 1 after 200 ms.
Common.Sleep(processBA,this,200);
this.state = 1;
return;
case 1:
this.state = -1;
_cs = new CSBuilder();
_cs.Initialize().Bold().Append(BA.ObjectToCharSequence("Compartilhe este v\u00eddeo no Whatsapp, Facebook, Instagram, Twitter...")).PopAll();
Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()),false);
break;

default:
break;
            }
        }
    }
}
public static String  _player_error(String _err) throws Exception{
Common.LogImpl("","Player Error: "+_err,0);
return "";
}
public static String  _player_ready() throws Exception{
Common.LogImpl("","Player_Ready",0);
return "";
}
/**
 * Builds a SEND intent for video, asks the package manager which activities handle it and targets
 * the first component starting with the checked package prefix, keeping a preset component when
 * none matches.
 */
public static String  _sharetofacebook() throws Exception{
IntentWrapper _inten = null;
PackageManagerWrapper _pm = null;
BA.IterableList _al = null;
String _fbpack = "";
String _cn = "";
_inten = new IntentWrapper();
_inten.Initialize("android.intent.action.SEND","");
_inten.SetType("video/*");
_pm = new PackageManagerWrapper();
_al = _pm.QueryIntentActivities(_inten.getObject());
_fbpack = "com.facebook.katana/com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias";
final int groupLen7 = _al.getSize();
for (int index7 = 0; index7 < groupLen7;index7++){
_cn = BA.ObjectToString(_al.Get(index7));
if (_cn.startsWith("com.facebook")) { 
Common.LogImpl("",_cn,0);};
if (_cn.startsWith("com.facebook.katana")) { 
_fbpack = _cn;
break;
 };
 }
_inten.SetComponent(_fbpack);
// The stream extra is a file-provider URI for _arq_mp4; the share buttons appear only after the
// download step has saved that file.
_inten.PutExtra("android.intent.extra.STREAM",starter._fileprovider._getfileuri(_arq_mp4));
// If starting the activity fails, a toast is shown; the analytics event is sent either way.
try {
Common.StartActivity(processBA,_inten.getObject());
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
Common.ToastMessageShow(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel compartilhar diretamente via Facebook!\nTente o bot\u00e3o Compartilhar"),false);
 };
starter._analytics.SendEvent("PostVideo_Facebook",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
return "";
}
public static String  _sharetoinstagram() throws Exception{
IntentWrapper _inten = null;
_inten = new IntentWrapper();
_inten.Initialize("android.intent.action.SEND","");
_inten.SetType("video/*");
// The intent is limited to one package by SetPackage rather than a component, so that package
// picks its own handler.
_inten.PutExtra("android.intent.extra.STREAM",starter._fileprovider._getfileuri(_arq_mp4));
_inten.SetPackage("com.instagram.android");
try {
Common.StartActivity(processBA,_inten.getObject());
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),false);
 };
return "";
}
public static String  _sharegeneric() throws Exception{
IntentWrapper _inten = null;
_inten = new IntentWrapper();
_inten.Initialize("android.intent.action.SEND","");
_inten.SetType("video/*");
_inten.SetComponent("");
_inten.PutExtra("android.intent.extra.STREAM",starter._fileprovider._getfileuri(_arq_mp4));
try {
Common.StartActivity(processBA,_inten.getObject());
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),false);
 };
starter._analytics.SendEvent("PostVideo_Share",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
return "";
}
public static String  _sharetotwitter() throws Exception{
IntentWrapper _inten = null;
PackageManagerWrapper _pm = null;
BA.IterableList _al = null;
String _cn = "";
String _twitterpack = "";
_inten = new IntentWrapper();
_inten.Initialize("android.intent.action.SEND","");
_inten.SetType("video/*");
_inten.PutExtra("android.intent.extra.STREAM",starter._fileprovider._getfileuri(_arq_mp4));
_pm = new PackageManagerWrapper();
_al = _pm.QueryIntentActivities(_inten.getObject());
// When no listed component matches the prefix, an empty component string is set.
_twitterpack = "";
final int groupLen6 = _al.getSize();
for (int index6 = 0; index6 < groupLen6;index6++){
_cn = BA.ObjectToString(_al.Get(index6));
if (_cn.startsWith("com.twitter.android")) { 
_twitterpack = _cn;
break;
 };
 }
_inten.SetComponent(_twitterpack);
try {
Common.StartActivity(processBA,_inten.getObject());
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
Common.ToastMessageShow(BA.ObjectToCharSequence("Compartilhamento direto n\u00e3o dispon\u00edvel!\nContate nosso suporte."),false);
 };
return "";
}
/**
 * Opens the share panel: swaps the share icon for a close icon, hides the five share buttons and
 * reveals them one at a time after timed sleeps.
 */
public static void  _openshareasync() throws Exception{
ResumableSub_AbreCompartilhamento rsub = new ResumableSub_AbreCompartilhamento(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_AbreCompartilhamento extends BA.ResumableSub {
public ResumableSub_AbreCompartilhamento(video parent) {
this.parent = parent;
}
video parent;
BitmapDrawable _bmp = null;
int _tempo = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sharepanelopen = true;
mostCurrent._pnlbotoes2.SetVisibleAnimated(100,true);
_bmp = new BitmapDrawable();
_bmp.Initialize(Common.LoadBitmap(File.getDirAssets(),"close-window-64.png").getObject());
mostCurrent._btnshare.setBackground(_bmp.getObject());
mostCurrent._btnwhats.setVisible(false);
mostCurrent._btninsta.setVisible(false);
mostCurrent._btnface.setVisible(false);
mostCurrent._btntwitter.setVisible(false);
mostCurrent._btnshare2.setVisible(false);
mostCurrent._pnlbotoes2.setLeft(Common.PerXToCurrent(1.0F,mostCurrent.activityBA));
mostCurrent._pnlbotoes2.SetVisibleAnimated(100,true);
mostCurrent._lbcompartilhavideo.setText(BA.ObjectToCharSequence("FECHAR"));
mostCurrent._lbcompartilhavideo.setTextColor(Colors.RGB(100,100,100));
// The step delay is 200 ms, or 50 ms when starter._fl_v is true.
_tempo = 200;
break;

case 1:
this.state = 4;
if (starter._fl_v) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_tempo = 50;
break;

case 4:
this.state = -1;
// With 200 ms steps the buttons appear at about 200, 400, 600, 800 and 1000 ms, with animation
// lengths growing from 150 to 750 ms.
Common.Sleep(processBA,this,_tempo);
this.state = 5;
return;
case 5:
this.state = -1;
mostCurrent._btnwhats.SetVisibleAnimated(150,true);
Common.Sleep(processBA,this,_tempo);
this.state = 6;
return;
case 6:
this.state = -1;
mostCurrent._btninsta.SetVisibleAnimated(300,true);
Common.Sleep(processBA,this,_tempo);
this.state = 7;
return;
case 7:
this.state = -1;
mostCurrent._btnface.SetVisibleAnimated(450,true);
Common.Sleep(processBA,this,_tempo);
this.state = 8;
return;
case 8:
this.state = -1;
mostCurrent._btntwitter.SetVisibleAnimated(600,true);
Common.Sleep(processBA,this,_tempo);
this.state = 9;
return;
case 9:
this.state = -1;
mostCurrent._btnshare2.SetVisibleAnimated(750,true);
break;

default:
break;
            }
        }
    }
}
/**
 * When offline, shows an async message box and waits for it to close, then continues to
 * _exibircompartilhamento whichever button was pressed.
 */
public static void  _sharevideoasync() throws Exception{
ResumableSub_CompartilharVideo rsub = new ResumableSub_CompartilharVideo(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_CompartilharVideo extends BA.ResumableSub {
public ResumableSub_CompartilharVideo(video parent) {
this.parent = parent;
}
video parent;
CSBuilder _cs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
break;

case 1:
this.state = 4;
if (!funcoes._isnetworkconnected(mostCurrent.activityBA)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_cs.Initialize().Append(BA.ObjectToCharSequence("Sem conex\u00e3o com a internet!")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Ative para continuar...")).PopAll();
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence("Sem conex\u00e3o"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = -1;
_exibircompartilhamento();
break;

default:
break;
            }
        }
    }
}
/**
 * Opens the share panel, first downloading the current video when it is not yet ready for sharing.
 */
public static String  _exibircompartilhamento() throws Exception{
_exibircompartilhamentoasync();
return "";
}
public static void  _exibircompartilhamentoasync() throws Exception{
ResumableSub_ExibirCompartilhamento rsub = new ResumableSub_ExibirCompartilhamento(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ExibirCompartilhamento extends BA.ResumableSub {
public ResumableSub_ExibirCompartilhamento(video parent) {
this.parent = parent;
}
video parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 12;
// the video is downloaded only once before it can be shared
if (!_shareready) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
// A progress dialog covers the download, which waits on _downloadandsave and resumes in state 13
// with its boolean result.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Gerando v\u00eddeo para compartilhar..."));
Common.WaitFor("complete", processBA, this, _downloadandsave(_url_mp4,starter._fileprovider._sharedfolder,_arq_mp4));
this.state = 13;
return;
case 13:
this.state = 4;
_success = (Boolean) result[0];
break;

case 4:
this.state = 9;
if (_success) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
// Success marks the video as ready so that later shares skip the download, then opens the panel.
_shareready = true;
Common.ProgressDialogHide();
_openshareasync();
break;

case 8:
this.state = 9;
// A failed download is only logged; the panel stays closed.
Common.LogImpl("","Falha download video: "+_url_mp4,0);
break;

case 9:
this.state = 12;
Common.ProgressDialogHide();
break;

case 11:
this.state = 12;
_openshareasync();
break;

case 12:
this.state = -1;
// A DownVideo analytics event with the video number is sent on every path, including the case
// where the video was already ready.
starter._analytics.SendEvent("DownVideo",Common.createMap(new Object[]{"",starter._videonumber}));
break;

default:
break;
            }
        }
    }
}
/**
 * Sends the downloaded video through a SEND intent aimed at the first component matching the
 * messaging-app prefix, or offers the generic chooser when neither app variant is installed.
 */
public static String  _postwhatsapp() throws Exception{
_postwhatsappasync();
return "";
}
public static void  _postwhatsappasync() throws Exception{
ResumableSub_PostWhatsapp rsub = new ResumableSub_PostWhatsapp(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_PostWhatsapp extends BA.ResumableSub {
public ResumableSub_PostWhatsapp(video parent) {
this.parent = parent;
}
video parent;
PackageManagerWrapper _pm = null;
IntentWrapper _inten = null;
int _result = 0;
String _wpptxt = "";
String _cn = "";
BA.IterableList group15;
int index15;
int groupLen15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_pm = new PackageManagerWrapper();
_inten = new IntentWrapper();
_inten.Initialize("android.intent.action.SEND","");
_inten.SetType("video/*");
break;

case 1:
this.state = 10;
if (!funcoes._iswhatsappinstalled(mostCurrent.activityBA) && !funcoes._iswhatsappbusinessinstalled(mostCurrent.activityBA)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja utilizar outro aplicativo para compartilhamento?"),BA.ObjectToCharSequence("WhatsApp n\u00e3o encontrado!"),"Sim","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 25;
return;
case 25:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 9;
// A positive answer runs the generic share and ends the sub; any other answer ends it without
// sharing.
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_sharegeneric();
return;

case 8:
this.state = 9;
return;

case 9:
this.state = 10;
break;

case 10:
this.state = 11;
_wpptxt = "";
break;

case 11:
this.state = 18;
group15 = _pm.QueryIntentActivities(_inten.getObject());
index15 = 0;
groupLen15 = group15.getSize();
this.state = 26;
break;

case 26:
this.state = 18;
// States 26, 13, 14, 16, 17 and 27 form the loop over the queried components: 26 tests the index,
// 14 checks the prefix, 16 records a match and jumps to 18, and 17 goes through 27 to increment
// the index.
if (index15 < groupLen15) {
this.state = 13;
_cn = BA.ObjectToString(group15.Get(index15));}
break;

case 27:
this.state = 26;
index15++;
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 17;
if (_cn.startsWith("com.whatsapp")) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
Common.LogImpl("",""+_cn,0);
_wpptxt = _cn;
this.state = 18;
break;

case 17:
this.state = 27;
break;

case 18:
this.state = 19;
// If nothing matched, the component string stays empty.
_inten.SetComponent(_wpptxt);
_inten.PutExtra("android.intent.extra.STREAM",starter._fileprovider._getfileuri(_arq_mp4));
break;

case 19:
this.state = 24;
this.catchState = 23;
this.state = 21;
break;

case 21:
this.state = 24;
this.catchState = 23;
Common.StartActivity(processBA,_inten.getObject());
break;

case 23:
this.state = 24;
this.catchState = 0;
// If the activity cannot be started, a toast is shown; the analytics event in state 24 is sent
// either way.
Common.ToastMessageShow(BA.ObjectToCharSequence("Whatsapp n\u00e3o dispon\u00edvel!"),false);
break;

case 24:
this.state = -1;
this.catchState = 0;
starter._analytics.SendEvent("PostVideo_Whatsapp",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Common.Null));
break;

default:
break;
    }
} 
       catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Runs once per process through initializeProcessGlobals, creating the shared player and view
 * wrappers; the download file name comes from main.decodeString.
 */
public static String  _process_globals() throws Exception{
_simpleexoplayerview1 = new SimpleExoPlayerViewWrapper();
_player = new SimpleExoPlayerWrapper();
_arq_mp4 = main.decodeString(new byte[]{}, 496613);
_url_mp4 = "";
return "";
}
/**
 * Empty subs whose names match the events that the resumable subs wait for: complete, jobdone,
 * msgbox_result and unifiedadloaded_event.
 */
public static void  _complete(boolean _success) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _unifiedadloaded_event(String _methodname,Object[] _args) throws Exception{
}
/**
 * Turns ad-loader callbacks into runtime events named after the lower-cased ad name, so
 * "AdvNativ1" loading raises advnativ1_receivead, which _advnativ1_receivead handles; they are
 * raised with the thread-safe raise call.
 */
public static class MyAdListener extends AdListener {
    String eventName;

    public MyAdListener(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    @Override
    public void onAdClosed() {
        processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
    }

    public void onAdFailedToLoad(int errorCode) {
        // The numeric error code is passed on as text, which matches the String parameter of the
        // failedtoreceivead subs.
        processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false,
                new Object[]{String.valueOf(errorCode)});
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
}
