package com.android.billingclient.api;

public class ProductDetails {
}
