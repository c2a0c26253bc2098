// Stand-in for the B4X view and XUI, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends TextViewWrapper<View> {
    public B4XFont getFont() {
        TextView t = (TextView) getObject();
        return new B4XFont(t.getTypeface(), t.getTextSize());
    }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // duration is ignored and the view moves at once, while B4X animates the change over that
        // many milliseconds.
        SetLayout(left, top, width, height);
    }

    public static class B4XFont {
        final Typeface typeface;
        final float size;

        B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class XUI {
        public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;

        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        public void MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            Msgbox2Async(ba, message, title, "OK", "", "", null);
        }

        /**
         * Shows a dialog on the module's activity and returns it; its buttons (an empty text
         * hides one) raise Msgbox_Result on that BA with the dialog as sender.
         */
        public static Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            DialogInterface.OnClickListener answer = (d, which) -> ba.raiseEventFromUI(d, "msgbox_result", which);
            AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setMessage(message).setTitle(title)
                    .setOnCancelListener(d -> ba.raiseEventFromUI(d, "msgbox_result", DialogInterface.BUTTON_NEUTRAL));
            if (positive.length() > 0)
                b.setPositiveButton(positive, answer);
            if (cancel.length() > 0)
                b.setNeutralButton(cancel, answer);
            if (negative.length() > 0)
                b.setNegativeButton(negative, answer);
            if (icon != null && icon.getObject() != null)
                b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
            return b.show();
        }
    }
}
