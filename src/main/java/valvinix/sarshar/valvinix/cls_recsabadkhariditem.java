/*
 * Runs one row of a cart list, backed by the local TblSabad table. _initialize lays out the row in
 * panel p, _show_data fills the views from an item record kept in _kala and computes its line
 * price, and _getpanel hands the row's panel to the hosting list. _getdata posts the item's
 * article code to the server and reads back its current fees. When either fee has changed, it
 * picks a fee according to mcode._feetip, redraws the price, updates TblSabad and queues
 * LoadListSabad on act_sabadkharid. The remove label and the description box also write to
 * TblSabad keyed by FldC_Kala. All of these read _kala, which _show_data assigns.
 */
package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so that callSub can answer a GetPanel request directly, without a
 * reflective lookup.
 */
public class cls_recsabadkhariditem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance. It is filled once, from the first instance's class scan,
     * and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call, so calling _initialize again keeps the
        // same ba.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valvinix.sarshar.valvinix.cls_recsabadkhariditem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals routine is invoked by reflection; otherwise it runs through
        // the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cls_recsabadkhariditem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Item record this row shows and edits. _show_data assigns it, and _pnl_bk_click hands this same
 * object to act_showkala.
 */
public valvinix.sarshar.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblremove = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescriptionkala = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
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
 * State machine for GetData. Each resume call runs states until one returns. State 45 is where
 * execution continues once the HTTP job's JobDone event arrives, and state -1 ends the sub.
 */
