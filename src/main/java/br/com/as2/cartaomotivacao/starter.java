/*
 * The starter service sets up the app process and holds its shared state. On its first creation it
 * builds the shared BA context, runs the main module's process-global initializer by reflection,
 * and raises service_create, which sets up billing, analytics, log capture, the file provider and
 * the key-value store. Start requests, whether forwarded by the nested receiver or sent by the
 * system, go through StarterHelper, so handleStart runs either at once or after layouts are ready.
 * Billing work runs as resumable state machines: RestorePurchases connects and queries in-app
 * purchases, and HandleAdsPurchase verifies and acknowledges a matching purchase, sets the unlock
 * flags and calls ConfirmaCompra on main.
 */
package br.com.as2.cartaomotivacao;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class starter extends  android.app.Service{
	/**
	 * Forwards any broadcast to the starter service. A non-null incoming intent is attached under
	 * the "b4a_internal_intent" extra so the service can recover it; a null intent starts the
	 * service with no extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                    (context, in, true, BA.class);
		}

	}
    /**
     * Set to the live instance in onCreate. The static subs below reach other modules (_funcoes,
     * _main, _msgerro, _firebasemessaging) through it, so they need onCreate to have run first.
     */
    static starter mostCurrent;
	/**
	 * Static, so it outlives a single service instance; the null check in onCreate relies on this
	 * to run process setup only once per process.
	 */
	public static BA processBA;
	private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the BA, runs the reflective initializer and
        // loads the sub table; later recreations reuse processBA and skip all of this.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "br.com.as2.cartaomotivacao", "br.com.as2.cartaomotivacao.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
			    processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Looks up the class "<package>.main" and invokes its static no-argument
                // initializeProcessGlobals. A missing class or method, or an exception thrown
                // inside it, is rethrown as RuntimeException, which aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, the name-to-method table that handleStart reads to find
            // "service_start".
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
		// A new ServiceHelper is created for every instance, unlike processBA, and is handed to
		// handleStartIntent when a start intent is wrapped.
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.cartaomotivacao.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // If StarterHelper reports there are no layouts to wait for, the service stops itself. The
        // create event and the oncreate hook have already run by then.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is forwarded with flags and startId both zero.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // StarterHelper receives a runnable that calls handleStart. When it returns false, the
        // start is deferred: the queued runnable later raises service_create, then handleStart,
        // and finally removes itself from the wait list.
        if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY: after the system kills the service, it does not restart it on its own.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Looks up the sub by its lowercase event name. If none is registered, nothing is raised.
    	// If the sub takes parameters, the intent is wrapped first; _service_start below takes an
    	// IntentWrapper, so the first branch applies.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onTimeout(int w) {
		BA.LogInfo("** Service (starter) Timeout **");
		// The timeout argument is passed to service_timeout inside a Map under the key "StartId".
		Map params = new Map();
		params.Initialize();
		params.Put ("StartId", w);
		processBA.raiseEvent(null, "service_timeout", params);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; service_destroy is not raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}
 
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Receives logcat text from _logcat_logcatdata and the stack trace from _application_error, which
 * then opens the error activity.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logbuffer = null;
public static anywheresoftware.b4a.phone.Phone.LogCat _logcat = null;
public b4a.example.dateutils _dateutils = null;
public static String _tokenkey = "";
public static String _fallbackbaseurl = "";
public static String _fallbackurl = "";
public static String _apiurl = "";
public static String _appurl = "";
public static int _retrycount = 0;
/**
 * Set together with _adsunlocked (to True and 1) only in HandleAdsPurchase, after a purchase of
 * _sku_id1 passes verification.
 */
public static boolean _fl_v = false;
public static int _adsunlocked = 0;
public static keyvaluestore _keyvaluestore = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public static callsubutils _callsubutils = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static int _audioid = 0;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static String _safedir = "";
public static fileprovider _fileprovider = null;
public static String _cacheurl = "";
public static String _baseurl = "";
public static String _videospath = "";
public static String _mediaurl = "";
public static String _mirrorurl = "";
public static int _exitcode = 0;
public static anywheresoftware.b4a.objects.BillingClientWrapper _billing = null;
/**
 * Product id compared with each purchase's SKU in RestorePurchases, ConsumeAdsProduct and
 * billing_PurchasesUpdated; purchases of any other SKU are never unlocked or consumed.
 */
