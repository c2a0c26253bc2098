// Stand-in for the B4A runtime's ProgressBar, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
}
