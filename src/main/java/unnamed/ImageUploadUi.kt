/*
 * Provides main-thread helpers and the Compose pieces of an image upload strip. ImageGrid keeps
 * the LazyRow's scroll state and wraps onMove in a remembered move action. It derives a reorder
 * state from both and hands the image list, map, reorder state and callbacks to ImageGridContent,
 * which supplies the row's items. ImageUploadItem draws one tile: the image cropped to 120 by 160
 * dp, an optional blur and lock badge, close and edit buttons, and a drag handle below.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject

object ImageUploadUi {

  const val defaultIndex: Int = 0
  /**
   * Passes the main-thread test and a message to Checks.checkState; call it before work that has
   * to run on the main thread.
   */
  fun assertMainThread() {
       Checks.checkState("Not in application's main thread", isMainThread())
   }
  /**
   * Compares the main looper's thread with the calling thread by identity.
   */
  fun isMainThread(): Boolean {
      return Looper.getMainLooper().thread === Thread.currentThread()
  }
  /**
   * Runs the runnable at once, synchronously, when already on the main thread. Otherwise it posts
   * it to a new Handler on the main looper and passes post's result to Checks.checkState; that
   * result is false when the looper is exiting.
   */
  fun runOnMainThread(runnable: Runnable) {
      if (isMainThread()) {
          runnable.run()
      } else Checks.checkState("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
  }
    @Composable
    fun ImageGrid(
        modifier: Modifier = Modifier,
        list: List<ImageUploadObject>,
        map: Map<String, Any?>,
        onClose: (ImageUploadObject) -> Unit,
        onEdit: (ImageUploadObject) -> Unit,
        onMove: (Int, Int) -> Unit
    ) {
        // The scroll state is remembered here so that the reorder state and the LazyRow share one
        // instance.
        val lazyListState = rememberLazyListState()
        // Keyed on onMove, so a new move callback yields a new move action.
        val moveAction = remember(onMove) { ReorderMoveAction(onMove, null, 2) }
        val reorderState = rememberReorderState(lazyListState, moveAction)
        // The item content is rebuilt only when one of its five inputs changes; otherwise
        // recomposition reuses the remembered lambda.
        val content = remember(onClose, list, reorderState, onEdit, map) {
            ImageGridContent(list, map, reorderState, onClose, onEdit)
        }
        LazyRow(
            modifier = modifier,
            state = lazyListState,
            contentPadding = PaddingValues(2.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            content = content
        )
    }


    @Composable
    fun ImageUploadItem(
        image: ImageUploadObject,
        onClose: () -> Unit,
        onEdit: () -> Unit,
        modifier: Modifier
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(160.dp)
                    .clip(AppShapeSet.Default.tile)
                    .background(LocalAppColors.current.tileBackground, AppShapeSet.Default.tile)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                val context = LocalContext.current
                // localUri is preferred, so an image that has a local uri is shown from it; value
                // is used only when localUri is null.
                val request = ImageResourceLoader.loadImage(
                    context = context,
                    source = image.localUri ?: image.value
                )
                // Blur radius grows with the stored blur percentage
                val blur = if ((image.blurPercentage ?: 0) > 0) {
                    // Integer division: a blurPercentage of 50 gives 10, and 4 gives 0.
                    blurModifier((image.blurPercentage ?: 0) / 5)
                } else {
                    Modifier
                }
                RemoteImage(
                    model = request,
                    modifier = Modifier.fillMaxSize().then(blur),
                    contentScale = ContentScale.Crop
                )

                // A null locked flag counts as unlocked, so no badge is drawn.
                if (image.locked == true) {
                    Icon(
                        painter = painterResource(R.drawable.ic_locked_lf),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopStart).padding(6.dp).size(16.dp),
                        tint = LocalAppColors.current.lockIcon
                    )
                }

                // Close sits top-right and edit bottom-right, and each forwards its own callback
                // unchanged.
                IconComposable.show(
                    modifier = Modifier.align(Alignment.TopEnd).padding(4.dp),
                    icon = R.drawable.ic_close_solid,
                    onClick = onClose,
                    size = 24.dp,
                    iconPadding = 8.dp
                )
                IconComposable.show(
                    modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp),
                    icon = R.drawable.ic_pencil_edit_solid_small,
                    onClick = onEdit,
                    size = 24.dp,
                    iconPadding = 12.dp
                )
            }

            // The caller's modifier is applied only to this handle, not to the tile above it; the
            // handle is rotated 90 degrees.
            Icon(
                painter = painterResource(R.drawable.ic_drag),
                contentDescription = null,
                modifier = modifier.padding(top = 2.dp).size(14.dp).rotate(90f),
                tint = LocalAppColors.current.dragHandle
            )
        }
    }
}
