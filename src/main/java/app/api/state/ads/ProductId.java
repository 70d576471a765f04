/*
 * Enumerates the purchasable items and maps each constant, through switch statements, to its store
 * SKU string and to a preference key string.
 */
package app.api.state.ads;

/**
 * 課金するアイテムのIDを意味するenum
 */
public enum ProductId {
    /**
     * 広告なし
     */
    NO_AD(0),

    /**
     * サブスクリプション1
     */
    SUBSCRIPTION1(1);

    ProductId(int value) {
    }

    /**
     * SKUを返す
     *
     * @return SKU
     */
    public String sku() {
        switch (this) {
            case NO_AD:
                return "mdp_item_001";
            case SUBSCRIPTION1:
                return "subscription1";
            default:;
        }
        return "";
    }

    /**
     * Returns the preference key paired with this constant, chosen the same way as sku().
     */
    public String prefKey() {
        switch (this) {
            case NO_AD:
                return "pref_buy_no_ad_item";
            case SUBSCRIPTION1:
                return "pref_buy_subscription1";
            default:;
        }
        return "pref_buy_no_ad_item";
    }
}
