/*
 * Tells the app's own audio tracks apart from other apps' tracks by recording the player ids
 * (piid) of active playback configurations, parsed from each configuration's toString text.
 * recordTracks files each piid it has not seen before into either the other-app set or the self
 * set. isOtherAppPlayingMusic reports true when music is active and some current piid is not in
 * the self set. Both do nothing below Android O or when no music is active, and both sets last as
 * long as the instance.
 */
package com.misarel.AndroidAnimal.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Build;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AudioHelper {

    private static final String TAG = AudioHelper.class.getSimpleName();

    private final Set<Integer> otherAppTracks = new HashSet<Integer>();

    private final Set<Integer> selfTracks = new HashSet<Integer>();

    /**
     * Takes the text after "piid:" up to the next space, so a string containing "piid:37 " gives
     * 37. Returns -1 when the marker or a following space is missing or the number is not
     * positive; non-numeric text throws NumberFormatException, which both callers catch and log.
     */
    private int fetchPiid(AudioPlaybackConfiguration c)
    {
        String s = c.toString();
        int mark = "piid:".length();
        int idx = s.indexOf("piid:");
        if (idx == -1)
        {
            return -1;
        }
        int end = s.indexOf(" ", idx);
        if (end == -1)
        {
            return -1;
        }

        String piid = s.substring(idx + mark, end);
        int ret = Integer.parseInt(piid);
        if (ret > 0)
        {
            return ret;
        }
        return -1;
    }

    public boolean isOtherAppPlayingMusic(Context ctx)
    {
        AudioManager audioManager = (AudioManager)ctx.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isMusicActive())
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                try {
                    List<AudioPlaybackConfiguration> c = audioManager.getActivePlaybackConfigurations();

                    for (AudioPlaybackConfiguration c2 : c)
                    {
                        // Only selfTracks is consulted, so any piid not recorded as self,
                        // including -1 from an unparsable string, counts as another app playing.
                        if (!selfTracks.contains(fetchPiid(c2)))
                        {
                            return true;
                        }
                    }
                }
                catch (Exception e)
                {
                    Log.e(TAG, "recordTracks Exception: " + e.getMessage());
                }
            }
        }
        return false;
    }

    private boolean has(int piid)
    {
        return otherAppTracks.contains(piid) || selfTracks.contains(piid);
    }

    public void recordTracks(Context ctx, boolean isOtherAppTrack)
    {
        try
        {
            AudioManager audioManager = (AudioManager)ctx.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.isMusicActive())
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    List<AudioPlaybackConfiguration> c = audioManager.getActivePlaybackConfigurations();
                    for (AudioPlaybackConfiguration c2 : c)
                    {
                        int piid = fetchPiid(c2);
                        // A piid already in either set is skipped, so each track stays in the set
                        // it was first recorded into.
                        if (!has(piid))
                        {
                            if (isOtherAppTrack)
                            {
                                Log.d(TAG, "add track to other " + piid);
                                otherAppTracks.add(piid);
                            }
                            else
                            {
                                Log.d(TAG, "add track to other " + selfTracks);
                                selfTracks.add(piid);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "recordTracks Exception: " + e.getMessage());
        }

    }
}
