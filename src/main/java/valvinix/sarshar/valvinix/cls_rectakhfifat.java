/*
 * Builds one reusable row item for an order record, showing its invoice number, date, item count,
 * total and discount, and opens the invoice details when tapped. _initialize must run first: it
 * creates the class context and loads the designer layout into an off-screen host panel _p.
 * _show_data keeps the record and fills the labels, a container takes the background panel from
 * _getpanel and spaces items with _getwidth and _getheight, and the tap handler passes the kept
 * record's invoice number on.
 */
package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cls_rectakhfifat extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    /**
     * Sub-name to method map; it is static, so the first instance fills it and later instances
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only once per instance, then runs _class_globals so every view and
     * data field starts as a fresh wrapper.
     */
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valvinix.sarshar.valvinix.cls_rectakhfifat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.sarshar.valvinix.cls_rectakhfifat.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Record last passed to _show_data, read by the tap handler.
 */
public valvinix.sarshar.valvinix.mcode._adapterlistsefaresh _sefaresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_thakhfif = null;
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
_sefaresh = new valvinix.sarshar.valvinix.mcode._adapterlistsefaresh();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_c_factor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_totalfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_thakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Adds a 10 dip vertical gap; with 2 pixels per dip an 80 dip panel reports 160 + 20 = 180 pixels.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches the background panel from its current parent, at first the host panel _p, so the caller
 * can place it in its own container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * innerInitialize has to come first because it creates ba and the fields used below; in B4A
 * LoadLayout then binds _pnl_bk and the labels to the views of that layout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecTakhifat",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The invoice number goes into a static field of the details activity before it is started, so a
// tap before any _show_data call passes whatever the fresh record holds.
act_rizfactorshow._shomarefaktor = _sefaresh.FldShomareFaktor;
__c.StartActivity(ba,(Object)(act_rizfactorshow.getObject()));
return "";
}
public String  _show_data(valvinix.sarshar.valvinix.mcode._adapterlistsefaresh _item) throws Exception{
try { 
// Stored before any label is filled, so a tap still works for this record even if a later step
// throws.
_sefaresh = _item;
_lbl_c_factor.setText(BA.ObjectToCharSequence(_item.FldShomareFaktor));
_lbl_date.setText(BA.ObjectToCharSequence(_item.FldDate));
_lbl_tedad.setText(BA.ObjectToCharSequence(_item.FldTedadKalaDarFaktor));
_lbl_totalfaktor.setText(BA.ObjectToCharSequence(_item.FldFeeFaktor));
// The discount string is parsed as a number and formatted with no decimals and with thousands
// grouping, then a space and the currency unit from mcode are appended: a takhfif of "25000" shows
// as "25,000" followed by the unit.
_lbl_thakhfif.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.takhfif),(int) (0),(int) (0),(int) (0),__c.True)+" "+mcode._vahedpool));
 } 
       catch (Exception e4) {
			// A null, empty or non-numeric discount lands here after the other four labels were
			// already filled, so the discount label keeps its earlier text; the error is only
			// logged and the call still returns normally.
			ba.setLastException(e4);Common.LogImpl("835061769",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
