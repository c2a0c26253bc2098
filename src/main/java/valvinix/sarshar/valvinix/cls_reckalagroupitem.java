/*
 * Builds one product card for a list. _initialize loads a layout into a full-screen host panel,
 * show_data fills the card's labels and image from an item record, and _getpanel detaches the card
 * panel and returns it; callSub also exposes it under the name GETPANEL. All view wrappers are
 * created by _class_globals, which innerInitialize runs, so _initialize must come before show_data
 * or any sizing call. The last item shown is kept in _kala, so a tap on the card background opens
 * the product screen for it. _getwidth and _getheight add fixed margins to the card's size for the
 * caller's layout.
 */
package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cls_reckalagroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first instance fills it by scanning this class's
     * methods, and later instances pass the filled map to their BA and skip the scan.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call. A repeated _initialize keeps the same BA but
        // still runs class_globals again below, which replaces every view wrapper with a new empty
        // one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.sarshar.valvinix.cls_reckalagroupitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Shell mode calls _class_globals through reflection, and normal mode raises it as an
        // event. Either way, the fields are reset before _initialize continues.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.sarshar.valvinix.cls_reckalagroupitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Holds the item most recently passed to show_data. The click handler hands it to the product
 * screen, and the error handler logs its name.
 */
public valvinix.sarshar.valvinix.mcode._adapterlistkala _kala = null;
/**
 * The card's background panel. It and the labels below are empty wrappers from _class_globals
 * until the layout loaded in _initialize binds them to views.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
/**
 * A single rich string, re-initialized on every show_data call with the old price before styling
 * is applied.
 */
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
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
/**
 * Only creates empty wrappers and a blank item. No views are made here, because the layout loaded
 * in _initialize supplies them.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.sarshar.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
return "";
}
/**
 * The result is in pixels: the panel's height plus a 10 dip gap converted at the current density.
 * For example, at density 2 a 240 px panel reports 260.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Once detached, the panel has no parent, so the caller can add it to another container such as a
 * list row.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the panel from its parent before handing it out
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * The width plus a 5 dip gap, in pixels. For example, at density 2 a 300 px panel reports 310.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * innerInitialize must run first, because it creates ba and the wrappers that the next calls use.
 * The host panel gets an empty event prefix and is sized to 100% of the screen width and height
 * before the card layout is loaded into it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecKalaGroupItem",ba);
return "";
}
/**
 * Hands the tapped item over through act_showkala's static _item, assigned before that activity is
 * started.
 */
public String  _pnl_bk_click() throws Exception{
act_showkala._item = _kala;
__c.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
/**
 * Prices arrive as strings and are parsed again at each use. A string that is not a number, or a
 * null field, throws, and the catch block ends the fill with some labels already set.
 */
public String  _show_data(valvinix.sarshar.valvinix.mcode._adapterlistkala _item) throws Exception{
double _darsad = 0;
String[] _arrlink = null;
try {
// The currency label is set first. The price-on-request block further down may hide it again.
_lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
_kala = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
// Shrinks the title to one line, using the text just set.
_mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
_darsad = 0;
// A discounted price above zero selects the discount layout. Zero or below means no discount, and
// the list price is shown instead.
if (Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) { 
// No decimals, with grouping on, so 125000 shows as 125,000.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
// old price, struck through and greyed
_rs.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_item.FldFee),(int) (0),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color((int) (0xff878787),(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
// discount percentage
_darsad = 100-Double.parseDouble(_item.FldFeeBadAzTakhfif)*100/Double.parseDouble(_item.FldFee);
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat(_darsad,(int) (0),(int) (2))));
// The old-price and percent labels are shown only in this branch and hidden in the other. This
// keeps a reused card from keeping the previous item's discount.
_lbl_fee.setVisible(__c.True);
_lbl_darsad.setVisible(__c.True);
 }else {
// The list price goes into the main price label, formatted the same way as the discounted price.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setVisible(__c.False);
_lbl_darsad.setVisible(__c.False);
 };
__c.LogImpl("828180503","darsad: "+BA.NumberToString(_darsad),__c.Colors.Red);
__c.LogImpl("828180504","lbl_Darsad.Text : "+_lbl_darsad.getText(),__c.Colors.Red);
__c.LogImpl("828180505","item.FldFee: "+_item.FldFee,__c.Colors.Red);
__c.LogImpl("828180506","item.FldFeeBadAzTakhfif: "+_item.FldFeeBadAzTakhfif,__c.Colors.Red);
// first link is the item's image
_arrlink = __c.Regex.Split(",",_item.FldLink);
if (_arrlink.length>0) { 
_mycode._downloadimage(ba,_arrlink[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
// price on request: show a call message instead of the price
if (_item.FldFeeCall.equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(__c.True);
_lblvahedpool.setVisible(__c.False);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(__c.False);
 };
 } 
       catch (Exception e158) {
			// The exception is stored on ba, so LastException below can read it back. The method
			// still returns normally, and the caller is not told that the fill failed.
			ba.setLastException(e158);
// Uses _kala, which still holds the previous item if the exception came before _kala = _item.
__c.LogImpl("828180525",_kala.FldN_Kala,(int) (0));
// The image is disabled so a card that failed to fill does not respond through its image view.
_img_kala.setEnabled(__c.False);
__c.LogImpl("828180527",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Only GETPANEL is dispatched here. Any other name returns SubNotFound, and the sender is recorded
 * first so the called sub can read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
