/*
 * Mutable holder for one ViewModelStore, which stays null until a caller assigns it.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreHolder {
    public ViewModelStore store;
}
