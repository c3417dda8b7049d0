/*
 * Compose UI for a post's media options, written out as direct Composer calls. PostShowOptions
 * takes the first media item of a post and lays out MediaPreviewContent, three radio rows over
 * PreviewMode, an optional video-preview section holding either upload buttons or
 * ThumbnailPreview, and an edit notice. User actions are passed to onEvent through wrapper lambdas
 * cached in the slot table, which are rebuilt only when their inputs change. Each composable opens
 * a restart group and builds a dirty mask from the caller's changed flags. It may skip when every
 * slot reads unchanged, and it ends by giving the runtime a lambda that repeats the call. A
 * drag-position packer and a resource-package lookup sit alongside.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.DragEvent
import com.valvodor.loyalfanscreator.R

/**
 * Created once when the file's class loads and shared by every caller; the integer is its
 * composition key and false is passed as the tracked argument.
 */
@JvmField
public val placeholderContent: ComposableLambda = composableLambdaInstance(1955534633, false, ComposableBodyLambda(12))

/**
 * Draws a rounded preview box that holds the bitmap when there is one, a close button in the
 * top-end corner, and at the centre either a spinner when deleted is true or a play button; both
 * buttons call packagesList through cached wrappers, and the play wrapper also carries packages.
 */
public fun ThumbnailPreview(
    modifier: Modifier?,
    bitmap: Bitmap?,
    deleted: Boolean,
    packages: Uri?,
    packagesList: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    val center = Alignments.center
    val composerImpl = composer as Composer
    // Opens a restart group under a key fixed for this function; endRestartGroup below must close
    // it on both the executed and the skipped path.
    composerImpl.startRestartGroup(185091336)
    // Or-ing 6 sets the low bit of the modifier slot, so that slot always passes the unchanged
    // test below and is never compared.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(bitmap)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(deleted)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(packages)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(packagesList)) 16384 else 8192
    }
    // Each parameter owns three bits of dirty, starting at bit 1, with bit 0 as the force flag; a
    // slot is compared only when the caller left it zero, adding the lower value when unchanged
    // and the higher one when changed. The mask 0x2493 keeps bit 0 and the low bit of all five
    // slots, so the body may be skipped only when every slot reads unchanged; a new bitmap gives
    // 32 instead of 16, bit 4 drops out, and the result no longer equals 9362.
    val resultModifier: Modifier?
    if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val empty = Modifier
        val sized = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(empty, 1.0f), 197.0f)
        val colorsLocal = ColorsLocals.localColors
        val clipped = ClipModifiers.clip(
            androidx.compose.foundation.a.b(sized, (composerImpl.consume(colorsLocal) as AppColors).previewBackground, Shapes.roundedCorner(10.0f)),
            Shapes.roundedCorner(10.0f),
        )
        val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
        val hashCode = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composerImpl, clipped)
        val factory = UiNodeSetters.constructor
        // Node emission follows a fixed order: open the reusable node group, create a node only
        // while inserting or reuse the existing one, then set measure policy, locals, key hash and
        // modifier; end(true) further down closes this node.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, UiNodeSetters.setLocalMap)
        val setKeyHash = UiNodeSetters.setCompositeKeyHash
        // The compound key hash is written to the node only when the node is new or the remembered
        // hash differs, which avoids a redundant update on reuse.
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
            CompositionHelpers.applyKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materialized, UiNodeSetters.setModifier)
        // The two branches use different replace-group keys, so the slot table keeps the image
        // group and the empty group apart when bitmap switches between null and non-null.
        if (bitmap != null) {
            composerImpl.startReplaceGroup(-1540641925)
            // dirty and 0x70 forwards bitmap's own slot bits, which sit in the same position as
            // the callee's second parameter.
            PreviewImage.image(null, bitmap, composerImpl, dirty and 0x70)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1540587148)
            composerImpl.end(false)
        }
        val topEnd = Alignments.topEnd
        val boxScope = androidx.compose.foundation.layout.b.a
        val closeModifier = androidx.compose.foundation.layout.a.o(boxScope.a(empty, topEnd), 0.0f, 4.0f, 4.0f, 0.0f, 9)
        val closeTint = (composerImpl.consume(colorsLocal) as AppColors).closeIcon
        // Bits 13–15 hold packagesList's slot; the value equals 16384 only when that callback was
        // compared and found changed.
        val callbackBits = dirty and 0xe000
        val callbackChanged = if (callbackBits == 16384) 1 else 0
        // The close callback is cached in the slot table and rebuilt only when packagesList
        // changed or nothing was stored yet, which Composer.Empty marks; otherwise the same
        // instance is passed down, so the icon button receives a stable argument.
        var onClose: Any? = composerImpl.rememberedValue()
        val marker = Composer.Empty
        if (callbackChanged != 0 || onClose === marker) {
            onClose = EventCallbackLambda(10, packagesList)
            composerImpl.updateRememberedValue(onClose)
        }
        @Suppress("UNCHECKED_CAST")
        IconButtons.iconButton(closeModifier, R.drawable.ic_close_solid, null, onClose as Function0<Any?>, closeTint, 0L, 26.0f, 0.0f, composerImpl, 1572864, 164)
        // PostShowOptions passes its showPostNow flag as deleted, so this flag chooses between the
        // centred spinner and the play button.
        if (deleted) {
            composerImpl.startReplaceGroup(-1540202438)
            ProgressIndicators.circular(
                androidx.compose.foundation.layout.c.j(boxScope.a(empty, center), 24.0f),
                (composerImpl.consume(colorsLocal) as AppColors).accent, 0.0f, 0L, 0, 0.0f,
                composerImpl, 0, 60,
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1539953012)
            val iconSize = DimenResources.dimension(composerImpl, R.dimen.BU6_2)
            // overlay at alpha 0.7 leaves the play button's background partly transparent over the
            // thumbnail.
            val background = ColorUtils.withAlpha((composerImpl.consume(colorsLocal) as AppColors).overlay, 0.7f)
            val iconPadding = DimenResources.dimension(composerImpl, R.dimen.BU3_2)
            val tint = (composerImpl.consume(colorsLocal) as AppColors).foreground
            val aligned = boxScope.a(empty, center)
            val vertical = DimenResources.dimension(composerImpl, R.dimen.BU2)
            val playModifier = androidx.compose.foundation.layout.a.l(aligned, DimenResources.dimension(composerImpl, R.dimen.BU3), vertical)
            val callbackChangedFlag = callbackBits == 16384
            // onPlay also depends on packages, whose slot is never filled by the caller, so it is
            // compared directly; the non-short-circuit or makes changedInstance run on every pass,
            // which keeps the order of slot reads the same each time.
            val shouldUpdate = composerImpl.changedInstance(packages) or callbackChangedFlag
            var onPlay: Any? = composerImpl.rememberedValue()
            if (shouldUpdate || onPlay === marker) {
                onPlay = UriEventCallbackLambda(12, packagesList, packages)
                composerImpl.updateRememberedValue(onPlay)
            }
            @Suppress("UNCHECKED_CAST")
            IconButtons.iconButton(playModifier, R.drawable.ic_play_new, null, onPlay as Function0<Any?>, background, tint, iconSize, iconPadding, composerImpl, 0, 4)
            composerImpl.end(false)
        }
        // Closes the box node opened by startReusableNode.
        composerImpl.end(true)
        // On an executed pass the restart block is given the plain Modifier; on a skipped pass it
        // keeps the caller's modifier.
        resultModifier = empty
    } else {
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
    }
    // When the runtime returns a scope, its block is set to call this function again with the same
    // arguments and the original changed flags, so the box can recompose without its parent.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ThumbnailRestartLambda(resultModifier, bitmap, deleted, packages, packagesList, changed, 1)
    }
}

