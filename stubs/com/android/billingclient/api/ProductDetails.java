// Stand-in for Google Play Billing's ProductDetails: a product's formatted price. The billing stand-in has no
// catalog, so it never reports one.
package com.android.billingclient.api;

/**
 * Play Billing's ProductDetails has no public constructor, and its price comes from
 * getOneTimePurchaseOfferDetails().getFormattedPrice().
 */
public class ProductDetails {
    private final String formattedPrice;

    public ProductDetails(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public String getFormattedPrice() { return formattedPrice; }
}
