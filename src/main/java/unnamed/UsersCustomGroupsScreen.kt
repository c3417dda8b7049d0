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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.valvodor.loyalfanscreator.R
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel

/**
 * The fans main page (UsersCustomGroupsFragment): the creator's fan groups with their counts; a
 * group opens its fans (GroupFansFragment).
 */
@Composable
fun UsersCustomGroupsScreen(fragment: UsersCustomGroupsFragment) {
    val model = fragment.fansViewModel.value
    val state by model.state.collectAsState()
    LaunchedEffect(Unit) { model.handleIntent(EventIntent.Load) }
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.fans_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.fillMaxWidth().clickable { model.handleIntent(NavIntent.BtnBack) }.padding(16.dp),
            )
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(state.userGroups, key = { it.id }) { group ->
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .clickable { model.handleIntent(NavIntent.NavToGroupFans(group.id)) }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(text = group.userListName, style = MaterialTheme.typography.bodyLarge)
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
