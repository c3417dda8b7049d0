/*
 * Serves many stateless callbacks from one class; the int kind chosen at construction picks a
 * branch in apply, accept and toString. apply turns network response objects into success flags,
 * page objects, lists or models. accept logs a Throwable for kinds 6, 9 and 21 and does nothing
 * for the rest. matches compares by identity whatever the kind. An instance must be passed only
 * where its kind's branch fits, since apply casts its argument to that branch's type and a
 * mismatch throws ClassCastException.
 */
package unnamed;

import com.valvodor.loyalfanscreator.data.model.response.GetAllCampaignsResponse;

import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse;
import com.valvodor.loyalfanscreator.data.model.response.DeleteScheduledPostResponse;
import com.valvodor.loyalfanscreator.data.model.response.GetScheduledEventsPerDayResponse;
import com.valvodor.loyalfanscreator.data.model.response.ReactionsListResponse;
import com.valvodor.loyalfanscreator.liverecordedvideoslib.response.DeleteLiveRecordedVideoResponse;
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudResponse;
import com.valvodor.loyalfanscreator.postlib.response.EditCommentResponse;
import com.valvodor.loyalfanscreator.postlib.response.SetPostLabelConfigurationResponse;
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel;
import com.valvodor.loyalfanscreator.releaseformslib.response.RenameReleaseFormResponse;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.response.BlockUserResponse;
import com.valvodor.loyalfanscreator.userlib.response.BlockedMemberResponse;
import com.valvodor.loyalfanscreator.userlib.response.BlockedMembersResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.AudioStoreSettingsResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.collections.CollectionsKt;

