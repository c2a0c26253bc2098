/*
 * Drives the cart screen act_sabadkharid over TblSabad rows added by addToCart, with ShopServer
 * answering requests. On opening, each row shows its line total, the order total is shown, and
 * fees are refreshed from the server; a failed refresh keeps the stored fees, and a zero total
 * empties the cart. The order button checks the login, the minimum purchase and the saved address.
 * Row actions edit the description, remove an article, fetch the article again with _getdata and
 * open its product page. Quantities count as kol×karton+joz, so 2×12+3 gives 27 units.
 */
package valvinix.sarshar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import shopserver.ShopServer;

/** The cart screen and its rows, launched on a filled TblSabad. */
public class CartTest extends AppTestBase {
    /**
     * Returns the width of the shown bitmap, or 0 when the view has no image; tests tell the
     * images apart by width.
     */
    private static int imageWidth(ImageViewWrapper image) {
        ImageView v = image.getObject();
        return v.getDrawable() == null ? 0 : ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth();
    }

    /**
     * 1001 has a server image link and no discount; 1002 has a one-character link, a discounted
     * fee of 4500 against 5000, and a description.
     */
    private void twoArticles() throws Exception {
        addToCart("1001", "برنج ایرانی", "1200", "0", 2, 12, 3, "https://" + server.host() + "/img/1001.png", "");
        addToCart("1002", "روغن مایع", "5000", "4500", 0, 6, 2, "-", "بدون شکر");
    }

    @Test
    public void openShowsEachRowAndTheOrderTotal() throws Exception {
        // Colours are given as decimal ints, the form _load_setting parses.
        settings.setProperty("TopPanelBackColor", "-16777088");
        settings.setProperty("ButtonTextColor", "-256");
        writeSettings();
        twoArticles();
        act_sabadkharid a = openCart();
        ArrayList<cls_recsabadkhariditem> rows = rows(a);
        assertEquals(2, rows.size());
        cls_recsabadkhariditem plain = rows.get(0), discounted = rows.get(1);
        assertEquals("برنج ایرانی", plain._lbl_title.getText());
        assertEquals("32,400", plain._lbl_price.getText()); // (2*12+3) x 1200
        assertEquals("2", plain._lbltedadkol.getText());
        assertEquals("3", plain._lbltedadjoz.getText());
        assertEquals("9,000", discounted._lbl_price.getText()); // (0*6+2) x 4500, the discounted fee
        assertEquals("بدون شکر", discounted._txtdescriptionkala.getText());
        assertEquals(64, imageWidth(discounted._img_kala)); // nothing2.png for a short link
        settle(() -> imageWidth(plain._img_kala) == 48); // the first image of the link, downloaded
        // 32,400 + 5,000 x 2, less the 500 x 2 discount
        assertEquals("41,400 ریال    ثبت سفارش  ", a._lblsabtsefaresh.getText());
        // The bar colour and the button text colour read back the values written to setting.dat.
        assertEquals(-16777088, ((ColorDrawable) a._pnl_sefaresh.getObject().getBackground()).getColor());
        assertEquals(-256, a._lblsabtsefaresh.getObject().getCurrentTextColor());
    }

    @Test
    public void openRefreshesThePricesFromTheServer() throws Exception {
        // The stored fee is 1000, so 32,400 can only come from the refreshed fee: 27 × 1200.
        addToCart("1001", "برنج ایرانی", "1000", "0", 2, 12, 3, "", "");
        act_sabadkharid a = openCart();
        assertEquals("32,400", rows(a).get(0)._lbl_price.getText()); // the server's fee is 1200
        // Once the refresh is done, no dialog is left showing, including a progress dialog.
        assertNull(dialogOrProgress());
    }

    @Test
    public void aFailedRefreshKeepsTheStoredPrices() throws Exception {
        // The server refuses this key, so the refresh fails.
        settings.setProperty("ApiKey", "wrong");
        writeSettings();
        addToCart("1001", "برنج ایرانی", "1000", "0", 2, 12, 3, "", "");
        act_sabadkharid a = openCart();
        // 27 × the stored fee of 1000.
        assertEquals("27,000", rows(a).get(0)._lbl_price.getText());
        assertNull(dialogOrProgress());
    }

