/*
 * Rebuilds many different Parcelable types from a Parcel, with the kind given at construction
 * choosing the type. createFromParcel and newArray share the same numbering: kinds 0 through 28
 * each name a type, and any other value falls to the default. Each case reads fields in one fixed
 * order, which must match the order the matching writer used, because reading out of order shifts
 * every later value. Several cases call getClass on the parcel or on a read string only to fail
 * fast with a NullPointerException on null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.postlib.model.PostCommentsImageModel;
import com.valvodor.loyalfanscreator.postlib.model.PostReaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle;
        // Only case 28 assigns this, and it stays null when the status presence flag is zero.
        OptionalStatus optionalStatus = null;
        switch (this.kind) {
            case 0:
                parcel.getClass();
                int n = parcel.readInt();
                // Case 0 reads a count, then the items, then one trailing int that becomes the
                // first constructor argument.
                ArrayList<MediaContent> mediaItemArray = new ArrayList<>(n);
                for (int i = 0; i != n; ) {
                    // readItems returns the index to continue from, and the loop stops only when
                    // that index equals n exactly.
                    i = ResourceUtils.readItems(MediaContent.class, parcel, mediaItemArray, i, 1);
                }
                int val = parcel.readInt();
                return new MediaContent(val, mediaItemArray);
            case 1:
                // The framework MediaDescription is read first and converted to the compat type; a
                // null result returns null.
                Object description = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat descriptionCompat = null;
                if (description != null) {
                    MediaDescription description1 = (MediaDescription) description;
                    String mediaId = MediaDescriptionUtils.getMediaId(description1);
                    CharSequence title = MediaDescriptionUtils.getTitle(description1);
                    CharSequence subtitle = MediaDescriptionUtils.getSubtitle(description1);
                    CharSequence desc = MediaDescriptionUtils.getDescription(description1);
                    Bitmap iconBitmap = MediaDescriptionUtils.getIconBitmap(description1);
                    Uri iconUri = MediaDescriptionUtils.getIconUri(description1);
                    Bundle extras = MediaDescriptionUtils.getExtras(description1);
                    if (extras != null) {
                        // Extras are replaced by the normalized bundle before the media URI key is
                        // looked up.
                        Bundle normalized = MediaBundleHelper.normalize(extras);
                        extras = normalized;
                    }
                    Uri uri = extras != null ? (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                    if (uri != null) {
                        // When the extras hold the media URI plus the null-bundle flag and nothing
                        // else, they existed only to carry the URI, so they become null. Otherwise
                        // both helper keys are removed and the caller's own entries remain; for
                        // example, extras of size 3 keep one entry.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        }
                        else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    if (uri == null) {
                        // Without a URI in the extras, the URI is taken from the description
                        // itself.
                        uri = MediaUriResolver.resolve(description1);
                    }
                    descriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, desc, iconBitmap, iconUri, extras, uri);
                    descriptionCompat.c0 = description1;
                }
                return descriptionCompat;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                return new MediaSessionCompat$QueueItem(parcel);
            case 4:
                // No class loader is passed here, unlike cases 13 and 24.
                Parcelable parcelable = parcel.readParcelable(null);
                return new MediaSessionCompat$Token(parcelable);
            case 5: {
                // Case 5 reads a key, a pair count, then that many key/value string pairs. The
                // LinkedHashMap keeps their read order, and a repeated key keeps its last value.
                String key = parcel.readString();
                key.getClass();
                int size = parcel.readInt();
                Map<String, String> map = new LinkedHashMap<>(size);
                for (int i = 0; i < size; ++i) {
                    String s = parcel.readString();
                    s.getClass();
                    String s2 = parcel.readString();
                    s2.getClass();
                    map.put(s, s2);
                }
                return new BundleKey(key, map);
            }
            case 6: {
                parcel.getClass();
                // Case 6 reads four strings, then five doubles, then an optional Integer and an
                // optional Boolean.
                String s = parcel.readString();
                String s2 = parcel.readString();
                String s3 = parcel.readString();
                String s4 = parcel.readString();
                double double1 = parcel.readDouble();
                double double2 = parcel.readDouble();
                double double3 = parcel.readDouble();
                double double4 = parcel.readDouble();
                double double5 = parcel.readDouble();
                // Each nullable value is written as a presence int: 0 means null with nothing more
                // to read, and otherwise the value int follows. For the Boolean, ints 1 then 0
                // give FALSE, and a single 0 gives null.
                Integer number = (parcel.readInt() == 0) ? null : Integer.valueOf(parcel.readInt());
                Boolean flag = (parcel.readInt() == 0) ? null : Boolean.valueOf(parcel.readInt() != 0);
                return new MessagePriceRuleModel(s, s2, s3, s4, double1, double2, double3, double4, double5, number, flag);
            }
            case 7:
                return new EntryList(parcel);
            case 8:
                return new MpegLocationLookupTableFrame(parcel);
            case 9:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument.
                return Dimension.create(parcel.readInt(), parcel.readInt());
            case 10:
                parcel.getClass();
                String readString = parcel.readString();
                int n2 = parcel.readInt();
                // Case 10 reads a string, then a count of lists, each stored as its own count
                // followed by enum names.
                ArrayList<List<MenuItemType>> list = new ArrayList<>(n2);
                for (int i = 0; i != n2; ) {
                    int n3 = parcel.readInt();
                    ArrayList<MenuItemType> list2 = new ArrayList<>(n3);
                    for (int j = 0; j != n3; ) {
                        // valueOf throws IllegalArgumentException on a name that is not a constant
                        // and NullPointerException on null.
                        list2.add(MenuItemType.valueOf(parcel.readString()));
                        ++j;
                    }
                    list.add(list2);
                    ++i;
                }
                return new MoreOptionsMenu(readString, list);
            case 11:
                return new DeviceState(parcel);
            case 12:
                return new SessionState(parcel);
            case 13:
                BottomNavigationSavedState state1 = new BottomNavigationSavedState();
                state1.selectedItemId = parcel.readInt();
                // The nested parcelable is loaded with this class's loader, after the selected
                // item id.
                state1.persistableState = (PersistableState) parcel.readParcelable(BottomNavigationSavedState.class.getClassLoader());
                return state1;
            case 14:
                ActionSheetState state = new ActionSheetState(parcel);
                // The constructor consumes its own fields first, so this int must come right after
                // them.
                state.value = parcel.readInt();
                return state;
            case 15:
                return new ParcelImpl(parcel);
            case 16:
                float floatValue = parcel.readFloat();
                return new FloatHolder(floatValue);
            case 17:
                int intValue = parcel.readInt();
                return new IntHolder(intValue);
            case 18:
                long longValue = parcel.readLong();
                return new LongHolder(longValue);
            case 19:
                // Five ints are read into the volume info fields in a fixed order.
                ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                info.e = parcel.readInt();
                info.W = parcel.readInt();
                info.X = parcel.readInt();
                info.Y = parcel.readInt();
                info.s = parcel.readInt();
                return info;
            case 20:
                return new TrackInfo(parcel);
            case 21:
                return new ConfigPayload(parcel);
            case 22:
                return new PlaybackStateCompat(parcel);
            case 23: {
                parcel.getClass();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String s5 = parcel.readString();
                String s6 = parcel.readString();
                return new PollOption(readString2, readString3, s5, s6);
            }
            case 24: {
                parcel.getClass();
                String readString4 = parcel.readString();
                String s7 = parcel.readString();
                String s8 = parcel.readString();
                String s9 = parcel.readString();
                String readString5 = parcel.readString();
                // The nested parcelables in this case use PostCommentModel's class loader.
                PostReaction reaction = (PostReaction) parcel.readParcelable(PostCommentModel.class.getClassLoader());
                String readString6 = parcel.readString();
                LocalDateTimeModel localDateTime = (LocalDateTimeModel) parcel.readParcelable(PostCommentModel.class.getClassLoader());
                // Each boolean is stored as an int, and any non-zero value means true.
                boolean b2 = parcel.readInt() != 0;
                boolean b3 = parcel.readInt() != 0;
                boolean b4 = parcel.readInt() != 0;
                boolean b5 = parcel.readInt() != 0;
                // The sub-comment data is read inline through its CREATOR rather than
                // readParcelable, so the writer must have written it directly, without a class
                // name.
                CommentsModel subCommentData = CommentsModel.CREATOR.createFromParcel(parcel);
                PostCommentsImageModel image = (PostCommentsImageModel) parcel.readParcelable(PostCommentModel.class.getClassLoader());
                return new PostCommentModel(readString4, s7, s8, s9, readString5, reaction, readString6, localDateTime, b2, b3, b4, b5, subCommentData, image);
            }
            case 25:
                return new PollResult(parcel);
            case 26:
                return new PollVote(parcel);
            case 27:
                int int1 = parcel.readInt();
                float float1 = parcel.readFloat();
                // The rating style int comes before its float value.
                return new RatingCompat(int1, float1);
            case 28: {
                parcel.getClass();
                // Sort field and order are stored as enum names, and the status is optional behind
                // a presence int.
                SortField sortField = SortField.valueOf(parcel.readString());
                SortOrder sortOrder = SortOrder.valueOf(parcel.readString());
                if (parcel.readInt() != 0) {
                    optionalStatus = OptionalStatus.valueOf(parcel.readString());
                }
                return new RecordedVideosFilter(sortField, sortOrder, optionalStatus);
            }
            default:
                // The default kind reads a header-framed object: beginHeader gives the end
                // position, and the loop reads field headers until it reaches that position.
                int ret = ContextUtils2.beginHeader(parcel);
                bundle = null;
                while (parcel.dataPosition() < ret) {
                    int header = parcel.readInt();
                    // The low 16 bits of each header select the field, and only id 2 holds the
                    // bundle. Every other field is skipped, so unknown fields do not break
                    // reading. If id 2 never appears, the holder gets a null bundle.
                    switch ((char) header) {
                        case 2:
                            bundle = ContextUtils2.readBundle(parcel, header);
                            break;
                        default:
                            ContextUtils2.skipField(parcel, header);
                            break;
                    }
                }
                ContextUtils2.endHeader(parcel, ret);
                return new ExtraBundleHolder(bundle);
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.kind) {
            case 0:
                return new MediaContent[n];
            case 1:
                return new MediaDescriptionCompat[n];
            case 2:
                return new MediaMetadataCompat[n];
            case 3:
                return new MediaSessionCompat$QueueItem[n];
            case 4:
                return new MediaSessionCompat$Token[n];
            case 5:
                return new BundleKey[n];
            case 6:
                return new MessagePriceRuleModel[n];
            case 7:
                return new EntryList[n];
            case 8:
                return new MpegLocationLookupTableFrame[n];
            case 9:
                return new Dimension[n];
            case 10:
                return new MoreOptionsMenu[n];
            case 11:
                return new DeviceState[n];
            case 12:
                return new SessionState[n];
            case 13:
                return new BottomNavigationSavedState[n];
            case 14:
                return new ActionSheetState[n];
            case 15:
                return new ParcelImpl[n];
            case 16:
                return new FloatHolder[n];
            case 17:
                return new IntHolder[n];
            case 18:
                return new LongHolder[n];
            case 19:
                return new ParcelableVolumeInfo[n];
            case 20:
                return new TrackInfo[n];
            case 21:
                return new ConfigPayload[n];
            case 22:
                return new PlaybackStateCompat[n];
            case 23:
                return new PollOption[n];
            case 24:
                return new PostCommentModel[n];
            case 25:
                return new PollResult[n];
            case 26:
                return new PollVote[n];
            case 27:
                return new RatingCompat[n];
            case 28:
                return new RecordedVideosFilter[n];
            default:
                return new ExtraBundleHolder[n];
        }
    }
}
