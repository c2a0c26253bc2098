// Stand-in for the B4A runtime's BA, written from this app's calls (not the framework's code):
// a module's sub table, its events and waiting resumable subs, and the activity plumbing.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static Context applicationContext;
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public Exception lastException;
    // Each entry: event name, resumable sub, sender, the BA it waits on.
    private final ArrayList<Object[]> waits;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** The BA of an activity's process (processBA null) or of the activity itself. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.eventsTarget = null;
        applicationContext = context.getApplicationContext();
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        htSubs = processBA == null ? null : processBA.htSubs;
        waits = processBA == null ? new ArrayList<Object[]>() : processBA.waits;
    }

    /** The BA of a class instance, living in the activity (or process) of the given BA. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        context = parent.context;
        activity = parent.activity;
        vg = parent.vg;
        processBA = parent.processBA == null ? parent : parent.processBA;
        sharedProcessBA = parent.sharedProcessBA;
        eventsTarget = target;
        this.htSubs = htSubs;
        waits = new ArrayList<Object[]>();
    }

    /** The BA that events of a module go to: an activity class's processBA or a class instance's BA. */
    public static BA forModule(Object module) {
        if (module instanceof B4AClass)
            return ((B4AClass) module).getBA();
        try {
            return (BA) ((Class<?>) module).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** This BA's activity, or else the running activity of its process. */
    public Activity getActivity() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return activity != null || a == null ? activity : a.activity;
    }

    public void loadHtSubs(Class<?> module) {
        htSubs = new HashMap<String, Method>();
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A sub waiting for this event from this sender is resumed; otherwise the module's sub is called. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (!allowDuringPause && sharedProcessBA.paused)
            return null;
        event = event.toLowerCase(cul);
        for (Iterator<Object[]> it = waits.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
                it.remove();
                resumeSub((ResumableSub) w[1], (BA) w[3], params);
                return null;
            }
        }
        Method m = htSubs == null ? null : htSubs.get(event);
        // throwErrorIfMissingSub is ignored: a sub missing from htSubs gives null in this stub,
        // whereas the B4A runtime throws when that flag is true.
        if (m == null)
            return null;
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Error in sub " + event, e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    public void waitFor(String event, ResumableSub rs, Object sender) {
        waits.add(new Object[] {event.toLowerCase(cul), rs, sender, this});
    }

    public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
    }

    /** No hooks are registered in this app. */
    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static boolean fastSubCompare(String sub, String upperCaseName) {
        return sub.equalsIgnoreCase(upperCaseName);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (ObjectToString(values[i]).equals(ObjectToString(test)))
                return i;
        return -1;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Float)
            return NumberToString((float) (Float) o);
        return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }
}
