package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R

@Composable
fun LegalScreen(onBackButtonPress: () -> Unit) {
    // Three states: null until something happens, true after a link in the HTML is tapped, false
    // after back is pressed.
    val showLegal = remember { mutableStateOf<Boolean?>(null) }
    // Keyed on the caller's callback, so a new lambda from the caller builds a new wrapper.
    // Otherwise the system back and the top bar would keep calling a stale one.
    val wrappedOnBackButtonPress = remember(onBackButtonPress) {
        {
            // The caller's callback runs first. showLegal is reset only after it returns.
            onBackButtonPress.invoke()
            showLegal.value = false
        }
    }
    HandleSystemBackButton(onBackButtonPress = { wrappedOnBackButtonPress() })
    val color = LocalAppColors.current.layerBackground
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color),
    ) {
        NormalTopBar(
            title = stringResource(id = R.string.legal_title),
            onBackButtonPress = { wrappedOnBackButtonPress() },
        )
        HtmlTextView(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            html = "https://www.contenthub.example/" + stringResource(id = R.string.legal_html),
            onLinkClicked = { showLegal.value = true },
        )
    }
}

/* HostContainer: called by no file (HostState, HostContent, HostLayout stand in no file)
@Composable
fun HostContainer(
    modifier: Modifier,
    localHostState: ProvidableCompositionLocal<HostState>,
    content: HostContent,
) {
    // neverEqualPolicy makes every write notify readers, even when the same value is assigned
    // again.
    val currentEntry = remember { mutableStateOf<Any?>(null, neverEqualPolicy()) }
    val hostState = rememberHostState(DefaultHostContent)
    CompositionLocalProvider(localHostState provides hostState) {
        HostLayout(modifier, currentEntry, content, hostState)
    }
}
*/

/* logTask: a copy of OkHttp's TaskLogger (okhttp3.internal.concurrent), called by no file
fun logTask(task: Task, queue: TaskQueue, message: String) {
    // %-22s left-aligns the message in 22 columns so task names line up. Longer messages are not
    // cut.
    TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
}
*/

/* rememberHostState: called by no file (HostState stands in no file)
@Composable
fun rememberHostState(content: HostContent): HostState {
    val hostState = remember(content) { HostState(content) }
    // Keyed on hostState, so a replaced state is disposed, as is the last one when this leaves
    // composition.
    DisposableEffect(hostState) {
        onDispose { hostState.dispose() }
    }
    return hostState
}
*/

// Rounds a nanosecond duration to the nearest s, ms or µs and right-aligns it in six characters.
fun formatDuration(ns: Long): String {
    // Negative values subtract the half-unit so that division, which truncates toward zero, still
    // rounds away from zero. For example, -1_500 gives -2000 / 1000 = -2 µs and 1_499_999 gives 1
    // ms. Cut-offs sit at 999.5 of a unit so values that would round up to 1000 move to the next
    // unit. The "s " label carries a space so it is as wide as "ms".
    val text = when {
        ns <= -999_500_000L -> "${(ns - 500_000_000L) / 1_000_000_000L} s "
        ns <= -999_500L -> "${(ns - 500_000L) / 1_000_000L} ms"
        ns <= 0L -> "${(ns - 500L) / 1_000L} \u00b5s"
        ns < 999_500L -> "${(ns + 500L) / 1_000L} \u00b5s"
        ns < 999_500_000L -> "${(ns + 500_000L) / 1_000_000L} ms"
        else -> "${(ns + 500_000_000L) / 1_000_000_000L} s "
    }
    return String.format("%6s", text)
}
