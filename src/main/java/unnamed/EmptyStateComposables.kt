/*
 * Draws two centred empty-state columns, one for an empty audio store and one for a search with no
 * results, and provides text-layout helpers. Each composable opens a restart group. It then either
 * emits a column node holding an icon, spacers and text, or skips to the end of the group. Finally
 * it hands the restart scope an EmptyStateRenderer that reruns it with the same modifier and
 * flags. resolveBoxWidth turns a measured text width into constraints. The two boundary helpers
 * move an offset by one character, preferring emoji support when it has reached state 1 and
 * otherwise falling back to BreakIterator.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import android.text.Spanned
import com.valvodor.loyalfanscreator.R
import java.text.BreakIterator
import kotlin.math.max
import kotlin.math.min

/**
 * The low two bits of changed decide whether anything is drawn: shouldRender receives bit 0, and
 * whether those two bits differ from 2; when it returns false, the whole group is skipped.
 */
fun showEmptyAudioStore(modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposeHostImpl
    composerImpl.startGroup(715654028)
    if (composerImpl.shouldRender(changed and 1, (changed and 3) != 2)) {
        val paddedModifier = androidx.compose.foundation.layout.a.l(
            androidx.compose.foundation.layout.c.d(modifier, 1.0f),
            16.0f,
            56.0f
        )
        val alignment = Alignments.horizontalCenter
        val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, alignment, composerImpl, 48)
        // The compound key hash is written to the node only when inserting or when the remembered
        // value differs, so an unchanged node is not rewritten.
        val hashCode = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier)
        val factory = NodeSetters.nodeFactory
        composerImpl.startNode()
        // On first composition a node is created from the factory; on recomposition the existing
        // node is reused and only the setters below touch it.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        // Measure policy, locals, key hash and modifier are applied in this order, once the node
        // is in place.
        Updaters.set(composerImpl, measurePolicy, NodeSetters.measurePolicySetter)
        Updaters.set(composerImpl, locals, NodeSetters.localsSetter)
        val keyHashSetter = NodeSetters.keyHashSetter
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
            CompositeKeys.update(hashCode, composerImpl, hashCode, keyHashSetter)
        }
        Updaters.set(composerImpl, materialized, NodeSetters.modifierSetter)
        val painter = Painters.load(
            R.drawable.ic_waveform_audio_solid,
            composerImpl,
            0
        )
        val colorsLocal = ColorSchemeLocal.local
        // The tint comes from the current theme colours; the cast throws if the composition local
        // holds another type.
        val tint = (composerImpl.consume(colorsLocal) as ThemeColors).iconMuted
        val base = EmptyModifier.INSTANCE
        // The icon is 100 units here, against 56 for the search icon in showNoResults.
        IconView.render(
            painter,
            null,
            androidx.compose.foundation.layout.c.j(base, 100.0f),
            tint,
            composerImpl,
            432,
            0
        )
        // A 16-unit gap separates the icon from the text below it.
        Spacers.add(
            composerImpl,
            androidx.compose.foundation.layout.c.e(base, 16.0f)
        )
        // Only one line of text follows here, in secondary colour; showNoResults adds a title
        // above its message.
        val text = StringResources.get(composerImpl, R.string.empty_audio_store_text)
        val style = TypeScale.emphasized(TypeScale.current().body)
        TextLabel.render(
            text,
            null,
            (composerImpl.consume(colorsLocal) as ThemeColors).textSecondary,
            0L,
            0L,
            null,
            TextAlignment(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composerImpl,
            0,
            0,
            130042
        )
        // Closes the column opened by startNode, so every child emitted above becomes part of it.
        composerImpl.endNode(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // When a scope comes back, it is given a block that reruns this content with the same modifier
    // and changed value; the third argument is 2 here and 1 in showNoResults.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = EmptyStateRenderer(modifier, changed, 2)
    }
}

/**
 * Same column pattern as showEmptyAudioStore, but with a 56-unit search icon, a title in primary
 * text colour, an 8-unit gap, and a message in secondary colour.
 */
