/*
 * Holds a path, a folder flag defaulting to false, and integer children.
 */
package app.drive.node;

import java.util.List;

public class Node {

    public String path;
    public boolean isFolder = false;
    public List<Integer> children;

}
