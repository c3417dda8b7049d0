/*
 * Shows the profile picture, the display name with its badge, and a user name text field, stacked
 * in a centred column. The text in the field comes from formState and every edit writes back to
 * it, so the caller owns the text and sees each change.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

@Composable
fun ColumnScope.UserNameFieldContent(
    uiState: FanUiState,
    formState: MutableState<String>
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val imageUrl = uiState.imageUrl
        // imageUrl ?: "" turns null into an empty string, and isNullOrEmpty is true for both null
        // and empty, so those two cases are treated the same way.
        ProfileImage(
            Modifier.size(120.dp),
            imageUrl ?: "",
            imageUrl.isNullOrEmpty(),
            uiState.displayName,
            AppTheme.toColor(AppTheme.colors().avatarBackground)
        )
        ProfileNameText(
            Modifier.padding(top = 8.dp),
            uiState.displayName,
            uiState.badge,
            AppTheme.toColor(AppTheme.colors().primaryText),
            AppTheme.colors().nameTextSize,
            horizontalAlignment = Alignment.CenterHorizontally,
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally)
        )
        // Reading formState.value during composition subscribes this composable to it, so each
        // write recomposes the field with the new text.
        val value = formState.value
        val label = stringResource(R.string.user_name_label)
        // Remembered with formState as the key, so this lambda always writes to the current
        // formState.
        val handleChange = remember(formState) { { newValue: String -> formState.value = newValue } }
        ModifierPaddedField(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            value = value,
            label = label,
            type = InputFieldType.NORMAL,
            onValueChange = handleChange,
            maxLength = 100
        )
    }
}
