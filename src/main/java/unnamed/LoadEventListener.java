/*
 * Receives the outcome of an IoAction load: cancel, completion with timing, or error, where the
 * listener returns an AtomHeader.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventListener
{
    public abstract void onLoadCanceled(IoAction action, long startTimeMs, long durationMs, boolean released);

    public abstract AtomHeader onLoadError(IoAction action, IOException error, int errorCount);

    public abstract void onLoadCompleted(IoAction action, long startTimeMs, long durationMs);

}
