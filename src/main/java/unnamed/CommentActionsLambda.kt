/*
 * Renders one of two action sets in Compose, picked by the type that each constructor fixes. Type
 * 0 builds a menu of up to four comment actions: reply, report, edit and delete. Each is gated by
 * the enabled flag or by one of the comment's permission flags. Any other type passes one of three
 * content objects for post media to ComposeHelpersKt.ScreenContent. invoke takes the Composer from
 * its second argument and change flags from its third, ignores the first, and skips the whole body
 * when the composer reports nothing to redo.
 */
package unnamed

import androidx.compose.runtime.Composer

import android.os.Parcelable
import com.valvodor.loyalfanscreator.R

/**
 * type picks the branch in invoke and decides whether model is read as a PostCommentModel (0) or
 * as a CreatePostMedia (anything else). Only the two secondary constructors below set it, so a
 * type is always paired with its matching model.
 */
class CommentActionsLambda private constructor(val type: Int, val enabled: Boolean, val model: Parcelable, val firstAction: Function0<*>, val secondAction: Function0<*>, val thirdAction: Function0<*>, val fourthAction: Function0<*>) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Comment menu form with type 0. The four actions serve reply, report, edit and delete, in
     * that order.
     */
    constructor(enabled: Boolean, firstAction: Function0<*>, model: PostCommentModel, secondAction: Function0<*>, thirdAction: Function0<*>, fourthAction: Function0<*>) : this(0, enabled, model, firstAction, secondAction, thirdAction, fourthAction)

    /**
     * Post media form with type 1. Which of the actions get used depends on the media state at
     * composition time.
     */
    constructor(model: CreatePostMedia, enabled: Boolean, firstAction: Function0<*>, secondAction: Function0<*>, thirdAction: Function0<*>, fourthAction: Function0<*>) : this(1, enabled, model, firstAction, secondAction, thirdAction, fourthAction)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // changed and 17 keeps bits 0 and 4, and the result is 16 only when bit 4 is set and bit 0
        // is clear. For example, changed 16 gives false, while 17 or 1 gives true. Both derived
        // values go to shouldCompose.
        val changed = p3 as Int
        val parametersChanged = (changed and 17) != 16
        val flags = changed and 1
        val composer = p2 as Composer

        when (this.type) {
            0 -> {
                val comment = this.model as PostCommentModel
                if (composer.shouldCompose(flags, parametersChanged)) {
                    // Reply shows only when enabled is true, and its item is given firstAction.
                    if (this.enabled) {
                        composer.startGroup(-462898873)
                        ActionMenuItem.render(
                            AutofillHintsUtils.loadPainter(composer, R.drawable.ic_comments_threaded),
                            AudioStoreComposables.loadString(composer, R.string.comment_action_reply),
                            null,
                            null,
                            this.firstAction,
                            composer,
                            0,
                            12,
                        )
                        composer.endGroup(false)
                    } else {
                        // This empty group has its own key even though it draws nothing, so the
                        // disabled case keeps a place in the composition distinct from the reply
                        // group.
                        composer.startGroup(-462643247)
                        composer.endGroup(false)
                    }

                    // Report is offered only when the comment allows it, and it uses secondAction.
                    if (comment.canReport) {
                        composer.startGroup(-462603257)
                        ActionMenuItem.render(
                            AutofillHintsUtils.loadPainter(composer, R.drawable.ic_warning_outline),
                            AudioStoreComposables.loadString(composer, R.string.comment_action_report),
                            null,
                            null,
                            this.secondAction,
                            composer,
                            0,
                            12,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-462347631)
                        composer.endGroup(false)
                    }

                    // Edit depends on comment.canEdit and uses thirdAction.
                    if (comment.canEdit) {
                        composer.startGroup(-462309439)
                        ActionMenuItem.render(
                            AutofillHintsUtils.loadPainter(composer, R.drawable.ic_pencil_edit_outline_small),
                            AudioStoreComposables.loadString(composer, R.string.comment_action_edit),
                            null,
                            null,
                            this.thirdAction,
                            composer,
                            0,
                            12,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-462048047)
                        composer.endGroup(false)
                    }

                    // Delete depends on comment.canDelete and uses fourthAction. The four checks
                    // are independent, so any subset of items can appear.
                    if (comment.canDelete) {
                        composer.startGroup(-462007902)
                        ActionMenuItem.render(
                            AutofillHintsUtils.loadPainter(composer, R.drawable.ic_delete_outline_small),
                            AudioStoreComposables.loadString(composer, R.string.comment_action_delete),
                            null,
                            null,
                            this.fourthAction,
                            composer,
                            0,
                            12,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-461747471)
                        composer.endGroup(false)
                    }
                } else {
                    // Nothing needs redrawing, so the output composed before is kept as it is.
                    composer.skipGroup()
                }
            }
            else -> {
                val media = this.model as CreatePostMedia
                if (composer.shouldCompose(flags, parametersChanged)) {
                    // This check comes first, so an image selection wins over enabled. A non-empty
                    // selection of type "image" gets the three-action content with the first,
                    // second and third actions, kind 2.
                    if (!media.mediaSelected.isEmpty() && media.mediaType == "image") {
                        composer.startGroup(-200628387)
                        // Each branch remembers its content under its own key, so moving between
                        // branches yields a separate cached object.
                        val content = StateCache.rememberValue(-622293555, ThreeActionsContent(firstAction, secondAction, thirdAction, 2), composer)
                        ComposeHelpersKt.ScreenContent(content, composer, 6)
                        composer.endGroup(false)
                    } else if (this.enabled) {
                        composer.startGroup(-199505257)
                        val content = StateCache.rememberValue(-1027958012, ThreeActionsContent(firstAction, thirdAction, fourthAction, 3), composer)
                        ComposeHelpersKt.ScreenContent(content, composer, 6)
                        composer.endGroup(false)
                    } else {
                        // When neither case holds, all four actions go into FourActionsContent
                        // with kind 0.
                        composer.startGroup(-198382251)
                        val content = StateCache.rememberValue(-806587036, FourActionsContent(firstAction, secondAction, thirdAction, fourthAction, 0), composer)
                        ComposeHelpersKt.ScreenContent(content, composer, 6)
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipGroup()
                }
            }
        }
        return Unit
    }
}
