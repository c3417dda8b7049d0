/*
 * One Function2 class serves many composable restart lambdas. Each constructor stores up to three
 * arguments, an int and a kind. invoke(composer, changed) switches on kind and calls the matching
 * composable with those arguments and the current Composer. Most cases pass
 * updateChangedFlags(flags | 1), so flags holds the caller's changed bits. Kinds 1, 4, 6, 12, 14,
 * 19 and the default instead pass flags as a separate argument with fixed changed bits. Kinds 15
 * and 16 are composable bodies themselves: they use changed to decide whether to skip and cache
 * their callback in the composer's slot table.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.view.View;

import com.valvodor.loyalfanscreator.data.database.entity.Message;
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult;
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 22 have their own case, and any other value falls
     * through to the default price composable.
     */
    public final int kind;
    /**
     * The type of each argument depends on kind and is cast in invoke, so an argument stored under
     * the wrong kind throws a ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;
    /**
     * Depending on kind, this is either the caller's changed bits, re-flagged with | 1 on restart,
     * or an extra int argument for composables that take one.
     */
    public final int flags;
    public final Object third;

    /**
     * Stores the arguments for kind 2, LegalDialogKt.ContentPane.
     */
    public RecomposeLambda2(Modifier modifier2, StateProducer stateProducer, ComposableLambda composableContent, int n) {
        this.kind = 2;
        ComposableLambda content = ComposableSingletons.lambda;
        this.first = modifier2;
        this.second = stateProducer;
        this.third = composableContent;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        EmptyMarker emptyMarker = Composer.Companion.getEmpty();
        int n = this.flags;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // The | 1 sets the force bit, the same bit that kinds 15 and 16 test with changed
                // & 1, before updateChangedFlags adjusts the stored bits for the restarted call.
                AsyncImage.render((TextSource) first, (LongBinaryOp) second, (ComposableLambda) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // flags goes as the trailing int, and the changed bits are fixed at 1.
                PostAudienceUi.showSheet((MediaUpdater) first, (Function1) second, (Function0) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                ComposableLambda content = ComposableSingletons.lambda;
                LegalDialogKt.ContentPane((Modifier) first, (StateProducer) second, (ComposableLambda) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                LayoutFunctions.layout((LaunchParams) first, (BooleanState) second, (ComposableLambda) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Passes Modifier.Companion as the modifier. The list is first, and the two
                // callbacks are second and third. flags is the leading int.
                ScreenLayout.screen(this.flags, changedFlags, (Composer) composerArg, Modifier.Companion, (List) first, (Function1) second, (Function1) third);
                return Unit.INSTANCE;
            }
            // Invokes the stored composable lambda itself with first and second as its two
            // arguments. Here the force bit is OR-ed after updateChangedFlags rather than before.
            case 5: {
                ((ComposableLambda) third).invoke(first, second, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n) | 1);
                return Unit.INSTANCE;
            }
            case 6: {
                ComposeLayouts.itemRow((Modifier) first, (ItemState) second, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            case 7: {
                ComposeLayouts.itemContainer((ItemState) first, (Modifier) second, (ComposableLambda) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                SheetHelper.sheet((Closeable2) first, (RequestParams) second, (Function0) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                ReactionComposablesKt.reactionHeader((ReactionIcon) first, (String) second, (Function0) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                ComposeSheetUtils.sheetLayout((Function0) first, (Function2) second, (ComposableLambda) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                ComposeUtils2.AndroidViewComposable((View) first, (MeasureScope2) second, (Function0) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                ContentSource contentSource = (ContentSource) first;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // second and third go to ContentHost uncast, and flags is passed as a plain int.
                AudioStoreButtonsKt.ContentHost(contentSource, this.second, this.flags, this.third, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            }
            // Calls content on the FilterState receiver, with second uncast.
            case 13: {
                ((FilterState) first).content(second, (ComposableLambda) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                MessageReactionsKt.MessageReactions((MessageReactionsResult) first, (Integer) second, this.flags, (Function0) third, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                MessageReactionsResult messageReactionsResult = (MessageReactionsResult) first;
                Integer unit = (Integer) second;
                Function1 function1 = (Function1) third;
                int changed = (Integer) changedArg;
                // shouldExecute gets two inputs: whether the low two changed bits differ from 2,
                // and the force bit. When it returns false, the whole group is skipped with
                // skipToGroupEnd.
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    // The callback is rebuilt only when function1 or the result instance has
                    // changed, or when the slot still holds the empty marker. Otherwise the cached
                    // DispatchingFunction0 is reused, so the callback passed down keeps the same
                    // identity across recompositions.
                    boolean invalid = composer.changed(function1) | composer.changedInstance(messageReactionsResult);
                    Object callback = composer.nextSlot();
                    if (invalid || callback == emptyMarker) {
                        callback = new DispatchingFunction0(4, function1, messageReactionsResult);
                        composer.updateValue(callback);
                    }
                    // The inner call gets changed bits of 0 and the stored flags as its int
                    // argument.
                    MessageReactionsKt.MessageReactions(messageReactionsResult, unit, this.flags, (Function0) callback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Message message = (Message) first;
                LambdaDispatcher2 dispatcher = (LambdaDispatcher2) second;
                Integer unit = (Integer) third;
                int changed = (Integer) changedArg;
                boolean shouldRun = (changed & 3) != 2;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    List<MessageReactionsResult> messageReactions = message.getMessageReactions();
                    // Same caching rule as kind 15: a new CaseDispatchFunction is built only when
                    // the dispatcher or message changed, or when the slot is empty.
                    boolean invalid = composer.changed(dispatcher) | composer.changedInstance(message);
                    Object callback = composer.nextSlot();
                    if (invalid || callback == emptyMarker) {
                        callback = new CaseDispatchFunction(3, dispatcher, message);
                        composer.updateValue(callback);
                    }
                    // The message's reactions list comes from message.getMessageReactions() and is
                    // read on every executed pass.
                    MessageReactionsCatalog.ReactionsBar(null, messageReactions, false, (Function1) callback, unit, this.flags, composer, 0, 5);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Function0 function0 = (Function0) first;
                Function0 function1 = (Function0) second;
                Modifier modifier2 = (Modifier) third;
                Composer composer = (Composer) composerArg;
                DataUtils.actionRow(function0, function1, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                // Calls provide on the ReactionSource receiver with second uncast.
                ReactionSource reactionsCatalog = (ReactionSource) first;
                ComposableLambda composableContent = (ComposableLambda) third;
                Composer composer = (Composer) composerArg;
                reactionsCatalog.provide(second, composableContent, composer, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                // flags is the trailing int, and the changed bits are fixed at 1.
                SortComposables.directionOption((String) first, (SortDir) second, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            case 20: {
                ((TemplateFormatter) first).format((Object[]) second, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                ScaffoldHelper.scaffold((ThemeColors) first, (TextStyles) second, (ComposableLambda) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                AudioPostUiKt.AudioPreviewSection((AudioMediaSelected) first, (AudioRecorderState) second, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(n | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind without its own case lands here, and first and second are cast to
                // Double.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                VideoStoreComposables.price((Double) first, (Double) second, this.flags, (Modifier) third, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the arguments for kind 5: a composable lambda and the two values it is invoked with.
     */
    public RecomposeLambda2(ComposableLambda composableContent, Object firstArg, Object secondArg, int n) {
        this.kind = 5;
        this.third = composableContent;
        this.first = firstArg;
        this.second = secondArg;
        this.flags = n;
    }

    /**
     * Stores the arguments for kind 3, LayoutFunctions.layout.
     */
    public RecomposeLambda2(LaunchParams launchParams, BooleanState booleanState, ComposableLambda composableContent, int n) {
        this.kind = 3;
        this.first = launchParams;
        this.second = booleanState;
        this.third = composableContent;
        this.flags = n;
    }

    /**
     * Stores the arguments for kind 15. Here flags is the int passed on to MessageReactions rather
     * than changed bits.
     */
    public RecomposeLambda2(MessageReactionsResult messageReactionsResult, Integer unit, int n, Function1 function1) {
        this.kind = 15;
        this.first = messageReactionsResult;
        this.second = unit;
        this.flags = n;
        this.third = function1;
    }

    /**
     * General constructor: the caller picks kind, and the int stored as flags comes from the flags
     * parameter.
     */
    public RecomposeLambda2(Object firstArg, Object secondArg, int flags, Object thirdArg, int defaults, int kind) {
        this.kind = kind;
        this.first = firstArg;
        this.second = secondArg;
        this.flags = flags;
        this.third = thirdArg;
    }

    /**
     * General constructor whose third argument is typed as ContentArgument. The kind and the flags
     * stored both come from the caller.
     */
    public RecomposeLambda2(Object firstArg, Object secondArg, ContentArgument thirdArg, int changed, int flags, int kind) {
        this.kind = kind;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.flags = flags;
    }

    /**
     * General constructor for any kind, storing flags exactly as given.
     */
    public RecomposeLambda2(Object firstArg, Object secondArg, Object thirdArg, int flags, int kind) {
        this.kind = kind;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.flags = flags;
    }

    /**
     * Stores the arguments for kind 4, ScreenLayout.screen. Here flags is the leading int that
     * call takes.
     */
    public RecomposeLambda2(List list, int n, Function1 function1, Function1 function12, int defaults) {
        this.kind = 4;
        this.first = list;
        this.flags = n;
        this.second = function1;
        this.third = function12;
    }

    /**
     * Stores the arguments for kind 10, ComposeSheetUtils.sheetLayout.
     */
    public RecomposeLambda2(Function0 function0, Function2 function2, ComposableLambda composableContent, int n) {
        this.kind = 10;
        this.first = function0;
        this.second = function2;
        this.third = composableContent;
        this.flags = n;
    }
}