fun showNoResults(modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposeHostImpl
    composerImpl.startGroup(1204087684)
    if (composerImpl.shouldRender(changed and 1, (changed and 3) != 2)) {
        val paddedModifier = androidx.compose.foundation.layout.a.l(
            androidx.compose.foundation.layout.c.d(modifier, 1.0f),
            16.0f,
            56.0f
        )
        val alignment = Alignments.horizontalCenter
        val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, alignment, composerImpl, 48)
        val hashCode = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier)
        val factory = NodeSetters.nodeFactory
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, measurePolicy, NodeSetters.measurePolicySetter)
        Updaters.set(composerImpl, locals, NodeSetters.localsSetter)
        val keyHashSetter = NodeSetters.keyHashSetter
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
            CompositeKeys.update(hashCode, composerImpl, hashCode, keyHashSetter)
        }
        Updaters.set(composerImpl, materialized, NodeSetters.modifierSetter)
        val painter = Painters.load(
            R.drawable.ic_search,
            composerImpl,
            0
        )
        val colorsLocal = ColorSchemeLocal.local
        val tint = (composerImpl.consume(colorsLocal) as ThemeColors).iconSecondary
        val base = EmptyModifier.INSTANCE
        IconView.render(
            painter,
            null,
            androidx.compose.foundation.layout.c.j(base, 56.0f),
            tint,
            composerImpl,
            432,
            0
        )
        // A 16-unit gap separates the icon from the title.
        Spacers.add(
            composerImpl,
            androidx.compose.foundation.layout.c.e(base, 16.0f)
        )
        val title = StringResources.get(composerImpl, R.string.no_results_found_text)
        val titleStyle = TypeScale.emphasized(TypeScale.current().body)
        TextLabel.render(
            title,
            null,
            (composerImpl.consume(colorsLocal) as ThemeColors).textPrimary,
            0L,
            0L,
            null,
            TextAlignment(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composerImpl,
            0,
            0,
            130042
        )
        // The gap between title and message is half the 16-unit gap above the title.
        Spacers.add(
            composerImpl,
            androidx.compose.foundation.layout.c.e(base, 8.0f)
        )
        val message = StringResources.get(composerImpl, R.string.no_results_found_message_text)
        // The message uses the plain body style, while the title above uses the emphasized style.
        val messageStyle = TypeScale.current().body
        TextLabel.render(
            message,
            null,
            (composerImpl.consume(colorsLocal) as ThemeColors).textSecondary,
            0L,
            0L,
            null,
            TextAlignment(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            messageStyle,
            composerImpl,
            0,
            0,
            130042
        )
        composerImpl.endNode(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = EmptyStateRenderer(modifier, changed, 1)
    }
}

/**
 * Example: softWrap false with overflow 1 gives an unlimited width, while overflow 2 uses
 * maxWidth; unbounded constraints always give Int.MAX_VALUE.
 */
fun resolveBoxWidth(width: Float, overflow: Int, constraints: Long, softWrap: Boolean): Long {
    // Without wrapping or a bounded width the layout may take any width.
    val widthLimit = if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !Constraints2.hasBoundedWidth(constraints)) {
        Int.MAX_VALUE
    } else {
        Constraints2.maxWidth(constraints)
    }
    // ConstraintFactory.create receives 0, the chosen width, 0 and the incoming max height; the
    // incoming min height is not passed on.
    return ConstraintFactory.create(
        0,
        if (Constraints2.minWidth(constraints) != widthLimit) {
            // The width is rounded up and clamped: 120.3 with min 0 and limit 300 gives 121, and
            // 350.2 gives 300. When min already equals the limit, the limit is used directly.
            MathUtils.coerce(FloatRounding.ceil(width), Constraints2.minWidth(constraints), widthLimit)
        } else {
            widthLimit
        },
        0,
        Constraints2.maxHeight(constraints)
    )
}

/**
 * Returns the offset just after the character at offset. It uses the end of an emoji found by
 * scanning up to 16 characters on each side, and falls back to BreakIterator.following when no
 * emoji is found.
 */
fun nextCharacterBoundary(offset: Int, text: String): Int {
    val py = getEmojiCompat()
    var boundary: Int? = null
    if (py != null) {
        // getEmojiCompat only returns an instance in state 1, so this check holds unless the state
        // changed in between; otherwise it throws.
        Checks.checkState("Not initialized yet", py.loadState() == 1)
        Checks.checkNotNull(text, "charSequence cannot be null")
        val processor = py.helper.processor as CameraOwner
        val chars: CharSequence = text
        // An offset outside 0 until text.length skips the emoji lookup and yields -1. Example:
        // offset 5 in a 100-character text scans 0 to 21.
        val spanEnd = if (offset >= 0 && offset < text.length) {
            val spans = (chars as? Spanned)?.getSpans(offset, offset + 1, EmojiMarkSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                (chars as Spanned).getSpanEnd(spans[0])
            } else {
                (processor.scan(
                    text,
                    max(0, offset - 16),
                    min(text.length, offset + 16),
                    Int.MAX_VALUE,
                    true,
                    BoundaryCallback(offset)
                ) as BoundaryCallback).result
            }
        } else {
            -1
        }
        // A result of -1 means no emoji covered the offset, and the BreakIterator path decides
        // instead.
        if (spanEnd != -1) {
            boundary = spanEnd
        }
    }
    if (boundary != null) {
        return boundary
    }
    val characterInstance = BreakIterator.getCharacterInstance()
    characterInstance.setText(text)
    // An offset greater than text.length makes following throw IllegalArgumentException; at
    // text.length it returns BreakIterator.DONE.
    return characterInstance.following(offset)
}

/**
 * Looks for an emoji starting at offset minus 1, clamped to 0; any result other than -1 becomes
 * the boundary. Otherwise BreakIterator.preceding(offset) is used, and it returns DONE at offset
 * 0.
 */
fun previousCharacterBoundary(offset: Int, text: String): Int {
    val py = getEmojiCompat()
    var boundary: Int? = null
    if (py != null) {
        val start = py.emojiStart(text, max(0, offset - 1))
        if (start != -1) {
            boundary = start
        }
    }
    if (boundary != null) {
        return boundary
    }
    val characterInstance = BreakIterator.getCharacterInstance()
    characterInstance.setText(text)
    return characterInstance.preceding(offset)
}

/**
 * Returns the emoji support only when it is configured and reports state 1. Every other case,
 * including an unconfigured or still-loading instance, gives null, and both boundary helpers then
 * fall back to BreakIterator.
 */
fun getEmojiCompat(): EmojiSupport? {
    if (EmojiSupport.isConfigured()) {
        val py = EmojiSupport.get()
        if (py.loadState() == 1) {
            return py
        }
    }
    return null
}
