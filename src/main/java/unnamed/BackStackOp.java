/*
 * Builds the pop request a fragment manager runs against its back stack, filling two
 * caller-supplied lists through popBackStackState. A plain pop is first offered to the primary
 * navigation fragment's child manager, so a nested stack is popped before this one.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class BackStackOp implements BackStackGenerator {
    public final FragmentManager fragmentManager;
    public final int flags;
    public final String name;
    public final int id;

    public BackStackOp(FragmentManager fragmentManager, String name, int id, int flags) {
        super();
        this.fragmentManager = fragmentManager;
        this.name = name;
        this.id = id;
        this.flags = flags;
    }

    @Override
    public boolean generate(ArrayList arrayList, ArrayList arrayList2) {
        Fragment primaryNav = this.fragmentManager.mPrimaryNav;
        if (primaryNav != null && this.id < 0 && this.name == null && primaryNav.getChildFragmentManager().popBackStackImmediate(-1, 0)) {
            return false;
        }
        return this.fragmentManager.popBackStackState(arrayList, arrayList2, this.name, this.id, this.flags);
    }
}
