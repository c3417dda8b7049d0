/*
 * Draws a card row that offers to post an audio clip on X. Next to it is a helper that maps a
 * flags value and a font weight to a mode code from 0 to 3. The row reports user actions through
 * onSelect as a code: 0 from the preview button and 1 from the toggle.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

private const val DEFAULT_FLAGS = 0

@Composable
fun PostAudioClipOnXContent(
    postSettings: PostSettings,
    onSelect: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.current.cardBackground, RoundedCornerShape(6.dp))
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_twitter_x),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppColors.current.primaryColor,
        )
        Text(
            text = stringResource(id = R.string.post_audio_clip_on_x_text),
            modifier = Modifier.weight(1f),
            color = AppColors.current.textColor,
            style = appTypography().body,
        )

        // The preview button is only offered once posting to X is enabled
        if (postSettings.xAuthorized) {
            IconComponent(
                icon = R.drawable.ic_eye_solid,
                onClick = {
                    onSelect(0)
                },
                backgroundColor = AppColors.current.iconBackground,
                tint = AppColors.current.primaryColor,
                iconPadding = 12.dp,
            )
        }
        // The switch only shows xAuthorized and does not change it. The caller must update
        // postSettings in response to onSelect(1) for the switch and the preview button to change.
        ToggleSwitch(
            checked = postSettings.xAuthorized,
            onCheckedChange = { onSelect(1) },
        )
    }
}

/**
 * Combines two conditions into 0 to 3: a weight of W600 or heavier contributes 1, and flags equal
 * to 1 contributes 2. For example, flags 1 with W700 gives 3, flags 1 with W400 gives 2, and flags
 * 0 with W400 gives 0.
 */
fun selectionMode(flags: Int, fontWeight: FontWeight) =
    when {
        flags == 1 && fontWeight >= FontWeight.W600 -> 3
        fontWeight >= FontWeight.W600 -> 1
        flags == 1 -> 2
        else -> 0
    }
