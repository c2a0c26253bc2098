/*
 * Runs each test as a new app process on Robolectric. newProcess clears the static state of the
 * two activities and of mcode, empties the cart, starts ShopServer and writes setting.dat pointing
 * at it. Helpers fill TblSabad through a second connection to the same file and launch the cart.
 * They drive the main looper with settle until a condition holds, so work posted from network
 * threads gets to run. Tests change settings and call writeSettings before launching a screen,
 * since act_showkala, for one, reads setting.dat in activity_create.
 */
package valvinix.sarshar.valvinix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import anywheresoftware.b4a.BA;
import shopserver.ShopServer;

/** Starts the shop-server stand-in, points setting.dat at it and gives each test a new process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;
    /**
     * Each test collects its settings here and writeSettings writes them out; newProcess sets
     * UrlMain and ApiKey.
     */
    protected final Properties settings = new Properties();

    @Before
    public void newProcess() throws Exception {
        BA.applicationContext = RuntimeEnvironment.getApplication();
        // processBA and isFirst are static and would carry over from the previous test; resetting
        // them makes the next launch build a new BA and pass firsttime true.
        act_sabadkharid.processBA = null;
        act_sabadkharid.isFirst = true;
        act_showkala.processBA = null;
        act_showkala.isFirst = true;
        // This only does work the first time in the JVM, because main keeps a static flag.
        main.initializeProcessGlobals();
        mcode._process_globals(); // as in a new process, mcode opens its database in this test's folder
        // Empties the cart so rows from another test cannot show; this call also opens the
        // database and creates TblSabad.
        mcode._saveupdate(null, "Delete From TblSabad");
        server = ShopServer.start();
        settings.setProperty("UrlMain", server.host());
        settings.setProperty("ApiKey", ShopServer.API_KEY);
        writeSettings();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    protected void writeSettings() throws Exception {
        // Writes into the app's files folder, where mycode._getsetting reads setting.dat, and in
        // UTF-8, the encoding it reads with.
        try (Writer w = new OutputStreamWriter(new FileOutputStream(RuntimeEnvironment.getApplication().getFilesDir() + "/setting.dat"), StandardCharsets.UTF_8)) {
            settings.store(w, null);
        }
    }

    /** The app's own cart database file, opened beside mcode's connection (newProcess has made TblSabad). */
    private static SQLiteDatabase cartDatabase() {
        return SQLiteDatabase.openDatabase(new File(RuntimeEnvironment.getApplication().getFilesDir(), "sarshar.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Puts an article into the cart table as the product page would. */
    protected static void addToCart(String code, String name, String fee, String feeBad, int kol, int karton, int joz, String link, String tozihat) {
        try (SQLiteDatabase db = cartDatabase()) {
            // Uses bound parameters, so quotes and Persian text are stored as given. Quantities
            // become text: kol 2, karton 12, joz 3 go into FldTedadKol, FldTedadKarton and
            // FldTedadJoz as "2", "12", "3". The unit names, FldMande 10, FldMin 1 and FldMax 100
            // are fixed, and FldACode_C repeats the code.
            db.execSQL("Insert Into TblSabad (FldC_Kala, FldN_Kala, FldFee, FldFeeBadAzTakhfif, FldN_Vahed, FldN_Vahed_Kol, FldLink, FldTedadJoz, FldTedadKol, FldTedadKarton, FldTozihat, FldMande, FldMin, FldMax, FldACode_C) Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[] {code, name, fee, feeBad, "عدد", "کارتن", link, String.valueOf(joz), String.valueOf(kol), String.valueOf(karton), tozihat, "10", "1", "100", code});
        }
    }

    /**
     * Returns the column's text for the article with this code, or null when no such row exists;
     * tests use the null to confirm a delete.
     */
    protected static String cartValue(String column, String code) {
        try (SQLiteDatabase db = cartDatabase(); Cursor c = db.rawQuery("Select " + column + " From TblSabad Where FldC_Kala = ?", new String[] {code})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Runs the main thread, letting network threads work, until done holds (10 s at most). */
    protected static void settle(BooleanSupplier done) throws Exception {
        // Each pass advances the looper's clock 10 ms and sleeps 10 ms of real time so background
        // threads can post their results; 1000 passes bound the wait.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Fails the test when done still does not hold after the last pass.
        assertTrue("timed out", done.getAsBoolean());
    }

    protected static void idle() throws Exception {
        // With done already true the loop stops at once, so idle comes down to the 200 ms of
        // looper time that runs pending posted work.
        settle(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Launches the cart and waits for the price refresh to finish. */
    protected static act_sabadkharid openCart() throws Exception {
        ActivityController<act_sabadkharid> c = Robolectric.buildActivity(act_sabadkharid.class).setup();
        act_sabadkharid a = c.get();
        // The cart has settled once it has finished (as with a zero total), or once it is current
        // with its order label filled and as many row views as list items; && binds before ||.
        settle(() -> a.isFinishing() || a == act_sabadkharid.mostCurrent && a._lblsabtsefaresh != null
                && a._lblsabtsefaresh.getText().length() > 0 && rows(a).size() == a._listsabad.getSize());
        return a;
    }

    /** The cart's row views on screen, in order. */
    protected static ArrayList<cls_recsabadkhariditem> rows(act_sabadkharid a) {
        ListView list = a._hlv.getObject();
        ArrayList<cls_recsabadkhariditem> r = new ArrayList<cls_recsabadkhariditem>();
        // Only the rows currently laid out as children are returned, and each row view carries its
        // row object as its tag.
        for (int i = 0; i < list.getChildCount(); i++)
            r.add((cls_recsabadkhariditem) list.getChildAt(i).getTag());
        return r;
    }

    /** The app's open dialog (not the progress dialog), or null. */
    @SuppressWarnings("deprecation")
    protected static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is itself an AlertDialog, so it is left out by its type.
        return d != null && d.isShowing() && !(d instanceof ProgressDialog) ? d : null;
    }

    /** Waits for the app's dialog and presses one of its buttons. */
    protected static void answer(int button) throws Exception {
        // The dialog may come from a later main-thread task, so this waits for it to appear first.
        settle(() -> dialog() != null);
        dialog().getButton(button).performClick();
        // Runs the work that the button's handler posts.
        idle();
    }

    protected static Intent nextStarted(Activity a) {
        // Takes the next started intent off Robolectric's queue, so a second call returns the one
        // after it.
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void click(View v) {
        v.performClick();
    }
}
