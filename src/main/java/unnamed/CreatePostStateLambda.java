/*
 * Two coroutine bodies act on target, and which chooses between them. Body 0 reads a
 * CreatePostViewModelV2 and emits a CreatePostOptions snapshot to its optionsEvents flow. Body 1
 * works on a ContentColors selection: it puts the selected text on the clip handler and, when flag
 * is set, collapses the selection to its end. The label field drives resumption: 0 is the first
 * run, 1 is the point after a suspending call, and any other value throws IllegalStateException.
 */
package unnamed;

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CreatePostStateLambda extends SuspendLambda implements Function2 {

    // Selects which of the two bodies this instance runs.
    public final int which;
    /**
     * Set to 1 just before each suspending call, so a resumed run skips the work it has already
     * done.
     */
    public int label;

    public final Object target;

    /**
     * In body 0 this becomes the fourth options field; in body 1 it decides whether the selection
     * is collapsed after copying.
     */
    public final boolean flag;

    public CreatePostStateLambda(Object obj, boolean z, Continuation continuation, int i) {
        super(2, continuation);
        this.which = i;
        this.target = obj;
        this.flag = z;
    }

    /**
     * Copies target, flag and which into an instance bound to the new continuation, where label
     * starts again at 0.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.which) {
            case 0:
                return new CreatePostStateLambda(this.target, this.flag, continuation, 0);
            default:
                return new CreatePostStateLambda(this.target, this.flag, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                return ((CreatePostStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CreatePostStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.which) {
            case 0: {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    ResultKt.throwOnFailure(obj);
                    return Unit.INSTANCE;
                }
                ResultKt.throwOnFailure(obj);
                CreatePostViewModelV2 createPostViewModelV2 = (CreatePostViewModelV2) this.target;
                MutableSharedFlow mutableSharedFlow = createPostViewModelV2.optionsEvents;
                boolean hasAttachment = createPostViewModelV2.hasAttachment();
                boolean noAttachment = !createPostViewModelV2.hasAttachment();
                boolean isEditing = createPostViewModelV2.currentPost != null;
                // Intrinsics.areEqual compares without failing on null, so a null media type
                // simply counts as not video.
                boolean isVideo = Intrinsics.areEqual(((CreatePostUiState) createPostViewModelV2.mutableState.getValue()).selectedMedia.type, "video");
                boolean flagValue = this.flag;
                // The argument order differs from the order of the locals: flag goes fourth and
                // isVideo last. hasAttachment and noAttachment are always opposite.
                CreatePostOptions options = new CreatePostOptions(hasAttachment, noAttachment, isEditing, flagValue, isVideo);
                this.label = 1;
                // If emit suspends, the marker is returned, and the later resume enters the label
                // 1 branch, which only returns Unit.
                if (mutableSharedFlow.emit(options, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                return Unit.INSTANCE;
            }
            default: {
                ContentColors contentColors = (ContentColors) this.target;
                Object coroutineSuspended2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i2 = this.label;
                if (i2 != 0) {
                    if (i2 != 1) {
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    // A collapsed range means nothing is selected, so the run ends here and the
                    // flag step is skipped as well.
                    if (PackedRange.isCollapsed(contentColors.currentState().range)) {
                        return Unit.INSTANCE;
                    }
                    ClipHandler clipHandler = contentColors.clipHandler;
                    // With no clip handler nothing is copied, but the flag step below still runs.
                    if (clipHandler != null) {
                        ClipContent content = ClipContents.fromText(StateTexts.selectedText(contentColors.currentState()));
                        this.label = 1;
                        if (((DefaultClipHandler) clipHandler).put(content) == coroutineSuspended2) {
                            return coroutineSuspended2;
                        }
                    }
                }
                // Reached both directly and after resuming from put. For example, a selection
                // ending at offset 8 becomes the empty range pack(8, 8), and the text stays
                // unchanged.
                if (this.flag) {
                    int end = PackedRange.end(contentColors.currentState().range);
                    ComparableState comparableState = ContentColors.createState(contentColors.currentState().text, Ranges.pack(end, end));
                    // The new state is reported through onStateChange before lastRange and the
                    // selection mode are updated.
                    contentColors.onStateChange.invoke(comparableState);
                    contentColors.lastRange = new PackedRange(comparableState.range);
                    contentColors.setSelectionMode(SelectionMode.None);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
