package unnamed;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.hostcamjamlib.model.body.GetCamJamCreatorsBody;
import com.valvodor.loyalfanscreator.hostcamjamlib.response.GetCamJamCreatorsResponse;
import com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel;
import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettings;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel;
import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormsResult;
import com.valvodor.loyalfanscreator.releaseformslib.model.TagCreatorsResult;
import com.valvodor.loyalfanscreator.releaseformslib.response.GetReleaseFormsResponse;
import com.valvodor.loyalfanscreator.releaseformslib.response.ReleaseForm;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryModel;
import com.valvodor.loyalfanscreator.usersettingslib.response.DiscountSummary;
import com.valvodor.loyalfanscreator.usersettingslib.response.FanDiscount;
import com.valvodor.loyalfanscreator.usersettingslib.response.ForeignObjectModel;
import com.valvodor.loyalfanscreator.usersettingslib.response.GetDiscountsSummaryResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.GetFanDiscountsResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.VideoDiscountSummary;
import com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * $id picks which behaviour each interface method runs and what type value must hold. Every
 * constructor pairs an id with that type, so a method reached under a mismatched id fails with
 * ClassCastException.
 */
// Roles of other merged classes dropped here (no file creates them): copies of CameraX's
// ImageCapture.Builder (26, with its option keys), camera quirk lookup (3), GestureDetectorCompat (10),
// a Fresco producer cache (24), media3 ParsableByteArray (25), a WorkManager Data.Builder map (22),
// RxJava's Functions.ActionConsumer (6), NotificationLite error consumer (8) and Array3Func (7),
// Guava's AsyncFunction wrapper, a preference dialog fragment's target lookup (4), and a
// 7-argument session factory. App cases without a creator whose holder types exist in no file were
// dropped too: 21 (user photo as a load command: ProfilePhotoRepository, ImageLoadTask) and the
// incoming-call socket state consumer (IncomingCallService has no start path that builds it, and its
// follow-up CallServiceTask is in no file).
public final class TaskDispatcher implements SearchInputListener, Consumer2 {
    public int $id;
    public Object value;

    /**
     * The caller must pass an id whose branch expects the runtime type of obj.
     */
    public TaskDispatcher(Object obj, int i) {
        this.$id = i;
        this.value = obj;
    }

