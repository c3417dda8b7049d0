package unnamed

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.LocalContext
import com.canhub.cropper.CropImageActivity
import com.valvodor.customcalendar.view.CalendarView
import com.valvodor.loyalfanscreator.R
/* comes in with AudioStoreClipPlayerView (left out: AudioPlayerStyleable stands in no file)
import com.valvodor.loyalfanscreator.commonui.ui.view.AudioStoreClipPlayerView
*/
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamInviteResponseEvent
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings.AudioStoreSettingsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.PrivacySettingsResponse
import com.google.android.material.textfield.TextInputLayout
/* copy of kotlinx.coroutines' broadcast internals: created by no file
import kotlinx.coroutines.channels.BroadcastKt
*/
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import java.io.IOException
import java.lang.ref.WeakReference

// Shared callback whose behaviour is picked by kind; target is the captured value.
class LambdaAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Takes kind first and ignores extra.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            /* kind 0: created by no file (unresolved reference 'BaseCollection'.)
            0 -> {
                // Identity check for a collection that contains itself; calling its toString here
                // would recurse without end.
                return if (p1 === target as BaseCollection<*>) "(this Collection)" else p1.toString()
            }
            */
            /* kind 1: created by no file (unresolved reference 'ReadOnlyMap'.)
            1 -> {
                target as ReadOnlyMap<*, *>
                p1 as Map.Entry<*, *>
                return buildString {
                    // Key and value are checked separately, since either one may be the map
                    // itself.
                    append(if (p1.key === target) "(this Map)" else p1.key.toString())
                    append('=')
                    append(if (p1.value === target) "(this Map)" else p1.value.toString())
                }
            }
            */
            2 -> {
                target as PrivacySettingsResponse
                p1 as PrivacySettingsState
                // Each setting is copied and its loading flag cleared as a pair, so no toggle
                // stays in a loading state.
                p1.allowSensitiveContent = target.data.allowSensitiveContent
                p1.isAllowSensitiveContentLoading = false
                p1.hideFollowersTotal = target.data.hideFollowersTotal
                p1.isHideFollowersTotalLoading = false
                p1.userMention = target.data.userMention
                p1.isUserMentionLoading = false
                p1.allowFriendRequests = target.data.allowFriendRequests
                p1.isAllowFriendRequestsLoading = false
                p1.allowCreatorsInteraction = target.data.allowCreatorsInteraction
                p1.isAllowCreatorsInteractionLoading = false
                p1.onlyPayingSubscribersComments = target.data.onlyPayingSubscribersComments
                p1.isOnlyPayingSubscribersCommentsLoading = false
            }
            // The expiry dialog's typed days (PostExpirationFragment is ExpirationDateDialogFragment, its
            // binding BindingHolder's first layout: save sendButton, field layout edittextBox, unit chargeForDesc).
            3 -> {
                target as ExpirationDateDialogFragment
                p1 as String
                (target.binding.sendButton as AppCompatButton).isEnabled = false
                (target.binding.edittextBox as TextInputLayout).error = null
                // Empty text hides the hint and shows no error, but leaves the button disabled.
                if (p1.isEmpty()) {
                    target.binding.chargeForDesc.visibility = View.GONE
                } else {
                    try {
                        // Non-digits, or a number outside the Int range such as "99999999999",
                        // throw and are shown as invalid.
                        val daysValue = p1.toInt()
                        // Both bounds are inclusive, so "30" and "1" are accepted while "31" and
                        // "0" are errors.
                        if (daysValue > 30) {
                            (target.binding.edittextBox as TextInputLayout).error =
                                target.getString(R.string.post_expiration_error)
                        } else if (daysValue < 1) {
                            (target.binding.edittextBox as TextInputLayout).error =
                                target.getString(R.string.expiration_error_minimum)
                        } else {
                            (target.binding.sendButton as AppCompatButton).isEnabled = true
                        }
                        target.binding.chargeForDesc.visibility = View.VISIBLE

                        target.binding.chargeForDesc.text = when {
                            // Zero or negative values leave the hint visible but blank, next to
                            // the minimum error.
                            daysValue <= 0 -> ""
                            // Exactly 1 uses the singular hint; any larger value uses the plural.
                            daysValue == 1 -> target.requireContext()
                                .getString(R.string.post_expiration_day_hint)
                            else -> target.requireContext()
                                .getString(R.string.post_expiration_days_hint)
                        }
                    } catch (ignored: NumberFormatException) {
                        (target.binding.edittextBox as TextInputLayout).error =
                            target.getString(R.string.post_expiration_invalid)
                        target.binding.chargeForDesc.visibility = View.GONE
                    }
                }
            }
            4 -> {
                target as GetMessagePriceRuleGroupResult
                p1 as AddNewMessagePriceRuleViewState
                p1.isLoading = false
                // An empty list disables the group field and leaves groupsList as it was. Loading
                // is cleared in both cases.
                if (target.groupList.isEmpty()) {
                    p1.selectGroupFieldEnabled = false
                } else {
                    val groups = target.groupList
                    p1.groupsList =
                        groups.map { (it as GroupModel).let { group -> GroupItem2(groupId = group.groupId, groupName = group.groupName) } }
                }
            }
            5 -> {
                target as ReleaseFormFragment
                p1 as String
                target.updateCharCount(p1)
                target.updateBodyError(p1)
            }
            /* kind 6: created by no file (unresolved reference 'LayoutState2'.)
            6 -> {
                target as LayoutState2
                p1 as ComposerHost

                target.content.invoke(
                    p1,
                    CompositionLocalReader.currentValueOf(target, LocalContext)
                )

                return Unit
            }
            */
            7 -> {
                target as UsersCustomGroupsViewModel
                p1 as String
                target.handleEvent(SearchQueryEvent(p1))
            }
            /* comes in with ComposableDrawables (left out: unresolved reference 'TextSource'.)
            8 -> {
                target as TextSource
                p1 as LayoutTarget

                (p1 as PropertyConfiguration).set(
                    SelectionHandles.tag,
                    TextAlignConfig(
                        TextSelectionKind.Cursor,
                        target.text(),
                        AlignmentMode.Middle,
                        true
                    )
                )
            }
            */
            /* kind 9: created by no file (unresolved reference 'ViewModelAction'.)
            9 -> {
                target as AudioStoreSettingsFragment
                p1 as String
                val viewModel = target.viewModel as AudioStoreSettingsViewModel

                when {
                    p1.isEmpty() -> {
                        // Empty text sends a different action from non-empty text, which carries
                        // the text itself.
                        viewModel.observeViewState(ViewModelAction(viewModel, 1))
                    }

                    else -> {
                        viewModel.observeViewState(StateUpdateLambda(13, p1, viewModel))
                    }
                }
            }
            */
            /* kind 10: created by no file (unresolved reference 'ContentHost'.)
            10 -> {
                target as ContentHost
                p1 as CompositionHolder

                return DisposeTask(target, 6)
            }
            */
            /* kind 11: created by no file (unresolved reference 'LaunchParams'.)
            11 -> {
                target as LaunchParams
                p1 as CompositionHolder

                return DisposeTask(target, 7)
            }
            */
            12 -> {
                target as BlockUserDialog
                p1 as BlockRequest

                // The bundle keys must match the ones the dialog reads back. It opens over the block
                // dialog, its callback.
                ConfirmBlockDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("userName.key", p1.userName)
                        putDouble("subscriptionPrice.key", p1.subscriptionPrice)
                    }
                }.show(target.childFragmentManager, "ConfirmCompleteBlockFragment")
            }
            /* kind 13: created by no file (unresolved reference 'PainterModifier'.)
            13 -> {
                target as PainterModifier
                p1 as DrawContext

                // Draws only when the scaled width is not negative and both sides are positive. A
                // zero-sized area falls through to ErrorAction.
                val drawResult = if (target.alpha * p1.density() >= 0.0f &&
                    SizeUtils.minDimension(p1.params.size()) > 0.0f
                ) {
                    // A zero width still draws one pixel
                    val alpha = if (DpUtils.areEqual(target.alpha, 0.0f)) {
                        1.0f
                    } else {
                        val alpha = target.alpha * p1.density()
                        // Rounds up to whole pixels, e.g. 1.5 × 2.0 = 3.0 stays 3, while 0.6 ×
                        // 2.625 = 1.575 becomes 2.
                        ceil(alpha)
                    }
                    // The border never exceeds half the smaller side, rounded up. For example, a
                    // 10×7 size with a scaled width of 6 gives min(6, ceil(3.5)) = 4, so
                    // halfBorderWidth is 2.
                    val borderWidth = min(alpha, ceil(SizeUtils.minDimension(p1.params.size()) / 2.0f))
                    val halfBorderWidth = borderWidth / 2.0f
                    // Offsets and sizes are two floats packed into one long
                    val strokeOffset = (halfBorderWidth.toRawBits().toLong() shl 32) or
                        (halfBorderWidth.toRawBits().toLong() and 0xffffffffL)
                    // Width is the high 32 bits and height the low 32 bits. Each loses one full
                    // border because the stroke is inset by half a border on every side, so 100×60
                    // with a border of 4 gives 96×56.
                    val drawWidth = Float.fromBits((p1.params.size() shr 32).toInt()) - borderWidth
                    val drawHeight = Float.fromBits((p1.params.size() and 0xffffffffL).toInt()) - borderWidth
                    val drawSize = (drawWidth.toRawBits().toLong() shl 32) or
                        (drawHeight.toRawBits().toLong() and 0xffffffffL)
                    val strokeWidth = borderWidth * 2.0f
                    // Because borderWidth is capped at ceil(minDimension / 2), this only holds
                    // when rounding up pushed it past half: min 7 gives ceil(3.5) = 4 and a stroke
                    // of 8 > 7, while min 8 gives 4 and 8 > 8 is false.
                    val scaleRequired = strokeWidth > SizeUtils.minDimension(p1.params.size())
                    val painterResult =
                        target.painterFactory.createPainterResult(
                            p1.params.size(), p1.params.layoutDirection, p1
                        )

                    when (painterResult) {
                        is ImagePainterResult -> {
                            val borderBrush = target.borderBrush
                            val path = painterResult.path
                            if (scaleRequired) {
                                p1.onDrawWithContent(StateUpdateLambda(20, painterResult, borderBrush))
                            } else {
                                val configFlag: Int
                                val colorFilter: TintColorFilter?
                                if (borderBrush != null) {
                                    val opaqueColor = ColorUtils.copyWithAlpha(borderBrush.color, 1.0f)
                                    colorFilter = TintColorFilter(opaqueColor, 5)
                                    configFlag = 1
                                } else {
                                    colorFilter = null
                                    configFlag = 0
                                }
                                val bounds = path.bounds()
                                val top = bounds.top
                                val left = bounds.left
                                // The cache is made on first use and kept on target, so later
                                // frames reuse its path, bitmap, canvas and scope.
                                if (target.drawCache == null) {
                                    target.drawCache = DrawCache()
                                }
                                val drawCache = target.drawCache!!
                                val maskPath = drawCache.borderPath ?: PathFactory.create().also {
                                    drawCache.borderPath = it
                                }
                                // The path is cached on drawCache and reused between draws, so it
                                // must be emptied before the rectangle and outline are added
                                // again.
                                maskPath.reset()
                                ShapePath.addRect(maskPath, bounds)
                                maskPath.op(maskPath, path, 0)
                                val bitmapRef = Ref.ObjectRef<CachedBitmap?>()
                                val widthPx = ceil(bounds.right - left).toInt()
                                // Width goes in the high 32 bits and height in the low 32 bits,
                                // both rounded up, so bounds 10.2 wide become 11 pixels.
                                val intSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or
                                    (widthPx.toLong() shl 32)

                                // Render the border into a cached bitmap, reused while it still fits
                                val bitmapCache = target.drawCache!!
                                var imageBitmap = bitmapCache.imageBitmap
                                var canvas = bitmapCache.canvas
                                val currentConfig =
                                    if (imageBitmap != null) BitmapConfig(imageBitmap.config()) else null
                                // With no bitmap, the config is null and this yields false. An
                                // existing config whose value is 0 is accepted for any configFlag;
                                // any other value must equal configFlag.
                                val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                    val config =
                                        if (imageBitmap != null) BitmapConfig(imageBitmap.config()) else null
                                    !(config == null || configFlag != config.value)
                                } else {
                                    true
                                }
                                // A new bitmap is made when there is none, when the draw size is
                                // larger than the bitmap in either dimension, or when the config
                                // does not match. A smaller size reuses the larger cached bitmap.
                                if (imageBitmap == null || canvas == null ||
                                    Float.fromBits((p1.params.size() shr 32).toInt()) > imageBitmap.bitmap.width ||
                                    Float.fromBits((p1.params.size() and 0xffffffffL).toInt()) >
                                    imageBitmap.bitmap.height ||
                                    !configMatches
                                ) {
                                    imageBitmap = ImageBitmapFactory.create(
                                        (intSize shr 32).toInt(), (intSize and 0xffffffffL).toInt(), configFlag
                                    )
                                    bitmapCache.imageBitmap = imageBitmap
                                    canvas = CanvasFactory.create(imageBitmap)
                                    bitmapCache.canvas = canvas
                                }
                                val readyBitmap = imageBitmap!!
                                val readyCanvas = canvas!!
                                val drawScope =
                                    bitmapCache.drawScope ?: GraphicsLayerScope().also { bitmapCache.drawScope = it }
                                val drawContext = drawScope.drawContext
                                val drawParams = drawScope.drawParams
                                val imageSize = SizeConversions.toSize(intSize)
                                val layoutDirection = p1.params.layoutDirection
                                // The draw scope is cached and shared between draws, so its
                                // density, direction, canvas and size are saved here and put back
                                // after the border is rendered.
                                val previousDensity = drawParams.density
                                val previousLayoutDirection = drawParams.layoutDirection
                                val previousCanvas = drawParams.canvas
                                val previousSize = drawParams.size
                                drawParams.density = p1
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = readyCanvas
                                drawParams.size = imageSize
                                // This save is paired with the restore after the finally, which
                                // wraps both path draws.
                                readyCanvas.save()
                                DrawingScope.drawRectWithDefaults(
                                    drawScope, ColorUtils.defaultColor, imageSize, 0.0f, 0, 58
                                )
                                // Moves the bounds' top-left corner to the bitmap origin. The
                                // finally block undoes it even if drawing throws.
                                val translateX = -left
                                val translateY = -top
                                (drawContext.transform as CanvasTransform).translate(translateX, translateY)
                                try {
                                    DrawingScope.drawPathWithDefaults(
                                        drawScope,
                                        painterResult.path,
                                        borderBrush,
                                        0.0f,
                                        StrokeStyle(strokeWidth, 0.0f, 0, 0, 30),
                                        52
                                    )
                                    // Grows the mask draw by one pixel in each dimension about the
                                    // centre, e.g. a width of 100 scales by 101 / 100 = 1.01.
                                    val scaleX = (Float.fromBits((drawScope.drawSize() shr 32).toInt()) + 1.0f) /
                                        Float.fromBits((drawScope.drawSize() shr 32).toInt())
                                    val scaleY =
                                        (Float.fromBits((drawScope.drawSize() and 0xffffffffL).toInt()) + 1.0f) /
                                            Float.fromBits((drawScope.drawSize() and 0xffffffffL).toInt())
                                    val center = drawScope.center()
                                    val previousDrawSize = drawContext.size()
                                    // The scale is undone in finally, before the outer translate
                                    // is reversed, so the two transforms unwind in reverse order.
                                    drawContext.canvas().save()
                                    try {
                                        (drawContext.transform as CanvasTransform).scale(scaleX, scaleY, center)
                                        DrawingScope.drawPathWithDefaults(
                                            drawScope, maskPath, borderBrush, 0.0f, null, 28
                                        )
                                    } finally {
                                        drawContext.canvas().restore()
                                        drawContext.setSize(previousDrawSize)
                                    }
                                } finally {
                                    (drawContext.transform as CanvasTransform).translate(-translateX, -translateY)
                                }
                                readyCanvas.restore()
                                drawParams.density = previousDensity
                                drawParams.layoutDirection = previousLayoutDirection
                                drawParams.canvas = previousCanvas
                                drawParams.size = previousSize
                                // Bitmap.prepareToDraw lets the platform start uploading the
                                // pixels before the first draw that uses them.
                                readyBitmap.bitmap.prepareToDraw()
                                bitmapRef.element = readyBitmap

                                p1.onDrawWithContent(
                                    HolderAction(bounds, bitmapRef, intSize, colorFilter, 0)
                                )
                            }
                        }

                        is ShapePainterResult -> {
                            val borderBrush = target.borderBrush

                            val outline = painterResult.roundRect
                            // Only topLeftRadius is passed on in this case, so every corner is
                            // drawn with that radius.
                            if (RoundRectUtils.isSimple(outline)) {
                                val rounded = outline.topLeftRadius
                                val stroke = StrokeStyle(borderWidth, 0.0f, 0, 0, 30)
                                p1.onDrawWithContent(
                                    GradientAction(
                                        scaleRequired,
                                        borderBrush,
                                        rounded,
                                        halfBorderWidth,
                                        borderWidth,
                                        strokeOffset,
                                        drawSize,
                                        stroke
                                    )
                                )
                            } else {
                                if (target.drawCache == null) {
                                    target.drawCache = DrawCache()
                                }
                                val drawCache = target.drawCache!!
                                val imagePath = drawCache.borderPath ?: PathFactory.create().also {
                                    drawCache.borderPath = it
                                }
                                imagePath.reset()
                                ShapePath.addRoundRect(imagePath, outline)

                                // The inset shape runs from borderWidth to size minus borderWidth,
                                // with each corner radius shrunk by borderWidth. For example, a
                                // 100×60 outline with border 4 gives 4,4 to 96,56.
                                if (!scaleRequired) {
                                    // Combine with the shape inset by the border width
                                    val insetPath = PathFactory.create()
                                    val insetRight = outline.right - outline.left - borderWidth
                                    val insetBottom = outline.bottom - outline.top - borderWidth
                                    val topLeft = CornerRadii.shrink(outline.topLeftRadius, borderWidth)
                                    val topRight = CornerRadii.shrink(outline.topRightRadius, borderWidth)
                                    val bottomLeft = CornerRadii.shrink(outline.bottomLeftRadius, borderWidth)
                                    val bottomRight = CornerRadii.shrink(outline.bottomRightRadius, borderWidth)
                                    ShapePath.addRoundRect(
                                        insetPath,
                                        RoundRectValue(
                                            borderWidth,
                                            borderWidth,
                                            insetRight,
                                            insetBottom,
                                            topLeft,
                                            topRight,
                                            bottomRight,
                                            bottomLeft
                                        )
                                    )
                                    imagePath.op(
                                        imagePath, insetPath, 0
                                    )
                                }

                                p1.onDrawWithContent(StateUpdateLambda(19, imagePath, borderBrush))
                            }
                        }

                        is GradientPainterResult -> {
                            val borderBrush = target.borderBrush

                            // When the stroke would be too wide, the whole size is filled from
                            // offset 0. Otherwise the stroke is drawn inset by half a border and
                            // sized to drawSize.
                            val srcOffset = if (scaleRequired) 0L else strokeOffset
                            val dstSizeNew = if (scaleRequired) p1.params.size() else drawSize
                            val style = if (scaleRequired) BackgroundModifier.fillStyle
                            else StrokeStyle(borderWidth, 0.0f, 0, 0, 30)
                            p1.onDrawWithContent(
                                GradientBrushAction(
                                    borderBrush,
                                    srcOffset,
                                    dstSizeNew,
                                    style
                                )
                            )
                        }

                        else -> {
                            // Reached only for a painter result type not listed above.
                            Exhaustiveness.noBranchMatched()
                            null
                        }
                    }
                } else {
                    p1.onDrawWithContent(ErrorAction(5))
                }

                return drawResult
            }
            */
            /* kind 14: created by no file (unresolved reference 'BroadcastKt'.)
            14 -> {
                return BroadcastKt.a(
                    target as ReceiveChannel<*>,
                    p1 as Throwable?
                )
            }
            */
            /* kind 15: created by no file (cannot access 'var binding: CalendarBinding': it is private in 'unnamed/CalendarFragment'.)
            15 -> {
                target as CalendarFragment
                (p1 as List<*>).forEach {
                    (target.binding.calendarView as CalendarView)
                        .addDay(it as CalendarDay)
                }
            }
            */
            /* kind 16: created by no file (unresolved reference 'CamJamInvitationDialogFragment'.)
            16 -> {
                target as CamJamInvitationDialogFragment
                p1 as ResultWrapper

                // The dialog closes only when a response event is present; null leaves it open.
                if ((p1.value() as CamJamInviteResponseEvent?) != null) {
                    target.close(false, false)
                }
            }
            */
            /* kind 17: created by no file (unresolved reference 'LayoutTarget'.)
            17 -> {
                target as LayoutTarget
                p1 as OneShotCallback

                // The node is flagged consumed before its callback runs, so anything the callback
                // triggers already sees it consumed.
                val node = p1 as CallbackNode
                node.consumed = true
                node.callback.invoke(target)
                NodeUtils.invalidate(node)

                return false
            }
            */
            /* kind 18: created by no file (unresolved reference 'ColorAdapter'.)
            18 -> {
                target as ColorAdapter
                p1 as PeerItem

                (target.onClick as (Any?) -> Any?).invoke(p1)
            }
            */
            /* kind 19: created by no file (unresolved reference 'OneShotCallback'.)
            19 -> {
                target as Ref.BooleanRef
                p1 as OneShotCallback

                // Once true, the flag stays true, so the return value is false from the first
                // flagged node onward.
                target.element =
                    if (target.element || (p1 as DrawScopeHost).flag) true else false

                return !target.element
            }
            */
            20 -> {
                target as Message
                p1 as Boolean

                AppLogger.instance.log("Reacted successfully to message: ${target.messageId}")
            }
            21 -> {
                target as PollLimitBinding
                // The text watcher hands on the field's Editable.
                p1 as CharSequence

                (target.firstView as AppCompatButton).isEnabled = p1.isNotEmpty()
            }
            /* kind 22: created by no file (unresolved reference 'sectionOne'.)
            22 -> {
                target as StoryAction
                p1 as ChatSection

                // Selection is rebuilt for every item, so only items whose peerId matches stay
                // selected and all others are cleared.
                p1.sectionOne = p1.sectionOne.map {
                    it.copy(isSelected = it.peerId == (target as ChatPeer).firstPeerId)
                }
                p1.sectionTwo = p1.sectionTwo.map {
                    it.copy(isSelected = it.peerId == (target as ChatPeer).secondPeerId)
                }
            }
            */
            /* kind 23: created by no file (unresolved reference 'LayoutResult'.)
            23 -> {
                target as CropImageActivity
                p1 as LayoutResult

                target.B()
            }
            */
            /* kind 24: created by no file (unresolved reference 'DiskLruCache'.)
            24 -> {
                target as DiskLruCache
                p1 as IOException

                // Any IOException reported here marks the cache as failed.
                target.failed = true
            }
            */
            /* kind 25: created by no file ('val' cannot be reassigned.)
            25 -> {
                target as DisplaySettingsResult
                p1 as DisplaySettingsState

                p1.showTopPercentBadgeInMenuLoading =
                    false
                p1.showTopPercentBadgeInMenu =
                    target.showMenuTopPercent
            }
            */
            /* kind 26: created by no file ('val' cannot be reassigned.)
            26 -> {
                target as DisplaySettingsState
                p1 as DisplaySettingsState

                p1.systemAppearanceLoading =
                    false
                // Both fields take the inverse of the old systemAppearanceChecked, so
                // darkModeOptionEnabled always equals the new systemAppearanceChecked. A dark mode
                // that was checked is cleared.
                p1.systemAppearanceChecked =
                    !target.systemAppearanceChecked

                p1.darkModeOptionEnabled =
                    !target.systemAppearanceChecked
                if (target.darkModeChecked) p1.darkModeChecked =
                    false
            }
            */
            /* kind 27: created by no file (unresolved reference 'LambdaDispatcher2'.)
            27 -> {
                target as LambdaDispatcher2
                p1 as PointerInputChange

                // Passes the low 32 bits of the packed delta, the second float. The change is
                // consumed only after the handler has run.
                target.invoke(
                    p1,
                    Float.fromBits((PointerChanges.positionDelta(p1, false) and 0xffffffffL).toInt())
                )
                p1.consume()
            }
            */
            /* kind 28: created by no file (unresolved reference 'MediaPickerFragment'.)
            28 -> {
                target as MediaPickerFragment
                p1 as AudioMediaInfo

                val binding = target.binding as AudioItemViewHolder?
                if (binding != null) {
                    val clipPlayer: AudioStoreClipPlayerView = binding.clipPlayer
                    val audioUrl = p1.audioUrl
                    val audioDuration = p1.audioDuration
                    val mediaPlayer = p1.mediaPlayer
                    (clipPlayer.binding.statusIcon as AppCompatImageView).visibility = View.GONE
                    val layoutParams = (clipPlayer.binding.seekBar as SeekBar).layoutParams
                    val params = layoutParams as RelativeLayout.LayoutParams
                    // Match the parent's width
                    params.width = -1
                    (clipPlayer.binding.seekBar as SeekBar).layoutParams = params
                    (clipPlayer.binding.durationText as AppCompatTextView).text = audioDuration
                    // The player is held weakly, so the view alone does not keep it reachable.
                    clipPlayer.playerRef = WeakReference(mediaPlayer)
                    clipPlayer.clipUrl = audioUrl
                    mediaPlayer.load(audioUrl, PlayerCallback(clipPlayer, 5))
                    (clipPlayer.binding.playButton as AppCompatImageView)
                        .setImageResource(R.drawable.ic_play_small)
                    (clipPlayer.binding.playButton as AppCompatImageView).isEnabled = false
                    (clipPlayer.binding.playButton as AppCompatImageView)
                        .setOnClickListener(PlayClickListener(mediaPlayer, audioUrl, clipPlayer, 1))
                    (clipPlayer.binding.seekBar as SeekBar)
                        .setOnSeekBarChangeListener(SeekBarListener(mediaPlayer, audioUrl, clipPlayer))
                }

                return Unit
            }
            */
            /* comes in with EditCommandProcessor (it creates kind 29; left out: EditCommand stands in no file)
            else -> {
                target as EditCommand
                p1 as EditCommand

                // Marks the command that is target with " > ", and pads all other commands to the
                // same three-character width.
                val prefix = if (target === p1) " > " else "   "

                val cmdDebugText = when (p1) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${p1.annotatedString.text.length}, " +
                            "newCursorPosition=${p1.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand" +
                            "(text.length=${p1.annotatedString.text.length}, " +
                            "newCursorPosition=${p1.newCursorPosition})"
                    is DeleteCommand -> p1.toString()
                    is DeleteSurroundingTextCommand -> p1.toString()
                    is SelectCommand -> p1.toString()
                    is SetSelectionCommand -> p1.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else ->
                        "Unknown EditCommand: ${p1::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                return "$prefix$cmdDebugText"
            }
            */
            else -> throw IllegalArgumentException("unknown kind " + kind)
        }
        // Kinds without their own return yield Unit.
        return Unit
    }
}
