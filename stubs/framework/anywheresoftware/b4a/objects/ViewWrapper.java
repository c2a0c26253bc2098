// Stand-in for the B4A runtime's view wrapper, written from this app's calls. Sizes and places
// read the layout parameters, so they hold straight after LoadLayout, before any layout pass.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private AbsoluteLayout.LayoutParams place() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    private void relayout() {
        getObject().setLayoutParams(getObject().getLayoutParams());
    }

    public int getWidth() {
        int w = getObject().getLayoutParams().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public int getHeight() {
        int h = getObject().getLayoutParams().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setWidth(int width) {
        getObject().getLayoutParams().width = width;
        relayout();
    }

    public void setHeight(int height) {
        getObject().getLayoutParams().height = height;
        relayout();
    }

    public int getLeft() {
        return place().x;
    }

    public int getTop() {
        return place().y;
    }

    public void setLeft(int left) {
        place().x = left;
        relayout();
    }

    public void setTop(int top) {
        place().y = top;
        relayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }
}
