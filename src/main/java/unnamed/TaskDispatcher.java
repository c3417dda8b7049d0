package unnamed;

import android.content.SharedPreferences;

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel;
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.goliveskeleton.model.CamJamCreatorsResult;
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
import com.valvodor.loyalfanscreator.userlib.model.User;
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountSummaryModel;
import com.valvodor.loyalfanscreator.usersettingslib.model.DiscountsSummaryResult;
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
 * id picks which behaviour each interface method runs and what type value must hold. Every
 * constructor pairs an id with that type, so a method reached under a mismatched id fails with
 * ClassCastException.
 */
// Roles of other merged classes commented out below (no file creates them): copies of CameraX's
// ImageCapture.Builder (26, with its option keys), camera quirk lookup (3), GestureDetectorCompat (10),
// a Fresco producer cache (24), media3 ParsableByteArray (25), a WorkManager Data.Builder map (22),
// RxJava's Functions.ActionConsumer (6), NotificationLite error consumer (8) and Array3Func (7),
// Guava's AsyncFunction wrapper, a preference dialog fragment's target lookup (4), and a
// 7-argument session factory. App cases without a creator whose holder types exist in no file were
// commented out too: 21 (user photo as a load command: ProfilePhotoRepository, ImageLoadTask) and the
// incoming-call socket state consumer (IncomingCallService has no start path that builds it, and its
// follow-up CallServiceTask is in no file).
public final class TaskDispatcher implements SearchInputListener, Consumer2 {
    public int id;
    public Object value;
/* Commented out: a role or case named in the note at the class head (kept for reference).

    @Override
    public ResultFuture apply(Object input) {
        // transform runs before the future is built, so an exception it throws comes out of apply
        // directly instead of being held in the future.
        return FutureResults.immediate(((FutureFunction) this.value).transform(input));
    }
*/

    /**
     * The caller must pass an id whose branch expects the runtime type of value.
     */
    public TaskDispatcher(Object value, int id) {
        this.id = id;
        this.value = value;
    }

    /** Its search fields have no close icon. */
    @Override
    public void onSearchClosed() {
    }

    /** Id 2 (the followers screen's search field): a new query replaces the running search. */
    @Override
    public void onQueryChanged(String input) {
        FollowersViewModel followersViewModel = ((FollowersFragment) this.value).getViewModel();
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
/* Commented out: a role or case named in the note at the class head (kept for reference).
        // Capture kind and target class are written only after the preset class check has passed.
        CaptureKind captureKind = CaptureKind.IMAGE_CAPTURE;
        ((MutableOptions) this.value).insert(UseCaseOptions.CAPTURE_KIND, captureKind);
        MutableOptions current = (MutableOptions) this.value;
        current.insert(TargetOptions.TARGET_CLASS, ImageCaptureUseCase.class);
        OptionKey targetNameKey = TargetOptions.TARGET_NAME;
        try {
            targetName = current.retrieve(targetNameKey);
        } catch (IllegalArgumentException e) {
        }
        // A name is generated only when none is set, so a caller's name is kept. The random UUID
        // suffix makes each default distinct, e.g. "<canonical class name>-<uuid>".
        if (targetName == null) {
            String defaultName = ImageCaptureUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((MutableOptions) this.value).insert(TargetOptions.TARGET_NAME, defaultName);
        }
    }

    public TaskDispatcher(UserProfile userProfile) {
        this.id = 16;
        this.value = userProfile;
    }

    public TaskDispatcher(ApiHolder apiHolder) {
        this.id = 11;
        this.value = apiHolder;
    }

    public TaskDispatcher(ValuesBuilder builder) {
        this.id = 22;
        // The builder's map is copied before wrapping, so later builder changes don't reach this
        // instance.
        this.value = Collections.unmodifiableMap(new HashMap(builder.values));
    }

    public TaskDispatcher(QuirkSet cameraInfo) {
        this.id = 3;
        this.value = (CaptureSessionOnClosedNotCalledQuirk) cameraInfo.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public TaskDispatcher(Context context, GestureDetector.OnGestureListener listener) {
        this.id = 10;
        this.value = new GestureDetector(context, listener, null);
*/
    }

