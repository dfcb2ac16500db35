/*
 * Gives timeline clips a type code and duration, plus a static check that downcasts by type code
 * and inspects only the first entry.
 */
package rt.timeline;

import audio.AudioClip;
import video.VideoClip;

public interface Clip {
    // A clip is playable only when its first entry carries content; unknown types are not playable
    static boolean isPlayable(Clip clip){
        if(clip == null){
            return false;
        }
        // Type 1 must be a VideoClip and type 2 an AudioClip, or the cast throws
        // ClassCastException.
        if(1 == clip.getType()){
            VideoClip videoclip = (VideoClip)clip;
            if(videoclip.holders == null || videoclip.holders.size() < 1 || videoclip.holders.get(0).item == null){
                return false;
            }
            return true;
        }else  if(2 == clip.getType()){
            AudioClip audioclip = (AudioClip)clip;
            // These conditions short-circuit left to right, so each null check guards the next
            // lookup.
            if(audioclip.tracks == null || audioclip.tracks.size() < 1 || audioclip.tracks.get(0).parts == null || audioclip.tracks.get(0).parts.size() < 1 || audioclip.tracks.get(0).parts.get(0).content == null){
                return false;
            }
            return true;
        }
        return false;
    }
    int getType();

    int getDuration();
}
