package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Sets the view state's menu to the two options, in order, and its title to the label.
 */
public final class SetupActionLambda
implements Function1 {
    public final int caseIndex;
    public final MenuOptionModel first;
    public final MenuOptionModel second;
    public final String label;

    public SetupActionLambda(MenuOptionModel kt, MenuOptionModel kt2, String string, int n) {
        this.caseIndex = n;
        this.first = kt;
        this.second = kt2;
        this.label = string;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        String string = this.label;
        MenuOptionModel secondOption = this.second;
        MenuOptionModel firstOption = this.first;
        SettingsMenuOptionsViewState viewState = (SettingsMenuOptionsViewState) object;
        // Every branch does the same work, so caseIndex does not change the outcome.
        switch (n) {
            case 0: {
                // Option order is first, then second.
                viewState.setMenuOptions(CollectionsKt.listOf(new MenuOptionModel[]{firstOption, secondOption}));
                viewState.setMenuTitle(string);
                return Unit.INSTANCE;
            }
            case 1: {
                viewState.setMenuOptions(CollectionsKt.listOf(new MenuOptionModel[]{firstOption, secondOption}));
                viewState.setMenuTitle(string);
                return Unit.INSTANCE;
            }
            default: {
                viewState.setMenuOptions(CollectionsKt.listOf(new MenuOptionModel[]{firstOption, secondOption}));
                viewState.setMenuTitle(string);
                return Unit.INSTANCE;
            }
        }
    }
}
