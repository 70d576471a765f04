package app.api.state;

/**
 * What a post put on the site: an illustration (uploaded from the post screen) or a comic (a
 * cloud comic published as it is).
 */
public enum ExportKind {
    ILLUSTRATION,
    COMIC
}
