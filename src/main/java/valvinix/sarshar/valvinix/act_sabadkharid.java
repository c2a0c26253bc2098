/*
 * Shows a shopping cart built from the local TblSabad table and lets the user start an order from
 * it. Android lifecycle callbacks are forwarded to B4A event subs through the static processBA and
 * the per-instance activityBA, and each sub reads UI fields through mostCurrent. The order of
 * calls matters: _globals creates empty wrappers, _activity_create initializes them and loads the
 * layout, and each activity_resume reloads the cart rows and then refreshes prices from the server
 * with an asynchronous resumable sub. Tapping the order panel runs a second resumable sub that
 * checks registration and the purchase minimum before moving to another activity.
 */
package valvinix.sarshar.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static fields hold state for the whole process and are shared by every instance of this
 * activity, while the instance fields belong to one window. Event subs are static and reach the UI
 * only through mostCurrent.
 */
public class act_sabadkharid extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. When it is
	 * null, WaitForLayout and ResumeMessage do nothing.
	 */
	public static act_sabadkharid mostCurrent;
	/**
	 * False until WaitForLayout sees a measured width. It is reset by every onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create raised in this process. afterFirstLayout clears it
	 * right after raising the event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process, in the first onCreate, and kept when the activity is recreated.
	 * activityBA is rebuilt for each instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Tri-state cache. It stays null until the first key press, then records whether
     * activity_keypress exists, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.sarshar.valvinix.cls_top_panel _top = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
public anywheresoftware.b4a.objects.collections.List _listsabad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_sefaresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsabtsefaresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// On the first creation in the process this builds processBA and sets the device scale.
		// Otherwise any older instance still held by previousOne is finished, so two instances do
		// not stay alive together.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.sarshar.valvinix", "valvinix.sarshar.valvinix.act_sabadkharid");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_sabadkharid).");
				p.finish();
			}
		}
		// The activity is marked paused until afterFirstLayout clears the flag, which holds back
		// events that need a running activity.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Drops the shared reference to the previous instance's activity BA, so nothing reaches it
		// before the new one exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// wl is handed to the starter helper. When the helper returns true, polling also starts
		// here after 5 ms.
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops once the layout has been handled, or when the activity was paused before
			// measuring finished.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Keep polling until the layout has been measured.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, which fixes the root layout at its
			// first measured pixel size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have become current while this one waited for layout.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.sarshar.valvinix", "valvinix.sarshar.valvinix.act_sabadkharid");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// The view id counter restarts for each new activity BA.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.sarshar.valvinix.act_sabadkharid", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// The order is required. Process globals from main come first, then _globals creates the
		// wrapper objects, then activity_create initializes them. Raising activity_create earlier
		// would make _activity_create dereference null fields.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_sabadkharid) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have caused another instance to become current. In that case resume
		// is not raised for this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_sabadkharid) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// On API 11 and above, reflection is used to rebuild the options menu, so items added
		// during activity_create appear.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The list is created lazily. Null means no items were added, and onCreateOptionsMenu then
	 * returns false so no menu is shown.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action bar home button is enabled only when an activity_actionbarhomeclick sub
			// exists. onOptionsItemSelected raises that sub for android.R.id.home.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook returning true takes over menu creation completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is applied only to items
						// flagged addToBar.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" in lower
			// case, with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}
	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}
	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only when the sub exists, which avoids a lookup failure on every
		// focus change.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // Hooks are checked first. The key-press sub is then checked once and its result cached.
	  if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		  return true;
	  if (onKeySubExist == null)
		  onKeySubExist = processBA.subExists("activity_keypress");
	  if (onKeySubExist) {
		  // On API 18 and above, Back is posted to the handler instead of being handled inline,
		  // and the key down is always reported as consumed.
		  if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK  && android.os.Build.VERSION.SDK_INT >= 18) {
			  HandleKeyDelayed hk = new HandleKeyDelayed();
			  hk.kc = keyCode;
			  BA.handler.post(hk);
			  return true;
		  }
		  else {
			  HandleKeyDelayed hk = new HandleKeyDelayed();
			  // Other keys are handled inline. A false result falls through to the default
			  // handling.
			  if (hk.runDirectly(keyCode))
				  return true;
		  }
	  }
	  return super.onKeyDown(keyCode, event);
  }
  private class HandleKeyDelayed implements Runnable { 
		int kc; 
		public void run() { 
			runDirectly(kc); 
		} 
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the sub consumed the key. A false result on Back
			// finishes the activity. A false result on any other key returns false so Android
			// handles it.
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		} 
	};

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key press, without the Back special case.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}	
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has created _activity raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_sabadkharid) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_sabadkharid) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, activity_pause is still raised, but the activity stays marked
        // running and mostCurrent is kept.
        if (!dontPause) { 
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// After destruction there is no previous instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. run does nothing if the activity was paused or replaced before
     * the posted message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			act_sabadkharid current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_sabadkharid) Resume **");
			if (current != mostCurrent)
				return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is routed through processBA. The hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, in array order. grantResults[i] ==
        // 0 is PackageManager.PERMISSION_GRANTED, so the second argument is true when the
        // permission was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static Class<?> getObject() {
		return act_sabadkharid.class;
	}
/**
 * Finds <package>.main by reflection and runs its process globals. Any failure is wrapped in a
 * RuntimeException, which aborts creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
/**
 * The list and top panel are initialized first. The recycler is built with event prefix "HLV",
 * which routes its callbacks to the _hlv_* subs. LoadLayout must come before _pnl_hlv is read,
 * because the recycler is added at the panel's current width and height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._listsabad.Initialize();
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"");
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._top._getbody().LoadLayout("L_SabadKharid",mostCurrent.activityBA);
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
// Settings are loaded before the colors are read from mcode._s.
mcode._load_setting(mostCurrent.activityBA);
mostCurrent._hlv.Show();
mostCurrent._pnl_sefaresh.setColor(mostCurrent._mcode._s.TopPanelBackColor);
// ButtonTextColor is stored as a string, parsed as a double and cast to an int color. A
// non-numeric value throws NumberFormatException.
mostCurrent._lblsabtsefaresh.setTextColor((int) (Double.parseDouble(mostCurrent._mcode._s.ButtonTextColor)));
mostCurrent._label1.setTextColor((int) (Double.parseDouble(mostCurrent._mcode._s.ButtonTextColor)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The cart is reloaded on every resume, so changes made on other screens appear here.
 * _loadlistsabad also starts the price refresh.
 */
