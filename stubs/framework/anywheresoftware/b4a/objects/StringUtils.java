// Stand-in for the B4A StringUtils library, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /** The height of the text laid out in the label's width with the label's font. */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        int width = label.getLayoutParams().width - label.getPaddingLeft() - label.getPaddingRight();
        return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(width, 1))
                .setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
                .setIncludePad(label.getIncludeFontPadding()).build().getHeight();
    }
}
