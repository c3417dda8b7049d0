/*
 * Draws a rounded new-video pill followed by sort and more buttons. Separately, a static helper
 * subscribes an observer when a source can hand over its value synchronously. The pill calls
 * onSort, while the two buttons call onAction with VideoStoreActivity.ACTION_SORT or ACTION_MORE.
 * trySubscribeScalar reads a ValueProvider source and maps the value to another source. It then
 * emits, completes, signals an error, or subscribes s to that source, and returns false only when
 * the source is not a ValueProvider.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import java.util.Objects

@Composable
fun renderActionButtons(onSort: () -> Unit, onAction: (Int) -> Unit) {
    // The pill, spacers and buttons are emitted as siblings, so the width spacers only separate
    // them inside a horizontal parent.
    val primary = LocalAppColors.current.primary
    val on_primary = LocalAppColors.current.onPrimary
    // 操作按钮
    Row(
        modifier = Modifier
            .height(40.dp)
            .background(primary, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .clickable { onSort() }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_plus_solid),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = on_primary
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.video_store_new_video),
            color = on_primary,
            style = TextStyleSource.bold(TextStyleSource.createDefaultTextStyles().body)
        )
    }
    Spacer(modifier = Modifier.width(4.dp))
    // Sort and more reuse CloseButton with different icons and sizes, and report through onAction
    // rather than onSort.
    CloseButton(iconRes = R.drawable.ic_sort_down, onClick = { onAction(VideoStoreActivity.ACTION_SORT) },
        backgroundColor = primary, iconTint = LocalAppColors.current.buttonIcon, buttonSize = 40.dp, iconSize = 16.dp)
    Spacer(modifier = Modifier.width(4.dp))
    CloseButton(iconRes = R.drawable.ic_more, onClick = { onAction(VideoStoreActivity.ACTION_MORE) },
        backgroundColor = primary, iconTint = LocalAppColors.current.buttonIcon, buttonSize = 40.dp, iconSize = 18.dp)
}

abstract class SortMoreControls {
    abstract fun measureAt(scope: MeasureTarget, x: Float, y: Float)

    companion object {
        // Returns true once it has fully handled s. Returns false when the source is not a
        // ValueProvider, leaving the caller to subscribe s the normal way.
        @JvmStatic
        fun trySubscribeScalar(
            source: ObservableSource<Any>,
            mapper: CombinerFunction<Any, ObservableSource<Any>>,
            s: Observer<Any>,
        ): Boolean {
            if (source is ValueProvider<*>) {
                // Errors from get pass through Exceptions.throwIfFatal first; any that remain
                // reach s through EmptyDisposable.error, and the call ends with true.
                val t: Any? = try {
                    source.get()
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    EmptyDisposable.error(ex, s)
                    return true
                }
                // A null value is treated as an empty source, so s just completes.
                if (t == null) {
                    EmptyDisposable.complete(s)
                    return true
                }
                var other: ObservableSource<Any>
                try {
                    other = mapper.apply(t)
                    // A null mapper result throws here with that message and is caught below like
                    // any other mapper error.
                    Objects.requireNonNull(other, "The mapper returned a null ObservableSource")
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    EmptyDisposable.error(ex, s)
                    return true
                }
                // When the mapped source is also a ValueProvider, its value is read directly
                // instead of subscribing.
                if (other is ValueProvider<*>) {
                    val u: Any?
                    try {
                        u = other.get()
                    } catch (ex: Throwable) {
                        Exceptions.throwIfFatal(ex)
                        EmptyDisposable.error(ex, s)
                        return true
                    }
                    if (u == null) {
                        EmptyDisposable.complete(s)
                        return true
                    }
                    val sd = ScalarEmitter(u, s)
                    // onSubscribe comes before run, so s holds its disposable before any value
                    // arrives.
                    s.onSubscribe(sd)
                    sd.run()
                } else {
                    // Otherwise s subscribes to the mapped source directly.
                    other.subscribe(s)
                }
                return true
            }
            return false
        }
    }
}
