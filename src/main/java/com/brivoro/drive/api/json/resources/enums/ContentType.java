/*
 * MIME types accepted for content, each constant storing the exact media-type string. Jackson
 * reads a string through fromValue's map lookup and writes the constant back out as that same
 * string.
 */
package com.brivoro.drive.api.json.resources.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * コンテンツのタイプです。値はMIMEタイプです。
 */
public enum ContentType {

    /**
     * BMP画像
     */
    IMAGE_BMP("image/bmp"),

    /**
     * GIF画像
     */
    IMAGE_GIF("image/gif"),

    /**
     * JPEG画像
     */
    IMAGE_JPEG("image/jpeg"),

    /**
     * PNG画像
     */
    IMAGE_PNG("image/png"),

    /**
     * SVG画像
     */
    IMAGE_SVG_XML("image/svg+xml"),

    /**
     * SVG画像(CHARSETあり)
     */
    IMAGE_SVG_XML_CHARSET_UTF_8("image/svg+xml;charset=utf-8"),

    /**
     * TIFF画像
     */
    IMAGE_TIFF("image/tiff"),

    /**
     * Photoshop形式
     */
    IMAGE_VND_ADOBE_PHOTOSHOP("image/vnd.adobe.photoshop"),

    /**
     * FireAlpaca形式
     */
    IMAGE_VND_FIREALPACA("image/vnd.firealpaca"),

    /**
     * BrivoRoPaint形式のコミック下書原稿のアイテム単位のファイル
     */
    IMAGE_VND_BRIVORO_DRAFTCOMICITEM("image/vnd.brivoro.draftcomicitem"),

    /**
     * ICO画像
     */
    IMAGE_VND_MICROSOFT_ICON("image/vnd.microsoft.icon"),

    /**
     * PDFファイル
     */
    APPLICATION_PDF("application/pdf");

    public final String value;
    /**
     * Keys are the full media-type strings with parameters included, so SVG appears under two
     * separate keys.
     */
    public static Map<String, ContentType> constants = new HashMap<String, ContentType>();

    static {
        for (ContentType c : values()) {
            constants.put(c.value, c);
        }
    }

    private ContentType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static ContentType fromValue(String value) {
        ContentType constant = constants.get(value);
        // No normalization happens before the lookup: "IMAGE/PNG", or "image/svg+xml;
        // charset=utf-8" with a space after the semicolon, finds no key and throws.
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

    @JsonValue
    @Override
    public String toString() {
        // Returns the MIME string itself, so IMAGE_JPEG prints as "image/jpeg" in string
        // concatenation and JSON alike.
        return value;
    }

}
