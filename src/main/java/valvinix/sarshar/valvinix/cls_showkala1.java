package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Builds the product header view from one AdapterListKala: an image pager filled from the
 * comma-separated links, name, price, discount, gift flag and a call-for-price mode. Callers take
 * the finished view from GetPanel.
 */
public class cls_showkala1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. It is filled once, by the first instance whose innerInitialize
     * runs, and reused by later instances.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Must run before any field is touched. It creates the BA only once per instance, then runs
     * Class_Globals, which replaces every view field with a fresh, uninitialized wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.sarshar.valvinix.cls_showkala1");
            // The first instance loads the sub table by reflection. Later instances pass the
            // cached table into the BA constructor instead.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked through reflection. Otherwise it goes through
        // the normal event path. Either way the fields are reset here.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.sarshar.valvinix.cls_showkala1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * Only GetPanel can be reached by name. Any other sub name returns SubNotFound, so the click
     * handlers must be reached some other way.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender first so the called sub can read it.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "GETPANEL"))
            return _getpanel();
        return BA.SubDelegator.SubNotFound;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlslider = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_kalaname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gift = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_darsad = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
public valvinix.sarshar.valvinix.mcode._adapterlistkala _kala = null;
public valvinix.sarshar.valvinix.asviewpager _asviewpager1 = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.sarshar.valvinix.main _main = null;
public valvinix.sarshar.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.sarshar.valvinix.act_home _act_home = null;
public valvinix.sarshar.valvinix.act_search _act_search = null;
public valvinix.sarshar.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.sarshar.valvinix.mcode _mcode = null;
public valvinix.sarshar.valvinix.act_camera _act_camera = null;
public valvinix.sarshar.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.sarshar.valvinix.act_listkalamahboob _act_listkalamahboob = null;
public valvinix.sarshar.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.sarshar.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.sarshar.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.sarshar.valvinix.act_newaddress _act_newaddress = null;
public valvinix.sarshar.valvinix.act_notif _act_notif = null;
public valvinix.sarshar.valvinix.act_qavanin _act_qavanin = null;
public valvinix.sarshar.valvinix.act_regcode _act_regcode = null;
public valvinix.sarshar.valvinix.act_regmobile _act_regmobile = null;
public valvinix.sarshar.valvinix.act_regusername _act_regusername = null;
public valvinix.sarshar.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.sarshar.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.sarshar.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.sarshar.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.sarshar.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.sarshar.valvinix.act_selpayment _act_selpayment = null;
public valvinix.sarshar.valvinix.act_showkala _act_showkala = null;
public valvinix.sarshar.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.sarshar.valvinix.act_tamas _act_tamas = null;
public valvinix.sarshar.valvinix.act_ticket_image _act_ticket_image = null;
public valvinix.sarshar.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.sarshar.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.sarshar.valvinix.act_update _act_update = null;
public valvinix.sarshar.valvinix.dbutils _dbutils = null;
public valvinix.sarshar.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.sarshar.valvinix.imagedownloader _imagedownloader = null;
public valvinix.sarshar.valvinix.mycode _mycode = null;
public valvinix.sarshar.valvinix.service_conection _service_conection = null;
public valvinix.sarshar.valvinix.starter _starter = null;
public valvinix.sarshar.valvinix.newinst2 _newinst2 = null;
public valvinix.sarshar.valvinix.httputils2service _httputils2service = null;
public valvinix.sarshar.valvinix.xuiviewsutils _xuiviewsutils = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;BA.debugLine="Private p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 3;BA.debugLine="Private  pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 4;BA.debugLine="Private pnlslider As Panel";
_pnlslider = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 5;BA.debugLine="Private lbl_kalaname As Label";
_lbl_kalaname = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Private lblvahedpool As Label";
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private lbl_price As Label";
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private lbl_fee As Label";
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private Label1 As Label";
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private pnl_gift As Panel";
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private lbl_darsad As Label";
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private pnl_darsad As Panel";
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private rs As RichString";
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
 //BA.debugLineNum = 14;BA.debugLine="Private kala As AdapterListKala";
_kala = new valvinix.sarshar.valvinix.mcode._adapterlistkala();
 //BA.debugLineNum = 15;BA.debugLine="Private asviewpager1 As ASViewPager";
_asviewpager1 = new valvinix.sarshar.valvinix.asviewpager();
 //BA.debugLineNum = 17;BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
