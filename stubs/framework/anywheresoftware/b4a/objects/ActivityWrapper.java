// Stand-in for the B4A runtime's Activity object, written from this app's calls: the activity's
// root layout.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) {
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String name) {
    }

    public void Finish() {
        ((Activity) getObject().getContext()).finish();
    }
}
