/*
 * Each case reads its three constructor slots and the argument p as the types that case needs, so
 * a classId paired with the wrong values fails with ClassCastException. Case 0 fills a menu scope
 * and cases 1 to 3 add rows to a list scope. Any other classId treats p as a Boolean that decides
 * whether the user update runs. Every branch returns Unit, so callers get no result from invoke.
 */
package unnamed

import android.content.Context
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.userlib.response.v2.UserReportReason
import com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shared callback whose work is chosen by [classId]: it builds the text selection context menu,
 * fills list scopes with sections and items, or stores an updated value on the selected user.
 */
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int
) : Function1<Any?, Any?> {

    /**
     * The when has no branch for unknown ids, so any classId other than 0 to 3, negative ones
     * included, falls into the user-update branch.
     */
    override fun invoke(p: Any?): Any? {
        when (classId) {
            0 -> {
                val controller = first as TextSelectionController
                val scope = second as CoroutineScope
                val context = third as Context
                val menuScope = p as MenuScope
                val items = menuScope.items
                val separator = MenuSeparator.DEFAULT
                // The same separator object is added here and again after the last item, so the
                // optional items always sit between two separators, even when none of them is
                // shown.
                items.add(separator)

                val cut = ContextMenuItem.Cut
                // The && chain stops at the first false, so with a collapsed selection the
                // editable value is never read or cast. Cut also needs an editable field whose
                // transformation is not a SecureTextTransformation.
                val canCut = !TextRangeUtils.isCollapsed(controller.currentValue().selection) &&
                    (controller.editable.value as Boolean) &&
                    controller.transformation !is SecureTextTransformation
                // The block, launcher and action are built whether or not canCut holds, and only
                // the add depends on it.
                val cutBlock = SelectionSuspendBlock(controller, null, 1)
                val cutLauncher = ScopeLauncher(23, scope, cutBlock)
                val cutResources = context.resources
                val cutAction = MenuAction(15, cutLauncher, null)
                if (canCut) {
                    items.add(MenuItem(cut.key, cut.resolveString(cutResources), cut.drawableId, cutAction))
                }

                val copy = ContextMenuItem.Copy
                // Copy drops the editable check that cut has, so a read-only field with selected
                // text still offers Copy but not Cut.
                val canCopy = !TextRangeUtils.isCollapsed(controller.currentValue().selection) &&
                    controller.transformation !is SecureTextTransformation
                val copyBlock = SelectionSuspendBlock(controller, null, 2)
                val copyLauncher = ScopeLauncher(23, scope, copyBlock)
                val copyResources = context.resources
                val copyAction = MenuAction(15, copyLauncher, null)
                if (canCopy) {
                    items.add(MenuItem(copy.key, copy.resolveString(copyResources), copy.drawableId, copyAction))
                }

                val paste = ContextMenuItem.Paste
                // Paste needs an editable field and text on the clipboard
                val canPaste = if (controller.editable.value as Boolean) {
                    // A null clipboard entry makes canPaste false, and so does an entry whose
                    // description has no text type.
                    val clip = controller.clipEntry.value as ClipboardEntry?
                    clip != null && clip.clipData.description.hasMimeType("text/*")
                } else {
                    false
                }
                val pasteBlock = SelectionSuspendBlock(controller, null, 3)
                val pasteLauncher = ScopeLauncher(23, scope, pasteBlock)
                val pasteResources = context.resources
                val pasteAction = MenuAction(15, pasteLauncher, null)
                if (canPaste) {
                    items.add(MenuItem(paste.key, paste.resolveString(pasteResources), paste.drawableId, pasteAction))
                }

                val selectAll = ContextMenuItem.SelectAll
                // Shown unless the selection already covers the whole text. For example, with text
                // length 5 a selection from 2 to 5 still shows it.
                val canSelectAll = TextRangeUtils.length(controller.currentValue().selection) !=
                    controller.currentValue().text.content.length
                // Unlike the other items, Select all fills both MenuAction slots, with
                // SelectionCallback kinds 1 and 0, where the others pass null as the third
                // argument.
                val selectAllCallback = SelectionCallback(controller, 0)
                val selectAllHandler = SelectionCallback(controller, 1)
                val selectAllResources = context.resources
                val selectAllAction = MenuAction(15, selectAllHandler, selectAllCallback)
                if (canSelectAll) {
                    items.add(
                        MenuItem(
                            selectAll.key,
                            selectAll.resolveString(selectAllResources),
                            selectAll.drawableId,
                            selectAllAction
                        )
                    )
                }

                val autofill = ContextMenuItem.Autofill
                // Autofill needs a collapsed selection while Cut and Copy need a non-collapsed
                // one. In an editable field with text selected, Cut and Copy appear and Autofill
                // does not; with only a caret, Autofill appears and they do not.
                val canAutofill = (controller.editable.value as Boolean) &&
                    TextRangeUtils.isCollapsed(controller.currentValue().selection)
                val autofillHandler = SelectionCallback(controller, 2)
                val autofillResources = context.resources
                val autofillAction = MenuAction(15, autofillHandler, null)
                if (canAutofill) {
                    items.add(
                        MenuItem(
                            autofill.key,
                            autofill.resolveString(autofillResources),
                            autofill.drawableId,
                            autofillAction
                        )
                    )
                }
                items.add(separator)
                return Unit
            }

            // Case 1: the item block is always added, with count list.size. An empty list
            // therefore gives only the placeholder row built from sectionState, and a list of 3
            // gives 3 item rows followed by one footer row.
            1 -> {
                val list = first as List<*>
                val sectionState = second as SectionState
                val onItemClick = third as Function1<*, *>
                val scope = p as ListScope
                if (list.isEmpty()) {
                    val emptyContent = SectionContent(sectionState, 10)
                    ListScope.addItem(scope, null, ComposableBlock(emptyContent, true, -865807516), 3)
                }
                val size = list.size
                val contentType = ContentTypeProvider(list, 23)
                val itemContent = ItemContent(6, list, onItemClick)
                // Rows get null keys, and each row's content type comes from the same list that
                // ItemContent renders, so both stay aligned by index.
                scope.addItems(size, null, contentType, ComposableBlock(itemContent, true, 802480018))
                if (!list.isEmpty()) {
                    val footer = FooterContent(onItemClick, sectionState, 11)
                    ListScope.addItem(scope, null, ComposableBlock(footer, true, 925665997), 3)
                }
                return Unit
            }

            2 -> {
                // Case 2 adds a header row for the reason and then one selectable row per child
                // reason. selectedReason may be null and is passed through unchanged.
                val reason = first as UserReportReason
                val onReasonSelected = second as Function1<*, *>
                val selectedReason = third as UserReportReason?
                val scope = p as ListScope
                val header = SectionContent(reason, 8)
                ListScope.addItem(scope, null, ComposableBlock(header, true, 1557373714), 3)
                // A reason whose children are null is treated like one with no children, so its
                // section is only the header row.
                val children: List<UserReportReason> = reason.children ?: emptyList()
                val size = children.size
                val contentType = ContentTypeProvider(children, 25)
                val itemContent = SelectableItemContent(3, children, selectedReason, onReasonSelected)
                scope.addItems(size, null, contentType, ComposableBlock(itemContent, true, 802480018))
                return Unit
            }

            // Case 3 works like case 1 but always adds a header and adds no empty placeholder or
            // footer, so an empty list leaves only the header row.
            3 -> {
                val list = first as List<*>
                val sectionHeader = second as SectionHeader
                val onItemClick = third as Function1<*, *>
                val scope = p as ListScope
                val header = SectionContent(sectionHeader, 9)
                ListScope.addItem(scope, null, ComposableBlock(header, true, 613311233), 3)
                val size = list.size
                val contentType = ContentTypeProvider(list, 24)
                val itemContent = ItemContent(7, list, onItemClick)
                scope.addItems(size, null, contentType, ComposableBlock(itemContent, true, 802480018))
                return Unit
            }

            else -> {
                // This branch runs only when p is true and does nothing when it is false.
                // selectedUser is replaced first, so both observable holders and the analytics
                // call see the copy whose twitter value is the new one.
                val viewModel = first as UserStatisticsViewModel
                val value = second as String
                val user = third as DisplayableUser
                if (p as Boolean) {
                    viewModel.selectedUser = viewModel.selectedUser.copy(twitter = value)
                    viewModel.userLiveData.value = viewModel.selectedUser
                    viewModel.selectedUserChannel.value = viewModel.selectedUser
                    // The analytics call uses the captured user's uid, not the uid of the view
                    // model's selected user.
                    viewModel.analytics.user(user.uid, value)
                }
                return Unit
            }
        }
    }
}
