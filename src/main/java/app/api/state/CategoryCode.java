package app.api.state;

/**
 * Contest categories; code is the category code the community API sends.
 */
public enum CategoryCode {
    ILLUSTRATION("illustration"),
    MANGA("manga");

    public final String code;

    CategoryCode(String code) {
        this.code = code;
    }
}
