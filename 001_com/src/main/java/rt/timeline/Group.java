/*
 * Holds an integer start and end with a list of markers.
 */
package rt.timeline;

import java.util.ArrayList;

public class Group {
    public int start;
    public int end;

    public ArrayList<Marker> markers;
}
