/*
 * Adapts the owner's chat callbacks to a Kotlin one-argument function, choosing the call by the
 * kind fixed at construction. Kind 0 forwards a member to onMemberUpdated, and every other kind
 * forwards tips to onTipsUpdated. The callbacks are read from the owner's payload on each call, so
 * a null payload makes the call a no-op that still returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher2 implements Function1 {
    public final int kind;
    public final ItemTypeResolver owner;

    public CallbackDispatcher2(ItemTypeResolver itemTypeResolver, int i) {
        this.kind = i;
        this.owner = itemTypeResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ItemTypeResolver itemTypeResolver = this.owner;
        switch (i) {
            case 0:
                DisplayableMember displayableMember = (DisplayableMember) obj;
                GoLiveChatCallbacks goLiveChatCallbacks = (GoLiveChatCallbacks) itemTypeResolver.payload;
                if (goLiveChatCallbacks != null) {
                    goLiveChatCallbacks.onMemberUpdated(displayableMember);
                }
                return Unit.INSTANCE;
            default:
                GoLiveTips goLiveTips = (GoLiveTips) obj;
                GoLiveChatCallbacks goLiveChatCallbacks2 = (GoLiveChatCallbacks) itemTypeResolver.payload;
                if (goLiveChatCallbacks2 != null) {
                    goLiveChatCallbacks2.onTipsUpdated(goLiveTips);
                }
                return Unit.INSTANCE;
        }
    }
}
