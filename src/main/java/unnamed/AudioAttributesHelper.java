/*
 * Sets a usage value on an AudioAttributes.Builder by delegating to ApiCalls.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void setUsage(AudioAttributes.Builder builder, int usage) {
        ApiCalls.setUsage(builder, usage);
    }
}
