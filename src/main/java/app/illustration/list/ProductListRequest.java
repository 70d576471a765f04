/*
 * Request body that Gson serializes as a "products" array, one Product built from each given id.
 */
package app.illustration.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brivoro.android.paint.tablet.model.content.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductListRequest {

    @SerializedName("products")
    @Expose
    public List<Product> products;

    public ProductListRequest(List<String> productIdList) {
        super();
        products = new ArrayList<>();
        products.clear();
        // Ids keep their order; an empty id list yields an empty array.
        for (String productId : productIdList) {
            products.add(new Product(productId));
        }
    }


}