public static String  _activity_resume() throws Exception{
_loadlistsabad();
mostCurrent._top._refresh();
return "";
}
/**
 * Creates new, uninitialized wrappers for each instance. _activity_create and the layout load fill
 * them in.
 */
public static String  _globals() throws Exception{
mostCurrent._top = new valvinix.sarshar.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._listsabad = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_sefaresh = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblsabtsefaresh = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The recycler's item count is the size of _listsabad, so the list must be reloaded before
 * notifyDataSetChanged.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._listsabad.getSize();
}
/**
 * The holder panel's tag is the cls_recsabadkhariditem attached in _hlv_oncreateviewholder. The
 * panel height is set after _show_data, so it matches the item's height for this row.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _itemindex) throws Exception{
valvinix.sarshar.valvinix.cls_recsabadkhariditem _item = null;
valvinix.sarshar.valvinix.mcode._adapterlistkala _binditem = null;
_item = (valvinix.sarshar.valvinix.cls_recsabadkhariditem)(_p.getTag());
_binditem = (valvinix.sarshar.valvinix.mcode._adapterlistkala)(mostCurrent._listsabad.Get(_itemindex));
_item._show_data(_binditem);
_p.setHeight(_item._getheight());
return "";
}
/**
 * Each holder gets its own item view at the item's width and height. The tag is how
 * _hlv_onbindviewholder finds the view again.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _viewtype) throws Exception{
valvinix.sarshar.valvinix.cls_recsabadkhariditem _item = null;
_item = new valvinix.sarshar.valvinix.cls_recsabadkhariditem();
_item._initialize(mostCurrent.activityBA);
_p.AddView((android.view.View)(_item._getpanel().getObject()),(int) (0),(int) (0),_item._getwidth(),_item._getheight());
_p.setTag((Object)(_item));
return "";
}
/**
 * Clears the list and turns every TblSabad row into an _adapterlistkala. Numeric columns are read
 * as strings and parsed through Double.parseDouble, so "2.0" becomes 2, while a null or
 * non-numeric value throws. The article codes are gathered into a map that _updatefee posts to the
 * server.
 */
