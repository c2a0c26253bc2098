package valvinix.sarshar.valvinix;

import android.app.Activity;

/** A screen of the wider app: it opens and holds the value handed to it. */
public class act_dastebandi extends Activity {
/**
 * Static, so a caller sets it before starting this screen; it starts empty.
 */
public static String _c_grooh = "";
/**
 * The class to start this screen with.
 */
public static Class<?> getObject() {
	return act_dastebandi.class;
}
}
