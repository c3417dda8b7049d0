/*
 * Builds a Compose row of post labels and adds runtime helpers for checked casts. LabelsSection
 * draws a clickable row with a label icon, a heading and a horizontally scrolling strip that holds
 * one LabelChip per label name. Three stored composable lambdas call this UI with fixed inputs: a
 * sample "Label" chip, or an empty label list. The cast helpers check Kotlin's read-only marker
 * interfaces before casting. Failures go through throwClassCastException, which trims the stack
 * trace to frames outside this object.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel
import java.util.AbstractCollection
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableMap

object LabelsComposeUtils {

    /**
     * Passed to indexToPosition it gives position 1.
     */
    const val DEFAULT_INDEX = 0

    /**
     * Repeats LabelChip's dot, gap, text, gap sequence inside a Row, with the fixed text "Label".
     */
    @JvmField
    val labelTextContent: ComposableLambda = composableLambdaInstance(
        1608281148, false
    ) @Composable {
        Row {
            Text(
                text = "·",
                color = LocalAppColors.current.labelTextColor,
                style = WorkUtils.createDefaultTextStyles().bodyStyle
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "Label",
                color = LocalAppColors.current.labelTextColor,
                style = WorkUtils.createDefaultTextStyles().bodyStyle
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
    }

    /**
     * Shows LabelsSection with an empty list, so the heading uses add_labels_text, and a click
     * does nothing.
     */
    @JvmField
    val labelListContent: ComposableLambda = composableLambdaInstance(
        -1259198157, false
    ) @Composable {

        LabelsComposeUtils.LabelsSection(listOf()) { }
    }

    @JvmField
    val labelAddPromptContent: ComposableLambda = composableLambdaInstance(
        -2143933964, false
    ) @Composable {

        // The remembered state survives recomposition but nothing here writes to it, so the list
        // stays empty.
        val labelsState = remember { mutableStateOf(listOf<PostLabelModel>()) }

        LabelsComposeUtils.LabelsSection(labelsState.value) {
        }
    }

    @JvmStatic
    @Composable
    fun LabelChip(label: String) {
        Text(
            text = "·",
            color = LocalAppColors.current.labelTextColor,
            style = WorkUtils.createDefaultTextStyles().bodyStyle
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = label,
            color = LocalAppColors.current.labelTextColor,
            style = WorkUtils.createDefaultTextStyles().bodyStyle
        )
        Spacer(modifier = Modifier.width(4.dp))
    }

    @JvmStatic
    @Composable
    fun LabelsSection(list: List<PostLabelModel>, onClick: () -> Unit) {

        // The clickable modifier covers the full-width row, so a tap on the icon, heading or chips
        // all call onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painterResource(R.drawable.ic_label_outline),
                    null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalAppColors.current.iconColor
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(if (list.isEmpty()) R.string.add_labels_text else R.string.labels_text),
                    color = LocalAppColors.current.titleTextColor,
                    style = WorkUtils.createDefaultTextStyles().bodyStyle
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The scroll keeps long label lists inside the row's width, and rememberScrollState
            // keeps the offset across recompositions.
            Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                for (it in list) {
                    LabelChip(it.labelName)
                }
            }
        }

    }

    // Fails for read-only Kotlin collections.
    @JvmStatic
    fun castToMutableCollection(collection: AbstractCollection<*>): MutableCollection<*> {
        // Kotlin classes that implement only a read-only collection carry KMappedMarker but not
        // KMutableCollection. Java collections lack KMappedMarker, so they pass the check.
        if (collection is KMappedMarker && collection !is KMutableCollection) {
            throwClassCastException(collection, "kotlin.collections.MutableCollection")
        }
        return collection
    }

    // Fails for read-only Kotlin maps.
    @JvmStatic
    fun castToMutableMap(value: Any?): MutableMap<*, *>? {
        // A null value passes the check, and the cast to a nullable map then returns null.
        if (value is KMappedMarker && value !is KMutableMap) {
            throwClassCastException(value, "kotlin.collections.MutableMap")
        }
        try {
            return value as MutableMap<*, *>?
        } catch (e: ClassCastException) {
            // A value that is not a map at all fails here, and it is rethrown with the trimmed
            // trace.
            Intrinsics.sanitizeStackTrace(e, LabelsComposeUtils::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun checkFunctionArity(arity: Int, value: Any?) {
        // Null is always accepted. For example, a one-argument lambda checked with arity 2 throws
        // "... cannot be cast to kotlin.jvm.functions.Function2".
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwClassCastException(value, "kotlin.jvm.functions.Function$arity")
        }
    }

    // Compares the arity of a function object; unknown function types count as -1.
    @JvmStatic
    fun isFunctionOfArity(arity: Int, value: Any?): Boolean =
        value is Function<*> && when (value) {
            is FunctionBase<*> -> value.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            is Function5<*, *, *, *, *, *> -> 5
            is Function6<*, *, *, *, *, *, *> -> 6
            is Function7<*, *, *, *, *, *, *, *> -> 7
            is Function8<*, *, *, *, *, *, *, *, *> -> 8
            is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
            is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
            is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
            is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
            is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
            is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
            is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
            is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
            is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
            is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
            is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
            is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
            is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
            else -> -1
        } == arity

    @JvmStatic
    fun throwClassCastException(value: Any?, typeName: String): Nothing {
        // For the value "abc" and kotlin.collections.MutableMap the message is "java.lang.String
        // cannot be cast to kotlin.collections.MutableMap". A null value prints as "null".
        val exception = ClassCastException((value?.javaClass?.name ?: "null") + " cannot be cast to " + typeName)
        // Frames from this object are removed, so the trace starts at the code that asked for the
        // cast.
        Intrinsics.sanitizeStackTrace(exception, LabelsComposeUtils::class.java.name)
        throw exception
    }

    // Maps indices 0..4 to 1..5; any other value gives 0.
    @JvmStatic
    fun indexToPosition(index: Int): Int = when (index) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        else -> 0
    }

}
