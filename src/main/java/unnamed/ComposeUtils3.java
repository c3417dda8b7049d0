/*
 * Gathers unrelated static helpers. One places a wrapped view from a layout node's position. One
 * builds the poll reaction sheet composable. One finds the View that owns an attached modifier
 * node. Two filter and reduce arrays of script values with a script callback. The helpers share no
 * state apart from the helper instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.view.View;

import com.valvodor.loyalfanscreator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeUtils3 {

    public static final ComposeHelper helper = new ComposeHelper();

    public static final void layoutToNodePosition(ComposeViewHolder composeViewHolder, LayoutNode layoutNode) {
        // N returns two 32-bit floats packed into one long. The high word is x and the low word is
        // y, and each is rebuilt with Float.intBitsToFloat.
        long position = layoutNode.y0.c.N(0L);
        int i = (int) (position >> 32);
        int i2 = (int) (position & 4294967295L);
        // The view is moved to the rounded offset, and its measured width and height are kept as
        // its size.
        composeViewHolder.layout(Math.round(Float.intBitsToFloat(i)), Math.round(Float.intBitsToFloat(i2)), composeViewHolder.getMeasuredWidth() + Math.round(Float.intBitsToFloat(i)), composeViewHolder.getMeasuredHeight() + Math.round(Float.intBitsToFloat(i2)));
    }


    public static final void PollComposable(
            final List options, final String testId, final Function0 onPrimaryCTATap,
            final Function0 onSecondaryCTATap, final Function2 onSelectedAnswersChange,
            final Function2 onDeselect, final Function1 onOpenThread,
            final Function0 onMoreVotesTap, Composer composer, final int $changed
    ) {
        // getClass on each argument throws NullPointerException for a null argument before any
        // composer work starts.
        options.getClass();
        testId.getClass();
        onPrimaryCTATap.getClass();
        onSecondaryCTATap.getClass();
        onSelectedAnswersChange.getClass();
        onDeselect.getClass();
        onOpenThread.getClass();
        onMoreVotesTap.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.c0(-1068911272);
        // Each argument adds one of two bit values to $changed, chosen by whether the composer's h
        // or f check returns true. The result decides skipping below and is forwarded to the
        // callee.
        int changed = $changed | (composerImpl.h(options) ? 4 : 2) | (composerImpl.f(testId) ? 32 : 16) | (composerImpl.h(onPrimaryCTATap) ? 256 : 128) | (composerImpl.h(onSecondaryCTATap) ? 2048 : 1024) | (composerImpl.h(onSelectedAnswersChange) ? 16384 : 8192) | (composerImpl.h(onDeselect) ? 131072 : 65536) | (composerImpl.h(onOpenThread) ? 1048576 : 524288) | (composerImpl.h(onMoreVotesTap) ? 8388608 : 4194304);
        // The body runs only when R returns true, which depends on the low bit and on whether the
        // masked bits equal 4793490. Otherwise U is called and the sheet is not rebuilt.
        if (composerImpl.R(changed & 1, (changed & 4793491) != 4793490)) {
            String stringResource = AudioStoreComposables.getStringResource(composerImpl, R.string.post_post_poll_text);
            ReactionIcon reactionIcon = new ReactionIcon(R.drawable.ic_poll, ((ThemeColors) composerImpl.j(ColorSchemeLocal.current)).icon.tint);
            // The list is presized from the option count, or 10 when the size is unknown, and
            // holds only each option's value field.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
            Iterator it = options.iterator();
            while (it.hasNext()) {
                PollOption singleOption = (PollOption) it.next();
                arrayList.add(singleOption.value);
            }
            // The content lambda captures testId and both CTA handlers. The flag is true only when
            // there are more than two options, so three options enable it. The shifted groups of
            // changed carry this call's argument bits over to the callee's parameter positions.
            ReactionComposablesKt.reactionSheet(stringResource, reactionIcon, arrayList, null, null, onMoreVotesTap, onSelectedAnswersChange, onOpenThread, onDeselect, ComposableLambdaKt.rememberComposableLambda(322879667, true, new ComposeContentLambda(onPrimaryCTATap, testId, onSecondaryCTATap, 4), composerImpl, 54), options.size() > 2, null, composerImpl, 805306368 | ((changed >> 6) & 458752) | ((changed << 6) & 3670016) | ((changed << 3) & 29360128) | ((changed << 9) & 234881024), 2072);
        } else {
            composerImpl.U();
        }
        // When t returns a non-null holder, its block is set to re-run this composable with the
        // same arguments and the original $changed.
        Subscription endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PollComposableRestart(options, testId, onPrimaryCTATap, onSecondaryCTATap, onSelectedAnswersChange, onDeselect, onOpenThread, onMoreVotesTap, $changed);
        }
    }

    public static final View getView(AttachedAnchor attachedAnchor) {
        Modifier.Node anchorImpl = (Modifier.Node) attachedAnchor;
        if (!anchorImpl.node.isAttached) {
            // Failure is reported through ErrorLogger.fail. The owner lookup below runs only if
            // that call returns.
            ErrorLogger.fail("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) OwnerLookup.requireOwner(JvmActualsKt.g(attachedAnchor));
    }

    /**
     * Calls the callback with (element, index, array) for every present index and skips holes.
     * Each callback result, not the element, is stored at the same index in the result.
     */
    public static ArrayValue filterArray(ArrayValue array, AppStateListener context, CallableValue callback, Boolean requiredValue, Boolean undefinedValue) {
        final ArrayValue result = new ArrayValue();

        final Iterator<Integer> iterator = array.indices();

        while (iterator.hasNext()) {
            final int i = iterator.next();

            if (!array.has(i)) {
                continue;
            }

            final RequestParams2 element = array.get(i);

            final RequestParams2 value = callback.apply(
                    context,
                    Arrays.asList(
                            element,
                            new NumberValue(Double.valueOf(i)),
                            array
                    )
            );

            // The whole loop stops at the first result whose boolean equals requiredValue. With
            // TRUE passed, filtering ends at the first truthy result, and that result is not
            // stored.
            if (value.asBoolean().equals(requiredValue)) {
                break;
            }

            // A null undefinedValue keeps every result that reaches this point. Otherwise only
            // results whose boolean matches it are kept.
            if (undefinedValue == null || value.asBoolean().equals(undefinedValue)) {
                result.set(i, value);
            }
        }

        return result;
    }

    /**
     * Folds the array from the front when forward is true and from the back otherwise. Every
     * failure returns null after logging.
     */
    public static RequestParams2 reduceArray(ArrayValue array, AppStateListener context, ArrayList<RequestParams2> parameters, boolean forward) {
        // Accepts one or two parameters: the callback expression and an optional initial value.
        ScriptArgs.requireMinArgs(parameters, "reduce", 1);
        ScriptArgs.requireMaxArgs("reduce", 2, parameters);

        final RequestParams2 parameter = parameters.get(0);
        RequestParams2 callback = ((ResourceProvider3) context.evaluator).evaluate(context, parameter);
        if (callback instanceof ScriptFunction) {
            RequestParams2 accumulator;

            /**
             * Initial value.
             */
            RequestParams2 initialValue = null;

            if (parameters.size() == 2) {
                initialValue = parameters.get(1);

                // An initial value is evaluated and used even when the array is empty. For length
                // 0, the loop bounds give no iterations, so it is returned as is.
                accumulator = ((ResourceProvider3) context.evaluator).evaluate(context, initialValue);

                if (accumulator instanceof InvalidValue) {
                    Logger6.error("Failed to parse initial value");
                    return null;
                }
            } else if (array.length() == 0) {
                Logger6.warn("Empty array with no initial value error");
                return null;
            } else {
                accumulator = null;
            }


            final ScriptFunction callback2 = (ScriptFunction)callback;

            final int arraySize = array.length();

            int start = forward ? 0 : (arraySize - 1);

            final int end = forward ? (arraySize - 1) : 0;

            final int step = true == forward ? 1 : -1;

            // Without an initial value, the first element in walk order seeds the accumulator and
            // the walk starts one step further. With length 1 the loop then never runs and that
            // element is returned.
            if (accumulator == null) {
                accumulator = array.get(start);
                start += step;
            }

            // The product stays non-negative until the walk passes end in either direction.
            // Forward over length 3: it runs 1 and 2 and stops at 3 because (2−3)·1 < 0. Backward:
            // it runs 1 and 0 and stops at −1 because (0−(−1))·(−1) < 0.
            for (int it = start; (end - it) * step >= 0; it += step) {
                if (!array.has(it)) {
                    continue;
                }

                final RequestParams2 element = array.get(it);
                // The callback receives (accumulator, element, index, array), and its result
                // becomes the next accumulator.
                accumulator = callback2.call(context, Arrays.asList(accumulator, element, new NumberValue(Double.valueOf(it)), array));

                if (accumulator instanceof InvalidValue) {
                    Logger6.warn("Reduce operation failed");
                    return null;
                }
            }

            return accumulator;
        } else {
            Logger6.error("Callback should be a method");
            return null;
        }
    }
}
