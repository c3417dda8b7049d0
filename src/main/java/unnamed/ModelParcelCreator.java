package unnamed;

import android.accounts.Account;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover;
import com.valvodor.loyalfanscreator.postlib.model.body.AudioPost;
import com.valvodor.loyalfanscreator.postlib.model.body.VideoPost;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One creator serves many model classes, chosen by type. createFromParcel and newArray must map
 * each type number to the same class, and any type outside 0 to 28 falls to LongParcel.
 */
public final class ModelParcelCreator implements Parcelable.Creator {
    public final int type;

    public ModelParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes a ServiceRequest in the safe-parcel format that type 0 of createFromParcel reads
     * back. Each field id here must match the id the reader switches on.
     */
    public static void writeToParcel(ServiceRequest creator, Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader after the last field, so
        // every write in between belongs to this object.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        int versionCode = creator.versionCode;
        // Each int field is a field header with a 4-byte size followed by the raw int.
        SafeParcelWriter.j(parcel, 1, 4);
        parcel.writeInt(versionCode);
        int callerPid = creator.callerPid;
        SafeParcelWriter.j(parcel, 2, 4);
        parcel.writeInt(callerPid);
        int clientId = creator.clientId;
        SafeParcelWriter.j(parcel, 3, 4);
        parcel.writeInt(clientId);
        SafeParcelWriter.e(parcel, 4, creator.packageName);
        SafeParcelWriter.c(parcel, 5, creator.callbackBinder);
        SafeParcelWriter.f(parcel, 6, creator.scopes, i);
        SafeParcelWriter.b(parcel, 7, creator.extras);
        SafeParcelWriter.d(parcel, 8, creator.account, i);
        // Ids jump from 8 to 10; field 9 is neither written nor read here.
        Feature[] features = creator.features;
        SafeParcelWriter.f(parcel, 10, features, i);
        Feature[] requestedFeatures = creator.requestedFeatures;
        SafeParcelWriter.f(parcel, 11, requestedFeatures, i);
        // Booleans go out as int 1 or 0, and readBoolean turns them back on the reading side.
        int forceResolve = creator.forceResolve ? 1 : 0;
        SafeParcelWriter.j(parcel, 12, 4);
        parcel.writeInt(forceResolve);
        int apiLevel = creator.apiLevel;
        SafeParcelWriter.j(parcel, 13, 4);
        parcel.writeInt(apiLevel);
        int notifyBinding = creator.notifyBinding ? 1 : 0;
        SafeParcelWriter.j(parcel, 14, 4);
        parcel.writeInt(notifyBinding);
        SafeParcelWriter.e(parcel, 15, creator.getAttributionTag());
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // end is the position where this object's fields stop, and the loop below reads up
                // to it.
                int end = ContextUtils2.validateObjectHeader(parcel);
                // These initial values are what the request gets for any field absent from the
                // parcel.
                Bundle bundle = new Bundle();
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                Feature[] features = ServiceRequest.DEFAULT_FEATURES;
                // When field 11 is absent, requestedFeatures is the same default array as
                // features.
                Feature[] requestedFeatures = features;
                String packageName = null;
                IBinder callbackBinder = null;
                Account account = null;
                String attributionTag = null;
                int versionCode = 0;
                int callerPid = 0;
                int clientId = 0;
                boolean forceResolve = false;
                int apiLevel = 0;
                boolean notifyBinding = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // the low 16 bits of the header hold the field id
                    switch ((char) readInt) {
                        case 1:
                            versionCode = ContextUtils2.readInt(parcel, readInt);
                            break;
                        case 2:
                            callerPid = ContextUtils2.readInt(parcel, readInt);
                            break;
                        case 3:
                            clientId = ContextUtils2.readInt(parcel, readInt);
                            break;
                        case 4:
                            packageName = ContextUtils2.createString(parcel, readInt);
                            break;
                        case 5:
                            callbackBinder = ContextUtils2.readIBinder(parcel, readInt);
                            break;
                        case 6:
                            scopes = (Scope[]) ContextUtils2.createTypedArray(parcel, readInt, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = ContextUtils2.createBundle(parcel, readInt);
                            break;
                        case 8:
                            account = (Account) ContextUtils2.createParcelable(parcel, readInt, Account.CREATOR);
                            break;
                        case 10:
                            features = (Feature[]) ContextUtils2.createTypedArray(parcel, readInt, Feature.CREATOR);
                            break;
                        case 11:
                            requestedFeatures = (Feature[]) ContextUtils2.createTypedArray(parcel, readInt, Feature.CREATOR);
                            break;
                        case 12:
                            forceResolve = ContextUtils2.readBoolean(parcel, readInt);
                            break;
                        case 13:
                            apiLevel = ContextUtils2.readInt(parcel, readInt);
                            break;
                        case 14:
                            notifyBinding = ContextUtils2.readBoolean(parcel, readInt);
                            break;
                        case 15:
                            attributionTag = ContextUtils2.createString(parcel, readInt);
                            break;
                        // Unknown ids are skipped rather than rejected, so a parcel with extra
                        // fields still reads.
                        default:
                            ContextUtils2.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Checked after the loop so a field that ran past the object's end is caught.
                ContextUtils2.ensureAtEnd(parcel, end);
                return new ServiceRequest(versionCode, callerPid, clientId, packageName, callbackBinder, scopes, bundle, account, features, requestedFeatures, forceResolve, apiLevel, notifyBinding, attributionTag);
            }
            case 1: {
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.value = parcel.readInt();
                return valueHolder;
            }
            case 2: {
                // getClass() forces a NullPointerException on a null parcel before any read.
                parcel.getClass();
                int resultCode = parcel.readInt();
                // A leading int of 0 means no Intent follows, and the result then carries null.
                Intent intent = parcel.readInt() == 0 ? null : (Intent) Intent.CREATOR.createFromParcel(parcel);
                return new IntentResult(resultCode, intent);
            }
            case 3:
                return new ParcelData(parcel);
            case 4: {
                // The constructor consumes its own fields first; the flag byte comes after them in
                // the stream.
                FlagHolder flagHolder = new FlagHolder(parcel);
                flagHolder.enabled = parcel.readByte() != 0;
                return flagHolder;
            }
            case 5: {
                String name = parcel.readString();
                // A null name throws here instead of reaching IndexedName.
                name.getClass();
                int index = parcel.readInt();
                return new IndexedName(index, name);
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
            case 8:
                return new ParcelStateA(parcel);
            case 9:
                return new ParcelStateB(parcel);
            case 10: {
                // These values are set first, but each is overwritten by the reads below.
                BadgeState badgeState = new BadgeState(0);
                badgeState.maxCount = 255;
                badgeState.width = -2;
                badgeState.height = -2;
                badgeState.padding = -2;
                badgeState.visible = Boolean.TRUE;
                badgeState.resourceId = parcel.readInt();
                // Serializable Integers and Booleans here can be null, so these fields stay
                // nullable.
                badgeState.id = (Integer) parcel.readSerializable();
                badgeState.primaryColor = (Integer) parcel.readSerializable();
                badgeState.secondaryColor = (Integer) parcel.readSerializable();
                badgeState.tertiaryColor = (Integer) parcel.readSerializable();
                badgeState.iconColor = (Integer) parcel.readSerializable();
                badgeState.textColor = (Integer) parcel.readSerializable();
                badgeState.borderColor = (Integer) parcel.readSerializable();
                badgeState.maxCount = parcel.readInt();
                badgeState.label = parcel.readString();
                badgeState.width = parcel.readInt();
                badgeState.height = parcel.readInt();
                badgeState.padding = parcel.readInt();
                badgeState.description = parcel.readString();
                badgeState.shortLabel = parcel.readString();
                badgeState.style = parcel.readInt();
                badgeState.leftOffset = (Integer) parcel.readSerializable();
                badgeState.rightOffset = (Integer) parcel.readSerializable();
                badgeState.topOffset = (Integer) parcel.readSerializable();
                badgeState.bottomOffset = (Integer) parcel.readSerializable();
                badgeState.startInset = (Integer) parcel.readSerializable();
                badgeState.endInset = (Integer) parcel.readSerializable();
                badgeState.cornerRadius = (Integer) parcel.readSerializable();
                badgeState.strokeWidth = (Integer) parcel.readSerializable();
                badgeState.shadowRadius = (Integer) parcel.readSerializable();
                badgeState.shadowOffset = (Integer) parcel.readSerializable();
                badgeState.visible = (Boolean) parcel.readSerializable();
                badgeState.locale = (Locale) parcel.readSerializable();
                badgeState.enabled = (Boolean) parcel.readSerializable();
                return badgeState;
            }
            case 11:
                return new ParcelItem(parcel);
            case 12: {
                parcel.getClass();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                String fifthText = parcel.readString();
                // Optional values use a presence int: 0 gives null, anything else means the value
                // follows. The same rule applies to the Double below.
                Boolean optionalFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Double optionalNumber = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                boolean flag = parcel.readInt() != 0;
                int number = parcel.readInt();
                int size = parcel.readInt();
                // The size comes straight from the stream; a negative value makes the ArrayList
                // constructor throw. The loop helper returns the next index, so a size of 0 reads
                // nothing.
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i != size; i = ResourceUtils.readParcelableInto(BundleMedia.class, parcel, arrayList, i, 1)) {
                }
                return new BundleMedia(firstText, secondText, thirdText, fourthText, fifthText, optionalFlag, optionalNumber, flag, number, arrayList);
            }
            case 13: {
                PreviewUri firstPreview = (PreviewUri) parcel.readParcelable(PreviewUri.class.getClassLoader());
                PreviewUri secondPreview = (PreviewUri) parcel.readParcelable(PreviewUri.class.getClassLoader());
                PreviewUri thirdPreview = (PreviewUri) parcel.readParcelable(PreviewUri.class.getClassLoader());
                LongParcel longParcel = (LongParcel) parcel.readParcelable(LongParcel.class.getClassLoader());
                int number = parcel.readInt();
                // The constructor takes longParcel before thirdPreview, the reverse of the read
                // order. Keep the reads in stream order.
                return new ResourceSet(firstPreview, secondPreview, longParcel, thirdPreview, number);
            }
            case 14:
                return new ChapterFrame(parcel);
            case 15:
                return new SubFrame(parcel);
            case 16:
                parcel.getClass();
                // Java evaluates arguments left to right, so the stream order is string, presence
                // int with optional int, then string.
                return new ChooseOptionModel(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
            case 17:
                return new ParcelChild(parcel);
            case 18: {
                parcel.getClass();
                int number = parcel.readInt();
                ArrayList comments = null;
                // The whole list is optional: a 0 leaves comments null, and no size follows.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    comments = new ArrayList(size);
                    for (int i = 0; i != size; i = StringUtils.readFromCreatorInto(PostCommentModel.CREATOR, parcel, comments, i, 1)) {
                    }
                }
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                // The trailing Boolean is optional under the same presence-int rule.
                return new CommentsModel(number, comments, firstText, secondText, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
            }
            case 19:
                return new PollResult(parcel);
            case 20: {
                parcel.getClass();
                double amount = parcel.readDouble();
                int size = parcel.readInt();
                ArrayList options = new ArrayList(size);
                for (int i = 0; i != size; i = StringUtils.readFromCreatorInto(FundraisingOption.CREATOR, parcel, options, i, 1)) {
                }
                return new FundraisingData2(amount, options);
            }
            case 21: {
                parcel.getClass();
                int size = parcel.readInt();
                ArrayList options = new ArrayList(size);
                for (int i = 0; i != size; i = StringUtils.readFromCreatorInto(PollOption.CREATOR, parcel, options, i, 1)) {
                }
                // The option list is read before the trailing int, matching argument order.
                return new CreatePoll(options, parcel.readInt());
            }
            case 22: {
                parcel.getClass();
                String text = parcel.readString();
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);
                for (int i = 0; i != size; i = ResourceUtils.readParcelableInto(CreatePostMedia.class, parcel, items, i, 1)) {
                }
                return new CreatePostMedia(text, items);
            }
            case 23: {
                parcel.getClass();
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
                Integer optionalNumber = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
                // The last four constructor arguments are read inline, left to right, after
                // optionalNumber.
                return new AudioMediaSelected(uri, firstFlag, number, firstText, secondText, thirdText, fourthText, secondFlag, thirdFlag, secondUri, audioPost, fourthFlag, fifthFlag, thirdUri, secondAudioPost, optionalNumber, (Uri) parcel.readParcelable(AudioMediaSelected.class.getClassLoader()), (Uri) parcel.readParcelable(AudioMediaSelected.class.getClassLoader()), parcel.readInt() != 0, parcel.readString());
            }
            case 24:
                parcel.getClass();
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
                Double optionalNumber = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                String secondText = parcel.readString();
                Uri secondUri = (Uri) parcel.readParcelable(VideoMediaSelected.class.getClassLoader());
                MediaCloudVideoPreviewCover mediaCloudVideoPreviewCover = (MediaCloudVideoPreviewCover) parcel.readParcelable(VideoMediaSelected.class.getClassLoader());
                Uri thirdUri = (Uri) parcel.readParcelable(VideoMediaSelected.class.getClassLoader());
                ArrayList items = null;
                // The item list is optional; when absent, items stays null and the reads continue
                // with the Uri below.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    items = new ArrayList(size);
                    for (int i = 0; i != size; i = ResourceUtils.readParcelableInto(VideoMediaSelected.class, parcel, items, i, 1)) {
                    }
                }
                return new VideoMediaSelected(uri, flag, number, firstText, optionalNumber, secondText, secondUri, mediaCloudVideoPreviewCover, thirdUri, items, (Uri) parcel.readParcelable(VideoMediaSelected.class.getClassLoader()), (VideoPost) parcel.readParcelable(VideoMediaSelected.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }
            case 27:
                return new ParcelMedia(parcel);
            case 28: {
                parcel.getClass();
                Uri uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                Uri resultUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                // readSerializable gives null when no error was written.
                Exception error = (Exception) parcel.readSerializable();
                float[] points = parcel.createFloatArray();
                // A null array, meaning none was written, throws here.
                points.getClass();
                Rect rect = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                Rect secondRect = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                int value = parcel.readInt();
                int secondValue = parcel.readInt();
                // The first and third arguments are always null; they are never part of the
                // stream.
                return new ImageCropResult(null, uri, null, resultUri, error, points, rect, secondRect, value, secondValue);
            }
            default:
                // Any other type reads a single long.
                return new LongParcel(parcel.readLong());
        }
    }

    @Override
    public Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new ServiceRequest[i];
            case 1:
                return new ValueHolder[i];
            case 2:
                return new IntentResult[i];
            case 3:
                return new ParcelData[i];
            case 4:
                return new FlagHolder[i];
            case 5:
                return new IndexedName[i];
            case 6:
                return new AutomatedMessageActionModel[i];
            case 7:
                return new AutomatedMessageRuleModel[i];
            case 8:
                return new ParcelStateA[i];
            case 9:
                return new ParcelStateB[i];
            case 10:
                return new BadgeState[i];
            case 11:
                return new ParcelItem[i];
            case 12:
                return new BundleMedia[i];
            case 13:
                return new ResourceSet[i];
            case 14:
                return new ChapterFrame[i];
            case 15:
                return new SubFrame[i];
            case 16:
                return new ChooseOptionModel[i];
            case 17:
                return new ParcelChild[i];
            case 18:
                return new CommentsModel[i];
            case 19:
                return new PollResult[i];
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
            case 27:
                return new ParcelMedia[i];
            case 28:
                return new ImageCropResult[i];
            default:
                return new LongParcel[i];
        }
    }
}
