/*
 * Builds a screen's frame on the given activity: a 50 dip coloured bar at the top with a title
 * label and a count label, and a body panel filling the rest, which _getbody hands back for the
 * screen's own layout. _initialize must run before _refresh, because it initializes the labels
 * that _refresh writes to. _refresh reads the row count of TblSabad through mcode and repaints the
 * bar from the settings.
 */
package valvinix.sarshar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * The top bar of a screen (its title and the number of rows in the cart) with the body panel under
 * it, where the screen loads its layout.
 */
public class cls_top_panel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: it is filled by reflection from the first instance's class and
     * reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is made once per instance, so a second _initialize call reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.sarshar.valvinix.cls_top_panel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Raised on every _initialize, so each call replaces the view wrappers with new ones.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_top = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_count = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_body = null;
public String  _class_globals() throws Exception{
_pnl_top = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_count = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_body = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * The three flags choose the bar's buttons, whose screens are not part of this source.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,Object _module,boolean _showback,boolean _showsabad,boolean _showsearch,String _title) throws Exception{
innerInitialize(_ba);
_pnl_top.Initialize(ba,"");
_pnl_top.setColor(mcode._s.TopPanelBackColor);
_act.AddView((android.view.View)(_pnl_top.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (50)));
_lbl_title.Initialize(ba,"");
_lbl_title.setText(BA.ObjectToCharSequence(_title));
_lbl_title.setTextColor(__c.Colors.White);
// The title starts 10 dip in and stops 60 dip short of the right edge. For example, on a 1080 px
// screen at density 3 it starts at x=30 and is 1080-210=870 px wide.
_pnl_top.AddView((android.view.View)(_lbl_title.getObject()),__c.DipToCurrent((int) (10)),(int) (0),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (70))),__c.DipToCurrent((int) (50)));
_lbl_count.Initialize(ba,"");
_lbl_count.setTextColor(__c.Colors.White);
// The count box is 50 dip square and starts 55 dip from the right edge; on that screen it spans
// x=915 to 1065.
_pnl_top.AddView((android.view.View)(_lbl_count.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (55))),(int) (0),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_pnl_body.Initialize(ba,"");
// The body fills the height under the bar: 100%y minus the bar's 50 dip.
_act.AddView((android.view.View)(_pnl_body.getObject()),(int) (0),__c.DipToCurrent((int) (50)),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbody() throws Exception{
return _pnl_body;
}
/**
 * Shows the number of rows in the cart, in the bar's colour from the settings.
 */
public String  _refresh() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = mcode._result(ba,"Select Count(*) As Cnt From TblSabad");
// Count(*) gives one row even for an empty cart, with Cnt 0 in that case.
_cur.setPosition((int) (0));
// The colour is set again here so a changed setting shows without calling _initialize again.
_pnl_top.setColor(mcode._s.TopPanelBackColor);
_lbl_count.setText(BA.ObjectToCharSequence(_cur.GetLong("Cnt")));
// The cursor comes from mcode's shared connection and is closed here once read.
_cur.Close();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
