/*
 * Static helpers that each forward a single call to an Android builder, except noop, which does
 * nothing. They set a JobInfo.Builder to important-while-foreground or give it a required network,
 * enable fallback line spacing on a StaticLayout.Builder, or construct a
 * TextClassificationContext.Builder.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.textclassifier.TextClassificationContext;

public abstract class BuilderCompat {
    public static void noop() {}

    public static void makeImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void useFallbackLineSpacing(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    /**
     * Makes the same setRequiredNetwork call as requireNetwork, so the two methods give identical
     * results.
     */
    public static void requireNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static TextClassificationContext.Builder createTextClassificationBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
