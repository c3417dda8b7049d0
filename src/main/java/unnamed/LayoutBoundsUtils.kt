/*
 * Draws an audio store row with Compose and measures where laid-out elements sit. AudioStoreRow
 * compares each argument with the previous composition and skips emitting when nothing changed.
 * Otherwise it emits an outer column: an image box with overlays, a spacer, a play/pause button
 * and another spacer, and it registers itself for restart at the end. The bounds helpers take
 * coordinate objects: boundsOf asks the parent or falls back to the object's own size, while
 * transformedBounds uses findRoot to reach the top coordinates, clips to them and maps the corners
 * through them. Sizes and points are passed as Longs packing two 32-bit halves.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import com.valvodor.loyalfanscreator.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Holds no state; the functions share nothing but their arguments.
 */
object LayoutBoundsUtils {

    const val UNSET_INDEX = 0

    /**
     * Audio store row: a cover image (or a placeholder) with a waveform icon, "new" and
     * "download" badges, title and subtitle overlays, followed by a play/pause button.
     */
    @JvmStatic
    fun AudioStoreRow(
        modifier: Modifier?,
        imageUrl: String?,
        title: String,
        subtitle: String,
        isNew: Boolean,
        isDownloadable: Boolean,
        onPlayClick: () -> Unit,
        isPlaying: Boolean,
        composer: Composer?,
        changed: Int
    ) {
        // The composer is required: the cast throws when it is null, before any group is started.
        val de = composer as Composer
        // Opens the restartable group that endRestart closes at the end; the two stay paired on
        // both paths, including the skip branch.
        de.startRestart(-2034380771)
        // dirty starts from the caller's bits with 6 forced into the modifier's three-bit slot
        // (bits 1–3), so that slot always reads as unchanged in the skip test; each later
        // parameter has its own three-bit slot, three bits above the previous one.
        var dirty = changed or 6
        // Only a slot the caller left at zero is checked: the composer compares imageUrl with its
        // stored value and sets 32 when it differs or 16 when it matches, while a caller-supplied
        // slot is kept as is. The same pattern repeats for every later parameter, with the bits
        // moved up by three each time.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (de.changed(imageUrl)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (de.changed(title)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (de.changed(subtitle)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            // Booleans go through changedFlag and the click lambda through changedInstance, which
            // compares by identity rather than equals.
            dirty = dirty or if (de.changedFlag(isNew)) 16384 else 8192
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (de.changedFlag(isDownloadable)) 131072 else 65536
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (de.changedInstance(onPlayClick)) 1048576 else 524288
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or if (de.changedFlag(isPlaying)) 8388608 else 4194304
        }
        // result becomes root when the body runs and the incoming modifier when it is skipped; it
        // is handed to the restarter. The test masks bit 0 plus the low bit of every slot and
        // compares against 0x492492 (4793490), so the body is skipped only when bit 0 is clear and
        // every slot carries its "same" bit. Example: a changed title sets 256 instead of 128, bit
        // 7 is missing, and the body runs.
        val result: Modifier?
        if (de.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
            // The Android context is read once and used only to build the image request for
            // imageUrl.
            val context = de.readLocal(LocalContext) as Context
            // Every child modifier chain below starts from this empty modifier.
            val root = ModifierRoot.empty

            // Outer column
            val columnModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
            // Column measure policy built from the column spacing and the horizontal column
            // alignment.
            val columnAlign = Alignments.columnHorizontal
            val columnPolicy = ColumnPolicies.of(Arrangements.columnSpacing, columnAlign, de, 48)
            // Each node records the composer's current compound key hash, compared later with the
            // remembered value before it is written.
            val columnKey = de.compoundKey.hashCode()
            val columnLocals = de.localMap()
            val columnMaterialized = ModifierMaterializer.materialize(de, columnModifier)
            val nodeFactory = UiNodeSetters.nodeFactory
            // Every layout node here follows the same order: startNode, createNode on first
            // insertion or useNode when reusing, then policy, composition locals, key hash and
            // materialized modifier, and finally a matching end(true) after its children.
            // Reordering these calls or dropping an end would misalign the composer's slots with
            // the previous composition.
            de.startNode()
            if (de.inserting) {
                de.createNode(nodeFactory)
            } else {
                de.useNode()
            }
            val setPolicy = UiNodeSetters.setPolicy
            NodeUpdater.set(de, columnPolicy, setPolicy)
            val setLocals = UiNodeSetters.setLocals
            NodeUpdater.set(de, columnLocals, setLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            // The key hash setter runs only when the node is new or the stored hash no longer
            // matches, so an unchanged node skips that write.
            if (de.inserting || de.rememberedValue() != columnKey) {
                CompositeKeys.update(columnKey, de, columnKey, setKeyHash)
            }
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(de, columnMaterialized, setModifier)

            // Image box
            val imageBoxModifier = ClipModifiers.clip(
                ShapeModifiers.outlined(androidx.compose.foundation.layout.c.j(root, 250.0f), RoundedShapes.rounded(8.0f)),
                RoundedShapes.rounded(8.0f)
            )
            // One alignment serves the image box, the placeholder box and the overlay row's
            // position.
            val boxAlign = Alignments.boxContent
            val imageBoxPolicy = BoxPolicies.of(boxAlign, false)
            val imageBoxKey = de.compoundKey.hashCode()
            val imageBoxLocals = de.localMap()
            val imageBoxMaterialized = ModifierMaterializer.materialize(de, imageBoxModifier)
            de.startNode()
            if (de.inserting) {
                de.createNode(nodeFactory)
            } else {
                de.useNode()
            }
            NodeUpdater.set(de, imageBoxPolicy, setPolicy)
            NodeUpdater.set(de, imageBoxLocals, setLocals)
            if (de.inserting || de.rememberedValue() != imageBoxKey) {
                CompositeKeys.update(imageBoxKey, de, imageBoxKey, setKeyHash)
            }
            NodeUpdater.set(de, imageBoxMaterialized, setModifier)
            // Children of the image box take box-scope modifiers from this object: the image and
            // placeholder use its b(), the overlay row and text labels use a(..) with an
            // alignment.
            val boxScope = androidx.compose.foundation.layout.b.a
            // Each branch opens a replace group with its own key, so switching between a loaded
            // image and the placeholder replaces the group's content instead of matching one
            // branch's slots against the other's.
            if (imageUrl != null) {
                de.startReplace(-1111433713)
                // The image request is built from the context and imageUrl.
                RemoteImages.load(amb.d(context, imageUrl), boxScope.b(), ImageFits.standard, de, 1572912, 4024)
                de.end(false)
            } else {
                // Placeholder image when no image is provided
                de.startReplace(-1111158712)
                // The placeholder is a box of its own, so it needs the full node setup and closes
                // with end(true) before the replace group's end(false).
                val placeholderModifier = androidx.compose.foundation.a.b(
                    boxScope.b(),
                    (de.readLocal(ColorLocals.colors) as MaterialColors).surface,
                    ColorUtils.Default
                )
                val placeholderPolicy = BoxPolicies.of(boxAlign, false)
                val placeholderKey = de.compoundKey.hashCode()
                val placeholderLocals = de.localMap()
                val placeholderMaterialized = ModifierMaterializer.materialize(de, placeholderModifier)
                de.startNode()
                if (de.inserting) {
                    de.createNode(nodeFactory)
                } else {
                    de.useNode()
                }
                NodeUpdater.set(de, placeholderPolicy, setPolicy)
                NodeUpdater.set(de, placeholderLocals, setLocals)
                if (de.inserting || de.rememberedValue() != placeholderKey) {
                    CompositeKeys.update(placeholderKey, de, placeholderKey, setKeyHash)
                }
                NodeUpdater.set(de, placeholderMaterialized, setModifier)
                Images.image(
                    ImageResourceLoader.painter(R.drawable.media_audio_placeholder, de, 0),
                    null,
                    boxScope.b(),
                    null,
                    null,
                    0.0f,
                    de,
                    48,
                    120
                )
                // Closes the placeholder box node; the next end closes the replace group opened
                // for this branch.
                de.end(true)
                de.end(false)
            }

            // Overlay row with the waveform icon and the badges
            val overlayModifier = boxScope.a(androidx.compose.foundation.layout.c.d(root, 1.0f), boxAlign)
            val rowAlign = Alignments.rowVertical
            val overlayPolicy = RowPolicies.of(Arrangements.overlaySpacing, rowAlign, de, 54)
            val overlayKey = de.compoundKey.hashCode()
            val overlayLocals = de.localMap()
            val overlayMaterialized = ModifierMaterializer.materialize(de, overlayModifier)
            de.startNode()
            if (de.inserting) {
                de.createNode(nodeFactory)
            } else {
                de.useNode()
            }
            NodeUpdater.set(de, overlayPolicy, setPolicy)
            NodeUpdater.set(de, overlayLocals, setLocals)
            if (de.inserting || de.rememberedValue() != overlayKey) {
                CompositeKeys.update(overlayKey, de, overlayKey, setKeyHash)
            }
            NodeUpdater.set(de, overlayMaterialized, setModifier)
            // The waveform sits in its own box using the palette overlay color at 70% alpha, the
            // same translucency used behind the title and subtitle.
            val iconBoxModifier = androidx.compose.foundation.a.b(
                androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.a.k(root, 4.0f), 28.0f),
                UiColor.withAlpha(AppTheme.colors(de).palette.overlay, 0.7f),
                RoundedShapes.full
            )
            val iconBoxPolicy = BoxPolicies.of(Alignments.iconBox, false)
            val iconBoxKey = de.compoundKey.hashCode()
            val iconBoxLocals = de.localMap()
            val iconBoxMaterialized = ModifierMaterializer.materialize(de, iconBoxModifier)
            de.startNode()
            if (de.inserting) {
                de.createNode(nodeFactory)
            } else {
                de.useNode()
            }
            NodeUpdater.set(de, iconBoxPolicy, setPolicy)
            NodeUpdater.set(de, iconBoxLocals, setLocals)
            if (de.inserting || de.rememberedValue() != iconBoxKey) {
                CompositeKeys.update(iconBoxKey, de, iconBoxKey, setKeyHash)
            }
            NodeUpdater.set(de, iconBoxMaterialized, setModifier)
            val waveform = ImageResourceLoader.painter(R.drawable.ic_waveform_audio_solid, de, 0)
            val waveformTint = AppTheme.colors(de).onOverlay
            IconComposable.icon(waveform, null, androidx.compose.foundation.layout.c.j(root, 16.0f), waveformTint, de, 432, 0)
            // Closes the icon box; the badge row that follows is the overlay row's second child.
            de.end(true)
            val badgeRowModifier = androidx.compose.foundation.layout.a.o(root, 0.0f, 0.0f, 4.0f, 0.0f, 11)
            // Badges inside this row are spaced 4 apart.
            val badgeRowPolicy = RowPolicies.of(
                SpacedArrangement(4.0f, true, SpacingAnchor(0)),
                Alignments.badgeRowVertical,
                de,
                6
            )
            val badgeRowKey = de.compoundKey.hashCode()
            val badgeRowLocals = de.localMap()
            val badgeRowMaterialized = ModifierMaterializer.materialize(de, badgeRowModifier)
            de.startNode()
            if (de.inserting) {
                de.createNode(nodeFactory)
            } else {
                de.useNode()
            }
            NodeUpdater.set(de, badgeRowPolicy, setPolicy)
            NodeUpdater.set(de, badgeRowLocals, setLocals)
            if (de.inserting || de.rememberedValue() != badgeRowKey) {
                CompositeKeys.update(badgeRowKey, de, badgeRowKey, setKeyHash)
            }
            NodeUpdater.set(de, badgeRowMaterialized, setModifier)
            // The two badge checks are independent, so an item can show both badges, either one,
            // or none.
            if (isNew) {
                // Display "New" badge if isNew is true.
                de.startReplace(1318628960)
                val badgeModifier = androidx.compose.foundation.layout.a.l(
                    androidx.compose.foundation.a.b(root, AppTheme.colors(de).accent, RoundedShapes.rounded(30.0f)),
                    6.0f,
                    2.0f
                )
                val badgeColor = AppTheme.colors(de).palette.onAccent
                val badgeStyle = TextStyleSource.badgeStyle(TextStyleSource.styles().base)
                TextLabels.label(
                    StringResources.string(de, R.string.audio_store_badge_new), badgeModifier, badgeColor, 0L, 0L,
                    null, null, 0L, 0, false, 0, 0, null, badgeStyle, de, 0, 0, 131064
                )
                de.end(false)
            } else {
                // An empty group with a distinct key keeps the group structure the same shape
                // whether or not the badge shows; the download badge below does the same.
                de.startReplace(1319236033)
                de.end(false)
            }
            if (isDownloadable) {
                // Display "Download" badge on a gradient if isDownloadable is true.
                de.startReplace(1319329622)
                val gradient = listOf(
                    UiColor(AppTheme.colors(de).palette.gradientStart),
                    UiColor(AppTheme.colors(de).palette.gradientEnd)
                )
                val badgeModifier = androidx.compose.foundation.layout.a.l(
                    androidx.compose.foundation.a.a(root, Brushes.gradientOf(gradient), RoundedShapes.rounded(30.0f), 4),
                    6.0f,
                    2.0f
                )
                val badgeColor = AppTheme.colors(de).onOverlay
                val badgeStyle = TextStyleSource.badgeStyle(TextStyleSource.styles().base)
                TextLabels.label(
                    StringResources.string(de, R.string.audio_store_badge_download), badgeModifier, badgeColor, 0L, 0L,
                    null, null, 0L, 0, false, 0, 0, null, badgeStyle, de, 0, 0, 131064
                )
                de.end(false)
            } else {
                de.startReplace(1320192321)
                de.end(false)
            }
            // Closes the badge row, then the overlay row; the title and subtitle below are again
            // direct children of the image box.
            de.end(true)
            de.end(true)

            // An empty title emits nothing but still opens and closes a keyed empty group; the
            // title reuses the badge text style, while the subtitle uses the base style unchanged.
            if (title.length > 0) {
                // Display the title of the audio if it's not empty.
                de.startReplace(-1107680512)
                val titleStyle = TextStyleSource.badgeStyle(TextStyleSource.styles().base)
                val titleColor = AppTheme.colors(de).onOverlay
                // The title's slot sits in bits 7–9 of dirty; shifting by 6 moves it to bits 1–3,
                // the label's first-argument slot, so the label can reuse the change result.
                // Example: a changed title sets 256, and (256 shr 6) and 0xe gives 4.
                TextLabels.label(
                    title,
                    androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.a.k(boxScope.a(root, Alignments.titleCorner), 4.0f),
                            UiColor.withAlpha(AppTheme.colors(de).palette.overlay, 0.7f),
                            RoundedShapes.rounded(20.0f)
                        ),
                        6.0f,
                        2.0f
                    ),
                    titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, de,
                    (dirty shr 6) and 0xe, 0, 131064
                )
                de.end(false)
            } else {
                de.startReplace(-1107135191)
                de.end(false)
            }

            if (subtitle.length > 0) {
                // Display the subtitle of the audio if it's not empty.
                de.startReplace(-1107017205)
                val subtitleStyle = TextStyleSource.styles().base
                val subtitleColor = AppTheme.colors(de).onOverlay
                // The subtitle slot (bits 10–12) shifts by 9 into bits 1–3. Example: an unchanged
                // subtitle sets 1024, and (1024 shr 9) and 0xe gives 2.
                TextLabels.label(
                    subtitle,
                    androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.a.k(boxScope.a(root, Alignments.subtitleCorner), 4.0f),
                            UiColor.withAlpha(AppTheme.colors(de).palette.overlay, 0.7f),
                            RoundedShapes.rounded(20.0f)
                        ),
                        6.0f,
                        2.0f
                    ),
                    subtitleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, de,
                    (dirty shr 9) and 0xe, 0, 131064
                )
                de.end(false)
            } else {
                de.startReplace(-1106482455)
                de.end(false)
            }
            // Closes the image box node that holds the image, overlays and texts.
            de.end(true)
            // A 16 spacer separates the image box from the button; a 12 spacer follows the button.
            Spacers.spacer(de, androidx.compose.foundation.layout.c.e(root, 16.0f))

            // Play / pause button
            val buttonModifier = ClipModifiers.clip(
                androidx.compose.foundation.a.b(root, AppTheme.colors(de).buttonBackground, RoundedShapes.rounded(20.0f)),
                RoundedShapes.rounded(20.0f)
            )
            // The onPlayClick slot is bits 19–21; equality with 1048576 (bit 20) holds when
            // changedInstance reported a new lambda or the caller passed exactly that slot value.
            // An unchanged callback yields 524288 and keeps the remembered action.
            val clickChanged = (dirty and 0x380000) == 1048576
            var onClick = de.rememberedValue()
            // RememberSlots.empty marks a slot with nothing stored yet, so the first composition
            // always creates the action; later compositions reuse it, keeping the click handler's
            // identity stable.
            if (clickChanged || onClick === RememberSlots.empty) {
                onClick = ClickAction(onPlayClick, 3)
                de.updateRememberedValue(onClick)
            }
            val clickableModifier = androidx.compose.foundation.layout.a.l(
                androidx.compose.foundation.c.c(buttonModifier, false, null, onClick as Function0<*>, 15),
                16.0f,
                10.0f
            )
            val buttonPolicy = RowPolicies.of(Arrangements.buttonSpacing, rowAlign, de, 48)
            val buttonKey = de.compoundKey.hashCode()
            val buttonLocals = de.localMap()
            val buttonMaterialized = ModifierMaterializer.materialize(de, clickableModifier)
            de.startNode()
            if (de.inserting) {
                de.createNode(nodeFactory)
            } else {
                de.useNode()
            }
            NodeUpdater.set(de, buttonPolicy, setPolicy)
            NodeUpdater.set(de, buttonLocals, setLocals)
            if (de.inserting || de.rememberedValue() != buttonKey) {
                CompositeKeys.update(buttonKey, de, buttonKey, setKeyHash)
            }
            NodeUpdater.set(de, buttonMaterialized, setModifier)
            // isPlaying picks both the icon and the label text, so the two always agree.
            val imageVector = ImageResourceLoader.painter(
                if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_new,
                de,
                0
            )
            val buttonTint = AppTheme.colors(de).buttonContent
            IconComposable.icon(imageVector, null, androidx.compose.foundation.layout.c.j(root, 12.0f), buttonTint, de, 432, 0)
            Spacers.spacer(de, androidx.compose.foundation.layout.c.n(root, 8.0f))
            // Uppercasing with Locale.ROOT keeps the label independent of the device locale, which
            // would otherwise change letters such as the Turkish dotted i.
            val playText = StringResources.string(
                de,
                if (isPlaying) R.string.audio_store_pause_text else R.string.audio_store_play_text
            ).uppercase(Locale.ROOT)
            val playStyle = TextStyleSource.actionStyle(TextStyleSource.styles().action)
            TextLabels.label(
                playText, null, AppTheme.colors(de).buttonContent, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                playStyle, de, 0, 0, 131066
            )
            // Closes the button row; the final end(true) after the spacer closes the outer column.
            de.end(true)
            Spacers.spacer(de, androidx.compose.foundation.layout.c.e(root, 12.0f))
            de.end(true)
            result = root
        } else {
            // Nothing changed, so the composer keeps what was emitted last time and jumps past
            // this group's content.
            de.skipToGroupEnd()
            result = modifier
        }
        // When endRestart yields a scope, its update block is set to re-run the row with these
        // arguments and the caller's unmodified changed bits rather than dirty.
        val restartScope = de.endRestart()
        if (restartScope != null) {
            restartScope.updateBlock = AudioStoreRowRestarter(
                result, imageUrl, title, subtitle, isNew, isDownloadable, onPlayClick, isPlaying, changed
            )
        }
    }

    /**
     * Bounds of [coordinates] inside its parent, or its own size when it has no parent.
     */
    @JvmStatic
    fun boundsOf(coordinates: jw4): Bounds {
        // A coordinate object with a parent is measured by its parent through M; only a parentless
        // one falls back to its own size.
        val parent = coordinates.z()
        return if (parent != null) {
            parent.M(coordinates, true)
        } else {
            // m() packs the size as two 32-bit ints, width in the high half and height in the low
            // half. Example: 0x0000006400000032 gives width 100 and height 50, so the result is
            // Bounds(0, 0, 100, 50).
            val packedValue: Long = coordinates.m()
            val left = 0.0f
            val top = 0.0f
            val right = (packedValue shr 32).toInt().toFloat()
            val bottom = (packedValue and 0xffffffffL).toInt().toFloat()
            Bounds(left, top, right, bottom)
        }
    }

    /**
     * Bounds of [src] clipped to its root, mapped through the root's transform and
     * returned as the bounding box of the four transformed corners.
     *
     * @param src the coordinates to measure
     * @return the transformed bounds, or [Bounds.zero] when the clipped area is empty
     */
    @JvmStatic
    fun transformedBounds(
        src: jw4
    ): Bounds {
        // All work happens in the root's space, so the root's size, unpacked as in boundsOf, is
        // the clipping rectangle.
        val root = findRoot(src)
        val rootWidth = (root.m() shr 32).toInt().toFloat()
        val rootHeight = (root.m() and 0xffffffffL).toInt().toFloat()

        // Bounds of the source in the root's space
        val bounds = root.M(src, true)
        var left = bounds.left

        // Coerce the left, top, right, and bottom to be within the bounds of the rootWidth and rootHeight
        var top = bounds.top

        // Each edge is clamped separately into [0, size]. Example: source bounds (-10, 5, 120, 40)
        // in a 100 by 80 root become (0, 5, 100, 40).
        if (left < 0f) left = 0f

        if (left > rootWidth) left = rootWidth

        if (top < 0f) top = 0f

        if (top > rootHeight) top = rootHeight

        var right = bounds.right

        if (right < 0f) right = 0f

        if (right > rootWidth) right = rootWidth

        var bottom = bounds.bottom

        if (bottom < 0f) bottom = 0f

        if (bottom > rootHeight) bottom = rootHeight

        // Nothing is left after clipping when width or height is zero
        return if (left == right || top == bottom) {
            // Example: a source lying wholly at x 150 to 200 in a 100-wide root clamps both sides
            // to 100, so it yields zero bounds and no corner is mapped.
            Bounds.zero
        } else {
            // Transform each corner, packed as (x shl 32) or y
            var transformedTopLeft = root.d((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))

            // Corners are packed from the floats' raw bits, unlike the integer size halves, and
            // d's results are read back the same way with Float.fromBits.
            var transformedBottomRight = root.d((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))

            var transformedTopRight = root.d((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))

            val transformedBottomLeft =
                root.d((left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))

            // Smallest x of the transformed corners
            val mappedLeft = min(
                Float.fromBits((transformedTopLeft shr 32).toInt()),
                min(
                    Float.fromBits((transformedBottomRight shr 32).toInt()),
                    min(
                        Float.fromBits((transformedTopRight shr 32).toInt()),
                        Float.fromBits(
                            (transformedBottomLeft shr 32).toInt()
                        )
                    )
                )
            )

            // Largest x of the transformed corners
            val mappedRight = maxOf(
                Float.fromBits((transformedTopLeft shr 32).toInt()), maxOf(
                    Float.fromBits((transformedBottomRight shr 32).toInt()),
                    maxOf(
                        Float.fromBits((transformedTopRight shr 32).toInt()),
                        Float.fromBits((transformedBottomLeft shr 32).toInt())
                    )
                )
            )

            // Smallest y of the transformed corners
            val mappedTop = minOf(
                Float.fromBits((transformedTopLeft and 0xffffffffL).toInt()), minOf(
                    Float.fromBits((transformedBottomRight and 0xffffffffL).toInt()),
                    minOf(
                        Float.fromBits((transformedTopRight and 0xffffffffL).toInt()),
                        Float.fromBits((transformedBottomLeft and 0xffffffffL).toInt())
                    )
                )
            )

            // Largest y of the transformed corners
            val mappedBottom = max(
                Float.fromBits((transformedTopLeft and 0xffffffffL).toInt()),
                max(
                    Float.fromBits((transformedBottomRight and 0xffffffffL).toInt()),
                    max(
                        Float.fromBits((transformedTopRight and 0xffffffffL).toInt()),
                        Float.fromBits(
                            (transformedBottomLeft and 0xffffffffL).toInt()
                        )
                    )
                )
            )

            // The bounding box of all four mapped corners is used rather than the mapped top-left
            // and bottom-right alone, so the result stays valid whichever corners end up smallest
            // or largest.
            Bounds(
                mappedLeft,
                mappedTop,
                mappedRight,
                mappedBottom
            )
        }
    }

    /**
     * Climbs the parents of [coordinates] to the topmost one; when that one is a
     * [NodeOwner], follows its wrapper chain to the outermost owner.
     */
    @JvmStatic
    fun findRoot(coordinates: jw4): jw4 {
        // The first loop climbs z() until a parentless coordinate object is reached.
        var root = coordinates
        var parent = root.z()
        while (parent != null) {
            root = parent
            parent = root.z()
        }

        // A root that is not a NodeOwner is returned as is; otherwise the wrapper chain is
        // followed until an owner has no wrapper, and that last owner is the result.
        var owner = root as? NodeOwner ?: return root
        var next = owner.wrapper
        while (next != null) {
            owner = next
            next = owner.wrapper
        }

        return owner
    }
}
