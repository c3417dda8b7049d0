package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

// Helper composable to render spans
val emptyLists :Pair<List<Any>, List<Any>> = Pair(emptyList(), emptyList())
/**
 * Each range needs start <= end within the text's bounds, since subSequence slices by them; an
 * empty list emits no layouts.
 */
@Composable
fun renderSpans(text: TextValue3, list: List<Range2>) {
    list.forEach {
        // Each range's content gets its own layout node
        Layout(
            content = { it.item(text.subSequence(it.start, it.end).text) },
            modifier = Modifier,
            measurePolicy = remember { inlineChildrenMeasurePolicy },
        )
    }
}
