package apiserver;

import apiserver.ApiServer.Call;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement's font list for the text tool, GET /text-api/v1/fonts/: the fonts (name, label,
 * whether the caller may use them: fonts for members only need a signed-in caller) and the one
 * preview image their rows are cut from, a strip of {@link #PREVIEW_WIDTH} x
 * {@link #PREVIEW_HEIGHT} rows in font order, when one was put in.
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

    TextApi(ApiServer server) {
        this.server = server;
        server.route("GET", "/text-api/v1/fonts/", this::listFonts);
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
        String apiKey = call.header("X-Brivoro-Api-Key");
        boolean signedIn = apiKey != null && server.accounts.byApiKey.containsKey(apiKey);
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
