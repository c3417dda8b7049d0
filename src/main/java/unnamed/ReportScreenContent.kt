/*
 * Draws a multi-step report dialog by driving the Compose Composer by hand. In mode 0 it emits a
 * column holding a title, one section chosen by the current report step, and a row of buttons. Any
 * other mode builds a copy of itself in mode 0 and passes it as the content of a rounded,
 * full-width surface, so the wrapper and the body share this one class. Every startGroup must be
 * matched by an endGroup in the same order on every pass; the column and row node groups are
 * closed with endGroup(true) at the very end. Button callbacks are stored as remembered values and
 * rebuilt only when the inputs they capture change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.LayoutWeightElement
import com.valvodor.loyalfanscreator.R

// Report dialog content; mode 0 draws the body, any other mode wraps it in a rounded surface.
class ReportScreenContent(
    @JvmField val state: UserReportUiState,
    @JvmField val reportType: ReportType,
    @JvmField val onReportSelected: (Any?) -> Unit,
    @JvmField val onBack: () -> Unit,
    @JvmField val reportTitle: String,
    @JvmField val reportDescription: String,
    @JvmField val mode: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // This empty modifier is the base of every modifier chain built below, for the column, the
        // spacers and the row.
        val empty = ModifierBase.empty
        when (mode) {
            0 -> {
                val composerImpl = composer as Composer
                // In the changed flags, low bits equal to 2 mean the inputs are unchanged, and bit
                // 1 forces a recomposition. When shouldExecute returns false, the else branch
                // skips the whole group instead of redrawing.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val columnModifier = androidx.compose.foundation.layout.a.k(empty, 16.0f)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnNodeModifier = Materializer.materialize(composerImpl, columnModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    // A reusable node is opened. On the first composition (inserting) a new layout
                    // node is created from the factory; on later passes the existing node is
                    // reused, which keeps the slot table aligned.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val measurePolicySetter = NodeSetters.measurePolicySetter
                    NodeUpdater.set(composerImpl, columnPolicy, measurePolicySetter)
                    val localMapSetter = NodeSetters.localMapSetter
                    NodeUpdater.set(composerImpl, columnLocals, localMapSetter)
                    val keyHashSetter = NodeSetters.keyHashSetter
                    // The key hash is written only on insert or when the remembered hash differs,
                    // so an unchanged recomposition skips that setter.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        UpdaterOutlines.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, keyHashSetter)
                    }
                    val modifierSetter = NodeSetters.modifierSetter
                    NodeUpdater.set(composerImpl, columnNodeModifier, modifierSetter)

                    val titleStyle = TextStyles.resolve(TextStyles.typography().title)
                    // The colors local is kept in a variable because the done button reads its
                    // primary color from it much later.
                    val colorsLocal = AppColors.local
                    TextComposables.text(
                        "Report", null, (composerImpl.consume(colorsLocal) as ColorPalette).onBackground,
                        0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                        6, 0, 131066
                    )
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(empty, 24.0f))

                    // The state fields are copied into locals once, so the section and the buttons
                    // all read the same snapshot during this pass.
                    val state = this.state
                    val step = state.state
                    val reasonDescription = state.reasonDescription
                    val selectedReason = state.selectedReason
                    val filesSelected = state.filesSelected
                    val selectedWhyReason = state.selectedWhyReason
                    // The report step picks which section renders. Each branch opens its own keyed
                    // group so the slot table can tell the steps apart, and an unexpected step
                    // throws through noWhenBranch.
                    when (step) {
                        ReportReason.REPORT_DETAIL_FIRST_LEVEL -> {
                            composerImpl.startGroup(108808520)
                            ReportScreenSections.showReasonList(reportType, state.reasonsList, onReportSelected, composerImpl, 0)
                            composerImpl.endGroup(false)
                        }
                        ReportReason.REPORT_DETAIL_SECOND_LEVEL -> {
                            composerImpl.startGroup(-921772292)
                            // Without a selected why-reason, the second level renders nothing. The
                            // empty group uses a different key from the filled one, so switching
                            // between the two counts as a structural change and not as an update.
                            if (selectedWhyReason == null) {
                                composerImpl.startGroup(-921772293)
                                composerImpl.endGroup(false)
                            } else {
                                composerImpl.startGroup(-921772292)
                                ReportScreenSections.showReasonOptions(selectedWhyReason, selectedReason, onReportSelected, composerImpl, 0)
                                composerImpl.endGroup(false)
                            }
                            composerImpl.endGroup(false)
                        }
                        ReportReason.REPORT_DETAIL_THIRD_LEVEL -> {
                            composerImpl.startGroup(108821335)
                            ReportScreenSections.showDescriptionInput(reasonDescription, filesSelected, onReportSelected, composerImpl, 0)
                            composerImpl.endGroup(false)
                        }
                        ReportReason.REPORT_DETAIL_REVIEW_AND_SUBMIT -> {
                            composerImpl.startGroup(-921254778)
                            // The review step follows the same null rule as the second level: no
                            // why-reason gives an empty group with its own key, and the summary is
                            // drawn only when one exists.
                            if (selectedWhyReason == null) {
                                composerImpl.startGroup(-921254779)
                                composerImpl.endGroup(false)
                            } else {
                                composerImpl.startGroup(-921254778)
                                ReportScreenSections.showReviewSummary(
                                    reportType,
                                    selectedWhyReason,
                                    state.selectedReason,
                                    state.reasonDescription,
                                    state.filesSelected,
                                    composerImpl,
                                    0
                                )
                                composerImpl.endGroup(false)
                            }
                            composerImpl.endGroup(false)
                        }
                        ReportReason.SUBMIT -> {
                            composerImpl.startGroup(108841374)
                            ReportScreenSections.showReportSubmitted(composerImpl, 0)
                            composerImpl.endGroup(false)
                        }
                        else -> throw SharedOutlines.noWhenBranch(composerImpl, 108807385, false)
                    }

                    // The button row reuses the node factory and the setters fetched for the
                    // column. It is opened only after the section has closed its group, so it
                    // nests inside the column node.
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.e(empty, 24.0f))
                    val rowModifier = androidx.compose.foundation.layout.c.d(empty, 1.0f)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.centerVertically, composerImpl, 54)
                    val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowNodeModifier = Materializer.materialize(composerImpl, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    NodeUpdater.set(composerImpl, rowPolicy, measurePolicySetter)
                    NodeUpdater.set(composerImpl, rowLocals, localMapSetter)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        UpdaterOutlines.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, keyHashSetter)
                    }
                    NodeUpdater.set(composerImpl, rowNodeModifier, modifierSetter)

                    val submitStep = ReportReason.SUBMIT
                    val emptyValue = ComposerSentinels.empty
                    // Cancel appears on every step except submit; the submit step gets a done
                    // button at the end of the row instead.
                    if (step != submitStep) {
                        composerImpl.startGroup(1851640815)
                        val cancelText = ResourceLookup.getStringResource(composerImpl, R.string.report_cancel).uppercase()
                        // Using or instead of || makes both changed calls run on every pass. Each
                        // call reads a slot, so short-circuiting would shift the slots that later
                        // reads use.
                        val cancelChanged = composerImpl.changed(onBack) or composerImpl.changed(onReportSelected)
                        var cancelAction = composerImpl.rememberedValue()
                        // The empty sentinel means nothing has been remembered in this slot yet,
                        // so the callback is built on first composition as well as when a captured
                        // input changes.
                        if (cancelChanged || cancelAction === emptyValue) {
                            cancelAction = ReportCloseAction(onBack, onReportSelected, 0)
                            composerImpl.updateRememberedValue(cancelAction)
                        }
                        ReportButtons.drawLabeledButton(null, cancelText, cancelAction as () -> Unit, 0L, composerImpl, 0, 9)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startGroup(1851988697)
                        composerImpl.endGroup(false)
                    }
                    // The weighted spacer with fill set to true takes up all the free width, which
                    // pushes the back and next or submit buttons to the far end of the row.
                    Spacers.spacer(composerImpl, LayoutWeightElement(1.0f, true))
                    if (step != submitStep) {
                        composerImpl.startGroup(1852247609)
                        // Without a selected why-reason there are no back, next or submit buttons,
                        // only an empty group with its own key.
                        if (selectedWhyReason == null) {
                            composerImpl.startGroup(1852247608)
                            composerImpl.endGroup(false)
                        } else {
                            composerImpl.startGroup(1852247609)
                            // The back button is hidden while state.loading is set, and an empty
                            // group holds its place.
                            if (!state.loading) {
                                composerImpl.startGroup(-1460060776)
                                val backText = ResourceLookup.getStringResource(composerImpl, R.string.report_back).uppercase()
                                val backChanged = composerImpl.changed(onReportSelected)
                                var backAction = composerImpl.rememberedValue()
                                if (backChanged || backAction === emptyValue) {
                                    backAction = ReportEventAction(1, onReportSelected)
                                    composerImpl.updateRememberedValue(backAction)
                                }
                                ReportButtons.drawLabeledButton(null, backText, backAction as () -> Unit, 0L, composerImpl, 0, 9)
                                composerImpl.endGroup(false)
                            } else {
                                composerImpl.startGroup(-1459777281)
                                composerImpl.endGroup(false)
                            }
                            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.n(empty, 8.0f))
                            // The step again picks the trailing button: the third level gets a
                            // guarded next, review gets submit, and every other step gets a next
                            // that also captures the state.
                            when (step) {
                                ReportReason.REPORT_DETAIL_THIRD_LEVEL -> {
                                    composerImpl.startGroup(-1458657096)
                                    val nextText = ResourceLookup.getStringResource(composerImpl, R.string.report_next).uppercase()
                                    // a description is required and every attached file must be fully uploaded
                                    val nextEnabled = reasonDescription.isNotEmpty() &&
                                        (filesSelected.isEmpty() || filesSelected.all { it.uploadProgress == 1.0f })
                                    val nextChanged = composerImpl.changed(onReportSelected)
                                    var nextAction = composerImpl.rememberedValue()
                                    if (nextChanged || nextAction === emptyValue) {
                                        nextAction = ReportEventAction(2, onReportSelected)
                                        composerImpl.updateRememberedValue(nextAction)
                                    }
                                    // Example: with the description "spam" and two files at
                                    // progress 1.0 and 0.4, the all check fails and next is
                                    // disabled. With the same description and no files, isEmpty
                                    // passes on its own, so next is enabled.
                                    ReportButtons.drawActionButton(null, nextText, nextEnabled, nextAction as () -> Unit, false, composerImpl, 24576, 1)
                                    composerImpl.endGroup(false)
                                }
                                ReportReason.REPORT_DETAIL_REVIEW_AND_SUBMIT -> {
                                    composerImpl.startGroup(-1459531730)
                                    val submitText = ResourceLookup.getStringResource(composerImpl, R.string.report_submit).uppercase()
                                    // Submit is enabled only once a reason is selected.
                                    // state.loading is passed to the button along with this flag.
                                    val submitEnabled = selectedReason != null
                                    val loading = state.loading
                                    // The submit callback captures reportTitle and
                                    // reportDescription as well as the handler, so a change to
                                    // either one rebuilds it. Otherwise a stale title or
                                    // description would be sent.
                                    val submitChanged = composerImpl.changed(onReportSelected) or
                                        composerImpl.changed(reportTitle) or
                                        composerImpl.changed(reportDescription)
                                    var submitAction = composerImpl.rememberedValue()
                                    if (submitChanged || submitAction === emptyValue) {
                                        submitAction = CapturedCallback(onReportSelected, reportTitle, reportDescription, 18)
                                        composerImpl.updateRememberedValue(submitAction)
                                    }
                                    ReportButtons.drawActionButton(null, submitText, submitEnabled, submitAction as () -> Unit, loading, composerImpl, 0, 1)
                                    composerImpl.endGroup(false)
                                }
                                else -> {
                                    composerImpl.startGroup(-1458059664)
                                    val nextText = ResourceLookup.getStringResource(composerImpl, R.string.report_next).uppercase()
                                    val nextEnabled = selectedReason != null
                                    // changedInstance compares the state object itself, because
                                    // PairCallback captures the whole state and not single fields.
                                    val nextChanged = composerImpl.changed(onReportSelected) or composerImpl.changedInstance(state)
                                    var nextAction = composerImpl.rememberedValue()
                                    if (nextChanged || nextAction === emptyValue) {
                                        nextAction = PairCallback(27, onReportSelected, state)
                                        composerImpl.updateRememberedValue(nextAction)
                                    }
                                    ReportButtons.drawActionButton(null, nextText, nextEnabled, nextAction as () -> Unit, false, composerImpl, 24576, 1)
                                    composerImpl.endGroup(false)
                                }
                            }
                            composerImpl.endGroup(false)
                        }
                        composerImpl.endGroup(false)
                    } else {
                        // On the submit step the row holds only the done button, drawn in the
                        // palette's primary color and not with the default passed to the other
                        // buttons.
                        composerImpl.startGroup(1854872007)
                        val doneText = ResourceLookup.getStringResource(composerImpl, R.string.report_done).uppercase()
                        val doneChanged = composerImpl.changed(onBack) or composerImpl.changed(onReportSelected)
                        var doneAction = composerImpl.rememberedValue()
                        if (doneChanged || doneAction === emptyValue) {
                            doneAction = ReportCloseAction(onBack, onReportSelected, 2)
                            composerImpl.updateRememberedValue(doneAction)
                        }
                        ReportButtons.drawLabeledButton(
                            null,
                            doneText,
                            doneAction as () -> Unit,
                            (composerImpl.consume(colorsLocal) as ColorPalette).primary,
                            composerImpl,
                            0,
                            1
                        )
                        composerImpl.endGroup(false)
                    }
                    // The first endGroup(true) closes the row node and the second closes the
                    // column node, in reverse order of opening.
                    composerImpl.endGroup(true)
                    composerImpl.endGroup(true)
                } else {
                    // Skipping keeps the previously emitted column unchanged and moves the
                    // composer past its group.
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composerImpl = composer as Composer
                // The wrapper mode uses the same skip test as mode 0 before it emits the surface.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val shape = CornerShapes.rounded(10.0f)
                    val background = (composerImpl.consume(AppColors.local) as ColorPalette).background
                    // The surface content is a new ReportScreenContent with the same fields and
                    // mode 0, wrapped by ComposableLambdas.remember under a fixed key, so the body
                    // above renders inside a 10-unit rounded shape on the palette background.
                    SurfaceComposables.surface(
                        androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.d(empty, 1.0f), 16.0f, 0.0f, 2),
                        shape,
                        background,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdas.remember(
                            646831235,
                            ReportScreenContent(state, reportType, onReportSelected, onBack, reportTitle, reportDescription, 0),
                            composerImpl
                        ),
                        composerImpl,
                        12582918,
                        120
                    )
                } else {
                    // An unchanged wrapper skips its group, which also leaves the nested body
                    // untouched.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
