/*
 * Adds one ViewDrawListener to the decor view of each activity reported to it, once per activity
 * and only while enabled is false.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class FragmentDrawObserver implements ActivityCreatedListener {
    /**
     * Weakly keyed, so tracked activities can still be garbage-collected; add returns false for a
     * repeat, which skips registration.
     */
    public final Set trackedFragments = Collections.newSetFromMap(new WeakHashMap());
    public volatile boolean enabled;

    @Override
    public final void onFragmentActivityCreated(FragmentActivity nestedNavHostFragment) {
        // With enabled true, short-circuit skips the add, so that activity stays unrecorded.
        if (this.enabled || !this.trackedFragments.add(nestedNavHostFragment)) {
            return;
        }
        View decorView = nestedNavHostFragment.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(new ViewDrawListener(this, decorView));
    }
}