    /** Id 2 (the followers screen's search field): a new query replaces the running search. */
    @Override
    public void onQueryChanged(String input) {
        FollowersViewModel followersViewModel = (FollowersViewModel) ((FollowersFragment) this.value).getViewModel();
        // The previous search is disposed first, so an earlier, slower response can't replace
        // results for newer text.
        Disposable previous = followersViewModel.getDisposable();
        if (previous != null) {
            previous.dispose();
        }
        followersViewModel.setDisposable(null);
        // Empty text makes no request; it resets to the default list by clearing extra followers
        // and re-sorting by online status.
        if (input.length() == 0) {
            followersViewModel.getLoadMoreTrigger().setValue(null);
            followersViewModel.getExtraFollowers().clear();
            followersViewModel.sortByOnlineStatus();
            return;
        }
        FollowersUpdateHandler onPage = new FollowersUpdateHandler(followersViewModel, 28);
        Disposable handle = MainThreadSchedulersKt.observeOnMainThreadSingle(followersViewModel.getDataSource().search(new SearchQuery(input)))
                .subscribe(onPage::invoke, ResponseMapper5.logThrowable);
        // The handle is kept as the current search, cancelled on the next keystroke, and also in
        // the view model's disposables, released with the view model.
        followersViewModel.setDisposable(handle);
        followersViewModel.getDisposables().add(handle);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.$id) {
            case 14:
                GetDiscountsSummaryResponse summaryResponse = (GetDiscountsSummaryResponse) obj;
                int currentPage = summaryResponse.getPageMeta().getCurrentPage();
                // The next page is current + 1 unless the server's last page equals the requested
                // page. E.g. current 2, last 5, requested 2 → 3; last 2, requested 2 → 2.
                if (summaryResponse.getPageMeta().getLastPage() != ((SearchParams) this.value).getPage()) {
                    currentPage++;
                }
                Iterable<VideoDiscountSummary> data = summaryResponse.getData();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (VideoDiscountSummary videoDiscountSummary : data) {
                    PostModel post = videoDiscountSummary.getPost();
                    Iterable<DiscountSummary> discounts = videoDiscountSummary.getDiscounts();
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(discounts, 10));
                    for (DiscountSummary discountSummary : discounts) {
                        String uid = discountSummary.getUid();
                        String type = discountSummary.getType();
                        int discountPercent = discountSummary.getDiscountPercent();
                        ForeignObjectModel foreignObj = discountSummary.getForeign();
                        String userId = discountSummary.getUserId();
                        ForeignObjectModel foreignObj2 = discountSummary.getForeign();
                        // With no foreign object, name and slug become null, while the raw foreign
                        // value is still passed through.
                        String foreignName = foreignObj2 != null ? foreignObj2.getName() : null;
                        ForeignObjectModel foreignObj3 = discountSummary.getForeign();
                        String foreignSlug = foreignObj3 != null ? foreignObj3.getSlug() : null;
                        String groupId = discountSummary.getGroupId();
                        LocalDateTimeModel startDate = discountSummary.getStartDate();
                        LocalDateTime startDateTime = startDate != null ? startDate.getDate() : null;
                        LocalDateTimeModel endDate = discountSummary.getEndDate();
                        LocalDateTime endDateTime = endDate != null ? endDate.getDate() : null;
                        arrayList2.add(new DiscountModel(uid, type, discountPercent, null, null, null, null, null, userId, foreignName, foreignSlug, groupId, null, foreignObj, startDateTime, null, endDateTime, null, true));
                    }
                    arrayList.add(new DiscountSummaryModel(post, arrayList2));
                }
                return Single.just(new DiscountsSummaryResult(arrayList, currentPage));
            case 15:
                GetFanDiscountsResponse fanDiscountsResponse = (GetFanDiscountsResponse) obj;
                int currentPage2 = fanDiscountsResponse.getPageMeta().getCurrentPage();
                // Same paging rule as the discount summary: advance unless the requested page is
                // the last.
                if (fanDiscountsResponse.getPageMeta().getLastPage() != ((FanDiscountsSearchParams) this.value).page) {
                    currentPage2++;
                }
                Iterable<FanDiscount> data2 = fanDiscountsResponse.getData();
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(data2, 10));
                for (FanDiscount fanDiscount : data2) {
                    String id = fanDiscount.getId();
                    String userId2 = fanDiscount.getUserId();
                    ProfilePhoto profilePhoto = fanDiscount.getForeign().getProfilePhoto();
                    ImageModel images;
                    String str;
                    // The photo URL is null when the profile photo or its image set is missing.
                    if (profilePhoto != null && (images = profilePhoto.getImages()) != null) {
                        str = images.getMedium();
                    } else {
                        str = null;
                    }
                    arrayList3.add(new FanDiscountModel(id, userId2, str, fanDiscount.getForeign().getName(), fanDiscount.getDiscount(), fanDiscount.getForeign().getSlug(), fanDiscount.getStartDate(), fanDiscount.getEndDate()));
                }
                return Single.just(new FanDiscountsPage(currentPage2, arrayList3));
            case 17:
                MessageNotificationSettings settings = (MessageNotificationSettings) obj;
                boolean active = settings.getActive();
                boolean soundEnable = settings.getSoundEnable();
                ApiHolder2 repository = (ApiHolder2) this.value;
                repository.prefs.prefs.edit().putBoolean(".messageNotificationsEnabled.key", active).apply();
                repository.prefs.prefs.edit().putBoolean(".messageNotificationsSoundEnabled.key", soundEnable).apply();
                return Single.just(settings);
            case 19:
                GetReleaseFormsResponse releaseFormsResponse = (GetReleaseFormsResponse) obj;
                int currentPage3 = releaseFormsResponse.getPagination().getCurrentPage();
                // Same paging rule, using the pagination block of the release-forms response.
                if (releaseFormsResponse.getPagination().getLastPage() != ((SearchParams3) this.value).getPage()) {
                    currentPage3++;
                }
                Iterable<ReleaseForm> releaseForms = releaseFormsResponse.getReleaseForms();
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(releaseForms, 10));
                for (ReleaseForm releaseForm : releaseForms) {
                    arrayList4.add(new ReleaseFormModel(releaseForm.getId(), releaseForm.getName(), releaseForm.getStatusLabel(), releaseForm.getCreatedAt(), "", false, "releaseForm", null, null));
                }
                return Single.just(new ReleaseFormsResult(arrayList4, currentPage3));
            default:
                // Any id without its own case lands here and must hold an IncomeHistoryViewModel.
                List it3 = (List) obj;
                BaseViewModel baseViewModel2 = (IncomeHistoryViewModel) this.value;
                baseViewModel2.updateState(new IncomeHistoryUpdate(29, it3, (IncomeHistoryViewModel) baseViewModel2));
                return Unit.INSTANCE;
        }
    }

    /**
     * Id 11 (value: the cam jam API): one page of creators matching the request's search text;
     * the next page is the one after the current, or the same page when it was the last.
     */
    public Single<TagCreatorsResult> createTag(SearchParams3 searchTagsRequest) {
        CamJamApi api = (CamJamApi) this.value;
        int page = searchTagsRequest.getPage();
        return api.getCamJamCreators(new GetCamJamCreatorsBody(page, searchTagsRequest.getSearch())).map(response -> {
            int nextPage = response.getPagination().getCurrentPage();
            if (response.getPagination().getLastPage() != page) {
                nextPage++;
            }
            return new TagCreatorsResult(response.getCreators(), nextPage);
        });
    }
}
