// Stand-in for the ASViewPager custom view, written from this app's calls: its pages stand side by
// side in a horizontal scroller over the view that the layout gives as its base.
package valvinix.sarshar.valvinix;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class asviewpager {
    private B4XViewWrapper _base;
    private LinearLayout pages;

    public void _designercreateview(Object base, LabelWrapper label, Map props) {
        _base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        HorizontalScrollView scroller = new HorizontalScrollView(_base.getObject().getContext());
        pages = new LinearLayout(scroller.getContext());
        scroller.addView(pages);
        _base.AddView(scroller, 0, 0, _base.getWidth(), _base.getHeight());
    }

    public B4XViewWrapper _getbase() {
        return _base;
    }

    public void _addpage(B4XViewWrapper page, Object value) {
        pages.addView(page.getObject(), new LinearLayout.LayoutParams(page.getWidth(), page.getHeight()));
    }
}
