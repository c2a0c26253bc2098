/*
 * Checks the product page parts and the list-row view classes against records built in the test.
 * Each row or panel must copy its record into labels, format prices with thousands separators,
 * show a discount percent and a struck-out old fee, and swap the price for a call-for-price text.
 * It must also size itself to measured text and open the right screen when clicked. A @Before step
 * writes currency and colours into the shared settings before anything reads them. Product-page
 * tests launch act_showkala through open, and row classes take their BA from such a running page
 * through ba(). Images come from the test server and load asynchronously, so their widths are read
 * only after a drawable appears.
 */
package valvinix.sarshar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;

/** The product page parts and the list-row view classes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measuring and line breaking need real fonts
public class ViewClassesTest extends AppTestBase {
    /**
     * TOP and TEXT are ARGB colours that are written into settings and later read back from view
     * backgrounds and text colours. CALL is the text the views show in place of a price when
     * FldFeeCall is "1".
     */
    private static final int TOP = 0xFF3F51B5, TEXT = 0xFFFFEB3B;
    private static final String CALL = "لطفا تماس بگیرید";

    @Before
    public void currencyAndColours() throws Exception {
        settings.setProperty("VahedPool", "تومان");
        // Colours are stored as signed decimal strings, so TOP is saved as "-12627531" because its
        // alpha byte sets the sign bit.
        settings.setProperty("TopPanelBackColor", String.valueOf(TOP));
        settings.setProperty("BottomTextColor", String.valueOf(TEXT));
        // The settings must be written before any page is opened, because the views read currency
        // and colours while they fill themselves.
        writeSettings();
    }

    private String img(String name) {
        // These URLs point at the test server, and the tests expect each served image to load as a
        // bitmap 48 pixels wide.
        return "https://" + server.host() + "/img/" + name + ".png";
    }

    /**
     * Builds a minimal product with prices as strings. FldFeeCall "0" keeps the price visible, and
     * Eshan "0,0" means no gift, so callers override only what a test is about.
     */
    private static mcode._adapterlistkala kala(String name, String fee, String feeBad, String link) {
        mcode._adapterlistkala k = new mcode._adapterlistkala();
        k.FldN_Kala = name;
        k.FldFee = fee;
        k.FldFeeBadAzTakhfif = feeBad;
        k.FldLink = link;
        k.FldFeeCall = "0";
        k.Eshan = "0,0";
        return k;
    }

    /** Launches the product page for k and waits for its create (after the first layout). */
    private static act_showkala open(mcode._adapterlistkala k) throws Exception {
        // The page takes its product from this static field while it is created, so the field must
        // be set before the activity is built.
        act_showkala._item = k;
        act_showkala a = Robolectric.buildActivity(act_showkala.class).setup().get();
        // The wait ends only when this activity is the current one and the description part's
        // panel exists, which happens after the first layout.
        settle(() -> a == act_showkala.mostCurrent && a._tozihat != null && a._tozihat._pnl_bk.getObject() != null);
        return a;
    }

    /** The BA of a running product page, for the view classes whose callers are not here. */
    private static BA ba() throws Exception {
        // Each call launches a fresh product page with no discount and no images, and lends its
        // activityBA to row classes that have no page of their own here.
        return open(kala("ساده", "1000", "0", "")).activityBA;
    }

    private static int bitmapWidth(ImageView v) throws Exception {
        // Images load asynchronously, so the width is read only once a drawable is set. It is 48
        // for served images and 64 for the placeholder.
        settle(() -> v.getDrawable() != null);
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth();
    }

    private static void assertStruck(String text, TextView v) {
        assertEquals(text, v.getText().toString());
        Spanned s = (Spanned) v.getText();
        // The old fee must carry exactly one strikethrough span, and its first colour span must be
        // grey 0xFF878787.
        assertEquals(1, s.getSpans(0, s.length(), StrikethroughSpan.class).length);
        assertEquals(0xFF878787, s.getSpans(0, s.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    }

    private static void assertOpens(Class<?> screen) {
        // Compares the class of the intent most recently started from the current product page.
        assertEquals(screen.getName(), nextStarted(act_showkala.mostCurrent).getComponent().getClassName());
    }

    private static int visibility(ViewWrapper<?> w) {
        return w.getObject().getVisibility();
    }

    @Test
    public void headerShowsPagesPriceDiscountGiftAndFullScreen() throws Exception {
        mcode._adapterlistkala k = kala("شیر کم چرب", "3000", "2000", img("a") + "," + img("b") + "," + img("c"));
        // Eshan "3,1" means buy 3 and get 1 of Esh_N_Kala; it shows the gift panel and later
        // builds the dialog text.
        k.Eshan = "3,1";
        k.Esh_N_Kala = "ماست";
        cls_showkala1 h = open(k)._header;
        // The pager keeps one page per comma-separated link, two levels under its base view, so
        // the three links give three pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) ((ViewGroup) h._asviewpager1._getbase().getObject()).getChildAt(0)).getChildAt(0);
        assertEquals(3, pages.getChildCount());
        for (int i = 0; i < 3; i++)
            assertEquals(48, bitmapWidth((ImageView) ((ViewGroup) pages.getChildAt(i)).getChildAt(0)));
        assertEquals("شیر کم چرب", h._lbl_kalaname.getText());
        // Fee 3000 discounted to 2000 shows the price "2,000" and the struck old fee "3,000". The
        // percent is (3000-2000)/3000*100 = 33.33, and in the header it carries two decimals and a
        // trailing word.
        assertEquals("2,000", h._lbl_price.getText());
        assertEquals("تومان", h._lblvahedpool.getText());
        assertStruck("3,000", h._lbl_fee.getObject());
        assertEquals("%33.33 تخفیف ", h._lbl_darsad.getText());
        assertEquals(View.VISIBLE, visibility(h._pnl_darsad));
        assertEquals(View.VISIBLE, visibility(h._pnl_gift));

        click(h._pnl_gift.getObject());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // The dialog message starts with a newline and puts the buy count before the arrow and the
        // free count with the gift name after it.
        assertEquals("\n3 تا بخر ---------> 1 تا ماست ببر", shadowOf(d).getMessage().toString());
        assertEquals("اشانتیون به شرح ذیل می باشد:", shadowOf(d).getTitle().toString());

        // The full-screen label is found by its tag inside the header panel, and the slideshow
        // receives the same record object.
        click(h._pnl_bk.getObject().findViewWithTag("lbl_fullscreen"));
        assertOpens(act_imageslideshow.class);
        assertSame(k, act_imageslideshow._item);
    }

    @Test
    public void headerCallForPriceHidesPrice() throws Exception {
        mcode._adapterlistkala k = kala("قهوه", "9000", "0", "");
        // FldFeeCall "1" puts CALL into the fee label and hides the price and the currency, even
        // though the fee is 9000.
        k.FldFeeCall = "1";
        cls_showkala1 h = open(k)._header;
        assertEquals(CALL, h._lbl_fee.getText());
        assertEquals(View.VISIBLE, visibility(h._lbl_fee));
        assertEquals(View.GONE, visibility(h._lbl_price));
        assertEquals(View.GONE, visibility(h._lblvahedpool));
    }

    @Test
    public void descriptionGrowsToItsTextAndEmptyHasNoHeight() throws Exception {
        mcode._adapterlistkala k = kala("چای", "1000", "0", "");
        // Repeating the sentence eight times makes the text wrap onto several lines, so the label
        // must grow beyond a single line.
        k.FldTozihat = "چای سیاه ممتاز با عطر طبیعی. ".repeat(8);
        act_showkala a = open(k);
        cls_showkala3 t = a._tozihat;
        assertEquals(k.FldTozihat, t._lbl_tozihat.getText());
        int measured = new StringUtils().MeasureMultilineTextHeight((TextView) t._lbl_tozihat.getObject(), k.FldTozihat);
        assertTrue(measured > 30);
        assertEquals(measured, t._lbl_tozihat.getHeight());
        // The show-full-text button sits directly under the label, so its top is the label's top
        // plus the measured height.
        assertEquals(t._lbl_tozihat.getTop() + measured, t._btn_showfulltext.getTop());
        // placed under the header with height _getheight() = panel + 10dip
        int panel = t._btn_showfulltext.getHeight() + t._lbl_tozihat.getTop() + measured;
        assertEquals(panel + 10, t._pnl_bk.getHeight());
        assertEquals(a._header._getheight(), t._pnl_bk.getTop());
        // The button's text colour follows TopPanelBackColor.
        assertEquals(TOP, ((TextView) t._btn_showfulltext.getObject()).getCurrentTextColor());

        cls_showkala3 empty = new cls_showkala3();
        // A record whose description was never set gives the description part a height of 0.
        empty._initialize(act_showkala.mostCurrent.activityBA, kala("خالی", "1000", "0", ""));
        assertEquals(0, empty._getheight());
    }

    @Test
    public void groupItemShowsDiscountImageFitsTitleAndOpensProduct() throws Exception {
        BA ba = ba();
        // Fee 12000 discounted to 9000 gives 25 percent, which the group item shows as "%25" with
        // no decimals and no word.
        mcode._adapterlistkala k = kala("برنج", "12000", "9000", img("a") + "," + img("b"));
        cls_reckalagroupitem r = new cls_reckalagroupitem();
        r._initialize(ba);
        r._show_data(k);
        assertEquals("9,000", r._lbl_price.getText());
        assertStruck("12,000", r._lbl_fee.getObject());
        assertEquals("%25", r._lbl_darsad.getText());
        assertEquals("تومان", r._lblvahedpool.getText());
        assertEquals(48, bitmapWidth(r._img_kala.getObject()));

        // The same words repeated six times make a title long enough that the row shrinks its
        // title font below the one used for the short title.
        mcode._adapterlistkala longName = kala("روغن مایع آفتابگردان ".repeat(6), "7000", "0", "");
        longName.FldFeeCall = "1";
        cls_reckalagroupitem l = new cls_reckalagroupitem();
        l._initialize(ba);
        l._show_data(longName);
        assertTrue(l._lbl_title.getTextSize() < r._lbl_title.getTextSize());
        assertEquals(CALL, l._lbl_fee.getText());
        assertEquals(View.GONE, visibility(l._lbl_price));
        assertEquals(View.GONE, visibility(l._lblvahedpool));

        click(r._getpanel().getObject());
        assertOpens(act_showkala.class);
        assertSame(k, act_showkala._item);
    }

    @Test
    public void montakhabRowShowsPlaceholderDiscountCallAndOpensProduct() throws Exception {
        BA ba = ba();
        // " ab " is not an image URL, so the row falls back to the 64-pixel placeholder.
        mcode._adapterlistkala k = kala("پنیر", "12000", "9000", " ab ");
        cls_reckalamontakhabrow r = new cls_reckalamontakhabrow();
        r._initialize(ba);
        r._show_data(k);
        assertEquals(64, bitmapWidth(r._img_kala.getObject())); // nothing2.png
        assertEquals("9,000", r._lbl_price.getText());
        assertStruck("12,000", r._lbl_fee.getObject());
        assertEquals("%25", r._lbl_darsad.getText());

        mcode._adapterlistkala call = kala("کره", "7000", "0", img("a"));
        call.FldFeeCall = "1";
        cls_reckalamontakhabrow c = new cls_reckalamontakhabrow();
        c._initialize(ba);
        c._show_data(call);
        assertEquals(48, bitmapWidth(c._img_kala.getObject()));
        assertEquals(CALL, c._lbl_fee.getText());
        assertEquals(View.GONE, visibility(c._lbl_price));

        click(r._getpanel().getObject());
        assertOpens(act_showkala.class);
        assertSame(k, act_showkala._item);
    }

    @Test
    public void takhfifRowShowsDiscountImageColoursAndOpensProduct() throws Exception {
        BA ba = ba();
        mcode._adapterlistkala k = kala("عسل", "12000", "9000", img("a"));
        cls_rectakhfifrow r = new cls_rectakhfifrow();
        r._initialize(ba);
        r._show_data(k);
        assertEquals("9,000", r._lbl_price.getText());
        // Unlike the other rows, this one shows the old fee as plain text.
        assertEquals("12,000", r._lbl_fee.getText()); // not struck here
        assertEquals("%25", r._lbl_darsad.getText());
        assertEquals("تومان", r._lblvahedpool.getText());
        // The top-right badge is painted with TopPanelBackColor.
        assertEquals(TOP, ((ColorDrawable) r._lbltopright.getObject().getBackground()).getColor());
        assertEquals(48, bitmapWidth(r._img_kala.getObject()));

        cls_rectakhfifrow n = new cls_rectakhfifrow();
        n._initialize(ba);
        // A link of "x" also gives the placeholder.
        n._show_data(kala("نان", "2000", "0", "x"));
        assertEquals(64, bitmapWidth(n._img_kala.getObject()));

        click(r._getpanel().getObject());
        assertOpens(act_showkala.class);
        assertSame(k, act_showkala._item);
    }

    @Test
    public void mainGroupChipFitsTitleAndOpensByWShowMainGroup() throws Exception {
        BA ba = ba();
        mcode._adapterlistgroohkala g = new mcode._adapterlistgroohkala();
        g.FldC_M_GroohKala = "12";
        g.FldN_S_GroohKala = "لبنیات و فرآورده ها";
        cls_recshowmaingroupitem r = new cls_recshowmaingroupitem();
        r._initialize(ba);
        r._show_data(g);
        TextView lbl = (TextView) r._lbl_title.getObject();
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(lbl.getTypeface());
        p.setTextSize(lbl.getTextSize());
        int w = (int) p.measureText(g.FldN_S_GroohKala);
        assertTrue(w > 0);
        // The chip is 26 pixels wider than the title text measured with the label's own typeface
        // and size. Its label is 8 narrower than the chip and starts at x 5, so a 100-pixel title
        // gives a 126-pixel chip with a 118-pixel label.
        assertEquals(w + 26, r._pnl_bk.getWidth());
        assertEquals(r._pnl_bk.getWidth() - 8, r._lbl_title.getWidth());
        assertEquals(5, r._lbl_title.getLeft());
        // The label background follows TopPanelBackColor and its text follows BottomTextColor.
        assertEquals(TOP, ((ColorDrawable) lbl.getBackground()).getColor());
        assertEquals(TEXT, lbl.getCurrentTextColor());

        View chip = r._getpanel().getObject();
        // Both spellings must open the category screen, so _wshowmaingroup is compared without
        // regard to case. _c_grooh is cleared before each click so that the group code "12" can
        // only come from that click.
        for (String v : new String[] {"true", "True"}) {
            mcode._wshowmaingroup = v;
            act_dastebandi._c_grooh = "";
            click(chip);
            assertOpens(act_dastebandi.class);
            assertEquals("12", act_dastebandi._c_grooh);
        }
        // With "false", the chip opens the product list instead and passes the same group object
        // through a static field.
        mcode._wshowmaingroup = "false";
        click(chip);
        assertOpens(act_listkaladefault.class);
        assertSame(g, act_listkaladefault._group);
    }

    @Test
    public void orderRowShowsInvoiceAndOpensIt() throws Exception {
        mcode._adapterlistsefaresh s = new mcode._adapterlistsefaresh();
        s.FldShomareFaktor = "1402";
        s.FldDate = "1402/05/01";
        s.FldTedadKalaDarFaktor = "3";
        s.FldFeeFaktor = "125000";
        s.takhfif = "12500";
        cls_rectakhfifat r = new cls_rectakhfifat();
        r._initialize(ba());
        r._show_data(s);
        assertEquals("1402", r._lbl_c_factor.getText());
        assertEquals("1402/05/01", r._lbl_date.getText());
        assertEquals("3", r._lbl_tedad.getText());
        // The total is copied unformatted, while the discount gets thousands separators and the
        // currency: "12500" becomes "12,500 تومان".
        assertEquals("125000", r._lbl_totalfaktor.getText());
        assertEquals("12,500 تومان", r._lbl_thakhfif.getText());

        click(r._getpanel().getObject());
        assertOpens(act_rizfactorshow.class);
        // The invoice screen receives the invoice number through a static field.
        assertEquals("1402", act_rizfactorshow._shomarefaktor);
    }

    @Test
    public void commentRowGrowsToTextWithReadOnlyRatingAndReportToast() throws Exception {
        mcode._adapterlistcomments c = new mcode._adapterlistcomments();
        c.CommentText = "کیفیت بسیار خوب بود. ".repeat(8);
        c.CommenterName = "مریم";
        c.CommentDate = "1402/06/10";
        c.Rate = "3.5";
        cls_showkala2 r = new cls_showkala2();
        r._initialize(ba(), c);
        assertEquals(c.CommentText, r._lbl_comments.getText());
        assertEquals("مریم", r._lbl_username.getText());
        assertEquals("1402/06/10", r._lbl_date.getText());
        // "3.5" becomes 3.5 stars, and the bar is disabled so the rating cannot be changed.
        assertEquals(3.5f, r._ratingbar1.getObject().getRating(), 0f);
        assertFalse(r._ratingbar1.getObject().isEnabled());
        int measured = new StringUtils().MeasureMultilineTextHeight(r._lbl_comments.getObject(), c.CommentText);
        assertEquals(measured + 10, r._lbl_comments.getHeight());
        // The panel stacks the comment label (its measured height plus 10), the date label, a
        // 10-pixel gap and the rating bar. Both panels get that same height.
        int h = measured + 10 + r._lbl_date.getHeight() + 10 + r._ratingbar1.getHeight();
        assertEquals(h, r._pnl_bk.getHeight());
        assertEquals(h, r._pnl_1.getHeight());

        click(r._btnreport.getObject());
        // The report button shows this fixed toast text.
        assertEquals("گزارش محتوای نامناسب برای این پیام ارسال گردید.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noDiscountHidesOldFeeAndPercent() throws Exception {
        // A discounted fee of "0" counts as no discount, so the header and the group item show
        // only the price and hide the old fee and the percent.
        mcode._adapterlistkala k = kala("شکر", "5000", "0", "");
        cls_showkala1 h = open(k)._header;
        assertEquals("5,000", h._lbl_price.getText());
        assertEquals(View.GONE, visibility(h._lbl_fee));
        assertEquals(View.GONE, visibility(h._pnl_darsad));
        assertEquals(View.GONE, visibility(h._pnl_gift)); // Eshan "0,0"

        cls_reckalagroupitem r = new cls_reckalagroupitem();
        r._initialize(act_showkala.mostCurrent.activityBA);
        r._show_data(k);
        assertEquals("5,000", r._lbl_price.getText());
        assertEquals(View.GONE, visibility(r._lbl_fee));
        assertEquals(View.GONE, visibility(r._lbl_darsad));
    }

    @Test
    public void unparsableFeeIsCaughtAndDisablesImage() throws Exception {
        BA ba = ba();
        // A discounted fee of "x" cannot be parsed. Each row's _show_data still returns, since the
        // test goes on to the next row, and leaves the product image disabled.
        mcode._adapterlistkala bad = kala("نمک", "1000", "x", img("a"));
        cls_reckalagroupitem g = new cls_reckalagroupitem();
        g._initialize(ba);
        g._show_data(bad);
        cls_reckalamontakhabrow m = new cls_reckalamontakhabrow();
        m._initialize(ba);
        m._show_data(bad);
        cls_rectakhfifrow t = new cls_rectakhfifrow();
        t._initialize(ba);
        t._show_data(bad);
        assertFalse(g._img_kala.getObject().isEnabled());
        assertFalse(m._img_kala.getObject().isEnabled());
        assertFalse(t._img_kala.getObject().isEnabled());
        // The title is still filled, so it is set before the price parsing fails.
        assertEquals("نمک", g._lbl_title.getText());
    }

    @Test
    public void giftWithoutCommaShowsNoDialog() throws Exception {
        mcode._adapterlistkala k = kala("ماکارونی", "1000", "0", "");
        // Without a comma, the gift panel is still shown, but clicking it opens no dialog.
        k.Eshan = "2";
        cls_showkala1 h = open(k)._header;
        assertEquals(View.VISIBLE, visibility(h._pnl_gift));
        click(h._pnl_gift.getObject());
        // Pending main-thread tasks are run first, so a dialog posted after the click would also
        // be caught.
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