    @SuppressWarnings("deprecation")
    private static AlertDialog dialogOrProgress() {
        AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void aZeroTotalClearsTheCartAndCloses() throws Exception {
        // A fee of 0 makes the order total 0.
        addToCart("9999", "نامعلوم", "0", "0", 1, 1, 1, "", "");
        act_sabadkharid a = openCart();
        assertTrue(a.isFinishing());
        assertEquals(0, mcode._result(null, "Select * From TblSabad").getRowCount());
    }

    @Test
    public void orderingLoggedOutOffersTheLogin() throws Exception {
        // With Register left empty, the order button offers to log in; answering yes opens
        // act_regmobile and closes the cart.
        twoArticles();
        act_sabadkharid a = openCart();
        click(a._pnl_sefaresh.getObject());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(act_regmobile.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void orderingBelowTheMinimumShowsIt() throws Exception {
        settings.setProperty("Register", "Register");
        // The total of 41,400 is below this minimum, so the order is refused with a toast and the
        // cart stays open.
        settings.setProperty("SaghfForoosh", "100000");
        writeSettings();
        twoArticles();
        act_sabadkharid a = openCart();
        click(a._pnl_sefaresh.getObject());
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("حداقل سقف خرید 100,000می باشد", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    private act_sabadkharid orderWithSavedAddress(int answer) throws Exception {
        settings.setProperty("Register", "Register");
        // The address holds an apostrophe and Persian text, and every row must receive it
        // unchanged.
        settings.setProperty("Address", "تهران، کوچه O'Neil");
        writeSettings();
        twoArticles();
        act_sabadkharid a = openCart();
        click(a._pnl_sefaresh.getObject());
        settle(() -> dialog() != null);
        // The confirm dialog's message begins with the saved address.
        assertTrue(org.robolectric.Shadows.shadowOf(dialog()).getMessage().toString().startsWith("تهران، کوچه O'Neil"));
        answer(answer);
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void orderingWithTheSavedAddressWritesItToEveryRow() throws Exception {
        act_sabadkharid a = orderWithSavedAddress(AlertDialog.BUTTON_POSITIVE);
        assertEquals(act_sabtfaktor.class.getName(), nextStarted(a).getComponent().getClassName());
        for (String code : new String[] {"1001", "1002"}) {
            assertEquals("تهران، کوچه O'Neil", cartValue("FldAddress", code));
            // FldLat is set to "None" when the saved address is used.
            assertEquals("None", cartValue("FldLat", code));
        }
        assertEquals("توضیحات", cartValue("FldTozihat", "1001")); // a blank description is filled in
        assertEquals("بدون شکر", cartValue("FldTozihat", "1002"));
    }

    @Test
    public void orderingToAnotherAddressOpensNewAddress() throws Exception {
        act_sabadkharid a = orderWithSavedAddress(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(act_newaddress.class.getName(), nextStarted(a).getComponent().getClassName());
        // Declining leaves FldAddress unset.
        assertNull(cartValue("FldAddress", "1001"));
    }

    @Test
    public void editingTheDescriptionSavesIt() throws Exception {
        twoArticles();
        cls_recsabadkhariditem row = rows(openCart()).get(0);
        // Setting the text fires the change handler at once, and the saved value has its Persian
        // digit ۲ turned into 2.
        row._txtdescriptionkala.getObject().setText("بدون نمک ۲");
        assertEquals("بدون نمک 2", cartValue("FldTozihat", "1001"));
        assertEquals("بدون نمک 2", row._kala.TozihatKala);
    }

    @Test
    public void removeAsksAndDeletesOnYesOnly() throws Exception {
        twoArticles();
        act_sabadkharid a = openCart();
        click(rows(a).get(1)._lblremove.getObject());
        // Answering no keeps the row.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("روغن مایع", cartValue("FldN_Kala", "1002"));
        click(rows(a).get(1)._lblremove.getObject());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertNull(cartValue("FldN_Kala", "1002"));
        settle(() -> rows(a).size() == 1); // the cart reloads
        assertEquals("برنج ایرانی", rows(a).get(0)._lbl_title.getText());
    }

    /** Opens the cart with a failing refresh, then lets the row fetch its article. */
    private cls_recsabadkhariditem getDataOnAStaleRow(String feeTip) throws Exception {
        // The wrong key makes the refresh on opening fail, so the row keeps its stored fee of 1000
        // and discount of 900.
        settings.setProperty("ApiKey", "wrong");
        settings.setProperty("FeeTip", feeTip);
        writeSettings();
        addToCart("1001", "برنج ایرانی", "1000", "900", 2, 12, 3, "", "");
        cls_recsabadkhariditem row = rows(openCart()).get(0);
        // The key is corrected in memory only, so _getdata can reach the server while setting.dat
        // still holds the wrong key.
        mcode._s.ApiKey = ShopServer.API_KEY;
        row._getdata();
        // The progress bar shows while the fetch runs; the wait ends once it is hidden again.
        assertEquals(View.VISIBLE, row._progressbar1.getObject().getVisibility());
        settle(() -> row._progressbar1.getObject().getVisibility() != View.VISIBLE);
        return row;
    }

    @Test
    public void getDataWithAChangedFeeUpdatesTheRowAndTheTable() throws Exception {
        cls_recsabadkhariditem row = getDataOnAStaleRow("0");
        // 27 × the server's 1200. The table takes the new fee, a discount of 0 and the server's
        // FldMande of 40 in place of the stored 10.
        assertEquals("32,400", row._lbl_price.getText());
        assertEquals("1200", cartValue("FldFee", "1001"));
        assertEquals("0", cartValue("FldFeeBadAzTakhfif", "1001"));
        assertEquals(40, row._kala.FldMande);
    }

    @Test
    public void getDataTakesTheFeeColumnOfTheFeeTip() throws Exception {
        // With FeeTip 3, both the row and the table take the server's tip-3 fee, 1150, instead of
        // its plain fee.
        cls_recsabadkhariditem row = getDataOnAStaleRow("3");
        assertEquals("31,050", row._lbl_price.getText()); // 27 x fldTipFee3
        assertEquals("1150", cartValue("FldFee", "1001"));
    }

    @Test
    public void getDataWithAnUnchangedFeeLeavesTheTableAsItWas() throws Exception {
        addToCart("1001", "برنج ایرانی", "1000", "0", 2, 12, 3, "", "");
        cls_recsabadkhariditem row = rows(openCart()).get(0); // the refresh put 1200 in the row only
        row._getdata();
        settle(() -> row._progressbar1.getObject().getVisibility() != View.VISIBLE);
        // The row already shows 1200, so _getdata finds no change and the table keeps the stored
        // 1000.
        assertEquals("1000", cartValue("FldFee", "1001"));
        assertEquals("32,400", row._lbl_price.getText());
    }

    @Test
    public void tappingARowOpensItsProductPage() throws Exception {
        twoArticles();
        act_sabadkharid a = openCart();
        cls_recsabadkhariditem row = rows(a).get(1);
        // Tapping the row's background panel fills act_showkala's static _item with that row's
        // article and starts that screen.
        click(row._pnl_bk.getObject());
        assertEquals(act_showkala.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("1002", act_showkala._item.FldC_Kala);
    }
}
