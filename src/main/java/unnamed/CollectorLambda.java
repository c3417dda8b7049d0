/*
 * Two coroutine bodies over one AndroidOwner keep at most one item-added event outstanding. The
 * which field picks the body. Body 0 creates and records an ItemAddedEvent only when none is
 * recorded. Body 1 turns the recorded event into an ItemRemovedEvent and clears it. Each body
 * hands its event to a ViewModelTaskLambda launched in the owner's scope, but only when the owner
 * has a channel.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CollectorLambda extends SuspendLambda implements Function2 {

    // Selects which of the two bodies this instance runs.
    public final int which;

    /**
     * Every copy made by create shares this owner, so both bodies read and write the same
     * addedEvent.
     */
    public final AndroidOwner owner;

    public CollectorLambda(AndroidOwner androidOwner, Continuation continuation, int i) {
        super(2, continuation);
        this.which = i;
        this.owner = androidOwner;
    }

    /**
     * Builds a fresh instance bound to the new continuation, carrying owner and which over; the
     * receiver argument is ignored.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.which) {
            case 0:
                return new CollectorLambda(this.owner, continuation, 0);
            default:
                return new CollectorLambda(this.owner, continuation, 1);
        }
    }

    /**
     * Starts a run by making a bound copy through create and running its body with Unit as the
     * first result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                return ((CollectorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CollectorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.which) {
            case 0:
                ResultKt.throwOnFailure(obj);
                AndroidOwner androidOwner = this.owner;
                // A second add run while an event is still recorded does nothing, so adds cannot
                // pile up without matching removals.
                if (androidOwner.addedEvent == null) {
                    ItemAddedEvent itemAddedEvent = new ItemAddedEvent();
                    Channel channel = androidOwner.channel;
                    if (channel != null) {
                        // The 3 leaves the launch context and start mode at their defaults; the
                        // task gets mode 0 here and 1 in the removal body.
                        BuildersKt.launch$default(androidOwner.scope(), null, null, new ViewModelTaskLambda(channel, itemAddedEvent, null, 0), 3, null);
                    }
                    // The event is recorded even when channel is null, so a later removal run
                    // still finds it and clears it.
                    androidOwner.addedEvent = itemAddedEvent;
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                AndroidOwner androidOwner2 = this.owner;
                ItemAddedEvent itemAddedEvent2 = androidOwner2.addedEvent;
                if (itemAddedEvent2 != null) {
                    ItemRemovedEvent itemRemovedEvent = new ItemRemovedEvent(itemAddedEvent2);
                    Channel channel2 = androidOwner2.channel;
                    if (channel2 != null) {
                        BuildersKt.launch$default(androidOwner2.scope(), null, null, new ViewModelTaskLambda(channel2, itemRemovedEvent, null, 1), 3, null);
                    }
                    androidOwner2.addedEvent = null;
                }
                return Unit.INSTANCE;
        }
    }
}
