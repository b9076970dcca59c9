// Stand-in for com.evergage.android.promote.LineItem (Evergage SDK, not served): a product and
// quantity added to the cart.
package com.evergage.android.promote;

public class LineItem {

    public final Product product;
    public final int quantity;

    public LineItem(Product product, int quantity) {
        this.product = product;
        this.quantity = quantity;
    }
}
