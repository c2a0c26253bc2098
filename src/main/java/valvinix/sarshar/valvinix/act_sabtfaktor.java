package valvinix.sarshar.valvinix;

import android.app.Activity;

/** A screen of the wider app: it only opens. */
public class act_sabtfaktor extends Activity {
/**
 * The class to start this screen with; the cart starts it by class.
 */
public static Class<?> getObject() {
	return act_sabtfaktor.class;
}
}
