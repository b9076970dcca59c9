// Stand-in for com.evergage.android.promote.Product (Evergage SDK, not served): a catalog item
// that a screen views or puts in the cart.
package com.evergage.android.promote;

public class Product {

    public final String id;
    public String currency;
    public String name;
    public double price;

    public Product(String id) {
        this.id = id;
    }
}
