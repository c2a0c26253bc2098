// Stand-in for the HitexPhotoView library, written from this app's calls: a plain ImageView; this
// app turns zooming off, so zoom and scale levels are not kept.
package ir.photo.view;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class HitexPhotoView extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(ba.context));
    }

    public void setZoomable(boolean zoomable) {
    }

    public void SetScaleLevels(float minimum, float medium, float maximum) {
    }
}
