/*
 * Static helper routines for the app: identifying the device and checking it, network state, day
 * arithmetic, text sizing for accessibility and large screens, status bar and shadow styling,
 * shuffling, and picking a phrase by day of the month. Each method takes the caller's BA and keeps
 * no state of its own except _accessibility. _process_globals creates _accessibility, and
 * scaletextsizes and getuserfontscale read it, so _process_globals must run before either of them.
 * check_device_developer depends on get_device_id, which uses isnull, and computeadjustedsize
 * depends on islargescreen. Several String-returning methods always return an empty string and are
 * called only for their effect on a view or window.
 */
package br.com.as2.cartaomotivacao;

import anywheresoftware.b4a.BA;

public class funcoes {
/**
 * The class holds one instance of itself, but getObject throws instead of exposing it, so callers
 * reach the routines through the static methods.
 */
private static funcoes mostCurrent = new funcoes();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Shared accessibility helper. It stays null until _process_globals assigns it, and scaletextsizes
 * and getuserfontscale both read it.
 */
public static anywheresoftware.b4a.objects.Accessibility.Accessibility2 _accessibility = null;
/**
 * References to the framework keywords and the app's other modules; no method of this class
 * assigns or reads these instance fields.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public br.com.as2.cartaomotivacao.main _main = null;
public br.com.as2.cartaomotivacao.historico _historico = null;
public br.com.as2.cartaomotivacao.starter _starter = null;
public br.com.as2.cartaomotivacao.abertura _abertura = null;
public br.com.as2.cartaomotivacao.assinatura _assinatura = null;
public br.com.as2.cartaomotivacao.scalexy _scalexy = null;
public br.com.as2.cartaomotivacao.statemanager _statemanager = null;
public br.com.as2.cartaomotivacao.audio _audio = null;
public br.com.as2.cartaomotivacao.cartao2 _cartao2 = null;
public br.com.as2.cartaomotivacao.dicas _dicas = null;
public br.com.as2.cartaomotivacao.firebasemessaging _firebasemessaging = null;
public br.com.as2.cartaomotivacao.msgerro _msgerro = null;
public br.com.as2.cartaomotivacao.receiverjobs _receiverjobs = null;
public br.com.as2.cartaomotivacao.video _video = null;
public br.com.as2.cartaomotivacao.b4xpages _b4xpages = null;
public br.com.as2.cartaomotivacao.b4xcollections _b4xcollections = null;
public br.com.as2.cartaomotivacao.httputils2service _httputils2service = null;
public br.com.as2.cartaomotivacao.xuiviewsutils _xuiviewsutils = null;
// True when the id of this device is one of the developer devices
public static boolean  _check_device_developer(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _alloweddeviceserialids = null;
int _i = 0;
boolean _isdeveloper = false;
// The list is rebuilt on every call, so adding or removing an id only means editing the Add lines
// below.
_alloweddeviceserialids = new anywheresoftware.b4a.objects.collections.List();
_alloweddeviceserialids.Initialize();
_alloweddeviceserialids.Add((Object)("02063aefa848938d"));
_alloweddeviceserialids.Add((Object)("b14200bb"));
_alloweddeviceserialids.Add((Object)("c7bdfeb0e9238b5a"));
_alloweddeviceserialids.Add((Object)("d967b6dbacb8c0b8"));
_alloweddeviceserialids.Add((Object)("870172d1753d6d86"));
_alloweddeviceserialids.Add((Object)("a82cf28d5cd09a54"));
_alloweddeviceserialids.Add((Object)("528d161412d5ffab"));
_alloweddeviceserialids.Add((Object)("6045821326e93b82"));
_alloweddeviceserialids.Add((Object)("4b2c8aa6c52ec76d"));
_alloweddeviceserialids.Add((Object)("0433147152"));
_alloweddeviceserialids.Add((Object)("0023619015"));
_alloweddeviceserialids.Add((Object)("4ea1e5168195085a"));
_alloweddeviceserialids.Add((Object)("3204dcd029cd6119"));
_alloweddeviceserialids.Add((Object)("0023610146"));
_alloweddeviceserialids.Add((Object)("0031496828"));
_isdeveloper = anywheresoftware.b4a.keywords.Common.False;
{
final int step = 1;
// An empty list gives a limit of -1, so the loop never runs and the result stays false.
final int limit = (int) (_alloweddeviceserialids.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// Every entry is compared and the loop does not stop at a match, so get_device_id runs once per
// entry; one match is enough for true.
if ((_get_device_id(_ba)).equals(BA.ObjectToString(_alloweddeviceserialids.Get(_i)))) {
_isdeveloper = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return _isdeveloper;
}
public static boolean  _isnetworkconnected(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The context comes from the process BA when there is one, otherwise from the BA the caller
// passed.
_r.Target = (Object)(_r.GetContext(_ba.processBA == null ? _ba : _ba.processBA));
// Looks up the ConnectivityManager through its service name string.
_r.Target = (Object)(_r.RunMethod2("getSystemService","connectivity","java.lang.String"));
_r.Target = _r.RunMethod("getActiveNetworkInfo");
// getActiveNetworkInfo gives null when no network is active, which falls through to false.
// Otherwise a network that is still connecting also counts as connected.
if (_r.Target!= null) { 
return BA.ObjectToBoolean(_r.RunMethod("isConnectedOrConnecting"));
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static int  _daysbetween(anywheresoftware.b4a.BA _ba,long _date1,long _date2) throws Exception{
// The tick difference is divided by ticks per day and floored. Two dates 36 hours apart give 1,
// but date2 12 hours before date1 gives floor(-0.5) = -1, so the argument order matters.
return (int) (anywheresoftware.b4a.keywords.Common.Floor((_date2-_date1)/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay));
}
public static String  _disablehyphenation(anywheresoftware.b4a.BA _ba,Object _control) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_phone = new anywheresoftware.b4a.phone.Phone();
// setHyphenationFrequency only exists from API 23. On older devices the control is left unchanged.
// The control must be a TextView or subclass.
if (_phone.getSdkVersion()>=23) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the passed view so the Android method can be called by its name.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _control);
_jo.RunMethod("setHyphenationFrequency",new Object[]{(Object)(android.text.Layout.HYPHENATION_FREQUENCY_NONE)});
 };
return "";
}
public static String  _get_device_id(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.phone.Phone _phone = null;
String _sdevid = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_phone = new anywheresoftware.b4a.phone.Phone();
_sdevid = "";
// Build.SERIAL is read by reflection.
_sdevid = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
// Falls back to the Android id when the serial is not available
if (_sdevid.toLowerCase().equals("unknown")) { 
_sdevid = _phone.GetSettings("android_id");};
// A null id is replaced by the string 0 before it is returned.
return BA.ObjectToString((_isnull(_ba,_sdevid) ? BA.NumberToString(0) : _sdevid));
}
public static String  _appenderrorreason(anywheresoftware.b4a.BA _ba,String _value) throws Exception{
String _reason = "";
_reason = "";
// switchObjectToInt matches the string against 0 to 3 and gives the position of the match; any
// other value goes to default. For example, 2 gives "2 - NETWORK_ERROR" and 7 gives "7 - " with an
// empty reason.
switch (BA.switchObjectToInt(_value,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0:
_reason = "INTERNAL_ERROR";
 break;
case 1:
_reason = "INVALID_REQUEST";
 break;
case 2:
_reason = "NETWORK_ERROR";
 break;
case 3:
_reason = "NO_FILL";
 break;
default:
_reason = "";
 break;
}
;
return _value+" - "+_reason;
}
public static String  _getdeviceinfo(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone();
// Gives manufacturer - model - product, then the Android version name in brackets, then the layout
// values on a second line.
return _phone.getManufacturer()+" - "+_phone.getModel()+" - "+_phone.getProduct()+" ("+_getandroidversionname(_ba)+")\n"+anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).toString();
}
public static String  _getandroidversionname(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone();
// Maps SDK levels to release names. Level 32 gives 12L, while level 20, anything below 19 and
// anything above 36 give ?.
switch (BA.switchObjectToInt(_phone.getSdkVersion(),19,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36)) {
case 0:
return "4.4";
 case 1:
return "5.0";
 case 2:
return "5.1";
 case 3:
return "6.0";
 case 4:
return "7.0";
 case 5:
return "7.1";
 case 6:
return "8.0";
 case 7:
return "8.1";
 case 8:
return "9.0";
 case 9:
return "10";
 case 10:
return "11";
 case 11:
return "12";
 case 12:
return "12L";
 case 13:
return "13";
 case 14:
return "14";
 case 15:
return "15";
 case 16:
return "16";
 default:
return "?";
 }
}
public static boolean  _islargescreen(anywheresoftware.b4a.BA _ba) throws Exception{
// Screens whose approximate size is above 6.9 count as large, and computeadjustedsize multiplies
// font sizes by 1.65 for them.
return (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()>6.9);
}
// One phrase for each day of the month
public static String  _getdailyphrase(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _phrases = null;
int _phraseday = 0;
_phrases = new anywheresoftware.b4a.objects.collections.List();
_phrases.Initialize();
_phrases.Add((Object)("Acredite em você!"));
_phrases.Add((Object)("Hoje é um bom dia para recomeçar!"));
_phrases.Add((Object)("Cada dia é uma nova chance."));
_phrases.Add((Object)("Tudo vai dar certo!"));
_phrases.Add((Object)("O bem volta!"));
_phrases.Add((Object)("Você faz a diferença!"));
_phrases.Add((Object)("Coragem, sempre!"));
_phrases.Add((Object)("Nunca desista!"));
_phrases.Add((Object)("O mundo precisa de você!"));
_phrases.Add((Object)("Um passo de cada vez!"));
_phrases.Add((Object)("Sorria mais!"));
_phrases.Add((Object)("Você é luz!"));
_phrases.Add((Object)("Confie no processo!"));
_phrases.Add((Object)("Respire fundo e recomece!"));
_phrases.Add((Object)("Tudo tem seu tempo."));
_phrases.Add((Object)("Você é especial!"));
_phrases.Add((Object)("Tenha fé em si mesmo!"));
_phrases.Add((Object)("Brilhe do seu jeito!"));
_phrases.Add((Object)("Viva o agora!"));
_phrases.Add((Object)("A vida é um presente!"));
_phrases.Add((Object)("Não se compare!"));
_phrases.Add((Object)("Você merece o melhor!"));
_phrases.Add((Object)("Seja gentil com você!"));
_phrases.Add((Object)("Não pare de sonhar!"));
_phrases.Add((Object)("O seu valor é imenso!"));
_phrases.Add((Object)("Amor próprio é tudo!"));
_phrases.Add((Object)("A vitória começa na mente!"));
_phrases.Add((Object)("Você já venceu muito!"));
_phrases.Add((Object)("Sua jornada é única!"));
_phrases.Add((Object)("Você tem tudo para vencer!"));
_phrases.Add((Object)("Que hoje seja leve!"));
_phraseday = 0;
// The day of the month, 1 to 31, minus one indexes the 31 entries, so day 1 gives the first phrase
// and day 31 the last. The list must keep 31 items or the last days of the month go out of range.
_phraseday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
return BA.ObjectToString(_phrases.Get((int) (_phraseday-1)));
}
/**
 * Same day-of-month lookup as getdailyphrase, over a second list of 31 phrases.
 */
public static String  _getdailyphrase2(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _phrases = null;
int _phraseday = 0;
_phrases = new anywheresoftware.b4a.objects.collections.List();
_phrases.Initialize();
_phrases.Add((Object)("Viva com propósito!"));
_phrases.Add((Object)("Gratidão transforma tudo!"));
_phrases.Add((Object)("Que nunca falte esperança!"));
_phrases.Add((Object)("Você é capaz!"));
_phrases.Add((Object)("A sua presença importa!"));
_phrases.Add((Object)("Fé e coragem andam juntas!"));
_phrases.Add((Object)("Plante o bem, colha milagres!"));
_phrases.Add((Object)("Você é forte mesmo nos dias difíceis!"));
_phrases.Add((Object)("Seja a paz que você procura!"));
_phrases.Add((Object)("O seu caminho é abençoado!"));
_phrases.Add((Object)("Leve amor por onde for!"));
_phrases.Add((Object)("Tudo tem um porquê e um para quê!"));
_phrases.Add((Object)("O seu melhor ainda está por vir!"));
_phrases.Add((Object)("Você é inspiração!"));
_phrases.Add((Object)("Deus está contigo em cada passo!"));
_phrases.Add((Object)("Acredite na sua essência!"));
_phrases.Add((Object)("A vida te quer bem!"));
_phrases.Add((Object)("Seu coração é seu guia!"));
_phrases.Add((Object)("Tudo muda quando você muda!"));
_phrases.Add((Object)("Você é maior que o medo!"));
_phrases.Add((Object)("Confiança é o primeiro passo!"));
_phrases.Add((Object)("Você está evoluindo, mesmo sem perceber!"));
_phrases.Add((Object)("A sua luz é necessária no mundo!"));
_phrases.Add((Object)("Você é um milagre em movimento!"));
_phrases.Add((Object)("Faça o bem, mesmo em silêncio!"));
_phrases.Add((Object)("Que a fé te acompanhe!"));
_phrases.Add((Object)("Seja motivo de esperança!"));
_phrases.Add((Object)("Descansar também é vencer!"));
_phrases.Add((Object)("Tudo se alinha no tempo certo!"));
_phrases.Add((Object)("Seu sorriso muda o dia de alguém!"));
_phrases.Add((Object)("Que a noite te renove por dentro!"));
_phraseday = 0;
_phraseday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
return BA.ObjectToString(_phrases.Get((int) (_phraseday-1)));
}
/**
 * A third list of 31 phrases with the same lookup.
 */
public static String  _getdailyphrase3(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _phrases = null;
int _phraseday = 0;
_phrases = new anywheresoftware.b4a.objects.collections.List();
_phrases.Initialize();
_phrases.Add((Object)("Você tem valor!"));
_phrases.Add((Object)("Tudo começa com um passo!"));
_phrases.Add((Object)("Escolha acreditar!"));
_phrases.Add((Object)("Seja luz onde for!"));
_phrases.Add((Object)("Você é mais forte do que imagina!"));
_phrases.Add((Object)("Inspire coisas boas!"));
_phrases.Add((Object)("Você merece paz!"));
_phrases.Add((Object)("Siga em frente, sempre!"));
_phrases.Add((Object)("Continue tentando!"));
_phrases.Add((Object)("A sua energia contagia!"));
_phrases.Add((Object)("Desistir não é opção!"));
_phrases.Add((Object)("Você é resposta de oração!"));
_phrases.Add((Object)("Cultive o bem!"));
_phrases.Add((Object)("Você é o seu melhor projeto!"));
_phrases.Add((Object)("Nada é em vão!"));
_phrases.Add((Object)("Você pode recomeçar!"));
_phrases.Add((Object)("Sua força está no seu coração!"));
_phrases.Add((Object)("A vida te surpreende!"));
_phrases.Add((Object)("Você é essencial!"));
_phrases.Add((Object)("Voe alto, sem medo!"));
_phrases.Add((Object)("Acredite na sua luz!"));
_phrases.Add((Object)("Hoje pode ser incrível!"));
_phrases.Add((Object)("Você é único no mundo!"));
_phrases.Add((Object)("Nunca é tarde para ser feliz!"));
_phrases.Add((Object)("Tudo melhora com o tempo!"));
_phrases.Add((Object)("O amor mora em você!"));
_phrases.Add((Object)("Confie em Deus e vá!"));
_phrases.Add((Object)("Seu brilho é só seu!"));
_phrases.Add((Object)("Deus cuida de tudo!"));
_phrases.Add((Object)("Você já é uma conquista!"));
_phrases.Add((Object)("Nada pode parar quem acredita!"));
_phraseday = 0;
_phraseday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
return BA.ObjectToString(_phrases.Get((int) (_phraseday-1)));
}
public static String  _process_globals() throws Exception{
// Must run before scaletextsizes or getuserfontscale, because both read this instance.
_accessibility = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
return "";
}
public static anywheresoftware.b4a.objects.collections.List  _shufflelist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
int _i = 0;
int _j = 0;
String _temp = "";
{
final int step = -1;
final int limit = (int) (0);
// Walks from the last index down to 0. Rnd excludes its upper bound, so j falls in 0..i and each
// position is swapped with itself or an earlier one. An empty list starts at -1 and skips the
// loop. The list is changed in place and the same object is returned.
_i = (int) (_list.getSize()-1) ;
for (;_i >= limit ;_i = _i + step ) {
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_i+1);
_temp = BA.ObjectToString(_list.Get(_j));
_list.Set(_j,_list.Get(_i));
_list.Set(_i,(Object)(_temp));
 }
};
return _list;
}
// Undoes the user's font scale on labels and spinners, descending into nested panels
public static String  _scaletextsizes(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spn = null;
int _i = 0;
try {
// Only a font scale above 1 changes anything; at 1 or below the panel is left as it is. Each call
// divides the sizes again, so running it twice on one panel shrinks the text twice.
if (_accessibility.GetUserFontScale()>1) { 
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step = 1;
final int limit = (int) (_p.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p.Get(_i)));
// ViewGroups other than spinners are tested first, so nested panels are walked before any text checks.
if (_v.getObjectOrNull() instanceof android.view.ViewGroup && !(_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)) { 
// Nested panels go through the same scale check and loop.
_scaletextsizes(_ba,(anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.getObject())));
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject()));
// Divides the current size by the scale, so size 26 at scale 1.3 becomes 20. EditText and Button
// extend TextView, so they shrink too.
_lbl.setTextSize((float) (_lbl.getTextSize()/(double)_accessibility.GetUserFontScale()));
 }else 
{ if (_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_spn = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spn = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_v.getObject()));
// A spinner is a ViewGroup but not a TextView, so it reaches only this branch, and its text size
// is divided the same way.
_spn.setTextSize((float) (_spn.getTextSize()/(double)_accessibility.GetUserFontScale()));
 }}
