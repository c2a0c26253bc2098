/*
 * Builds a view that shows one product's description text and a button placed under it, and
 * reports the size that view needs. Callers run _initialize first: it sets up the class's shared
 * state, inflates the "L_showKala3" layout into p, and sizes lbl_tozihat, btn_showfulltext and
 * pnl_bk from the measured text. Only after that do _getheight, _getwidth and _getpanel return
 * useful values, all read from pnl_bk. Other code can reach _getpanel by name through callSub.
 */
package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_showkala3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One table for the whole class, built from the class's subs when the first instance starts
     * and then reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once and then runs Class_Globals, so the view wrappers exist
     * before Initialize touches them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.sarshar.valvinix.cls_showkala3");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls _class_globals directly by reflection; otherwise the call goes through
        // raiseEvent2 with the event name "class_globals".
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.sarshar.valvinix.cls_showkala3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Holds the runtime helpers used here, such as DipToCurrent and PerXToCurrent.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The product record given to Initialize; getHeight reads its FldTozihat.
 */
public valvinix.sarshar.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tozihat = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btn_showfulltext = null;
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
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 2;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 3;BA.debugLine="Private p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 4;BA.debugLine="Public kala As adapterlistkala";
_kala = new valvinix.sarshar.valvinix.mcode._adapterlistkala();
 //BA.debugLineNum = 5;BA.debugLine="Public pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Private lbl_tozihat As Label";
_lbl_tozihat = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private btn_showfulltext As Label";
_btn_showfulltext = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 8;BA.debugLine="End Sub";
return "";
}
/**
 * The height is pnl_bk height plus 10 dip, or 0 for an empty description.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 27;BA.debugLine="Public Sub getHeight As Int";
 //BA.debugLineNum = 29;BA.debugLine="Try";
try { //BA.debugLineNum = 30;BA.debugLine="If kala.FldTozihat = \"\" Then";
// An empty description takes the empty branch and falls through to return 0. A null FldTozihat
// throws inside the try, the catch stores the exception, and the method also returns 0.
if ((_kala.FldTozihat).equals("")) { 
 }else {
 //BA.debugLineNum = 35;BA.debugLine="Return pnl_bk.Height + kaghaz.DipTocurrent(10)";
if (true) return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
 };
 } 
       catch (Exception e7) {
			// The error is only recorded, so the caller gets 0 and not an exception.
			ba.setLastException(e7);};
 //BA.debugLineNum = 38;BA.debugLine="Return 0";
if (true) return (int) (0);
 //BA.debugLineNum = 40;BA.debugLine="End Sub";
return 0;
}
/**
 * Detaches pnl_bk from its current parent before returning it, so the caller can add it to a new
 * container without it having two parents.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 19;BA.debugLine="Public Sub getPanel() As Panel";
 //BA.debugLineNum = 20;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 21;BA.debugLine="Return pnl_bk";
if (true) return _pnl_bk;
 //BA.debugLineNum = 23;BA.debugLine="Return 0";
if (true) return null;
 //BA.debugLineNum = 24;BA.debugLine="End Sub";
return null;
}
/**
 * Adds 5 dip to pnl_bk's width as spacing; getHeight adds 10 dip for the same purpose.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 13;BA.debugLine="Public Sub getWidth As Int";
 //BA.debugLineNum = 14;BA.debugLine="Return pnl_bk.Width + kaghaz.DipTocurrent(5)";
if (true) return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
 //BA.debugLineNum = 15;BA.debugLine="End Sub";
return 0;
}
/**
 * Must run before the getters, because pnl_bk and the labels are laid out only here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.sarshar.valvinix.mcode._adapterlistkala _kalaobject) throws Exception{
// Runs first so Class_Globals has created p and the label wrappers before they are used.
innerInitialize(_ba);
// Declared at the top so it is in scope inside the try below.
anywheresoftware.b4a.objects.StringUtils _st = null;
 //BA.debugLineNum = 41;BA.debugLine="Public Sub Initialize(kalaobject As adapterlistkal";
 //BA.debugLineNum = 43;BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 44;BA.debugLine="p.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 46;BA.debugLine="p.LoadLayout(\"L_showKala3\")";
_p.LoadLayout("L_showKala3",ba);
 //BA.debugLineNum = 48;BA.debugLine="btn_showfulltext.TextColor = s.TopPanelBackColor";
_btn_showfulltext.setTextColor(valvinix.sarshar.valvinix.mcode._s.TopPanelBackColor);
 //BA.debugLineNum = 52;BA.debugLine="kala = kalaobject";
_kala = _kalaobject;
 //BA.debugLineNum = 54;BA.debugLine="Try";
try { //BA.debugLineNum = 55;BA.debugLine="lbl_tozihat.Text = kalaobject.FldTozihat";
// The label gets its text before its height is measured, because the measurement reads getText
// back from the label.
_lbl_tozihat.setText(BA.ObjectToCharSequence(_kalaobject.FldTozihat));
 //BA.debugLineNum = 58;BA.debugLine="Dim st As StringUtils";
_st = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLineNum = 59;BA.debugLine="lbl_tozihat.Height  = st.MeasureMultilineTextHei";
_lbl_tozihat.setHeight(_st.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_tozihat.getObject()),BA.ObjectToCharSequence(_lbl_tozihat.getText())));
 //BA.debugLineNum = 61;BA.debugLine="btn_showfulltext.top = lbl_tozihat.Top + lbl_toz";
_btn_showfulltext.setTop((int) (_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()));
 //BA.debugLineNum = 64;BA.debugLine="pnl_bk.Height = btn_showfulltext.Height + lbl_toz";
_pnl_bk.setHeight((int) (_btn_showfulltext.getHeight()+_lbl_tozihat.getTop()+_lbl_tozihat.getHeight()));
 } 
       catch (Exception e33) {
			// If any sizing step fails, the exception is recorded and logged next to the item's
			// FldN_Kala. The views keep whatever sizes they had reached, and Initialize still
			// returns normally.
			ba.setLastException(e33);
 //BA.debugLineNum = 66;BA.debugLine="Log(kalaobject.FldN_Kala)";
anywheresoftware.b4a.keywords.Common.LogImpl("837027853",_kalaobject.FldN_Kala,0);
 //BA.debugLineNum = 67;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("837027854",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 74;BA.debugLine="End Sub";
return "";
}
/**
 * Empty handler, so a click on btn_showfulltext does nothing.
 */
public String  _btn_showfulltext_click() throws Exception{
 //BA.debugLineNum = 77;BA.debugLine="Private Sub btn_showfulltext_Click";
 //BA.debugLineNum = 79;BA.debugLine="End Sub";
return "";
}
/**
 * Empty handler, so a click on pnl_bk does nothing.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 76;BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLineNum = 78;BA.debugLine="End Sub";
return "";
}
/**
 * Dispatches a sub by name for callers that invoke this class dynamically.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender first so the called sub could read it.
BA.senderHolder.set(sender);
// GETPANEL is the only name handled here, so only getPanel can be reached this way.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
// Any other name returns SubNotFound instead of throwing.
return BA.SubDelegator.SubNotFound;
}
}
