/*
 * Immutable description of one media item: its id, an optional local configuration, a position
 * snapshot kept as its live configuration, metadata, clipping and ratings. fromUri builds one from
 * a URI with every other part at its default, and EMPTY has the same shape with no local
 * configuration. equals and hashCode both cover all six fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class MediaItem implements ConvertedItem {
    public static final String FIELD_CLIPPING_PROPERTIES;
    public static final String FIELD_LIVE_CONFIGURATION;
    public static final String FIELD_LOCAL_CONFIGURATION;
    public static final String FIELD_MEDIA_ID;
    public static final String FIELD_MEDIA_METADATA;
    public static final String FIELD_RATINGS;
    public static final ErrorReporter CREATOR = new ErrorReporter(16);
    /**
     * Same id, clipping builder, snapshot values, metadata and ratings that fromUri uses, but with
     * no local configuration.
     */
    public static final MediaItem EMPTY = new MediaItem("", new ClippingConfiguration(new ClippingBuilder()), null, new PositionSnapshot(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), MediaMetadata.EMPTY, Ratings.EMPTY);
    public final String mediaId;
    public final LocalConfiguration localConfiguration;
    public final PositionSnapshot liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final ClippingConfiguration clippingConfiguration;
    public final Ratings ratings;

    static {
        int i = AppVersion.sdkVersion;
        // Keys are the indices 0 to 5 written in base 36, so they read "0" to "5". A further key
        // up to index 35 would still be one character; for example, index 10 gives "a".
        FIELD_MEDIA_ID = Integer.toString(0, 36);
        FIELD_LOCAL_CONFIGURATION = Integer.toString(1, 36);
        FIELD_LIVE_CONFIGURATION = Integer.toString(2, 36);
        FIELD_MEDIA_METADATA = Integer.toString(3, 36);
        FIELD_CLIPPING_PROPERTIES = Integer.toString(4, 36);
        FIELD_RATINGS = Integer.toString(5, 36);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem mediaItem = (MediaItem) obj;
        // clippingConfiguration is compared with equals directly, so it must not be null on this
        // item, while the other fields go through AppVersion.areEqual.
        return AppVersion.areEqual(this.mediaId, mediaItem.mediaId) && this.clippingConfiguration.equals(mediaItem.clippingConfiguration) && AppVersion.areEqual(this.localConfiguration, mediaItem.localConfiguration) && AppVersion.areEqual(this.liveConfiguration, mediaItem.liveConfiguration) && AppVersion.areEqual(this.mediaMetadata, mediaItem.mediaMetadata) && AppVersion.areEqual(this.ratings, mediaItem.ratings);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order id, local configuration, live
        // configuration, clipping, metadata, ratings. Only local configuration may be null,
        // counting as 0; a null in any other field throws here.
        int hashCode = this.mediaId.hashCode() * 31;
        LocalConfiguration localConfiguration = this.localConfiguration;
        return this.ratings.hashCode() + ((this.mediaMetadata.hashCode() + ((this.clippingConfiguration.hashCode() + ((this.liveConfiguration.hashCode() + ((hashCode + (localConfiguration != null ? localConfiguration.hashCode() : 0)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Argument order differs from field order, and the position snapshot is stored as
     * liveConfiguration.
     */
    public MediaItem(String str, ClippingConfiguration clippingConfiguration, LocalConfiguration localConfiguration, PositionSnapshot positionSnapshot, MediaMetadata mediaMetadata, Ratings ratings) {
        this.mediaId = str;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = positionSnapshot;
        this.mediaMetadata = mediaMetadata;
        this.clippingConfiguration = clippingConfiguration;
        this.ratings = ratings;
    }

    public static MediaItem fromUri(Uri uri) {
        ClippingBuilder clippingBuilder = new ClippingBuilder();
        DrmConfigurationBuilder drmBuilder = new DrmConfigurationBuilder();
        List emptyList = Collections.emptyList();
        ImmutableList immutableList = ImmutableList.EMPTY;
        Ratings ratings = Ratings.EMPTY;
        LocalConfiguration localConfiguration = null;
        // A license URI may be set only together with a DRM scheme; otherwise checkState fails.
        Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
        // A null uri leaves the item without local configuration. Otherwise the uri is wrapped
        // with empty lists for the remaining parts, and with a DrmConfiguration only when the
        // builder has a scheme.
        if (uri != null) {
            localConfiguration = new LocalConfiguration(uri, null, drmBuilder.scheme != null ? new DrmConfiguration(drmBuilder) : null, null, emptyList, null, immutableList, null);
        }
        return new MediaItem("", new ClippingConfiguration(clippingBuilder), localConfiguration, new PositionSnapshot(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), MediaMetadata.EMPTY, ratings);
    }
}
