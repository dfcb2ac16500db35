package video;

import java.util.ArrayList;

import rt.timeline.Clip;
import rt.timeline.Holder;

/**
 * A timeline clip of type 1: its holders carry the video items.
 */
public class VideoClip implements Clip {
    public ArrayList<Holder> holders;
    public int duration;

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getDuration() {
        return duration;
    }
}
