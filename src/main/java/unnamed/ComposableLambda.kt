/*
 * Packs one of several composable bodies into a single Function2 object that Compose calls with a
 * composer and change flags. Each constructor stores a case index and four captured values. invoke
 * casts the captures back and runs the composable for that index. Most cases simply forward to
 * another composable with a fixed flag constant. Case 2 draws a pin-group list with an optional
 * dialog, and case 3 builds an image preview editor node by node. Those two cases keep callbacks
 * in the composer's slots, so their remember and changed calls must run in the same order on every
 * pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.LocalContext
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Each case reads the four captures in its own order, not always first to fourth, so a constructor
 * and its case must agree on which slot holds which value.
 */
class ComposableLambda : Function2<Any?, Any?, Unit> {
    /**
     * Values 0 through 8 select a named branch in invoke; any other value falls through to the
     * last branch.
     */
    @JvmField val caseIndex: Int
    @JvmField val firstCapture: Any?
    @JvmField val secondCapture: Any?
    @JvmField val thirdCapture: Any?
    @JvmField val fourthCapture: Any?

    constructor(
        imageUploadObject: ListEntry,
        docFile: Modifier,
        onReuploadClick: Function0<*>,
        onUploadClick: Function0<*>,
        @Suppress("UNUSED_PARAMETER") marker: Int
    ) : this(1, imageUploadObject, onReuploadClick, onUploadClick, docFile)

    /**
     * Fixes case 7: the String goes to thirdCapture, the discount callback to fourthCapture and
     * the clear callback to secondCapture, which is the order ShareOnXSection2 reads them in; the
     * trailing Int is not read.
     */
    constructor(
        groupedFolder: GroupedFolder,
        modifier: String,
        onDiscountSelected: Function1<*, *>,
        onClearDiscount: Function0<*>,
        @Suppress("UNUSED_PARAMETER") marker: Int
    ) : this(7, groupedFolder, onClearDiscount, modifier, onDiscountSelected)

    /**
     * Fixes case 4: usernameState becomes firstCapture and groupedItem becomes secondCapture, so
     * the stored order differs from the parameter order.
     */
    constructor(
        groupedItem: Function0<*>,
        modifier: Modifier,
        usernameState: SectionState,
        content: SectionContent,
        @Suppress("UNUSED_PARAMETER") marker: Int
    ) : this(4, usernameState, groupedItem, content, modifier)

    /**
     * Fixes case 5: pinnedItems is first, the contact callback second, the item callback third and
     * the modifier fourth.
     */
    constructor(
        modifier: Modifier,
        pinnedItems: List<*>,
        onPinnedItemClick: Function1<*, *>,
        onContactClick: Function0<*>,
        @Suppress("UNUSED_PARAMETER") marker: Int
    ) : this(5, pinnedItems, onContactClick, onPinnedItemClick, modifier)

    /**
     * The caller picks the case index here, and the two BooleanState parameters fill the third and
     * fourth captures, the same shape case 2 reads for its dialog and list state.
     */
    constructor(
        data: Any?,
        fileName: Any?,
        fileType: BooleanState,
        error: BooleanState,
        switchingIndex: Int
    ) : this(switchingIndex, data, fileName, fileType, error)

    /**
     * All four captures are untyped and only the last Int selects the case; the Int before it is
     * not stored.
     */
    constructor(
        allItems: Any?,
        pinnedItems: Any?,
        onPinnedItemClick: Any?,
        discountLoading: Any?,
        freeTrialEndDate: Int,
        switchingIndex: Int
    ) : this(switchingIndex, allItems, pinnedItems, onPinnedItemClick, discountLoading)

    /**
     * Every other constructor ends here, and this one only stores values. If the index and the
     * captures don't match, the mismatch shows up later as a ClassCastException inside invoke.
     */
    private constructor(
        switchingIndex: Int,
        data: Any?,
        fileName: Any?,
        fileType: Any?,
        error: Any?
    ) {
        this.caseIndex = switchingIndex
        this.firstCapture = data
        this.secondCapture = fileName
        this.thirdCapture = fileType
        this.fourthCapture = error
    }

