/*
 * Rebuilds objects from a Parcel, choosing the class by the type number fixed in the constructor.
 * Library classes that have their own CREATOR are delegated to. App models are read field by
 * field, so the reads in each case must follow the exact order the writing side used. Optional
 * values carry a leading int marker: 0 means null, and any other value means the data follows.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover;
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost;
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;

import java.util.ArrayList;

/**
 * One creator serves many model classes, chosen by type. createFromParcel and newArray must map
 * each type number to the same class, and any other type falls to DateValidatorPointForward.
 */
public final class ModelParcelCreator implements Parcelable.Creator {
    /**
     * The type numbers with no case of their own are 1, 3, 4, 5, 8, 9, 11, 17, 19, negatives and
     * anything above 26. All of them go to the default branch of both switches.
     */
    public final int type;

    public ModelParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes a service request in the safe-parcel format that type 0 of createFromParcel reads back.
     */
    public static void writeToParcel(GetServiceRequest creator, Parcel parcel, int flags) {
        // The creator's type field is not consulted here; the request serializes itself.
        creator.writeToParcel(parcel, flags);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // A parcel is one flat stream. Reading one field too many or too few in a case shifts
        // every later read, including those of the objects that follow in the same parcel.
        switch (type) {
            case 0:
                return GetServiceRequest.CREATOR.createFromParcel(parcel);
            case 2: {
                // getClass is called only for its null check: a null parcel throws
                // NullPointerException before any read. The same call opens the other hand-written
                // cases.
                parcel.getClass();
                int resultCode = parcel.readInt();
                // A 0 marker means no Intent was written. Otherwise the Intent follows and is
                // rebuilt by Intent's own creator.
                Intent intent = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(resultCode, intent);
            }
            case 6: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                return new AutomatedMessageActionModel(firstText, secondText, flag);
            }
            case 7: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                return new AutomatedMessageRuleModel(firstText, secondText, thirdText, flag);
            }
            case 10:
                return BadgeState.State.CREATOR.createFromParcel(parcel);
            case 12: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                String fifthText = parcel.readString();
                // A nullable Boolean takes two ints, a presence marker and then 0 for false or
                // nonzero for true. For example, ints 1, 0 give false, while a single 0 gives null
                // and consumes nothing more.
                Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // The same marker scheme applies to the Double, but the value is read as a double
                // after a nonzero marker.
                Double optionalNumber = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                boolean flag = parcel.readInt() != 0;
                int number = parcel.readInt();
                // This list has no presence marker, so it comes back as an empty list when the
                // count is 0, never as null. A negative count makes the ArrayList constructor
                // throw IllegalArgumentException before the loop.
                int size = parcel.readInt();
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    // Elements are read with BundleMedia's class loader, so the nested classes
                    // must be loadable through it.
                    arrayList.add(parcel.readParcelable(BundleMedia.class.getClassLoader()));
                }
                return new BundleMedia(firstText, secondText, thirdText, fourthText, fifthText, optionalFlag, optionalNumber, flag, number, arrayList);
            }
            case 13:
                return CalendarConstraints.CREATOR.createFromParcel(parcel);
            case 14:
                return ChapterFrame.CREATOR.createFromParcel(parcel);
            case 15:
                return ChapterTocFrame.CREATOR.createFromParcel(parcel);
            case 16:
                parcel.getClass();
                // Java evaluates arguments left to right, so the stream must hold a string, then
                // an optional Integer (marker, then value), then a second string.
                return new ChooseOptionModel(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 18: {
                parcel.getClass();
                int number = parcel.readInt();
                ArrayList comments = null;
                // Unlike case 12, this list has its own presence marker ahead of its count, so a
                // null list and an empty list survive the round trip as different values.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    comments = new ArrayList(size);
                    for (int i = 0; i != size; i++) {
                        comments.add(PostCommentModel.CREATOR.createFromParcel(parcel));
                    }
                }
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                // The trailing nullable Boolean uses the same two-int scheme as in case 12.
                return new CommentsModel(number, comments, firstText, secondText, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            }
            case 20: {
                parcel.getClass();
                // The double comes before the option count, so the writer must put the amount
                // first.
                double amount = parcel.readDouble();
                int size = parcel.readInt();
                ArrayList options = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    options.add(FundraisingOption.CREATOR.createFromParcel(parcel));
                }
                return new FundraisingData2(amount, options);
            }
            case 21: {
                parcel.getClass();
                int size = parcel.readInt();
                ArrayList options = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    options.add(PollOption.CREATOR.createFromParcel(parcel));
                }
                // The int argument is read only after the loop has consumed every option, so on
                // the wire it follows the whole list.
                return new CreatePoll(options, parcel.readInt());
            }
            case 22: {
                parcel.getClass();
                String text = parcel.readString();
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    // The items are generic parcelables that carry their class names, and each is
                    // resolved through CreatePostMedia's class loader.
                    items.add(parcel.readParcelable(CreatePostMedia.class.getClassLoader()));
                }
                return new CreatePostMedia(text, items);
            }
            case 23: {
                parcel.getClass();
                // Every nested parcelable in this case, Uris and AudioPosts alike, is read with
                // AudioMediaSelected's class loader. A value written as null by writeParcelable
                // comes back as null.
                Uri uri = (Uri) parcel.readParcelable(AudioMediaSelected.class.getClassLoader());
                boolean firstFlag = parcel.readInt() != 0;
                int number = parcel.readInt();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                boolean secondFlag = parcel.readInt() != 0;
                boolean thirdFlag = parcel.readInt() != 0;
                Uri secondUri = (Uri) parcel.readParcelable(AudioMediaSelected.class.getClassLoader());
                AudioPost audioPost = (AudioPost) parcel.readParcelable(AudioMediaSelected.class.getClassLoader());
                boolean fourthFlag = parcel.readInt() != 0;
                boolean fifthFlag = parcel.readInt() != 0;
                Uri thirdUri = (Uri) parcel.readParcelable(AudioMediaSelected.class.getClassLoader());
                AudioPost secondAudioPost = (AudioPost) parcel.readParcelable(AudioMediaSelected.class.getClassLoader());
                // This marker test is written the other way round from the other cases, but it
                // means the same thing: nonzero means an Integer follows.
                Integer optionalNumber = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
                // The last four arguments are read inside the call, left to right: two Uris, a
                // boolean int and a string.
                return new AudioMediaSelected(uri, firstFlag, number, firstText, secondText, thirdText, fourthText, secondFlag, thirdFlag, secondUri, audioPost, fourthFlag, fifthFlag, thirdUri, secondAudioPost, optionalNumber, (Uri) parcel.readParcelable(AudioMediaSelected.class.getClassLoader()), (Uri) parcel.readParcelable(AudioMediaSelected.class.getClassLoader()), parcel.readInt() != 0, parcel.readString());
            }
            case 24:
                parcel.getClass();
                // Both cases read a Uri, boolean, int, two strings and a boolean, in that order.
                // Their layouts are identical, so only the creator's type decides whether a
                // GifMediaSelected or an ImageMediaSelected is built.
                return new GifMediaSelected((Uri) parcel.readParcelable(GifMediaSelected.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 25:
                parcel.getClass();
                return new ImageMediaSelected((Uri) parcel.readParcelable(ImageMediaSelected.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 26: {
                parcel.getClass();
                Uri uri = (Uri) parcel.readParcelable(VideoMediaSelected.class.getClassLoader());
                boolean flag = parcel.readInt() != 0;
                int number = parcel.readInt();
                String firstText = parcel.readString();
                // A nullable Double read with the same marker scheme as in case 12.
                Double optionalNumber = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                String secondText = parcel.readString();
                Uri secondUri = (Uri) parcel.readParcelable(VideoMediaSelected.class.getClassLoader());
                MediaCloudVideoPreviewCover mediaCloudVideoPreviewCover = (MediaCloudVideoPreviewCover) parcel.readParcelable(VideoMediaSelected.class.getClassLoader());
                Uri thirdUri = (Uri) parcel.readParcelable(VideoMediaSelected.class.getClassLoader());
                ArrayList items = null;
                // The items list uses a presence marker before its count, as in case 18, so a null
                // list is kept distinct from an empty one.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    items = new ArrayList(size);
                    for (int i = 0; i != size; i++) {
                        items.add(parcel.readParcelable(VideoMediaSelected.class.getClassLoader()));
                    }
                }
                // Inside the call, the stream must continue with a Uri, a VideoPost, then three
                // boolean ints.
                return new VideoMediaSelected(uri, flag, number, firstText, optionalNumber, secondText, secondUri, mediaCloudVideoPreviewCover, thirdUri, items, (Uri) parcel.readParcelable(VideoMediaSelected.class.getClassLoader()), (VideoPost) parcel.readParcelable(VideoMediaSelected.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }
            default:
                // Every unlisted type ends here and consumes one long, whatever the parcel
                // actually holds at that point.
                return DateValidatorPointForward.from(parcel.readLong());
        }
    }

    @Override
    public Object[] newArray(int i) {
        // This switch must pair each type number with the same class that createFromParcel builds.
        // A number listed there but not here would get a DateValidatorPointForward array.
        switch (type) {
            case 0:
                return new GetServiceRequest[i];
            case 2:
                return new ActivityResult[i];
            case 6:
                return new AutomatedMessageActionModel[i];
            case 7:
                return new AutomatedMessageRuleModel[i];
            case 10:
                return new BadgeState.State[i];
            case 12:
                return new BundleMedia[i];
            case 13:
                return new CalendarConstraints[i];
            case 14:
                return new ChapterFrame[i];
            case 15:
                return new ChapterTocFrame[i];
            case 16:
                return new ChooseOptionModel[i];
            case 18:
                return new CommentsModel[i];
            case 20:
                return new FundraisingData2[i];
            case 21:
                return new CreatePoll[i];
            case 22:
                return new CreatePostMedia[i];
            case 23:
                return new AudioMediaSelected[i];
            case 24:
                return new GifMediaSelected[i];
            case 25:
                return new ImageMediaSelected[i];
            case 26:
                return new VideoMediaSelected[i];
            default:
                return new DateValidatorPointForward[i];
        }
    }
}
