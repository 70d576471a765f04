package apiserver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import apiserver.ApiServer.ApiException;
import apiserver.ApiServer.Call;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The replacement's text API for the text tool. GET /text-api/v1/fonts/: the fonts (name, label,
 * whether the caller may use them: fonts for members only need a signed-in caller) and the one
 * preview image their rows are cut from, a strip of {@link #PREVIEW_WIDTH} x
 * {@link #PREVIEW_HEIGHT} rows in font order, when one was put in. GET /text-api/v1/render/: the
 * text it is sent drawn into a PNG (Android's graphics, which run here), with the font (a listed
 * one the caller may use, or a generic family), style, weight, size in points at the dpi, letter
 * and line spacing, line alignment, margin, colours and vertical writing the query names; a text
 * missing, a font unknown or not the caller's to use is refused with the API's error reply.
 */
public class TextApi {

    public static final int PREVIEW_WIDTH = 320;
    public static final int PREVIEW_HEIGHT = 32;

    /** One font. */
    public static class Font {
        public String name;
        public String label;
        public boolean forMembers;
    }

    final ApiServer server;
    public final List<Font> fonts = new ArrayList<>();
    /** The preview image's file object, or null. */
    public ObjectNode previewImage;

    /** The query of the last render request. */
    public Map<String, String> lastRender;

    TextApi(ApiServer server) {
        this.server = server;
        server.route("GET", "/text-api/v1/fonts/", this::listFonts);
        server.route("GET", "/text-api/v1/render/",
                call -> new ApiServer.Raw("image/png", render(call.query, signedIn(call))));
    }

    /** Whether the caller is signed in (members' fonts are theirs to use). */
    boolean signedIn(Call call) {
        String apiKey = call.header("X-Brivoro-Api-Key");
        return apiKey != null && server.accounts.byApiKey.containsKey(apiKey);
    }

    synchronized byte[] render(Map<String, String> query, boolean signedIn) {
        lastRender = query;
        String text = query.getOrDefault("text", "");
        if (text.trim().isEmpty()) {
            throw new ApiException(400, "E4001", "text is required");
        }
        String fontName = query.getOrDefault("font", "");
        Font font = null;
        for (Font listed : fonts) {
            if (listed.name.equals(fontName)) {
                font = listed;
            }
        }
        if (font == null && !GENERIC_FONTS.contains(fontName)) {
            throw new ApiException(400, "E4002", "No such font: " + fontName);
        }
        if (font != null && font.forMembers && !signedIn) {
            throw new ApiException(403, "E4030", "Please log in to use this font");
        }
        float scale = number(query, "dpi", 72) / 72f;
        int style = ("bold".equals(query.get("fontweight")) ? Typeface.BOLD : 0)
                | ("italic".equals(query.get("fontstyle")) ? Typeface.ITALIC : 0);
        Paint paint = new Paint();
        paint.setAntiAlias(!"false".equals(query.get("antialias")));
        paint.setTypeface(Typeface.create(GENERIC_FONTS.contains(fontName) ? fontName : null, style));
        paint.setTextSize(Math.max(1, number(query, "fontsize", 12)) * scale);
        paint.setColor(color(query.get("fgcolor"), number(query, "fgalpha", 100)));
        float letterSpacing = number(query, "letterspacing", 0) * scale;
        float lineHeight = paint.getFontSpacing() + number(query, "linespacing", 0) * scale;
        float margin = number(query, "margin", 0) * scale;
        boolean vertical = "true".equals(query.get("vertical"));
        String[] lines = text.split("\r?\n");

        // Across: lines top to bottom; vertical: columns right to left, characters top to bottom.
        float advance = paint.getTextSize() + letterSpacing;
        float longest = 0;
        for (String line : lines) {
            longest = Math.max(longest, vertical ? line.length() * advance
                    : paint.measureText(line) + letterSpacing * Math.max(0, line.length() - 1));
        }
        int width = (int) Math.ceil((vertical ? lines.length * lineHeight : longest) + 2 * margin);
        int height = (int) Math.ceil((vertical ? longest : lines.length * lineHeight) + 2 * margin);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color(query.get("bgcolor"), number(query, "bgalpha", 0)));
        String align = query.getOrDefault("linealign", "left");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (vertical) {
                float x = width - margin - (i + 1) * lineHeight + (lineHeight - paint.getTextSize()) / 2;
                float y = margin + (longest - line.length() * advance) * ("center".equals(align) ? 0.5f : "right".equals(align) ? 1 : 0);
                for (int c = 0; c < line.length(); c++) {
                    canvas.drawText(line, c, c + 1, x, y + c * advance - paint.ascent(), paint);
                }
            } else {
                float lineWidth = paint.measureText(line) + letterSpacing * Math.max(0, line.length() - 1);
                float x = margin + (longest - lineWidth) * ("center".equals(align) ? 0.5f : "right".equals(align) ? 1 : 0);
                float y = margin + i * lineHeight - paint.ascent();
                for (int c = 0; c < line.length(); c++) {
                    canvas.drawText(line, c, c + 1, x, y, paint);
                    x += paint.measureText(line, c, c + 1) + letterSpacing;
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The font families Android's graphics know by name. */
    static final List<String> GENERIC_FONTS = Arrays.asList("sans-serif", "serif", "monospace");

    static float number(Map<String, String> query, String name, float fallback) {
        try {
            return Float.parseFloat(query.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** "#rrggbb" with an opacity in percent. */
    static int color(String rgb, float alphaPercent) {
        int color;
        try {
            color = Integer.parseInt(rgb.substring(1), 16);
        } catch (RuntimeException e) {
            color = 0;
        }
        return ((int) (Math.max(0, Math.min(100, alphaPercent)) * 255 / 100) << 24) | (color & 0xFFFFFF);
    }

    public synchronized Font addFont(String name, String label, boolean forMembers) {
        Font font = new Font();
        font.name = name;
        font.label = label;
        font.forMembers = forMembers;
        fonts.add(font);
        return font;
    }

    /** Keeps the PNG the fonts' previews are cut from. */
    public synchronized void setPreviewImage(byte[] png) {
        previewImage = server.materials.addFile("fonts_preview.png", "image/png", png);
    }

    synchronized Object listFonts(Call call) {
        boolean signedIn = signedIn(call);
        ObjectNode body = ApiServer.object();
        ArrayNode items = body.putArray("items");
        for (int i = 0; i < fonts.size(); i++) {
            Font font = fonts.get(i);
            ObjectNode item = items.addObject();
            item.put("name", font.name);
            item.put("label", font.label);
            item.put("hasPermission", !font.forMembers || signedIn);
            ObjectNode rect = item.putObject("previewRect");
            rect.put("x", 0);
            rect.put("y", i * PREVIEW_HEIGHT);
            rect.put("width", PREVIEW_WIDTH);
            rect.put("height", PREVIEW_HEIGHT);
        }
        if (!fonts.isEmpty()) {
            body.put("defaultName", fonts.get(0).name);
        }
        if (previewImage != null) {
            body.putObject("previewImage").put("url", previewImage.get("url").asText());
        }
        return body;
    }
}
