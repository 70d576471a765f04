package app.api.state;

import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * What was painted last, stored as JSON under "pref_last_paint_info": a local file (by name, in
 * the app's files or in an external folder) or an artwork on the server.
 */
public class ArtworkInfo {
    public boolean isSaved;
    public boolean isExternal;
    public String fileName;
    public String externalDir;
    public Type contentType;
    public Long illustrationId;
    public Long comicId;
}
