/*
 * Adapts one stored target and index to two callback interfaces. perform treats the target as a
 * SideSheetBehavior and calls v with the index. invoke treats it as a MediaItem and passes it to
 * handle on the given FlagTarget.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class IndexedActionWrapper implements Invoker, ActionListener {
    public final Object target;
    public final int index;

    public IndexedActionWrapper(Object obj, int i) {
        this.target = obj;
        this.index = i;
    }

    @Override
    public boolean perform(View view) {
        ((SideSheetBehavior) target).v(index);
        // Returning true reports the action as handled every time.
        return true;
    }

    @Override
    public void invoke(Object obj) {
        MediaItem file = (MediaItem) target;
        int i = index;

        ((FlagTarget) obj).handle(file, i);
    }
}
