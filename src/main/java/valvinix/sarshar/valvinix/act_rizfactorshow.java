package valvinix.sarshar.valvinix;

import android.app.Activity;

/** A screen of the wider app: it opens and holds the value handed to it. */
public class act_rizfactorshow extends Activity {
/**
 * Static, so a caller sets it before starting; it starts empty.
 */
public static String _shomarefaktor = "";
public static Class<?> getObject() {
	return act_rizfactorshow.class;
}
}
