/*
 * Runs a back action whose behaviour depends on mode. Mode 0 reads a WebView from the state and
 * steps back in its history; every other mode calls onBack and then sets the state to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebBackListener implements Function0 {
    public final int mode;
    public final Function0 onBack;
    public final MutableState state;

    public WebBackListener(Function0 onBack, MutableState state, int mode) {
        this.mode = mode;
        this.onBack = onBack;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MutableState booleanState = this.state;
        Function0 function0 = this.onBack;
        switch (mode) {
            case 0:
                // In mode 0 the state holds a WebView, possibly null; when there is no view or no
                // history, onBack runs instead.
                WebView webView = (WebView) booleanState.getValue();
                Unit unit = null;
                if (webView == null || !webView.canGoBack()) {
                    function0.invoke();
                    unit = Unit.INSTANCE;
                } else {
                    // The state is read again before goBack; if that read is null, null is
                    // returned instead of Unit.
                    WebView webView2 = (WebView) booleanState.getValue();
                    if (webView2 != null) {
                        webView2.goBack();
                        unit = Unit.INSTANCE;
                    }
                }
                return unit;
            case 1:
                function0.invoke();
                booleanState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                function0.invoke();
                booleanState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
