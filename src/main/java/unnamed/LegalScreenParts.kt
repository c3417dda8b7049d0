package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment

/** The legal screen of ComposeHiltFragment; back (bar or system) leaves it. */
@Composable
fun ComposeHiltFragmentContent(fragment: Fragment) {
    LegalScreen(onBackButtonPress = { fragment.parentFragmentManager.popBackStack() })
}

/** The system back button calls [onBackButtonPress] while this is composed. */
@Composable
fun HandleSystemBackButton(onBackButtonPress: () -> Unit) {
    BackHandler(onBack = onBackButtonPress)
}

/** A plain top bar: a back arrow and the screen's title. */
@Composable
fun NormalTopBar(title: String, onBackButtonPress: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackButtonPress) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.textPrimary)
        }
        Text(text = title, color = colors.textPrimary, fontSize = 18.sp, modifier = Modifier.padding(start = 8.dp))
    }
}

/** Shows the page at [html] (an address) in a web view; a tap on one of its links calls [onLinkClicked]. */
@Composable
fun HtmlTextView(modifier: Modifier, html: String, onLinkClicked: () -> Unit) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        onLinkClicked()
                        return false
                    }
                }
                loadUrl(html)
            }
        },
    )
}