public static String  _loadlistsabad() throws Exception{
valvinix.sarshar.valvinix.mcode._adapterlistkala _itemkala = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.Map _params = null;
int _i = 0;
_params = new anywheresoftware.b4a.objects.collections.Map();
_params.Initialize();
mostCurrent._listsabad.Clear();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mcode._result(mostCurrent.activityBA,"Select * From TblSabad");
{
final int step5 = 1;
// With zero rows the limit is -1, the loop does not run, and an empty map is still posted.
final int limit5 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_cur.setPosition(_i);
_itemkala = new valvinix.sarshar.valvinix.mcode._adapterlistkala();
_itemkala.FldC_Kala = _cur.GetString("FldC_Kala");
// Each "codes[i]" entry holds the article code just read from the row.
_params.Put((Object)("codes["+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"]"),(Object)(_itemkala.FldC_Kala));
_itemkala.FldN_Kala = _cur.GetString("FldN_Kala");
_itemkala.FldFee = _cur.GetString("FldFee");
_itemkala.FldFeeBadAzTakhfif = _cur.GetString("FldFeeBadAzTakhfif");
_itemkala.FldN_Vahed = _cur.GetString("FldN_Vahed");
_itemkala.FldN_Vahed_Kol = _cur.GetString("FldN_Vahed_Kol");
_itemkala.FldLink = _cur.GetString("FldLink");
// FldTedadJoz keeps its fraction as a float. The other counts are truncated to int, so "3.7"
// becomes 3.
_itemkala.FldTedadJoz = (float)(Double.parseDouble(_cur.GetString("FldTedadJoz")));
_itemkala.FldTedadkol = (int)(Double.parseDouble(_cur.GetString("FldTedadKol")));
_itemkala.FldTedadKarton = (int)(Double.parseDouble(_cur.GetString("FldTedadKarton")));
_itemkala.TozihatKala = _cur.GetString("FldTozihat");
_itemkala.FldMande = (int)(Double.parseDouble(_cur.GetString("FldMande")));
_itemkala.FldMin = _cur.GetString("FldMin");
_itemkala.FldMax = _cur.GetString("FldMax");
_itemkala.FldACode_C = _cur.GetString("FldACode_C");
mostCurrent._listsabad.Add((Object)(_itemkala));
 }
};
_cur.Close();
// _updatefee returns at its first wait. Prices and totals update later, when jobdone arrives, so
// the list is shown first with the prices stored locally.
_updatefee(_params);
return "";
}
/**
 * parent is null, but parent.mostCurrent reads a static field, so the sub can still reach the
 * current instance.
 */
