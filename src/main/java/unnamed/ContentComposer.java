/*
 * Builds the fans screen's Compose content as a function of a Composer and a changed-flags
 * integer, with kind set by the constructor used. Kind 0 draws the search scaffold. Kind 1 draws a
 * text-field layout, and also the create-group dialog and the sort sheet when their state says to
 * show them. Kind 2 hands all of it to FansScreenBinder.bindContent. Kind 1 nests a kind-0
 * instance as a composable lambda. Most event handlers passed to children wrap the single callback
 * and are remembered in the composer's slots.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy;
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposer implements Function2 {

    /**
     * 0 comes from the (Function1, FansUiState) constructor, 1 from (FansUiState, Function1) and 2
     * from the three-argument one.
     */
    public final int kind;
    /**
     * The one event sink; a remembered wrapper is rebuilt only when the composer reports that this
     * reference changed.
     */
    public final Function1 callback;
    /**
     * Read on each call for the flags, text and sort values that are passed down, so a new state
     * object gives a new ContentComposer.
     */
    public final FansUiState viewState;

    public ContentComposer(FansUiState fansUiState, Function1 function1) {
        this.kind = 1;
        this.viewState = fansUiState;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Marker the composer returns for a slot that has never been filled; it is compared by
        // identity to detect the first composition.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        boolean z = false;
        Function1 function1 = this.callback;
        FansUiState fansUiState = this.viewState;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // A worked trace: intValue 2 gives shouldRun false and changedBit 0, while
                // intValue 3 gives shouldRun true and changedBit 1; both go to shouldExecute.
                boolean shouldRun = (intValue & 3) != 2 ? true : z;
                int changedBit = intValue & 1;
                Composer composerImpl2 = (Composer) composer;
                // When shouldExecute returns false, skipToGroupEnd keeps the group's earlier
                // output and none of the children run.
                if (composerImpl2.shouldExecute(changedBit, shouldRun)) {
                    // Remember pattern: keep the stored wrapper unless callback changed or the
                    // slot is still empty, so children see the same lambda instances across
                    // recompositions.
                    boolean changed0 = composerImpl2.changed(function1);
                    // rememberedValue reads the slots in call order, so these remember blocks must
                    // keep the same order and count on every pass.
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed0 || rememberedValue == empty) {
                        rememberedValue = new ValueEmitter(14, function1);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onSearchClick = (Function0) rememberedValue;
                    boolean z1 = fansUiState.showSearchBar;
                    String str3 = fansUiState.searchInput;
                    boolean changed = composerImpl2.changed(function1);
                    Object callbackMapper = composerImpl2.rememberedValue();
                    if (changed || callbackMapper == empty) {
                        callbackMapper = new CallbackMapper(10, function1);
                        composerImpl2.updateRememberedValue(callbackMapper);
                    }
                    Function1 onInputChanged = (Function1) callbackMapper;
                    boolean changed2 = composerImpl2.changed(function1);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new ValueEmitter(4, function1);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    boolean z2 = fansUiState.customOrderMode;
                    boolean changed3 = composerImpl2.changed(function1);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new ValueEmitter(5, function1);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function0 = (Function0) rememberedValue3;
                    boolean changed4 = composerImpl2.changed(function1);
                    Object rememberedValue4 = composerImpl2.rememberedValue();
                    if (changed4 || rememberedValue4 == empty) {
                        rememberedValue4 = new ValueEmitter(6, function1);
                        composerImpl2.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function04 = (Function0) rememberedValue4;
                    // The fixed key names this lambda's group; its body is a ComposeSwitchLambda
                    // of kind 6 over callback.
                    ComposableLambdaRef content = ComposableLambdaFactory.composableLambda(-169710245, new ComposeSwitchLambda(6, function1), composerImpl2);
                    // Gets the remembered handlers together with showSearchBar, searchInput and
                    // customOrderMode read from viewState.
                    SearchScaffold.render(null, onSearchClick, z1, str3, onInputChanged, function02, z2, function0, function04, StoreHolder.ioStore, content, composerImpl2, 805306368, 1);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Same flag test as case 0: bits 0 and 1 decide whether shouldExecute may run the
                // body.
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = 1 & intValue;
                Composer composerImpl4 = (Composer) composer2;
                if (composerImpl4.shouldExecute(changedBit, shouldRun)) {
                    long j = ColorUtils.DEFAULT_COLOR;
                    Insets2 insets2 = AlignmentHelper.of(0, 14);
                    // The first content slot is a kind-0 ContentComposer, so the case-0 search
                    // scaffold renders inside this layout; the second is a ComposeLambda5 over
                    // viewState and callback.
                    TextFieldComposable.render(null, ComposableLambdaFactory.composableLambda(1878351905, new ContentComposer(function1, fansUiState), composerImpl4), null, null, null, 0, j, 0L, insets2, ComposableLambdaFactory.composableLambda(-1186551242, new ComposeLambda5(5, fansUiState, function1), composerImpl4), composerImpl4, 806879280, 189);
                    GroupUiState groupUiState = fansUiState.createGroupUiState;
                    ConversationRecord conversationRecord = fansUiState.orderingUiState;
                    // Both branches open and close a group under its own key, so the slot table
                    // stays aligned whether or not the dialog is shown; the empty group keeps the
                    // dialog's place while it is hidden.
                    if (groupUiState.visible) {
                        composerImpl4.startReplaceableGroup(-363631214);
                        boolean z3 = fansUiState.createGroupUiState.enabled;
                        boolean changed5 = composerImpl4.changed(function1);
                        Object callbackMapper2 = composerImpl4.rememberedValue();
                        if (changed5 || callbackMapper2 == empty) {
                            callbackMapper2 = new CallbackMapper(7, function1);
                            composerImpl4.updateRememberedValue(callbackMapper2);
                        }
                        Function1 onNameChanged = (Function1) callbackMapper2;
                        boolean changed6 = composerImpl4.changed(function1);
                        Object rememberedValue5 = composerImpl4.rememberedValue();
                        if (changed6 || rememberedValue5 == empty) {
                            rememberedValue5 = new ValueEmitter(11, function1);
                            composerImpl4.updateRememberedValue(rememberedValue5);
                        }
                        // Gets the enabled flag from createGroupUiState and two remembered
                        // wrappers of callback, one of them the name-change mapper.
                        GroupDialogs.renameDialog(null, null, null, onNameChanged, (Function0) rememberedValue5, z3, composerImpl4, 0, 7);
                        composerImpl4.endReplaceableGroup(false);
                    } else {
                        composerImpl4.startReplaceableGroup(-363303203);
                        composerImpl4.endReplaceableGroup(false);
                    }
                    // The same keyed-group scheme, driven by orderingUiState.show.
                    if (conversationRecord.show) {
                        composerImpl4.startReplaceableGroup(-363224215);
                        boolean changed7 = composerImpl4.changed(function1);
                        Object rememberedValue6 = composerImpl4.rememberedValue();
                        if (changed7 || rememberedValue6 == empty) {
                            rememberedValue6 = new ValueEmitter(12, function1);
                            composerImpl4.updateRememberedValue(rememberedValue6);
                        }
                        Function0 onDismiss = (Function0) rememberedValue6;
                        SortBy sortBy = conversationRecord.sortBy;
                        boolean changed8 = composerImpl4.changed(function1);
                        Object rememberedValue7 = composerImpl4.rememberedValue();
                        if (changed8 || rememberedValue7 == empty) {
                            rememberedValue7 = new CallbackMapper(8, function1);
                            composerImpl4.updateRememberedValue(rememberedValue7);
                        }
                        Function1 onSortByChanged = (Function1) rememberedValue7;
                        SortDir sortDir = conversationRecord.sortDir;
                        boolean changed9 = composerImpl4.changed(function1);
                        Object rememberedValue8 = composerImpl4.rememberedValue();
                        if (changed9 || rememberedValue8 == empty) {
                            rememberedValue8 = new CallbackMapper(9, function1);
                            composerImpl4.updateRememberedValue(rememberedValue8);
                        }
                        Function1 onSortDirChanged = (Function1) rememberedValue8;
                        boolean changed10 = composerImpl4.changed(function1);
                        Object rememberedValue9 = composerImpl4.rememberedValue();
                        if (changed10 || rememberedValue9 == empty) {
                            rememberedValue9 = new ValueEmitter(13, function1);
                            composerImpl4.updateRememberedValue(rememberedValue9);
                        }
                        // The sort field and direction come from orderingUiState, and each change
                        // goes out through its own remembered CallbackMapper.
                        SortComposables.sortSheet(null, onDismiss, sortBy, onSortByChanged, sortDir, onSortDirChanged, (Function0) rememberedValue9, composerImpl4, 0);
                        composerImpl4.endReplaceableGroup(false);
                    } else {
                        composerImpl4.startReplaceableGroup(-362712963);
                        composerImpl4.endReplaceableGroup(false);
                    }
                } else {
                    // Skips the text field, the dialog and the sort sheet together, keeping what
                    // they last produced.
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                FansScreenBinder.bindContent(fansUiState, function1, composer3, ChangeFlagsUtil.flags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public ContentComposer(FansUiState fansUiState, Function1 function1, int i) {
        this.kind = 2;
        this.viewState = fansUiState;
        this.callback = function1;
    }

    public ContentComposer(Function1 function1, FansUiState fansUiState) {
        this.kind = 0;
        this.callback = function1;
        this.viewState = fansUiState;
    }
}
