/*
 * Turns one action on a fan's row or menu into an event object and hands it to a callback, with
 * the action fixed by the index given at construction. Each invoke reads the current values from
 * the stored FanUiState and builds one event from the fan id. For some actions it also uses the
 * slug, name, avatar or block settings. It passes the event to the callback, drops whatever the
 * callback returns and returns Unit. Several indices build the same event, so groups such as 1,
 * 12, 18 and 22 behave alike.
 */
package unnamed;

import com.valvodor.loyalfanscreator.userlib.response.v2.FriendType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements Function0 {
    @Override
    public final Object invoke() {
        // Any index outside 0 to 27, negative ones included, falls to the default branch and sends
        // a BlockUserEvent, the same event as index 7.
        switch (this.caseIndex) {
            case 0: {
                String fanId = this.source.fanId;
                String fanName = this.source.userName;
                String slug = this.source.userSlug;
                String avatar = this.source.avatarUrl;
                FanBlockedUiState state = this.source.blockedUiState;
                // A fan with no stored block settings still gets an unblock event, carrying a
                // newly built default state instead of null, so the event here always holds a
                // state.
                if (state == null) {
                    state = new FanBlockedUiState(false, false, false, false, false, 0.0, 1023);
                }
                this.callback.invoke(new UnblockUserEvent(fanId, fanName, slug, avatar, state, false));
                return Unit.INSTANCE;
            }
            case 1: {
                String fanId = this.source.fanId;
                String slug = this.source.userSlug;
                this.callback.invoke(new MessageFanEvent(fanId, slug));
                return Unit.INSTANCE;
            }
            // Indices 2 and 4 differ only in the flag passed to FanToggleEvent, true for 2 and
            // false for 4; the pairs 13/14 and 23/25 repeat this.
            case 2: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanToggleEvent(fanId, true));
                return Unit.INSTANCE;
            }
            // FanSwitchEvent takes its flag first and the id second, the reverse of
            // FanToggleEvent; indices 3 and 24 pass true, 6 and 27 pass false.
            case 3: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanSwitchEvent(true, fanId));
                return Unit.INSTANCE;
            }
            case 4: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanToggleEvent(fanId, false));
                return Unit.INSTANCE;
            }
            case 5: {
                String fanId = this.source.fanId;
                this.callback.invoke(new RenameUserEvent(fanId));
                return Unit.INSTANCE;
            }
            case 6: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanSwitchEvent(false, fanId));
                return Unit.INSTANCE;
            }
            case 7: {
                String fanId = this.source.fanId;
                this.callback.invoke(new BlockUserEvent(fanId));
                return Unit.INSTANCE;
            }
            case 8: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanEntryEvent(fanId));
                return Unit.INSTANCE;
            }
            case 9: {
                String fanId = this.source.fanId;
                this.callback.invoke(new OnInvitationRejectEvent(fanId));
                return Unit.INSTANCE;
            }
            case 10: {
                String fanId = this.source.fanId;
                this.callback.invoke(new OnInvitationAcceptEvent(fanId));
                return Unit.INSTANCE;
            }
            case 11: {
                String fanId = this.source.fanId;
                this.callback.invoke(new InvitationCancelEvent(fanId));
                return Unit.INSTANCE;
            }
            case 12: {
                String fanId = this.source.fanId;
                String slug = this.source.userSlug;
                this.callback.invoke(new MessageFanEvent(fanId, slug));
                return Unit.INSTANCE;
            }
            case 13: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanToggleEvent(fanId, true));
                return Unit.INSTANCE;
            }
            case 14: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanToggleEvent(fanId, false));
                return Unit.INSTANCE;
            }
            case 15: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanPickEvent(fanId));
                return Unit.INSTANCE;
            }
            // Indices 16 and 17 both build a DeleteDiscountEvent and differ only in the leading
            // flag, false for 16 and true for 17.
            case 16: {
                String fanId = this.source.fanId;
                this.callback.invoke(new DeleteDiscountEvent(false, fanId));
                return Unit.INSTANCE;
            }
            case 17: {
                String fanId = this.source.fanId;
                this.callback.invoke(new DeleteDiscountEvent(true, fanId));
                return Unit.INSTANCE;
            }
            case 18: {
                String fanId = this.source.fanId;
                String slug = this.source.userSlug;
                this.callback.invoke(new MessageFanEvent(fanId, slug));
                return Unit.INSTANCE;
            }
            case 19: {
                String fanId = this.source.fanId;
                this.callback.invoke(new RemoveFanFromGroupEvent(fanId));
                return Unit.INSTANCE;
            }
            case 20: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanRowEvent(fanId));
                return Unit.INSTANCE;
            }
            // A restrictions event flattens the block settings into four booleans, and all four
            // are false when blockedUiState is null; isBlocked is read from the fan directly.
            case 21: {
                String fanId = this.source.fanId;
                String slug = this.source.userSlug;
                String name = this.source.userName;
                String avatar = this.source.avatarUrl;
                boolean isBlocked = this.source.isBlocked;
                // True only for FriendType.SUBSCRIBER; any other friend type, or null, gives
                // false.
                boolean isSubscriber = this.source.friendType == FriendType.SUBSCRIBER;
                FanBlockedUiState blocked = this.source.blockedUiState;
                boolean messageBlocked = blocked != null && blocked.messageBlocked;
                boolean postBlocked = blocked != null && blocked.postBlocked;
                boolean commentBlocked = blocked != null && blocked.commentBlocked;
                boolean pollBlocked = blocked != null && blocked.pollBlocked;
                this.callback.invoke(new FanRestrictionsEvent(fanId, slug, name, avatar, isBlocked, isSubscriber, messageBlocked, postBlocked, commentBlocked, pollBlocked));
                return Unit.INSTANCE;
            }
            case 22: {
                String fanId = this.source.fanId;
                String slug = this.source.userSlug;
                this.callback.invoke(new MessageFanEvent(fanId, slug));
                return Unit.INSTANCE;
            }
            case 23: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanToggleEvent(fanId, true));
                return Unit.INSTANCE;
            }
            case 24: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanSwitchEvent(true, fanId));
                return Unit.INSTANCE;
            }
            case 25: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanToggleEvent(fanId, false));
                return Unit.INSTANCE;
            }
            case 26: {
                String fanId = this.source.fanId;
                this.callback.invoke(new RenameUserEvent(fanId));
                return Unit.INSTANCE;
            }
            case 27: {
                String fanId = this.source.fanId;
                this.callback.invoke(new FanSwitchEvent(false, fanId));
                return Unit.INSTANCE;
            }
            default: {
                String fanId = this.source.fanId;
                this.callback.invoke(new BlockUserEvent(fanId));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The index is fixed here, so a different action or fan needs a new dispatcher.
     */
    public ActionDispatcher2(Function1 function1, FanUiState fanUiState, int i) {
        this.caseIndex = i;
        this.callback = function1;
        this.source = fanUiState;
    }

    public final int caseIndex;
    public final Function1 callback;
    /**
     * Held by reference, so each invoke reads whatever this state object holds at call time, not
     * at construction.
     */
    public final FanUiState source;
}
