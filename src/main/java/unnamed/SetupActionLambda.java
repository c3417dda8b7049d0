/*
 * Function1 that applies a two-option menu to a SettingsMenuOptionsViewState. It sets the options
 * to first then second, sets the title to label and returns Unit. All three caseIndex branches
 * make identical updates, so caseIndex does not change the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SetupActionLambda
implements Function1 {
    public final int caseIndex;
    public final MenuOptionModel first;
    public final MenuOptionModel second;
    public final String label;

    public SetupActionLambda(MenuOptionModel first, MenuOptionModel second, String label, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.label = label;
    }

    @Override
    public final Object invoke(Object input) {
        int caseIndex = this.caseIndex;
        String label = this.label;
        MenuOptionModel secondOption = this.second;
        MenuOptionModel firstOption = this.first;
        // input must be a SettingsMenuOptionsViewState, or this cast throws a ClassCastException.
        SettingsMenuOptionsViewState viewState = (SettingsMenuOptionsViewState) input;
        switch (caseIndex) {
            case 0: {
                viewState.setMenuOptions(CollectionsKt.listOf(new MenuOptionModel[]{firstOption, secondOption}));
                viewState.setMenuTitle(label);
                return Unit.INSTANCE;
            }
            case 1: {
                viewState.setMenuOptions(CollectionsKt.listOf(new MenuOptionModel[]{firstOption, secondOption}));
                viewState.setMenuTitle(label);
                return Unit.INSTANCE;
            }
            default: {
                viewState.setMenuOptions(CollectionsKt.listOf(new MenuOptionModel[]{firstOption, secondOption}));
                viewState.setMenuTitle(label);
                return Unit.INSTANCE;
            }
        }
    }
}