public static void  _pnl_sefaresh_click() throws Exception{
ResumableSub_pnl_Sefaresh_Click rsub = new ResumableSub_pnl_Sefaresh_Click(null);
rsub.resume(processBA, null);
}
// State machine for the order button: checks login and minimum amount, then asks whether to use the saved address.
public static class ResumableSub_pnl_Sefaresh_Click extends BA.ResumableSub {
public ResumableSub_pnl_Sefaresh_Click(valvinix.sarshar.valvinix.act_sabadkharid parent) {
this.parent = parent;
}
valvinix.sarshar.valvinix.act_sabadkharid parent;
B4XViewWrapper.XUI _xui = null;
String _address = "";
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Each Sleep or WaitFor below stores the next state and returns. The framework later calls resume
// again, and the switch continues from that state.
case 0:
this.state = 1;
_xui = new B4XViewWrapper.XUI();
if (true) break;

case 1:
this.state = 28;
// State 3 runs when _sumtedadsabad is zero or more. Otherwise state 27 shows a toast.
if (_sumtedadsabad()>=0) { 
this.state = 3;
}else {
this.state = 27;
}if (true) break;

case 3:
this.state = 4;
// Fills empty FldTozihat values with a placeholder text before ordering. The 50 ms Sleep yields to
// the message loop between the two updates.
parent.mostCurrent._mcode._saveupdate(mostCurrent.activityBA,"Update TblSabad Set FldTozihat = 'توضیحات' Where FldTozihat is null Or FldTozihat = ''");
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 29;
return;
case 29:
this.state = 4;
// Empty discounted prices become '0', so the totals queries and _takhfifkala read them as zero.
parent.mostCurrent._mcode._saveupdate(mostCurrent.activityBA,"Update TblSabad Set FldFeeBadAzTakhfif = '0' Where FldFeeBadAzTakhfif is null Or FldFeeBadAzTakhfif = ''");
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 30;
return;
case 30:
this.state = 4;
// The saved address comes from setting.dat, with "None Address" as the default when none is
// stored.
_address = parent.mostCurrent._mycode._getsetting(mostCurrent.activityBA,"setting.dat","Address","None Address");
if (true) break;

case 4:
this.state = 25;
// When _register equals "Register", the amount check runs. Any other value leads to the login
// prompt at state 20.
if ((parent.mostCurrent._mcode._register).equals("Register")) { 
this.state = 6;
}else {
this.state = 20;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
// Both sides are parsed as doubles. For example, a total of "150000" against a _saghfforoosh of
// "100000" opens the address dialog, while "80000" shows the minimum toast at state 17.
if (Double.parseDouble(_sumfactor())>=Double.parseDouble(parent.mostCurrent._mcode._saghfforoosh)) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
// Shows the saved address with positive and negative buttons and the Logo.png asset as icon, then
// waits for msgbox_result with _sf as sender.
_sf = B4XViewWrapper.XUI.Msgbox2Async(processBA,BA.ObjectToCharSequence(_address+"\n\n"+"آیا می خواهید سفارش به آدرس فعلی شما ارسال گردد؟"),BA.ObjectToCharSequence("توجه"),"بله","","خیر",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo.png"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 31;
return;
case 31:
this.state = 10;
// result[0] is the DialogResponse code of the button that was pressed.
_result = (Integer) result[0];
if (true) break;

case 10:
this.state = 15;
// Only the positive answer keeps the saved address. Any other answer opens act_newaddress.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 12;
}else {
this.state = 14;
}
if (true) break;

case 12:
this.state = 15;
// _sabtgps is cleared and the address is written to every TblSabad row, with FldLat and FldLon set
// to 'None'. Single quotes are doubled to keep the SQL literal intact, so O'Neil becomes O''Neil.
parent.mostCurrent._mcode._sabtgps = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("815335440",_address,0);
parent.mostCurrent._mcode._saveupdate(mostCurrent.activityBA,"Update TblSabad Set FldAddress = '"+String.valueOf(_address).replace("'", "''")+"' , FldLat = 'None' , FldLon = 'None'");
// act_sabtfaktor is started and this screen finishes, so Back does not return to the cart.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._act_sabtfaktor.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 14:
this.state = 15;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._act_newaddress.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
// NumberFormat takes 0 minimum integer digits and at most 3 fraction digits. The long toast shows
// the minimum amount.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حداقل سقف خرید "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(parent.mostCurrent._mcode._saghfforoosh),0,3)+"می باشد"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 18:
this.state = 25;
 if (true) break;

case 20:
this.state = 21;
// This dialog has only a positive button and a null bitmap, so it shows no icon.
_sf = B4XViewWrapper.XUI.Msgbox2Async(processBA,BA.ObjectToCharSequence("جهت نهایی کردن سفارش لازم است یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"نگران نباشید ، سبد خرید شما پس از ورود در دسترس شما خواهد بود"),BA.ObjectToCharSequence("توجه"),"ورود","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, _sf);
this.state = 32;
return;
case 32:
this.state = 21;
_result = (Integer) result[0];
if (true) break;

case 21:
this.state = 24;
// Only the positive button leads to act_regmobile. Any other response leaves the cart open.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._act_regmobile.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 28;
 if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حداقل تعداد سفارش باید "+parent.mostCurrent._mcode._saghfforoosh+" عدد باشد"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 28:
// State -1 ends the sub on the next loop pass.
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Gross total as a string: the sum over rows of (FldTedadKol*FldTedadKarton + FldTedadJoz)*FldFee.
 * For example, 2 cartons of 12 plus 3 loose units at a fee of 1000 gives (24+3)*1000 = 27000. An
 * empty table yields NULL, which is returned as "0".
 */
public static String  _sumfactor() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _mblg = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mcode._result(mostCurrent.activityBA,"SELECT Sum(((FldTedadKol*FldTedadKarton) + FldTedadJoz)*FldFee) as SumFaktor FROM TblSabad");
_cur.setPosition((int) (0));
if (_cur.GetString("SumFaktor")!= null) {
_mblg = _cur.GetString("SumFaktor");
} else {
_mblg = BA.NumberToString(0);
}
_cur.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("815597578","مبلغ خام فاکتور : "+_mblg,0);
return _mblg;
}
/**
 * Total units in the cart: each row counts loose units plus cartons times units per carton, so the
 * row above counts 27.
 */
public static long  _sumtedadsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
long _sumtedad = 0L;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mcode._result(mostCurrent.activityBA,"Select (Sum(FldTedadJoz) + Sum(FldTedadKol*FldTedadKarton)) as SumTedad From TblSabad");
_cur.setPosition((int) (0));
_sumtedad = _cur.GetLong("SumTedad");
_cur.Close();
return _sumtedad;
}
/**
 * Discount over rows whose discounted price casts to an int greater than 0: (FldFee -
 * FldFeeBadAzTakhfif) times quantity. For example, a fee of 1000, a discounted price of 800 and 27
 * units give 5400. A NULL sum becomes 0, and the value is truncated to long.
 */
public static long  _takhfifkala() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _mblg = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mcode._result(mostCurrent.activityBA,"SELECT Sum((FldFee - FldFeeBadAzTakhfif) * ((FldTedadKol*FldTedadKarton) + FldTedadJoz)) as SumTakhfif FROM TblSabad Where Cast(FldFeeBadAzTakhfif AS Int) > 0 ");
_cur.setPosition((int) (0));
if (_cur.GetString("SumTakhfif")!= null) {
_mblg = _cur.GetString("SumTakhfif");
} else {
_mblg = BA.NumberToString(0);
}
_cur.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("815466505","تخفیف کالا : "+_mblg,0);
return (long)(Double.parseDouble(_mblg));
}
/**
 * Starts the price refresh. The call returns as soon as the HTTP request is waiting.
 */
