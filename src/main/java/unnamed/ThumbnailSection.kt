/*
 * Renders a thumbnail picker that shows one of three states: upload progress over a local image,
 * the chosen thumbnail with a remove button, or two actions to upload or pick from the media
 * cloud. The same file also has a factory that picks a provider from an integer type. It also has
 * a helper that sums the offsets of a view's ancestors into a host's state. That helper refreshes
 * the host only when the total changes.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.draw.clip
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject

const val NO_FLAGS = 0

@Composable
fun thumbnailPicker(
    modifier: Modifier,
    image: ImageUploadObject?,
    url: String?,
    localUri: String?,
    progress: Float,
    onUploadClick: () -> Unit,
    onSelectMediaCloudClick: () -> Unit,
    onRemoveClick: () -> Unit,
    isPortrait: Boolean,
) {
    // Children are spaced 6dp apart, and the header text is always shown first, whatever the
    // state.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        MediaCloudText(
            text = stringResource(id = R.string.bundle_choose_thumbnail),
            color = LocalAppColors.current.textColor,
            style = TextStyleSource.emphasized(TextStyleSource.typography().body)
        )
        // localUri is checked first, so an upload in progress is shown even when image and url are
        // also set. The uploaded branch needs both image and url to be non-null. Both boxes are
        // 9:16 and full width in portrait, and full width with a fixed 200dp height otherwise.
        if (localUri != null) {
            // Show thumbnail in process
            Box(
                modifier = (if (isPortrait) Modifier.fillMaxWidth()
                    .aspectRatio(9f / 16f) else Modifier.fillMaxWidth().height(200.dp))
                    .shaped(appShapes.container)
                    .background(LocalAppColors.current.surfaceColor, appShapes.container)
                    .clip(
                        RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                ThumbnailImage(
                    model = ImageRequests.create(LocalContext.current, localUri),
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
                    contentScale = thumbnailContentScale
                )
                // The overlay is declared after the image, so it draws on top and dims the image
                // at half alpha behind the percentage.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(ContentColorLocal.overlay.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    // progress is taken as a fraction, and toInt truncates the percentage: 0.427f
                    // becomes 42.7, which shows as 42.
                    ProgressPercent((progress * 100).toInt())
                }
            }
        } else if (image != null && url != null) {
            // when a thumbnail is selected/uploaded, use this block
            Box(
                modifier = (if (isPortrait) Modifier.fillMaxWidth()
                    .aspectRatio(9f / 16f) else Modifier.fillMaxWidth().height(200.dp))
                    .shaped(appShapes.container)
                    .background(LocalAppColors.current.surfaceColor, appShapes.container)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                ThumbnailImage(
                    model = ImageRequests.create(LocalContext.current, url),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = thumbnailContentScale
                )
                // Aligning to TopEnd overrides the box's TopStart default. The tap is only
                // reported through onRemoveClick, since this composable keeps no state. The view
                // changes only when the caller passes new arguments.
                DrawableIconButton(
                    iconRes = R.drawable.ic_close_solid,
                    modifier = Modifier.align(Alignment.TopEnd)
                        .padding(8.dp),
                    onClick = onRemoveClick,
                    buttonSize = 28.dp,
                    iconPadding = 10.dp
                )
            }
        } else {
            // when no thumbnail is selected, use this block
            IconWithText(
                iconRes = R.drawable.ic_image_solid,
                text = stringResource(id = R.string.bundle_upload_thumbnail),
                color = LocalAppColors.current.iconColor,
                style = TextStyleSource.typography().body,
                onClick = onUploadClick
            )
            IconWithText(
                iconRes = R.drawable.ic_select_from_mediacloud,
                text = stringResource(id = R.string.bundle_select_media_cloud),
                color = LocalAppColors.current.iconColor,
                style = TextStyleSource.typography().body,
                onClick = onSelectMediaCloudClick
            )
        }
    }
}

/**
 * Only type 1 yields AlternateProvider; every other value, including 0 and negatives, yields
 * ProviderD.
 */
fun createForType(type: Int): ProviderA = when (type) {
    1 -> AlternateProvider()
    else -> ProviderD()
}

/**
 * Update the parent offset of a view.
 */
fun updateParentOffset(view: View, host: ParentOffsetHost) {
    val offsetModifier = host.state.offsetSource
    // With no offset source, or a disabled one, nothing is computed and the stored parentOffset is
    // left as it was.
    if (offsetModifier != null && offsetModifier.enabled) {
        // Accumulate parent offset
        var currentView: View? = view
        var offset = 0f
        // The walk starts at the parent, so the view's own offset is excluded. The safe cast ends
        // the loop at the first parent that is not a View. For example, a parent offset of 12 and
        // a grandparent offset of 8 give 20.
        currentView = currentView?.parent as? View
        while (currentView != null) {
            offset += ViewOffsets.offsetOf(currentView)
            currentView = currentView.parent as? View
        }
        // The exact float comparison means refresh runs only when the sum actually changed.
        if (host.state.parentOffset != offset) {
            host.state.parentOffset = offset
            host.refresh()
        }
    }
}
