/*
 * Main page of a B4XPages app: on creation it fixes the date and time formats, registers the
 * Page_Main and Page_Abertura pages, buckets the current hour, starts the ad consent flow and
 * shows a timed splash animation before switching to Page_Main. Each ResumableSub class is a state
 * machine whose resume runs cases until a WaitFor or Sleep stores the next state and returns, so
 * later calls continue from there. _initialize must run before B4XPage_Created, since it builds ba
 * and initializes the ads helper that the consent flow reads. _class_globals creates the view and
 * helper objects that later code fills.
 */
package br.com.as2.cartaomotivacao;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.animationplus.AnimationSet;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is filled by the first instance through loadHtSubs and then shared by every
     * later instance of the class.
     */
    private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _rootview = null;
	public B4XViewWrapper.XUI _xui = null;
	public pagemain _mainpage = null;
	public pageabertura _aberturapage = null;
	public StringUtils _stringutils = null;
	public AnimationPlusWrapper _animationplus = null;
	public AnimationSet _animationset = null;
	public ImageViewWrapper _ivsol = null;
	public ImageViewWrapper _ivlogo = null;
	public PanelWrapper _psplash = null;
	public adshelper _adshelper = null;
	/**
	 * Hour bucket set by _updatetimeofday: 0 for hours 0 to 11, 1 for 12 to 17 and 2 for 18 to 23;
	 * the splash reads it to pick night or day images.
	 */
	public int _timeofday = 0;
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

	/**
	 * The BA is built only once per instance, and the method table is loaded only when the shared
	 * static is still null.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		   if (ba == null) {
			   ba = new BA(_ba, this, htSubs, "br.com.as2.cartaomotivacao.b4xmainpage");
			   if (htSubs == null) {
				   ba.loadHtSubs(this.getClass());
				   htSubs = ba.htSubs;
			   }
		   }
		   // In shell mode _class_globals is invoked through reflection and the method returns
		   // early, so the class_globals event is raised only in the other case.
		   if (BA.isShellModeRuntimeCheck(ba)) {
			   this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
			   return;
		   }
		   ba.raiseEvent2(null, true, "class_globals", false);
	}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before dispatch so the called sub can read it; only B4XPAGE_CREATED
		// is routed here, and any other name yields SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}
public String  _b4xpage_appear() throws Exception{
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// resume is called at once; the wrapper returned to the caller carries the result that state 0
// hands back.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// always allow the page to close
Common.ReturnFromResumableSub(this, true);
return;
}
}

		
	} 
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_rootview = _root1;
DateTime.setDateFormat("dd/MM/yyyy");
DateTime.setTimeFormat("HH:mm");
Common.LogImpl("71114117","Date/time: "+Common.SmartStringFormatter("date", DateTime.getNow())+" "+Common.SmartStringFormatter("time", DateTime.getNow()),0);
_mainpage._initialize(ba);
b4xpages._addpage(ba,"Page_Main",_mainpage);
_aberturapage._initialize(ba);
b4xpages._addpage(ba,"Page_Abertura",_aberturapage);
// This must run before _showsplashscreen, which branches on the _timeofday value it sets.
_updatetimeofday();
_checkconsentandaddads();
// Sets a teal color and applies it now; the splash later writes night or day colors into the same
// field without applying them.
starter._statusbar_color = Colors.RGB(130,190,190);
funcoes._setstatusbarcolor(ba,starter._statusbar_color);
_showsplashscreen();
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
/**
 * Fire and forget: the resumable sub is started and nothing is returned for callers to wait on.
 */
public void  _checkconsentandaddads() throws Exception{
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(this);
rsub.resume(ba, null);
}
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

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
// enter the try block; errors go to state 12
this.state = 13;
// While catchState is 12, an exception thrown in any state jumps to the catch case 12; a
// catchState of 0 makes the outer catch rethrow.
this.catchState = 12;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 12;
_m = new AdViewWrapper.MobileAdsWrapper();
Common.WaitFor("mobileads_ready", ba, this, _m.Initialize(ba));
// On resume after mobileads_ready, state 14 only forwards to state 4.
this.state = 14;
return;

case 4:
this.state = 7;
// Consent is requested only while the status is still UNKNOWN; otherwise the flow skips directly
// to the privacy-options check.
if (parent._adshelper.getConsentStatus().equals("UNKNOWN")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, parent._adshelper.requestConsent(false));
this.state = 15;
return;

case 7:
this.state = 10;
// The form is shown only when both conditions hold; for example, REQUIRED with no privacy options
// needed goes straight to logging in state 10.
if (parent._adshelper.getConsentStatus().equals("REQUIRED") && parent._adshelper.privacyOptionsRequired()) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.WaitFor("complete", ba, this, parent._adshelper.showPrivacyOptionsForm());
this.state = 16;
return;

case 10:
this.state = 13;
Common.LogImpl("71179659","ConsentStatus: "+parent._adshelper.getConsentStatus(),Colors.Yellow);
break;

case 12:
// catch block
this.state = 13;
this.catchState = 0;
// Errors are logged and the flow ends at state 13 instead of rethrowing, so a consent or ads
// failure does not stop page creation.
Common.LogImpl("71179661",BA.ObjectToString(Common.LastException(ba)),0);
break;

case 13:
this.state = -1;
this.catchState = 0;
break;