/**
 * Returns the height of pnl_bk as the layout set it, with no padding, unlike the comment view's
 * GetHeight.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 30;BA.debugLine="public Sub GetHeight As Int";
 //BA.debugLineNum = 31;BA.debugLine="Return pnl_bk.Height";
if (true) return _pnl_bk.getHeight();
 //BA.debugLineNum = 32;BA.debugLine="End Sub";
return 0;
}
/**
 * Detaches pnl_bk from its current parent, the layout panel p, so the caller can add it elsewhere.
 * Calling it again returns the same panel after detaching it from wherever it was last added.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 33;BA.debugLine="public Sub GetPanel As Panel";
 //BA.debugLineNum = 34;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 35;BA.debugLine="Return pnl_bk";
if (true) return _pnl_bk;
 //BA.debugLineNum = 36;BA.debugLine="End Sub";
return null;
}
/**
 * Returns the layout width of pnl_bk with no padding.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 28;BA.debugLine="public Sub GetWidth As Int";
 //BA.debugLineNum = 29;BA.debugLine="Return pnl_bk.Width";
if (true) return _pnl_bk.getWidth();
 //BA.debugLineNum = 30;BA.debugLine="End Sub";
return 0;
}
/**
 * Views and globals only exist after innerInitialize, so it has to stay the first statement. The
 * item is then stored before any field of it is read.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.sarshar.valvinix.mcode._adapterlistkala _k) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 20;BA.debugLine="Public Sub Initialize(Kala1 As AdapterListKala)";
 //BA.debugLineNum = 22;BA.debugLine="kala = Kala1";
_kala = _k;
 //BA.debugLineNum = 24;BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 25;BA.debugLine="p.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 26;BA.debugLine="p.LoadLayout(\"L_showKala1\")";
_p.LoadLayout("L_showKala1",ba);
 //BA.debugLineNum = 48;BA.debugLine="Dim links(1) As String";
// This empty one-element array is overwritten by the Split result on the next line.
String[] _links = new String[(int) (1)];
java.util.Arrays.fill(_links,"");
 //BA.debugLineNum = 49;BA.debugLine="links = Regex.Split(\",\",kala.FldLink)";
_links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.FldLink);
 //BA.debugLineNum = 50;BA.debugLine="For i = 0 To links.Length -1";
{
// Loop from 0 to links.length-1 in steps of 1. Split on "a,b" gives 2 links and 2 pages. An empty
// FldLink gives one empty link, so one page still gets added.
final int step8 = 1;
final int limit8 = (int) (_links.length-1);
// If Split returns an empty array, limit is -1 and no page is added.
for (int _i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
 //BA.debugLineNum = 51;BA.debugLine="Dim b As B4XView = xui.CreatePanel(\"\")";
anywheresoftware.b4a.objects.B4XViewWrapper _b = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Each page gets its own white panel, sized to the pager base, so the page fills the pager.
_b = _xui.CreatePanel(ba,"");
 //BA.debugLineNum = 52;BA.debugLine="b.Color = Colors.White";
_b.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 53;BA.debugLine="b.SetLayoutAnimated(0, 0, 0, asviewpager1.Base.Wi";
_b.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_asviewpager1._getbase().getWidth(),_asviewpager1._getbase().getHeight());
 //BA.debugLineNum = 54;BA.debugLine="Dim pzWrapper As HitexPhotoView";
ir.photo.view.HitexPhotoView _pzwrapper = new ir.photo.view.HitexPhotoView();
 //BA.debugLineNum = 55;BA.debugLine="pzWrapper.Initialize(\"imgv\")";
_pzwrapper.Initialize(ba,"imgv");
 //BA.debugLineNum = 56;BA.debugLine="pzWrapper.setZoomable(False)";
_pzwrapper.setZoomable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 57;BA.debugLine="pzWrapper.SetScaleLevels(0.9, 2, 4)";
_pzwrapper.SetScaleLevels((float) (0.9),(float) (2),(float) (4));
 //BA.debugLineNum = 58;BA.debugLine="mycode.downloadimage(links(i),pzWrapper)";
_mycode._downloadimage(ba,_links[_i],(anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(),(android.widget.ImageView)(_pzwrapper.getObject()))));
 //BA.debugLineNum = 60;BA.debugLine="b.AddView(pzWrapper,0,0,asviewpager1.Base.Width,";
_b.AddView((android.view.View)(_pzwrapper.getObject()),(int) (0),(int) (0),_asviewpager1._getbase().getWidth(),_asviewpager1._getbase().getHeight());
 //BA.debugLineNum = 61;BA.debugLine="asviewpager1.AddPage(b,\"\")";
_asviewpager1._addpage(_b,"");
 }
};
 //BA.debugLineNum = 65;BA.debugLine="Try";
try { //BA.debugLineNum = 66;BA.debugLine="lblvahedpool.Text = vahedpool";
// Everything from here to the end of the block sits in one try. A failure part way through, such
// as a fee that won't parse, leaves the labels set so far and skips the rest, including the gift
// and call-for-price steps.
_lblvahedpool.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_mcode._vahedpool));
 //BA.debugLineNum = 67;BA.debugLine="lbl_kalaname.Text = kala.FldN_Kala";
_lbl_kalaname.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_kala.FldN_Kala));
// Stays 0 when there is no discount, so the log below prints 0 on that path.
double _darsad = 0;
 //BA.debugLineNum = 109;BA.debugLine="If kala.FldFeeBadAzTakhfif > 0 Then";
if (Double.parseDouble(_kala.FldFeeBadAzTakhfif)>0) { 
 //BA.debugLineNum = 111;BA.debugLine="lbl_price.Text = NumberFormat2(kala.FldFeeBadAzT";
_lbl_price.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kala.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLineNum = 112;BA.debugLine="rs.Initialize(NumberFormat(kala.FldFee, 0, 3))";
_rs.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_kala.FldFee),(int) (0),(int) (3))));
 //BA.debugLineNum = 113;BA.debugLine="rs.Strikethrough(0,rs.Length)";
_rs.Strikethrough((int) (0),_rs.getLength());
 //BA.debugLineNum = 114;BA.debugLine="rs.Color(0xFF878787,0,rs.Length)";
_rs.Color((int) (0xff878787),(int) (0),_rs.getLength());
 //BA.debugLineNum = 116;BA.debugLine="lbl_fee.Text = rs";
_lbl_fee.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_rs.getObject()));
 //BA.debugLineNum = 117;BA.debugLine="Dim darsad As Double";
_darsad = 0;
 //BA.debugLineNum = 118;BA.debugLine="darsad = 100 - ( ( kala.FldFeeBadAzTakhfif * 10";
_darsad = 100-((Double.parseDouble(_kala.FldFeeBadAzTakhfif)*100)/Double.parseDouble(_kala.FldFee));
 //BA.debugLineNum = 119;BA.debugLine="lbl_darsad.Text = \"%\" & NumberFormat(darsad,0,2";
_lbl_darsad.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat(_darsad,(int) (0),(int) (2))+" تخفیف "));
 //BA.debugLineNum = 134;BA.debugLine="lbl_fee.Visible = True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 135;BA.debugLine="pnl_darsad.Visible = True";
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 138;BA.debugLine="lbl_price.Text = NumberFormat2(kala.FldFee,0,0,0";
_lbl_price.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_kala.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLineNum = 139;BA.debugLine="lbl_fee.Visible = False";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 140;BA.debugLine="pnl_darsad.Visible = False";
_pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 143;BA.debugLine="Log(\"darsad: \" & darsad )";
anywheresoftware.b4a.keywords.Common.LogImpl("835913772","darsad: "+anywheresoftware.b4a.BA.NumberToString(_darsad),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 144;BA.debugLine="Log(\"lbl_Darsad.Text : \" & lbl_darsad.Text)";
anywheresoftware.b4a.keywords.Common.LogImpl("835913773","lbl_Darsad.Text : "+_lbl_darsad.getText(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 145;BA.debugLine="Log(\"item.FldFee: \" & kala.FldFee)";
anywheresoftware.b4a.keywords.Common.LogImpl("835913774","item.FldFee: "+_kala.FldFee,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 146;BA.debugLine="Log(\"item.FldFeeBadAzTakhfif: \" & kala.FldFeeBad";
anywheresoftware.b4a.keywords.Common.LogImpl("835913775","item.FldFeeBadAzTakhfif: "+_kala.FldFeeBadAzTakhfif,anywheresoftware.b4a.keywords.Common.Colors.Red);
 //BA.debugLineNum = 161;BA.debugLine="If kala.Eshan <> \"0,0\" Then";
if ((_kala.Eshan).equals("0,0") == false) { 
 //BA.debugLineNum = 162;BA.debugLine="pnl_gift.Visible = True";
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 164;BA.debugLine="pnl_gift.Visible = False";
_pnl_gift.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 166;BA.debugLine="If kala.FldFeeCall = 1 Then";
if ((_kala.FldFeeCall).equals(anywheresoftware.b4a.BA.NumberToString(1))) { 
 //BA.debugLineNum = 167;BA.debugLine="lbl_fee.Visible = True";
_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 168;BA.debugLine="lblvahedpool.Visible = False";
_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 169;BA.debugLine="lbl_fee.Text =  \"لطفا تماس بگیرید\"";
_lbl_fee.setText(anywheresoftware.b4a.BA.ObjectToCharSequence("لطفا تماس بگیرید"));
 //BA.debugLineNum = 170;BA.debugLine="lbl_price.Visible = False";
_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e162) {
			// Errors are only logged, together with the product name. Initialize still returns
			// normally with the partly filled view.
			ba.setLastException(e162); //BA.debugLineNum = 174;BA.debugLine="Log(kala.FldN_Kala)";
// Logs the product name first, so the logged exception can be tied to an item.
anywheresoftware.b4a.keywords.Common.LogImpl("835913790",_kala.FldN_Kala,0);
 //BA.debugLineNum = 175;BA.debugLine="Log( LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("835913791",anywheresoftware.b4a.BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 178;BA.debugLine="End Sub";
return "";
}
/**
 * Hands the current item to the slideshow activity before starting it. The target reads item when
 * it starts, so this order matters.
 */
