package valvinix.sarshar.valvinix;

/**
 * The app's main module; in this source it runs the process globals of the modules once per
 * process.
 */
public class main {
private static boolean processGlobalsRun = false;
public static void initializeProcessGlobals() {
    // Runs once per process; the flag is set before the calls, so a module that throws is not run
    // again.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        act_sabadkharid._process_globals();
		        mcode._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
}
