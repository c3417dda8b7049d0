/*
 * A Compose State that also exposes a boolean check() result.
 */
package unnamed;

import androidx.compose.runtime.State;

public interface Checkable extends State {
    public abstract boolean check();
}