public static String _sku_id1 = "";
/**
 * Passed to VerifyPurchase in HandleAdsPurchase; a purchase that fails this check never sets the
 * unlock flags.
 */
public static String _billing_key = "";
/**
 * Also used as a file name in the internal directory; that file is deleted when a purchase is not
 * in the purchased state or when a consume succeeds.
 */
public static String _deviceid = "";
public static int _exibe_ad = 0;
public static int _statusbar_color = 0;
public static String _cardimage = "";
public static String _cardtype = "";
public static String _cardtext = "";
public static String _cardauthor = "";
public static int _cardnumber = 0;
public static String _videonumber = "";
public main _main = null;
public historico _historico = null;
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

/**
 * Resets every static field to its default and constructs the wrapper objects without initializing
 * them; _service_create initializes them, so they must not be used before that event.
 */
public static String  _process_globals() throws Exception{
_logbuffer = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_tokenkey = main.decodeString(new byte[]{}, 484976);
_fallbackbaseurl = "";
_fallbackurl = "";
_apiurl = "";
_appurl = "";
_retrycount = 0;
_fl_v = false;
_adsunlocked = 0;
_keyvaluestore = new keyvaluestore();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_callsubutils = new callsubutils();
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_audioid = 0;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_safedir = "";
_fileprovider = new fileprovider();
_cacheurl = "";
_baseurl = "";
_videospath = "";
_mediaurl = "";
_mirrorurl = "";
_exitcode = 0;
_billing = new anywheresoftware.b4a.objects.BillingClientWrapper();
_sku_id1 = main.decodeString(new byte[]{}, 188291);
_billing_key = main.decodeString(new byte[]{}, 454621);
_deviceid = "";
_exibe_ad = 0;
return "";
}
/**
 * Billing is initialized before _restorepurchases because that sub starts by calling
 * ConnectIfNeeded. RestorePurchases returns at its first WaitFor, so the lines after it, including
 * the _deviceid assignment, run before any purchase handling reads _deviceid.
 */
public static String  _service_create() throws Exception{
_baseurl = "https://www.base-host.example/";
_videospath = "videos/motiva/";
_mediaurl = "https://www.media-host.example/";
_mirrorurl = "https://www.media-host.example/";
_callsubutils._initialize(processBA);
_analytics.Initialize();
_billing.Initialize(processBA,"billing");
_restorepurchases();
_deviceid = mostCurrent._funcoes._get_device_id(processBA);
// The device id is logged only when the developer-device check returns True.
if (mostCurrent._funcoes._check_device_developer(processBA)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("","" +_deviceid,0);
 };
// Rnd's upper bound is exclusive, so _audioid lies in 1 to 104.
_audioid = anywheresoftware.b4a.keywords.Common.Rnd(1,105);
_safedir = _rp.GetSafeDirDefaultExternal("");
_fileprovider._initialize(processBA);
_logbuffer.Initialize();
// Captured logcat output arrives through the "logcat" event, handled by _logcat_logcatdata.
_logcat.LogCatStart(processBA,new String[]{"","","",""},"logcat");
_xui.SetDataFolder("");
// The store is opened in XUI's default folder, which is why SetDataFolder is called first.
_keyvaluestore._initialize(processBA,_xui.getDefaultFolder(),"");
// CallSubDelayed queues SubscribeToTopics on the messaging service, so it runs after the current
// event returns, not inline.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Logs the current time and device info, then waits so that late log output reaches the buffer. It
 * stops capture, appends the stack trace and opens the msgerro activity, which can show the
 * collected text.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Current time: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("time",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),0);
mostCurrent._funcoes._getdeviceinfo(processBA);
// Give the log reader a moment to collect the latest output
new anywheresoftware.b4j.object.JavaObject().InitializeStatic("java.lang.Thread").RunMethod("sleep", new Object[]{500L});
_logcat.LogCatStop();
_logbuffer.Append(_stacktrace);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._msgerro.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
}
public static void  _resetads() throws Exception{
// The sub is static, so the parent is null; resume with a null result enters state 0.
ResumableSub_ResetAds rsub = new ResumableSub_ResetAds(null);
rsub.resume(processBA, null);
}
/**
 * Steps through its work as a state machine. state picks the next step, and "if (true) break"
 * loops back to the switch. WaitFor registers the instance for an event; the code then sets the
 * resume state and returns. When the event fires, resume is called with the event arguments in
 * result, for example 9 after billing_connected.
 */
