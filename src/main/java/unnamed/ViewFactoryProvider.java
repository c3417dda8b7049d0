/*
 * Supplies a list of items and creates a view object from a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ViewFactoryProvider {
    List getItems();

    Object createView(Context context);
}
