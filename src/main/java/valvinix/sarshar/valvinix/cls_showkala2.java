/*
 * Builds one display panel for a single comment record. `_initialize` loads the "L_showKala2"
 * layout into a full-screen holder panel `p`, then fills the layout's labels and rating bar from
 * the record and resizes them to fit the comment text. The owner then reads `_getheight` and
 * `_getwidth` and takes `pnl_bk` through `_getpanel`, or through `callSub` with "GETPANEL", to add
 * it to its own container. `innerInitialize` has to run before anything else because it creates
 * `ba` and re-creates the view wrappers.
 */
package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_showkala2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the first instance to initialize builds the method map
     * by reflection, and later instances pass the stored map straight to their new `BA`.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // `ba` is only created the first time. A second `_initialize` call on the same instance
        // reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.sarshar.valvinix.cls_showkala2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs `_class_globals`, directly by reflection in shell mode or as a raised
        // event otherwise. It runs on every `innerInitialize` call, so all view wrappers are
        // replaced with fresh objects each time.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.sarshar.valvinix.cls_showkala2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only "GETPANEL" can be invoked by name. Any other sub name gets `SubNotFound`, so the
        // getters and click handlers must be called directly.
        if (BA.fastSubCompare(sub, "GETPANEL"))
            return _getpanel();
        return BA.SubDelegator.SubNotFound;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Off-screen holder sized to the whole screen. The layout is loaded into it, which makes it the
 * first parent of `pnl_bk` until `_getpanel` detaches it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_comments = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_1 = null;
/**
 * Keeps the record passed to `_initialize` after that call returns. It is the same object as the
 * parameter `v`, so later changes by the caller show up here.
 */
public valvinix.sarshar.valvinix.mcode._adapterlistcomments _comment = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreport = null;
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
 * Only shows a long toast (the `True` argument). Nothing else is sent or changed by this handler.
 */
