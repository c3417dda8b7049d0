/*
 * Draws a full-width preview banner: a rounded, semi-transparent black box with a message that
 * fills the leftover width. Next to it sits a white pill-shaped button that calls onExitPreview. A
 * separate helper turns a tile mode number into its display name.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

object PreviewBanners {
    @Composable
    fun PreviewBanner(modifier: Modifier, onExitPreview: () -> Unit) {
        // Modifier order matters here. The first padding insets the dark background from the
        // screen edges, and the second adds space inside it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(
                    color = Color.Black.copy(alpha = 0.7f),
                    shape = RoundedCornerShape(12.dp),
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1f gives the message all width left after the spacer and button, so the
            // button keeps its natural size.
            Text(
                text = stringResource(R.string.bundle_preview_banner),
                modifier = Modifier.weight(1f),
                color = Color.White,
                style = TextStyles.typography().body,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Because padding comes after clickable, the tappable area covers the whole pill,
            // including its inner spacing.
            Text(
                text = stringResource(R.string.bundle_preview_back_to_edit),
                modifier = Modifier
                    .background(color = Color.White, shape = RoundedCornerShape(50))
                    .clickable(onClick = onExitPreview)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color.Black,
                style = TextStyles.emphasize(TextStyles.typography().body),
            )
        }
    }

    /**
     * Only 0 to 3 have names, and any other value, including a negative one, returns "Unknown".
     */
    fun tileModeName(mode: Int): String {
        if (mode == 0) {
            return "Clamp"
        }
        if (mode == 1) {
            return "Repeated"
        }
        if (mode == 2) {
            return "Mirror"
        }
        if (mode == 3) {
            return "Decal"
        }
        return "Unknown"
    }
}
