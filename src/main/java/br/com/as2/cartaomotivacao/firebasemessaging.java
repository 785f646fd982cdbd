/*
 * Receives Firebase Cloud Messaging intents and turns data messages that carry a body into system
 * notifications. On each broadcast, onReceive sets up the shared process context once and forwards
 * the intent to _receiver_receive, which hands it to the messaging wrapper. The wrapper raises
 * fm_MessageArrived, whose resumable sub either shows a text notification or first awaits
 * _downloadbitmap and then shows a picture notification. The downloaded image reaches the
 * notification through the static _downloadedbitmap, so the download must finish before the
 * picture notification is built.
 */
package br.com.as2.cartaomotivacao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

public class firebasemessaging extends BroadcastReceiver {

	/**
	 * Runs the message handler as a state machine: resume is re-entered with the awaited event's
	 * arguments in result, and state selects where to continue.
	 */
	public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
		public ResumableSub_fm_MessageArrived(firebasemessaging parent,
				FirebaseNotificationsService.RemoteMessageWrapper _message) {
			this.parent = parent;
			this._message = _message;
		}
		firebasemessaging parent;
		FirebaseNotificationsService.RemoteMessageWrapper _message;
		boolean _success = false;

		@Override
        public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
return;

					case 0:
state = 1;
Common.LogImpl("723527425","Message arrived",0);
Common.LogImpl("723527426","Message data: "+Common.SmartStringFormatter("",_message.GetData().getObject()),0);
 if (true) break;

					case 1:
// State 14 is the default target, so a message without a body jumps straight to the end with no
// notification.
state = 14;
// messages without a body are ignored
if (!mostCurrent._funcoes._isnull(processBA,_message.GetData().Get((Object)("body")))) { 
state = 3;
}if (true) break;

					case 3:
state = 4;
 if (true) break;

					case 4:
state = 13;
// The image value defaults to "" when absent, so a missing key or any value of two or fewer
// characters, such as "ab", takes the text path (state 12).
if (BA.ObjectToString(_message.GetData().GetDefault((Object)("image"),(Object)(""))).length() > 2) { 
state = 6;
} else { 
state = 12;
}if (true) break;

					case 6:
state = 7;
// Starts the download and suspends; the sub resumes at case 15 when the download sub raises
// Complete.
Common.WaitFor("complete", processBA, this, firebasemessaging._downloadbitmap(BA.ObjectToString(_message.GetData().Get((Object)("image")))));
state = 15;
return;
case 15:
state = 7;
_success = (Boolean) result[0];
if (true) break;

					case 7:
state = 10;
// On a failed download the flow goes through states 10, 13 and 14 without showing any
// notification, not even the text one.
if (_success) { 
state = 9;
}if (true) break;

					case 9:
state = 10;
_simple_notificationnb6img(BA.ObjectToString(_message.GetData().Get((Object)("title"))),BA.ObjectToString(_message.GetData().Get((Object)("body"))));
 if (true) break;

					case 10:
state = 13;
 if (true) break;

					case 12:
state = 13;
_simple_notificationnb6txt(BA.ObjectToString(_message.GetData().Get((Object)("title"))),BA.ObjectToString(_message.GetData().Get((Object)("body"))));
 if (true) break;

					case 13:
state = 14;
 if (true) break;

					case 14:
state = -1;
if (true) return ;
if (true) break;
			}
		}
	}
	}
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	private ReceiverHelper _receiver;
	/**
	 * Stays true until the first broadcast has been dispatched, so the messaging wrapper is
	 * initialized exactly once per process.
	 */
	private static boolean firstTime = true;
	public Common __c = null;
	public static FirebaseNotificationsService.FirebaseMessageWrapper _firebasemessage = null;
	/**
	 * Latest receiver instance; the static methods reach the sibling module fields through it.
	 */
	static firebasemessaging mostCurrent;
	/**
	 * Filled by a successful download and read by _simple_notificationnb6img.
	 */
	public static B4XViewWrapper.B4XBitmapWrapper _downloadedbitmap = null;
	public ReceiverHelper _rh = null;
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
	public msgerro _msgerro = null;
	public receiverjobs _receiverjobs = null;
	public video _video = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;
	public static BA processBA;

    @Override
    public void onReceive(Context context, Intent intent) {
        
        mostCurrent = this;
        // The BA is created only on the first broadcast of the process and reused afterwards.
        if (processBA == null) {
            processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "br.com.as2.cartaomotivacao.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Global initialization is invoked by reflection; any failure aborts the receive
                // as a RuntimeException.
                Class pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                pc.getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(getClass());
        }
        _receiver = new ReceiverHelper(firebasemessaging.this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.cartaomotivacao.firebasemessaging", processBA, _receiver, Common.Density);}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        // firstTime is passed before being cleared, so only the first event sees true.
        processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
        firstTime = false;
    
    }
    
public static Common.ResumableSubWrapper  _downloadbitmap(String _link) throws Exception{
// resume runs synchronously until the first WaitFor; the returned wrapper lets the caller wait for
// Complete.
ResumableSub_DownloadBitmap rsub = new ResumableSub_DownloadBitmap(null,_link);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_DownloadBitmap extends BA.ResumableSub {
public ResumableSub_DownloadBitmap(firebasemessaging parent,String _link) {
this.parent = parent;
this._link = _link;
}
firebasemessaging parent;
String _link;
boolean _ret = false;
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

            case 0:
this.state = 1;
_ret = false;
_job = new httpjob();
// The job raises JobDone back to this module, which the WaitFor on the next lines catches.
_job._initialize(processBA,"",firebasemessaging.getObject());
_job._download(_link);
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 5;
return;
case 5:
this.state = 1;
_job = (httpjob) result[0];
if (true) break;

case 1:
this.state = 4;
// When the HTTP job fails, _ret stays false and _downloadedbitmap keeps its previous value.
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_downloadedbitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _job._getbitmap().getObject());
_ret = Common.True;
 if (true) break;

// Every path ends here, so the job is released whether or not the download succeeded, and _ret is
// delivered as the Complete argument.
case 4:
this.state = -1;
_job._release();
Common.ReturnFromResumableSub(this, _ret);
return;

            }
        }
    }
}
/**
 * Entry point for the fm_MessageArrived event; it returns as soon as the sub first suspends or
 * finishes.
 */
