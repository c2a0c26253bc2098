/*
 * Builds one reusable row item for a product, showing its name, its price with an optional
 * discount and percentage, the currency unit and the first product image, and opens the product
 * screen when tapped. _initialize must run first: it creates the class context, loads the designer
 * layout into an off-screen host panel _p and colors two labels. _show_data keeps the product and
 * parses its price strings as numbers to fill the labels. A container takes the background panel
 * from _getpanel and spaces items with _getwidth and _getheight.
 */
package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cls_rectakhfifrow extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
    /**
     * Sub-name to method map; it is static, so the first instance fills it and later ones reuse
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance, then runs _class_globals so every view and data
     * field starts as a fresh wrapper.
     */
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valvinix.sarshar.valvinix.cls_rectakhfifrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.sarshar.valvinix.cls_rectakhfifrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Product last passed to _show_data; read by the tap handler and by the error log in _show_data.
 */
public valvinix.sarshar.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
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
_kala = new valvinix.sarshar.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltopright = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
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
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * The label colors are set after LoadLayout, which in B4A binds the label fields to the layout's
 * views.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecTakhfifRow",ba);
_lblvahedpool.setColor(mcode._s.TopPanelBackColor);
_lbltopright.setColor(mcode._s.TopPanelBackColor);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The whole product object is passed through a static field of the product screen before it
// starts.
act_showkala._item = _kala;
__c.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
public String  _show_data(valvinix.sarshar.valvinix.mcode._adapterlistkala _item) throws Exception{
double _darsad = 0;
try { 
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
// Stored before any parsing, so the tap handler and the catch block both have this product.
_kala = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
// Reset to 0 so the percentage logged below reads 0 when there is no discount.
_darsad = 0;
// a discounted price is shown with the original fee and the discount percentage
if (Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
// Percentage off is 100 minus the discounted price as a share of the fee: a FldFee of "200000" and
// a FldFeeBadAzTakhfif of "150000" give 100 - 75 = 25, shown as "%25"; 30000 and 20000 give
// 33.333..., shown with at most two decimals as "%33.33".
_darsad = 100-Double.parseDouble(_item.FldFeeBadAzTakhfif)*100/Double.parseDouble(_item.FldFee);
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat(_darsad,(int) (0),(int) (2))));
 }else {
// A discounted price of 0 or less counts as no discount: the regular fee is shown as the price,
// and the fee and percentage labels are hidden.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setVisible(__c.False);
_lbl_darsad.setVisible(__c.False);
 };
__c.LogImpl("835520530","darsad: "+BA.NumberToString(_darsad),__c.Colors.Red);
__c.LogImpl("835520531","lbl_Darsad.Text : "+_lbl_darsad.getText(),__c.Colors.Red);
__c.LogImpl("835520532","item.FldFee: "+_item.FldFee,__c.Colors.Red);
__c.LogImpl("835520533","item.FldFeeBadAzTakhfif: "+_item.FldFeeBadAzTakhfif,__c.Colors.Red);
// FldLink holds comma separated image links; the first one is shown
if (_item.FldLink.trim().length()<5) { 
_img_kala.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject());
 }else {
// Only the first link is used: a value such as "img1.jpg,img2.jpg" hands "img1.jpg" and the image
// view to mycode._downloadimage.
String[] _links = __c.Regex.Split(",",_item.FldLink);
if (_links.length>0) { 
mycode._downloadimage(ba,_links[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
 } 
       catch (Exception e34) {
			// Any parse failure, such as an empty or non-numeric price, jumps here before the
			// image step, so the image view is disabled and keeps whatever bitmap it had; the
			// product name and the error are logged.
			ba.setLastException(e34);Common.LogImpl("835520544",_kala.FldN_Kala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("835520546",BA.ObjectToString(__c.LastException(ba)),0);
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
