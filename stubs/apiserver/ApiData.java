package apiserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Puts the data of a folder into the replacement, for a run of the start command (-Dapidata=DIR):
 * <ul>
 * <li>brushes/, tiles/, tones/, items/: one material per file, titled by the file's name (a
 * brush's .mdp file is a brush of the paint app's own kind, image/vnd.firealpaca); a brush's
 * NAME.json beside it holds what the server keeps of a brush besides its file, its defaultSettings
 * (the brush's kind, "type", and settings) and scriptText, e.g. {"defaultSettings":{"type":"airBrush"}};</li>
 * <li>fonts.txt: one font a line, "name=label"; fonts.png: the strip their previews are cut
 * from (see TextApi);</li>
 * <li>library/BOOK/PAGE.mdp: a book of the paint library and its pages with their model files,
 * PAGE.txt beside one its description.</li>
 * </ul>
 */
public class ApiData {

    public static void load(ApiServer server, File dir) throws IOException {
        for (String type : new String[]{"brush", "tile", "tone", "item"}) {
            for (File file : files(new File(dir, type.equals("brush") ? "brushes" : type + "s"))) {
                if (file.getName().endsWith(".json")) {
                    continue;
                }
                String contentType = file.getName().endsWith(".mdp") ? "image/vnd.firealpaca" : "image/png";
                long id = server.materials.add(type, title(file), contentType, Files.readAllBytes(file.toPath()));
                File settings = new File(file.getParentFile(), title(file) + ".json");
                if (settings.isFile()) {
                    MaterialsApi.copy(ApiServer.JSON.readTree(settings), server.materials.find(type, id).json);
                }
            }
        }
        File fonts = new File(dir, "fonts.txt");
        if (fonts.isFile()) {
            for (String line : Files.readAllLines(fonts.toPath(), StandardCharsets.UTF_8)) {
                if (line.contains("=")) {
                    server.text.addFont(line.substring(0, line.indexOf('=')).trim(),
                            line.substring(line.indexOf('=') + 1).trim(), false);
                }
            }
        }
        File preview = new File(dir, "fonts.png");
        if (preview.isFile()) {
            server.text.setPreviewImage(Files.readAllBytes(preview.toPath()));
        }
        for (File bookDir : files(new File(dir, "library"))) {
            if (!bookDir.isDirectory()) {
                continue;
            }
            ObjectNode book = server.library.addBook(bookDir.getName());
            for (File page : files(bookDir)) {
                if (page.getName().endsWith(".mdp")) {
                    File text = new File(bookDir, title(page) + ".txt");
                    String description = text.isFile() ? new String(Files.readAllBytes(text.toPath()), StandardCharsets.UTF_8).trim() : null;
                    server.library.addPage(book, title(page), description, false, Files.readAllBytes(page.toPath()));
                }
            }
        }
    }

    static File[] files(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    static String title(File file) {
        String name = file.getName();
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }
}