;
 }
 }
};
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Any failure is stored as the last exception and logged, and the method still returns normally.
anywheresoftware.b4a.keywords.Common.LogImpl("710289171",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
public static String  _setstatusbarcolor(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_phone = new anywheresoftware.b4a.phone.Phone();
// Window.setStatusBarColor exists from API 21, so earlier devices keep their status bar as it is.
if (_phone.getSdkVersion()>=21) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
// getWindow is called on this context, so the context has to be an activity.
_jo.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = (anywheresoftware.b4j.object.JavaObject) _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Android paints the status bar color only when the window draws system bar backgrounds and the
// status bar is not translucent, so both flag changes come before the color is set.
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
public static String  _setshadowlayer(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _lbl.getObject();
// Calls TextView.setShadowLayer by reflection with the radius, the x and y offsets and the color,
// so the view passed must have that method.
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public static String  _shufflearray(anywheresoftware.b4a.BA _ba,String[] _array) throws Exception{
int _i = 0;
int _j = 0;
String _temp = "";
{
final int step = 1;
final int limit = (int) (_array.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// A forward shuffle: j is drawn from i up to the last index, because Rnd excludes its upper bound,
// and then swapped with i. For length 3, i = 0 picks 0, 1 or 2. The array is changed in place, and
// an empty array skips the loop.
_j = anywheresoftware.b4a.keywords.Common.Rnd(_i,_array.length);
_temp = _array[_i];
_array[_i] = _array[_j];
_array[_j] = _temp;
 }
};
return "";
}
// One Material Icons star per whole unit of value
public static anywheresoftware.b4a.objects.CSBuilder  _buildicontext(anywheresoftware.b4a.BA _ba,float _value,int _color) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _csb = null;
int _i = 0;
_csb = new anywheresoftware.b4a.objects.CSBuilder();
// Every glyph uses size 21, the given color and the Material Icons typeface.
_csb.Initialize().Size((int) (21)).Color(_color).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
{
final int step = 1;
// The loop bound truncates value, so 3.7 gives 3 stars and any value below 1 gives none.
final int limit = (int) (_value);
_i = (int) (1) ;
for (;_i <= limit ;_i = _i + step ) {
_csb.Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))));
 }
};
// PopAll closes the size, color and typeface spans opened above before the builder is returned.
_csb.PopAll();
return _csb;
}
/**
 * Shorter texts give larger sizes. 181 to 200 subtract 3, 161 to 180 subtract 2, 141 to 160
 * subtract 1, and 101 to 120 add 1, rising to plus 7 at 40 or below. For example, size 20 at length
 * 150 gives 19.
 */
