/*
 * Draws one 140dp rounded preview tile for a list slot, with action choosing the model type. Each
 * call reads items[p2], marks it selected when p2 equals selectedIndex, and reports taps through
 * onItemClick with that same index. Action 0 shows a BundleImageUiModel thumbnail with a
 * theme-primary border when selected; any other action shows a PreviewImageItem with a white
 * border, optional blur and a lock badge. The body is built as a composable lambda and run on the
 * composer passed in.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import unnamed.AsyncImage
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.imagestorelib.model.common.PreviewImageItem
import kotlin.jvm.functions.Function4

class PreviewImageItemContent(private val items: List<*>, private val selectedIndex: Int, private val onItemClick: (Int) -> Unit,private val action: Int)
    : Function4<Any?, Int, Composer, Int, Unit> {
    /**
     * The p1 argument and p4 are not read; the tile comes from items[p2], so p2 must be a valid
     * index and the element must be the type this action expects, or the lookup or cast throws.
     */
    override fun invoke(p1: Any?, p2: Int, p3: Composer, p4: Int) {
        // the item body is composable, so it runs as a composable lambda on the given composer
        val content: @Composable () -> Unit = {
            when(action){
                0 -> {
                    val item = items[p2] as BundleImageUiModel
                    // Selection is by position only: with selectedIndex 2, only the third tile
                    // gets the border, whatever it shows.
                    val isSelected = p2 == selectedIndex
                    val context = LocalContext.current
                    val displayUrl = item.thumbnailUrl
                    // The image itself carries the clip, border and click, so the tappable area is
                    // exactly the 140dp rounded square.
                    AsyncImage(
                        model = buildImageRequest(context, displayUrl),
                        contentDescription = null,

                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(140.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .then(
                                if (isSelected)
                                    Modifier
                                        .border(1.dp, LocalAppColors.current.primary, RoundedCornerShape(10.dp))
                                else
                                    Modifier
                            )
                            .clickable { onItemClick(p2) }
                    )
                }
                else -> {
                    val item = items[p2] as PreviewImageItem
                    val isSelected = p2 == selectedIndex
                    // The first non-null of thumbnailUrl, imageUrl and localUri is loaded; if all
                    // three are null, buildImageRequest receives null.
                    val displayUrl = item.thumbnailUrl ?: item.imageUrl ?: item.localUri
                    // Here the border and click sit on a Box rather than the image, so the lock
                    // icon can be layered over the image at the top-end corner.
                    Box(
                        modifier = Modifier
                            .size(140.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .then(
                                if (isSelected)
                                    Modifier
                                        .border(1.dp, Color.White, RoundedCornerShape(10.dp))
                                else
                                    Modifier
                            )
                            .clickable { onItemClick(p2) },
                        contentAlignment = Alignment.TopEnd
                    ) {
                        val context = LocalContext.current
                        // The image fills the Box; a positive blurPercentage blurs it by a fifth
                        // of its value in dp, so 50 gives 10.dp, while 0 or less leaves it sharp.
                        AsyncImage(
                            model = buildImageRequest(context, displayUrl),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .matchParentSize()
                                .then(
                                    if (item.blurPercentage > 0)
                                        Modifier.blur((item.blurPercentage / 5).dp)
                                    else
                                        Modifier
                                )
                        )
                        // The lock badge comes after the image inside the Box, so it is drawn on
                        // top of it.
                        if (item.locked) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_locked_lf),
                                contentDescription = null,
                                tint = Color.White,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(6.dp)
                                    .size(16.dp)
                            )
                        }
                    }
                }
            }
        }
        // The content lambda runs directly on the caller's composer, with 0 passed as its second
        // argument instead of p4.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p3, 0)
    }
}
