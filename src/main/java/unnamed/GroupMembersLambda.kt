/*
 * Draws a sheet for adding users to a group: a title, a scrolling member list and a bottom bar
 * with a new-group action and a done button. The users, the current selection, the search text and
 * both callbacks come in through the constructor. They go straight into GroupMemberList and the
 * click handlers, and no state is kept here. Toggling a member and the new-group action share
 * onItemToggle, with the new-group action passing null, so that callback has to treat null as a
 * case of its own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

/**
 * Each instance wraps one fixed set of inputs, and invoking it composes the sheet from them, so
 * showing new lists needs a new instance.
 */
class GroupMembersLambda(
    private val users: List<GroupMemberModel>,
    private val selectedUsers: List<GroupMemberModel>,
    private val onItemToggle: Function1<GroupMemberModel?, Unit>,
    private val searchQuery: String,
    private val onAddClick: Function0<Unit>,
) {
    /**
     * This is a composable operator, so it can only be called from composable code, by writing the
     * instance followed by empty parentheses.
     */
    @Composable
    operator fun invoke() {
                    // The sheet spans the full width less 16dp on each side and takes 80% of the
                    // available height, for example 640dp of an 800dp maximum.
                    Surface(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.8f)
                            .padding(horizontal = 16.dp),
                        shape = RoundedCornerShape(10.dp),
                        color = AppTheme.colors.splitLine,
                        content = {
                            Column(modifier = Modifier.fillMaxSize()) {
                                Text(
                                    text = stringResource(R.string.groups_add_user_to_group_title),
                                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
                                    color = AppTheme.colors.textPrimary,
                                    style = appTextStyle(appTypography.title)
                                )
                                // weight(1f) gives the list all the height left after the title,
                                // divider and bottom bar, so the bar stays in view while the
                                // members scroll.
                                LazyColumn(
                                    modifier = Modifier.weight(1f),
                                    contentPadding = PaddingValues(8.dp),
                                    content = {
                                        item {
                                            // The whole member list sits in one lazy item, so it
                                            // is composed and scrolled as a single block, and
                                            // searchQuery is passed through unchanged.
                                            GroupMemberList(users, selectedUsers, onItemToggle, searchQuery)
                                        }
                                    }
                                )
                                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
                                // SpaceEvenly splits the free width into equal gaps before,
                                // between and after the two actions.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 12.dp),
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Clipping before clickable keeps the press ripple inside the
                                    // rounded shape, and the click sends null through onItemToggle
                                    // rather than a member.
                                    Row(
                                        modifier = Modifier
                                            .height(40.dp)
                                            .clip(AppShapes.large)
                                            .clickable { onItemToggle(null) },
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_plus_outline),
                                            contentDescription = "Add",
                                            tint = AppTheme.colors.textPrimary
                                        )
                                        Spacer(modifier = Modifier.width(8.dp))
                                        Text(
                                            text = stringResource(R.string.groups_new_group),
                                            color = AppTheme.colors.textPrimary,
                                            style = appTextStyle(appTypography.body)
                                        )
                                    }
                                    // Modifier order matters here. The background is drawn in the
                                    // shape first and clip bounds the ripple. The padding comes
                                    // after clickable, so it lies inside the touch area and the
                                    // 16dp sides can be tapped. The 40dp height then fixes the
                                    // height of the content inside the padding.
                                    Box(
                                        modifier = Modifier
                                            .background(AppTheme.colors.primary, AppShapes.large)
                                            .clip(AppShapes.large)
                                            .clickable { onAddClick() }
                                            .padding(horizontal = 16.dp)
                                            .height(40.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = stringResource(R.string.groups_add_user_done),
                                            color = AppTheme.colors.textPrimary,
                                            textAlign = TextAlign.Center,
                                            style = appTextStyle(appTypography.body)
                                        )
                                    }
                                }
                            }
                        }
                    )
    }
}