/**
 * Draws a box with the lockedBackground colour and a rectangle shape, with the ic_locked_lf icon
 * tinted iconTint at its centre; it takes no inputs besides the composer and the changed flags.
 */
public fun LockedPlaceholder(quota: Composer, compositeOperation: Int) {
    val composerImpl = quota as Composer
    composerImpl.startRestartGroup(-1599550967)
    // With no parameters, the only reason to run is compositeOperation itself: any nonzero value
    // runs the body and bit 0 is passed as the force flag, while 0 leaves the decision to the
    // composer's skipping state.
    if (composerImpl.shouldExecute(compositeOperation != 0, compositeOperation and 1)) {
        val sized = androidx.compose.foundation.layout.c.a(androidx.compose.foundation.layout.c.c, Float.NaN, 197.0f)
        val colorsLocal = ColorsLocals.localColors
        val background = androidx.compose.foundation.a.b(sized, (composerImpl.consume(colorsLocal) as AppColors).lockedBackground, RectangleShapes.rectangle)
        val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
        val hashCode = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composerImpl, background)
        val factory = UiNodeSetters.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, UiNodeSetters.setLocalMap)
        val setKeyHash = UiNodeSetters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
            CompositionHelpers.applyKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materialized, UiNodeSetters.setModifier)
        IconViews.icon(
            PainterResources.painter(R.drawable.ic_locked_lf, composerImpl, 0), null, null,
            (composerImpl.consume(colorsLocal) as AppColors).iconTint, composerImpl, 48, 4,
        )
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart call reuses compositeOperation unchanged, and 21 is passed to the lambda as
        // given.
        scope.block = IntRestartLambda(compositeOperation, 21)
    }
}

