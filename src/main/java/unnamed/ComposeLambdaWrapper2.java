/*
 * Packs the arguments of one of many composable calls into a single Function2, so the Compose
 * runtime can call it back with a Composer and a flags integer. The constructor fixes caseId.
 * invoke switches on it, casts target and argument back to the types that branch expects, and
 * reruns the matching composable. value is either the captured changed-flags, passed through
 * updateChangedFlags, or in a few branches a plain int argument such as an index or a selected
 * position. Case 15 does not delegate: it draws a row of option chips inline, one per list entry,
 * each with a remembered click handler.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.net.Uri;

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel;

import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper2 implements Function2 {
    /**
     * Selects the switch branch in invoke. Any value outside 0..20, such as the 21 set by the
     * first constructor, runs the default branch.
     */
    public final int caseId;
    /**
     * Holds either the caller's changed flags or a plain int argument, depending on the branch
     * that caseId selects.
     */
    public final int value;
    /**
     * First captured argument. Its runtime type must match what the chosen branch casts it to, or
     * invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Second captured argument, cast per branch like target. Branches 4, 10, 11, 12, 13 and 19
     * pass it on uncast.
     */
    public final Object argument;

    /**
     * Builds the default-branch wrapper for SelectionBar: value becomes its first argument,
     * function1 is stored as target and the modifier as argument.
     */
    public ComposeLambdaWrapper2(int value, Function1 function1, Modifier modifier2, int i2) {
        this.caseId = 21;
        this.value = value;
        this.target = function1;
        this.argument = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        Object argument = this.argument;
        Object target = this.target;
        int value = this.value;
        switch (caseId) {
            case 0: {
                UsersCustomGroupsViewModel viewModel = (UsersCustomGroupsViewModel) target;
                Function0 onBackClick = (Function0) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // value | 1 sets the lowest bit of the captured flags before updateChangedFlags
                // recomputes them for this call. Most delegating branches follow this same
                // pattern.
                CustomGroupsComposablesKt.CustomGroupsScreen(viewModel, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                TextValue3 annotatedText = (TextValue3) target;
                List spans = (List) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SpanRenderer.renderSpans(annotatedText, spans, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                AudioDetailsUiState uiState = (AudioDetailsUiState) target;
                Function1 onIntent = (Function1) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AudioDetailsUi.AudioDetailsContent(uiState, onIntent, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                BundleDetailsUiState uiDetailsState = (BundleDetailsUiState) target;
                Function1 intentEvent = (Function1) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                BundleDetailsScreen.BundleDetailsContent(uiDetailsState, intentEvent, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ComposableLambda content = (ComposableLambda) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, here 1 is ORed onto the result of updateChangedFlags
                // instead of into value before the call.
                content.render(argument, composer, RecomposeScopeImplKt.updateChangedFlags(value) | 1);
                return Unit.INSTANCE;
            }
            case 5: {
                StateRequest request = (StateRequest) target;
                Function2 content = (Function2) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StateRequestComposables.StateRequestContent(request, content, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                StateRequest[] data = (StateRequest[]) target;
                Function2 content = (Function2) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                StateRequestComposables.StateRequestArrayContent(data, content, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                AcquireStateMachine stateMachine = (AcquireStateMachine) target;
                ComposableLambda videoContent = (ComposableLambda) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                VideoCallOverlay.renderOverlay(stateMachine, videoContent, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                MediaUpdater screenState = (MediaUpdater) target;
                Function0 listener = (Function0) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CreatePostComposables.AudienceSelector(screenState, listener, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 isSelected = (Function0) argument;
                Function0 onClick = (Function0) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ListComposables.OrderOptionRow(isSelected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                ActionReport report = (ActionReport) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here value is the item index handed to renderItem, so the flags are built from
                // the constant 1 alone. Branches 11, 13, 14 and the default branch do the same
                // with their int argument.
                report.renderItem(value, argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                LazyItemProvider provider = (LazyItemProvider) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                provider.RenderItem(value, argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                Modifier viewState = (Modifier) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ModifierComposables.ModifierContent(viewState, argument, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                LazyListItemProvider listProvider = (LazyListItemProvider) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                listProvider.renderItem(value, argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                List reactionSummary = (List) target;
                Function0 deleteReaction = (Function0) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CommentComposables.showReactionSummary(reactionSummary, value, deleteReaction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 15: {
                ObjectList options = (ObjectList) target;
                Function1 onSelectOption = (Function1) argument;
                Composer composer = (Composer) obj;
                // Case 15 reads the runtime's flags instead of ignoring them, because it composes
                // its own content rather than delegating.
                int flags = (Integer) obj2;
                // shouldDraw is false only when the two low bits equal 2. For example, flags 2 or
                // 6 give false, while 0, 1 or 3 give true.
                boolean shouldDraw = (flags & 3) != 2;
                Composer composerImpl = (Composer) composer;
                // When shouldRender declines, skipCurrentGroup leaves the chips as they were last
                // composed instead of drawing them again.
                if (composerImpl.shouldRender(flags & 1, shouldDraw)) {
                    // Walks the list from position 0 and keeps index in step with the iterator, so
                    // each chip knows its position.
                    ListIterator listIterator = options.listIterator(0);
                    int index = 0;
                    while (true) {
                        ObjectListIterator objectListIterator = (ObjectListIterator) listIterator;
                        if (!objectListIterator.hasNext()) {
                            break;
                        }
                        Object next = objectListIterator.next();
                        int nextIndex = index + 1;
                        // index turns negative only after it wraps past Integer.MAX_VALUE.
                        // throwIndexOverflow then ends the loop with an exception.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Each entry must be a Pair whose first element is a String key. The
                        // second element is handed to the chip content.
                        Pair pair = (Pair) next;
                        String key = (String) pair.getFirst();
                        Object second = pair.getSecond();
                        // value is the selected position. With three entries and value 1, only the
                        // second chip is selected. A value outside 0..size-1 selects none.
                        boolean selected = index == value;
                        // The non-short-circuit | makes both changed checks run on every pass, not
                        // just the first one.
                        boolean changed = composerImpl.changed(onSelectOption) | composerImpl.changed(key);
                        Object rememberedValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // A new ClickHandler3 is built only when the callback or key changed, or
                        // when nothing was remembered yet. Otherwise the stored handler is reused,
                        // which keeps the same instance across recompositions.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new ClickHandler3(onSelectOption, key, 0);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        // The chip label lambda is remembered under a fixed key and built from the
                        // pair's second value and the selected state.
                        ChipComponents.OptionChip(selected, (Function0) rememberedValue, null, false, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1171863768, true, new OptionChipContent(second, selected, 1), composerImpl, 54), composerImpl, 12582912, 124);
                        index = nextIndex;
                    }
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ReactionsSheetUiState reactionsSheet = (ReactionsSheetUiState) target;
                Function1 actions = (Function1) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ReactionsSheetComposables.ReactionsSheet(reactionsSheet, actions, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                ShareOnXUiState shareOnXState = (ShareOnXUiState) target;
                Function1 onEvent = (Function1) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PostAudioClipOnXContent.PostAudioClipOnXContent(shareOnXState, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                TextStyle4 style = (TextStyle4) target;
                Function2 block = (Function2) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TextComponent.Text(style, block, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                TransitionState2 transitionState = (TransitionState2) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                transitionState.Content(argument, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Uri coverUri = (Uri) target;
                Function1 onCoverSelect = (Function1) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AudioPostUiKt.AudioCoverSection(coverUri, onCoverSelect, composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                return Unit.INSTANCE;
            }
            // Reached for caseId 21 from the first constructor, and for any other id outside
            // 0..20.
            default: {
                Function1 onPlacementChanged = (Function1) target;
                Modifier modifier = (Modifier) argument;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                VideoSelectionBarKt.SelectionBar(value, onPlacementChanged, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Case 15 wrapper: it holds the list of key/value Pairs, the selected position, and the
     * callback each chip's click handler receives.
     */
    public ComposeLambdaWrapper2(ObjectList objectList, int value, Function1 function1) {
        this.caseId = 15;
        this.target = objectList;
        this.value = value;
        this.argument = function1;
    }

    /**
     * General constructor that takes caseId last and places value between target and argument.
     */
    public ComposeLambdaWrapper2(Object target, int value, Object argument, int i2, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.value = value;
        this.argument = argument;
    }

    /**
     * General constructor for branches that take the two objects first and value after them.
     */
    public ComposeLambdaWrapper2(Object target, Object argument, int value, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    /**
     * Case 9 wrapper. function0 is stored as argument and function02 as target, and case 9 passes
     * argument first. So OrderOptionRow receives function0 then function02, in constructor order.
     */
    public ComposeLambdaWrapper2(Function0 function0, Function0 function02, int value) {
        this.caseId = 9;
        this.argument = function0;
        this.target = function02;
        this.value = value;
    }
}
