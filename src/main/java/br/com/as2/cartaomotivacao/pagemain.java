/*
 * Runs the app's main B4XPage. It builds the screen from designer layouts and shows a motivational
 * message over a card image, typed out by a timer. Below it sit eight more cards in a list, a side
 * drawer menu, an action bar, interstitial and native ads, and the purchase and rating dialogs.
 * Most shared state lives in static starter fields (card text, author and number, unlock flags,
 * the key-value store), which this page writes before opening other activities. _b4xpage_created
 * must run first: it calls _setupmainlayout, which loads the message rows and card order every
 * click handler reads. Each dialog or billing wait is a BA.ResumableSub state machine that returns
 * at WaitFor and is resumed later with the event's values.
 */
package br.com.as2.cartaomotivacao;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import com.android.billingclient.api.ProductDetails;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class pagemain extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; the first innerInitialize fills it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _rootview = null;
    public B4XViewWrapper.XUI _xui = null;
    public Timer _timer1 = null;
    public PanelWrapper _pnlab = null;
    public clsactionbar _actionbar = null;
    public String _csvfile = "";
    /**
     * Back presses since the page last appeared; one press shows a hint toast, the next lets the
     * page close.
     */
    public int _backpresscount = 0;
    /**
     * Rows of the current CSV file; each row is a String array whose columns 0, 1 and 2 are text,
     * author and card number.
     */
    public List _msglist = null;
    /**
     * Row currently being read, set by _setcardmessage and by the card loop in _setupmainlayout.
     */
    public String[] _msgrow = null;
    public b4xdrawer _drawer = null;
    public customlistview _clvmenu = null;
    public ConcreteViewWrapper _homebutton = null;
    /**
     * Steps 1, 2, 3, 4, 5, 0 on each refresh and picks which of six shuffled rows _setcardmessage
     * shows.
     */
    public int _refreshcount = 0;
    public PanelWrapper _pnlmsg1 = null;
    public LabelWrapper _lbmsg1 = null;
    public LabelWrapper _lbautor1 = null;
    /**
     * Full message and author of the main card, kept apart from the labels so a half-typed label
     * can be completed at any time.
     */
    public String _fulltext = "";
    public String _authortext = "";
    /**
     * Next prefix length for the typing effect; runs from 0 up to the message length, then is
     * reset to 0.
     */
    public int _charindex = 0;
    public ScrollViewWrapper _scv1 = null;
    public ImageViewWrapper _ivfundo = null;
    public PanelWrapper _pad1 = null;
    public Map _appinfomap = null;
    public String _url_app = "";
    public String _nome_app = "";
    public String _desc_app = "";
    public LabelWrapper _lbapp1 = null;
    /**
     * Key from 1 to 5 into _appinfomap for the promoted app; it also names the gpp image shown
     * with it.
     */
    public int _gppindex = 0;
    public String _gppname = "";
    public PanelWrapper _pnlprop = null;
    public ImageViewWrapper _ivprop1 = null;
    public PanelWrapper _pcontent = null;
    public LabelWrapper _lbreflexao = null;
    public PanelWrapper _paudio = null;
    public B4XViewWrapper _ivfundo2 = null;
    public LabelWrapper _lbaudio = null;
    public LabelWrapper _lbnew = null;
    /**
     * Day of the year, compared with the stored video_dia to decide whether the new-video badge
     * shows.
     */
    public int _dia_ano = 0;
    public PanelWrapper _pnlnew = null;
    public customlistview _clvcartoes = null;
    /**
     * Card numbers 0..41, either in order or shuffled depending on check1; _preparecardorder
     * always shuffles _cardorderb, which sets the images of the eight list cards.
     */
    public List _cardordera = null;
    public List _cardorderb = null;
    public LabelWrapper _lbcardmsg = null;
    public LabelWrapper _lbmaisfrases = null;
    public LabelWrapper _lbvideo = null;
    public LabelWrapper _lbaudio3 = null;
    /**
     * 0 while the scroll view is at the top, 1 after _btnmaisfrases_click jumped down by
     * _pcontent2's height.
     */
    public int _scrollstate = 0;
    public PanelWrapper _padmob100a = null;
    public PanelWrapper _padmob250 = null;
    public PanelWrapper _pad2 = null;
    public PanelWrapper _pmenubottom = null;
    public PanelWrapper _pnlcard = null;
    public PanelWrapper _preflexao = null;
    public PanelWrapper _pcontent2 = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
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
     * Creates the BA only on the first call and loads the shared sub table once. Then runs
     * class_globals: directly by reflection in shell mode, otherwise through the BA event. Either
     * way every field has its starting value before _b4xpage_created uses it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.cartaomotivacao.pagemain");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", pagemain.class).invoke(this, new Object[]{null});
            return;
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Holds one promoted app: display name, store package id and description. Initialize must run
     * before use so the three strings start empty instead of null.
     */
    public static class _infotype {
        public boolean IsInitialized;
        public String nomeapp;
        public String urlapp;
        public String descapp;

        public void Initialize() {
            IsInitialized = true;
            nomeapp = "";
            urlapp = "";
            descapp = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Shows the privacy notice and opens the policy page only when the positive button is pressed.
     * The resumable sub keeps the dialog from blocking the caller.
     */
    public void _abrir_politica() throws Exception {
        ResumableSub_Abrir_Politica rsub = new ResumableSub_Abrir_Politica(this);
        // resume starts at state 0 and returns at the first WaitFor, so this method returns while
        // the dialog is still open.
        rsub.resume(ba, null);
    }

    public static class ResumableSub_Abrir_Politica extends BA.ResumableSub {
        public ResumableSub_Abrir_Politica(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;
        CSBuilder _cs = null;
        int _res = 0;
        IntentWrapper _inten = null;
        String _url = "";

        /**
         * State 0 shows the dialog and suspends; the msgbox_result event resumes at 5 with the
         * button code, 1 branches on it, 4 opens the page and -1 ends the sub.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _cs = new CSBuilder();
                        _cs.Initialize().Append(BA.ObjectToCharSequence("Confira informações, visando proporcionar transparência, sobre como o app coleta, trata, usa e compartilha os seus dados.")).PopAll();
                        // Positive, cancel and negative buttons are Ver Política, an empty one
                        // that is not shown, and Fechar; the dialog is cancelable.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence("Política de Privacidade"), "Ver Política", "", "Fechar",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        // result[0] is the DialogResponse code delivered with msgbox_result.
                        _res = (Integer) result[0];
                        continue;
                    case 1:
                        this.state = 4;
                        if (_res != DialogResponse.POSITIVE) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        // anything but "Ver Política" ends the sub
                        this.state = 4;
                        return;
                    case 4:
                        this.state = -1;
                        _inten = new IntentWrapper();
                        _url = "https://policy.example/download/politicaapps.html";
                        // A VIEW intent with the policy address lets the system pick a browser.
                        _inten.Initialize("android.intent.action.VIEW", _url);
                        Common.StartActivity(ba, _inten.getObject());
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Hands the chosen card to the cartao2 activity through starter fields, then offers an
     * interstitial. A running typing timer is stopped first and the full text and author are put
     * in place, so returning to the page never shows a half-typed message.
     */
    public String _opencard() throws Exception {
        // getEnabled is true only while a message is still being typed.
        if (_timer1.getEnabled()) {
            _timer1.setEnabled(false);
            _charindex = 0;
            _lbmsg1.setText(BA.ObjectToCharSequence(_fulltext));
            _lbautor1.setText(BA.ObjectToCharSequence(_authortext));
        }
        // Image name built from the card number; for example card 17 gives 17.jpg.
        starter._cardimage = BA.NumberToString(starter._cardnumber) + ".jpg";
        // The card text is also saved under texto in the key-value store, which outlives this
        // page.
        starter._keyvaluestore._put("texto", starter._cardtext);
        Common.StartActivity(ba, cartao2.getObject());
        _showinterstitial();
        return "";
    }

    /**
     * Paints the action bar with a top-to-bottom gradient between two fixed RGB colors, with no
     * rounded corners.
     */
    public String _actionbar_cor() throws Exception {
        GradientDrawable gd = new GradientDrawable();
        int[] colors = new int[2];
        colors[0] = Colors.RGB(131, 190, 190);
        colors[1] = Colors.RGB(177, 254, 253);
        gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), colors);
        gd.setCornerRadius(Common.DipToCurrent(0));
        _actionbar._setbackground(gd.getObject());
        return "";
    }

    public String _ad_adscreendismissed() throws Exception {
        return "";
    }

    /**
     * Logs the error only while a network is connected, so failures while offline leave no log
     * line.
     */
    public String _ad_failedtoreceivead(String _errormessage) throws Exception {
        if (funcoes._isnetworkconnected(ba)) {
            Common.LogImpl("73211265", "Ad failed: " + _errormessage, 0);
        }
        return "";
    }

    public String _ad_receivead() throws Exception {
        return "";
    }

    /**
     * Fills _appinfomap with five promoted apps keyed 1 to 5, the same range Common.Rnd(1, 6)
     * yields in _setupmainlayout. Each entry is initialized before its fields are set.
     */
    public String _initappinfo() throws Exception {
        _appinfomap.Initialize();
        _infotype aux1 = new _infotype();
        aux1.Initialize();
        _infotype aux2 = new _infotype();
        aux2.Initialize();
        _infotype aux3 = new _infotype();
        aux3.Initialize();
        _infotype aux4 = new _infotype();
        aux4.Initialize();
        _infotype aux5 = new _infotype();
        aux5.Initialize();
        aux1.nomeapp = "Frases de Amor";
        aux1.urlapp = "br.com.as2.cartaonamorados";
        aux1.descapp = "Compartilhe cartões com as mais belas frases.";
        _appinfomap.Put(1, aux1);
        aux2.nomeapp = "Cartão Mensagem de Aniversário";
        aux2.urlapp = "br.com.as2.cartaoaniversario";
        aux2.descapp = "Crie e compartilhe cartões de aniversário.";
        _appinfomap.Put(2, aux2);
        aux3.nomeapp = "Oração do Dia - Faça sua Prece";
        aux3.urlapp = "br.com.as2.oracaododia";
        aux3.descapp = "Lindas orações para fazer suas preces diárias.";
        _appinfomap.Put(3, aux3);
        aux4.nomeapp = "Mensagens de Bom Dia e Cia.";
        aux4.urlapp = "br.com.as2.cartaobomdia";
        aux4.descapp = "Crie e compartilhe cartões para alegrar o dia.";
        _appinfomap.Put(4, aux4);
        aux5.nomeapp = "Orações Poderosas";
        aux5.urlapp = "br.com.aplicativoslegais.oracoespoderosas";
        aux5.descapp = "Orações para fazer pedidos e alcançar graças.";
        _appinfomap.Put(5, aux5);
        return "";
    }

    /**
     * Opens this app's own store page through a market details intent; the rating dialog and menu
     * value 112 both use it.
     */
    public String _openmarketpage() throws Exception {
        IntentWrapper intent1 = new IntentWrapper();
        intent1.Initialize("android.intent.action.VIEW", "market://details?id=br.com.as2.cartaomotivacao");
        Common.StartActivity(ba, intent1.getObject());
        return "";
    }

    /**
     * Runs each time the page shows. It resets the typing index and the back-press count, then
     * sends the user to Page_Abertura unless show_onboard is stored as true. A missing key reads
     * as false, so the onboarding page shows until something stores true.
     */
    public String _b4xpage_appear() throws Exception {
        _charindex = 0;
        _backpresscount = 0;
        Common.LogImpl("72424838", "show_onboard: " + BA.ObjectToString(starter._keyvaluestore._get("show_onboard")), Colors.Cyan);
        if (!starter._keyvaluestore._getdefault("show_onboard", false).equals(true)) {
            b4xpages._showpage(ba, "Page_Abertura");
        }
        return "";
    }

    public String _b4xpage_background() throws Exception {
        return "";
    }

    /**
     * Answers the framework's close request through the wrapper: true lets the page close, false
     * keeps it. The sub never waits, so the answer is set before this method returns.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;

        /**
         * If the drawer exists and is open it is closed and the answer is false. Otherwise the
         * press is counted: the first one since _b4xpage_appear shows a toast and answers false,
         * any later one answers true. For example, two Back presses in one visit close the page;
         * leaving and returning resets the count.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 8;
                        // The drawer check is skipped while _setupmainlayout has not yet
                        // initialized it.
                        if (parent._drawer.IsInitialized()) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        continue;
                    case 4:
                        this.state = 7;
                        if (parent._drawer._getopen()) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        // an open side menu is closed instead of leaving the page
                        this.state = 7;
                        parent._drawer._setopen(false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 7:
                        this.state = 8;
                        continue;
                    case 8:
                        this.state = 9;
                        // Only presses that did not close the drawer are counted.
                        parent._backpresscount++;
                        continue;
                    case 9:
                        this.state = 12;
                        if (parent._backpresscount == 1) {
                            this.state = 11;
                        }
                        continue;
                    case 11:
                        this.state = 12;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Pressione Voltar novamente para sair"), false);
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 12:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Entry point once the root view exists. It loads main0, shrinks the bottom menu on short
     * screens, prepares the typing timer and, for users without the unlock, the interstitial, then
     * builds everything else through _setupmainlayout.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        _rootview = _root1;
        Common.LogImpl("72555910", starter._deviceid, 0);
        _rootview.LoadLayout("main0", ba);
        // Height is in pixels; for example an 800 pixel tall screen takes 24dip off the bottom
        // menu and moves it 33dip down.
        if (Common.GetDeviceLayoutValues(ba).Height < 850) {
            _pmenubottom.setHeight(_pmenubottom.getHeight() - Common.DipToCurrent(24));
            _pmenubottom.setTop(_pmenubottom.getTop() + Common.DipToCurrent(33));
        }
        // 68 ms per tick drives the typing effect; the timer stays disabled until _setcardmessage
        // enables it.
        _timer1.Initialize(ba, "Timer1", 68L);
        // Reads starter._adsunlocked as it stands now, before _setupmainlayout re-derives it from
        // the marker file.
        if (!funcoes._isequaltoone(ba, starter._adsunlocked)) {
            if (funcoes._check_device_developer(ba)) {
                // Developer devices get a different fixed ad unit from all others; ad events
                // arrive under the mwadi prefix.
                _interstitialad.Initialize(ba, "mwadi", "ca-app-pub-3940256099942544/1033173712");
            } else {
                _interstitialad.Initialize(ba, "mwadi", "YOUR_INTERSTITIAL_AD_UNIT_ID");
            }
            // Loading starts at once so an ad can be ready by the first _showinterstitial;
            // _mwadi_adclosed reloads after each display.
            _interstitialad.LoadAd(ba);
        }
        _setupmainlayout();
        return "";
    }

    /**
     * Stops the typing when the page hides and shows the full message, so it is complete on
     * return. Errors are logged, not rethrown.
     */
    public String _b4xpage_disappear() throws Exception {
        if (_timer1.IsInitialized() && _timer1.getEnabled()) {
            try {
                _timer1.setEnabled(false);
                _charindex = 0;
                _lbmsg1.setText(BA.ObjectToCharSequence(_fulltext));
                _lbautor1.setText(BA.ObjectToCharSequence(_authortext));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("72359307", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    /**
     * The audio button and the audio panel (_paudio_click) both open the audio activity.
     */
    public String _btnaudio_click() throws Exception {
        Common.StartActivity(ba, audio.getObject());
        return "";
    }

    /**
     * Toggles between the top and the second content panel. For example, with _pcontent2 800 px
     * tall the first tap scrolls to 800 and sets state 1; the next tap goes back to 0.
     */
    public String _btnmaisfrases_click() throws Exception {
        if (_scrollstate == 0) {
            _scv1.setScrollPosition(_pcontent2.getHeight());
            _scrollstate = 1;
        } else {
            _scv1.setScrollPosition(0);
            _scrollstate = 0;
        }
        return "";
    }

    /**
     * Stores today's day number under video_dia so _checknewvideo keeps the badge hidden until the
     * day changes. It then fades the badge out over 500 ms, opens the video activity and offers an
     * interstitial.
     */
    public String _btnvideo_click() throws Exception {
        starter._keyvaluestore._put("video_dia", _dia_ano);
        _lbnew.SetVisibleAnimated(500, false);
        _pnlnew.SetVisibleAnimated(500, false);
        Common.StartActivity(ba, video.getObject());
        _showinterstitial();
        return "";
    }

    /**
     * Replaces _msglist with the rows of an asset CSV split on semicolons; for example index 7
     * reads msg7.csv. Callers read columns 0 to 2 of each row.
     */
    public String _loadmessages(int _index) throws Exception {
        _csvfile = "msg" + BA.NumberToString(_index) + ".csv";
        _msglist = StringUtils.LoadCSV(File.getDirAssets(), _csvfile, BA.ObjectToChar(";"));
        return "";
    }

    /**
     * Switches to the paid look. It sets both unlock flags in starter, hides the promotion and ad
     * panels, and shows a rounded background chosen by the hour.
     */
    public String _applyunlockedlayout() throws Exception {
        starter._fl_v = true;
        starter._adsunlocked = 1;
        _pnlprop.setVisible(false);
        _pad2.setVisible(false);
        int hour = DateTime.GetHour(DateTime.getNow());
        // Hours 18 to 23 pick fundoad3, 12 to 17 fundoad2 and 0 to 11 fundoad1; for example 14:30
        // gives hour 14 and fundoad2.jpg.
        String background = hour >= 18 && hour < 24 ? "fundoad3.jpg" : hour >= 12 && hour < 18 ? "fundoad2.jpg" : "fundoad1.jpg";
        // Resized to the image view with its aspect ratio kept, then rounded with a 10dip radius.
        B4XViewWrapper.B4XBitmapWrapper bitmap = B4XViewWrapper.XUI.LoadBitmapResize(File.getDirAssets(), background,
                _ivfundo2.getWidth(), _ivfundo2.getHeight(), true);
        _ivfundo2.SetBitmap(_createroundedbitmap(bitmap, Common.DipToCurrent(10)).getObject());
        _ivfundo2.setVisible(true);
        Common.LogImpl("73932189", "LB", 0);
        return "";
    }

    /**
     * Gives every field its starting value; innerInitialize runs this before any other sub. View
     * wrappers stay uninitialized until the layouts are loaded.
     */
    public String _class_globals() throws Exception {
        _rootview = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _timer1 = new Timer();
        _pnlab = new PanelWrapper();
        _actionbar = new clsactionbar();
        _csvfile = "msg1.csv";
        _backpresscount = 0;
        _msglist = new List();
        Arrays.fill(_msgrow = new String[0], "");
        _drawer = new b4xdrawer();
        _clvmenu = new customlistview();
        _homebutton = new ConcreteViewWrapper();
        _refreshcount = 0;
        _pnlmsg1 = new PanelWrapper();
        _lbmsg1 = new LabelWrapper();
        _lbautor1 = new LabelWrapper();
        _fulltext = "";
        _authortext = "";
        _charindex = 0;
        _scv1 = new ScrollViewWrapper();
        _ivfundo = new ImageViewWrapper();
        _pad1 = new PanelWrapper();
        _appinfomap = new Map();
        _url_app = "";
        _nome_app = "";
        _desc_app = "";
        _lbapp1 = new LabelWrapper();
        _gppindex = 0;
        _gppname = "";
        _pnlprop = new PanelWrapper();
        _lbapp1 = new LabelWrapper();
        _ivprop1 = new ImageViewWrapper();
        _pcontent = new PanelWrapper();
        _lbreflexao = new LabelWrapper();
        _paudio = new PanelWrapper();
        _ivfundo2 = new B4XViewWrapper();
        _lbaudio = new LabelWrapper();
        _lbnew = new LabelWrapper();
        _dia_ano = 0;
        _pnlnew = new PanelWrapper();
        _clvcartoes = new customlistview();
        _cardordera = new List();
        _cardorderb = new List();
        _lbcardmsg = new LabelWrapper();
        _lbmaisfrases = new LabelWrapper();
        _lbvideo = new LabelWrapper();
        _lbaudio3 = new LabelWrapper();
        _scrollstate = 0;
        _padmob100a = new PanelWrapper();
        _padmob250 = new PanelWrapper();
        _pad2 = new PanelWrapper();
        _pmenubottom = new PanelWrapper();
        _pnlcard = new PanelWrapper();
        _preflexao = new PanelWrapper();
        _pcontent2 = new PanelWrapper();
        _interstitialad = new AdViewWrapper.InterstitialAdWrapper();
        return "";
    }

    /**
     * Opens the tapped list card. It reads the text and author back from the cell's labels and the
     * card number from the card panel's tag, then calls _opencard. The view indexes must match
     * _createcardpanel: base view 0 is the card panel, whose views 1 and 2 are the text and author
     * labels.
     */
    public String _clvcartoes_itemclick(int _index, Object _value) throws Exception {
        // A value of -1 is ignored; the items this page adds carry card numbers 0 to 41.
        if (_value.equals(-1)) {
            return "";
        }
        PanelWrapper pbase = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _clvcartoes._getpanel(_index).getObject());
        PanelWrapper pcard = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) pbase.GetView(0).getObject());
        LabelWrapper lbCard = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) pcard.GetView(1).getObject());
        LabelWrapper lbCardAutor = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) pcard.GetView(2).getObject());
        try {
            starter._cardtext = lbCard.getText();
            starter._cardauthor = lbCardAutor.getText();
            // The tag was stored as a string by _createcardpanel and is converted back to a number
            // here.
            starter._cardnumber = (int) BA.ObjectToNumber(pcard.getTag());
        } catch (Exception e) {
            // If reading fails the error is logged, and _opencard still runs with whatever starter
            // held before.
            ba.setLastException(e);
            Common.LogImpl("76029334", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _opencard();
        return "";
    }

    /**
     * Closes the drawer, then maps the item value to its position in the value list. For example
     * 302 sits at index 6 and opens the contact e-mail, and 710 at index 10 asks main to restart.
     * Values come from _criar_menu; any value not in the list does nothing.
     */
    public String _clvmenu_itemclick(int _index, Object _value) throws Exception {
        if (_drawer._getopen()) {
            _drawer._setopen(false);
        }
        switch (BA.switchObjectToInt(_value, 100, 106, 108, 110, 112, 201, 302, 304, 306, 320, 710)) {
            case 0:
                b4xpages._showpage(ba, "Page_Abertura");
                break;
            case 1:
                Common.StartActivity(ba, dicas.getObject());
                break;
            case 2:
                Common.StartActivity(ba, audio.getObject());
                break;
            case 3:
                Common.StartActivity(ba, abertura.getObject());
                break;
            case 4:
                _openmarketpage();
                break;
            case 5:
                Common.StartActivity(ba, assinatura.getObject());
                break;
            case 6:
                _email_contato();
                break;
            case 7:
                _showtechinfo();
                break;
            case 8:
                _showcredits();
                break;
            case 9:
                _abrir_politica();
                break;
            case 10:
                // Restart_Activity runs in main only after this event handler has finished.
                Common.CallSubDelayed(ba, main.getObject(), "Restart_Activity");
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Records a purchase: sets both unlock flags in starter and writes the marker file. Reached
     * through callSub under the name CONFIRMACOMPRA.
     */
    public String _confirmacompra() throws Exception {
        starter._fl_v = true;
        starter._adsunlocked = 1;
        _purchased_noads(true);
        return "";
    }

    /**
     * Adds a menu button and a refresh button whose clicks reach _home_click and _refresh_click by
     * their event names, then styles the title. The title's left edge is set to the home panel's
     * height to leave room for the button.
     */
    public String _create_actionbar() throws Exception {
        _homebutton = _actionbar._addmenuitem(Common.LoadBitmap(File.getDirAssets(), "ic_menu_white_24dp.png").getObject(),
                "", (byte) 5, (short) 1, "Home_Click", "");
        _actionbar._titlelabel.setLeft(_actionbar._gethomepanel().getHeight());
        _actionbar._titlelabel.setText(BA.ObjectToCharSequence("Motivação e Otimismo"));
        _actionbar._titlelabel.setTextColor(Colors.Black);
        _actionbar._titlelabel.setTextSize(18.0F);
        _actionbar._titlelabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
        _actionbar._addmenuitem(Common.LoadBitmap(File.getDirAssets(), "ic_refresh_white_24dp.png").getObject(),
                "", (byte) 5, (short) -1, "Refresh_Click", "");
        // Large screens enlarge both labels by 30% rounded down; for example a size of 18 becomes
        // floor(23.4) = 23.
        if (funcoes._islargescreen(ba)) {
            _actionbar._titlelabel.setTextSize((float) Common.Floor(_actionbar._titlelabel.getTextSize() * 1.3));
            _actionbar._subtitlelabel.setTextSize((float) Common.Floor(_actionbar._subtitlelabel.getTextSize() * 1.3));
        }
        _actionbar_cor();
        return "";
    }

    /**
     * Builds one square list cell of side _altpanel from the cellcard1 layout. It holds the image
     * _num.jpg scaled into 80dip, the text and author labels, and _num as the card panel's tag.
     * _num must parse as a number because it picks the text color; a non-numeric value throws.
     */
    public PanelWrapper _createcardpanel(String _texto, String _autor, int _altpanel, String _num) throws Exception {
        B4XViewWrapper bBase = B4XViewWrapper.XUI.CreatePanel(ba, "");
        bBase.SetLayoutAnimated(0, 0, 0, _altpanel, _altpanel);
        // After LoadLayout, bBase's view 0 is the card panel whose children are read below by
        // index.
        bBase.LoadLayout("cellcard1", ba);
        funcoes._disablehyphenation(ba, _lbcardmsg.getObject());
        PanelWrapper pcard = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) bBase.GetView(0).getObject());
        ImageViewWrapper ivCard = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) pcard.GetView(0).getObject());
        // The image is named after the card number, for example 12.jpg, and loaded with its aspect
        // ratio kept.
        ivCard.setBitmap(Common.LoadBitmapResize(File.getDirAssets(), _num + ".jpg", Common.DipToCurrent(80),
                Common.DipToCurrent(80), true).getObject());
        LabelWrapper lbCardText = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) pcard.GetView(1).getObject());
        lbCardText.setText(BA.ObjectToCharSequence(_texto));
        LabelWrapper lbCardAutor = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) pcard.GetView(2).getObject());
        lbCardAutor.setText(BA.ObjectToCharSequence(_autor));
        pcard.setTag(_num);
        // card images below 35 have dark backgrounds
        if (Double.parseDouble(_num) < 35.0) {
            // For example 12 gives white text with a black shadow; 40 takes the else branch, black
            // text with a white shadow.
            lbCardText.setTextColor(Colors.White);
            funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) lbCardText.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        } else {
            lbCardText.setTextColor(Colors.Black);
            funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) lbCardText.getObject()), 1.0F, 1.0F, 1.0F, Colors.White);
        }
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) bBase.getObject());
    }

    /**
     * Builds a full-width row 60dip tall from the cell_menu layout. View 0 takes the text; views 1
     * and 2 are made visible only when _leftview or _rightview is set.
     */
    public PanelWrapper _createmenupanel(CSBuilder _texto, boolean _leftview, boolean _rightview) throws Exception {
        B4XViewWrapper bBase = B4XViewWrapper.XUI.CreatePanel(ba, "");
        bBase.SetLayoutAnimated(0, 0, 0, Common.PerXToCurrent(100.0F, ba), Common.DipToCurrent(60));
        bBase.LoadLayout("cell_menu", ba);
        PanelWrapper cell = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) bBase.GetView(0).getObject());
        LabelWrapper ltexto = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) cell.GetView(0).getObject());
        ltexto.setText(BA.ObjectToCharSequence(_texto.getObject()));
        if (_leftview) {
            b4xswitchas display = new b4xswitchas();
            display._switchview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    cell.GetView(1).getObject());
            display._switchview.setVisible(true);
        }
        if (_rightview) {
            PanelWrapper viewRight = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) cell.GetView(2).getObject());
            viewRight.setVisible(true);
        }
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) bBase.getObject());
    }

    /**
     * Builds the page in a fixed order. First main1 goes into the scroll view, then the stored
     * defaults, the reflection phrase, the action bar and drawer (both sized from _pnlab) and the
     * menu. Next come the unlock state, the ads and promotion, then the message and cards, the
     * audio load, the new badge, the rating prompt and text scaling. Later steps read flags set by
     * earlier ones; for example the ad panel and promotion depend on the unlock layout chosen
     * here.
     */
    public String _setupmainlayout() throws Exception {
        _scv1.getPanel().LoadLayout("main1", ba);
        _initdefaults();
        _setrandomphrase();
        // Only logs a daily phrase: stack size 2 uses _getdailyphrase2, 1 uses _getdailyphrase3,
        // any other size _getdailyphrase.
        switch (BA.switchObjectToInt(b4xpages._getpagesmanager(ba)._stacksize, 2, 1)) {
            case 0:
                Common.LogImpl("72621450", funcoes._getdailyphrase2(ba), Colors.Magenta);
                break;
            case 1:
                Common.LogImpl("72621452", funcoes._getdailyphrase3(ba), Colors.Magenta);
                break;
            default:
                Common.LogImpl("72621454", funcoes._getdailyphrase(ba), Colors.Magenta);
                break;
        }
        if (Common.GetDeviceLayoutValues(ba).Height < 850) {
            _pad1.setTop(_pad1.getTop() - Common.DipToCurrent(5));
        }
        // The action bar is built inside _pnlab with that panel's height and sends its click
        // events to this page.
        _actionbar._initialize(ba, _pnlab, true, true, _pnlab.getHeight(), false, this);
        _create_actionbar();
        // The drawer spans the full screen width over the root view; its open and close events
        // reach the Drawer_ handlers below.
        _drawer._initialize(ba, this, "Drawer", _rootview, Common.PerXToCurrent(100.0F, ba), _pnlab.getHeight());
        _drawer._getleftpanel().LoadLayout("leftmenu", ba);
        _criar_menu();
        _padmob100a.Initialize(ba, "pAdmob100a");
        _padmob250.Initialize(ba, "pAdmob250");
        Common.LogImpl("72621476", "check rmvad", 0);
        // the purchase marker file is named after the device id
        if (File.Exists(File.getDirInternal(), starter._deviceid)) {
            // Both layout subs set starter._adsunlocked and _fl_v, which the next two checks read.
            _applyunlockedlayout();
        } else {
            _applylockedlayout();
        }
        // Only users without the unlock get the 250dip native ad panel. It is initialized above
        // and added here before _loadnativead250, whose sub places the ad only into an initialized
        // panel.
        if (!funcoes._isequaltoone(ba, starter._adsunlocked)) {
            _pad2.AddView(_padmob250.getObject(), 0, Common.DipToCurrent(1), _pad2.getWidth(), _pad2.getHeight());
            _loadnativead250();
        }
        if (!starter._fl_v) {
            _initappinfo();
            try {
                // Rnd(1, 6) yields 1 to 5, the keys _initappinfo stores; for example 3 shows the
                // third app and loads gpp3.png. A failure hides nothing and is only logged.
                _gppindex = Common.Rnd(1, 6);
                _showappinfo(_gppindex);
                _gppname = "gpp" + BA.NumberToString(_gppindex);
                _ivprop1.setBitmap(Common.LoadBitmap(File.getDirAssets(), _gppname + ".png").getObject());
                _pnlprop.SetVisibleAnimated(400, true);
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("72621504", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        // The scrolled panel is as tall as _pcontent2, the offset _btnmaisfrases_click jumps to.
        _scv1.getPanel().setHeight(_pcontent2.getHeight());
        // Emptied here, then replaced by the list _loadmessages returns.
        _msglist.Initialize();
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbmsg1.getObject()), 3.0F, 2.0F, 2.0F, Colors.Black);
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbautor1.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbmaisfrases.getObject()), 1.0F, 1.0F, 1.0F, Colors.Gray);
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbvideo.getObject()), 1.0F, 1.0F, 1.0F, Colors.Gray);
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbaudio3.getObject()), 1.0F, 1.0F, 1.0F, Colors.Gray);
        // The card order must exist before the card loop reads _cardorderb.
        _preparecardorder();
        // Picks one of msg0.csv to msg23.csv.
        _loadmessages(Common.Rnd(0, 24));
        _refreshcount = 0;
        // Shows one of the first six rows. The file must hold at least eight rows, since the loop
        // below reads rows 0 to 7.
        _setcardmessage(0);
        // Adds eight cards. Texts and authors come from rows 0 to 7, while images and item values
        // come from the first eight numbers of _cardorderb, so text and image are paired at
        // random. Each cell is square and as tall as the list view.
        for (int i = 0; i <= 7; i++) {
            _msgrow = (String[]) _msglist.Get(i);
            _clvcartoes._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    _createcardpanel(_msgrow[0], _msgrow[1], _clvcartoes._asview().getHeight(),
                    BA.ObjectToString(_cardorderb.Get(i))).getObject()),
                    _cardorderb.Get(i));
        }
        if (funcoes._isnetworkconnected(ba)) {
            // Asks receiverjobs to load the audio with starter's id into _lbaudio once this sub
            // returns; this is skipped while offline.
            Common.CallSubDelayed3(ba, receiverjobs.getObject(), "LoadAudio", _lbaudio, starter._audioid);
        }
        // _dia_ano must be set before _checknewvideo compares it.
        _dia_ano = DateTime.GetDayOfYear(DateTime.getNow());
        _checknewvideo();
        // A missing lastrank defaults to now, giving 0 days. A value stored yesterday gives 1 and,
        // with avisorank still true, shows the rating dialog.
        long lastRank = BA.ObjectToLongNumber(starter._keyvaluestore._getdefault("lastrank", DateTime.getNow()));
        if (funcoes._daysbetween(ba, lastRank, DateTime.getNow()) > 0
                && starter._keyvaluestore._getdefault("avisorank", true).equals(true)) {
            _showrankdialog();
        }
        // When the system font scale is above 1, the texts inside these panels are rescaled
        // through funcoes.
        if (funcoes._getuserfontscale(ba) > 1.0F) {
            funcoes._scaletextsizes(ba, _pnlab);
            funcoes._scaletextsizes(ba, _pnlprop);
            funcoes._scaletextsizes(ba, _pnlcard);
            funcoes._scaletextsizes(ba, _pnlmsg1);
            funcoes._scaletextsizes(ba, _paudio);
            funcoes._scaletextsizes(ba, _preflexao);
            funcoes._scaletextsizes(ba, _pmenubottom);
        }
        return "";
    }

    /**
     * Returns a new bitmap with _bmp's content clipped to rounded corners of _radius pixels. A
     * panel the size of the bitmap hosts a canvas. The rounded path clips first a black fill, then
     * the bitmap drawn into the inner rect, and the canvas content is captured before Release.
     * With borderWidth 0 the inner rect equals the target rect and the inner radius stays _radius
     * (_radius - 0 * 0.7).
     */
    public B4XViewWrapper.B4XBitmapWrapper _createroundedbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp, float _radius)
            throws Exception {
        B4XCanvas canvas = new B4XCanvas();
        B4XViewWrapper panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // Panel size comes from the bitmap in pixels, so the canvas matches it exactly.
        panel.SetLayoutAnimated(0, 0, 0, (int) _bmp.getWidth(), (int) _bmp.getHeight());
        canvas.Initialize(panel);
        B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
        path.InitializeRoundedRect(canvas.getTargetRect(), _radius);
        canvas.ClipPath(path);
        float borderWidth = 0;
        canvas.DrawRect(canvas.getTargetRect(), Colors.Black, true, borderWidth);
        canvas.RemoveClip();
        B4XCanvas.B4XRect rect = new B4XCanvas.B4XRect();
        rect.Initialize(borderWidth, borderWidth, canvas.getTargetRect().getWidth() - borderWidth,
                canvas.getTargetRect().getHeight() - borderWidth);
        path.InitializeRoundedRect(rect, (float) (_radius - borderWidth * 0.7));
        canvas.ClipPath(path);
        canvas.DrawBitmap(_bmp.getObject(), rect);
        canvas.RemoveClip();
        canvas.Invalidate();
        B4XViewWrapper.B4XBitmapWrapper rounded = canvas.CreateBitmap();
        // Release comes after CreateBitmap has captured the drawing.
        canvas.Release();
        return rounded;
    }

    /**
     * Fills both card order lists from the numbers 0 to 41, 42 cards in all. A stored check1 of
     * false, or a missing one, keeps _cardordera in order, while true shuffles it; _cardorderb is
     * shuffled every time.
     */
    public String _preparecardorder() throws Exception {
        List numbers = new List();
        numbers.Initialize();
        _cardordera.Initialize();
        _cardorderb.Initialize();
        numbers.Initialize();
        for (int i = 0; i <= 41; i++) {
            numbers.Add(i);
        }
        if (starter._keyvaluestore._getdefault("check1", false).equals(false)) {
            _cardordera.AddAll(numbers);
        } else {
            _cardordera.AddAll(funcoes._shufflelist(ba, numbers));
        }
        _cardorderb.AddAll(funcoes._shufflelist(ba, numbers));
        // AddAll has already put the entries into both order lists, so clearing the source leaves
        // them intact.
        numbers.Clear();
        return "";
    }

    /**
     * Builds the drawer menu. Each item is a glyph in the Material icons font at the label size
     * plus 8, two tabs, then its caption, added with the value _clvmenu_itemclick switches on.
     * Dicas appears only on developer devices and Remover Anúncios only without the unlock. Any
     * error shows a toast and is logged, keeping the items already added.
     */
    public String _criar_menu() throws Exception {
        try {
            CSBuilder cs = new CSBuilder();
            // Glyph size in the designer label's units, 8 larger than its text.
            int iconSize = (int) _clvmenu._designerlabel.getTextSize() + 8;
            if (funcoes._check_device_developer(ba)) {
                cs.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                        .Append(BA.ObjectToCharSequence(Common.Chr(59448))).Pop().Pop()
                        .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                        .VerticalAlign(-Common.DipToCurrent(5));
                cs.Append(BA.ObjectToCharSequence("Dicas")).PopAll();
                _clvmenu._addtextitem(cs.getObject(), 106);
            }
            if (!funcoes._isequaltoone(ba, starter._adsunlocked)) {
                cs.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                        .Append(BA.ObjectToCharSequence(Common.Chr(59544))).Pop().Pop()
                        .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                        .VerticalAlign(-Common.DipToCurrent(5));
                cs.Append(BA.ObjectToCharSequence("Remover Anúncios")).PopAll();
                _clvmenu._addtextitem(cs.getObject(), 201);
            }
            // Initialize starts a fresh text for each item, so styles from the previous item do
            // not carry over.
            cs.Initialize();
            cs.Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(59534))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            cs.Bold().Append(BA.ObjectToCharSequence("Informativo"));
            cs.PopAll();
            _clvmenu._addtextitem(cs.getObject(), 100);
            cs.Initialize();
            cs.Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(59448))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            cs.Append(BA.ObjectToCharSequence("Gostou do App? Avalie..."));
            cs.PopAll();
            // Value 112 opens the store page; 302, 304, 320, 306 and 710 below map to contact
            // e-mail, tech info, policy, credits and restart.
            _clvmenu._addtextitem(cs.getObject(), 112);
            cs.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(57688))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            cs.Append(BA.ObjectToCharSequence("Fale Conosco")).PopAll();
            _clvmenu._addtextitem(cs.getObject(), 302);
            cs.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(59557))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            cs.Append(BA.ObjectToCharSequence("Informações Técnicas")).PopAll();
            _clvmenu._addtextitem(cs.getObject(), 304);
            cs.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(58154))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            cs.Append(BA.ObjectToCharSequence("Política de Privacidade")).PopAll();
            _clvmenu._addtextitem(cs.getObject(), 320);
            cs.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(59534))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            cs.Append(BA.ObjectToCharSequence("Sobre")).PopAll();
            _clvmenu._addtextitem(cs.getObject(), 306);
            cs.Initialize().Bold().Size(iconSize).Typeface(TypefaceWrapper.getMATERIALICONS())
                    .Append(BA.ObjectToCharSequence(Common.Chr(59689))).Pop().Pop()
                    .Append(BA.ObjectToCharSequence("\t")).Append(BA.ObjectToCharSequence("\t"))
                    .VerticalAlign(-Common.DipToCurrent(5));
            cs.Append(BA.ObjectToCharSequence("Reiniciar o App")).PopAll();
            _clvmenu._addtextitem(cs.getObject(), 710);
        } catch (Exception e) {
            ba.setLastException(e);
            // The user sees a short toast; the full exception goes to the log.
            Common.ToastMessageShow(BA.ObjectToCharSequence("Erro ao criar menu lateral"), false);
            Common.LogImpl("74390968", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Puts the menu icon back on the home button once the drawer has closed.
     */
    public String _drawer_drawerclosed() throws Exception {
        CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
        icon.Initialize(File.getDirAssets(), "ic_menu_white_24dp.png");
        _actionbar._setmenuitembitmap(_homebutton, icon.getObject());
        return "";
    }

    /**
     * Shows a close icon on the home button while the drawer is open.
     */
    public String _drawer_draweropened() throws Exception {
        CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
        icon.Initialize(File.getDirAssets(), "ic_close_white_24dp.png");
        _actionbar._setmenuitembitmap(_homebutton, icon.getObject());
        return "";
    }

    /**
     * Opens a mail chooser whose subject holds the app label, version name and version code in
     * parentheses, with a short prompt as the body.
     */
    public String _email_contato() throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:contato@empresa.example");
        intent.PutExtra("android.intent.extra.SUBJECT",
                B4AApplication.getLabelName() + " " + B4AApplication.getVersionName() + " (" + BA.NumberToString(B4AApplication.getVersionCode()) + ")");
        intent.PutExtra("android.intent.extra.TEXT", "Informações ou sugestões...\n");
        intent.WrapAsIntentChooser("Enviar e-mail");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Works like _email_contato, but the body is _info followed by the log text buffered in
     * starter, so tech-info mails carry the app's logs.
     */
    public String _email_info(String _info) throws Exception {
        IntentWrapper intent = new IntentWrapper();
        intent.Initialize("android.intent.action.SENDTO", "mailto:");
        intent.PutExtra("android.intent.extra.EMAIL", new String[]{"contato@empresa.example"});
        intent.PutExtra("android.intent.extra.SUBJECT", "Informações Técnicas: " + B4AApplication.getLabelName());
        intent.PutExtra("android.intent.extra.TEXT", _info + "\n\nLOGS DO APLICATIVO:\n" + BA.ObjectToString(starter._logbuffer));
        intent.WrapAsIntentChooser("Enviar");
        Common.StartActivity(ba, intent.getObject());
        return "";
    }

    /**
     * Offers the interstitial on every second call while no unlock is set. The shared counter in
     * starter goes up on each such call, and an ad shows only when the value before the increase
     * is odd and an ad is loaded. For example counter 0 shows nothing and becomes 1, and the next
     * call shows the ad and makes it 2. Errors are logged.
     */
    public String _showinterstitial() throws Exception {
        try {
            if (!starter._fl_v) {
                // interstitial only on every other call
                if (starter._exibe_ad % 2 == 1 && _interstitialad.IsInitialized() && _interstitialad.getReady()) {
                    _interstitialad.Show(ba);
                }
                starter._exibe_ad++;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("76357007", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Picks one of 15 fixed phrases for the reflection label; runs at setup and again each time
     * the typing effect ends.
     */
    public String _setrandomphrase() throws Exception {
        List phrases = new List();
        phrases.Initialize();
        phrases.Add("A felicidade vem de dentro.");
        phrases.Add("Acredite em você!");
        phrases.Add("Acredite naquilo que deseja.");
        phrases.Add("É um passo de cada vez.");
        phrases.Add("Escolha ser feliz.");
        phrases.Add("Faça bom uso do tempo.");
        phrases.Add("Foque no seu objetivo.");
        phrases.Add("O momento certo é o agora.");
        phrases.Add("Pensamentos positivos atraem coisas boas.");
        phrases.Add("Respire e tenha calma.");
        phrases.Add("Deixe-se ser feliz.");
        phrases.Add("Nada acontece sem uma razão.");
        phrases.Add("Valorize as coisas simples da vida.");
        phrases.Add("Limpe sua mente dos maus pensamentos.");
        phrases.Add("A vida sempre lhe dará o melhor.");
        // upper bound of Rnd is exclusive
        _lbreflexao.setText(BA.ObjectToCharSequence(phrases.Get(Common.Rnd(0, phrases.getSize()))));
        return "";
    }

    /**
     * Copies entry _index of _appinfomap into the promotion label and the three fields
     * _pnlprop_click reads. A key missing from the map yields null, and reading its fields throws;
     * _setupmainlayout catches that.
     */
    public String _showappinfo(int _index) throws Exception {
        _infotype info = (_infotype) _appinfomap.Get(_index);
        _lbapp1.setText(BA.ObjectToCharSequence(info.nomeapp));
        _url_app = info.urlapp;
        _nome_app = info.nomeapp;
        _desc_app = info.descapp;
        return "";
    }

    /**
     * Looks up the price of the product starter._sku_id1 and shows it in a message box; the flow
     * runs in the resumable sub.
     */
    public void _getinventoryinformation() throws Exception {
        ResumableSub_GetInventoryInformation rsub = new ResumableSub_GetInventoryInformation(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_GetInventoryInformation extends BA.ResumableSub {
        public ResumableSub_GetInventoryInformation(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;
        BillingClientWrapper.SkuDetailsWrapper _sku = null;

        /**
         * State 0 connects and waits for billing_connected, resuming at 9. State 3 queries the
         * product and waits for billing_skuquerycompleted, resuming at 10. The price box shows
         * only when both calls succeed and exactly one product comes back; every other path ends
         * silently.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        Common.WaitFor("billing_connected", ba, this, starter._billing.ConnectIfNeeded(ba));
                        this.state = 9;
                        return;
                    case 1:
                        this.state = 8;
                        if (_result.getIsSuccess()) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        // Queries one in-app product; the event returns the billing result and the
                        // list of product details.
                        _sf = starter._billing.QuerySkuDetails(ba, "inapp", Common.ArrayToList(new Object[]{starter._sku_id1}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        this.state = 10;
                        return;
                    case 4:
                        this.state = 7;
                        if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _sku = new BillingClientWrapper.SkuDetailsWrapper();
                        _sku = (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(0));
                        // Any progress dialog still showing is hidden before the price box opens.
                        Common.ProgressDialogHide();
                        Common.MsgboxAsync(BA.ObjectToCharSequence("REMOÇÃO DE ANÚNCIOS:\n" + _sku.getPrice()),
                                BA.ObjectToCharSequence("Valor do produto"), ba);
                        continue;
                    case 7:
                        this.state = 8;
                        continue;
                    case 8:
                        this.state = -1;
                        continue;
                    case 9:
                        this.state = 1;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        continue;
                    case 10:
                        this.state = 4;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetails = (List) result[1];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Toggles the drawer; the action bar's menu button raises this through the Home_Click event
     * name.
     */
    public String _home_click(clsactionbar _bar, ConcreteViewWrapper _button) throws Exception {
        _drawer._setopen(Common.Not(_drawer._getopen()));
        return "";
    }

    /**
     * Shows the credits as one styled text in a message box. Center alignment stays open until the
     * Pop after the logo, so the title, sun image and Desenvolvido por line are centered. Each
     * later Bold is closed by its own Pop, so only the headings are bold.
     */
    public String _showcredits() throws Exception {
        CSBuilder cs = new CSBuilder();
        cs.Initialize().Alignment(BA.getEnumFromString(Layout.Alignment.class, "ALIGN_CENTER")).Bold()
                .Append(BA.ObjectToCharSequence("Frases de Motivação e Otimismo")).Pop()
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Image(Common.LoadBitmap(File.getDirAssets(), "sun_200.png").getObject(), Common.DipToCurrent(70),
                Common.DipToCurrent(70), false).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Desenvolvido por:")).Append(BA.ObjectToCharSequence("\n"));
        cs.Image(Common.LoadBitmap(File.getDirAssets(), "logo_as2.png").getObject(), Common.DipToCurrent(120),
                Common.DipToCurrent(56), false).Pop().Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Desenvolvemos soluções ágeis e eficientes para diversos ramos de atividades."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Confira soluções em softwares para reduzir custos, melhorar a qualidade de atendimento, aumentar a produtividade e a lucratividade da sua empresa. "));
        cs.Append(BA.ObjectToCharSequence("Nossos softwares comerciais podem ser utilizados gratuitamente por 30 dias. Acesse nosso site:"))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Bold().Append(BA.ObjectToCharSequence("empresa.example")).Pop().Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Confira também nossos aplicativos para Android na Google Play Store."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Bold().Append(BA.ObjectToCharSequence("CREDITOS")).Pop().Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("As imagens utilizadas são de domínio público, disponíveis no site www.pixabay.com, e podem ser utilizadas sem qualquer atribuição em formato digital ou impresso, mesmo para aplicações comerciais, conforme termos do site: https://pixabay.com/pt/service/terms/"))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Os ícones utilizados no aplicativo estão disponíveis nos sites: iconsdb.com, flaticon.com e flaticons.net."))
                .Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("- Icons made by Freepik flaticon.com</a> is licensed by CC 3.0 BY"))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Outras imagens utilizadas poderão ser adquiridas por esta empresa junto a sites de comercialização de imagens e todos os seus direitos são reservados e pertencem ao seus respectivos autores."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Parte dos textos utilizados nas mensagens foram retirados de nosso extinto software para Windows, o Disk Mensagens, divulgado durante o seu período de comercialização em diversos sites e revistas especializadas. Demais textos foram retirados de diversos sites, não tendo referências a autores (exceto quando citados)."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Append(BA.ObjectToCharSequence("Os responsáveis pelo aplicativo reservam-se o direito de modificar quaisquer das condições e termos contidos neste texto, a qualquer momento, por meio de atualização dos mesmos no aplicativo."))
                .Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
        cs.Bold().Append(BA.ObjectToCharSequence("© Empresa Exemplo Ltda.")).Pop()
                .Append(BA.ObjectToCharSequence("\n"));
        // Non-blocking; nothing waits for this dialog to close.
        Common.MsgboxAsync(BA.ObjectToCharSequence(cs.getObject()), BA.ObjectToCharSequence("Créditos"), ba);
        return "";
    }

    /**
     * Shows version and device details with a button to e-mail them; runs in the resumable sub.
     */
    public void _showtechinfo() throws Exception {
        ResumableSub_InfoTecnicas rsub = new ResumableSub_InfoTecnicas(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_InfoTecnicas extends BA.ResumableSub {
        public ResumableSub_InfoTecnicas(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;
        int _ad = 0;
        String _txt_info = "";
        int _result = 0;

        /**
         * The info text ends with three values joined without separators: 1 or 0 for the marker
         * file, starter._adsunlocked, and _fl_v converted by funcoes. Only the positive Enviar
         * E-mail button passes the text to _email_info.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _ad = 0;
                        continue;
                    case 1:
                        this.state = 6;
                        if (File.Exists(File.getDirInternal(), starter._deviceid)) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        continue;
                    case 3:
                        this.state = 6;
                        _ad = 1;
                        continue;
                    case 5:
                        this.state = 6;
                        _ad = 0;
                        continue;
                    case 6:
                        this.state = 7;
                        _txt_info = "";
                        _txt_info = "Versão: " + B4AApplication.getVersionName()
                                + "\nCódigo da Versão: " + BA.NumberToString(B4AApplication.getVersionCode())
                                + "\nDispositivo: \n" + funcoes._getdeviceinfo(ba)
                                + "\nFormato Data/Hora: \n" + DateTime.getDateFormat() + " - " + DateTime.getTimeFormat()
                                + " - " + BA.NumberToString(_ad) + BA.NumberToString(starter._adsunlocked)
                                + BA.NumberToString(funcoes._booleantoint(ba, starter._fl_v));
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_txt_info), BA.ObjectToCharSequence("Informações Técnicas"),
                                "Enviar E-mail", "", "Cancelar",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 11;
                        return;
                    case 7:
                        this.state = 10;
                        if (_result == DialogResponse.POSITIVE) {
                            this.state = 9;
                        }
                        continue;
                    case 9:
                        this.state = 10;
                        parent._email_info(_txt_info);
                        continue;
                    case 10:
                        this.state = -1;
                        continue;
                    case 11:
                        this.state = 7;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Public initializer called by the framework: runs innerInitialize and returns this instance.
     */
    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    /**
     * Starts loading one native ad and returns a wrapper that completes with the ad view panel.
     * _adname is given to the listener, _idad is the ad unit and _lay the layout loaded into a
     * content panel of _wid by _heig.
     */
    public Common.ResumableSubWrapper _loadnativead(String _adname, String _idad, String _lay, int _wid, int _heig)
            throws Exception {
        ResumableSub_LoadNativeAd rsub = new ResumableSub_LoadNativeAd(this, _adname, _idad, _lay, _wid, _heig);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_LoadNativeAd extends BA.ResumableSub {
        public ResumableSub_LoadNativeAd(pagemain parent, String _adname, String _idad, String _lay, int _wid, int _heig) {
            this.parent = parent;
            this._adname = _adname;
            this._idad = _idad;
            this._lay = _lay;
            this._wid = _wid;
            this._heig = _heig;
        }

        pagemain parent;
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
        float _sr = 0.0F;
        int _i = 0;
        LabelWrapper _lblstars = null;
        ButtonWrapper _btaction = null;
        ColorDrawable _cd = null;

        /**
         * State 0 builds the AdLoader with a loaded-ad event and a listener, starts loading and
         * waits for unifiedadloaded_event. The sub resumes at 52, which creates the NativeAdView.
         * With no args the empty view is returned; otherwise the layout is filled, and each asset
         * view is registered before setNativeAd at 51. Exceptions jump to catchState when it is
         * non-zero and propagate otherwise; only the icon block, states 9 to 19, sets one.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            Common.ReturnFromResumableSub(this, null);
                            return;
                        case 0:
                            this.state = 1;
                            _adunitid = _idad;
                            (_ctxt = new JavaObject()).InitializeContext(ba);
                            (_builder = new JavaObject()).InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",
                                    new Object[]{_ctxt.getObject(), _adunitid});
                            // The event is raised under the UnifiedAdLoaded prefix, which the
                            // WaitFor below listens for as unifiedadloaded_event.
                            _onunifiedadloadedlistener = _builder.CreateEventFromUI(ba,
                                    "com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener".replace("/", "."),
                                    "UnifiedAdLoaded", Common.Null);
                            _builder.RunMethod("forNativeAd", new Object[]{_onunifiedadloadedlistener});
                            (_listener = new JavaObject()).InitializeNewInstance(B4AApplication.getPackageName() + ".main$MyAdListener",
                                    new Object[]{_adname});
                            // The listener is an inner class of main built by reflection with
                            // _adname as its only argument.
                            _builder.RunMethod("withAdListener", new Object[]{_listener.getObject()});
                            _adloader = new JavaObject();
                            _adloader = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _builder.RunMethod("build", (Object[]) Common.Null));
                            (_adrequestbuilder = new JavaObject()).InitializeNewInstance(
                                    "com/google/android/gms/ads/AdRequest.Builder".replace("/", "."), (Object[]) Common.Null);
                            _adloader.RunMethod("loadAd", new Object[]{_adrequestbuilder.RunMethod("build", (Object[]) Common.Null)});
                            // Waits with the builder as sender, so only this loader's event
                            // resumes this sub.
                            Common.WaitFor("unifiedadloaded_event", ba, this, _builder.getObject());
                            this.state = 52;
                            return;
                        case 1:
                            this.state = 6;
                            // args is the event's second value; null means no ad object arrived,
                            // and the bare ad view is returned.
                            if (_args != null) {
                                this.state = 3;
                            } else {
                                this.state = 5;
                            }
                            continue;
                        case 3:
                            this.state = 6;
                            // args[0] is the loaded native ad.
                            _nativead = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _args[0]);
                            continue;
                        case 5:
                            this.state = 6;
                            Common.ReturnFromResumableSub(this, _pnativeadview);
                            return;
                        case 6:
                            this.state = 7;
                            (_content = new PanelWrapper()).Initialize(ba, "");
                            // The content panel goes inside the NativeAdView itself, so every
                            // asset view lives within it.
                            _pnativeadview.AddView(_content.getObject(), 0, 0, _wid, _heig);
                            _content.LoadLayout(_lay, ba);
                            // The layout's first view holds the ad parts by index: 0 the ad badge,
                            // 1 the icon or image slot, 2 headline, 3 body, 4 action button, 5
                            // media placeholder, 6 price and 7 stars.
                            _padmob2 = new PanelWrapper();
                            _padmob2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _content.GetView(0).getObject());
                            _lblad = new LabelWrapper();
                            _lblad = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(0).getObject());
                            _lblad.setVisible(true);
                            _lbl = new LabelWrapper();
                            _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(2).getObject());
                            _lbl.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getHeadline", (Object[]) Common.Null)));
                            // Each asset is registered with the ad view right after its label is
                            // filled.
                            _nativeadview.RunMethod("setHeadlineView", new Object[]{_lbl.getObject()});
                            _lbl2 = new LabelWrapper();
                            _lbl2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(3).getObject());
                            _lbl2.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getBody", (Object[]) Common.Null)));
                            _nativeadview.RunMethod("setBodyView", new Object[]{_lbl2.getObject()});
                            continue;
                        case 7:
                            this.state = 22;
                            // catchState 21 covers the icon and image block, so a failure there is
                            // logged and the rest of the ad is still built.
                            this.catchState = 21;
                            this.state = 9;
                            continue;
                        case 9:
                            this.state = 10;
                            this.catchState = 21;
                            _logo = new JavaObject();
                            _logo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _nativead.RunMethod("getIcon", (Object[]) Common.Null));
                            continue;
                        case 10:
                            this.state = 19;
                            // IsInitialized is false when getIcon gave no object.
                            if (_logo.IsInitialized()) {
                                this.state = 12;
                            } else {
                                this.state = 14;
                            }
                            continue;
                        case 12:
                            this.state = 19;
                            _logoview = new PanelWrapper();
                            _logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _padmob2.GetView(1).getObject());
                            _logoview.setBackground((Drawable) _logo.RunMethod("getDrawable", (Object[]) Common.Null));
                            _nativeadview.RunMethod("setIconView", new Object[]{_logoview.getObject()});
                            continue;
                        case 14:
                            // without an icon the first ad image is shown instead
                            this.state = 15;
                            _images = new List();
                            _images = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                                    (java.util.List) _nativead.RunMethod("getImages", (Object[]) Common.Null));
                            continue;
                        case 15:
                            this.state = 18;
                            if (_images.IsInitialized() && _images.getSize() > 0) {
                                this.state = 17;
                            }
                            continue;
                        case 17:
                            this.state = 18;
                            _logoview = new PanelWrapper();
                            _logoview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _padmob2.GetView(1).getObject());
                            _image = new JavaObject();
                            _image = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _images.Get(0));
                            _logoview.setBackground((Drawable) _image.RunMethod("getDrawable", (Object[]) Common.Null));
                            _nativeadview.RunMethod("setImageView", new Object[]{_logoview.getObject()});
                            continue;
                        case 18:
                            this.state = 19;
                            continue;
                        case 19:
                            this.state = 22;
                            continue;
                        case 21:
                            this.state = 22;
                            this.catchState = 0;
                            Common.LogImpl("75570663", BA.ObjectToString(Common.LastException(ba)), 0);
                            continue;
                        case 22:
                            this.state = 23;
                            // catchState returns to 0 here, so later exceptions leave the sub.
                            this.catchState = 0;
                            _mediacontent = new JavaObject();
                            _mediacontent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _nativead.RunMethod("getMediaContent", (Object[]) Common.Null));
                            continue;
                        case 23:
                            this.state = 26;
                            // Without media content _vid stays null, which the hasvid check at
                            // state 28 allows for.
                            if (_mediacontent.IsInitialized()) {
                                this.state = 25;
                            }
                            continue;
                        case 25:
                            this.state = 26;
                            _vid = new JavaObject();
                            _vid = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                    _mediacontent.RunMethod("getVideoController", (Object[]) Common.Null));
                            continue;
                        case 26:
                            this.state = 51;
                            // Media view, price and stars are handled only for the layadmob250
                            // layout; other layouts go straight to the action button.
                            if (_lay.equals("layadmob250")) {
                                this.state = 28;
                            }
                            continue;
                        case 28:
                            this.state = 29;
                            _hasvid = _vid != null && BA.ObjectToBoolean(_vid.RunMethod("hasVideoContent", (Object[]) Common.Null));
                            continue;
                        case 29:
                            this.state = 34;
                            if (funcoes._check_device_developer(ba)) {
                                this.state = 31;
                            }
                            continue;
                        case 31:
                            this.state = 34;
                            // The video flag is only logged, and only on developer devices.
                            Common.LogImpl("75570677", "(DEV) hasvid: " + BA.ObjectToString(_hasvid), 0);
                            continue;
                        case 34:
                            this.state = 35;
                            _pimg = new PanelWrapper();
                            _pimg = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _padmob2.GetView(5).getObject());
                            (_mediaview = new JavaObject()).InitializeNewInstance(
                                    "com/google/android/gms/ads/nativead/MediaView".replace("/", "."),
                                    new Object[]{_ctxt.getObject()});
                            _esq = 0;
                            // centers the 300dip wide media view
                            _esq = (int) (_padmob2.getWidth() / 2.0 - Common.DipToCurrent(150));
                            // For example a 1000 px wide ad panel at density 3 gives 500 - 450 =
                            // 50 px from the left, at the placeholder's top, 900 by 390 px.
                            _content.AddView((View) _mediaview.getObject(), _esq, _pimg.getTop(), Common.DipToCurrent(300),
                                    Common.DipToCurrent(130));
                            _nativeadview.RunMethod("setMediaView", new Object[]{_mediaview.getObject()});
                            continue;
                        case 35:
                            this.state = 42;
                            if (!funcoes._isnullorempty(ba, _nativead.RunMethod("getPrice", (Object[]) Common.Null))) {
                                this.state = 37;
                            }
                            continue;
                        case 37:
                            this.state = 38;
                            _pr = BA.ObjectToString(_nativead.RunMethod("getPrice", (Object[]) Common.Null));
                            continue;
                        case 38:
                            this.state = 41;
                            // Checked again after conversion, because converting a missing value
                            // to a string can read null.
                            if (!funcoes._isnullorempty(ba, _pr) && !_pr.toLowerCase().equals("null")) {
                                this.state = 40;
                            }
                            continue;
                        case 40:
                            this.state = 41;
                            _lblprice = new LabelWrapper();
                            _lblprice = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(6).getObject());
                            _lblprice.setText(BA.ObjectToCharSequence(_pr));
                            continue;
                        case 41:
                            this.state = 42;
                            continue;
                        case 42:
                            this.state = 43;
                            _sr = 0.0F;
                            continue;
                        case 43:
                            this.state = 50;
                            if (!funcoes._isnullorempty(ba, _nativead.RunMethod("getStarRating", (Object[]) Common.Null))) {
                                this.state = 45;
                            }
                            continue;
                        case 45:
                            this.state = 46;
                            _sr = (float) BA.ObjectToNumber(_nativead.RunMethod("getStarRating", (Object[]) Common.Null));
                            continue;
                        case 46:
                            this.state = 49;
                            // Stars show only above 3.0 and are floored; for example 4.6 passes 4
                            // to funcoes, and 3.0 shows nothing.
                            if (_sr > 3.0F) {
                                this.state = 48;
                            }
                            continue;
                        case 48:
                            this.state = 49;
                            _i = 0;
                            _i = (int) Common.Floor(_sr);
                            _lblstars = new LabelWrapper();
                            _lblstars = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (TextView) _padmob2.GetView(7).getObject());
                            _lblstars.setText(BA.ObjectToCharSequence(funcoes._buildicontext(ba, (float) _i,
                                    Colors.RGB(255, 165, 0)).getObject()));
                            continue;
                        case 49:
                            this.state = 50;
                            continue;
                        case 50:
                            this.state = 51;
                            continue;
                        case 51:
                            this.state = -1;
                            _btaction = new ButtonWrapper();
                            _btaction = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                    (Button) _padmob2.GetView(4).getObject());
                            _cd = new ColorDrawable();
                            // Green background with 8dip corners behind white bold text.
                            _cd.Initialize(Colors.RGB(0, 170, 0), Common.DipToCurrent(8));
                            _btaction.setBackground(_cd.getObject());
                            _btaction.setTextColor(Colors.White);
                            _btaction.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                            _btaction.setText(BA.ObjectToCharSequence(_nativead.RunMethod("getCallToAction", (Object[]) Common.Null)));
                            _nativeadview.RunMethod("setCallToActionView", new Object[]{_btaction.getObject()});
                            // setNativeAd comes last, after every asset view has been registered.
                            _nativeadview.RunMethod("setNativeAd", new Object[]{_nativead.getObject()});
                            Common.ReturnFromResumableSub(this, _pnativeadview);
                            return;
                        // Resumed by the WaitFor with the event's method name and argument array.
                        case 52:
                            this.state = 1;
                            _methodname = (String) result[0];
                            _args = (Object[]) result[1];
                            (_nativeadview = new JavaObject()).InitializeNewInstance(
                                    "com/google/android/gms/ads/nativead/NativeAdView".replace("/", "."),
                                    new Object[]{_ctxt.getObject()});
                            _pnativeadview = new PanelWrapper();
                            _pnativeadview = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                    (ViewGroup) _nativeadview.getObject());
                            _nativead = new JavaObject();
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Shows the new-video badge when the stored video_dia differs from today's day number. For
     * example, stored 44 on day 45 shows it; once _btnvideo_click stores 45 it stays hidden until
     * day 46. Errors are logged.
     */
    public String _checknewvideo() throws Exception {
        try {
            if (!starter._keyvaluestore._getdefault("video_dia", 0).equals(_dia_ano)) {
                _pnlnew.setVisible(true);
                _lbnew.SetVisibleAnimated(200, true);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("72752520", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Asks the user for a store rating; runs in the resumable sub.
     */
    public void _showrankdialog() throws Exception {
        ResumableSub_MostrarAvisoRank rsub = new ResumableSub_MostrarAvisoRank(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_MostrarAvisoRank extends BA.ResumableSub {
        public ResumableSub_MostrarAvisoRank(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;
        CSBuilder _cs = null;
        Object _sf = null;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0: {
                        this.state = 1;
                        _cs = new CSBuilder();
                        // One FontAwesome glyph, repeated five times with spaces, gold at size 30.
                        String star = BA.ObjectToString(Common.Chr(61445));
                        _cs.Initialize().Append(BA.ObjectToCharSequence("Você está gostando do aplicativo?"))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("Poderia avaliá-lo na Google Play?"))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("É rápido e sua avaliação nos ajuda a melhorá-lo cada vez mais."))
                                .PopAll()
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Typeface(TypefaceWrapper.getFONTAWESOME())
                                .Color(Colors.RGB(240, 210, 15)).Size(30)
                                .Append(BA.ObjectToCharSequence(star + " " + star + " " + star + " " + star + " " + star))
                                .PopAll();
                        _sf = Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()),
                                BA.ObjectToCharSequence("Avalie o " + B4AApplication.getLabelName()),
                                "Avaliar", "Depois", "Não, obrigado",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, _sf);
                        this.state = 9;
                        return;
                    }
                    case 9:
                        this.state = 1;
                        _result = (Integer) result[0];
                        continue;
                    case 1:
                        this.state = 8;
                        // Buttons map to Avaliar as positive, Depois as cancel and Não, obrigado
                        // as negative; any other code changes nothing.
                        switch (BA.switchObjectToInt(_result, DialogResponse.POSITIVE, DialogResponse.CANCEL, DialogResponse.NEGATIVE)) {
                            case 0:
                                this.state = 3;
                                break;
                            case 1:
                                this.state = 5;
                                break;
                            case 2:
                                this.state = 7;
                                break;
                            default:
                                break;
                        }
                        continue;
                    case 3:
                        this.state = 8;
                        // Rating stops further prompts and opens the store page.
                        starter._keyvaluestore._put("avisorank", false);
                        parent._openmarketpage();
                        continue;
                    case 5:
                        // "Depois": ask again on a later day
                        this.state = 8;
                        starter._keyvaluestore._put("lastrank", DateTime.getNow());
                        starter._keyvaluestore._put("avisorank", true);
                        continue;
                    case 7:
                        this.state = 8;
                        // Declining stops prompts for good, because _setupmainlayout only asks
                        // while avisorank is true.
                        starter._keyvaluestore._put("avisorank", false);
                        continue;
                    case 8:
                        this.state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Reloads after each close, so the next _showinterstitial can find a ready ad. Errors are
     * logged.
     */
    public String _mwadi_adclosed() throws Exception {
        try {
            if (_interstitialad.IsInitialized()) {
                _interstitialad.LoadAd(ba);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("76225924", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _mwadi_adfailedtoload(String _errormessage) throws Exception {
        Common.LogImpl("76160385", "failed to load ad: " + _errormessage, 0);
        return "";
    }

    public String _mwadi_adloaded() throws Exception {
        Common.LogImpl("76291457", "ad loaded", 0);
        return "";
    }

    /**
     * Logs a failed nat80 ad with funcoes' reason text appended.
     */
    public String _nat80_failedtoreceivead(String _errormessage) throws Exception {
        Common.LogImpl("75505028", "failed to load nat80: " + funcoes._appenderrorreason(ba, _errormessage), 0);
        return "";
    }

    /**
     * Loads the 250dip native ad into _padmob250; runs in the resumable sub.
     */
    public void _loadnativead250() throws Exception {
        ResumableSub_NativeAd250 rsub = new ResumableSub_NativeAd250(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_NativeAd250 extends BA.ResumableSub {
        public ResumableSub_NativeAd250(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;
        String _ad_id = "";
        PanelWrapper _result = null;

        /**
         * Picks the ad unit by developer device in states 7 to 11, then awaits _loadnativead
         * through its complete event at 14, resuming at 32. When a panel comes back and _padmob250
         * is initialized, it replaces the panel's content: 0.5%x from the left, 2dip down, 98%x
         * wide, 250dip tall. Exceptions from state 14 on are logged at 30.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            continue;
                        case 1:
                            this.state = 6;
                            if (funcoes._check_device_developer(ba)) {
                                this.state = 3;
                            }
                            continue;
                        case 3:
                            this.state = 6;
                            Common.LogImpl("75242881", "(DEV) NativeAd250", Colors.Green);
                            continue;
                        case 6:
                            this.state = 7;
                            _ad_id = "";
                            continue;
                        case 7:
                            this.state = 12;
                            if (funcoes._check_device_developer(ba)) {
                                this.state = 9;
                            } else {
                                this.state = 11;
                            }
                            continue;
                        case 9:
                            this.state = 12;
                            _ad_id = "ca-app-pub-3940256099942544/1044960115";
                            continue;
                        case 11:
                            this.state = 12;
                            _ad_id = "YOUR_NATIVE_AD_UNIT_ID";
                            continue;
                        case 12:
                            this.state = 31;
                            this.catchState = 30;
                            this.state = 14;
                            continue;
                        case 14:
                            this.state = 15;
                            this.catchState = 30;
                            // Waits on the wrapper _loadnativead returns; complete carries the ad
                            // panel.
                            Common.WaitFor("complete", ba, this, parent._loadnativead("NatMain250", _ad_id, "layadmob250",
                                    Common.PerXToCurrent(98.0F, ba), Common.DipToCurrent(250)));
                            this.state = 32;
                            return;
                        case 15:
                            this.state = 28;
                            if (_result != null) {
                                this.state = 17;
                            }
                            continue;
                        case 17:
                            this.state = 18;
                            continue;
                        case 18:
                            this.state = 27;
                            if (parent._padmob250.IsInitialized()) {
                                this.state = 20;
                            }
                            continue;
                        case 20:
                            this.state = 21;
                            // Old content is removed first so repeated loads do not stack ads.
                            parent._padmob250.RemoveAllViews();
                            parent._padmob250.AddView(_result.getObject(), Common.PerXToCurrent(0.5F, ba), Common.DipToCurrent(2),
                                    Common.PerXToCurrent(98.0F, ba), Common.DipToCurrent(250));
                            continue;
                        case 21:
                            this.state = 26;
                            if (funcoes._getuserfontscale(ba) > 1.0F) {
                                this.state = 23;
                            }
                            continue;
                        case 23:
                            this.state = 26;
                            funcoes._scaletextsizes(ba, parent._padmob250);
                            continue;
                        case 26:
                            this.state = 27;
                            continue;
                        case 27:
                            this.state = 28;
                            continue;
                        case 28:
                            this.state = 31;
                            continue;
                        case 30:
                            this.state = 31;
                            this.catchState = 0;
                            Common.LogImpl("75242903", BA.ObjectToString(Common.LastException(ba)), 0);
                            continue;
                        case 31:
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        case 32:
                            this.state = 15;
                            _result = (PanelWrapper) result[0];
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public String _natmain250_adscreendismissed() throws Exception {
        return "";
    }

    /**
     * Only while online, it logs the reason with funcoes' text appended and sends an analytics
     * event carrying the raw message under erro.
     */
    public String _natmain250_failedtoreceivead(String _errormessage) throws Exception {
        if (funcoes._isnetworkconnected(ba)) {
            Common.LogImpl("75308420", "NatMain250 failed: " + funcoes._appenderrorreason(ba, _errormessage), 0);
            starter._analytics.SendEvent("ad_nativo_principal250a", Common.createMap(new Object[]{"erro", _errormessage}));
        }
        return "";
    }

    public String _natmain250_receivead() throws Exception {
        Common.LogImpl("75373953", "NatMain250 received", 0);
        return "";
    }

    /**
     * Free look: clears both unlock flags in starter and hides the rounded background image; the
     * ad and promotion panels keep their layout visibility.
     */
    public String _applylockedlayout() throws Exception {
        starter._fl_v = false;
        starter._adsunlocked = 0;
        _ivfundo2.setVisible(false);
        Common.LogImpl("73997702", "NLB", 0);
        return "";
    }

    public String _paudio_click() throws Exception {
        Common.StartActivity(ba, audio.getObject());
        return "";
    }

    public String _pmenubottom_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    /**
     * Opens the main message as a card. Starter gets the full text and author even while typing is
     * still running, the type Motivação, and the number from the panel tag set by _setcardmessage.
     * A failed conversion is logged and _opencard still runs.
     */
    public String _pnlmsg1_click() throws Exception {
        try {
            starter._cardtext = _fulltext;
            starter._cardauthor = _authortext;
            starter._cardtype = "Motivação";
            starter._cardnumber = (int) BA.ObjectToNumber(_pnlmsg1.getTag());
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("74849671", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _opencard();
        return "";
    }

    /**
     * Offers the promoted app chosen in _setupmainlayout; it relies on _showappinfo having filled
     * _desc_app, _nome_app and _url_app.
     */
    public void _pnlprop_click() throws Exception {
        ResumableSub_pnlProp_Click rsub = new ResumableSub_pnlProp_Click(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_pnlProp_Click extends BA.ResumableSub {
        public ResumableSub_pnlProp_Click(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;
        CSBuilder _cs = null;
        int _result = 0;
        IntentWrapper _it = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _cs = new CSBuilder();
                        _cs.Initialize().Append(BA.ObjectToCharSequence(parent._desc_app))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("Instale e confira o "))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Color(Colors.RGB(17, 92, 156)).Bold().Append(BA.ObjectToCharSequence(parent._nome_app)).Pop().Pop();
                        _cs.Append(BA.ObjectToCharSequence("\n"))
                                .Append(BA.ObjectToCharSequence("\n"))
                                .Image(Common.LoadBitmap(File.getDirAssets(), "google_play_store1.png").getObject(),
                                        Common.DipToCurrent(163), Common.DipToCurrent(38), false)
                                .PopAll();
                        // One analytics event is sent when the dialog opens, keyed by the package
                        // id; a second follows only on the positive button.
                        starter._analytics.SendEvent("Prop_Click", Common.createMap(new Object[]{parent._url_app, 1}));
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.getObject()), BA.ObjectToCharSequence(parent._nome_app),
                                "Instalar", "", "Cancelar",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _result = (Integer) result[0];
                        continue;
                    case 1:
                        this.state = 4;
                        if (_result != DialogResponse.POSITIVE) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        return;
                    case 4:
                        this.state = -1;
                        _it = new IntentWrapper();
                        // The package id from _infotype.urlapp becomes the market details link.
                        _it.Initialize("android.intent.action.VIEW", "market://details?id=" + parent._url_app);
                        Common.StartActivity(ba, _it.getObject());
                        starter._analytics.SendEvent("Prop_Intall", Common.createMap(new Object[]{parent._url_app, 1}));
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Shows a row of the current CSV as the main message. The six strings 0 to 5 are shuffled on
     * each call and _position, from 0 to 5, picks one, so any of the first six rows can appear.
     * For example, after a shuffle to 3,0,5,1,4,2, position 0 shows row 3. Column 2, the card
     * number, becomes the panel tag, starter._cardnumber and the background image name.
     */
    public String _setcardmessage(int _position) throws Exception {
        String[] numeros = {BA.NumberToString(0), BA.NumberToString(1), BA.NumberToString(2), BA.NumberToString(3),
                BA.NumberToString(4), BA.NumberToString(5)};
        funcoes._shufflearray(ba, numeros);
        _msgrow = (String[]) _msglist.Get((int) Double.parseDouble(numeros[_position]));
        _fulltext = _msgrow[0];
        // The author label is cleared first so it stays empty while the text types out.
        _lbautor1.setText(BA.ObjectToCharSequence(""));
        _authortext = _msgrow[1];
        // Text size comes from funcoes based on the text length, with 18 as the base.
        _lbmsg1.setTextSize(funcoes._computeadjustedsize(ba, _fulltext.length(), 18));
        // A stored animar of anything but true, including the false that _initdefaults stores,
        // starts the typing timer; true shows text and author at once.
        if (!starter._keyvaluestore._getdefault("animar", true).equals(true)) {
            _timer1.setEnabled(true);
        } else {
            _lbmsg1.setText(BA.ObjectToCharSequence(_fulltext));
            _lbautor1.setText(BA.ObjectToCharSequence(_msgrow[1]));
        }
        // The author label's top is computed by scalexy from the message label.
        _lbautor1.setTop(scalexy._getscaledtop(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _lbmsg1.getObject())));
        _pnlmsg1.setTag(_msgrow[2]);
        starter._cardnumber = (int) BA.ObjectToNumber(_pnlmsg1.getTag());
        _lbmsg1.setTextColor(Colors.White);
        funcoes._setshadowlayer(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _lbmsg1.getObject()), 1.0F, 1.0F, 1.0F, Colors.Black);
        CanvasWrapper.BitmapWrapper bitmapped = new CanvasWrapper.BitmapWrapper();
        try {
            // Decoded with sampling to about 400dip; a missing image falls back to 0.jpg with a
            // toast.
            bitmapped.InitializeSample(File.getDirAssets(), BA.ObjectToString(_pnlmsg1.getTag()) + ".jpg",
                    Common.DipToCurrent(400), Common.DipToCurrent(400));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("74718627", BA.ObjectToString(Common.LastException(ba)), 0);
            bitmapped.InitializeSample(File.getDirAssets(), "0.jpg", Common.DipToCurrent(400), Common.DipToCurrent(400));
            Common.ToastMessageShow(BA.ObjectToCharSequence("Erro ao acessar imagem interna do cartão!"), false);
        }
        _ivfundo.setBitmap(bitmapped.getObject());
        return "";
    }

    /**
     * Keeps the marker file in step with the purchase. On success it writes starter._adsunlocked
     * into a file named after the device id, unless one already exists; on failure it deletes the
     * file. _setupmainlayout and the tech info only check whether the file exists.
     */
    public String _purchased_noads(boolean _success) throws Exception {
        if (_success) {
            if (!File.Exists(File.getDirInternal(), starter._deviceid)) {
                File.TextWriterWrapper records = new File.TextWriterWrapper();
                records.Initialize(File.OpenOutput(File.getDirInternal(), starter._deviceid, false).getObject());
                records.WriteLine(BA.NumberToString(starter._adsunlocked));
                records.Close();
            }
        } else {
            if (File.Exists(File.getDirInternal(), starter._deviceid)) {
                File.Delete(File.getDirInternal(), starter._deviceid);
            }
        }
        return "";
    }

    /**
     * Lets a buyer ask starter to restore purchases after a warning dialog; runs in the resumable
     * sub.
     */
    public void _reactivatepurchase() throws Exception {
        ResumableSub_ReativarCompra rsub = new ResumableSub_ReativarCompra(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_ReativarCompra extends BA.ResumableSub {
        public ResumableSub_ReativarCompra(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;
        int _result = 0;

        /**
         * Only the positive Prosseguir button reaches state 9, which calls starter's
         * RestorePurchases at once and asks for a restart in a long toast. Any exception from the
         * dialog onward is logged and shows a failure toast.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            this.state = 1;
                            continue;
                        case 1:
                            this.state = 12;
                            this.catchState = 11;
                            this.state = 3;
                            continue;
                        case 3:
                            this.state = 4;
                            this.catchState = 11;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Esta opção só deve ser utilizada se você JÁ EFETIVOU A COMPRA interna no aplicativo."
                                            + "\n" + "\n"
                                            + "Verifique também se o app foi instalado utilizando a conta original da compra."),
                                    BA.ObjectToCharSequence("Reativar Compra"), "Prosseguir", "", "Cancelar",
                                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                    ba, true);
                            Common.WaitFor("msgbox_result", ba, this, null);
                            this.state = 13;
                            return;
                        case 13:
                            this.state = 4;
                            _result = (Integer) result[0];
                            continue;
                        case 4:
                            this.state = 9;
                            if (_result != DialogResponse.POSITIVE) {
                                this.state = 6;
                            }
                            continue;
                        case 6:
                            this.state = 9;
                            return;
                        case 9:
                            this.state = 12;
                            Common.LogImpl("74128773", "RTV", 0);
                            Common.CallSubNew(ba, starter.getObject(), "RestorePurchases");
                            Common.ToastMessageShow(BA.ObjectToCharSequence("REINICIE o app (pressionando VOLTAR até sair) e verifique se a compra foi reativada com sucesso!"
                                    + "\n" + "\n" + "Dúvidas: contate nosso suporte."), true);
                            continue;
                        case 11:
                            this.state = 12;
                            this.catchState = 0;
                            Common.LogImpl("74128778", BA.ObjectToString(Common.LastException(ba)), 0);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Falha ao reativar compra!"), false);
                            continue;
                        case 12:
                            this.state = -1;
                            this.catchState = 0;
                            continue;
                        default:
                            continue;
                    }
                } catch (Exception e) {
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * Refreshes the main message and the audio; the action bar's refresh button raises this.
     */
    public void _refresh_click(clsactionbar _actionbar, ConcreteViewWrapper _btn) throws Exception {
        ResumableSub_Refresh_Click rsub = new ResumableSub_Refresh_Click(this, _actionbar, _btn);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_Refresh_Click extends BA.ResumableSub {
        public ResumableSub_Refresh_Click(pagemain parent, clsactionbar _actionbar, ConcreteViewWrapper _btn) {
            this.parent = parent;
            this._actionbar = _actionbar;
            this._btn = _btn;
        }

        pagemain parent;
        clsactionbar _actionbar;
        ConcreteViewWrapper _btn;
        int _result = 0;

        /**
         * Offline users without the unlock see a notice, then stop at state 6 unless the device id
         * matches one of the ids at state 4; everyone else goes straight to 8. There _refreshcount
         * steps and picks the row for _setcardmessage. The scroll returns to the top when past 20
         * px, a new audio id is drawn and, while online, reloaded into _lbaudio.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 8;
                        if (!funcoes._isnetworkconnected(ba) && !starter._fl_v) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Na versão gratuita esta opção só funciona com conexão internet ativa.\n\nO uso OFF-LINE só está disponível após a COMPRA INTERNA para remoção de anúncios + bônus."),
                                BA.ObjectToCharSequence("Sem conexão!"), "OK", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                ba, true);
                        Common.WaitFor("msgbox_result", ba, this, null);
                        this.state = 25;
                        return;
                    case 25:
                        this.state = 4;
                        _result = (Integer) result[0];
                        continue;
                    case 4: {
                        // offline refresh is only allowed on the developers' own devices
                        this.state = 7;
                        // The current device id is compared with six fixed ids.
                        boolean developerDevice = funcoes._get_device_id(ba).equals("DEVICE_ID_1")
                                || funcoes._get_device_id(ba).equals("DEVICE_ID_2")
                                || funcoes._get_device_id(ba).equals("DEVICE_ID_3")
                                || funcoes._get_device_id(ba).equals("DEVICE_ID_4")
                                || funcoes._get_device_id(ba).equals("DEVICE_ID_5")
                                || funcoes._get_device_id(ba).equals("DEVICE_ID_6");
                        if (Common.Not(developerDevice)) {
                            this.state = 6;
                        }
                        continue;
                    }
                    case 6:
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 8;
                        continue;
                    case 8:
                        this.state = 9;
                        parent._refreshcount++;
                        continue;
                    case 9:
                        this.state = 14;
                        // Wraps after 5 so the count stays a valid index into _setcardmessage's
                        // six entries; the sequence is 1, 2, 3, 4, 5, 0.
                        if (parent._refreshcount > 5) {
                            this.state = 11;
                        }
                        continue;
                    case 11:
                        this.state = 14;
                        parent._refreshcount = 0;
                        continue;
                    case 14:
                        this.state = 15;
                        continue;
                    case 15:
                        this.state = 20;
                        // Scroll positions of 20 px or less are left as they are.
                        if (parent._scv1.getScrollPosition() > 20) {
                            this.state = 17;
                        }
                        continue;
                    case 17:
                        this.state = 20;
                        parent._scv1.setScrollPosition(0);
                        continue;
                    case 20:
                        this.state = 21;
                        parent._setcardmessage(parent._refreshcount);
                        // Audio ids from 1 to 104.
                        starter._audioid = Common.Rnd(1, 105);
                        continue;
                    case 21:
                        this.state = 24;
                        if (funcoes._isnetworkconnected(ba)) {
                            this.state = 23;
                        }
                        continue;
                    case 23:
                        this.state = 24;
                        parent._lbaudio.setText(BA.ObjectToCharSequence(""));
                        Common.CallSubDelayed3(ba, receiverjobs.getObject(), "LoadAudio", parent._lbaudio, starter._audioid);
                        continue;
                    case 24:
                        this.state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the purchase flow that removes ads for starter._sku_id1; runs in the resumable sub.
     */
    public void _rmv_click() throws Exception {
        ResumableSub_rmv rsub = new ResumableSub_rmv(this);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_rmv extends BA.ResumableSub {
        public ResumableSub_rmv(pagemain parent) {
            this.parent = parent;
        }

        pagemain parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        Object _sf = null;
        List _skudetails = null;

        /**
         * Connects, resuming at 15, then queries the product, resuming at 16, and with exactly one
         * product found launches the billing flow. A successful launch returns at state 9. A
         * failed connection, query or launch falls through to state 14 and its error toast. The
         * purchase outcome itself is not handled here.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        Common.WaitFor("billing_connected", ba, this, starter._billing.ConnectIfNeeded(ba));
                        this.state = 15;
                        return;
                    case 15:
                        this.state = 1;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        continue;
                    case 1:
                        this.state = 14;
                        if (_result.getIsSuccess()) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        _sf = starter._billing.QuerySkuDetails(ba, "inapp", Common.ArrayToList(new Object[]{starter._sku_id1}));
                        Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
                        this.state = 16;
                        return;
                    case 16:
                        this.state = 4;
                        _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                        _skudetails = (List) result[1];
                        continue;
                    case 4:
                        this.state = 13;
                        if (_result.getIsSuccess() && _skudetails.getSize() == 1) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _result = starter._billing.LaunchBillingFlow(ba,
                                (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(),
                                (ProductDetails) _skudetails.Get(0)));
                        continue;
                    case 7:
                        this.state = 12;
                        if (_result.getIsSuccess()) {
                            this.state = 9;
                        }
                        continue;
                    case 9:
                        // billing flow started, nothing else to do
                        this.state = 12;
                        return;
                    case 12:
                        this.state = 13;
                        continue;
                    case 13:
                        this.state = 14;
                        continue;
                    case 14:
                        this.state = -1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"), true);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Writes first-run defaults only for missing keys: lastrank as now with avisorank true, alarme
     * true and animar false. Existing values are never overwritten.
     */
    public String _initdefaults() throws Exception {
        // getdefault returns null here only when the key has never been stored.
        if (starter._keyvaluestore._getdefault("lastrank", Common.Null) == null) {
            starter._keyvaluestore._put("lastrank", DateTime.getNow());
            starter._keyvaluestore._put("avisorank", true);
        }
        if (starter._keyvaluestore._getdefault("alarme", Common.Null) == null) {
            starter._keyvaluestore._put("alarme", true);
        }
        if (starter._keyvaluestore._getdefault("animar", Common.Null) == null) {
            starter._keyvaluestore._put("animar", false);
        }
        return "";
    }

    /**
     * Returns the fixed terms text for the ad-removal purchase; it reads no state.
     */
    public String _texto_licenca() throws Exception {
        return "Estes termos devem ser lidos com atenção antes de efetuar a compra dentro do aplicativo para remoção de anúncios.\nA confirmação da compra indica que o LICENCIADO está ciente destes termos, concordando com todos eles. Em caso de discordância dos termos aqui apresentados, a compra interna para remoção de anúnicos do aplicativo FRASES DE MOTIVAÇÃO deve ser imediatamente interrompida.\nEstes termos se encontram publicados dentro do próprio aplicativo FRASES DE MOTIVAÇÃO E OTIMISMO.\n\n1. A compra interpnlMsg1na no aplicativo é específica para remoção de anúncios, pelo valor informado no ato da efetivação da compra no Google Play.\n\n2. O aplicativo deve estar conectado à internet e, se necessário, deve ser reiniciado após a efetivação da compra para confirmar as alterações.\n\n3. Após a efetivação da compra do produto para remoção de anúncios, não serão exibidas propagandas em tela cheia e no rodapé das telas do aplicativo.\n\n4. Opções adicionais podem ser oferecidas como BÔNUS para usuários que efetivarem a compra interna para remoção de anúncios. Estes BÔNUS podem ser cancelados ou alterados sem prévio anúncio.\n\n5. Nenhuma opção que esteja funcionando incorretamente na versão gratuita será solucionada com a compra interna para remoção de anúncios no aplicativo.\n\n6. A EMPRESA EXEMPLO adota todos os esforços e investe constantemente, para que o aplicativo funcione da melhor forma possível. A EMPRESA EXEMPLO, porém, não garante que não há ou haverá problemas na utilização do aplicativo. Neste caso, compete única e exclusivamente ao Usuário manter cópia de todas as informações disponibilizadas no Aplicativo que assim desejarem. A EMPRESA EXEMPLO não será, em hipótese alguma, responsável por quaisquer danos decorrentes da interrupção de acesso ao Aplicativo, e/ou às informações, independentemente do motivo que cause essa suspensão, quer ocorra por culpa de terceiros ou não.\n\n7. Oferecemos um e-mail destinado à solução de dúvidas: contato@empresa.example.\n\n8. Os demais termos da compra são regidos pelas regras da loja Google Play.";
    }

    /**
     * Each 68 ms tick shows one more character: _charindex runs from 0 to the text length. The
     * tick after that stops the timer, sets the full text and author, and draws a new reflection
     * phrase. For example a 10-character text takes 11 growing ticks plus one closing tick, about
     * 0.8 s. Errors are logged.
     */
    public String _timer1_tick() throws Exception {
        try {
            // types the message one character per tick
            if (_charindex > _fulltext.length()) {
                _timer1.setEnabled(false);
                _charindex = 0;
                if (!_lbmsg1.getText().equals(_fulltext)) {
                    _lbmsg1.setText(BA.ObjectToCharSequence(_fulltext));
                }
                _lbautor1.setText(BA.ObjectToCharSequence(_authortext));
                _setrandomphrase();
            } else {
                _lbmsg1.setText(BA.ObjectToCharSequence(_fulltext.substring(0, _charindex)));
                _charindex++;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("74784141", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Fast path for subs called by name. B4XPAGE_CREATED and CONFIRMACOMPRA are dispatched
     * directly, after the sender is stored for the sub; any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        if (BA.fastSubCompare(sub, "CONFIRMACOMPRA")) {
            return _confirmacompra();
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty bodies named after the events the resumable subs above await with WaitFor.
     */
    public void _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception {}

    public void _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result, List _skudetails)
            throws Exception {}

    public void _complete(PanelWrapper _result) throws Exception {}

    public void _msgbox_result(int _result) throws Exception {}

    public void _unifiedadloaded_event(String _methodname, Object[] _args) throws Exception {}
}
