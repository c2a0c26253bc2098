// Stand-in for the B4A runtime's service helper, written from this app's calls. This app has no
// starter service, so an activity goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter, boolean fromService) {
            return true;
        }
    }
}