public static class ResumableSub_GetData extends BA.ResumableSub {
public ResumableSub_GetData(valvinix.sarshar.valvinix.cls_recsabadkhariditem parent) {
this.parent = parent;
}
valvinix.sarshar.valvinix.cls_recsabadkhariditem parent;
anywheresoftware.b4a.objects.collections.Map _filter = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
/**
 * Fee strings read from the server's article, used only to decide whether the stored fees are
 * stale.
 */
String _fldfee = "";
String _fldfeebadaztakhfif = "";
long _price = 0L;
valvinix.sarshar.valvinix.httpjob _j = null;
String _str = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="progressbar1.Visible = True";
parent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Dim Filter As Map";
_filter = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Filter.Initialize";
_filter.Initialize();
 //BA.debugLine="Filter.Put(\"articleCode\",kala.FldC_Kala)";
_filter.Put((Object)("articleCode"),(Object)(parent._kala.FldC_Kala));
 //BA.debugLine="Log(Filter)";
anywheresoftware.b4a.keywords.Common.LogImpl("833161221",BA.ObjectToString(_filter),0);
 //BA.debugLine="Dim j As HttpJob";
_j = new valvinix.sarshar.valvinix.httpjob();
 //BA.debugLine="j.Initialize(\"\", Me)";
_j._initialize(ba,"",parent);
 //BA.debugLine="j.PostMultipart(\"https://\"& s.UrlMain & \"/api/Sto";
_j._postmultipart("https://"+parent._mcode._s.UrlMain+"/api/Store/GetArticleByCode",_filter,(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
 //BA.debugLine="j.GetRequest.SetHeader(\"apiKey\",s.ApiKey)";
_j._getrequest().SetHeader("apiKey",parent._mcode._s.ApiKey);
 //BA.debugLine="Wait For (j) JobDone(j As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_j));
// resume returns to its caller here. The next resume, carrying the JobDone result, enters case 45.
this.state = 45;
return;
case 45:
//C
this.state = 1;
// result[0] is the job passed back by the JobDone event, so j now refers to the completed job.
_j = (valvinix.sarshar.valvinix.httpjob) result[0];
;
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 1:
//if
this.state = 44;
// A failed job jumps straight to state 44, which only hides progressbar1. The item and the table
// stay unchanged.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="Dim str As String = j.GetString";
_str = _j._getstring();
 //BA.debugLine="Log(str)";
anywheresoftware.b4a.keywords.Common.LogImpl("833161230",_str,0);
 if (true) break;

case 4:
//if
this.state = 43;
// A response shorter than 15 characters is treated as carrying no article and ends the sub without
// changes.
if (_str.length()<15) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 43;
 if (true) break;

case 8:
//C
this.state = 9;
 //BA.debugLine="Dim json As JSONParser";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLine="json.Initialize(str.Trim)";
_json.Initialize(_str.trim());
 //BA.debugLine="Dim row As Map";
_row = new anywheresoftware.b4a.objects.collections.Map();
// The response must be a JSON object whose article member is itself an object holding fldFee,
// fldFeeBadAzTakhfif, fldMande and the fldTipFee fields.
_row = _json.NextObject();
 //BA.debugLine="row = row.Get(\"article\")";
_row = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_row.Get((Object)("article"))));
 //BA.debugLine="Dim fldFee As String = row.Get(\"fldFee\")";
_fldfee = BA.ObjectToString(_row.Get((Object)("fldFee")));
 //BA.debugLine="Dim fldFeeBadAzTakhfif As String  = row.Get(\"fldFe";
_fldfeebadaztakhfif = BA.ObjectToString(_row.Get((Object)("fldFeeBadAzTakhfif")));
 if (true) break;

case 9:
//if
this.state = 42;
// Continues only if at least one fee differs; when both strings match the stored ones, flow goes
// to 42 and only hides the bar. The comparison is by text, so 1500 and 1500.0 count as different.
if (!(parent._kala.FldFee.equals(_fldfee) && _fldfeebadaztakhfif.equals(parent._kala.FldFeeBadAzTakhfif))) { 
this.state = 11;
}if (true) break;

case 11:
//C
this.state = 12;
 //BA.debugLine="kala.FldMande = myCode.Is_Int(row.Get(\"fldMande\"))";
parent._kala.FldMande = parent._mycode._is_int(ba,BA.ObjectToString(_row.Get((Object)("fldMande"))));
 if (true) break;

case 12:
//select
this.state = 35;
// switchObjectToInt gives the position of mcode._feetip among the texts 0 to 10. A value outside
// that list matches no case: the state stays 35, the item keeps its old fees, and the price and
// table update below still run.
switch (BA.switchObjectToInt(parent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
// Type 0 keeps both server fees. It is the only type that leaves a nonzero discounted fee
// possible, so only it can make the discounted branch at state 36 apply.
this.state = 14;
 //BA.debugLine="kala.FldFee = row.Get(\"fldFee\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldFee")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= row.Get(\"fldFeeBadAzTa";
parent._kala.FldFeeBadAzTakhfif = BA.ObjectToString(_row.Get((Object)("fldFeeBadAzTakhfif")));
 break; }
case 1: {
this.state = 16;
 //BA.debugLine="kala.FldFee = row.Get(\"fldFee\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldFee")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 2: {
// Type 2 moves the server's discounted fee into FldFee and zeroes the discount, so the regular-fee
// branch ends up charging the discounted amount.
this.state = 18;
 //BA.debugLine="kala.FldFee = row.Get(\"fldFeeBadAzTakhfif\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldFeeBadAzTakhfif")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 3: {
// Types 3 to 10 each take FldFee from the matching fldTipFeeN member and zero the discounted fee.
this.state = 20;
 //BA.debugLine="kala.FldFee = row.Get(\"fldTipFee3\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldTipFee3")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
this.state = 22;
 //BA.debugLine="kala.FldFee = row.Get(\"fldTipFee4\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldTipFee4")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
this.state = 24;
 //BA.debugLine="kala.FldFee = row.Get(\"fldTipFee5\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldTipFee5")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
this.state = 26;
 //BA.debugLine="kala.FldFee = row.Get(\"fldTipFee6\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldTipFee6")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
this.state = 28;
 //BA.debugLine="kala.FldFee = row.Get(\"fldTipFee7\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldTipFee7")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
this.state = 30;
 //BA.debugLine="kala.FldFee = row.Get(\"fldTipFee8\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldTipFee8")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
this.state = 32;
 //BA.debugLine="kala.FldFee = row.Get(\"fldTipFee9\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldTipFee9")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
this.state = 34;
 //BA.debugLine="kala.FldFee = row.Get(\"fldTipFee10\")";
parent._kala.FldFee = BA.ObjectToString(_row.Get((Object)("fldTipFee10")));
 //BA.debugLine="kala.fldFeeBadAzTakhfif= 0";
parent._kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
}
;
 if (true) break;

// States 14 to 34 only carry each fee case on to state 35.
case 14:
//C
this.state = 35;
 if (true) break;

case 16:
//C
this.state = 35;
 if (true) break;

case 18:
//C
this.state = 35;
 if (true) break;

case 20:
//C
this.state = 35;
 if (true) break;

case 22:
//C
this.state = 35;
 if (true) break;

case 24:
//C
this.state = 35;
 if (true) break;

case 26:
//C
this.state = 35;
 if (true) break;

case 28:
//C
this.state = 35;
 if (true) break;

case 30:
//C
this.state = 35;
 if (true) break;

case 32:
//C
this.state = 35;
 if (true) break;

case 34:
//C
this.state = 35;
 if (true) break;

case 35:
//C
this.state = 36;
 //BA.debugLine="Dim price As Long = 0";
_price = (long) (0);
 if (true) break;

case 36:
//if
this.state = 41;
// For example, FldTedadkol 2, FldTedadKarton 12 and FldTedadJoz 3 give 27 units. A discounted fee
// of 1500 then gives 40500. A discounted fee of 0 falls back to FldFee. parseDouble throws on
// non-numeric text, and there is no handler in this sub.
if (Double.parseDouble(parent._kala.FldFeeBadAzTakhfif)>0) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
//C
this.state = 41;
 // price from the discounted fee
_price = (long) (Double.parseDouble(parent._kala.FldFeeBadAzTakhfif)*(parent._kala.FldTedadkol*parent._kala.FldTedadKarton+parent._kala.FldTedadJoz));
 if (true) break;

case 40:
//C
this.state = 41;
 // price from the regular fee
_price = (long) (Double.parseDouble(parent._kala.FldFee)*(parent._kala.FldTedadkol*parent._kala.FldTedadKarton+parent._kala.FldTedadJoz));
 if (true) break;

// Reached only after a fee change. It shows the price grouped with no decimals, for example
// 40,500. It then stores both fees with quotes doubled by _sqlliteral, and CallSubDelayed queues
// LoadListSabad on act_sabadkharid to run later rather than inline.
case 41:
//C
this.state = 42;
 //BA.debugLine="lbl_price.Text = NumberFormat2(price,0,0,0,True)";
parent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_price,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 // store the refreshed fees in the local cart table
parent._mcode._saveupdate(ba,"update TblSabad set FldFee='"+_sqlliteral(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._kala.FldFee)))+"',FldFeeBadAzTakhfif='"+_sqlliteral(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(parent._kala.FldFeeBadAzTakhfif)))+"'  where FldC_Kala='"+_sqlliteral(parent._kala.FldC_Kala)+"'");
 //BA.debugLine="CallSubDelayed(act_sabadkharid,\"LoadListSabad\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(parent._act_sabadkharid.getObject()),"LoadListSabad");
 if (true) break;

