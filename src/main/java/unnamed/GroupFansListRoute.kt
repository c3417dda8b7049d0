/*
 * Shows one group's fans screen with Compose. The route collects the view model's state and passes
 * it, with handleEvent, to a stateless content function. When a groups view model is given, two
 * effects keyed on the state's refresh and remove triggers pass changes on through it. The content
 * draws the header, the rename and delete actions, an optional rename field, the search, a loading
 * spinner and the fan list. It turns every user action into a GroupFansEvent.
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.fans.ui.events.GroupFansEvent
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel

/**
 * The fans of one group (GroupFansFragment): the group's name and count, its rename and delete, a
 * search, then its fans, each with Remove. The view model is the screen's own (GroupFansFragment's
 * store and its DI factory); a change is told to the fans page through the activity's [groups]
 * (GroupsSuspendLambda), and a deleted group's screen closes after that.
 */
@Composable
fun GroupFansListRoute(model: GroupFansListViewModel = viewModel(), groups: UsersCustomGroupsViewModel? = null) {
    // Each new publicState value recomposes the screen.
    val state by model.publicState.collectAsState()
    // Without groups no effect runs, so neither trigger reaches the main screen and a deleted
    // group's screen never closes itself here.
    if (groups != null) {
        // LaunchedEffect restarts only when the key changes, so an equal trigger value sent twice
        // runs the lambda once. It also runs on first composition.
        LaunchedEffect(state.triggerRefreshOnMainScreen) { GroupsSuspendLambda(state, groups, 1).invoke(this) }
        // The group's removal is passed on first, and only then does a non-null trigger send
        // BtnBack. A null trigger on first composition runs the lambda but sends no back.
        LaunchedEffect(state.triggerRemoveGroupFromMainScreen) {
            GroupsSuspendLambda(state, groups, 0).invoke(this)
            if (state.triggerRemoveGroupFromMainScreen != null) model.handleEvent(GroupFansEvent.BtnBack)
        }
    }
    // The content sees only the state and an event callback, never the view model.
    GroupFansListContent(state, model::handleEvent)
}

@Composable
fun GroupFansListContent(state: GroupFansUiState, onEvent: (GroupFansEvent) -> Unit) {
    // null hides the rename field, and any non-null value, even empty, shows it. remember keeps
    // the text across recompositions but not across configuration changes.
    var newName by remember { mutableStateOf<String?>(null) }
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        // Tapping the title sends BtnBack.
        Text(
            text = state.title,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.fillMaxWidth().clickable { onEvent(GroupFansEvent.BtnBack) }.padding(16.dp),
        )
        Text(text = state.subtitle, modifier = Modifier.padding(horizontal = 16.dp))
        Row(modifier = Modifier.padding(horizontal = 8.dp)) {
            // Opens the field prefilled with the current title.
            TextButton(onClick = { newName = state.title }) { Text(text = stringResource(R.string.group_rename)) }
            TextButton(onClick = { onEvent(GroupFansEvent.DeleteGroup) }) { Text(text = stringResource(R.string.group_delete)) }
        }
        newName?.let { name ->
            OutlinedTextField(
                value = name,
                onValueChange = { newName = it },
                label = { Text(text = stringResource(R.string.group_name_label)) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
            // RenameGroup is sent for any text, even blank, but the field closes only for
            // non-blank text. Saving "  " sends RenameGroup("  ") and leaves the field open.
            TextButton(onClick = { onEvent(GroupFansEvent.RenameGroup(name)); if (name.isNotBlank()) newName = null }) {
                Text(text = stringResource(R.string.group_rename_save))
            }
        }
        // The field shows state.searchInput, so typed text appears only after the view model
        // writes it back into the state.
        OutlinedTextField(
            value = state.searchInput,
            onValueChange = { onEvent(GroupFansEvent.SearchInputChanged(it)) },
            label = { Text(text = stringResource(R.string.group_fans_search)) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        // The spinner sits above the list, which stays visible while loading.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // uid is the item key, so duplicate uids in fansList make LazyColumn throw.
            items(state.fansList, key = { it.uid }) { fan ->
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = fan.name, style = MaterialTheme.typography.bodyLarge)
                        // The slug is shown with an "@" prefix, so "fan1" shows as "@fan1".
                        Text(text = "@" + fan.slug, style = MaterialTheme.typography.bodySmall)
                    }
                    // Only the uid is sent; the row disappears once the view model publishes a
                    // list without it.
                    TextButton(onClick = { onEvent(GroupFansEvent.RemoveFan(fan.uid)) }) { Text(text = stringResource(R.string.remove_text)) }
                }
            }
        }
    }
}
