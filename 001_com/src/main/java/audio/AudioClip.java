package audio;

import java.util.ArrayList;

import rt.timeline.Clip;

/**
 * A timeline clip of type 2: its tracks hold parts, each with its audio content.
 */
public class AudioClip implements Clip {
    public ArrayList<Track> tracks;
    public int duration;

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    /** One track of the clip. */
    public static class Track {
        public ArrayList<Part> parts;
    }

    /** One part of a track. */
    public static class Part {
        public Object content;
    }
}
