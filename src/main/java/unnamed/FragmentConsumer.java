/*
 * Consumer bound to a host activity that tells the activity's fragment controller its state is no
 * longer saved. It does this for a Configuration when kind is 0 and for an Intent with any other
 * kind.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

public final class FragmentConsumer implements LifecycleOwner2
{
    public final HostActivity host;
    public final int kind;

    public FragmentConsumer(HostActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void accept(Object config)
    {
        int kind = this.kind;
        androidx.fragment.app.FragmentActivity activity = host;
        switch (kind) {
            default:
                // The cast throws ClassCastException if the value is not the type this kind
                // expects; the value itself is not read further.
                Intent intent = (Intent) config;
                activity.mFragments.noteStateNotSaved();
                return;
            case 0:
                Configuration configuration = (Configuration) config;
                activity.mFragments.noteStateNotSaved();
                return;
        }
    }
}
