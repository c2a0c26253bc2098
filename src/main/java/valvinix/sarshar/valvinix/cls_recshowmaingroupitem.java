/*
 * Builds one reusable row item that shows a product group's title and opens another screen when
 * tapped. _initialize must run first: it creates the class context, loads the designer layout into
 * an off-screen host panel _p and binds the measurement canvas to it. _show_data then keeps the
 * group and shrinks the label and background panel to fit the title. A container takes the panel
 * from _getpanel and spaces items with _getwidth and _getheight, and the tap handler uses the kept
 * group and the shared mcode._wshowmaingroup flag to pick the destination.
 */
package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class cls_recshowmaingroupitem extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    /**
     * Maps sub names to their reflected methods; it is static, so the first instance fills it and
     * all later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call for an instance, then runs _class_globals, by
     * reflection in shell mode and through a raised event otherwise, so every view and data field
     * starts as a fresh wrapper.
     */
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valvinix.sarshar.valvinix.cls_recshowmaingroupitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.sarshar.valvinix.cls_recshowmaingroupitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.sarshar.valvinix.mcode._adapterlistgroohkala _group = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.B4XCanvas _measurementcanvas = null;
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
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_group = new valvinix.sarshar.valvinix.mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.B4XViewWrapper();
_measurementcanvas = new anywheresoftware.b4a.objects.B4XCanvas();
return "";
}
/**
 * Adds a 10 dip gap below the panel; with 2 pixels per dip a 60 dip panel reports 120 + 20 = 140
 * pixels.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches the background panel from its current parent, at first the host panel _p, so the caller
 * can add it to its own container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Adds 15 dip of horizontal spacing, more than the 10 dip used for the height.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (15)));
}
/**
 * innerInitialize must come first because it creates ba and the fresh fields; the label colors can
 * only be set after LoadLayout, which in B4A binds _pnl_bk and _lbl_title to the layout's views.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecShowMainGroupItem",ba);
_measurementcanvas.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_lbl_title.setColor(mcode._s.TopPanelBackColor);
_lbl_title.setTextColor(mcode._s.BottomTextColor);
return "";
}
public String  _pnl_bk_click() throws Exception{
// open the group's subcategories when main groups are shown, otherwise its item list
if ((mcode._wshowmaingroup).equals("true") || (mcode._wshowmaingroup).equals("True")) { 
// Only the group's code goes to the subcategory screen, through a static field written before the
// activity is started; the item list below gets the whole group object.
act_dastebandi._c_grooh = _group.FldC_M_GroohKala;
__c.StartActivity(ba,(Object)(act_dastebandi.getObject()));
 }else {
act_listkaladefault._group = _group;
__c.StartActivity(ba,(Object)(act_listkaladefault.getObject()));
 };
return "";
}
/**
 * Needs _initialize to have run, since it measures with the canvas and resizes views bound by the
 * layout.
 */
public String  _show_data(valvinix.sarshar.valvinix.mcode._adapterlistgroohkala _item) throws Exception{
int _titlewidth = 0;
// Kept so a later tap opens the screen for this group.
_group = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
__c.LogImpl("834603011",_lbl_title.getText(),0);
// size the label and panel to fit the title text
_titlewidth = (int) (_measurementcanvas.MeasureText(_lbl_title.getText(),_lbl_title.getFont()).getWidth());
// At 2 pixels per dip, a title measuring 100 pixels gives a label 136 pixels wide placed 10 pixels
// from the left and a panel 152 pixels wide, leaving 6 pixels after the label; _getwidth then
// reports 152 + 30 = 182.
_lbl_title.setWidth((int) (_titlewidth+__c.DipToCurrent((int) (18))));
_lbl_title.setLeft(__c.DipToCurrent((int) (5)));
_pnl_bk.setWidth((int) (_titlewidth+__c.DipToCurrent((int) (26))));
return "";
}
/**
 * Lets the framework call GETPANEL by name after recording the sender; any other name returns
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
