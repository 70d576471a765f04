package app.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders draft file names (in the folder baseDir) newest first, by the files' last change; equal
 * times fall back to the name, so the order is stable.
 */
public class DraftSortComparator implements Comparator<String> {

    public final String baseDir;

    public DraftSortComparator(String baseDir) {
        this.baseDir = baseDir;
    }

    @Override
    public int compare(String left, String right) {
        long l = new File(baseDir + left).lastModified();
        long r = new File(baseDir + right).lastModified();
        if (l != r) {
            return l > r ? -1 : 1;
        }
        return left.compareTo(right);
    }
}