/**
 * Builds the options column for the post's first media item: the media preview with an overlay,
 * three radio rows that choose a PreviewMode, an optional video-preview section and an edit
 * notice. Bits 0x40 and 0x80 of defaultFlags mark isLoading and changed as omitted, which makes
 * both false.
 */
public fun PostShowOptions(
    post: PostDraft,
    compile: PreviewMode,
    onEvent: Function1<Any?, Any?>,
    bitmap: Bitmap?,
    showPostNow: Boolean,
    showEdit: Boolean,
    isLoading: Boolean,
    changed: Boolean,
    composer: Composer,
    changedFlags: Int,
    defaultFlags: Int,
) {
    // These are copies so that the omitted-argument defaults can be applied inside the body and
    // then handed to the restart lambda.
    var isLoading = isLoading
    var changed = changed
    val mediaItems = post.mediaItems
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-48867443)
    var dirty: Int
    if ((changedFlags and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(post)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    // The enum is compared through its ordinal as an Int, so two PreviewMode values count as the
    // same only when their ordinals match.
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(compile.ordinal)) 32 else 16
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onEvent)) 256 else 128
    }
    if ((changedFlags and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(bitmap)) 2048 else 1024
    }
    if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(showPostNow)) 16384 else 8192
    }
    if ((0x30000 and changedFlags) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(showEdit)) 131072 else 65536
    }
    // An omitted isLoading sets both low bits of slot 6 (0x180000); the lower one is the bit the
    // skip test checks, so an omitted value is never compared and never forces a run.
    val loadingDefault = defaultFlags and 0x40
    if (loadingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changedFlags) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(isLoading)) 1048576 else 524288
    }
    // The same applies to changed in slot 7, where 0xc00000 fills both low bits.
    val changedDefault = defaultFlags and 0x80
    if (changedDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changedFlags and 0xc00000) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(changed)) 8388608 else 4194304
    }
    // The mask 0x492493 covers bit 0 and the low bit of all eight slots, and 4793490 means all of
    // them read unchanged; if only showEdit changed, dirty holds 131072 instead of 65536, bit 16
    // is missing and the body runs.
    if (composerImpl.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
        // Defaults are applied only when the body runs; a skipped pass keeps whatever values were
        // passed in.
        if (loadingDefault != 0) {
            isLoading = false
        }
        if (changedDefault != 0) {
            changed = false
        }
        // The result launcher is built from PickContract(4) and a callback that wraps onEvent; the
        // callback is rebuilt only when onEvent's slot (0x380) reads exactly changed, 256, or when
        // nothing was cached yet.
        val contract = PickContract(4)
        val callbackBits = dirty and 0x380
        val callbackChanged = if (callbackBits == 256) 1 else 0
        var onResult: Any? = composerImpl.rememberedValue()
        val marker = Composer.Empty
        if (callbackChanged != 0 || onResult === marker) {
            onResult = ResultCallbackLambda(16, onEvent)
            composerImpl.updateRememberedValue(onResult)
        }
        @Suppress("UNCHECKED_CAST")
        val launcher = ActivityResults.rememberLauncher(contract, onResult as Function1<Any?, Any?>, composerImpl)
        // Everything below needs a media item; with an empty list only an empty replace group is
        // emitted, so both paths leave a group in the slot table.
        if (!mediaItems.isEmpty()) {
            composerImpl.startReplaceGroup(184720965)
            // The list is non-empty here, so firstOrNull yields its first element, and only that
            // first item is shown.
            val mediaItem = mediaItems.firstOrNull() as MediaItem
            val empty = Modifier
            val fullWidth = androidx.compose.foundation.layout.c.d(empty, 1.0f)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composerImpl, fullWidth)
            val factory = UiNodeSetters.constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, columnPolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                CompositionHelpers.applyKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
            }
            NodeUpdater.set(composerImpl, materialized, UiNodeSetters.setModifier)
            // The overlay captures the current mediaItem, flags, onEvent and mode;
            // ComposableLambdas.remember under a fixed key keeps one lambda object across passes.
            val overlay = MediaOverlayLambda(mediaItem, showEdit, changed, onEvent, isLoading, compile)
            // isLoading's slot (bits 19–21) shifted right by 12 lands in bits 7–9, the slot of
            // deleted; 0x30 fills the lambda slot so it is never compared, and slot 0 stays zero
            // so mediaItem is compared inside. For example, a changed isLoading, 0x100000, becomes
            // 0x100 = 256, the changed value for deleted.
            MediaPreviewContent(
                mediaItem, ComposableLambdas.remember(2113138980, overlay, composerImpl), isLoading, composerImpl,
                ((dirty shr 12) and 0x380) or 0x30,
            )
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(empty, DimenResources.dimension(composerImpl, R.dimen.BU4)))
            val previewLabel = StringResources.string(composerImpl, R.string.post_show_preview)
            val previewMode = PreviewMode.PREVIEW
            // Each row is selected when compile matches its mode, and its click callback wraps
            // onEvent with its own first argument (11, 12 or 13); the callback is rebuilt only
            // when onEvent's slot reads changed.
            val previewSelected = compile == previewMode
            val previewChanged = if (callbackBits == 256) 1 else 0
            var onPreview: Any? = composerImpl.rememberedValue()
            if (previewChanged != 0 || onPreview === marker) {
                onPreview = EventCallbackLambda(11, onEvent)
                composerImpl.updateRememberedValue(onPreview)
            }
            @Suppress("UNCHECKED_CAST")
            OptionRows.radioOption(0, 1, composerImpl, null, previewLabel, onPreview as Function0<Any?>, previewSelected)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(empty, 12.0f))
            val singleFrameLabel = StringResources.string(composerImpl, R.string.post_show_single_frame)
            val singleFrameSelected = compile == PreviewMode.SINGLE_FRAME
            val singleFrameChanged = if (callbackBits == 256) 1 else 0
            var onSingleFrame: Any? = composerImpl.rememberedValue()
            if (singleFrameChanged != 0 || onSingleFrame === marker) {
                onSingleFrame = EventCallbackLambda(12, onEvent)
                composerImpl.updateRememberedValue(onSingleFrame)
            }
            @Suppress("UNCHECKED_CAST")
            OptionRows.radioOption(0, 1, composerImpl, null, singleFrameLabel, onSingleFrame as Function0<Any?>, singleFrameSelected)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(empty, 12.0f))
            val lockedLabel = StringResources.string(composerImpl, R.string.post_show_locked_screen)
            val lockedSelected = compile == PreviewMode.LOCKED
            val lockedChanged = if (callbackBits == 256) 1 else 0
            var onLocked: Any? = composerImpl.rememberedValue()
            if (lockedChanged != 0 || onLocked === marker) {
                onLocked = EventCallbackLambda(13, onEvent)
                composerImpl.updateRememberedValue(onLocked)
            }
            @Suppress("UNCHECKED_CAST")
            OptionRows.radioOption(0, 1, composerImpl, null, lockedLabel, onLocked as Function0<Any?>, lockedSelected)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(empty, DimenResources.dimension(composerImpl, R.dimen.BU4)))
            // The video-preview section appears only in PREVIEW mode, and then only when showEdit
            // is false or changed is true.
            if (compile == previewMode && (!showEdit || changed)) {
                composerImpl.startReplaceGroup(1102627623)
                val title = StringResources.string(composerImpl, R.string.post_add_optional_video_preview)
                val titleStyle = AppTypography.bold(AppTypography.current().body)
                val colorsLocal = ColorsLocals.localColors
                Texts.text(
                    title, null, (composerImpl.consume(colorsLocal) as AppColors).titleText, 0L, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composerImpl, 0, 0, 131066,
                )
                Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(empty, DimenResources.dimension(composerImpl, R.dimen.BU2)))
                val description = StringResources.string(composerImpl, R.string.post_add_optional_video_preview_description)
                val descriptionStyle = AppTypography.current().body
                Texts.text(
                    description, null, (composerImpl.consume(colorsLocal) as AppColors).descriptionText, 0L, 0L, null,
                    null, 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, 0, 0, 131066,
                )
                Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(empty, DimenResources.dimension(composerImpl, R.dimen.BU3_2)))
                // With no bitmap and showPostNow false, the two upload buttons are shown;
                // otherwise ThumbnailPreview shows the bitmap, and showPostNow becomes its spinner
                // flag.
                if (bitmap == null && !showPostNow) {
                    composerImpl.startReplaceGroup(1103636239)
                    val size = IconSize.MEDIUM
                    val uploadTint = (composerImpl.consume(colorsLocal) as AppColors).iconTint
                    val uploadStyle = AppTypography.current().body
                    val uploadLabel = StringResources.string(composerImpl, R.string.post_upload_preview_button)
                    // The upload callback depends on the launcher instance rather than on onEvent,
                    // so it is compared directly with changedInstance.
                    val launcherChanged = composerImpl.changedInstance(launcher)
                    var onUpload: Any? = composerImpl.rememberedValue()
                    if (launcherChanged || onUpload === marker) {
                        onUpload = LauncherLambda(launcher, 1)
                        composerImpl.updateRememberedValue(onUpload)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ActionButtons.button(
                        R.drawable.ic_video_camera_solid, size, uploadTint, uploadLabel, uploadStyle, false, null,
                        onUpload as Function0<Any?>, composerImpl, 48, 96,
                    )
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(empty, 8.0f))
                    val cloudTint = (composerImpl.consume(colorsLocal) as AppColors).iconTint
                    val cloudStyle = AppTypography.current().body
                    val cloudLabel = StringResources.string(composerImpl, R.string.post_upload_video_preview_media_cloud_button)
                    // The media-cloud callback wraps onEvent with 14 and uses the same onEvent
                    // slot test as the radio callbacks.
                    val cloudChanged = if (callbackBits == 256) 1 else 0
                    var onMediaCloud: Any? = composerImpl.rememberedValue()
                    if (cloudChanged != 0 || onMediaCloud === marker) {
                        onMediaCloud = EventCallbackLambda(14, onEvent)
                        composerImpl.updateRememberedValue(onMediaCloud)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ActionButtons.button(
                        R.drawable.ic_mediacloud_solid, size, cloudTint, cloudLabel, cloudStyle, false, null,
                        onMediaCloud as Function0<Any?>, composerImpl, 48, 96,
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1103290217)
                    // Flags are remapped slot by slot. shr 6 with 0x3f0 moves bitmap (bits 10–12)
                    // and showPostNow (bits 13–15) into ThumbnailPreview's bitmap and deleted
                    // slots (bits 4–9), and shl 6 with 0xe000 moves onEvent (bits 7–9) into
                    // packagesList (bits 13–15). The modifier and packages slots stay zero, so
                    // ThumbnailPreview fills the first and compares the second itself.
                    ThumbnailPreview(
                        null, bitmap, showPostNow, mediaItem.videoPreviewUri, onEvent, composerImpl,
                        ((dirty shr 6) and 0x3f0) or ((dirty shl 6) and 0xe000),
                    )
                    composerImpl.end(false)
                }
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(1104808132)
                composerImpl.end(false)
            }
            // In edit mode a notice in the error colour is added under the options.
            if (showEdit) {
                composerImpl.startReplaceGroup(1104847595)
                Texts.text(
                    StringResources.string(composerImpl, R.string.edit_video_post_cannot_update), null,
                    (composerImpl.consume(ColorsLocals.localColors) as AppColors).palette.errorText, 0L, 0L, null, null,
                    0L, 0, false, 0, 0, null, AppTypography.current().note, composerImpl, 0, 0, 131066,
                )
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(1105086884)
                composerImpl.end(false)
            }
            // end(true) closes the column node, then end(false) closes the replace group opened
            // for the non-empty list; the ends must follow the reverse order of the opens.
            composerImpl.end(true)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(191378773)
            composerImpl.end(false)
        }
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart lambda receives isLoading and changed after defaults were applied, together with
    // the original changedFlags and defaultFlags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = PostOptionsRestartLambda(post, compile, onEvent, bitmap, showPostNow, showEdit, isLoading, changed, changedFlags, defaultFlags)
    }
}

