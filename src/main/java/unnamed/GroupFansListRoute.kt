package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvodor.loyalfanscreator.fans.ui.events.GroupFansEvent
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel

/**
 * The fans of one group (GroupFansFragment): the group's name and count, then its fans. The view
 * model is the screen's own (GroupFansFragment's store and its DI factory).
 */
@Composable
fun GroupFansListRoute(model: GroupFansListViewModel = viewModel()) {
    val state by model.publicState.collectAsState()
    GroupFansListContent(state, model::handleEvent)
}

@Composable
fun GroupFansListContent(state: GroupFansUiState, onEvent: (GroupFansEvent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = state.title,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.fillMaxWidth().clickable { onEvent(GroupFansEvent.BtnBack) }.padding(16.dp),
        )
        Text(text = state.subtitle, modifier = Modifier.padding(horizontal = 16.dp))
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(state.fansList, key = { it.uid }) { fan ->
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(text = fan.name, style = MaterialTheme.typography.bodyLarge)
                    Text(text = "@" + fan.slug, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