case 42:
//C
this.state = 43;
 if (true) break;

case 43:
//C
this.state = 44;
 if (true) break;

// Each path that completes without an exception ends here, so progressbar1 is hidden whether the
// job failed, the text was short, or the fees were unchanged or updated.
case 44:
//C
this.state = -1;
;
 //BA.debugLine="progressbar1.Visible = False";
parent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;
            }
        }
    }
}
/**
 * State machine for the remove click. State 0 shows a two-button dialog and waits for its
 * Msgbox_Result, state 5 receives the chosen value, and only a positive answer deletes.
 */
public static class ResumableSub_lblRemove_Click extends BA.ResumableSub {
public ResumableSub_lblRemove_Click(valvinix.sarshar.valvinix.cls_recsabadkhariditem parent) {
this.parent = parent;
}
valvinix.sarshar.valvinix.cls_recsabadkhariditem parent;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 // ask before removing the item from the cart
_sf = _xui.Msgbox2Async(ba,BA.ObjectToCharSequence("آیا مایل به حذف این محصول از سبد خرید هستید؟"),BA.ObjectToCharSequence(""),"بله","","خیر",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
 //BA.debugLine="Wait For (sf) Msgbox_Result (result As Int)";
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 5;
return;
case 5:
//C
this.state = 1;
// result[0] is the boxed int the dialog reports.
_result = (Integer) result[0];
;
 //BA.debugLine="If result = xui.DialogResponse_Positive Then";
if (true) break;

case 1:
//if
this.state = 4;
// Any response other than positive goes to state 4 and ends without touching the table.
if (_result==_xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

// The delete removes every TblSabad row with this FldC_Kala, then the list reloads through the
// deferred call. This row object is not detached here.
case 3:
//C
this.state = 4;
 //BA.debugLine="Log(\"Deleted!!!\")";
anywheresoftware.b4a.keywords.Common.LogImpl("833030149","Deleted!!!",0);
 //BA.debugLine="mcode.SaveUpdate(\"delete From TblSabad where Fl";
parent._mcode._saveupdate(ba,"delete From TblSabad where FldC_Kala='"+_sqlliteral(parent._kala.FldC_Kala)+"'");
 //BA.debugLine="CallSubDelayed(act_sabadkharid,\"LoadListSabad\")";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,(Object)(parent._act_sabadkharid.getObject()),"LoadListSabad");
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Creates fresh wrapper objects for the views and an empty item record. innerInitialize runs it
 * before _initialize loads the layout.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Public p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private kala As adapterlistKala";
_kala = new valvinix.sarshar.valvinix.mcode._adapterlistkala();
 //BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private lbl_price As Label";
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lbl_title As Label";
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private img_kala As ImageView";
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private lbltedadjoz As Label";
_lbltedadjoz = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lbltedadkol As Label";
_lbltedadkol = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private lblremove As Label";
_lblremove = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private txtdescriptionkala As EditText";
_txtdescriptionkala = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private progressbar1 As ProgressBar";
_progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
return "";
}
/**
 * Starts the GetData state machine at state 0. Control returns to the caller at the first wait, so
 * the fee refresh finishes later, when JobDone arrives.
 */
public void  _getdata() throws Exception{
ResumableSub_GetData rsub = new ResumableSub_GetData(this);
rsub.resume(ba, null);
}
/**
 * Reports the row height with 10dip of spacing added to pnl_bk's own height.
 */
public int  _getheight() throws Exception{
 //BA.debugLine="Return pnl_bk.Height+10dip";
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
/**
 * Detaches pnl_bk from its current parent first, because an Android view can have only one parent.
 * The caller can then add it to its own container. The same instance is returned on every call.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLine="pnl_bk.RemoveView : Return pnl_bk";
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Reports the row width with 5dip added to pnl_bk's own width.
 */
public int  _getwidth() throws Exception{
 //BA.debugLine="Return pnl_bk.Width+5dip";
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * Must run before the other subs. It creates ba through innerInitialize, sizes p to the full 100%x
 * by 100%y, and loads the row layout into it, which provides views such as pnl_bk and the labels.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLine="p.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLine="p.LoadLayout(\"L_RecSabadKharidItem\")";
_p.LoadLayout("L_RecSabadKharidItem",ba);
return "";
}
/**
 * Starts the remove state machine. It returns at the dialog wait, and the delete happens later, if
 * at all.
 */
public void  _lblremove_click() throws Exception{
ResumableSub_lblRemove_Click rsub = new ResumableSub_lblRemove_Click(this);
rsub.resume(ba, null);
}
/**
 * act_showkala receives the very object held in _kala, so changes made there act on this row's
 * item.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLine="act_showkala.item = kala";
_act_showkala._item /*valvinix.sarshar.valvinix.mcode._adapterlistkala*/  = _kala;
 //BA.debugLine="StartActivity(act_showkala)";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_showkala.getObject()));
return "";
}
/**
 * Fills the views from k and keeps k as _kala. A link shorter than 5 characters after trimming
 * shows the nothing2.png asset; otherwise the link is split on commas and only its first entry is
 * downloaded. Any exception, such as non-numeric fee text or a null link, is caught below.
 */
public String  _show_data(valvinix.sarshar.valvinix.mcode._adapterlistkala _k) throws Exception{
long _price = 0L;
String[] _link = null;
 //BA.debugLine="Try";
try { //BA.debugLine="kala = k";
_kala = _k;
 //BA.debugLine="lbl_title.Text = k.FldN_Kala";
_lbl_title.setText(BA.ObjectToCharSequence(_k.FldN_Kala));
 // the discounted fee is used when set, otherwise the regular fee
if (Double.parseDouble(_k.FldFeeBadAzTakhfif)>0) { 
// The quantity is FldTedadkol times FldTedadKarton plus FldTedadJoz. The discounted fee wins
// whenever it parses above zero.
_price = (long) (Double.parseDouble(_k.FldFeeBadAzTakhfif)*(_k.FldTedadkol*_k.FldTedadKarton+_k.FldTedadJoz));
 }else {
_price = (long) (Double.parseDouble(_k.FldFee)*(_k.FldTedadkol*_k.FldTedadKarton+_k.FldTedadJoz));
 };
 //BA.debugLine="lbl_Price.text=NumberFormat2(price,0,0,0,True)";
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_price,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
 //BA.debugLine="lbltedadjoz.Text=k.FldTedadJoz";
_lbltedadjoz.setText(BA.ObjectToCharSequence(_k.FldTedadJoz));
 //BA.debugLine="lbltedadkol.Text=k.FldTedadkol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_k.FldTedadkol));
 //BA.debugLine="txtdescriptionkala.Text=kala.TozihatKala";
_txtdescriptionkala.setText(BA.ObjectToCharSequence(_kala.TozihatKala));
 //BA.debugLine="If kala.TozihatKala = \"null\" Then txtdescriptionka";
if ((_kala.TozihatKala).equals("null")) { 
// A description stored as the text null is shown as an empty box.
_txtdescriptionkala.setText(BA.ObjectToCharSequence(""));};
 //BA.debugLine="If k.FldLink.Trim.Length < 5 Then";
if (_k.FldLink.trim().length()<5) { 
 //BA.debugLine="img_kala.Bitmap = LoadBitmap(File.DirAssets,\"noth";
_img_kala.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
 //BA.debugLine="Dim link() As String = Regex.Split(\",\",k.FldLink)";
_link = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_k.FldLink);
 //BA.debugLine="If link.Length > 0 Then";
if (_link.length>0) { 
 //BA.debugLine="DownloadImage(link(0),img_kala)";
_mycode._downloadimage(ba,_link[(int) (0)],_img_kala);
 //BA.debugLine="img_kala.Enabled=True";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e) {
			// Logs the item name and the exception, and disables img_kala. Views already set
			// before the failure keep their new values.
			ba.setLastException(e); //BA.debugLine="Log(kala.FldN_Kala)";
anywheresoftware.b4a.keywords.Common.LogImpl("832702492",_kala.FldN_Kala,0);
 //BA.debugLine="img_kala.Enabled=False";
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("832702494",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public void  _jobdone(valvinix.sarshar.valvinix.httpjob _job) throws Exception{
}
/**
 * Runs on each text change. It keeps kala.TozihatKala in step with the box and writes the value to
 * FldTozihat of every TblSabad row with this code, so the table always holds the latest text
 * without a separate save.
 */
public String  _txtdescriptionkala_textchanged(String _old,String _new) throws Exception{
 //BA.debugLine="kala.TozihatKala = mcode.ConvertNumbersPersian2En";
_kala.TozihatKala /*String*/  = _mcode._convertnumberspersian2english(ba,_new);
 //BA.debugLine="mcode.SaveUpdate(\"Update TblSabad Set FldTozihat";
_mcode._saveupdate(ba,"Update TblSabad Set FldTozihat = '"+_sqlliteral(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_kala.TozihatKala)))+"' Where FldC_Kala = '"+_sqlliteral(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_kala.FldC_Kala)))+"'");
return "";
}
/**
 * Doubles each single quote, so it's becomes it''s and stays inside the quoted SQL literal. A null
 * value becomes the text null through String.valueOf.
 */
private static String _sqlliteral(Object _value) {
return String.valueOf(_value).replace("'", "''");
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * The sender is stored before dispatching. Only GETPANEL is handled by name here; any other name
 * returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
