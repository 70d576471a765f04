package app.util;

import android.text.util.Linkify;

import java.util.regex.Matcher;

/**
 * Makes every matched "terms of use" text link to the terms page itself.
 */
public class TermsUrlTransformFilter implements Linkify.TransformFilter {

    public final String url;

    public TermsUrlTransformFilter(String url) {
        this.url = url;
    }

    @Override
    public String transformUrl(Matcher match, String url) {
        return this.url;
    }
}
