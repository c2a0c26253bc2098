// Stand-in for the B4X canvas, written from this app's calls: here it only measures text.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;

public class B4XCanvas {
    private Paint paint;

    public void Initialize(B4XViewWrapper view) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        paint.setTypeface(font.typeface);
        paint.setTextSize(font.size);
        // Only the width is kept, unlike B4X's rectangle.
        return new B4XRect(paint.measureText(text));
    }

    public static class B4XRect {
        private final float width;

        B4XRect(float width) {
            this.width = width;
        }

        public float getWidth() {
            return width;
        }
    }
}