public static int  _computeadjustedsize(anywheresoftware.b4a.BA _ba,int _textlength,int _initialsize) throws Exception{
int _result = 0;
_result = _initialsize;
// Lengths above 200 subtract 4.
if (_textlength>200) { 
_result = _result-4;
 }else if((_textlength>190 && _textlength<201) || (_textlength>180 && _textlength<191)) { 
_result = _result-3;
 }else if((_textlength>170 && _textlength<181) || (_textlength>160 && _textlength<171)) { 
_result = _result-2;
 }else if((_textlength>150 && _textlength<161) || (_textlength>140 && _textlength<151)) { 
_result = _result-1;
 }else if(_textlength>120 && _textlength<141) {
 // lengths from 121 to 140 keep the initial size
 }else 
{ if (_textlength>100 && _textlength<121) { 
_result = _result+1;
 }else 
{ if (_textlength>80 && _textlength<101) { 
_result = _result+2;
 }else 
{ if (_textlength>70 && _textlength<81) { 
_result = _result+3;
 }else 
{ if (_textlength>60 && _textlength<71) { 
_result = _result+4;
 }else 
{ if (_textlength>50 && _textlength<61) { 
_result = _result+5;
 }else 
{ if (_textlength>40 && _textlength<51) { 
_result = _result+6;
 }else 
{ if (_textlength<41) { 
// For example, length 30 with size 18 gives 25, or floor(41.25) = 41 on a large screen.
_result = _result+7;
 }else {
_result = (int) (0);
 }}}}}}}}
;
if (_islargescreen(_ba)) { 
// Applied after the length step. For example, 19 becomes floor(31.35) = 31.
_result = (int) (anywheresoftware.b4a.keywords.Common.Floor(_result*1.65));
 };
return _result;
}
public static float  _getuserfontscale(anywheresoftware.b4a.BA _ba) throws Exception{
// Returns the system font scale held by the shared helper; scaletextsizes acts only when this
// value is above 1.
return _accessibility.GetUserFontScale();
}
public static boolean  _iswhatsappbusinessinstalled(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _waintent = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_waintent = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// GetApplicationIntent gives an uninitialised intent when the package has no launch intent, so
// IsInitialized serves as the installed check.
_waintent = _pm.GetApplicationIntent("com.whatsapp.w4b");
return _waintent.IsInitialized();
}
public static boolean  _iswhatsappinstalled(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _waintent = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_waintent = new anywheresoftware.b4a.objects.IntentWrapper();
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
// Same check, for the other package name.
_waintent = _pm.GetApplicationIntent("com.whatsapp");
return _waintent.IsInitialized();
}
public static int  _booleantoint(anywheresoftware.b4a.BA _ba,boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
return (int) (1);}
else {
return (int) (0);}
}
public static boolean  _isequaltoone(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
return _value==1;
}
public static boolean  _isnull(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
return _obj== null;
}
public static boolean  _isnullorempty(anywheresoftware.b4a.BA _ba,Object _obj) throws Exception{
// A non-string value is tested by its string form, so the number 0 becomes "0" and is not empty.
return _obj== null || BA.ObjectToString(_obj).length()==0;
}
}
