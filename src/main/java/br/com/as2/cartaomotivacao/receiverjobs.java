/*
 * A broadcast receiver that sets up a shared BA process context on its first delivery and then
 * passes each received intent on as a receiver_receive event with a first-time flag. A static
 * _loadaudio starts a resumable state machine. It posts a request built from the starter module's
 * base URL and waits for jobdone. It then parses the reply as a JSON array and writes a "resumo"
 * value into the given label.
 */
package br.com.as2.cartaomotivacao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class receiverjobs extends  BroadcastReceiver{
	public static BA processBA;
	/**
	 * Static, so it stays false for every later delivery within the same process.
	 */
	private static boolean firstTime = true;
	private ReceiverHelper _receiver;
	static receiverjobs mostCurrent;
    public static Class<?> getObject() {
		return receiverjobs.class;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
		// processBA is static, so this setup runs only on the first delivery in the process, and
		// later receiver instances reuse it.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER,
			    "br.com.as2.cartaomotivacao.receiverjobs");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);		
			}
            try {
                // Looks up the main module by package name and calls its initializeProcessGlobals
                // through reflection; any failure is rethrown unchecked, which aborts this
                // receive.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
		}
        _receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA)) 
			processBA.raiseEvent2(null, true, "CREATE", true, "br.com.as2.cartaomotivacao.receiverjobs", processBA, _receiver, Common.Density);
        processBA.setActivityPaused(false);
		BA.LogInfo("*** Receiver (receiverjobs) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        // firstTime is passed before it is cleared, so only the first delivery sees true.
        processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
		firstTime = false;
	}
public Common __c = null;
public ReceiverHelper _receiverhelper = null;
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
public video _video = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public static void  _loadaudio(LabelWrapper _lb,int _idmsg) throws Exception{
// Parent is null, and the sub runs synchronously only up to its first WaitFor, so the caller
// returns before the label is updated.
ResumableSub_LoadAudio rsub = new ResumableSub_LoadAudio(null,_lb,_idmsg);
rsub.resume(processBA, null);
    }
public static class ResumableSub_LoadAudio extends BA.ResumableSub {
public ResumableSub_LoadAudio(br.com.as2.cartaomotivacao.receiverjobs parent,LabelWrapper _lb,int _idmsg) {
this.parent = parent;
this._lb = _lb;
this._idmsg = _idmsg;
}
br.com.as2.cartaomotivacao.receiverjobs parent;
LabelWrapper _lb;
int _idmsg;
String _urlphp2 = "";
String _tk2 = "";
String _msg = "";
httpjob _j = null;
JSONParser _parser = null;
List _root = null;
Map _colroot = null;
/**
 * The loop fields live on the object rather than as locals because the loop's progress must
 * survive across separate resume calls.
 */
BA.IterableList group8;
int index8;
int groupLen8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
//try
this.state = 14;
// From here on, any exception jumps to state 13, which logs it, releases the job and ends the sub
// without updating the label.
this.catchState = 13;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 13;
_urlphp2 = "";
_urlphp2 = receiverjobs.mostCurrent._starter._baseurl+"testesphp/audiomsg.php";
_tk2 = "YOUR_API_TOKEN";
_msg = "";
_j = new httpjob();
_j._initialize(processBA,"",receiverjobs.getObject());
_j._putstring(_urlphp2,new String[]{"token",_tk2,"do","selectmsg","id",BA.NumberToString(_idmsg),"tipo","motiva"});
// Suspends until jobdone fires for this job.
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
// resumes in state 15 once the job has finished
this.state = 15;
return;

case 4:
//if
this.state = 11;
// On a failed job this goes straight to state 11 with _msg still empty, so the label is set to an
// empty string.
if (_j._success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_parser = new JSONParser();
_parser.Initialize(_j._getstring());
_root = new List();
// The reply must be a top-level JSON array; anything else throws and lands in state 13.
_root = _parser.NextArray();
break;

case 7:
//for
this.state = 10;
_colroot = new Map();
group8 = _root;
index8 = 0;
groupLen8 = group8.getSize();
this.state = 16;
break;

case 9:
this.state = 17;
// Each row overwrites _msg, so with three rows the label ends up showing the third row's "resumo",
// and with an empty array it stays empty.
_msg = BA.ObjectToString(_colroot.Get((Object)("resumo")));
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
// The job is released on both the success path and the failure path before the label changes.
_j._release();
_lb.setText(BA.ObjectToCharSequence(_msg));
break;

case 13:
this.state = 14;
this.catchState = 0;
Common.LogImpl("724313881",BA.ObjectToString(Common.LastException(processBA)),0);
_j._release();
break;

case 14:
this.state = -1;
this.catchState = 0;
break;

case 15:
this.state = 4;
// The finished job arrives as the first element of result.
_j = (httpjob) result[0];
break;

case 16:
this.state = 10;
// When index8 reaches groupLen8 the loop exits through state 10 to state 11.
if (index8 < groupLen8) {
this.state = 9;
_colroot = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group8.Get(index8))));}
break;

case 17:
this.state = 16;
index8++;
break;
}
        } catch (Exception e) {
        // catchState 0 means no try block is active, so the exception propagates; otherwise
        // execution jumps to the catch state and the error is recorded for LastException.
        if (catchState == 0) 
            throw e;
        else {
            state = catchState;
            processBA.setLastException(e);
        }
        }
    }
}
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _receiver_receive(boolean _firsttime,IntentWrapper _intent) throws Exception{
return "";
}
/**
 * Left empty; _loadaudio receives its jobdone result through WaitFor.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
}
