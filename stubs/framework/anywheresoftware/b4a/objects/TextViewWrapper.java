// Stand-in for the B4A runtime's text view wrapper, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

public class TextViewWrapper<T extends View> extends ViewWrapper<T> {
    private TextView textView() {
        return (TextView) getObject();
    }

    public void setText(CharSequence text) {
        textView().setText(text);
    }

    public String getText() {
        return textView().getText().toString();
    }

    public void setTextColor(int color) {
        textView().setTextColor(color);
    }

    /** The text size in scaled pixels (sp). */
    public float getTextSize() {
        return textView().getTextSize() / Common.Density;
    }

    public void setTextSize(float size) {
        textView().setTextSize(size);
    }
}
