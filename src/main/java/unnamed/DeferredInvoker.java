/*
 * Function2 that, when called with a Composer and an Integer, calls one of two feed-tab
 * composables with the arguments captured at construction. The constructor chooses the target: the
 * one taking the repository first sets kind 1, FeedTabVariant, and the one taking the string first
 * sets kind 0, CommunityFeedTab. Both branches pass the same captured fields in the same order and
 * return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredInvoker implements Function2 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final UserRepositoryImpl userRepository;
    public final int changed;
    public final int defaults;

    public DeferredInvoker(UserRepositoryImpl userRepositoryImpl, String str, boolean z, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.userRepository = userRepositoryImpl;
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing 1 into the captured changed flags sets their lowest bit before
                // updateChangedFlags adjusts them; for example, a changed value of 6 becomes 7.
                CommunityFeedTabKt.CommunityFeedTab(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, composer, this.userRepository, this.text, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                FeedTabVariantKt.FeedTabVariant(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, composer, this.userRepository, this.text, this.onClick, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }

    public DeferredInvoker(String str, boolean z, Function0 function0, UserRepositoryImpl userRepositoryImpl, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
        this.userRepository = userRepositoryImpl;
        this.changed = i;
        this.defaults = i2;
    }
}