public static class ResumableSub_ResetAds extends BA.ResumableSub {
public ResumableSub_ResetAds(starter parent) {
this.parent = parent;
}
starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (Object)(_billing.ConnectIfNeeded(processBA)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 8;
// A failed connection moves straight to state 8 and then to -1, ending without querying purchases.
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, (Object)(_billing.QueryPurchases(processBA,"inapp")));
this.state = 10;
return;
case 10:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 4:
this.state = 7;
// Only a successful query reaches state 6; on failure the received purchases list is ignored.
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// ConsumeAdsProduct is started without waiting; this sub ends as soon as it is launched.
_consumeadsproduct(_purchases);
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static void  _restorepurchases() throws Exception{
// Started from _service_create; it first suspends on the billing connection.
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(starter parent) {
this.parent = parent;
}
starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int groupLen7,index7;
anywheresoftware.b4a.BA.IterableList group7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("","RestorePurchases",0);
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (Object)(_billing.ConnectIfNeeded(processBA)));
this.state = 19;
return;
case 19:
this.state = 1;
// The connection result lands in _result, and state 1 branches on it.
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 18;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, (Object)(_billing.QueryPurchases(processBA,"inapp")));
this.state = 20;
return;
case 20:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
// _result now holds the query result, replacing the connection result, and state 4 tests it.
anywheresoftware.b4a.keywords.Common.LogImpl("","P.Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
this.state = 17;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
// Loop over purchases. The size is read once. State 21 is the test, 9 to 15 the body, and 22 the
// increment. With two purchases: 21, 9, 10, (12), 15, 22, 21, 9, ..., 22, then 21 fails because 2
// is not less than 2, and the run goes 16, 17, 18, -1.
group7 = _purchases;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 21;
if (true) break;

case 21:
this.state = 16;
if (index7 < groupLen7) {
this.state = 9;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group7.Get(index7)));}
if (true) break;

case 22:
this.state = 21;
index7++;
if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("","OriginalJson: "+_p.getOriginalJson(),0);
if (true) break;

case 10:
this.state = 15;
// Every purchase's JSON is logged, but only those whose SKU equals _sku_id1 are handled.
if ((_p.getSku()).equals(_sku_id1)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
// _handleadspurchase is not awaited, so several matching purchases each start their own handler.
_handleadspurchase(_p);
 if (true) break;

case 15:
this.state = 22;
 if (true) break;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static void  _handleadspurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) throws Exception{
ResumableSub_HandleAdsPurchase rsub = new ResumableSub_HandleAdsPurchase(null,_p);
rsub.resume(processBA, null);
}
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
/**
 * Holds the purchase being handled; each call gets its own instance and state.
 */
public ResumableSub_HandleAdsPurchase(starter parent,anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
starter parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("","HandleAdsPurchase",0);
anywheresoftware.b4a.keywords.Common.LogImpl("","PurchaseState: "+BA.NumberToString(_p.getPurchaseState()),0);
// Logs the numeric constants 1, 2 and 0 that the state checks below compare against.
anywheresoftware.b4a.keywords.Common.LogImpl("","STATE_PURCHASED: "+BA.NumberToString(1),0);
anywheresoftware.b4a.keywords.Common.LogImpl("","STATE_PENDING: "+BA.NumberToString(2),0);
anywheresoftware.b4a.keywords.Common.LogImpl("","STATE_UNSPECIFIED: "+BA.NumberToString(0),0);
if (true) break;

case 1:
this.state = 6;
if (_p.getPurchaseState()==1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("","STATE_PURCHASED ",0);
 if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 12;
if (_p.getPurchaseState()==2) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("","STATE_PENDING",0);
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 18;
if (_p.getPurchaseState()==0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("","STATE_UNSPECIFIED",0);
 if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("","OrderId: "+_p.getOrderId(),0);
if (true) break;

case 19:
this.state = 26;
// Any state other than 1, that is pending (2) or unspecified (0), deletes the _deviceid file if
// present and then returns without unlocking. The state is set to 26 before the return, but
// nothing resumes this instance.
if (_p.getPurchaseState()!=1) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("","<> p.STATE_PURCHASED",0);
if (true) break;

case 22:
this.state = 25;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_deviceid)) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_deviceid);
 if (true) break;

