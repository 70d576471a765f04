package lib.paint.app.core.impl.util;

import java.util.Locale;

/**
 * The partner publisher that takes submissions from the post screen. It takes Japanese
 * submissions, so its button is offered where the device is set to Japanese.
 */
public class PartnerUtils {

    public static final String PARTNER_LANGUAGE = "ja";

    public static boolean isPartnerEnabled() {
        return PARTNER_LANGUAGE.equals(Locale.getDefault().getLanguage());
    }
}
