/*
 * Runs the product page on the B4A runtime. onCreate builds the process-wide BA once and sets up
 * an empty layout. WaitForLayout polls until that layout has a size, and afterFirstLayout then
 * builds the activity's BA and raises the globals and activity_create subs in that order. _globals
 * creates the header and description objects, and _activity_create, which needs them, stacks their
 * panels at full width. The static _item is filled by whoever starts the screen; the cart row does
 * so before opening it, as CartTest checks. mostCurrent and the paused flag track which instance
 * is live.
 */
package valvinix.sarshar.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The product page of the item handed in _item: the header (cls_showkala1) and under it the
 * description (cls_showkala3).
 */
public class act_showkala extends Activity implements B4AActivity{
	/**
	 * The instance whose events run; onCreate and onResume set it, and onPause clears it.
	 */
	public static act_showkala mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has run, so _firsttime is true
	 * only once; the tests reset it to start a new process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	public anywheresoftware.b4a.keywords.Common __c = null;
public static valvinix.sarshar.valvinix.mcode._adapterlistkala _item = new valvinix.sarshar.valvinix.mcode._adapterlistkala();
public valvinix.sarshar.valvinix.cls_showkala1 _header = null;
public valvinix.sarshar.valvinix.cls_showkala3 _tozihat = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so it and its table of subs are built for the first instance only,
		// and later instances reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.sarshar.valvinix", "valvinix.sarshar.valvinix.act_showkala");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		// Stays paused until afterFirstLayout has raised activity_create, so no event runs against
		// a half-built screen.
		processBA.setActivityPaused(true);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so later views are placed against fixed
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have become current while the layout was awaited; in that case this
		// one builds nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.sarshar.valvinix", "valvinix.sarshar.valvinix.act_showkala");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// globals must be raised before activity_create, because _activity_create uses the _header
		// and _tozihat objects that _globals creates; in the other order they would still be null.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen, so the paused flag is cleared only if
		// this one is still current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
	}
	@Override
	public void onPause() {
		super.onPause();
		// _activity is null until afterFirstLayout has run and nothing was unpaused yet, so there
		// is nothing to pause.
		if (_activity == null || this != mostCurrent)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA is null until the first layout, so a resume before that leaves the BA paused.
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}
public static Class<?> getObject() {
		return act_showkala.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Settings are loaded first so the panels built next see the values from setting.dat.
mcode._load_setting(mostCurrent.activityBA);
mostCurrent._header._initialize(mostCurrent.activityBA,_item);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._header._getpanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._header._getheight());
mostCurrent._tozihat._initialize(mostCurrent.activityBA,_item);
// The description panel starts at the header's height: with a 300 px header it begins at y=300 and
// extends down by its own height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tozihat._getpanel().getObject()),(int) (0),mostCurrent._header._getheight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._tozihat._getheight());
return "";
}
public static String  _globals() throws Exception{
mostCurrent._header = new valvinix.sarshar.valvinix.cls_showkala1();
mostCurrent._tozihat = new valvinix.sarshar.valvinix.cls_showkala3();
return "";
}
}
