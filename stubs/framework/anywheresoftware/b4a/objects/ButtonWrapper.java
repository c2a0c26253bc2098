// Stand-in for the B4A runtime's Button, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