public String  _btnreport_click() throws Exception{
 //BA.debugLineNum = 88;BA.debugLine="Private Sub btnreport_Click";
 //BA.debugLineNum = 89;BA.debugLine="ToastMessageShow(\"گزارش محتوای نامناسب برای این پ";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.BA.ObjectToCharSequence("گزارش محتوای نامناسب برای این پیام ارسال گردید."),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 91;BA.debugLine="End Sub";
return "";
}
/**
 * Replaces every view field and the comment record with new empty objects. Any values set by an
 * earlier `_initialize` are discarded before the layout is loaded again.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 4;BA.debugLine="Private p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 5;BA.debugLine="Private  pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Private lbl_comments As Label";
_lbl_comments = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private lbl_username As Label";
_lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private lbl_date As Label";
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private pnl_1 As Panel";
_pnl_1 = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private comment As AdapterListComments";
_comment = new valvinix.sarshar.valvinix.mcode._adapterlistcomments();
 //BA.debugLineNum = 11;BA.debugLine="Private ratingbar1 As RatingBar";
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
 //BA.debugLineNum = 14;BA.debugLine="Private btnreport As Button";
_btnreport = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 15;BA.debugLine="End Sub";
return "";
}
/**
 * Adds a 10dip gap below the card. For example, with `pnl_bk` at 130 px on a density-2 screen,
 * this returns 130 + 20 = 150.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 33;BA.debugLine="public Sub GetHeight As Int";
 //BA.debugLineNum = 34;BA.debugLine="Return pnl_bk.Height +10dip";
if (true) return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLineNum = 35;BA.debugLine="End Sub";
return 0;
}
/**
 * Detaches `pnl_bk` from `p` before returning it, so the caller can add it to another parent. It
 * needs `_initialize` to have run first.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 36;BA.debugLine="public Sub GetPanel As Panel";
 //BA.debugLineNum = 37;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 38;BA.debugLine="Return pnl_bk";
if (true) return _pnl_bk;
 //BA.debugLineNum = 39;BA.debugLine="End Sub";
return null;
}
/**
 * Adds 5dip to the width. For example, a 300 px panel on a density-2 screen gives 310.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 30;BA.debugLine="public Sub GetWidth As Int";
 //BA.debugLineNum = 31;BA.debugLine="Return pnl_bk.Width + 5dip";
if (true) return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 //BA.debugLineNum = 32;BA.debugLine="End Sub";
return 0;
}
/**
 * The steps run in a fixed order: `innerInitialize` creates `ba`, `p` is sized and given the
 * layout, and only then are the views read and filled.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.sarshar.valvinix.mcode._adapterlistcomments _v) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 19;BA.debugLine="Public Sub Initialize(v As AdapterListComments)";
 //BA.debugLineNum = 20;BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 21;BA.debugLine="p.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 22;BA.debugLine="p.LoadLayout(\"L_showKala2\")";
_p.LoadLayout("L_showKala2",ba);
 //BA.debugLineNum = 24;BA.debugLine="comment = v";
_comment = _v;
 //BA.debugLineNum = 26;BA.debugLine="Try";
try { //BA.debugLineNum = 28;BA.debugLine="lbl_comments.Text = v.CommentText";
// Everything from here to the end of the try block is skipped on the first exception. For example,
// a non-numeric `Rate` such as "" makes `parseDouble` throw, so the rating and the sizing below
// are never applied and `pnl_bk` keeps its layout height. The sizing works like this: the comment
// label height becomes the measured text height plus 10dip, and both `pnl_1` and `pnl_bk` become
// that plus the date label height, 10dip and the rating bar height. Trace at density 1: measured
// 60 gives a label of 70, and with date 20 and rating 30 each panel becomes 70 + 20 + 10 + 30 =
// 130.
_lbl_comments.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_v.CommentText));
 //BA.debugLineNum = 29;BA.debugLine="lbl_date.Text = comment.CommentDate";
_lbl_date.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_comment.CommentDate));
 //BA.debugLineNum = 30;BA.debugLine="lbl_username.Text = comment.CommenterName";
_lbl_username.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_comment.CommenterName));
 //BA.debugLineNum = 31;BA.debugLine="ratingbar1.Rating = comment.Rate";
_ratingbar1.setRating((float) (Double.parseDouble(_comment.Rate)));
 //BA.debugLineNum = 32;BA.debugLine="ratingbar1.Enabled = False";
_ratingbar1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 35;BA.debugLine="Dim sUtils As StringUtils";
anywheresoftware.b4a.objects.StringUtils _sutils = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLineNum = 37;BA.debugLine="lbl_comments.Height =  sUtils.MeasureMultilineTex";
_lbl_comments.setHeight((int) (_sutils.MeasureMultilineTextHeight((android.widget.TextView)(_lbl_comments.getObject()),anywheresoftware.b4a.BA.ObjectToCharSequence(_lbl_comments.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 //BA.debugLineNum = 38;BA.debugLine="pnl_1.Height = lbl_comments.Height + lbl_date.Hei";
_pnl_1.setHeight((int) (_lbl_comments.getHeight()+_lbl_date.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_ratingbar1.getHeight()));
 //BA.debugLineNum = 39;BA.debugLine="pnl_bk.Height = lbl_comments.Height + lbl_date.He";
_pnl_bk.setHeight((int) (_lbl_comments.getHeight()+_lbl_date.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_ratingbar1.getHeight()));
 //BA.debugLineNum = 41;BA.debugLine="Catch";
} 
catch (Exception e21) {
// Stores the exception on `ba` so the `LastException` call on the next line can return it for the
// log. `_initialize` still returns normally.
ba.setLastException(e21); //BA.debugLineNum = 42;BA.debugLine="Log( LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("836503568",anywheresoftware.b4a.BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 45;BA.debugLine="End Sub";
return "";
}
/**
 * An empty handler, so a click on the card background has no effect.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 17;BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
/**
 * An empty handler. The rating bar is disabled at the end of `_initialize`, so the user is not
 * meant to change the rating.
 */
public String  _ratingbar1_changed(float value) throws Exception{
 //BA.debugLineNum = 75;BA.debugLine="Private Sub ratingbar1_changed (Value As Float)";
 //BA.debugLineNum = 77;BA.debugLine="End Sub";
return "";
}
}
