package valvinix.sarshar.valvinix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CartTest extends AppTestBase {
    @Test
    public void openShowsRowsAndTotal() throws Exception {
        addToCart("1001", "برنج ایرانی", "1200", "0", 2, 12, 3, "", "");
        addToCart("1002", "روغن مایع", "5000", "4500", 0, 6, 2, "", "بدون شکر");
        act_sabadkharid a = openCart();
        assertEquals(2, rows(a).size());
        cls_recsabadkhariditem r = rows(a).get(0);
        assertEquals("برنج ایرانی", r._lbl_title.getText());
        assertEquals("32,400", r._lbl_price.getText());
        assertEquals("41,400 ریال    ثبت سفارش  ", a._lblsabtsefaresh.getText());
    }
}
