/*
 * Builds the tag-editing screens and a lazy list container in Compose. TagSection stacks a
 * heading, a wrapping row of TagChip items and a TagInputField. Chip taps and field submissions go
 * back through onTagClick and onAddTag, so the caller owns the tag list and decides how it
 * changes. TagInputField keeps its own draft text and hands it out only when the add button is
 * pressed. LazyTagList connects a ListScrollState to LazyLayout through an item provider, a
 * measure policy and a chain of scroll, semantics and gesture modifiers, all remembered against
 * the inputs they were built from.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

object TagComposables {

    const val NONE = 0

    /**
     * Each helper object is remembered with the parameters it was built from as keys, so it is
     * rebuilt only when one of those parameters changes and not on every recomposition.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun LazyTagList(
        modifier: Modifier,
        state: ListScrollState,
        contentPadding: ListContentPadding,
        orientation: Orientation,
        itemSize: ListItemSize,
        userScrollEnabled: Boolean,
        scrollBehavior: ListScrollBehavior,
        itemAlignment: Alignment,
        nestedScrollConnection: NestedScrollConnection,
        verticalAlignment: Alignment.Vertical,
        snapPosition: ListSnapPosition,
        content: ListItemContent
    ) {
        // Reads state.itemCount each time it is called, not once during composition.
        val itemCount: () -> Int = remember(state) { { state.itemCount } }
        // The holder stays the same object while its value follows the latest content lambda, so
        // the provider keyed on it is not recreated when only content changes.
        val latestContent = rememberUpdatedState(content)
        // This holder is always updated with null, and that null is what ListIntervalContent
        // receives as its key.
        val latestKey = rememberUpdatedState<Any?>(null)
        // Yields a function, not a provider, so each caller gets whatever the derived state
        // currently holds.
        val itemProvider = remember(state, latestContent, latestKey, itemCount) {
            // referentialEqualityPolicy treats every newly built instance as a change, even one
            // equal to the previous value.
            val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                ListIntervalContent(latestContent.value, latestKey.value, itemCount())
            }
            // Passes the interval-content State object itself, not its current value, to
            // ListItemProvider.
            val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                ListItemProvider(intervalContentState, state)
            }
            // A bound property reference used as () -> ListItemProvider; every call reads the
            // derived state's current value.
            itemProviderState::value
        }
        val scope = rememberCoroutineScope()
        // Like itemCount, this delays reading state.itemCount until measurement calls it.
        val measureItemCount: () -> Int = remember(state) { { state.itemCount } }
        // itemProvider is not among the keys because it changes only when state changes, and state
        // already is a key.
        val measurePolicy = remember(
            state, contentPadding, orientation, verticalAlignment, itemAlignment, snapPosition, measureItemCount, scope
        ) {
            ListMeasurePolicy(
                state, orientation, contentPadding, itemAlignment, itemProvider, measureItemCount,
                verticalAlignment, snapPosition, scope
            )
        }
        val isVertical = orientation == Orientation.Vertical
        // Recreated whenever the orientation switches between vertical and horizontal.
        val semanticState = remember(state, isVertical) { ListSemanticState(state, isVertical, 0) }
        val beyondBoundsState = remember(state, itemSize) { ListBeyondBoundsState(itemSize, state) }
        // A provider higher in the tree supplies this value, and a different spec rebuilds
        // scrollIntoView.
        val scrollSpec = LocalListScrollSpec.current
        val scrollIntoView = remember(state, scrollSpec) { ListScrollIntoView(state, scrollSpec) }
        // With user scrolling off, a plain Modifier stands in, so nothing beyond-bounds joins the
        // chain.
        val beyondBoundsModifier = if (userScrollEnabled) {
            val beyondBoundsItems = remember(state) { ListBeyondBoundsItems(state) }
            androidx.compose.foundation.lazy.layout.a.a(beyondBoundsItems, state.boundsInfo, orientation)
        } else {
            Modifier
        }
        // The caller's modifier comes first, then the state's measure and layout modifiers, and
        // only then are the item provider and semantic state applied.
        val layoutModifier = androidx.compose.foundation.lazy.layout.a.b(
            modifier.then(state.measureModifier).then(state.layoutModifier),
            itemProvider,
            semanticState,
            orientation,
            userScrollEnabled
        )
        // Scroll actions are only exposed to accessibility while the user may scroll.
        val semanticsModifier = if (userScrollEnabled) {
            layoutModifier.then(Modifier.semantics { listScrollActions(isVertical, state, scope) })
        } else {
            layoutModifier
        }
        // Modifier order: semantics and beyond-bounds first, then the call given state,
        // orientation, interaction source, scrollBehavior and scrollIntoView, then gesture
        // tracking that reports to state.onUserGesture, and nested scroll last with a null
        // dispatcher.
        LazyLayout(
            itemProvider = itemProvider,
            modifier = androidx.compose.foundation.a.f(
                semanticsModifier.then(beyondBoundsModifier),
                state,
                orientation,
                userScrollEnabled,
                beyondBoundsState,
                state.interactionSource,
                false,
                scrollBehavior,
                scrollIntoView
            ).then(Modifier.trackGestures(state) { state.onUserGesture() })
                .nestedScroll(nestedScrollConnection, null),
            prefetchState = state.prefetchState,
            measurePolicy = measurePolicy
        )
    }

    /**
     * Only the close icon is clickable, and it passes the chip's own tag to onClick, so the caller
     * can tell which chip was tapped.
     */
    @JvmStatic
    @Composable
    fun TagChip(tag: String, onClick: (String) -> Unit) {
        Row(
            modifier = Modifier
                .background(LocalPalette.current.surfaceVariant, AppShapes.chip)
                .padding(start = 10.dp, top = 8.dp, end = 6.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(tag, color = LocalPalette.current.onSurface, style = appTypography().regular)
            ClickableIcon(
                iconRes = R.drawable.ic_close_solid,
                onClick = { onClick(tag) },
                iconSize = 20.dp
            )
        }
    }

    /**
     * Typing changes only the local draft. onValueChange runs only when the add button is pressed,
     * and it receives the whole draft. The draft is not cleared afterwards, so the text stays in
     * the field.
     */
    @JvmStatic
    @Composable
    fun TagInputField(enabled: Boolean, onValueChange: (String) -> Unit) {
        // remember has no keys, so the draft lasts across recompositions, including changes to
        // enabled, but not after the field leaves composition.
        var text by remember { mutableStateOf("") }
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .border(1.dp, appColors().border, RoundedCornerShape(6.dp))
                    .background(if (enabled) appColors().inputBackground else appColors().inputBackgroundDisabled)
                    .padding(start = 16.dp, top = 2.dp, end = 2.dp, bottom = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // decorationBox draws only the bare text, so the border, background and padding
                // come from the enclosing Row, and weight(1f) gives the field the width the button
                // leaves.
                BasicTextField(
                    value = text,
                    onValueChange = {
                        text = it
                    },
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    textStyle = appTypography().regular.copy(color = appColors().textPrimary),
                    singleLine = true,
                    cursorBrush = SolidColor(appColors().accent),
                    decorationBox = { innerTextField -> innerTextField() }
                )
                // Clicks are ignored while the field is disabled or the draft is empty, so an
                // empty string is never submitted. The background stays buttonBackground in both
                // cases.
                Box(
                    modifier = Modifier
                        .background(appColors().buttonBackground, RoundedCornerShape(6.dp))
                        .clickable(enabled = enabled && text.isNotEmpty()) { onValueChange(text) }
                        .padding(horizontal = 16.dp, vertical = 14.dp)
                ) {
                    Text(
                        stringResource(R.string.tag_add_button).uppercase(),
                        color = appColors().textPrimary,
                        style = semiBold(appTypography().medium)
                    )
                }
            }
            // Hint label drawn over the field's top edge once text has been entered.
            if (text.isNotEmpty()) {
                Text(
                    stringResource(R.string.tag_input_hint),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 12.dp)
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // The label keeps its full measured size as its layout size.
                            layout(placeable.width, placeable.height) {
                                // Drawn half its height above its slot: a 16 px label lands at y =
                                // -8, and a 15 px one at -7 through integer division. The
                                // background applied after this layout moves with it and hides the
                                // border line behind the text.
                                placeable.place(0, -placeable.height / 2)
                            }
                        }
                        .background(appColors().inputBackground)
                        .padding(horizontal = 4.dp),
                    color = appColors().textHint,
                    style = appTypography().small
                )
            }
        }
    }

    /**
     * Renders the tags the caller passes in and forwards add and remove requests. It never changes
     * the list itself.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun TagSection(
        modifier: Modifier = Modifier,
        tags: List<String>,
        onAddTag: (String) -> Unit,
        onTagClick: (String) -> Unit
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                stringResource(R.string.tag_add_label),
                color = LocalPalette.current.onSurface,
                style = bold(appTypography().medium)
            )

            // With no tags the FlowRow is left out, so the Column puts only one 12.dp gap between
            // the heading and the field.
            if (tags.isNotEmpty()) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Chips are emitted without keys, so they are matched by position. Duplicate
                    // strings produce separate chips that report the same value to onTagClick.
                    tags.forEach { tag ->
                        TagChip(tag, onTagClick)
                    }
                }
            }

            // New tags can only be added while fewer than ten exist.
            TagInputField(enabled = tags.size < 10, onValueChange = onAddTag)
        }
    }
}