case 14:
this.state = 4;
break;

case 15:
this.state = 7;
// The result of the wait is saved but not read later in this sub.
_success = (Boolean) result[0];
break;

case 16:
this.state = 10;
_success = (Boolean) result[0];
break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public String  _class_globals() throws Exception{
_rootview = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_mainpage = new pagemain();
_aberturapage = new pageabertura();
_stringutils = new StringUtils();
_animationplus = new AnimationPlusWrapper();
_animationset = new AnimationSet();
_ivsol = new ImageViewWrapper();
_ivlogo = new ImageViewWrapper();
_psplash = new PanelWrapper();
_adshelper = new adshelper();
_timeofday = 0;
return "";
}
/**
 * Empty sub whose name matches the complete event that CheckConsentAndAddAds waits for.
 */
public void  _complete(boolean _success) throws Exception{
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Sets pages-manager flags before any page is added.
b4xpages._getpagesmanager(ba)._debugmode = true;
b4xpages._getpagesmanager(ba)._pageindex = 0;
// Sets up the ads helper that the consent flow queries.
_adshelper._initialize(ba);
return "";
}
/**
 * Empty sub named after the mobileads_ready event that the consent flow waits for.
 */
public void  _mobileads_ready() throws Exception{
}
public void  _showsplashscreen() throws Exception{
ResumableSub_SplashScreen rsub = new ResumableSub_SplashScreen(this);
rsub.resume(ba, null);
}
public static class ResumableSub_SplashScreen extends BA.ResumableSub {
public ResumableSub_SplashScreen(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _nome_fundo = "";
String _nome_logo = "";
String _nome_sun = "";
BitmapDrawable _bd = null;
CanvasWrapper.BitmapWrapper _bmp1 = null;
CanvasWrapper.BitmapWrapper _bmp2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_nome_fundo = "";
_nome_logo = "";
_nome_sun = "";
Common.LogImpl("71245187","momento: "+BA.NumberToString(parent._timeofday),0);
break;

case 1:
this.state = 6;
// Only value 2 selects the night images; 0 and 1 both go to state 5, so 14:00 (value 1) gets the
// day set.
if ((parent._timeofday==2)) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
// night images
this.state = 6;
_nome_fundo = "fundo640n.jpg";
_nome_logo = "logo2.png";
_nome_sun = "lua200.png";
// Only the stored field changes here; this sub makes no call to apply the color.
starter._statusbar_color = Colors.RGB(0,77,130);
break;

case 5:
// day images
this.state = 6;
_nome_fundo = "fundo640d.jpg";
_nome_logo = "logo1.png";
_nome_sun = "sun_200.png";
starter._statusbar_color = Colors.RGB(0,172,230);
break;

case 6:
this.state = -1;
parent._rootview.LoadLayout("splash1",ba);
// Control returns to the caller, and resume continues in state 7 after 100 ms.
Common.Sleep(ba,this,100);
this.state = 7;
return;

case 7:
this.state = -1;
_bd = new BitmapDrawable();
_bd.Initialize(Common.LoadBitmap(File.getDirAssets(),_nome_fundo).getObject());
// The background is assigned before FILL gravity is set on the same drawable object.
parent._psplash.setBackground(_bd.getObject());
_bd.setGravity(Gravity.FILL);
_bmp1 = new CanvasWrapper.BitmapWrapper();
_bmp1.Initialize(File.getDirAssets(),_nome_logo);
parent._ivlogo.setBitmap(_bmp1.getObject());
parent._ivlogo.setVisible(true);
_bmp2 = new CanvasWrapper.BitmapWrapper();
_bmp2.Initialize(File.getDirAssets(),_nome_sun);
parent._ivsol.setBitmap(_bmp2.getObject());
// slide the sun/moon image down
parent._animationplus.InitializeTranslate(ba,"Anim0",0.0F,Common.DipToCurrent(110),0.0F,0.0F);
parent._animationplus.SetInterpolator(6);
parent._animationplus.setStartOffset(0L);
parent._animationset.Initialize(false);
parent._animationset.AddAnimation(parent._animationplus);
parent._animationset.setDuration(1300L);
parent._animationset.setPersistAfter(true);
parent._animationset.Start(parent._ivsol.getObject());
parent._ivsol.setVisible(true);
// The 1300 ms sleep matches the animation duration, so the page switch happens only once the
// movement has finished.
Common.Sleep(ba,this,1300);
this.state = 8;
return;

case 8:
this.state = -1;
// Page_Main is shown, and the earlier pages are removed from the page stack.
b4xpages._showpageandremovepreviouspages(ba,"Page_Main");
break;

            }
        }
    }
}
public String  _updatetimeofday() throws Exception{
int _hour = DateTime.GetHour(DateTime.getNow());
int _minute = DateTime.GetMinute(DateTime.getNow());
// The minute tests hold for every minute from 0 to 59, so only the hour decides; for example,
// 18:30 gives 2, 12:00 gives 1, and 11:59 or 00:15 gives 0.
if (_hour>=18 && _minute>=0 && _hour<24 && _minute<=59) { 
// evening/night
_timeofday = 2;
}else if (_hour>=12 && _minute>=0 && _hour<18 && _minute<=59) { 
// afternoon
_timeofday = 1;
}else {
_timeofday = 0;
}
return "";
}
}
