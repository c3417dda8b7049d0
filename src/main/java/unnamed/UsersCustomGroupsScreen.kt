/*
 * Draws the fans page from the fans view model's state: a title that sends a back intent, a
 * create-group form, a search field and a lazy list of groups. Every control only sends an intent
 * through handleIntent, and the screen redraws from the next state that collectAsState delivers.
 * Changes made on other screens reach it through the custom groups view model, whose
 * removeGroupItem and refreshTrigger values restart the collectors. The form's typed name and its
 * sent flag are local remembered state, which is reset once createGroupUiState stops loading after
 * a send.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valvodor.loyalfanscreator.R
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel

/**
 * The fans main page (UsersCustomGroupsFragment): the creator's fan groups with their counts; a
 * group opens its fans (GroupFansFragment). "New group" opens the create-group form
 * (createGroupUiState); once the view model has sent the name, the form closes and the groups load again.
 * The search keeps the groups whose name starts so. A group renamed, emptied or deleted on its screen is
 * reloaded or dropped here (FansViewModelCollector).
 */
@Composable
fun UsersCustomGroupsScreen(fragment: UsersCustomGroupsFragment) {
    // The model is read from the fragment on each composition, and every intent below goes to this
    // one model.
    val model = fragment.fansViewModel.value
    val state by model.state.collectAsState()
    // Keyed on Unit, so the load runs once each time the screen enters composition and not on
    // recomposition; the create flow below asks for its own reload.
    LaunchedEffect(Unit) { model.handleIntent(EventIntent.Load) }
    // A group screen's changes come through the activity's custom groups view model.
    val groups = fragment.customGroupsViewModel.value.state.collectAsState()
    // A new collector is built on every recomposition, but the effects below only start one when
    // their key changes.
    val collector = FansViewModelCollector(model, groups)
    // Each change of removeGroupItem, its first value included, cancels the running collection and
    // starts collectRemovedGroup again.
    LaunchedEffect(groups.value.removeGroupItem) { collector.collectRemovedGroup() }
    // The same happens for refreshTrigger, so each new trigger value runs collectRefresh once.
    LaunchedEffect(groups.value.refreshTrigger) { collector.collectRefresh() }
    AppTheme {
        Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
            // The title also works as the back button, since a tap on it sends NavIntent.BtnBack.
            Text(
                text = stringResource(R.string.fans_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.fillMaxWidth().clickable { model.handleIntent(NavIntent.BtnBack) }.padding(16.dp),
            )
            val createGroup = state.createGroupUiState
            // Both values are kept by remember, so they survive recomposition but not the screen
            // leaving composition.
            var name by remember { mutableStateOf("") }
            var sent by remember { mutableStateOf(false) }
            // Keyed on both values, so it reruns when sent flips and when loading changes. For
            // example, if sent becomes true while isLoading is true, nothing happens; when
            // isLoading later turns false, the branch runs once.
            LaunchedEffect(sent, createGroup.isLoading) {
                if (sent && !createGroup.isLoading) {
                    // Clearing sent first means the rerun that this change triggers finds sent
                    // false and does nothing.
                    sent = false
                    name = ""
                    // CreateGroupWithFans(false) closes the form, as Cancel does, and Load fetches
                    // the list again so that it can show the new group.
                    model.handleIntent(EventIntent.CreateGroupWithFans(false))
                    model.handleIntent(EventIntent.Load)
                }
            }
            if (!createGroup.isVisible) {
                TextButton(onClick = { model.handleIntent(EventIntent.CreateGroupWithFans(true)) }) {
                    Text(text = stringResource(R.string.groups_new_group))
                }
            } else {
                // Disabled while the create call loads, so the name cannot change during a send.
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text(text = stringResource(R.string.group_name_label)) },
                    enabled = !createGroup.isLoading,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
                Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                    TextButton(onClick = { model.handleIntent(EventIntent.CreateGroupWithFans(false)) }) {
                        Text(text = stringResource(R.string.cancel_text))
                    }
                    // The name goes as typed, and this screen does no check on it. Setting sent is
                    // what arms the effect above.
                    TextButton(
                        onClick = {
                            model.handleIntent(EventIntent.CreateGroupIntent(name))
                            sent = true
                        },
                        enabled = !createGroup.isLoading,
                    ) {
                        Text(text = stringResource(R.string.fans_create_group))
                    }
                }
            }
            // The value comes from the model's state, not local state, so the text shown is
            // whatever the model kept from SearchInputChanged.
            OutlinedTextField(
                value = state.searchInput,
                onValueChange = { model.handleIntent(EventIntent.SearchInputChanged(it)) },
                label = { Text(text = stringResource(R.string.groups_search)) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            // Either load shows the spinner above the list, and the list stays on screen
            // meanwhile.
            if (state.isLoading || createGroup.isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // An empty search shows userGroups, and any other text (for example "a") shows
                // searchUserGroups. Keys are group ids, which LazyColumn requires to be unique
                // within the list.
                items(if (state.searchInput.isEmpty()) state.userGroups else state.searchUserGroups, key = { it.id }) { group ->
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .clickable { model.handleIntent(NavIntent.NavToGroupFans(group.id)) }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(text = group.userListName, style = MaterialTheme.typography.bodyLarge)
                        // A count of exactly 1 takes the singular text; every other count, 0
                        // included, takes the plural text with the number filled in.
                        Text(
                            text = if (group.userCount == 1) stringResource(R.string.user_group_one_fan)
                            else stringResource(R.string.user_group_many_fans, group.userCount),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
