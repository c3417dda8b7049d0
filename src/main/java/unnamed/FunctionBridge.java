/*
 * Adapts several composable calls to a single two-argument function that takes a Composer and a
 * changed value. Each constructor stores its arguments in the five generic slots in a
 * kind-specific order and fixes kind. invoke switches on kind, casts the slots back in the
 * matching order and calls the target composable. The captured flags, not the changed argument,
 * produce the recomposition flags passed on, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FunctionBridge implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 4 each call a different target, and any other value takes
     * the transition branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Changed flags captured from the original call; they are passed through updateChangedFlags
     * when invoked.
     */
    public final int flags;
    /**
     * Default-argument bits; only the kind 3 constructor sets them, and only the kind 3 branch
     * reads them.
     */
    public final int defaults;

    /**
     * Kind 2 layout is text, action model and modifier, then the Function0 in fourth and the
     * Function3 in fifth. This matches the kind 2 cast order in invoke.
     */
    public FunctionBridge(String str, ActionModel actionModel, Modifier modifier2, Function3 function3, Function0 function0, int flags) {
        this.kind = 2;
        this.first = str;
        this.second = actionModel;
        this.third = modifier2;
        this.fifth = function3;
        this.fourth = function0;
        this.flags = flags;
        this.defaults = 0;
    }

    /**
     * Kind 3 puts the list in second, the second callback in third, the modifier in fourth and the
     * first callback in fifth. Changing this order without changing invoke breaks its casts.
     */
    public FunctionBridge(String str, Function1 function1, List list, Function1 function12, Modifier modifier2, int flags, int defaults) {
        this.kind = 3;
        this.first = str;
        this.fifth = function1;
        this.second = list;
        this.third = function12;
        this.fourth = modifier2;
        this.flags = flags;
        this.defaults = defaults;
    }

    /**
     * Kind 4 stores the modifier, its first parameter, in second, and the first text in first.
     */
    public FunctionBridge(Modifier modifier2, String str, Function1 function1, String str2, Function0 function0, int flags) {
        this.kind = 4;
        this.second = modifier2;
        this.first = str;
        this.fifth = function1;
        this.third = str2;
        this.fourth = function0;
        this.flags = flags;
        this.defaults = 0;
    }

    /**
     * The only constructor that can produce kind 0, kind 1 or any kind above 4; slots are stored
     * exactly as given.
     */
    public FunctionBridge(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
        this.defaults = 0;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        int flags = this.flags;
        Object fifth = this.fifth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                String str = (String) first;
                List list = (List) second;
                List list2 = (List) third;
                Function0 function0 = (Function0) fourth;
                ((Integer) changed).intValue();
				// The changed argument is only cast to Integer. What is passed on is the captured
				// flags with bit 1 set, then updated.
				CustomGroupsComposablesKt.GroupContentList(str, list, list2, function0, (Function1) fifth, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                ComposableLambda composableContent = (ComposableLambda) first;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
				// This branch ORs 1 after updateChangedFlags rather than before. It hands the raw
				// slots, uncast, to the lambda's render.
				composableContent.render(this.second, this.third, this.fourth, this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(flags) | 1);
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) first;
                ActionModel actionModel = (ActionModel) second;
                Modifier modifier2 = (Modifier) third;
                Function3 function3 = (Function3) fifth;
                Function0 function02 = (Function0) fourth;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changed).intValue();
				ActionComposables.render(str2, actionModel, modifier2, function3, function02, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                String str3 = (String) first;
                Function1 function12 = (Function1) fifth;
                List list3 = (List) second;
                Function1 function13 = (Function1) third;
                Modifier modifier22 = (Modifier) fourth;
                Composer composer3 = (Composer) composerObject;
                ((Integer) changed).intValue();
				// No maxLength is held, so its default bit (32) stays set and the default length is used.
				PostComposables.commentInputField(str3, function12, list3, function13, modifier22, 0, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.defaults | 32);
                return Unit.INSTANCE;
            case 4:
                Modifier modifier23 = (Modifier) second;
                String str4 = (String) first;
                Function1 function14 = (Function1) fifth;
                String str5 = (String) third;
                Function0 function03 = (Function0) fourth;
                Composer composer4 = (Composer) composerObject;
                ((Integer) changed).intValue();
				TextDialogComposables.render(modifier23, str4, function14, str5, function03, composer4, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                TransitionState2 transitionState2 = (TransitionState2) first;
                TransitionOptions transitionOptions = (TransitionOptions) second;
                ViewFactory2 viewFactory2 = (ViewFactory2) fifth;
                Composer composer5 = (Composer) composerObject;
                ((Integer) changed).intValue();
				// Any kind above 4 lands here; third and fourth go uncast into the transition
				// call.
				TransitionComposables.animate(transitionState2, transitionOptions, this.third, this.fourth, viewFactory2, composer5, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
