package valvinix.sarshar.valvinix;

import android.app.Activity;

/** A screen of the wider app: it opens and holds the value handed to it. */
public class act_imageslideshow extends Activity {
/**
 * Static and null until a caller hands an item in before starting.
 */
public static valvinix.sarshar.valvinix.mcode._adapterlistkala _item = null;
public static Class<?> getObject() {
	return act_imageslideshow.class;
}
}
