/*
 * Keeps the application context and a start time and, when an EventRecord is given, copies
 * selected fields of it into public mutable fields. The data collection flag defaults to true and
 * only the record can change it. defaultEnabled stays null unless the record carries an extras
 * bundle, where a missing key reads as true.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class AppConfig2 {
    public final Context context;
    public final Long startTime;
    public EventRecord sourceOptions;
    public String appId;
    public String apiKey;
    public String senderId;
    public long storageMax;
    public String storageBucket;
    public Boolean defaultEnabled;
    public boolean dataCollectionEnabled;

    public AppConfig2(Context context, EventRecord sourceOptions, Long l) {
        // Set before the record check so that a null record leaves collection enabled.
        this.dataCollectionEnabled = true;
        Checks.checkNotNull(context);
        // Only the application context is stored, so a caller's activity context is not kept alive
        // by this object.
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.startTime = l;
        if (sourceOptions != null) {
            this.sourceOptions = sourceOptions;
            this.appId = sourceOptions.url;
            this.apiKey = sourceOptions.subtitle;
            this.senderId = sourceOptions.title;
            this.dataCollectionEnabled = sourceOptions.enabled;
            this.storageMax = sourceOptions.endTime;
            this.storageBucket = sourceOptions.id;
            BaseBundle bundle = sourceOptions.extras;
            if (bundle != null) {
                // getBoolean returns the default of true when the key is absent, so a bundle
                // without the key still gives TRUE rather than null.
                this.defaultEnabled = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