/**
 * Shows schedule in the small style and the foreground colour on a pill-shaped caption background,
 * with the caller's modifier chained after the built-in padding and background.
 */
public fun Caption(schedule: String, modifier: Modifier, composer: Composer, changedFlags: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-664118660)
    // Both arguments are always compared, whatever bits the caller set, and the results are or-ed
    // into changedFlags; the skip test then checks bits 1 and 4 (mask 0x13 against 18), so a
    // change in either argument runs the body.
    val dirty = changedFlags or (if (composerImpl.changed(schedule)) 4 else 2) or (if (composerImpl.changed(modifier)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val style = AppTypography.current().small
        val colorsLocal = ColorsLocals.localColors
        val textColor = (composerImpl.consume(colorsLocal) as AppColors).foreground
        // dirty and 0xe forwards schedule's slot bits as the text call's first-parameter slot.
        Texts.text(
            schedule,
            androidx.compose.foundation.a.b(
                androidx.compose.foundation.layout.a.o(Modifier, 4.0f, 0.0f, 0.0f, 4.0f, 6),
                (composerImpl.consume(colorsLocal) as AppColors).palette.captionBackground,
                Shapes.roundedCorner(100.0f),
            ).then(modifier),
            textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, dirty and 0xe, 0, 131064,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = TextRestartLambda(schedule, modifier, changedFlags, 22)
    }
}

/**
 * Draws a rounded box for a media item. Inside it come the item's image, then the caller's
 * decodedBitmap content invoked with the box scope as receiver, then upload progress while the
 * item is not uploaded, a processing indicator while processing, and a spinner when deleted is
 * true; in a Box, later children draw over earlier ones.
 */
public fun MediaPreviewContent(text: MediaItem, decodedBitmap: ComposableLambda, deleted: Boolean, composer: Composer, changedFlags: Int) {
    val center = Alignments.center
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1909097012)
    var dirty: Int
    if ((changedFlags and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(text)) 4 else 2) or changedFlags
    } else {
        dirty = changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(decodedBitmap)) 32 else 16
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(deleted)) 256 else 128
    }
    // Mask 0x93 checks bit 0 and the low bits of the three slots; 146 means all three read
    // unchanged.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val empty = Modifier
        val sized = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(empty, 1.0f), 197.0f)
        val colorsLocal = ColorsLocals.localColors
        val clipped = ClipModifiers.clip(
            androidx.compose.foundation.a.b(sized, (composerImpl.consume(colorsLocal) as AppColors).previewBackground, Shapes.roundedCorner(10.0f)),
            Shapes.roundedCorner(10.0f),
        )
        val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
        val hashCode = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composerImpl, clipped)
        val factory = UiNodeSetters.constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
        NodeUpdater.set(composerImpl, localMap, UiNodeSetters.setLocalMap)
        val setKeyHash = UiNodeSetters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
            CompositionHelpers.applyKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materialized, UiNodeSetters.setModifier)
        // Prefer the selected thumbnail and fall back to the cover
        val selectedThumbnail = text.selectedThumbnailUri
        PreviewImage.image(null, if (selectedThumbnail == null) text.customCoverUri else selectedThumbnail, composerImpl, 0)
        // 6 fills the receiver slot of the content lambda, and bits 4–6 carry decodedBitmap's own
        // slot across unchanged.
        val contentFlags: Int = (dirty and 0x70) or 6
        val boxScope = androidx.compose.foundation.layout.b.a
        decodedBitmap.invoke(boxScope, composerImpl, contentFlags)
        // The progress indicator receives uploadProgress and a centred position for as long as
        // uploaded is false.
        if (!text.uploaded) {
            composerImpl.startReplaceGroup(2003945638)
            UploadIndicators.progress(text.uploadProgress, 0, composerImpl, boxScope.a(empty, center))
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(2004109008)
            composerImpl.end(false)
        }
        if (text.processing) {
            composerImpl.startReplaceGroup(2004151478)
            UploadIndicators.processing(boxScope.a(empty, center), composerImpl, 0)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(2004268720)
            composerImpl.end(false)
        }
        if (deleted) {
            composerImpl.startReplaceGroup(2004298294)
            ProgressIndicators.circular(
                androidx.compose.foundation.layout.c.j(boxScope.a(empty, center), 24.0f),
                (composerImpl.consume(colorsLocal) as AppColors).accent, 0.0f, 0L, 0, 0.0f,
                composerImpl, 0, 60,
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(2004507792)
            composerImpl.end(false)
        }
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda repeats the call with the same item, content lambda, deleted flag and
        // original changedFlags.
        scope.block = MediaRestartLambda(changedFlags, 2, text, decodedBitmap, deleted)
    }
}

// Packs x into the high 32 bits and y into the low 32 bits
public fun packDragPosition(packages: PlatformDragEvent): Long {
    // The cast requires the platform event to wrap an android.view.DragEvent; any other native
    // event throws ClassCastException.
    val event = packages.nativeEvent as DragEvent
    // Raw float bits keep the exact IEEE 754 pattern, so Float.fromBits can restore each
    // coordinate without rounding; x = 1.0f gives 0x3F800000 in the high half.
    val highBits = event.x.toRawBits().toLong() shl 32
    // The mask is needed because toLong sign-extends: y = -1.0f has raw bits 0xBF800000, which
    // becomes 0xFFFFFFFFBF800000 as a Long and would overwrite x, while masking leaves
    // 0x00000000BF800000.
    val lowBits = event.y.toRawBits().toLong() and 0xFFFFFFFFL
    return highBits or lowBits
}

/**
 * Looks up which package owns R.string.common_google_play_services_unknown_issue. If the resources
 * lack that id, getResourcePackageName throws NotFoundException and the app's own package name is
 * returned instead, so both paths yield a name.
 */
public fun getResourcePackage(context: Context): String? {
    return try {
        context.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    } catch (e: Resources.NotFoundException) {
        context.packageName
    }
}
