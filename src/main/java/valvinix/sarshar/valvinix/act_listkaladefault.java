package valvinix.sarshar.valvinix;

import android.app.Activity;

/** A screen of the wider app: it opens and holds the value handed to it. */
public class act_listkaladefault extends Activity {
/**
 * Static and null until a caller hands a group in before starting.
 */
public static valvinix.sarshar.valvinix.mcode._adapterlistgroohkala _group = null;
public static Class<?> getObject() {
	return act_listkaladefault.class;
}
}
