/*
 * Wraps one item; Clip.isPlayable needs the first holder's item non-null.
 */
package rt.timeline;

public class Holder {
    public Item item;
}