    /**
     * Both arguments arrive untyped and are cast first, so a null composer or a non-Int flags
     * value throws before any case runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerOrNull: Any?, flagsOrNull: Any?) {
        // rememberedValue returns Composer.Empty for a slot that was never written, so comparing
        // against it detects the first composition of each remembered callback.
        val empty = Composer.Empty
        val composer = composerOrNull as ComposeContext
        val changed = flagsOrNull as Int
        when (caseIndex) {
            0 -> {
                // This forwarding branch ignores changed and passes a fixed constant, so the
                // callee gets the same flags on every call; cases 1 and 4 to 8 and the last branch
                // do the same.
                ImageUploadUi.ImageUploadItem(
                    firstCapture as ImageUploadObject,
                    secondCapture as Function0<Unit>,
                    thirdCapture as Function0<Unit>,
                    fourthCapture as Modifier,
                    composer,
                    ChangeFlagsUtil.updateChangedFlags(433)
                )
            }

            1 -> {
                // Case 1 passes fourthCapture, the Modifier, second, before the two callbacks,
                // matching how the first constructor stored them.
                EntryRow(
                    firstCapture as ListEntry,
                    fourthCapture as Modifier,
                    secondCapture as Function0<Unit>,
                    thirdCapture as Function0<Unit>,
                    composer,
                    ChangeFlagsUtil.updateChangedFlags(49)
                )
            }

            2 -> {
                // Case 2 captures a host, a list and two state holders; listState supplies the
                // items and dialogState decides whether the dialog is shown.
                val host = firstCapture as PinGroupsHost
                val list = secondCapture as ArrayList<*>
                val dialogState = thirdCapture as BooleanState
                val listState = fourthCapture as BooleanState
                val composerImpl = composer as ComposeContextImpl
                // The body runs unless the low two bits of changed equal 2 and the composer agrees
                // to skip; when skipped, skipToGroupEnd keeps the output of the previous pass.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val items = (listState.getValue() as PinGroupsListState).items
                    // Each remembered callback is rebuilt when its captures change or nothing is stored yet
                    val hostChanged = composerImpl.changedInstance(host)
                    var onItemClick = composerImpl.rememberedValue()
                    if (hostChanged || onItemClick === empty) {
                        onItemClick = HostCallback(host, 9)
                        composerImpl.updateRememberedValue(onItemClick)
                    }
                    // Uses the non-short-circuit or so both changedInstance calls always run; each
                    // one reads its own slot, and skipping one would shift every later slot.
                    val listChanged = composerImpl.changedInstance(host) or composerImpl.changedInstance(list)
                    var onListAction = composerImpl.rememberedValue()
                    if (listChanged || onListAction === empty) {
                        onListAction = CapturingAction(19, host, list)
                        composerImpl.updateRememberedValue(onListAction)
                    }
                    // The list gets a null modifier and flags 0 here, unlike case 5, which passes
                    // the caller's modifier.
                    DiscountList(
                        null,
                        items,
                        onItemClick as Function1<Any?, Unit>,
                        onListAction as Function0<Unit>,
                        composerImpl,
                        0
                    )
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // the dialog branch from the empty branch when visibility flips.
                    if ((dialogState.getValue() as PinGroupsDialogState).dialogVisible) {
                        composerImpl.startReplaceGroup(-218931183)
                        val viewModel: MessagesPinGroupsViewModel = host.getViewModel()
                        // Keyed on both host and dialogState because the dismiss action captures
                        // both; a change to either builds a new action.
                        val dismissChanged = composerImpl.changedInstance(host) or composerImpl.changed(dialogState)
                        var onDismiss = composerImpl.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            onDismiss = CapturingAction(20, host, dialogState)
                            composerImpl.updateRememberedValue(onDismiss)
                        }
                        PinGroupsDialog(viewModel, onDismiss as Function0<Unit>, composerImpl, 8)
                        composerImpl.end(false)
                    } else {
                        // Opens and closes an empty group so the hidden-dialog branch still leaves
                        // one group in the slot table, just as the visible branch does.
                        composerImpl.startReplaceGroup(-218316143)
                        composerImpl.end(false)
                    }
                } else {
                    // Reached when the body is skipped; the previously composed list and dialog
                    // stay in place.
                    composerImpl.skipToGroupEnd()
                }
            }

            3 -> {
                // Case 3 is a preview editor: previewMode holds the chosen mode as an Int,
                // blurPercent holds the slider value, and onDone receives the result when the done
                // button is clicked.
                val imageUploadObject = firstCapture as ImageUploadObject
                val onDone = secondCapture as Function1<*, *>
                val previewMode = thirdCapture as IntStateHolder
                val blurPercent = fourthCapture as FloatStateHolder
                val composerImpl = composer as ComposeContextImpl
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Every modifier chain below starts from this empty modifier.
                    val root = EmptyModifier.INSTANCE
                    val cardModifier = clip(
                        androidx.compose.foundation.layout.a.m(
                            androidx.compose.foundation.layout.c.d(root, 1.0f),
                            24.0f,
                            0.0f,
                            2
                        ),
                        roundedCornerShape(16.0f)
                    )
                    val cardColor = appColors(composerImpl).cardBackground
                    val rectangle = DefaultShapes.RECTANGLE
                    val columnModifier = androidx.compose.foundation.layout.a.k(
                        androidx.compose.foundation.a.b(cardModifier, cardColor, rectangle),
                        16.0f
                    )
                    // Column node: title, image preview, mode options and done button
                    val columnPolicy = columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                    // Emitting a layout node takes these steps in order: read the compound key
                    // hash and the local map, build the modifier, start a reusable node, then
                    // write the measure policy, the locals, the key hash and the modifier.
                    val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = materializeModifier(composerImpl, columnModifier)
                    val nodeFactory = UiNodeOps.constructor
                    composerImpl.startReusableNode()
                    // On first composition a new node is built from the factory; on later passes
                    // the existing node at this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    updateNode(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = UiNodeOps.setLocals
                    updateNode(composerImpl, columnLocals, setLocals)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is written only when the node is new or the stored value
                    // differs, which avoids a write on passes where nothing changed.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    updateNode(composerImpl, columnMaterialized, setModifier)
                    // The title is read from a string resource and drawn in the emphasized title
                    // style, with every other TextLabel option left at its default.
                    val title = loadString(composerImpl, R.string.bundle_edit_preview_title)
                    val titleStyle = emphasized(typography().title)
                    TextLabel(
                        title, null, appColors(composerImpl).textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composerImpl, 0, 0, 131066
                    )
                    Spacing(composerImpl, androidx.compose.foundation.layout.c.e(root, 16.0f))
                    // The image box has a 350 height value and is clipped to an 8 rounded corner
                    // shape. The image inside and the lock overlay use the same 350 value, so all
                    // three line up.
                    val imageBoxModifier = clip(
                        androidx.compose.foundation.layout.c.e(
                            androidx.compose.foundation.layout.c.d(root, 1.0f),
                            350.0f
                        ),
                        roundedCornerShape(8.0f)
                    )
                    val topStart = Alignments.topStart
                    val imageBoxPolicy = boxMeasurePolicy(topStart, false)
                    val imageBoxKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val imageBoxLocals = composerImpl.currentCompositionLocalMap
                    val imageBoxMaterialized = materializeModifier(composerImpl, imageBoxModifier)
                    // Reuses the factory and setters read for the column, so every node in this
                    // case is emitted the same way.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    updateNode(composerImpl, imageBoxPolicy, setMeasurePolicy)
                    updateNode(composerImpl, imageBoxLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != imageBoxKeyHash) {
                        applyKeyHash(imageBoxKeyHash, composerImpl, imageBoxKeyHash, setKeyHash)
                    }
                    updateNode(composerImpl, imageBoxMaterialized, setModifier)
                    // The Android context from LocalContext is needed to build the image request.
                    val context = composerImpl.consume(LocalContext) as Context
                    // The image request uses localUri when it is not null and falls back to the
                    // object's value, so a file picked on the device is shown before any remote
                    // copy. A slider value of 50 gives a blur of 10, and 100 gives 20.
                    val localUri = imageUploadObject.localUri
                    // Blur mode shows the image blurred by a fifth of the chosen percentage
                    RemoteImage(
                        imageRequest(context, localUri ?: imageUploadObject.value),
                        androidx.compose.foundation.layout.c.e(
                            androidx.compose.foundation.layout.c.d(root, 1.0f),
                            350.0f
                        ).then(if (previewMode.intValue == 2) blurModifier(blurPercent.floatValue / 5.0f) else root),
                        ContentScales.CROP,
                        composerImpl,
                        1572912,
                        4024
                    )
                    // Mode 1 puts a box in the overlay color over the image with a centered-size
                    // lock icon; the other modes open an empty group instead.
                    if (previewMode.intValue == 1) {
                        composerImpl.startReplaceGroup(-899880195)
                        val overlayModifier = androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.c.e(
                                androidx.compose.foundation.layout.c.d(root, 1.0f),
                                350.0f
                            ),
                            appColors(composerImpl).overlay,
                            rectangle
                        )
                        val overlayPolicy = boxMeasurePolicy(topStart, false)
                        val overlayKeyHash = composerImpl.compoundKeyHash.hashCode()
                        val overlayLocals = composerImpl.currentCompositionLocalMap
                        val overlayMaterialized = materializeModifier(composerImpl, overlayModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        updateNode(composerImpl, overlayPolicy, setMeasurePolicy)
                        updateNode(composerImpl, overlayLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != overlayKeyHash) {
                            applyKeyHash(overlayKeyHash, composerImpl, overlayKeyHash, setKeyHash)
                        }
                        updateNode(composerImpl, overlayMaterialized, setModifier)
                        // The lock icon is sized with a 48 value and tinted with the text color so
                        // it stands out against the overlay.
                        val lockIcon = loadPainter(R.drawable.ic_locked_lf, composerImpl, 0)
                        val tint = appColors(composerImpl).textColor
                        IconImage(
                            lockIcon,
                            null,
                            androidx.compose.foundation.layout.c.j(root, 48.0f),
                            tint,
                            composerImpl,
                            432,
                            0
                        )
                        // The first end closes the overlay node and the second closes the mode 1
                        // replace group.
                        composerImpl.end(true)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(-899244013)
                        composerImpl.end(false)
                    }
                    // Closes the image box node, so the blur controls and options that follow
                    // belong to the column again.
                    composerImpl.end(true)
                    // Mode 2 adds a 12 gap, a label row and a slider; every other mode gets a
                    // single 24 gap instead.
                    if (previewMode.intValue == 2) {
                        composerImpl.startReplaceGroup(2100855334)
                        Spacing(composerImpl, androidx.compose.foundation.layout.c.e(root, 12.0f))
                        val rowModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                        val centerVertically = Alignments.centerVertically
                        // The row spreads the label and the percentage across the full width and
                        // centers them vertically.
                        val rowPolicy = rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, composerImpl, 54)
                        val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                        val rowLocals = composerImpl.currentCompositionLocalMap
                        val rowMaterialized = materializeModifier(composerImpl, rowModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        updateNode(composerImpl, rowPolicy, setMeasurePolicy)
                        updateNode(composerImpl, rowLocals, setLocals)
                        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                            applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        updateNode(composerImpl, rowMaterialized, setModifier)
                        val blurLabel = loadString(composerImpl, R.string.bundle_blur_intensity)
                        val bodyStyle = typography().body
                        TextLabel(
                            blurLabel, null, appColors(composerImpl).textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                            null, bodyStyle, composerImpl, 0, 0, 131066
                        )
                        // The value is truncated toward zero before the suffix is added, so 37.8
                        // shows as "37%".
                        val percentText = appendSuffix(blurPercent.floatValue.toInt(), "%")
                        val percentStyle = emphasized(typography().body)
                        TextLabel(
                            percentText, null, appColors(composerImpl).textColor, 0L, 0L, null, null, 0L, 0, false, 0,
                            0, null, percentStyle, composerImpl, 0, 0, 131066
                        )
                        // Closes the label row node; the slider is emitted straight into the
                        // column.
                        composerImpl.end(true)
                        val sliderValue = blurPercent.floatValue
                        // With the 1 to 100 range, the blur passed to the image runs from 0.2 up
                        // to 20.
                        val sliderRange = ValueRange(1.0f, 100.0f)
                        val sliderModifier = androidx.compose.foundation.layout.c.d(root, 1.0f)
                        // The thumb and active track use the primary color, and the inactive track
                        // uses its own color.
                        val sliderColors = SliderStyle.colors(
                            appColors(composerImpl).primary,
                            appColors(composerImpl).primary,
                            appColors(composerImpl).trackInactive,
                            composerImpl,
                            1012
                        )
                        // Built only when the slot is empty, with no keys, so the setter stays
                        // bound to the blurPercent holder seen on the first composition.
                        var onBlurChange = composerImpl.rememberedValue()
                        if (onBlurChange === empty) {
                            onBlurChange = BlurPercentSetter(blurPercent, 0)
                            composerImpl.updateRememberedValue(onBlurChange)
                        }
                        SliderControl(
                            sliderValue,
                            onBlurChange as Function1<Any?, Unit>,
                            sliderModifier,
                            false,
                            sliderColors,
                            null,
                            SliderParts.thumb,
                            SliderParts.track,
                            sliderRange,
                            composerImpl,
                            905970096,
                            216
                        )
                        // Closes the mode 2 replace group that holds the spacer, the row and the
                        // slider.
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(2103115172)
                        Spacing(composerImpl, androidx.compose.foundation.layout.c.e(root, 24.0f))
                        composerImpl.end(false)
                    }
                    // Preview modes: 0 free, 1 locked, 2 blurred
                    val freeLabel = loadString(composerImpl, R.string.bundle_preview_free)
                    // Exactly one of the three options is marked selected, since each compares the
                    // same previewMode value with a different number.
                    val freeSelected = previewMode.intValue == 0
                    // Like the blur setter, each mode setter is built once and keeps the
                    // previewMode holder from the first composition.
                    var onFreeClick = composerImpl.rememberedValue()
                    if (onFreeClick === empty) {
                        onFreeClick = PreviewModeSetter(previewMode, 0)
                        composerImpl.updateRememberedValue(onFreeClick)
                    }
                    // The first option gets a null modifier; the locked and blur options below get
                    // a modifier built with a 12 value, which sets them apart from the option
                    // above.
                    PreviewOption(3072, 1, composerImpl, null, freeLabel, onFreeClick as Function0<Unit>, freeSelected)
                    val lockedModifier = androidx.compose.foundation.layout.a.o(root, 0.0f, 12.0f, 0.0f, 0.0f, 13)
                    val lockedLabel = loadString(composerImpl, R.string.bundle_preview_locked)
                    val lockedSelected = previewMode.intValue == 1
                    var onLockedClick = composerImpl.rememberedValue()
                    if (onLockedClick === empty) {
                        onLockedClick = PreviewModeSetter(previewMode, 1)
                        composerImpl.updateRememberedValue(onLockedClick)
                    }
                    PreviewOption(
                        3078, 0, composerImpl, lockedModifier, lockedLabel, onLockedClick as Function0<Unit>,
                        lockedSelected
                    )
                    val blurModifierPadding = androidx.compose.foundation.layout.a.o(root, 0.0f, 12.0f, 0.0f, 0.0f, 13)
                    val blurOptionLabel = loadString(composerImpl, R.string.bundle_preview_blur)
                    val blurSelected = previewMode.intValue == 2
                    var onBlurClick = composerImpl.rememberedValue()
                    if (onBlurClick === empty) {
                        onBlurClick = PreviewModeSetter(previewMode, 2)
                        composerImpl.updateRememberedValue(onBlurClick)
                    }
                    PreviewOption(
                        3078, 0, composerImpl, blurModifierPadding, blurOptionLabel, onBlurClick as Function0<Unit>,
                        blurSelected
                    )
                    // A 16 gap separates the options from the done button.
                    Spacing(composerImpl, androidx.compose.foundation.layout.c.e(root, 16.0f))
                    val doneLabel = loadString(composerImpl, R.string.bundle_preview_done)
                    val doneStyle = emphasized(typography().body)
                    val doneColor = appColors(composerImpl).textColor
                    val centerHorizontally = Alignments.centerHorizontally
                    // The done button is aligned to the column's horizontal center, clipped to a
                    // 20 rounded corner shape and filled with the button background color.
                    val doneModifier = androidx.compose.foundation.a.b(
                        clip(HorizontalAlignElement(centerHorizontally), roundedCornerShape(20.0f)),
                        appColors(composerImpl).buttonBackground,
                        rectangle
                    )
                    // The key is only the upload object and onDone; previewMode and blurPercent
                    // are passed to the action as holders, so they are not part of the key.
                    val doneChanged = composerImpl.changedInstance(imageUploadObject) or composerImpl.changed(onDone)
                    var onDoneClick = composerImpl.rememberedValue()
                    if (doneChanged || onDoneClick === empty) {
                        // Receives the two holders themselves, not their current numbers.
                        val doneAction = DonePreviewAction(imageUploadObject, onDone, previewMode, blurPercent, 0)
                        composerImpl.updateRememberedValue(doneAction)
                        onDoneClick = doneAction
                    }
                    // The done label is made clickable with the remembered action and then wrapped
                    // by a further modifier built with 12 and 8 values.
                    TextLabel(
                        doneLabel,
                        androidx.compose.foundation.layout.a.l(
                            androidx.compose.foundation.c.c(doneModifier, false, null, onDoneClick as Function0<Unit>, 15),
                            12.0f,
                            8.0f
                        ),
                        doneColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, doneStyle,
                        composerImpl, 0, 0, 131064
                    )
                    // Closes the column node opened at the start of case 3.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            4 -> {
                // Case 4 uses the order the constructor stored: the callback from second, the
                // modifier from fourth, the state from first and the content from third.
                ShareOnXSection(
                    secondCapture as Function0<Unit>,
                    fourthCapture as Modifier,
                    firstCapture as SectionState,
                    thirdCapture as SectionContent,
                    composer,
                    ChangeFlagsUtil.updateChangedFlags(1)
                )
            }

            5 -> {
                // Case 5 calls the same list composable as case 2, but with the caller's modifier
                // and the captured callbacks instead of remembered ones.
                DiscountList(
                    fourthCapture as Modifier,
                    firstCapture as List<*>,
                    thirdCapture as Function1<Any?, Unit>,
                    secondCapture as Function0<Unit>,
                    composer,
                    ChangeFlagsUtil.updateChangedFlags(1)
                )
            }

            6 -> {
                // Case 6 casts all four captures to String, so they must be set through an untyped
                // constructor with index 6.
                MediaPreviewComposables.renderFilePreview(
                    firstCapture as String,
                    secondCapture as String,
                    thirdCapture as String,
                    fourthCapture as String,
                    composer,
                    ChangeFlagsUtil.updateChangedFlags(1)
                )
            }

            7 -> {
                // Case 7 reads the folder first, then the String from third, the Function1 from
                // fourth and the Function0 from second.
                ShareOnXSection2(
                    firstCapture as GroupedFolder,
                    thirdCapture as String,
                    fourthCapture as Function1<Any?, Unit>,
                    secondCapture as Function0<Unit>,
                    composer,
                    ChangeFlagsUtil.updateChangedFlags(1)
                )
            }

            8 -> {
                // Case 8 passes the action first and then the three Function3 slots, unlike the
                // order they are stored in.
                ActionBar(
                    secondCapture as Function0<Unit>,
                    firstCapture as Function3<Any?, Any?, Any?, Unit>,
                    thirdCapture as Function3<Any?, Any?, Any?, Unit>,
                    fourthCapture as Function3<Any?, Any?, Any?, Unit>,
                    composer,
                    ChangeFlagsUtil.updateChangedFlags(24583)
                )
            }

            else -> {
                // Handles every index outside 0 to 8, for example 9, and casts the captures as a
                // list, a Function0 and two Function1 values.
                SelectableList(
                    firstCapture as List<*>,
                    secondCapture as Function0<Unit>,
                    thirdCapture as Function1<Any?, Unit>,
                    fourthCapture as Function1<Any?, Unit>,
                    composer,
                    ChangeFlagsUtil.updateChangedFlags(1)
                )
            }
        }
    }

    /**
     * Fixes case 8: the first slot is stored in firstCapture, ahead of the action, which matches
     * the order ActionBar's branch reads them in.
     */
    constructor(
        action: Function0<*>,
        firstSlot: Function3<*, *, *, *>,
        secondSlot: Function3<*, *, *, *>,
        thirdSlot: Function3<*, *, *, *>,
        @Suppress("UNUSED_PARAMETER") marker: Int
    ) : this(
        8,
        firstSlot,
        action,
        secondSlot,
        thirdSlot
    )
}
