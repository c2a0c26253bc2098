// Stand-in for the B4A runtime's Label, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(ba.context));
    }
}
