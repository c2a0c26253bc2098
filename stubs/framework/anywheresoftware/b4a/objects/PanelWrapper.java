// Stand-in for the B4A runtime's Panel, written from this app's calls, with the layout loader.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.Map;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
    }

    /**
     * Inflates res/layout/(name in lower case) into this panel. A match_parent size becomes the
     * rest of the parent's size; each view with a tag fills the module's field _(tag) and raises
     * (tag)_Click and, for a text field, (tag)_TextChanged when the module has that sub.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        Context c = ba.context;
        // Android XML layouts are read here, where B4A loads designer .bal files.
        int id = c.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", c.getPackageName());
        ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(id, null);
        ViewGroup.LayoutParams size = getObject().getLayoutParams();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            getObject().addView(v, v.getLayoutParams());
            bind(ba, v, size.width, size.height);
        }
    }

    private static void bind(BA ba, View v, int parentWidth, int parentHeight) throws Exception {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
            lp.width = parentWidth - lp.x;
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
            lp.height = parentHeight - lp.y;
        if (v instanceof AbsoluteLayout)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(ba, ((ViewGroup) v).getChildAt(i), lp.width, lp.height);
        if (v.getTag() == null)
            return;
        String tag = v.getTag().toString().toLowerCase(BA.cul);
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        try {
            Field f = module.getClass().getField("_" + tag);
            Object w = f.get(module);
            if (w == null)
                f.set(module, w = f.getType().getDeclaredConstructor().newInstance());
            if (w instanceof AbsObjectWrapper)
                AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) w, v);
            else // a custom view gets the view as its base
                w.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(w, v, null, null);
        } catch (NoSuchFieldException e) {
            // a view that only raises events
        }
        if (ba.subExists(tag + "_click"))
            v.setOnClickListener(view -> ba.raiseEvent(view, tag + "_click"));
        if (v instanceof EditText && ba.subExists(tag + "_textchanged"))
            ((EditText) v).addTextChangedListener(new TextWatcher() {
                private String old = "";

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(v, tag + "_textchanged", old, s.toString());
                }
            });
    }
}