public final class ResponseMapper5
        implements CombinerFunction, Consumer, ObjectPairPredicate {
    /**
     * Kind 1 has no case of its own in apply, so it takes the default RenameReleaseFormResponse
     * branch, as do kinds 12, 23, 24 and 28.
     */
    public static final ResponseMapper5 releaseFormMapper = new ResponseMapper5(1);
    public static final ResponseMapper5 audioStoreSettingsMapper = new ResponseMapper5(2);
    /**
     * Kinds 3 and 5 match no case in accept, so accepting any value on them returns without
     * effect.
     */
    public static final ResponseMapper5 consumerNoOp = new ResponseMapper5(3);
    public static final ResponseMapper5 blockUserMapper = new ResponseMapper5(4);
    public static final ResponseMapper5 messageNoOp = new ResponseMapper5(5);
    public static final ResponseMapper5 logThrowable = new ResponseMapper5(6);
    /**
     * Maps a count to whether it is above zero: 3 gives true, while 0 or -2 gives false.
     */
    public static final ResponseMapper5 positiveIntegerMapper = new ResponseMapper5(7);
    public static final ResponseMapper5 apiResponseTrueMapper = new ResponseMapper5(8);
    public static final ResponseMapper5 logError = new ResponseMapper5(9);
    public static final ResponseMapper5 apiResponseTrueMapper2 = new ResponseMapper5(10);
    public static final ResponseMapper5 deleteScheduledPostMapper = new ResponseMapper5(11);
    public static final ResponseMapper5 defaultMapper = new ResponseMapper5(12);
    public static final ResponseMapper5 apiResponseTrueMapper3 = new ResponseMapper5(13);
    public static final ResponseMapper5 listWrapper = new ResponseMapper5(14);
    public static final ResponseMapper5 scheduledEventsPageMapper = new ResponseMapper5(15);
    public static final ResponseMapper5 blockedMembersMapper = new ResponseMapper5(16);
    public static final ResponseMapper5 deleteLiveRecordedVideoMapper = new ResponseMapper5(17);
    public static final ResponseMapper5 mediaCloudFilesPageMapper = new ResponseMapper5(18);
    public static final ResponseMapper5 reactionsPageMapper = new ResponseMapper5(19);
    public static final ResponseMapper5 markNotificationsTrueMapper = new ResponseMapper5(20);
    public static final ResponseMapper5 logThrowableAlt = new ResponseMapper5(21);
    public static final ResponseMapper5 genericResponseMapper = new ResponseMapper5(22);
    public static final ResponseMapper5 renameFormDefaultMapper = new ResponseMapper5(23);
    public static final ResponseMapper5 defaultMapper2 = new ResponseMapper5(24);
    public static final ResponseMapper5 editCommentMapper = new ResponseMapper5(25);
    public static final ResponseMapper5 postLabelConfigurationMapper = new ResponseMapper5(26);
    /**
     * The only kind whose toString differs from Object's; its matches behaves like every other
     * instance's.
     */
    public static final ResponseMapper5 referentialEqualityPolicy = new ResponseMapper5(27);
    public static final ResponseMapper5 defaultMapper3 = new ResponseMapper5(28);
    /** The creator's campaigns list (GetAllCampaignsResponse) as the timeline's ListUserCampaignModel. */
    public static final ResponseMapper5 USER_CAMPAIGNS_MAPPER = new ResponseMapper5(30);
    // Four constants of other merged classes (Errors 28/29, ClipRule 0/1) stood here; no file names them or their classes.
    /** Selects which behaviour this shared instance has. */
    public final int kind;

    /**
     * Any kind without a case in a switch takes that switch's default branch.
     */
    public ResponseMapper5(int kind) {
        this.kind = kind;
    }

    /** The mapping under the name the post reactions screen calls. */
    public Object combine(Object obj) {
        // Delegates straight to apply, so it follows the same kind dispatch and casts.
        return apply(obj);
    }

    @Override
    public Object apply(Object obj) {
        // Each case casts obj to the response type of its kind; the value returned is boxed or a
        // new object, never obj itself.
        switch (this.kind) {
            case 2:
                return ((AudioStoreSettingsResponse) obj).getSuccess();
            case 4:
                return ((BlockUserResponse) obj).getSuccess();
            case 7:
                Integer num = (Integer) obj;
                return Boolean.valueOf(num.intValue() > 0);
            case 8:
                // Kinds 8, 10, 13 and 20 ignore the response entirely and report true.
                return true;
            case 10:
                return true;
            case 11:
                return ((DeleteScheduledPostResponse) obj).getSuccess();
            case 13:
                return true;
            case 14:
                List list = (List) obj;
                return new GeneratedCoversResult(list);
            case 30:
                // A null list from the server is no campaigns.
                List campaigns = ((GetAllCampaignsResponse) obj).getSubscriptionCampaigns();
                return new ListUserCampaignModel(campaigns != null ? campaigns : java.util.Collections.emptyList());
            case 15:
                GetScheduledEventsPerDayResponse getScheduledEventsPerDayResponse = (GetScheduledEventsPerDayResponse) obj;
                // The next page number only advances while the current page is below the last:
                // page 2 of 5 gives 3, but page 5 of 5 gives 5 again, so a repeated number marks
                // the end.
                int pageNumber = getScheduledEventsPerDayResponse.getPagination().getPageNumber();
                return new ScheduledEventsPage(getScheduledEventsPerDayResponse.getPagination().getPageNumber() < getScheduledEventsPerDayResponse.getPagination().getLastPageNumber()
                        ? pageNumber + 1
                        : pageNumber, getScheduledEventsPerDayResponse.getEventsData());
            case 16:
                BlockedMembersResponse blockedMembersResponse = (BlockedMembersResponse) obj;
                List<BlockedMemberResponse> members = blockedMembersResponse.getMembers();
                // members is a List, so the capacity equals its size; the 10 applies only to
                // iterables whose size is unknown.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));
                Iterator<BlockedMemberResponse> it = members.iterator();
                while (it.hasNext()) {
                    BlockedMemberResponse blockedMemberResponse = it.next();
                    Object creator = DisplayableMember.CREATOR;
                    String memberId = blockedMemberResponse.getMemberId();
                    String displayName = blockedMemberResponse.getDisplayName();
                    String slug = blockedMemberResponse.getSlug();
                    ImageModel images = blockedMemberResponse.getProfilePhoto().getImages();
                    String medium;
                    // A member with no image set, or with no medium image, gets an empty photo
                    // string instead of null.
                    if (images == null || (medium = images.getMedium()) == null) {
                        medium = "";
                    }
                    // Output keeps the input order, one DisplayableMember per blocked member, with
                    // the remaining constructor arguments fixed at false, null and 0.
                    arrayList.add(new DisplayableMember(memberId, displayName, slug, medium, false, null, false, false, false, 0));
                }
                return arrayList;
            case 17:
                return ((DeleteLiveRecordedVideoResponse) obj).getSuccess();
            case 18:
                MediaCloudResponse mediaCloudResponse = (MediaCloudResponse) obj;
                // Pairs the page's files with the token for the following page.
                return new FolderResult(mediaCloudResponse.getMediaCloudFiles(), mediaCloudResponse.getNextPageToken());
            case 19:
                ReactionsListResponse reactionsListResponse = (ReactionsListResponse) obj;
                // Same pairing as kind 18: the reactions on this page plus the token to fetch the
                // next one.
                return new PostReactionsPage(reactionsListResponse.getReactions(), reactionsListResponse.getNextPageToken());
            case 20:
                return true;
            case 22:
                return ((GenericResponse) obj).getSuccess();
            case 25:
                // Unlike the success-flag kinds, this returns the edited comment object from the
                // response.
                return ((EditCommentResponse) obj).getComment();
            case 26:
                return ((SetPostLabelConfigurationResponse) obj).getSuccess();
            default:
                // Reached by every kind without its own case above, including the logging and
                // no-op kinds, all of which then require a RenameReleaseFormResponse.
                RenameReleaseFormResponse renameReleaseFormResponse = (RenameReleaseFormResponse) obj;
                // Only the form's id, name, status label and creation time come from the response;
                // the other arguments are fixed as an empty string, false, "releaseForm", null and
                // null.
                return new ReleaseFormModel(renameReleaseFormResponse.getReleaseForm().getId(), renameReleaseFormResponse.getReleaseForm().getName(), renameReleaseFormResponse.getReleaseForm().getStatusLabel(), renameReleaseFormResponse.getReleaseForm().getCreatedAt(), "", false, "releaseForm", null, null);
        }
    }

    @Override
    public void accept(Object obj) {
        // Only kinds 6, 9 and 21 act here; each casts its argument to Throwable.
        switch (this.kind) {
            case 6:
                // Kinds 6 and 21 share the companion's logException, while kind 9 goes through
                // logError instead.
                AppLogger.Companion.logException((Throwable) obj);
                return;
            case 9:
                AppLogger.logError((Throwable) obj);
                return;
            case 21:
                AppLogger.Companion.logException((Throwable) obj);
                return;
            // Every other kind swallows its argument, which lets those instances serve as
            // do-nothing consumers.
            default:
                return;
        }
    }

    @Override
    public boolean matches(Object first, Object second) {
        // Identity only: two distinct but equal strings give false, and the same reference gives
        // true, for any kind.
        return first == second;
    }

    @Override
    public String toString() {
        // Kind 27 names itself; every other kind falls back to Object's class-and-hash form.
        switch (this.kind) {
            case 27:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }
}