public static void  _fm_messagearrived(FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
ResumableSub_fm_MessageArrived rsub = new ResumableSub_fm_MessageArrived(null,_message);
rsub.resume(processBA, null);
}
/**
 * Gives both statics empty wrappers so they are non-null before any message arrives.
 */
public static String  _process_globals() throws Exception{
_firebasemessage = new FirebaseNotificationsService.FirebaseMessageWrapper();
_downloadedbitmap = new B4XViewWrapper.B4XBitmapWrapper();
return "";
}
public static String  _receiver_receive(boolean _firsttime,IntentWrapper _intent) throws Exception{
if (_firsttime) { 
// The "fm" prefix is the one used by the fm_MessageArrived handler; initializing only on the first
// receive avoids re-creating the wrapper on later broadcasts.
_firebasemessage.Initialize(processBA,"fm");}
_firebasemessage.HandleIntent((android.content.Intent)(_intent.getObject()));
return "";
}
public static String  _simple_notification(String _title,String _body) throws Exception{
CanvasWrapper.BitmapWrapper _bm = null;
nb6 _nb = null;
_bm = new CanvasWrapper.BitmapWrapper();
// Small icon is loaded from assets and fitted into a 24dip square.
_bm = Common.LoadBitmapResize(Common.File.getDirAssets(),"smiley1.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
_nb = new nb6();
_nb._initialize(processBA,"default",Common.Application.getLabelName(),"DEFAULT").SetAutoCancel(Common.True).SetSmallIcon(_bm);
// Uses tag "tag_fm" and id 4, unlike the two push builders, which both use tag "fbPush" and id 1.
_nb.Build(_title,_body,"tag_fm",mostCurrent._main.getObject()).Notify((int) (4));
return "";
}
public static String  _simple_notificationnb6img(String _title,String _body) throws Exception{
CanvasWrapper.BitmapWrapper _bbm = null;
nb6 _nb6 = null;
CSBuilder _csb = null;
CSBuilder _csb2 = null;
_bbm = new CanvasWrapper.BitmapWrapper();
_bbm = Common.LoadBitmapResize(Common.File.getDirAssets(),"smiley1.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
_csb = new CSBuilder();
_csb.Initialize().Append(BA.ObjectToCharSequence(_title)).PopAll();
_csb2 = new CSBuilder();
// Body styled in red for the expanded picture view.
_csb2.Initialize().Color(Colors.Red).Append(BA.ObjectToCharSequence(_body)).PopAll();
_nb6 = new nb6();
_nb6._initialize(processBA,"default",Common.Application.getLabelName(),"DEFAULT").SetAutoCancel(Common.True).SetSmallIcon(_bbm);
// Priority 1 is passed to nb6 with a small-sized small icon; the same pair is used by the text
// variant.
_nb6.SetSmallIconSize("SMALL").SetPriority((int) (1));
// large picture scaled to 256dip, original bitmap kept as the expanded image
_nb6.setBigPictureStyle((CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) _downloadedbitmap.Resize(Common.DipToCurrent((int) (256)),Common.DipToCurrent((int) (256)),Common.True).getObject()),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) _downloadedbitmap.getObject()),_csb.getObject(),_csb2.getObject());
// The body argument of Build is empty; the body text appears only through the red styled summary
// set above.
_nb6.Build(_title,"","fbPush",mostCurrent._main.getObject()).Notify((int) (1));
return "";
}
public static String  _simple_notificationnb6txt(String _title,String _body) throws Exception{
CanvasWrapper.BitmapWrapper _bm = null;
nb6 _nb6 = null;
_bm = new CanvasWrapper.BitmapWrapper();
_bm = Common.LoadBitmapResize(Common.File.getDirAssets(),"smiley1.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
_nb6 = new nb6();
_nb6._initialize(processBA,"default",Common.Application.getLabelName(),"DEFAULT").SetAutoCancel(Common.True).SetSmallIcon(_bm);
// Accent colour RGB(50, 85, 200) applies only to text notifications.
_nb6.SetColor(Colors.RGB((int) (50),(int) (85),(int) (200)));
_nb6.SetSmallIconSize("SMALL").SetPriority((int) (1));
// Puts the full body in the expanded text while the collapsed content stays empty.
_nb6.SetText(_title,"",_body);
_nb6.Build(_title,"","fbPush",mostCurrent._main.getObject()).Notify((int) (1));
return "";
}
/**
 * Both subscriptions need an initialized wrapper, so calling this before the first broadcast
 * subscribes to nothing.
 */
public static String  _subscribetotopics() throws Exception{
if (_firebasemessage.IsInitialized()) { 
_firebasemessage.SubscribeToTopic("general");
 };
// Devices that pass the developer check also receive the "testes" topic in addition to "general".
if (mostCurrent._funcoes._check_device_developer(processBA) && _firebasemessage.IsInitialized()) { 
_firebasemessage.SubscribeToTopic("testes");
 };
return "";
}

/**
 * Named after the events awaited above; the awaiting subs read the arguments from result[0]
 * instead.
 */
public static void _complete(boolean _success) throws Exception{
}
public static void _jobdone(httpjob _job) throws Exception{
}
}
