/*
 * Registers three measurement flags against the config content URI at class load, and keeps only
 * the long storage-consent version flag.
 */
package unnamed;

import android.net.Uri;

final public class ConsentFlagsHolder {
    public static final ConfigFlag CONSENT_FLAG;

    static {
        Uri uri;
        uri = ConfigUris.contentUri();
        FlagBuilder builder = new FlagBuilder(uri, true, true);
        // The boolean results are discarded; createBoolean takes the name first and the default
        // second.
        builder.createBoolean("measurement.client.3p_consent_state_v1",
                true);
        builder.createBoolean("measurement.service.consent_state_v1_W36",
                true);
        // createLong takes its default first and the name second, the reverse of createBoolean.
        CONSENT_FLAG = builder.createLong(
                203600L,
                "measurement.service.storage_consent_support_version");
    }
}
