/*
 * An immutable media description, built from a MediaMetadataBuilder and turned back into one by
 * toBuilder. Before storing the builder's fields, the constructor reconciles the related values
 * isPlayable, mediaType and artworkType, so that one left null can be derived from the others.
 * equals and hashCode work over the same field list, and both treat the artwork bytes by content.
 * The static block creates the EMPTY instance from a fresh builder, then fixes the short base-36
 * key strings and CREATOR.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Objects;

public final class MediaMetadata implements ConvertedItem {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence genre;
    public final MediaConstants ratingData;
    public final MediaConstants userRatingData;
    /**
     * Assigned from the builder by reference. equals and hashCode look at the array's contents,
     * not its identity.
     */
    public final byte[] artworkData;
    public final Integer trackNumber;
    public final Uri artworkUri;
    public final Integer totalTracks;
    public final Integer folderType;
    /**
     * After construction this is -1 when isPlayable was given as false. Otherwise it is the
     * builder value, or a value derived from artworkType when isPlayable was true and the
     * builder's value was null or -1.
     */
    public final Integer mediaType;
    /**
     * Null only when the builder left both isPlayable and mediaType null. Otherwise it is either
     * the builder's value or derived as mediaType != -1.
     */
    public final Boolean isPlayable;
    public final Boolean isBrowsable;
    public final Integer recordingYear;
    public final Integer releaseYear;
    public final Integer recordingDay;
    public final Integer recordingMonth;
    public final Integer releaseDay;
    public final Integer releaseMonth;
    public final Integer writerCount;
    public final CharSequence writer;
    public final CharSequence composer;
    public final CharSequence conductor;
    public final Integer discNumber;
    public final Integer totalDiscs;
    public final CharSequence compilation;
    public final CharSequence station;
    public final CharSequence displayTitle;
    /**
     * Filled in from mediaType only when isPlayable was null, mediaType was present and not -1,
     * and the builder gave no artworkType.
     */
    public final Integer artworkType;
    /**
     * Carried through toBuilder, but equals and hashCode leave it out.
     */
    public final Bundle extras;
    /**
     * Built first in the static block, from a newly created builder, before any KEY_ string is
     * assigned.
     */
    public static final MediaMetadata EMPTY;
    /**
     * Each key is its field number written in base 36. So 0 to 9 give "0" to "9", 10 gives "a", 32
     * gives "w" and 1000 gives "rs".
     */
    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    public static final String KEY_8;
    public static final String KEY_9;
    public static final String KEY_10;
    public static final String KEY_11;
    public static final String KEY_12;
    public static final String KEY_13;
    public static final String KEY_14;
    public static final String KEY_15;
    public static final String KEY_16;
    public static final String KEY_17;
    public static final String KEY_18;
    public static final String KEY_19;
    public static final String KEY_20;
    public static final String KEY_21;
    public static final String KEY_22;
    public static final String KEY_23;
    public static final String KEY_24;
    public static final String KEY_25;
    public static final String KEY_26;
    public static final String KEY_27;
    public static final String KEY_28;
    public static final String KEY_29;
    public static final String KEY_30;
    public static final String KEY_31;
    public static final String KEY_32;
    public static final String KEY_1000;
    public static final BundleCreator CREATOR;

    static {
        MediaMetadataBuilder builder = new MediaMetadataBuilder();
        EMPTY = new MediaMetadata(builder);
        // read only so that AppVersion is initialized before the keys are built
        int sdkInt = AppVersion.SDK_INT;
        KEY_0 = Integer.toString(0, 36);
        KEY_1 = Integer.toString(1, 36);
        KEY_2 = Integer.toString(2, 36);
        KEY_3 = Integer.toString(3, 36);
        KEY_4 = Integer.toString(4, 36);
        KEY_5 = Integer.toString(5, 36);
        KEY_6 = Integer.toString(6, 36);
        KEY_8 = Integer.toString(8, 36);
        KEY_9 = Integer.toString(9, 36);
        KEY_10 = Integer.toString(10, 36);
        KEY_11 = Integer.toString(11, 36);
        KEY_12 = Integer.toString(12, 36);
        KEY_13 = Integer.toString(13, 36);
        KEY_14 = Integer.toString(14, 36);
        KEY_15 = Integer.toString(15, 36);
        KEY_16 = Integer.toString(16, 36);
        KEY_17 = Integer.toString(17, 36);
        KEY_18 = Integer.toString(18, 36);
        KEY_19 = Integer.toString(19, 36);
        KEY_20 = Integer.toString(20, 36);
        KEY_21 = Integer.toString(21, 36);
        KEY_22 = Integer.toString(22, 36);
        KEY_23 = Integer.toString(23, 36);
        KEY_24 = Integer.toString(24, 36);
        KEY_25 = Integer.toString(25, 36);
        KEY_26 = Integer.toString(26, 36);
        KEY_27 = Integer.toString(27, 36);
        KEY_28 = Integer.toString(28, 36);
        KEY_29 = Integer.toString(29, 36);
        KEY_30 = Integer.toString(30, 36);
        KEY_31 = Integer.toString(31, 36);
        KEY_32 = Integer.toString(32, 36);
        KEY_1000 = Integer.toString(1000, 36);
        CREATOR = new BundleCreator(25);
    }

    /**
     * Works out the playable, media-type and artwork-type values first, in locals, and only then
     * assigns fields. All other fields come straight from the builder.
     */
    public MediaMetadata(MediaMetadataBuilder builder) {
        Boolean isPlayabled = builder.isPlayable;
        Integer mediaType = builder.mediaType;
        Integer artworkType = builder.artworkType;
        // Used only as a flag meaning mediaType is present and not -1.
        int i = 0;
        // When isPlayable is given, it wins. false forces mediaType to -1 whatever the builder
        // held. true keeps a mediaType that is present and not -1. artworkType is never changed on
        // this path.
        if (isPlayabled != null) {
            if (!isPlayabled.booleanValue()) {
                mediaType = -1;
            } else if (mediaType == null || mediaType.intValue() == -1) {
                mediaType = 0;
                if (artworkType != null) {
                    switch (artworkType) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            mediaType = 1;
                            break;
                        case 0:
                        case 20:
                        default:
                            mediaType = 0;
                            break;
                        case 21:
                            mediaType = 2;
                            break;
                        case 22:
                            mediaType = 3;
                            break;
                        case 23:
                            mediaType = 4;
                            break;
                        case 24:
                            mediaType = 5;
                            break;
                        case 25:
                            mediaType = 6;
                            break;
                    }
                }
            }
        } else if (mediaType != null) {
            if (mediaType.intValue() != -1) {
                i = 1;
            }
            isPlayabled = i != 0;
            // Only a playable item that has no artworkType gets one back from mediaType. For
            // example, 3 gives 22 and 1 gives 0, while 0 or any unlisted value gives 20.
            if (i != 0 && artworkType == null) {
                switch (mediaType) {
                    case 1:
                        artworkType = 0;
                        break;
                    default:
                        artworkType = 20;
                        break;
                    case 2:
                        artworkType = 21;
                        break;
                    case 3:
                        artworkType = 22;
                        break;
                    case 4:
                        artworkType = 23;
                        break;
                    case 5:
                        artworkType = 24;
                        break;
                    case 6:
                        artworkType = 25;
                        break;
                }
            }
        }
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
        this.albumArtist = builder.albumArtist;
        this.genre = builder.genre;
        this.ratingData = builder.ratingData;
        this.userRatingData = builder.userRatingData;
        this.artworkData = builder.artworkData;
        this.trackNumber = builder.trackNumber;
        this.artworkUri = builder.artworkUri;
        this.totalTracks = builder.totalTracks;
        this.folderType = builder.folderType;
        // These three fields store the reconciled locals, not the raw builder values.
        this.mediaType = mediaType;
        this.isPlayable = isPlayabled;
        this.isBrowsable = builder.isBrowsable;
        this.recordingYear = builder.recordingYear;
        // releaseYear reads builder.recordingYear, so both year fields hold the same value after
        // construction.
        this.releaseYear = builder.recordingYear;
        this.recordingDay = builder.recordingDay;
        this.recordingMonth = builder.recordingMonth;
        this.releaseDay = builder.releaseDay;
        this.releaseMonth = builder.releaseMonth;
        this.writerCount = builder.writerCount;
        this.writer = builder.writer;
        this.composer = builder.composer;
        this.conductor = builder.conductor;
        this.discNumber = builder.discNumber;
        this.totalDiscs = builder.totalDiscs;
        this.compilation = builder.compilation;
        this.station = builder.station;
        this.displayTitle = builder.displayTitle;
        this.artworkType = artworkType;
        this.extras = builder.extras;
    }

    /**
     * Returns a new builder that holds this object's stored values. The reconciled playable, media
     * and artwork values therefore come back as if they had been set explicitly. Building from
     * this builder keeps those three unchanged, because a non-null isPlayable with a consistent
     * mediaType passes through the constructor untouched. Arrays, URIs and the extras Bundle are
     * shared by reference.
     */
    public final MediaMetadataBuilder toBuilder() {
        MediaMetadataBuilder builder = new MediaMetadataBuilder();
        builder.title = this.title;
        builder.subtitle = this.subtitle;
        builder.description = this.description;
        builder.artist = this.artist;
        builder.albumTitle = this.albumTitle;
        builder.albumArtist = this.albumArtist;
        builder.genre = this.genre;
        builder.ratingData = this.ratingData;
        builder.userRatingData = this.userRatingData;
        builder.artworkData = this.artworkData;
        builder.trackNumber = this.trackNumber;
        builder.artworkUri = this.artworkUri;
        builder.totalTracks = this.totalTracks;
        builder.folderType = this.folderType;
        builder.mediaType = this.mediaType;
        builder.isPlayable = this.isPlayable;
        builder.isBrowsable = this.isBrowsable;
        // recordingYear is refilled from releaseYear, which holds the original
        // builder.recordingYear, so a round trip keeps the year in both fields.
        builder.recordingYear = this.releaseYear;
        builder.recordingDay = this.recordingDay;
        builder.recordingMonth = this.recordingMonth;
        builder.releaseDay = this.releaseDay;
        builder.releaseMonth = this.releaseMonth;
        builder.writerCount = this.writerCount;
        builder.writer = this.writer;
        builder.composer = this.composer;
        builder.conductor = this.conductor;
        builder.discNumber = this.discNumber;
        builder.totalDiscs = this.totalDiscs;
        builder.compilation = this.compilation;
        builder.station = this.station;
        builder.displayTitle = this.displayTitle;
        builder.artworkType = this.artworkType;
        builder.extras = this.extras;
        return builder;
    }

    /**
     * Requires the exact same class, then compares fields one by one through AppVersion.areEqual,
     * with the artwork bytes compared by content. extras and recordingYear are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && MediaMetadata.class == obj.getClass()) {
            MediaMetadata mediaMetadata = (MediaMetadata) obj;
            return AppVersion.areEqual(this.title, mediaMetadata.title)
                    && AppVersion.areEqual(this.subtitle, mediaMetadata.subtitle)
                    && AppVersion.areEqual(this.description, mediaMetadata.description)
                    && AppVersion.areEqual(this.artist, mediaMetadata.artist)
                    && AppVersion.areEqual(this.albumTitle, mediaMetadata.albumTitle)
                    && AppVersion.areEqual(this.albumArtist, mediaMetadata.albumArtist)
                    && AppVersion.areEqual(this.genre, mediaMetadata.genre)
                    && AppVersion.areEqual(this.ratingData, mediaMetadata.ratingData)
                    && AppVersion.areEqual(this.userRatingData, mediaMetadata.userRatingData)
                    && Arrays.equals(this.artworkData, mediaMetadata.artworkData)
                    && AppVersion.areEqual(this.trackNumber, mediaMetadata.trackNumber)
                    && AppVersion.areEqual(this.artworkUri, mediaMetadata.artworkUri)
                    && AppVersion.areEqual(this.totalTracks, mediaMetadata.totalTracks)
                    && AppVersion.areEqual(this.folderType, mediaMetadata.folderType)
                    && AppVersion.areEqual(this.mediaType, mediaMetadata.mediaType)
                    && AppVersion.areEqual(this.isPlayable, mediaMetadata.isPlayable)
                    && AppVersion.areEqual(this.isBrowsable, mediaMetadata.isBrowsable)
                    && AppVersion.areEqual(this.releaseYear, mediaMetadata.releaseYear)
                    && AppVersion.areEqual(this.recordingDay, mediaMetadata.recordingDay)
                    && AppVersion.areEqual(this.recordingMonth, mediaMetadata.recordingMonth)
                    && AppVersion.areEqual(this.releaseDay, mediaMetadata.releaseDay)
                    && AppVersion.areEqual(this.releaseMonth, mediaMetadata.releaseMonth)
                    && AppVersion.areEqual(this.writerCount, mediaMetadata.writerCount)
                    && AppVersion.areEqual(this.writer, mediaMetadata.writer)
                    && AppVersion.areEqual(this.composer, mediaMetadata.composer)
                    && AppVersion.areEqual(this.conductor, mediaMetadata.conductor)
                    && AppVersion.areEqual(this.discNumber, mediaMetadata.discNumber)
                    && AppVersion.areEqual(this.totalDiscs, mediaMetadata.totalDiscs)
                    && AppVersion.areEqual(this.compilation, mediaMetadata.compilation)
                    && AppVersion.areEqual(this.station, mediaMetadata.station)
                    && AppVersion.areEqual(this.displayTitle, mediaMetadata.displayTitle)
                    && AppVersion.areEqual(this.artworkType, mediaMetadata.artworkType);
        }
        return false;
    }

    /**
     * Hashes the same 32 fields that equals compares, in the same order. The artwork array enters
     * as its content hash boxed to an Integer, so byte arrays with equal contents hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.title, this.subtitle, this.description, this.artist, this.albumTitle, this.albumArtist, this.genre, this.ratingData, this.userRatingData, Integer.valueOf(Arrays.hashCode(this.artworkData)), this.trackNumber, this.artworkUri, this.totalTracks, this.folderType, this.mediaType, this.isPlayable, this.isBrowsable, this.releaseYear, this.recordingDay, this.recordingMonth, this.releaseDay, this.releaseMonth, this.writerCount, this.writer, this.composer, this.conductor, this.discNumber, this.totalDiscs, this.compilation, this.station, this.displayTitle, this.artworkType);
    }
}