public String  _lbl_fullscreen_click() throws Exception{
 //BA.debugLineNum = 73;BA.debugLine="Private Sub lbl_fullscreen_Click";
 //BA.debugLineNum = 74;BA.debugLine="act_imageslideshow.item = kala";
_act_imageslideshow._item = _kala;
 //BA.debugLineNum = 75;BA.debugLine="StartActivity (act_imageslideshow)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_imageslideshow.getObject()));
 //BA.debugLineNum = 76;BA.debugLine="End Sub";
return "";
}
/**
 * Does nothing. It only exists as a sub for the pnl_bk click event.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 40;BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLineNum = 42;BA.debugLine="End Sub";
return "";
}
/**
 * Splits Eshan as "buy,get". For example, "3,1" gives a message to buy 3 and get 1 of Esh_N_Kala.
 * Any error, such as Eshan having no comma, is logged and no dialog is shown.
 */
public String  _pnl_gift_click() throws Exception{
 //BA.debugLineNum = 85;BA.debugLine="Sub pnl_gift_Click";
 //BA.debugLineNum = 86;BA.debugLine="Try";
try { //BA.debugLineNum = 87;BA.debugLine="Dim str As String";
// Starts empty, so with no gift it stays empty and the length check below skips the dialog.
String _str = "";
 //BA.debugLineNum = 88;BA.debugLine="If kala.Eshan <> \"0,0\" Then";
if ((_kala.Eshan).equals("0,0") == false) { 
 //BA.debugLineNum = 90;BA.debugLine="Dim data(1) As String";
// This empty one-element array is overwritten by the Split result.
String[] _data = new String[(int) (1)];
java.util.Arrays.fill(_data,"");
 //BA.debugLineNum = 91;BA.debugLine="data = Regex.Split(\",\",kala.Eshan)";
_data = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala.Eshan);
 //BA.debugLineNum = 92;BA.debugLine="str = data(0) &\" تا بخر ---------> \"  & data(1";
_str = _data[(int) (0)]+" تا بخر ---------> "+_data[(int) (1)]+" تا "+_kala.Esh_N_Kala+" ببر";
 }else {
 //BA.debugLineNum = 96;BA.debugLine="str = \"\"";
_str = "";
 };
 //BA.debugLineNum = 97;BA.debugLine="str = CRLF & str";
_str = anywheresoftware.b4a.keywords.Common.CRLF+_str;
 //BA.debugLineNum = 98;BA.debugLine="Log(str)";
anywheresoftware.b4a.keywords.Common.LogImpl("836306987",_str,0);
 //BA.debugLineNum = 99;BA.debugLine="If str.Trim.Length > 0 Then";
if (_str.trim().length()>0) { 
 //BA.debugLineNum = 100;BA.debugLine="Dim xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLineNum = 101;BA.debugLine="xui.MsgboxAsync(str,\"اشانتیون به شرح ذیل می با";
_xui.MsgboxAsync(ba,anywheresoftware.b4a.BA.ObjectToCharSequence(_str),anywheresoftware.b4a.BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"));
 };
 } 
       catch (Exception e19) {
			// Only logs. The user sees nothing when the gift text can't be built.
			ba.setLastException(e19); //BA.debugLineNum = 105;BA.debugLine="Log( LastException)";
// Logs LastException, which the line above has just set.
anywheresoftware.b4a.keywords.Common.LogImpl("836306993",anywheresoftware.b4a.BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 107;BA.debugLine="End Sub";
return "";
}
/**
 * Has no body and returns at once.
 */
public String  _show_data() throws Exception{
 //BA.debugLineNum = 20;BA.debugLine="public Sub Show_Data";
 //BA.debugLineNum = 22;BA.debugLine="End Sub";
return "";
}
}
