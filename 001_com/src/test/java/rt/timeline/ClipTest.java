package rt.timeline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import audio.AudioClip;
import video.VideoClip;

/** Clip.isPlayable: a clip plays when its first holder, or first track's first part, has content. */
public class ClipTest {

    @Test
    public void videoClipPlaysWhenItsFirstHolderHasAnItem() {
        VideoClip clip = new VideoClip();
        assertFalse(Clip.isPlayable(clip));
        clip.holders = new ArrayList<>();
        clip.holders.add(new Holder());
        assertFalse(Clip.isPlayable(clip));
        clip.holders.get(0).item = new Item();
        assertTrue(Clip.isPlayable(clip));
    }

    @Test
    public void audioClipPlaysWhenItsFirstPartHasContent() {
        AudioClip clip = new AudioClip();
        clip.tracks = new ArrayList<>();
        clip.tracks.add(new AudioClip.Track());
        assertFalse(Clip.isPlayable(clip));
        clip.tracks.get(0).parts = new ArrayList<>();
        clip.tracks.get(0).parts.add(new AudioClip.Part());
        assertFalse(Clip.isPlayable(clip));
        clip.tracks.get(0).parts.get(0).content = new byte[] {1};
        assertTrue(Clip.isPlayable(clip));
    }

    @Test
    public void noClipOrAnOtherTypeIsNotPlayable() {
        assertFalse(Clip.isPlayable(null));
        Clip other = new Clip() {
            @Override
            public int getType() {
                return 3;
            }

            @Override
            public int getDuration() {
                return 0;
            }
        };
        assertFalse(Clip.isPlayable(other));
    }
}
