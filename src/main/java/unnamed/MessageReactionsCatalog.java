/*
 * Composable reactions bar that lays out a list of reactions through a custom measure policy, plus
 * a static block that builds a fixed array of 17 MessageReactionsResult entries when the class
 * loads. The composable keeps a boolean state starting false and an integer holder starting at 0.
 * Both are remembered once and handed to the measure policy, which is rebuilt only when one of its
 * inputs changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.data.database.entity.MessageReactionsResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class MessageReactionsCatalog {

    static {
        MessageReactionsResult[] messageReactionsResultArr = {new MessageReactionsResult("\u2764\ufe0f", 3, false), new MessageReactionsResult("\ud83d\ude02", 2, true), new MessageReactionsResult("\u2764\ufe0f", 17, false), new MessageReactionsResult("\u2764\ufe0f", 32, false), new MessageReactionsResult("\u2159\ufe0f", 1, true), new MessageReactionsResult("\u2764\ufe0f", 3, false), new MessageReactionsResult("\u2764\ufe0f", 3, false), new MessageReactionsResult("\u4464\ufe0f", 3, false), new MessageReactionsResult("\u2765\ufe0f", 3, false), new MessageReactionsResult("\u2764\uf30f", 3, false), new MessageReactionsResult("\u2764\ufe0f", 3, false), new MessageReactionsResult("\u2764\ufe0f", 3, false), new MessageReactionsResult("\u2764\ufe0f", 9, true), new MessageReactionsResult("\u2764\ufe0f", 3, false), new MessageReactionsResult("\u2764\ufe0f", 3, false), new MessageReactionsResult("\u2764\uf20f", 3, false), new MessageReactionsResult("\u2764\ufe0f", 3, false)};
        CollectionsKt.listOf(messageReactionsResultArr);
    }

    public static final void ReactionsBar(Modifier modifier, List list2, boolean z, Function1 function1, Integer num, int i, Composer composer, int i2, int i3) {
        Modifier companion;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1026506849);
        // modifier is given fixed bits (6) with no changed check, while list2 gets 32 when its
        // instance changed and 16 otherwise.
        int i5 = i2 | 6 | (composerImpl.changedInstance(list2) ? 32 : 16);
        // The bit with value 4 in i3 marks z as defaulted. When it is set, z's dirty bits are
        // forced to 384 and z is replaced by false inside the body.
        int i6 = i3 & 4;
        if (i6 != 0) {
            i5 |= 384;
        } else if ((i2 & 384) == 0) {
            i5 |= composerImpl.changed(z) ? 256 : 128;
        }
        i5 = i5 | (composerImpl.changedInstance(function1) ? 2048 : 1024) | (composerImpl.changed(num) ? 16384 : 8192) | (composerImpl.changed(i) ? 131072 : 65536);
        if (composerImpl.shouldExecute((i5 & 74899) != 74898, i5 & 1)) {
            if (i6 != 0) {
                z = false;
            }
            // Both dimensions are resolved on every run and feed the invalidation test below, so a
            // new resource value rebuilds the policy.
            float dimensionResource = DimensionResources.dimensionResource(composerImpl, R.dimen.BU4_2);
            float dimensionResource2 = DimensionResources.dimensionResource(composerImpl, R.dimen.BU1);
            // Remembered reads come in a fixed order, state, then holder, then policy, because
            // slots are matched by call order.
            Object rememberedValue = composerImpl.rememberedValue();
            Object obj = ComposerCompanion.Empty;
            if (rememberedValue == obj) {
                // The state and the IntHolder are created only while their slots are Empty, so the
                // same instances reach every rebuilt policy.
                rememberedValue = FlowBuilder.stateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            BooleanState mutableState = (BooleanState) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == obj) {
                rememberedValue2 = new IntHolder(0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            IntHolder intHolder = (IntHolder) rememberedValue2;
            Modifier.Companion companion2 = Modifier.Companion;
            Modifier d = androidx.compose.foundation.layout.c.d(companion2, 1.0f);
            // The policy is rebuilt when list2 changes by identity, when the bits for i, num,
            // function1 or z mark a change, or when either dimension differs. For example, a
            // changed num puts 16384 into i5, so (i5 & 57344) == 16384 holds and a fresh
            // ReactionsMeasurePolicy is stored.
            boolean z3 = ((i5 & 458752) == 131072) | (composerImpl.changedInstance(list2) | (i5 & 57344) == 16384) | (i5 & 7168) == 2048
                    | composerImpl.changed(dimensionResource) | composerImpl.changed(dimensionResource2) | ((i5 & 896) == 256);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (z3 || rememberedValue3 == obj) {
                ReactionsMeasurePolicy reactionsMeasurePolicy = new ReactionsMeasurePolicy(list2, dimensionResource, dimensionResource2, mutableState, num, i, function1, z, intHolder);
                composerImpl.updateRememberedValue(reactionsMeasurePolicy);
                rememberedValue3 = reactionsMeasurePolicy;
            }
            ScopedContentKt.ScopedContent(d, (Function2) rememberedValue3, composerImpl, 0, 0);
            companion = companion2;
        } else {
            composerImpl.skipToGroupEnd();
            companion = modifier;
        }
        Subscription endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block gets z after any defaulting, plus the original i2 and i3, so a
            // restart repeats this call's inputs.
            endRestartGroup.block = new ReactionsBarBlock(companion, list2, z, function1, num, i, i2, i3);
        }
    }
}
