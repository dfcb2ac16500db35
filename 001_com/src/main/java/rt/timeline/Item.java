/*
 * Labelled integer span carrying a level and a reference to a group.
 */
package rt.timeline;

public class Item {
    public String label;
    public int start;
    public int end;

    public Group group;

    public int level;
}
