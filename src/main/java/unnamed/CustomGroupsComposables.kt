/*
 * Shows every custom group in a dialog and checks the ones held for the selected user, all driven
 * by a view model's state flow. CustomGroupsScreen collects the state and passes three things to
 * GroupContentList: the selected user id as the dialog title, the full group list, and the user's
 * current groups. GroupContentList draws one CustomGroupItem per group. A tap goes back to the
 * view model as a UserListGroupSelected event, and the view model's next state recomposes the
 * checkmarks. A create-group dialog is drawn on top whenever the state flag asks for it.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.fans.ui.events.UserCustomGroupEvent
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel

@Composable
fun CustomGroupsScreen(
    model: UsersCustomGroupsViewModel,
    onBack: () -> Unit
) {
    // collectAsState subscribes to the flow, so each new state recomposes this screen; checkmarks
    // come from the view model, never from local state.
    val state by model.state.collectAsState()
    val userId = state.selectedUserId
    val list = state.selectedUserGroups
    // onBack doubles as the dialog's dismiss callback, and model::handleEvent is the single
    // channel through which every list event reaches the view model.
    GroupContentList(
        userId,
        list,
        state.userGroups,
        onBack,
        model::handleEvent
    )
    // This is composed after the group dialog, so it sits over it. Dismissing only sends
    // HideCreateGroupDialog, so the dialog stays visible until the view model clears
    // showCreateNewGroupDialog.
    if (state.showCreateNewGroupDialog) {
        RenameGroupDialog(
            onAddNewList = { event ->
                model.handleEvent(event)
            },
            closeModal = { model.handleEvent(UserCustomGroupEvent.HideCreateGroupDialog) },
            isLoading = state.isCreatingGroup
        )
    }
}

/**
 * Selection is matched by userListId, not by object equality, so a selected entry with a stale
 * name or count still checks its group. Each group scans the whole selected list. For example,
 * with selected ids 3 and 7 and groups 3, 5 and 7, groups 3 and 7 are checked and 5 is not.
 */
@Composable
fun GroupContentList(
    name: String,
    selectedIds: List<GroupData>,
    allGroups: List<GroupData>,
    closeModal: () -> Unit,
    handleEvent: (UserCustomGroupEvent) -> Unit
) {
    // usePlatformDefaultWidth = false lets the dialog content grow past the platform's default
    // dialog width.
    ReportAlertDialog(closeModal, DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
        ) {
            Text(
                text = name
            )
            allGroups.forEach { group ->
                CustomGroupItem(
                    Modifier,
                    group,
                    selectedIds.any { it.userListId == group.userListId },
                    {
                        // The Boolean from CustomGroupItem is dropped, so checking and unchecking
                        // send the same event and the view model decides the toggle from its own
                        // state.
                        handleEvent(UserCustomGroupEvent.UserListGroupSelected(group.userListId))
                    },
                    false
                )
            }
        }
    }
}

/**
 * Stateless row: onClick receives the requested new state, always !selected, and the checkbox only
 * changes once the caller passes a new selected value.
 */
@Composable
fun CustomGroupItem(modifier: Modifier = Modifier, group: GroupData, selected: Boolean, onClick: (Boolean) -> Unit,
                    showDrag: Boolean = false) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(!selected) }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onCheckedChange ignores its argument and reuses !selected, so a checkbox tap and a row
        // tap report the same value.
        Checkbox(
            checked = selected,
            onCheckedChange = { onClick(!selected) },
            colors = CheckboxDefaults.colors(
                checkedColor = LocalAppColors.current.accent,
                uncheckedColor = LocalAppColors.current.outline,
                checkmarkColor = LocalAppColors.current.palette.onAccent
            )
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the texts whatever width the checkbox, avatars and drag handle leave,
        // so a long name ellipsizes on one line instead of pushing the avatars off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = group.userListName,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().title
            )
            // A single member uses its own string, otherwise the count is prefixed
            val fansText = if (group.userCount == 1) {
                // A count of 0 also takes the else branch, giving "0 " followed by the plural
                // string.
                stringResource(R.string.groups_one_fan)
            } else {
                "${group.userCount} ${stringResource(R.string.groups_many_fans)}"
            }
            Text(
                text = fansText,
                color = LocalAppColors.current.textSecondary,
                style = appTypography().subtitle
            )
        }
        if (group.users.isNotEmpty()) {
            // Overlapping avatars of the first three members
            Row(
                horizontalArrangement = Arrangement.spacedBy((-12).dp, Alignment.Start)
            ) {
                // With 44dp avatars and -12dp spacing, each avatar starts 32dp after the previous
                // one, so three span 108dp. A group with more members still shows only three.
                group.users.take(3).forEach { user ->
                    UserAvatar(Modifier.size(44.dp), user.avatarUrl, user.username, user.displayName)
                }
            }
        }
        // GroupContentList always passes false, so the drag handle and its spacers appear only for
        // other callers.
        if (showDrag) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                modifier = Modifier.size(12.dp, 16.dp),
                painter = painterResource(R.drawable.ic_drag),
                contentDescription = "",
                tint = LocalAppColors.current.iconTint
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
    }

}