public static void  _updatefee(anywheresoftware.b4a.objects.collections.Map _filter) throws Exception{
ResumableSub_UpdateFee rsub = new ResumableSub_UpdateFee(null,_filter);
rsub.resume(processBA, null);
}
// State machine that fetches current prices for the cart items from the server and updates the list.
public static class ResumableSub_UpdateFee extends BA.ResumableSub {
public ResumableSub_UpdateFee(valvinix.sarshar.valvinix.act_sabadkharid parent,anywheresoftware.b4a.objects.collections.Map _filter) {
this.parent = parent;
this._filter = _filter;
}
valvinix.sarshar.valvinix.act_sabadkharid parent;
anywheresoftware.b4a.objects.collections.Map _filter;
httpjob _j = null;
String _str = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _row = null;
String _fldcode = "";
String _fldfee = "";
String _fldfeebadaztakhfif = "";
int _cnt = 0;
valvinix.sarshar.valvinix.mcode._adapterlistkala _item = null;
int step15;
int limit15;
int step20;
int limit20;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog stays up until state 22, which every path reaches, including a failed
// request.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال بروزرسانی قیمت ها"));
_j = new httpjob();
_j._initialize(processBA,"",parent.getObject());
// Posts the codes map as multipart form fields, with no files, to the GetBulkArticleByCode
// endpoint on the host from the settings. The apiKey header is then set on the same request.
_j._postmultipart("https://"+parent.mostCurrent._mcode._s.UrlMain+"/api/Store/GetBulkArticleByCode",_filter,(anywheresoftware.b4a.objects.collections.List)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
_j._getrequest().SetHeader("apiKey",parent.mostCurrent._mcode._s.ApiKey);
// Suspends until jobdone is raised with this job as sender. Execution resumes at state 23 with the
// finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 23;
return;
case 23:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 22;
// A failed request goes straight to state 22, so the items keep the prices loaded from TblSabad.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_str = _j._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("815073289",_str,0);
if (true) break;

case 4:
this.state = 21;
// A body shorter than 15 characters is treated as having no data and is not parsed. For example,
// "[]" skips to state 21.
if (_str.length()<15) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 21;
 if (true) break;

case 8:
this.state = 9;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_str.trim());
_lst = new anywheresoftware.b4a.objects.collections.List();
// The body must be a top-level JSON array whose elements are objects. Each element is wrapped as a
// Map in state 11.
_lst = _json.NextArray();
if (true) break;

case 9:
this.state = 20;
step15 = 1;
limit15 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 11:
this.state = 12;
_row = new anywheresoftware.b4a.objects.collections.Map();
_row = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
// Map keys are case-sensitive and are read exactly as shown: FldC_Kala, fldFee and
// fldFeeBadAzTakhfif.
_fldcode = BA.ObjectToString(_row.Get((Object)("FldC_Kala")));
_fldfee = BA.ObjectToString(_row.Get((Object)("fldFee")));
_fldfeebadaztakhfif = BA.ObjectToString(_row.Get((Object)("fldFeeBadAzTakhfif")));
if (true) break;

// For each server row, every cart item is scanned, so the work grows with rows times items.
case 12:
this.state = 19;
step20 = 1;
limit20 = (int) (parent.mostCurrent._listsabad.getSize()-1);
_cnt = (int) (0) ;
this.state = 26;
if (true) break;

case 14:
this.state = 15;
_item = (valvinix.sarshar.valvinix.mcode._adapterlistkala)(parent.mostCurrent._listsabad.Get(_cnt));
if (true) break;

case 15:
this.state = 18;
// Matching is on the article code, so a server row updates the cart items with that FldC_Kala.
if (_item.FldC_Kala.equals(_fldcode)) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.LogImpl("815073304",_item.FldFee+"="+_fldfee,0);
// Only the in-memory items change here. TblSabad keeps its stored prices, which _sumfactor and
// _takhfifkala read.
_item.FldFee = _fldfee;
_item.FldFeeBadAzTakhfif = _fldfeebadaztakhfif;
 if (true) break;

case 18:
this.state = 27;
if (true) break;

case 19:
this.state = 25;
if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

// Final state: hides the progress dialog, redraws the recycler, recomputes the order label and
// refreshes the top panel.
case 22:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent.mostCurrent._hlv.notifyDataSetChanged();
_updatesumsabad();
parent.mostCurrent._top._refresh();
if (true) break;

// States 24 and 25 form the outer loop over server rows: 24 tests the index and 25 increments it.
// States 26 and 27 do the same for the inner loop over cart items.
case 24:
this.state = 20;
if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 11;
if (true) break;

case 25:
this.state = 24;
_i = ((int)(0 + _i + step15)) ;
if (true) break;

case 26:
this.state = 19;
if ((step20 > 0 && _cnt <= limit20) || (step20 < 0 && _cnt >= limit20)) this.state = 14;
if (true) break;

case 27:
this.state = 26;
_cnt = ((int)(0 + _cnt + step20)) ;
if (true) break;
            }
        }
    }
}
/**
 * With a positive total, the label shows the total minus the discount, with _vahedpool and the
 * order text. For example, 27000 - 5400 gives 21600, formatted with up to 3 fraction digits. With
 * a zero total, every TblSabad row is deleted and the screen finishes.
 */
public static String  _updatesumsabad() throws Exception{
if (Double.parseDouble(_sumfactor())>0) { 
mostCurrent._lblsabtsefaresh.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_sumfactor())-_takhfifkala(),(int) (0),(int) (3))+" "+mostCurrent._mcode._vahedpool+"    ثبت سفارش  "));
 }else {
mostCurrent._mcode._saveupdate(mostCurrent.activityBA,"Delete From TblSabad");
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * An empty sub named after the event that the WaitFor in ResumableSub_UpdateFee waits on.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * An empty sub named after the dialog event that the WaitFor calls in
 * ResumableSub_pnl_Sefaresh_Click wait on.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
}
