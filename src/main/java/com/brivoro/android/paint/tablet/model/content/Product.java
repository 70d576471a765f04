package com.brivoro.android.paint.tablet.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a product list request, written by Gson.
 */
public class Product {

    @SerializedName("product_id")
    @Expose
    public String productId;

    public Product(String productId) {
        this.productId = productId;
    }
}
