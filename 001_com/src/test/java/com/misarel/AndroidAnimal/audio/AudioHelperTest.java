package com.misarel.AndroidAnimal.audio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;

import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioHelperTest {

    private static final AudioAttributes GAME =
            new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build();
    private static final AudioAttributes MUSIC =
            new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build();

    /** Plays the given tracks; as on a device, each player has its own id (1, 2, ...). */
    private static void play(AudioManager audio, List<AudioAttributes> tracks) throws Exception {
        shadowOf(audio).setIsMusicActive(true);
        shadowOf(audio).setActivePlaybackConfigurationsFor(tracks);
        Field piid = AudioPlaybackConfiguration.class.getDeclaredField("mPlayerIId");
        piid.setAccessible(true);
        int id = 1;
        for (AudioPlaybackConfiguration track : audio.getActivePlaybackConfigurations()) {
            piid.setInt(track, id++);
        }
    }

    @Test
    public void onlyATrackBesidesTheGamesOwnCountsAsAnotherAppsMusic() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        AudioHelper helper = AudioHelperSingleton.get();

        assertFalse(helper.isOtherAppPlayingMusic(main));
        play(audio, List.of(GAME));
        helper.recordTracks(main, false);
        assertFalse(helper.isOtherAppPlayingMusic(main));

        play(audio, List.of(GAME, MUSIC));
        assertTrue(helper.isOtherAppPlayingMusic(main));
    }
}