case 25:
this.state = 26;
return;

case 26:
this.state = 29;
// A signature check against _billing_key; on failure the sub logs and ends, so the flags stay
// unchanged.
if (!_billing.VerifyPurchase(_p,_billing_key)) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.LogImpl("","Invalid purchase",0);
return;

case 29:
this.state = 32;
// Purchases that are already acknowledged skip the wait and go straight to state 32.
if (!_p.getIsAcknowledged()) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", processBA, this, (Object)(_billing.AcknowledgePurchase(processBA,_p.getPurchaseToken(),"")));
this.state = 33;
return;
case 33:
this.state = 32;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
// The acknowledgement result is only logged; state 32 is reached whether or not it succeeded.
anywheresoftware.b4a.keywords.Common.LogImpl("","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 32:
this.state = -1;
_fl_v = anywheresoftware.b4a.keywords.Common.True;
_adsunlocked = (int) (1);
// CallSubNew calls ConfirmaCompra on main directly rather than queuing it.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"ConfirmaCompra");
 if (true) break;

            }
        }
    }
}
/**
 * Left empty: this event, and billing_connected and billing_consumecompleted below, are the event
 * names the WaitFor calls above wait on.
 */
public static void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_consumecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _consumeadsproduct(anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
ResumableSub_ConsumeAdsProduct rsub = new ResumableSub_ConsumeAdsProduct(null,_purchases);
rsub.resume(processBA, null);
}
public static class ResumableSub_ConsumeAdsProduct extends BA.ResumableSub {
/**
 * Holds the purchases list passed from ResetAds and walks it with the same loop states as
 * RestorePurchases (17 test, 18 increment).
 */
public ResumableSub_ConsumeAdsProduct(starter parent,anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
starter parent;
anywheresoftware.b4a.objects.collections.List _purchases;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
int groupLen1,index1;
anywheresoftware.b4a.BA.IterableList group1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 16;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
group1 = _purchases;
index1 = 0;
groupLen1 = group1.getSize();
this.state = 17;
if (true) break;

case 17:
this.state = 16;
if (index1 < groupLen1) {
this.state = 3;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group1.Get(index1)));}
if (true) break;

case 18:
this.state = 17;
index1++;
if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 15;
// For each matching purchase it waits for Consume to finish before moving to the next one, so the
// consumes run one at a time.
if ((_p.getSku()).equals(_sku_id1)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_consumecompleted", processBA, this, (Object)(_billing.Consume(processBA,_p.getPurchaseToken(),"")));
this.state = 19;
return;
case 19:
this.state = 7;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 7:
this.state = 14;
// Only a successful consume deletes the _deviceid file; a failure just goes on to the next
// purchase.
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_deviceid)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_deviceid);
 if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 16:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("","billing_PurchasesUpdated",0);
// A failed update is ignored, with no log beyond the entry line.
if (_result.getIsSuccess()) { 
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
{
final int step3 = 1;
// With an empty list, limit3 is -1 and the loop body never runs.
final int limit3 = (int) (_purchases.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(_purchases.Get(_i)));
// A matching SKU starts HandleAdsPurchase without waiting; any other SKU is only logged.
if ((_p.getSku()).equals(_sku_id1)) { 
_handleadspurchase(_p);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("","Unexpected product...",0);
 };
 }
};
 };
return "";
}
/**
 * Left empty; RestorePurchases and ResetAds wait on this event name to get the query result and
 * list.
 */
public static void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
public static String  _logcat_logcatdata(byte[] _data,int _length) throws Exception{
// The first _length bytes are decoded as UTF-8 and appended to the buffer.
_logbuffer.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_length,"utf8"));
// Keep the buffer bounded: once past 5000 chars, trim it to the last 4000
if (_logbuffer.getLength()>5000) { 
// For example, a length of 5300 removes the first 1300 characters and keeps the newest 4000.
_logbuffer.Remove((int) (0),(int) (_logbuffer.getLength()-4000));
 };
return "";
}
}
