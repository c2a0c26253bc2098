package valvinix.sarshar.valvinix;

import org.junit.Test;

/**
 * The start: under Robolectric, the app's host here, it runs the shop-server stand-in, points the
 * settings at it, puts three articles into the cart as the product page would, launches the
 * launcher screen (the cart), lets the price refresh finish and prints what the screen shows.
 */
public class CartStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        // A link on the server's host, so the row downloads its image.
        addToCart("1001", "برنج ایرانی", "1000", "0", 2, 12, 3, "https://" + server.host() + "/img/1001.png", "");
        // A non-zero discounted fee prices this row at 4500.
        addToCart("1002", "روغن مایع", "5000", "4500", 0, 6, 2, "", "بدون شکر");
        addToCart("1003", "چای سیاه", "3000", "0", 1, 10, 0, "", "");
        // Blocks until the order button is filled and every row is on screen.
        act_sabadkharid cart = openCart();
        System.out.println("\n== Cart screen (act_sabadkharid) ==");
        for (cls_recsabadkhariditem row : rows(cart))
            System.out.println(row._lbl_title.getText() + " | line total " + row._lbl_price.getText() + " | cartons "
                    + row._lbltedadkol.getText() + " | loose " + row._lbltedadjoz.getText() + " | description: "
                    + row._txtdescriptionkala.getText());
        System.out.println("Order button: " + cart._lblsabtsefaresh.getText() + "\n");
    }
}