    @Override
    public Object apply(Object input) {
/* Commented out: a role or case named in the note at the class head (kept for reference).
    public void onSearchTextChanged(String input) {
        FollowersViewModel followersViewModel = (FollowersViewModel) ((FollowersFragment) this.value).getViewModel();
        // The previous search is disposed first, so an earlier, slower response can't replace
        // results for newer text.
        SubscriptionObserver previous = followersViewModel.disposable;
        if (previous != null) {
            DisposableUtils.dispose(previous);
        }
        followersViewModel.disposable = null;
        // Empty text makes no request; it resets to the default list by clearing extra followers
        // and re-sorting by online status.
        if (input.length() == 0) {
            followersViewModel.loadMoreTrigger.setValue(null);
            followersViewModel.extraFollowers.clear();
            followersViewModel.sortByOnlineStatus();
            return;
        }
        DisposableHandle handle = ObservableUtils.observeOnMainThreadSingle(followersViewModel.dataSource.search(new SearchQuery(input))).subscribe(new SuccessHandler(followersViewModel, 28), ErrorHandlers.DEFAULT);
        // The handle is kept as the current search, cancelled on the next keystroke, and also in
        // the view model's disposables, released with the view model.
        followersViewModel.disposable = (SubscriptionObserver) handle;
        followersViewModel.disposables.add(handle);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void accept(Object input) {
        // Id 6 runs the held task and ignores the argument. Id 8 forwards an error as a
        // notification. Every other id treats the argument as a call-socket connection state.
*/
        switch (this.id) {
/* Commented out: a role or case named in the note at the class head (kept for reference).
            case 6:
                ((ActionTask) this.value).run();
                return;
            case 8:
                Throwable throwable = (Throwable) input;
                Consumer2 consumer2 = (Consumer2) this.value;
                // A null error is rejected here before the consumer sees anything.
                Objects.requireNonNull(throwable, "error is null");
                consumer2.accept(new EventNotification(NotificationValue.error(throwable)));
                return;
            default:
                ConnectionState connectionState = (ConnectionState) input;
                Logger3.logger.log("incoming video call socket event connection state received: " + connectionState);
                IncomingCallService incomingCallService = (IncomingCallService) this.value;
                // CONNECTED posts the follow-up task 100 ms later; any other state stops the
                // incoming call at once.
                if (connectionState == ConnectionState.CONNECTED) {
                    incomingCallService.delayHandler.postDelayed(new CallServiceTask(incomingCallService, 1), 100L);
                    return;
                }
                incomingCallService.stopIncomingCall();
                return;
        }
    }

    @Override
    public MutableOptions getHolder() {
        // Returns the live held options, so changes made through it affect later buildConfig
        // calls.
        return (MutableOptions) this.value;
    }

    @Override
    public UseCaseOptions buildConfig() {
        return new ImageCaptureOptions(ImmutableOptions.from((MutableOptions) this.value));
    }

    @Override
    public Producer createProducer(ProducerRegistry registry) {
        return new CacheBackedProducer((ProducerCache) this.value);
    }

    @Override
    public Object create() {
        ArgumentBundle bundle = (ArgumentBundle) this.value;
        // Bundle slots must be in constructor order: four data sources, two session configs, then
        // the listener.
        return new ConnectionSession((DataSource) bundle.first, (DataSource) bundle.second, (DataSource) bundle.third, (DataSource) bundle.fourth, (SessionConfig) bundle.fifth, (SessionConfig) bundle.sixth, (SessionListener) bundle.seventh);
    }

    @Override
    public Object transform(Object input) {
        switch (this.id) {
            case 4:
                Void it = (Void) input;
                androidx.fragment.app.a fragment = (androidx.fragment.app.a) this.value;
                // A parent implementing DialogCallbacks supplies the result; otherwise the
                // fragment's own value is used.
                DialogParent parent = fragment.p0;
                if (parent instanceof DialogCallbacks) {
                    return ((DialogCallbacks) parent).getResult();
                }
                return fragment.j2().d0;
            case 7:
                Object[] inputs = (Object[]) input;
                // Exactly three inputs are required, in the order snapshot, details, extras; any
                // other count fails.
                if (inputs.length == 3) {
                    StateCombiner combiner = (StateCombiner) this.value;
                    Object first = inputs[0];
                    Object second = inputs[1];
                    Object third = inputs[2];
                    ScreenStateCombiner screenCombiner = (ScreenStateCombiner) combiner;
                    StateSnapshot snapshot = (StateSnapshot) first;
                    StateDetails details = (StateDetails) second;
                    StateExtras extras = (StateExtras) third;
                    BaseViewModel baseViewModel = screenCombiner.viewModel;
                    baseViewModel.updateState(new StateUpdate(snapshot, details, extras, baseViewModel, 13));
                    return Unit.INSTANCE;
                }
                ErrorUtils.failWithCount(inputs.length, "Array of size 3 expected but got ");
                return null;
*/
            case 14:
                GetDiscountsSummaryResponse summaryResponse = (GetDiscountsSummaryResponse) input;
                int currentPage = summaryResponse.getPageMeta().getCurrentPage();
                // The next page is current + 1 unless the server's last page equals the requested
                // page, which ends the paging. E.g. current 2, last 5, requested 2 → 3; last 2,
                // requested 2 → -1.
                if (summaryResponse.getPageMeta().getLastPage() != ((SearchParams) this.value).getPage()) {
                    currentPage++;
                } else {
                    currentPage = -1;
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
                return Single.just(new DiscountsSummaryResult(arrayList, currentPage, summaryResponse.getPageMeta().getTotal()));
            case 15:
                GetFanDiscountsResponse fanDiscountsResponse = (GetFanDiscountsResponse) input;
                int currentPage2 = fanDiscountsResponse.getPageMeta().getCurrentPage();
                // Same paging rule as the discount summary: advance unless the requested page is
                // the last.
                if (fanDiscountsResponse.getPageMeta().getLastPage() != ((FanDiscountsSearchParams) this.value).page) {
                    currentPage2++;
                } else {
                    currentPage2 = -1;
                }
                Iterable<FanDiscount> data2 = fanDiscountsResponse.getData();
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(data2, 10));
                for (FanDiscount fanDiscount : data2) {
                    String id = fanDiscount.getId();
                    String userId2 = fanDiscount.getUserId();
                    ProfilePhoto profilePhoto = fanDiscount.getForeign().getProfilePhoto();
                    ImageModel images;
                    String photoUrl;
                    // The photo URL is null when the profile photo or its image set is missing.
                    if (profilePhoto != null && (images = profilePhoto.getImages()) != null) {
                        photoUrl = images.getMedium();
                    } else {
                        photoUrl = null;
                    }
                    arrayList3.add(new FanDiscountModel(id, userId2, photoUrl, fanDiscount.getForeign().getName(), fanDiscount.getDiscount(), fanDiscount.getForeign().getSlug(), fanDiscount.getStartDate(), fanDiscount.getEndDate()));
                }
                return Single.just(new FanDiscountsPage(currentPage2, arrayList3));
            case 17:
                MessageNotificationSettings settings = (MessageNotificationSettings) input;
                boolean active = settings.getActive();
                boolean soundEnable = settings.getSoundEnable();
                ApiHolder2 repository = (ApiHolder2) this.value;
                repository.prefs.prefs.edit().putBoolean(".messageNotificationsEnabled.key", active).apply();
                repository.prefs.prefs.edit().putBoolean(".messageNotificationsSoundEnabled.key", soundEnable).apply();
                return Single.just(settings);
            case 19:
                GetReleaseFormsResponse releaseFormsResponse = (GetReleaseFormsResponse) input;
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
/* Commented out: a role or case named in the note at the class head (kept for reference).
                return ApiCall.of(new ReleaseFormsResult(arrayList4, currentPage3));
            case 21:
                User user = (User) input;
                ProfilePhoto profilePhoto2 = user.getProfilePhoto();
                ImageModel images2;
                String small;
                if (profilePhoto2 != null && (images2 = profilePhoto2.getImages()) != null) {
                    small = images2.getSmall();
                } else {
                    small = null;
                }
                // A missing or empty small photo URL is reported and yields null instead of a load
                // command.
                if (small != null && small.length() != 0) {
                    return new Command(new ImageLoadTask(0, (ImageLoader) ((ProfilePhotoRepository) this.value).imageLoader, small), 0);
                }
                ErrorReporter2.reportError("User photo url is null or empty");
                return null;
*/
            default:
                // Any id without its own case lands here and must hold an IncomeHistoryViewModel.
                List items = (List) input;
                BaseViewModel baseViewModel2 = (IncomeHistoryViewModel) this.value;
                baseViewModel2.updateState(new IncomeHistoryUpdate(29, items, (IncomeHistoryViewModel) baseViewModel2));
                return Unit.INSTANCE;
        }
    }

/* Commented out: a role or case named in the note at the class head (kept for reference).
    public ApiSingle createTag(SearchRequest searchTagsRequest) {
        ApiHolder apiHolder = (ApiHolder) this.value;
        int page = searchTagsRequest.page;
        String query = searchTagsRequest.query;
        apiHolder.getClass();
        // The request's page and query become the body; the response is later mapped using the
        // same request.
        ApiCall<GetCamJamCreatorsResponse> call = apiHolder.api.getCamJamCreators(new GetCamJamCreatorsBody(page, query));
        MediaCloudRepository mediaCloudRepository = new MediaCloudRepository(searchTagsRequest, 11);
        // Fails at once if the api returned no call, rather than later inside ApiSingle.
        Objects.requireNonNull(call);
        return new ApiSingle(call, mediaCloudRepository, 0);
    }

    public TaskDispatcher(DiscountsSummaryRequest source, OwnerViewModel viewModel) {
        this.id = 14;
        this.value = source;
    }

*/
    /** Id 20 (value: the session preferences, AppComponent.liveActionRunner): the SharedPreferences it holds. */
    public SharedPreferences getPreferences() {
        return (SharedPreferences) this.value;
    }

    /** Id 11: the cam jam creators page for a request body (page and search text), as createTag. */
    public Single<TagCreatorsResult> request(GetCamJamCreatorsBody body) {
        return createTag(new SearchParams3(body.getPage(), 0, body.getSearch()));
    }

    /** Id 11: a page of the cam jam host's creators (page and search text), as createTag, each found user a creator to invite. */
    public Single<CamJamCreatorsResult> searchCreators(SearchParam param) {
        return createTag(new SearchParams3(param.getPage(), 0, param.getSearch())).map(result -> {
            List<CamJamViewer> creators = new ArrayList<>();
            for (User user : result.getTagCreators()) {
                ProfilePhoto photo = user.getProfilePhoto();
                ImageModel images = photo == null ? null : photo.getImages();
                creators.add(new CamJamViewer(user.getUid(), user.getName(), user.getSlug(), images == null ? null : images.getMedium(), CamJamUserAvailable.INSTANCE));
            }
            return new CamJamCreatorsResult(creators, result.getNextPage());
        });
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
