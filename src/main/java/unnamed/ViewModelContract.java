/*
 * Sized, recyclable element with an attribute map. Its interaction callback is null unless an
 * implementation overrides it.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface ViewModelContract {
    public Map getAttributes();

    public int getHeight();

    public int getWidth();

    public void recycle();

    default public Function1 getInteractionCallback() {
        return null;
    }
}
