/*
 * Composable lambda body with two modes chosen by the constructor used. Mode 0 renders a
 * ComposeItemButton for the actions list. Mode 1 renders one option chip per label, and the chip
 * at the tag index is shown as selected. invoke takes the composer and the change flags and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemsContent implements Function2 {
    public final int value;
    public final List actions;
    public final int tag;
    public final Function1 onSelect;

    /**
     * Sets mode 1, the chip row; the four-argument constructor sets mode 0.
     */
    public ListItemsContent(int i, List list, Function1 function1) {
        this.value = 1;
        this.actions = list;
        this.tag = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.value) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The child gets flags built from the constant 1, not from the incoming flags
                // argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ViewUtils.ComposeItemButton(Modifier.Companion, this.actions, this.tag, this.onSelect, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits equal 2 only when nothing changed, which lets shouldExecute
                // skip to the group end; bit 0 is passed as the force flag.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(i, z)) {
                    Iterator iterator = this.actions.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and rises by one, so it turns negative only on int
                        // overflow.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        String label = (String) next;
                        int selected = this.tag;
                        // A tag outside 0..size-1, such as -1, leaves every chip unselected.
                        boolean isSelected = selected == index;
                        CompositionLocal contentColor = LocalContentColor.local;
                        long chipTextColor = ((ThemeColors) composerImpl.consume(contentColor)).chipTextColor;
                        long chipColor = ((ThemeColors) composerImpl.consume(contentColor)).chipColor;
                        Function1 onSelect = this.onSelect;
                        // The click lambda is cached in the composer slot and rebuilt only when
                        // onSelect or the index changed, or when the slot is still empty.
                        boolean changed = composerImpl.changed(onSelect) | composerImpl.changed(index);
                        Object remembered = composerImpl.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ItemClickLambda(index, 1, onSelect);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ChipComponents.OptionChipWithBadge(isSelected, (Function0) remembered, null, false, ComposableLambdaKt.rememberComposableLambda(-1435840336, true, new ItemContentLambda(selected, index, 2, label), composerImpl, 54), chipColor, chipTextColor, composerImpl, 24576);
                        index = nextIndex;
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ListItemsContent(List list, int i, Function1 function1, int i2) {
        this.value = 0;
        this.actions = list;
        this.tag = i;
        this.onSelect = function1;
    }
}
