/*
 * Receives one kind of event per variant: a configuration, a trim-memory level, an AccessFlag or a
 * ModeChangeInfo. Only while the fragment's O() check holds, it calls the matching fragment method
 * with false.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentConsumer2 implements LifecycleOwner2 {
    public final androidx.fragment.app.c fragment;
    public final int $r8$classId;

    public FragmentConsumer2(androidx.fragment.app.c cVar, int i) {
        this.$r8$classId = i;
        this.fragment = cVar;
    }

    @Override // unnamed.LifecycleOwner2
    public final void accept(Object obj) {
        androidx.fragment.app.c cVar = this.fragment;
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                Configuration configuration = (Configuration) obj;
                // The Configuration value itself is never read; only the arrival of a change
                // matters.
                if (cVar.O()) {
                    cVar.i(false);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // 80 is the trim-memory "complete" level
                if (cVar.O() && num.intValue() == 80) {
                    cVar.m(false);
                    return;
                }
                return;
            case 2:
                AccessFlag accessFlag = (AccessFlag) obj;
                if (cVar.O()) {
                    // getClass here only makes a null event throw before the fragment call. The
                    // event's fields are not read.
                    accessFlag.getClass();
                    cVar.n(false);
                    return;
                }
                return;
            default:
                ModeChangeInfo modeChangeInfo = (ModeChangeInfo) obj;
                if (cVar.O()) {
                    modeChangeInfo.getClass();
                    cVar.s(false);
                    return;
                }
                return;
        }
    }
}
