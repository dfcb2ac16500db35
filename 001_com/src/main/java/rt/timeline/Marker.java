/*
 * Records an integer index, a fractional time and an integer count.
 */
package rt.timeline;

public class Marker {
    public int index;
    public double time;
    public int count;
}
