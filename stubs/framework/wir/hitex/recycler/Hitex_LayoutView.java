// Stand-in for the Hitex recycler library, written from this app's calls, on android.widget.ListView
// (androidx is not served here). It asks the module for the item count (kept until the next
// notifyDataSetChanged, as a recycler does), makes rows and fills them through the module's subs.
package wir.hitex.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hitex_LayoutView extends AbsObjectWrapper<ListView> {
    private BA ba;
    private String event;
    private int count;
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return count;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View row, ViewGroup parent) {
            PanelWrapper p = new PanelWrapper();
            if (row == null) {
                p.Initialize(ba, "");
                p.getObject().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
                ba.raiseEvent(null, event + "_oncreateviewholder", p, 0);
            } else
                p.setObject((ViewGroup) row);
            ba.raiseEvent(null, event + "_onbindviewholder", p, position);
            return p.getObject();
        }
    };

    public Hitex_LayoutView Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        return this;
    }

    public Hitex_LayoutView ListView() {
        setObject(new ListView(ba.context));
        return this;
    }

    public Hitex_LayoutView Build() {
        getObject().setAdapter(adapter);
        return this;
    }

    public void Show() {
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        Object n = ba.raiseEvent(null, event + "_getitemcount");
        count = n == null ? 0 : (Integer) n;
        adapter.notifyDataSetChanged();
    }
}
