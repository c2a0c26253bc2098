// Stand-in for the B4A runtime's keywords (Common), written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@SuppressWarnings("deprecation")
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /**
     * Stays 1 unless assigned, while B4A's Density is the device scale (dpi / 160), so
     * DipToCurrent here returns dip unchanged.
     */
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final Regex Regex = new Regex();
    public static final File File = new File();
    private static ProgressDialog progressDialog;

    public static class Colors {
        public static final int White = 0xFFFFFFFF;
        public static final int Red = 0xFFFF0000;
    }

    public static class DialogResponse {
        public static final int POSITIVE = -1;
    }

    public static class Regex {
        public String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    public static class File {
        public String getDirAssets() {
            return "AssetsDir";
        }

        public String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getHeight());
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // format is ignored and the value is only turned to text; B4A's smart strings apply it,
        // for example as a number format.
        return BA.ObjectToString(value);
    }

    /** Loads a bitmap from the app's assets (the only folder this app loads from). */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        // dir is ignored here, while B4A reads from the given folder.
        try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
            return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
        }
    }

    public static void LogImpl(String id, String text, int color) {
        Log.i("B4A", text);
    }

    public static Exception LastException(BA ba) {
        return ba.lastException;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.getActivity(), "", text);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    /** Starts an activity module (its class) from the module's activity. */
    public static void StartActivity(BA ba, Object activity) {
        // Only a module class works here; B4A also takes the activity name as a string.
        ba.getActivity().startActivity(new Intent(ba.getActivity(), (Class<?>) activity));
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> BA.resumeSub(rs, ba, null), milliseconds);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        ba.waitFor(event, rs, sender);
    }

    /** Calls the sub of an activity module or class instance later, on the main thread. */
    public static void CallSubDelayed(BA ba, Object module, String sub) {
        BA.handler.post(() -> BA.forModule(module).raiseEvent(null, sub));
    }
}
