// Stand-in for Google Play Billing's ProductDetails: a product id and its formatted price. The billing
// stand-in has no catalog, so it never reports one.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId, formattedPrice;

    public ProductDetails(String productId, String formattedPrice) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
    }

    public String getProductId() { return productId; }

    public String getFormattedPrice() { return formattedPrice; }
}
