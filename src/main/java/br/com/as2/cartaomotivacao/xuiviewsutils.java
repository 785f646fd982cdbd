/*
 * Provides static view helpers built on the XUI wrappers: haptic feedback, creating a label or a
 * round image view, and setting alpha, bitmap or text. It can also pad a custom list view so its
 * content reaches the bottom. _process_globals clears the initialized flag and creates the shared
 * _xui object. _initialize only sets the flag and is called here only by the haptic helper. Every
 * helper returns an empty string or the view it built.
 */
package br.com.as2.cartaomotivacao;

import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class xuiviewsutils { 
    private static xuiviewsutils mostCurrent = new xuiviewsutils();
      
    public static B4XViewWrapper.XUI _xui = null;
      
  	  public static Object getObject() {
  		    // Always throws, so the class is used through its static methods and never as an
  		    // object.
  		    throw new RuntimeException("Code module does not support this method.");
  	  }
     
    public Common __c = null;
    
    public b4a.example.dateutils _dateutils = null;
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
    public static boolean initialized = false;
    /**
     * Only the first call after _process_globals sets the flag. Later calls return at once, and
     * both paths return an empty string.
     */
    public static String _initialize(anywheresoftware.b4a.BA ba) throws Exception {
		if (initialized)
			return "";
		initialized = true;
		return "";
	}
    public static String  _process_globals() throws Exception{
initialized = false;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
    public static String  _performhapticfeedback(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_initialize(_ba);
_jo = new anywheresoftware.b4j.object.JavaObject();
// Wraps the native view so View.performHapticFeedback can be called by name with the virtual-key
// constant.
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _v.getObject()));
_jo.RunMethod("performHapticFeedback",new Object[]{(Object)(android.view.HapticFeedbackConstants.VIRTUAL_KEY)});
return "";
}
    public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabelview(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"");
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Returns the label's underlying TextView wrapped as a generic view, created with an empty event
// name.
_v = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_v, (TextView)(_lbl.getObject())));
return _v;
}
    public static b4ximageview  _createroundimageview(anywheresoftware.b4a.BA _ba) throws Exception{
b4ximageview _iv = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
_iv = new b4ximageview();
_iv._initialize(_ba,anywheresoftware.b4a.keywords.Common.Null,"");
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Uses the process-level BA when the given one has it, and the panel gets a 100 by 100 dip base
// size before the image view is built on it.
_p = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// No label is passed. The property map gives a round shape, FIT resize mode and a grey
// background.
_iv._designercreateview((java.lang.Object)(_p.getObject()),(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("Round"),(Object)(anywheresoftware.b4a.keywords.Common.True),(Object)("ResizeMode"),(Object)("FIT"),(Object)("BackgroundColor"),(Object)(0xffaaaaaa),(Object)("CornersRadius"),(Object)(0)}));
return _iv;
}
    public static String  _setviewalpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _target,float _alpha) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jo, _target.getObject()));
// Calls Android's View.setAlpha by name, which takes a float from 0 (transparent) to 1 (opaque).
_jo.RunMethod("setAlpha",new Object[]{(Object)(_alpha)});
return "";
}
    public static String  _setviewbitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _view,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_view.SetBitmap((android.graphics.Bitmap)(_b.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The cast requires the target to be an ImageView, otherwise a ClassCastException is thrown after
// the bitmap is already set.
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_iv, (android.widget.ImageView)(_view.getObject())));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
    public static String  _setviewtext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _v,Object _t) throws Exception{
// Converts any object to a CharSequence so numbers or other values can be passed as text.
_v.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_t));
return "";
}
    public static String  _fillremainingspace(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _clv,int _clr) throws Exception{
b4a.example3.customlistview._clvitem _item = null;
int _delta = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _stub = null;
// An empty list needs no padding and returns immediately.
if (_clv._getsize()==0) { 
return "";}
_item = _clv._getrawlistitem((int) (_clv._getsize()-1));
// pads the list with an empty panel when the last item ends above the bottom of the view
if (_item.Offset+_item.Panel.getHeight()<_clv._asview().getHeight()) { 
// For example, view height 1000 with the last item at offset 600 and 200 tall gives 1000 - 800 - 3
// = 197 at density 1.
_delta = (int) (_clv._asview().getHeight()-_item.Offset-_item.Panel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
if (anywheresoftware.b4a.objects.B4XViewWrapper.XUI.getIsB4J()) { 
_delta = (int) (_delta+5);};
_stub = new anywheresoftware.b4a.objects.B4XViewWrapper();
_stub = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"stub");
_stub.setColor(_clr);
_stub.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_clv._asview().getWidth(),_delta);
_clv._add(_stub,"");
// Removes one divider's height from the scroll content, offsetting the divider added with the stub
// so the content ends where the view does.
_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
 };
return "";
}
}
