package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageAddonsResponse;
import com.valvodor.loyalfanscreator.data.database.LFDatabase;
import com.valvodor.loyalfanscreator.data.model.LFNotificationI18nParamsObject;
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsData;
import com.valvodor.loyalfanscreator.data.model.response.ScheduledMassMessageObjectResponse;
import com.valvodor.loyalfanscreator.mediacloudlib.model.FileEvent;
import com.valvodor.loyalfanscreator.postlib.model.CrawlData;
import com.valvodor.loyalfanscreator.postlib.model.PostExpirationDate;
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy;
import com.valvodor.loyalfanscreator.postlib.model.body.NewPostBody;
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm;
import com.valvodor.loyalfanscreator.userlib.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.common.collect.ImmutableMap;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the objects that view models depend on. Each create method that returns builds its result
 * with new on every call, so nothing in this class caches a result. Shared dependencies come from
 * providers on component and are read with get() at the moment of the call, not when this class is
 * constructed.
 */
public final class ServiceProvider implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Source of every shared dependency used below. It is assigned before any provider is built
     * because each provider is handed this.
     */
    public final AppComponent component;
    /** The retained parent's AppComponent: ServiceFactory's second route to an AppComponent. */
    public final AppComponent parent;
    public final DispatchAdapter contextHolder;
    public final SavedStateHandle savedState;
    /**
     * The only provider wrapped by DoubleCheckProvider. Its field type is BindingProvider rather than
     * ServiceFactory, so there is no provider1 field.
     */
    public final BindingProvider navigatorProvider;
    /**
     * Indices 0 and 2 through 133 each have exactly one plain provider. The fields are declared in
     * text order, not numeric order. The number in each field name matches the index passed to it
     * in the constructor, and that index is the only thing that tells the providers apart.
     */
    public final ServiceFactory provider0;
    public final ServiceFactory provider10;
    public final ServiceFactory provider11;
    public final ServiceFactory provider12;
    public final ServiceFactory provider13;
    public final ServiceFactory provider14;
    public final ServiceFactory provider15;
    public final ServiceFactory provider16;
    public final ServiceFactory provider17;
    public final ServiceFactory provider18;
    public final ServiceFactory provider19;
    public final ServiceFactory provider2;
    public final ServiceFactory provider20;
    public final ServiceFactory provider21;
    public final ServiceFactory provider22;
    public final ServiceFactory provider23;
    public final ServiceFactory provider24;
    public final ServiceFactory provider25;
    public final ServiceFactory provider26;
    public final ServiceFactory provider27;
    public final ServiceFactory provider28;
    public final ServiceFactory provider29;
    public final ServiceFactory provider3;
    public final ServiceFactory provider30;
    public final ServiceFactory provider31;
    public final ServiceFactory provider32;
    public final ServiceFactory provider33;
    public final ServiceFactory provider34;
    public final ServiceFactory provider35;
    public final ServiceFactory provider36;
    public final ServiceFactory provider37;
    public final ServiceFactory provider38;
    public final ServiceFactory provider39;
    public final ServiceFactory provider4;
    public final ServiceFactory provider40;
    public final ServiceFactory provider41;
    public final ServiceFactory provider42;
    public final ServiceFactory provider43;
    public final ServiceFactory provider44;
    public final ServiceFactory provider45;
    public final ServiceFactory provider46;
    public final ServiceFactory provider47;
    public final ServiceFactory provider48;
    public final ServiceFactory provider49;
    public final ServiceFactory provider5;
    public final ServiceFactory provider50;
    public final ServiceFactory provider51;
    public final ServiceFactory provider52;
    public final ServiceFactory provider53;
    public final ServiceFactory provider54;
    public final ServiceFactory provider55;
    public final ServiceFactory provider56;
    public final ServiceFactory provider57;
    public final ServiceFactory provider58;
    public final ServiceFactory provider59;
    public final ServiceFactory provider6;
    public final ServiceFactory provider60;
    public final ServiceFactory provider61;
    public final ServiceFactory provider62;
    public final ServiceFactory provider63;
    public final ServiceFactory provider64;
    public final ServiceFactory provider65;
    public final ServiceFactory provider66;
    public final ServiceFactory provider67;
    public final ServiceFactory provider68;
    public final ServiceFactory provider69;
    public final ServiceFactory provider7;
    public final ServiceFactory provider70;
    public final ServiceFactory provider71;
    public final ServiceFactory provider72;
    public final ServiceFactory provider73;
    public final ServiceFactory provider74;
    public final ServiceFactory provider75;
    public final ServiceFactory provider76;
    public final ServiceFactory provider77;
    public final ServiceFactory provider78;
    public final ServiceFactory provider79;
    public final ServiceFactory provider8;
    public final ServiceFactory provider80;
    public final ServiceFactory provider81;
    public final ServiceFactory provider82;
    public final ServiceFactory provider83;
    public final ServiceFactory provider84;
    public final ServiceFactory provider85;
    public final ServiceFactory provider86;
    public final ServiceFactory provider87;
    public final ServiceFactory provider88;
    public final ServiceFactory provider89;
    public final ServiceFactory provider9;
    public final ServiceFactory provider90;
    public final ServiceFactory provider91;
    public final ServiceFactory provider92;
    public final ServiceFactory provider93;
    public final ServiceFactory provider94;
    public final ServiceFactory provider95;
    public final ServiceFactory provider96;
    public final ServiceFactory provider97;
    public final ServiceFactory provider98;
    public final ServiceFactory provider99;
    public final ServiceFactory provider100;
    public final ServiceFactory provider101;
    public final ServiceFactory provider102;
    public final ServiceFactory provider103;
    public final ServiceFactory provider104;
    public final ServiceFactory provider105;
    public final ServiceFactory provider106;
    public final ServiceFactory provider107;
    public final ServiceFactory provider108;
    public final ServiceFactory provider109;
    public final ServiceFactory provider110;
    public final ServiceFactory provider111;
    public final ServiceFactory provider112;
    public final ServiceFactory provider113;
    public final ServiceFactory provider114;
    public final ServiceFactory provider115;
    public final ServiceFactory provider116;
    public final ServiceFactory provider117;
    public final ServiceFactory provider118;
    public final ServiceFactory provider119;
    public final ServiceFactory provider120;
    public final ServiceFactory provider121;
    public final ServiceFactory provider122;
    public final ServiceFactory provider123;
    public final ServiceFactory provider124;
    public final ServiceFactory provider125;
    public final ServiceFactory provider126;
    public final ServiceFactory provider127;
    public final ServiceFactory provider128;
    public final ServiceFactory provider129;
    public final ServiceFactory provider130;
    public final ServiceFactory provider131;
    public final ServiceFactory provider132;
    public final ServiceFactory provider133;

    /**
     * Stores component, parent, contextHolder and savedState first, then creates one provider per index. Every
     * provider receives this before the constructor has returned. A provider that read a
     * ServiceProvider field while it was being constructed would see null for any field assigned
     * after it, so such reads belong in get().
     */
    public ServiceProvider(AppComponent appComponent, ParentComponent parent, DispatchAdapter appContextHolder, SavedStateHandle savedState) {
        this.component = appComponent;
        this.parent = parent.appComponent;
        this.contextHolder = appContextHolder;
        this.savedState = savedState;
        // Index 1 is created first and wrapped. Requests for it go through DoubleCheckProvider
        // rather than straight to its ServiceFactory.
        this.navigatorProvider = DoubleCheckProvider.provider(new ServiceFactory(appComponent, this, 1));
        // Indices must stay unique and must match the field name. Nothing here checks either, so a
        // copied line with a stale number would silently give two fields the same index.
        this.provider0 = new ServiceFactory(appComponent, this, 0);
        this.provider2 = new ServiceFactory(appComponent, this, 2);
        this.provider3 = new ServiceFactory(appComponent, this, 3);
        this.provider4 = new ServiceFactory(appComponent, this, 4);
        this.provider5 = new ServiceFactory(appComponent, this, 5);
        this.provider6 = new ServiceFactory(appComponent, this, 6);
        this.provider7 = new ServiceFactory(appComponent, this, 7);
        this.provider8 = new ServiceFactory(appComponent, this, 8);
        this.provider9 = new ServiceFactory(appComponent, this, 9);
        this.provider10 = new ServiceFactory(appComponent, this, 10);
        this.provider11 = new ServiceFactory(appComponent, this, 11);
        this.provider12 = new ServiceFactory(appComponent, this, 12);
        this.provider13 = new ServiceFactory(appComponent, this, 13);
        this.provider14 = new ServiceFactory(appComponent, this, 14);
        this.provider15 = new ServiceFactory(appComponent, this, 15);
        this.provider16 = new ServiceFactory(appComponent, this, 16);
        this.provider17 = new ServiceFactory(appComponent, this, 17);
        this.provider18 = new ServiceFactory(appComponent, this, 18);
        this.provider19 = new ServiceFactory(appComponent, this, 19);
        this.provider20 = new ServiceFactory(appComponent, this, 20);
        this.provider21 = new ServiceFactory(appComponent, this, 21);
        this.provider22 = new ServiceFactory(appComponent, this, 22);
        this.provider23 = new ServiceFactory(appComponent, this, 23);
        this.provider24 = new ServiceFactory(appComponent, this, 24);
        this.provider25 = new ServiceFactory(appComponent, this, 25);
        this.provider26 = new ServiceFactory(appComponent, this, 26);
        this.provider27 = new ServiceFactory(appComponent, this, 27);
        this.provider28 = new ServiceFactory(appComponent, this, 28);
        this.provider29 = new ServiceFactory(appComponent, this, 29);
        this.provider30 = new ServiceFactory(appComponent, this, 30);
        this.provider31 = new ServiceFactory(appComponent, this, 31);
        this.provider32 = new ServiceFactory(appComponent, this, 32);
        this.provider33 = new ServiceFactory(appComponent, this, 33);
        this.provider34 = new ServiceFactory(appComponent, this, 34);
        this.provider35 = new ServiceFactory(appComponent, this, 35);
        this.provider36 = new ServiceFactory(appComponent, this, 36);
        this.provider37 = new ServiceFactory(appComponent, this, 37);
        this.provider38 = new ServiceFactory(appComponent, this, 38);
        this.provider39 = new ServiceFactory(appComponent, this, 39);
        this.provider40 = new ServiceFactory(appComponent, this, 40);
        this.provider41 = new ServiceFactory(appComponent, this, 41);
        this.provider42 = new ServiceFactory(appComponent, this, 42);
        this.provider43 = new ServiceFactory(appComponent, this, 43);
        this.provider44 = new ServiceFactory(appComponent, this, 44);
        this.provider45 = new ServiceFactory(appComponent, this, 45);
        this.provider46 = new ServiceFactory(appComponent, this, 46);
        this.provider47 = new ServiceFactory(appComponent, this, 47);
        this.provider48 = new ServiceFactory(appComponent, this, 48);
        this.provider49 = new ServiceFactory(appComponent, this, 49);
        this.provider50 = new ServiceFactory(appComponent, this, 50);
        this.provider51 = new ServiceFactory(appComponent, this, 51);
        this.provider52 = new ServiceFactory(appComponent, this, 52);
        this.provider53 = new ServiceFactory(appComponent, this, 53);
        this.provider54 = new ServiceFactory(appComponent, this, 54);
        this.provider55 = new ServiceFactory(appComponent, this, 55);
        this.provider56 = new ServiceFactory(appComponent, this, 56);
        this.provider57 = new ServiceFactory(appComponent, this, 57);
        this.provider58 = new ServiceFactory(appComponent, this, 58);
        this.provider59 = new ServiceFactory(appComponent, this, 59);
        this.provider60 = new ServiceFactory(appComponent, this, 60);
        this.provider61 = new ServiceFactory(appComponent, this, 61);
        this.provider62 = new ServiceFactory(appComponent, this, 62);
        this.provider63 = new ServiceFactory(appComponent, this, 63);
        this.provider64 = new ServiceFactory(appComponent, this, 64);
        this.provider65 = new ServiceFactory(appComponent, this, 65);
        this.provider66 = new ServiceFactory(appComponent, this, 66);
        this.provider67 = new ServiceFactory(appComponent, this, 67);
        this.provider68 = new ServiceFactory(appComponent, this, 68);
        this.provider69 = new ServiceFactory(appComponent, this, 69);
        this.provider70 = new ServiceFactory(appComponent, this, 70);
        this.provider71 = new ServiceFactory(appComponent, this, 71);
        this.provider72 = new ServiceFactory(appComponent, this, 72);
        this.provider73 = new ServiceFactory(appComponent, this, 73);
        this.provider74 = new ServiceFactory(appComponent, this, 74);
        this.provider75 = new ServiceFactory(appComponent, this, 75);
        this.provider76 = new ServiceFactory(appComponent, this, 76);
        this.provider77 = new ServiceFactory(appComponent, this, 77);
        this.provider78 = new ServiceFactory(appComponent, this, 78);
        this.provider79 = new ServiceFactory(appComponent, this, 79);
        this.provider80 = new ServiceFactory(appComponent, this, 80);
        this.provider81 = new ServiceFactory(appComponent, this, 81);
        this.provider82 = new ServiceFactory(appComponent, this, 82);
        this.provider83 = new ServiceFactory(appComponent, this, 83);
        this.provider84 = new ServiceFactory(appComponent, this, 84);
        this.provider85 = new ServiceFactory(appComponent, this, 85);
        this.provider86 = new ServiceFactory(appComponent, this, 86);
        this.provider87 = new ServiceFactory(appComponent, this, 87);
        this.provider88 = new ServiceFactory(appComponent, this, 88);
        this.provider89 = new ServiceFactory(appComponent, this, 89);
        this.provider90 = new ServiceFactory(appComponent, this, 90);
        this.provider91 = new ServiceFactory(appComponent, this, 91);
        this.provider92 = new ServiceFactory(appComponent, this, 92);
        this.provider93 = new ServiceFactory(appComponent, this, 93);
        this.provider94 = new ServiceFactory(appComponent, this, 94);
        this.provider95 = new ServiceFactory(appComponent, this, 95);
        this.provider96 = new ServiceFactory(appComponent, this, 96);
        this.provider97 = new ServiceFactory(appComponent, this, 97);
        this.provider98 = new ServiceFactory(appComponent, this, 98);
        this.provider99 = new ServiceFactory(appComponent, this, 99);
        this.provider100 = new ServiceFactory(appComponent, this, 100);
        this.provider101 = new ServiceFactory(appComponent, this, 101);
        this.provider102 = new ServiceFactory(appComponent, this, 102);
        this.provider103 = new ServiceFactory(appComponent, this, 103);
        this.provider104 = new ServiceFactory(appComponent, this, 104);
        this.provider105 = new ServiceFactory(appComponent, this, 105);
        this.provider106 = new ServiceFactory(appComponent, this, 106);
        this.provider107 = new ServiceFactory(appComponent, this, 107);
        this.provider108 = new ServiceFactory(appComponent, this, 108);
        this.provider109 = new ServiceFactory(appComponent, this, 109);
        this.provider110 = new ServiceFactory(appComponent, this, 110);
        this.provider111 = new ServiceFactory(appComponent, this, 111);
        this.provider112 = new ServiceFactory(appComponent, this, 112);
        this.provider113 = new ServiceFactory(appComponent, this, 113);
        this.provider114 = new ServiceFactory(appComponent, this, 114);
        this.provider115 = new ServiceFactory(appComponent, this, 115);
        this.provider116 = new ServiceFactory(appComponent, this, 116);
        this.provider117 = new ServiceFactory(appComponent, this, 117);
        this.provider118 = new ServiceFactory(appComponent, this, 118);
        this.provider119 = new ServiceFactory(appComponent, this, 119);
        this.provider120 = new ServiceFactory(appComponent, this, 120);
        this.provider121 = new ServiceFactory(appComponent, this, 121);
        this.provider122 = new ServiceFactory(appComponent, this, 122);
        this.provider123 = new ServiceFactory(appComponent, this, 123);
        this.provider124 = new ServiceFactory(appComponent, this, 124);
        this.provider125 = new ServiceFactory(appComponent, this, 125);
        this.provider126 = new ServiceFactory(appComponent, this, 126);
        this.provider127 = new ServiceFactory(appComponent, this, 127);
        this.provider128 = new ServiceFactory(appComponent, this, 128);
        this.provider129 = new ServiceFactory(appComponent, this, 129);
        this.provider130 = new ServiceFactory(appComponent, this, 130);
        this.provider131 = new ServiceFactory(appComponent, this, 131);
        this.provider132 = new ServiceFactory(appComponent, this, 132);
        this.provider133 = new ServiceFactory(appComponent, this, 133);
    }

    /**
     * Static accessors that take the instance and read the field directly. A null serviceProvider
     * fails with NullPointerException.
     */
    public static DispatchAdapter getContextHolder(ServiceProvider serviceProvider) {
        return serviceProvider.contextHolder;
    }

    public static SavedStateHandle accessSavedState(ServiceProvider serviceProvider) {
        return serviceProvider.savedState;
    }

    /** The retained parent's AppComponent the component was built under. */
    public static AppComponent accessParentComponent(ServiceProvider serviceProvider) {
        return serviceProvider.parent;
    }

    /**
     * Built from the account store on every call. createVideoStoreApi2Alt through Alt9 have the
     * same body, so a change to how VideoStoreApi2 is constructed has to be made in all of them.
     */
    public final VideoStoreApi2 createVideoStoreApi2() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    /**
     * The provider's result is cast at call time. If the provider were bound to a different type,
     * the failure would be a ClassCastException here, not at startup. The same applies to every
     * cast from a component provider below.
     */
    public final TaskDispatcher createTaskDispatcher() {
        return new TaskDispatcher(this.component.releaseFormApiProvider.get(), 0);
    }

    /**
     * createChartRepositoryAlt through Alt11 have the same body as this method. Each one is a
     * separate entry point, so keep them in step with each other.
     */
    public final ChartRepository createChartRepository() {
        return new ChartRepository(this.component.getAccountStore());
    }

    /**
     * The integer is passed through unchanged. All AudioStoreRepository2 factories share the
     * session manager and differ only in this value. Among them each value appears once: 0, 1, 2,
     * 4, 6, 7, 8, 9, 12, 13, 14, 17, 18, 19, 24, 25, 26 and 28.
     */
    public final AudioStoreRepository2 createAudioStoreRepository2() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 25);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final MediaStore2 createMediaStore2() {
        return new MediaStore2(this.component.getApiService());
    } */

    /**
     * Same dependency as createMessageStoreAlt. The two differ only in the trailing integer, 0
     * here and 1 there.
     */
    public final MessageStore createMessageStore() {
        return new MessageStore((BundleMediaMapper) this.component.currentUserApi.get(), 0);
    }

    public final VideoStoreApi2 createVideoStoreApi2Alt() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final MessageStore createMessageStoreAlt() {
        return new MessageStore((BundleMediaMapper) this.component.currentUserApi.get(), 1);
    } */

    public final CreatePostUseCase createCreatePostUseCase() {
        return new CreatePostUseCase(this.component.getApiService());
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 8);
    }

    public final ChartRepository createChartRepositoryAlt() {
        return new ChartRepository(this.component.getAccountStore());
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt2() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 26);
    }

    public final SourceHolder2 createSourceHolder2() {
        return new SourceHolder2((BundleMediaMapper) this.component.currentUserApi.get(), 0);
    }

    /**
     * FanRepository factories also differ only in the integer. Each value appears once among them:
     * 0 to 5, 8 to 13, 16 to 18 and 24 to 28.
     */
    public final FanRepository createFanRepository() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 9);
    }

    /**
     * Here the integer comes first, ahead of the two component dependencies.
     */
    // Kept out: nothing calls this provider, and it names members or classes that no file holds.
    /*
    public final MultiRoleHelper createMultiRoleHelper() {
        return new MultiRoleHelper(2, this.component.getChannelRepository(), this.component.sessionPreferences());
    } */

    public final FanRepository createFanRepositoryAlt() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 26);
    }

    /**
     * PostApiHelper factories share userProfilePrefs and differ only in the integer. The values
     * used are 0 to 7, plus 9 inside createTrackingHelperAlt.
     */
    public final PostApiHelper createPostApiHelper() {
        return new PostApiHelper((ApiServiceHolder) this.component.userProfilePrefs.get(), 3);
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt3() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 9);
    }

    /**
     * The application context is read from component.appInfo on each call.
     * createAndroidResourceHelperAlt passes 5 instead of 9.
     */
    public final AndroidResourceHelper createAndroidResourceHelper() {
        return new AndroidResourceHelper(this.component.appContext, 9);
    }

    public final DispatchWrapper2 createDispatchWrapper2() {
        return new DispatchWrapper2((SettingsApi) this.component.sessionManager.get(), (UserActionsRepository) this.component.activityViewModel.get());
    }

    public final CreatorsRepositoryHolder createCreatorsRepositoryHolder() {
        return new CreatorsRepositoryHolder((ReleaseFormsApi) this.component.releaseFormApiProvider.get());
    }

    public final ChartRepository createChartRepositoryAlt2() {
        return new ChartRepository(this.component.getAccountStore());
    }

    public final UserSettingsSaver createUserSettingsSaver() {
        return new UserSettingsSaver((UserActionsRepository) this.component.activityViewModel.get(), 11);
    }

    public final FanRepository createFanRepositoryAlt2() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 27);
    }

    /**
     * bundleApi is resolved and then null-checked through getClass(), which throws
     * NullPointerException on null, yet its value is never passed to EmptyMarker. Removing the
     * call would drop both that check and any side effect of resolving the provider. The
     * MultiTypeHelper, VariantHelper, ValueMarker, MessageAddonsConverter and DummyDrmHelper
     * factories follow the same pattern.
     */
    public final EmptyMarker createEmptyMarker() {
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new EmptyMarker(15);
    }

    public final VideoStoreApi2 createVideoStoreApi2Alt2() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    public final NotificationPayloadHelper createNotificationPayloadHelper() {
        return new NotificationPayloadHelper((ValueHolder6) this.component.analyticsProvider.get());
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt4() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 28);
    }

    public final PostSubmitter createPostSubmitter() {
        return new PostSubmitter(this.component.getApiService());
    }

    /**
     * ProfileApi is created by class through ComponentHelpers.createService rather than through a provider
     * field on component. Any failure of that lookup surfaces here.
     */
    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final StoreDispatcher createStoreDispatcher() {
        return new StoreDispatcher((ProfileApi) ComponentHelpers.createService(this.component, ProfileApi.class), (LoginStore) this.component.loginStore.get());
    } */

    public final ScheduledPostRepository createScheduledPostRepository() {
        return new ScheduledPostRepository((ValueHolder6) this.component.analyticsProvider.get(), 1);
    }

    public final FanRepository createFanRepositoryAlt3() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 28);
    }

    /**
     * Assembles a CameraOwner through its fields after a no-argument constructor. The three
     * dependencies are gathered and pipeline is null-checked before the owner exists, so a null
     * pipeline throws without leaving a half-filled owner behind.
     */
    public final CameraOwner createCameraOwner() {
        AppComponent appComponent = this.component;
        CreateStoryApi api = (CreateStoryApi) ComponentHelpers.createService(appComponent, CreateStoryApi.class);
        // createRequestSpec() returns a MessageRepository. A new one may be created on each call,
        // unlike the provider reads next to it.
        MessageRepository messages = appComponent.messageDao();
        PipelineHolder pipeline = (PipelineHolder) appComponent.imageCompressorProvider.get();
        // getClass() serves only as a null check. It throws NullPointerException if pipelineHolder
        // yields null.
        pipeline.getClass();
        CameraOwner owner = new CameraOwner((LFDatabase) appComponent.databaseProvider.get());
        owner.source = api;
        owner.store = messages;
        // source, store and support receive a CreateStoryApi, a MessageRepository and a
        // PipelineHolder here. createCameraOwnerAlt puts different types into the same fields.
        owner.support = pipeline;
        return owner;
    }

    public final ChartRepository createChartRepositoryAlt3() {
        return new ChartRepository(this.component.getAccountStore());
    }

    public final MediaProcessorHolder createMediaProcessorHolder() {
        return new MediaProcessorHolder((ProcessApi) this.component.processApiProvider.get(), 0);
    }

    public final UserDataSource createUserDataSource() {
        return new UserDataSource(((SettingsApi) this.component.sessionManager.get()).service);
    }

    public final VideoPostBodyMapper createVideoPostBodyMapper() {
        return new VideoPostBodyMapper(this.component.getApiService());
    }

    public final ChartRepository createChartRepositoryAlt4() {
        return new ChartRepository(this.component.getAccountStore());
    }

    public final VideoProcessorHolder createVideoProcessorHolder() {
        return new VideoProcessorHolder((ProcessApi) this.component.processApiProvider.get(), 2);
    }

    public final ChartRepository createChartRepositoryAlt5() {
        return new ChartRepository(this.component.getAccountStore());
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt5() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 4);
    }

    /**
     * TaskDispatcher is built from different dependencies in different factories: a VideoStore,
     * the settings store with 20, a BundleStore, the prefs helper with 12, and the sync repository
     * with 13. The overload is chosen by argument types, so changing a dependency's type can
     * silently switch which constructor runs.
     */
    public final TaskDispatcher createTaskDispatcherAlt() {
        // The recorded live videos' source (the videos list reads it as its value).
        return new TaskDispatcher(new RecordedVideosRepository((RecordedVideosApi) ComponentHelpers.createService(this.component, RecordedVideosApi.class)), 20);
    }

    public final VariantHelper createVariantHelper() {
        Object obj = VariantHelper.TYPE_ZERO;
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new VariantHelper(28);
    }

    /**
     * A fresh request spec is built for every uploader. createAudioFileUploaderAlt has the same
     * body.
     */
    public final AudioFileUploader createAudioFileUploader() {
        return new AudioFileUploader(this.component.messageDao());
    }

    public final PostApiHelper createPostApiHelperAlt() {
        return new PostApiHelper((ApiServiceHolder) this.component.userProfilePrefs.get(), 4);
    }

    public final MultiTypeHelper createMultiTypeHelper() {
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new MultiTypeHelper(21);
    }

    public final AudioDetailsParams createAudioDetailsParams() {
        return new AudioDetailsParams((EventHub) this.component.tipsApiProvider.get(), 0);
    }

    /**
     * Two ClassMap overloads exist. This one takes the session manager, resource loader and
     * activity view model. createClassMapAlt takes resolver, prefs helper, resource loader and 13.
     */
    public final ClassMap createClassMap() {
        return new ClassMap((SettingsApi) this.component.sessionManager.get(), this.component.resourceHelper(), (UserActionsRepository) this.component.activityViewModel.get());
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final PostRepository createPostRepository() {
        return new PostRepository(this.component.getFeedRepository());
    } */

    public final VariantHelper createVariantHelperAlt() {
        Object obj = VariantHelper.TYPE_ZERO;
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new VariantHelper(21);
    }

    public final FlowSource createFlowSource() {
        return new FlowSource((EventHub) this.component.tipsApiProvider.get(), 0);
    }

    public final MultiHandler createMultiHandler() {
        return new MultiHandler(this.component.messageDao(), 14);
    }

    public final AudioStoreFetcher createAudioStoreFetcher() {
        return new AudioStoreFetcher((ApiServiceHolder) this.component.userProfilePrefs.get(), 2);
    }

    public final VideoStoreApi2 createVideoStoreApi2Alt3() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    public final AudioDetailsParams createAudioDetailsParamsAlt() {
        return new AudioDetailsParams((EventHub) this.component.tipsApiProvider.get(), 1);
    }

    public final AudioFileUploader createAudioFileUploaderAlt() {
        return new AudioFileUploader(this.component.messageDao());
    }

    public final FanRepository createFanRepositoryAlt4() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 3);
    }

    public final UserSettingsSaver createUserSettingsSaverAlt() {
        return new UserSettingsSaver((UserActionsRepository) this.component.activityViewModel.get(), 7);
    }

    public final PostTaskHandler createPostTaskHandler() {
        return new PostTaskHandler(this.component.notificationPrefs());
    }

    public final UserDataSource createUserDataSourceAlt() {
        return new UserDataSource(((SettingsApi) this.component.sessionManager.get()).service);
    }

    public final GroupRepository createGroupRepository() {
        return new GroupRepository((UserActionsRepository) this.component.activityViewModel.get(), 3);
    }

    public final AppPrefsCameraHelper createAppPrefsCameraHelper() {
        return this.component.sessionPreferences();
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final TypedWrapper createTypedWrapper() {
        return new TypedWrapper((TaskStore) this.component.taskStore.get());
    } */

    // Kept out: nothing calls this provider, and it names members or classes that no file holds.
    /*
    public final MultiHandler createMultiHandlerAlt() {
        // ProcessLoader.load is checked with requireNonNull. A null result throws
        // NullPointerException here, while the handler is being created, and MultiHandler never
        // receives null.
        return new MultiHandler(Objects.requireNonNull(ProcessLoader.load(this.component.appContext)), 17);
    } */

    public final ChartRepository createChartRepositoryAlt6() {
        return new ChartRepository(this.component.getAccountStore());
    }

    public final FanRepository createFanRepositoryAlt5() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 10);
    }

    // Kept out: nothing calls this provider, and it names members or classes that no file holds.
    /*
    public final TypedWrapper createTypedWrapperAlt() {
        // Builds a new MessageRepository from five component dependencies on each call. This
        // wrapper never shares that repository with other objects built here.
        return new TypedWrapper(new MessageRepository(this.component.getAccountStore(), this.component.createProfileDao(), this.component.createMediaDao(), this.component.createPreferenceStore(), this.component.sessionPreferences()), 6);
    } */

    public final UserDataSource createUserDataSourceAlt2() {
        return new UserDataSource(((SettingsApi) this.component.sessionManager.get()).service);
    }

    public final MultiRoleDelegate createMultiRoleDelegate() {
        return new MultiRoleDelegate(this.component.getApiService(), 17);
    }

    public final AndroidResourceHelper createAndroidResourceHelperAlt() {
        return new AndroidResourceHelper(this.component.appContext, 5);
    }

    /**
     * A new MessageAddonsConverter(20) is created per repository. createProfileLoader does the
     * same, while createMessageAddonsConverter returns one built with 29.
     */
    public final ApiRepository createApiRepository() {
        return new ApiRepository(this.component.getAccountStore());
    }

    public final FanRepository createFanRepositoryAlt6() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 4);
    }

    /**
     * The context is wrapped with 7 and false. createPreferenceBundle builds its own AppInfo with
     * 5 and false, so the two are not interchangeable.
     */
    public final AppInfo createAppInfo() {
        return new AppInfo(this.component.appContext, 7, false);
    }

    public final FanRepository createFanRepositoryAlt7() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 16);
    }

    public final FanRepository createFanRepositoryAlt8() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 5);
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt6() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 12);
    }

    public final ChartRepository createChartRepositoryAlt7() {
        return new ChartRepository(this.component.getAccountStore());
    }

    public final AudioStoreFetcher createAudioStoreFetcherAlt() {
        return new AudioStoreFetcher((ApiServiceHolder) this.component.userProfilePrefs.get(), 3);
    }

    public final AudioStoreFetcher createAudioStoreFetcherAlt2() {
        return new AudioStoreFetcher((ApiServiceHolder) this.component.userProfilePrefs.get(), 6);
    }

    public final GroupRepository createGroupRepositoryAlt() {
        return new GroupRepository((UserActionsRepository) this.component.activityViewModel.get(), 9);
    }

    // Kept out: nothing calls this provider, and it names members or classes that no file holds.
    /*
    public final MultiRoleDelegate createMultiRoleDelegateAlt() {
        // MultiRoleDelegate also has a two-argument overload, used by createMultiRoleDelegate with
        // the API service and 17.
        return new MultiRoleDelegate((VideoStore) this.component.videoStore.get());
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final StoreDispatcher createStoreDispatcherAlt() {
        // This StoreDispatcher overload takes the audio store and settings store.
        // createStoreDispatcher passes ProfileApi and LoginStore, and createTrackingHelperAlt
        // passes UserProfilePrefs and the settings store.
        return new StoreDispatcher((AudioStore) this.component.audioStore.get(), this.component.sessionPreferences());
    } */

    public final UserSettingsSaver createUserSettingsSaverAlt2() {
        return new UserSettingsSaver((UserActionsRepository) this.component.activityViewModel.get(), 12);
    }

    public final ScheduledPostRepository createScheduledPostRepositoryAlt() {
        return new ScheduledPostRepository((ValueHolder6) this.component.analyticsProvider.get(), 0);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final ProfileAudioRepository createProfileAudioRepository() {
        return new ProfileAudioRepository((ApiServiceHolder) this.component.userProfilePrefs.get(), this.component.sessionPreferences());
    } */

    public final AudioStoreFetcher createAudioStoreFetcherAlt3() {
        return new AudioStoreFetcher((ApiServiceHolder) this.component.userProfilePrefs.get(), 9);
    }

    public final EmptyMarker createEmptyMarkerAlt() {
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new EmptyMarker(16);
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt7() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 13);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final WebViewRepository createWebViewRepository() {
        return new WebViewRepository((ExoWebViewClient) this.component.webViewClient.get(), 1);
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final BundleRepository createBundleRepository() {
        return new BundleRepository((BundleApi) this.component.bundleApiProvider.get(), 1);
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final PostRepository createPostRepositoryAlt() {
        return new PostRepository(this.component.getFeedRepository());
    } */

    public final AudioStoreRepository2 createAudioStoreRepository2Alt8() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 17);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final StoriesHolder createStoriesHolder() {
        return new StoriesHolder((PaywallApi) this.component.paywallApi.get(), 1);
    } */

    public final AudioStoreRepository2 createAudioStoreRepository2Alt9() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 14);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final PostTaskHandler createPostTaskHandlerAlt() {
        return new PostTaskHandler((LoginStore) this.component.loginStore.get());
    } */

    public final AudioStoreFetcher createAudioStoreFetcherAlt4() {
        return new AudioStoreFetcher((ApiServiceHolder) this.component.userProfilePrefs.get(), 4);
    }

    public final PostApiHelper createPostApiHelperAlt2() {
        return new PostApiHelper((ApiServiceHolder) this.component.userProfilePrefs.get(), 6);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final ProfileLoader createProfileLoader() {
        return new ProfileLoader((ProfileApi) ComponentHelpers.createService(this.component, ProfileApi.class), (LoginStore) this.component.loginStore.get(), new MessageAddonsConverter(20));
    } */

    /**
     * Builds a dedicated Retrofit client for PostEditApi on every call. The client is not shared
     * with the ApiHttpClient users elsewhere, beyond reusing that same httpClient instance.
     */
    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final CreatePostRequestBuilder createCreatePostRequestBuilder() {
        AppComponent appComponent = this.component;
        PostApi2 postApi2 = appComponent.getApiService();
        PostApiService apiService = appComponent.createWebService();
        ApiHttpClient httpClient = appComponent.getHttpClient();
        // serializeNulls makes null fields appear as JSON null instead of being omitted. The date
        // pattern applies to java.util.Date values only: year-month-day, then hours in 24-hour
        // form, minutes and seconds, with no zone. registerTypeAdapter binds each adapter to its
        // exact type, so subclasses of these types are not covered. LocalDate and FileEvent share
        // DateOrFileEventDeserializer, told apart by 0 and 1. ModelDeserializer instances are told
        // apart by 0 to 4.
        Gson gson = new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss").registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter()).registerTypeAdapter(User.class, new UserDeserializer()).registerTypeAdapter(CrawlData.class, new ModelDeserializer(0)).registerTypeAdapter(PostExpirationDate.class, new ModelDeserializer(2)).registerTypeAdapter(PostPrivacy.class, new ModelDeserializer(3)).registerTypeAdapter(MessageAddonsResponse.class, new MessageAddonsDeserializer()).registerTypeAdapter(ScheduledEventsData.class, new ModelDeserializer(4)).registerTypeAdapter(LocalDate.class, new DateOrFileEventDeserializer(0)).registerTypeAdapter(FileEvent.class, new DateOrFileEventDeserializer(1)).registerTypeAdapter(ScheduledMassMessageObjectResponse.class, new ScheduledMassMessageDeserializer()).registerTypeAdapter(AddonsTagReleaseForm.class, new AddonsTagReleaseFormDeserializer()).registerTypeAdapter(NewPostBody.class, new NewPostBodySerializer()).registerTypeAdapter(LFNotificationI18nParamsObject.class, new ModelDeserializer(1)).create();
        // Null check through getClass(). The same applies to retrofit and service below.
        gson.getClass();
        // Requests go through httpClient with this Gson for bodies, and RxJava3 call adapters let
        // PostEditApi methods return RxJava types. Retrofit requires a base URL that ends in a
        // slash, and relative paths in PostEditApi resolve under the api/ segment.
        Retrofit retrofit = new Retrofit.Builder().client(httpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl("https://www.creator-platform.example/api/").build();
        retrofit.getClass();
        // Retrofit.create returns a dynamic proxy of the interface. PostEditApi therefore has to
        // stay an interface.
        Object service = retrofit.create(PostEditApi.class);
        service.getClass();
        PostEditApi api = (PostEditApi) service;
        // The result combines three clients. postApi2 and apiService come from component and may
        // use a different Gson than the one built above.
        return new CreatePostRequestBuilder(postApi2, apiService, api);
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final SessionPrefsHelper createSessionPrefsHelper() {
        return new SessionPrefsHelper((SettingsApi) this.component.sessionManager.get(), (PrefsStore) this.component.prefsStore.get());
    } */

    public final MultiTypeHelper createMultiTypeHelperAlt() {
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new MultiTypeHelper(29);
    }

    public final PostApiHelper createPostApiHelperAlt3() {
        return new PostApiHelper((ApiServiceHolder) this.component.userProfilePrefs.get(), 0);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final ValueMarker createValueMarker() {
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new ValueMarker(17);
    } */

    public final FanRepository createFanRepositoryAlt9() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 11);
    }

    public final DispatchWrapper2 createDispatchWrapper2Alt() {
        return new DispatchWrapper2((BundleMediaMapper) this.component.currentUserApi.get(), (AudioPlaybackHelper) this.component.audioPlaybackProvider.get());
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt10() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 0);
    }

    public final MultiTypeHelper createMultiTypeHelperAlt2() {
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new MultiTypeHelper(17);
    }

    /**
     * The preferences are wrapped with a fresh Gson from GsonFactory, not the hand-built one in
     * createCreatePostRequestBuilder. The bundle also gets its own AppInfo with 5 and a new
     * MultiModeAdapter(17) on each call.
     */
    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final PreferenceBundle createPreferenceBundle() {
        AppComponent appComponent = this.component;
        AppInfo appInfo = appComponent.appInfo;
        return new PreferenceBundle(appInfo.context, new PrefsWrapper((SharedPreferences) appComponent.preferences.get(), GsonFactory.createGson(appComponent.environment)), new AppInfo(appInfo.context, 5, false), new MultiModeAdapter(17));
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final TrackingHelper createTrackingHelper() {
        // TrackingHelper has a second overload, used by createTrackingHelperAlt, that takes 13
        // first and then two helpers built inline.
        return new TrackingHelper((BundleMediaMapper) this.component.currentUserApi.get(), (TrackingManager) this.component.trackingManager.get());
    } */

    public final PostApiHelper createPostApiHelperAlt4() {
        return new PostApiHelper((ApiServiceHolder) this.component.userProfilePrefs.get(), 1);
    }

    public final ChartRepository createChartRepositoryAlt8() {
        return new ChartRepository(this.component.getAccountStore());
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final WebCacheReader createWebCacheReader() {
        return new WebCacheReader((WebCache) this.component.webCache.get());
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final UiBlockHelper createUiBlockHelper() {
        return new UiBlockHelper((UiBlocker) this.component.uiBlocker.get(), 0);
    } */

    public final AudioStoreFetcher createAudioStoreFetcherAlt5() {
        return new AudioStoreFetcher((ApiServiceHolder) this.component.userProfilePrefs.get(), 1);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final MessageListHelper createMessageListHelper() {
        return new MessageListHelper(this.component.getMessageRepository());
    } */

    public final FanRepository createFanRepositoryAlt10() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 12);
    }

    public final FlowSource createFlowSourceAlt() {
        return new FlowSource((EventHub) this.component.tipsApiProvider.get(), 1);
    }

    public final VideoStoreApi2 createVideoStoreApi2Alt4() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final EventLogResult createEventLogResult() {
        CastHelper.check(this.component.eventLog.get());
        throw null;
    } */

    public final VideoStoreApi2 createVideoStoreApi2Alt5() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final RoleHelper createRoleHelper() {
        // createAppInfo on component is used here, not this class's createAppInfo.
        return new RoleHelper((UserActionsRepository) this.component.activityViewModel.get(), this.component.createAppInfo());
    } */

    public final FanRepository createFanRepositoryAlt11() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 0);
    }

/* comes in with a caller of createTaskDispatcherAlt2 (left out: nothing calls it, and BundleStore stands in no file)
    public final TaskDispatcher createTaskDispatcherAlt2() {
        return new TaskDispatcher((BundleStore) this.component.bundleStore.get());
    }
*/

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final SwitchDelegate createSwitchDelegate() {
        return new SwitchDelegate((FileApiProvider) this.component.fileApiProvider.get());
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final DispatchWrapper2 createDispatchWrapper2Alt2() {
        // prefsStore is read twice, once for the wrapper and once for its StatusHelper. They share
        // one store only if that provider returns the same instance each time.
        return new DispatchWrapper2((PrefsStore) this.component.prefsStore.get(), new StatusHelper((PrefsStore) this.component.prefsStore.get()));
    } */

    public final AudioStoreRepository2 createAudioStoreRepository2Alt11() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 1);
    }

    public final Repository createRepository() {
        return new Repository(this.component.sessionPreferences());
    }

    public final VideoStoreApi2 createVideoStoreApi2Alt6() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final PostRepository createPostRepositoryAlt2() {
        return new PostRepository(this.component.getFeedRepository());
    } */

    public final FanRepository createFanRepositoryAlt12() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 1);
    }

    public final TaskDispatcher createTaskDispatcherAlt3() {
        return new TaskDispatcher(this.component.sessionPreferences(), 12);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final AudioStoreAltHolder createAudioStoreAltHolder() {
        return new AudioStoreAltHolder(this.component.getStatsRepository());
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final TrackingHelper createTrackingHelperAlt() {
        // Both inline helpers read userProfilePrefs separately. The PostApiHelper built here uses
        // 9, a value no standalone PostApiHelper factory uses.
        return new TrackingHelper(13, new PostApiHelper((ApiServiceHolder) this.component.userProfilePrefs.get(), 9), new StoreDispatcher((ApiServiceHolder) this.component.userProfilePrefs.get(), this.component.sessionPreferences()));
    } */

    public final FanRepository createFanRepositoryAlt13() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 2);
    }

    public final Repository createRepositoryAlt() {
        return new Repository(this.component.sessionPreferences());
    }

    public final VideoStoreApi2 createVideoStoreApi2Alt7() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    public final MessageAddonsConverter createMessageAddonsConverter() {
        // Object obj = MessageAddonsConverter.instance; (the converter has no shared instance)
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new MessageAddonsConverter(29);
    }

    public final GroupRepository createGroupRepositoryAlt2() {
        return new GroupRepository((UserActionsRepository) this.component.activityViewModel.get(), 0);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final PreferenceLoader createPreferenceLoader() {
        return new PreferenceLoader(20, this.component.appContext, this.component.sessionPreferences());
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final StatsTracker createStatsTracker() {
        return new StatsTracker(this.component.getStatsRepository(), 29);
    } */

    public final FanRepository createFanRepositoryAlt14() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 17);
    }

    public final UserSettingsSaver createUserSettingsSaverAlt3() {
        return new UserSettingsSaver((UserActionsRepository) this.component.activityViewModel.get(), 1);
    }

    public final AppPrefsCameraHelper createAppPrefsCameraHelperAlt() {
        AppComponent appComponent = this.component;
        // The signed-in user's session store (font size and the other display settings).
        return appComponent.sessionPreferences();
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final CredentialsHelper createCredentialsHelper() {
        return new CredentialsHelper(this.component.getFeedRepository(), (CredentialsStore) this.component.credentialsStore.get());
    } */

    public final FanRepository createFanRepositoryAlt15() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 18);
    }

    public final GroupRepository createGroupRepositoryAlt3() {
        return new GroupRepository((UserActionsRepository) this.component.activityViewModel.get(), 1);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final SettingsResolver createSettingsResolver() {
        return new SettingsResolver(this.component.appContext, this.component.resourceHelper(), this.component.sessionPreferences(), this.component.sessionPreferences());
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final PreferenceLoader createPreferenceLoaderAlt() {
        return new PreferenceLoader(this.component.getFeedRepository(), (CredentialsStore) this.component.credentialsStore.get());
    } */

    public final AudioStoreRepository2 createAudioStoreRepository2Alt12() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 18);
    }

    public final GroupRepository createGroupRepositoryAlt4() {
        return new GroupRepository((UserActionsRepository) this.component.activityViewModel.get(), 2);
    }

    /** The go-live view model's creators search (TaskDispatcher id 11, on the cam jam API). */
    public final TaskDispatcher createTaskDispatcherAlt4() {
        return new TaskDispatcher(ComponentHelpers.createService(this.component, CamJamApi.class), 11);
    }

    public final FanRepository createFanRepositoryAlt16() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 13);
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt13() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 19);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final RequestHelper createRequestHelper() {
        return new RequestHelper(this.component.messageDao());
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final StatsTracker createStatsTrackerAlt() {
        return new StatsTracker((BundleStore) this.component.bundleStore.get());
    } */

    // Kept out: nothing calls this provider, and it names members or classes that no file holds.
    /*
    public final DummyDrmHelper createDummyDrmHelper() {
        Object obj = DummyDrmHelper.SUCCESS_MAPPER;
        ((BundleApi) this.component.bundleApiProvider.get()).getClass();
        return new DummyDrmHelper(23);
    } */

    public final ChartRepository createChartRepositoryAlt9() {
        return new ChartRepository(this.component.getAccountStore());
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final CredentialsHelper createCredentialsHelperAlt() {
        return new CredentialsHelper((SyncStore) this.component.syncStore.get(), this.component.getSyncSettings());
    } */

    public final AudioStoreRepository2 createAudioStoreRepository2Alt14() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 6);
    }

    /**
     * Builds a separate HTTP client and Retrofit instance for SocketApi on every call. Its
     * headers, authenticator and timeouts apply only to this client.
     */
    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final AppPrefsCameraHelper createAppPrefsCameraHelperAlt2() {
        AppComponent appComponent = this.component;
        AppEnvironment environment = appComponent.environment;
        Context context = appComponent.appContext;
        TokenPrefs tokenPrefs = (TokenPrefs) appComponent.tokenPrefs.get();
        AuthRefresher authRefresher = (AuthRefresher) appComponent.authRefresher.get();
        // Both are null-checked through getClass() before the builder is created, so a null
        // dependency throws before any client state exists.
        tokenPrefs.getClass();
        authRefresher.getClass();
        ApiHttpClientBuilder builder = new ApiHttpClientBuilder();
        // The header interceptor gets the context, the token prefs read above, and 4.
        HeaderInterceptor interceptor = new HeaderInterceptor(context, tokenPrefs, 4);
        builder.interceptors.add(interceptor);
        // authRefresher is set as the authenticator of this client only. Other clients from
        // component do not get it through this path.
        builder.authenticator = authRefresher;
        // All three timeouts are given 60. Only the read timeout names its unit, TimeUnit.SECONDS,
        // and it is written to the field through TimeoutUtils.checkDuration rather than through a
        // setter.
        builder.setConnectTimeout(60L);
        builder.readTimeoutMillis = TimeoutUtils.checkDuration(60L, TimeUnit.SECONDS);
        builder.setWriteTimeout(60L);
        ApiHttpClient httpClient = new ApiHttpClient(builder);
        // Bodies for SocketApi are parsed with GsonFactory's Gson for this environment. The
        // adapters registered in createCreatePostRequestBuilder do not apply here.
        Gson gson = GsonFactory.createGson(environment);
        // Host differs from the post API. The trailing slash is required by Retrofit for the base
        // URL.
        Retrofit retrofit = new Retrofit.Builder().client(httpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl("https://socket.creator-platform.example/api/").build();
        retrofit.getClass();
        Object service = retrofit.create(SocketApi.class);
        service.getClass();
        SocketApi socketApi = (SocketApi) service;
        // tokenPrefs is read again rather than reusing the earlier local. The helper and the
        // interceptor share one TokenPrefs only if that provider returns the same instance each
        // time.
        TokenPrefs currentTokenPrefs = (TokenPrefs) appComponent.tokenPrefs.get();
        return new AppPrefsCameraHelper(socketApi, currentTokenPrefs);
    } */

    /**
     * Fills the same CameraOwner fields as createCameraOwner, but with SharedPreferences, the
     * settings store and a Gson. Code that reads a CameraOwner's fields must know which factory
     * built it.
     */
    // Kept out: nothing calls this provider, and it names members or classes that no file holds.
    /*
    public final CameraOwner createCameraOwnerAlt() {
        AppComponent appComponent = this.component;
        SharedPreferences preferences = (SharedPreferences) appComponent.preferences.get();
        AppPrefsCameraHelper settings = appComponent.sessionPreferences();
        Gson gson = GsonFactory.createGson(appComponent.environment);
        // Unlike in createCameraOwner, this null check runs after the settings store and Gson have
        // been built. A null preferences provider therefore throws only after that work is done.
        preferences.getClass();
        CameraOwner owner = new CameraOwner();
        owner.source = preferences;
        owner.store = settings;
        owner.support = gson;
        return owner;
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final ChannelHelper createChannelHelper() {
        return new ChannelHelper(this.component.getChannelRepository());
    } */

    public final AudioStoreRepository2 createAudioStoreRepository2Alt15() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 7);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final NotificationPayloadHelper createNotificationPayloadHelperAlt() {
        return new NotificationPayloadHelper((WebCache) this.component.webCache.get());
    } */

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final StatusHelper createStatusHelper() {
        return new StatusHelper((SystemStatusApi) ComponentHelpers.createService(this.component, SystemStatusApi.class), 15);
    } */

    public final AudioStoreRepository2 createAudioStoreRepository2Alt16() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 2);
    }

    public final UserSettingsSaver createUserSettingsSaverAlt4() {
        return new UserSettingsSaver((UserActionsRepository) this.component.activityViewModel.get(), 5);
    }

    public final AudioStoreFetcher createAudioStoreFetcherAlt6() {
        return new AudioStoreFetcher((ApiServiceHolder) this.component.userProfilePrefs.get(), 7);
    }

    public final FanRepository createFanRepositoryAlt17() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 24);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final PushRegistrar createPushRegistrar() {
        AppComponent appComponent = this.component;
        // Takes the preference store, token prefs and push manager in this order. All three are
        // resolved on each call.
        return new PushRegistrar(appComponent.createPreferenceStore(), (TokenPrefs) appComponent.tokenPrefs.get(), (PushManager) appComponent.pushManager.get());
    } */

    public final ClassMap createClassMapAlt() {
        return new ClassMap(this.component.contentResolver(), this.component.sessionPreferences(), this.component.resourceHelper(), 13);
    }

    public final VideoStoreApi2 createVideoStoreApi2Alt8() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    public final GroupRepository createGroupRepositoryAlt5() {
        return new GroupRepository((UserActionsRepository) this.component.activityViewModel.get(), 12);
    }

    public final VideoProcessorHolder createVideoProcessorHolderAlt() {
        return new VideoProcessorHolder((ProcessApi) this.component.processApiProvider.get(), 0);
    }

    public final ViewModelProviderImpl createViewModelProviderImpl() {
        // The same four component dependencies as SettingsResolver minus the context, passed in a
        // different order.
        return new ViewModelProviderImpl(this.component.sessionPreferences(), this.component.resourceHelper(), this.component.contentResolver(), this.component.sessionPreferences());
    }

    public final ChartRepository createChartRepositoryAlt10() {
        return new ChartRepository(this.component.getAccountStore());
    }

    public final UserSettingsSaver createUserSettingsSaverAlt5() {
        return new UserSettingsSaver((UserActionsRepository) this.component.activityViewModel.get(), 15);
    }

    public final UserSettingsSaver createUserSettingsSaverAlt6() {
        return new UserSettingsSaver((UserActionsRepository) this.component.activityViewModel.get(), 2);
    }

    public final UserSettingsSaver createUserSettingsSaverAlt7() {
        return new UserSettingsSaver((UserActionsRepository) this.component.activityViewModel.get(), 6);
    }

    public final PostApiHelper createPostApiHelperAlt5() {
        return new PostApiHelper((ApiServiceHolder) this.component.userProfilePrefs.get(), 7);
    }

    public final GroupRepository createGroupRepositoryAlt6() {
        return new GroupRepository((UserActionsRepository) this.component.activityViewModel.get(), 13);
    }

    public final PostApiHelper createPostApiHelperAlt6() {
        return new PostApiHelper((ApiServiceHolder) this.component.userProfilePrefs.get(), 2);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final MessageListLoader createMessageListLoader() {
        return new MessageListLoader(this.component.getApiService());
    } */

    public final AudioStoreFetcher createAudioStoreFetcherAlt7() {
        return new AudioStoreFetcher((ApiServiceHolder) this.component.userProfilePrefs.get(), 8);
    }

    public final GroupRepository createGroupRepositoryAlt7() {
        return new GroupRepository((UserActionsRepository) this.component.activityViewModel.get(), 14);
    }

    public final VideoStoreApi2 createVideoStoreApi2Alt9() {
        return new VideoStoreApi2(this.component.getAccountStore());
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final StatsTracker createStatsTrackerAlt2() {
        return new StatsTracker((LoginStore) this.component.loginStore.get());
    } */

    public final NotificationPayloadHelper createNotificationPayloadHelperAlt2() {
        // NotificationPayloadHelper has three overloads here: AnalyticsProvider, WebCache, and
        // the notifications API with 2 (the app's API, which declares the notification calls).
        return new NotificationPayloadHelper(this.component.apiService(), 2);
    }

    public final FanRepository createFanRepositoryAlt18() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 25);
    }

    public final AudioPostSubmitter createAudioPostSubmitter() {
        return new AudioPostSubmitter(this.component.getApiService());
    }

    public final FanRepository createFanRepositoryAlt19() {
        return new FanRepository((SettingsApi) this.component.sessionManager.get(), 8);
    }

    public final UserSettingsSaver createUserSettingsSaverAlt8() {
        return new UserSettingsSaver((UserActionsRepository) this.component.activityViewModel.get(), 9);
    }

    public final AudioStoreRepository2 createAudioStoreRepository2Alt17() {
        return new AudioStoreRepository2((SettingsApi) this.component.sessionManager.get(), 24);
    }

    // Kept out: nothing calls this provider, and it builds a class that no file holds.
    /*
    public final BundleRepository createBundleRepositoryAlt() {
        return new BundleRepository((BundleApi) this.component.bundleApiProvider.get(), 0);
    } */

    public final PostApiHelper createPostApiHelperAlt7() {
        return new PostApiHelper((ApiServiceHolder) this.component.userProfilePrefs.get(), 5);
    }

    public final PreferencesStore createPreferencesStore() {
        return new PreferencesStore(this.component.syncRepository());
    }

    public final ChartRepository createChartRepositoryAlt11() {
        return new ChartRepository(this.component.getAccountStore());
    }

    /** The call's state as the call and conversation screens follow it: the socket's events. */
    public final FlowWrapper callStateRepository() {
        return new FlowWrapper((SocketManager) this.component.callServiceProvider.get(), 0);
    }

    /** The audio store over the creator and post APIs, for the signed-in creator. */
    public final AudioStoreRepository audioStoreRepository() {
        return new AudioStoreRepository((ApiServiceHolder) this.component.userProfilePrefs.get(), this.component.sessionPreferences());
    }

    /** The release forms' file uploads. */
    public final CreatorsRepositoryHolder releaseFormSubmitter() {
        return new CreatorsRepositoryHolder((ReleaseFormsApi) this.component.releaseFormApiProvider.get());
    }

    public final ReleaseFormRepository releaseFormsQuery() {
        return new ReleaseFormRepository((ReleaseFormsApi) this.component.releaseFormApiProvider.get());
    }

    /** The media cloud's encode calls (videos and GIFs put into stories and posts). */
    public final MediaCloudRepository storyMediaCloudRepository() {
        return new MediaCloudRepository(this.component.mediaCloudApi());
    }

    public final MediaCloudRepository postFeatureCheck() {
        return new MediaCloudRepository(this.component.mediaCloudApi());
    }

    public final MediaCloudRepository liveFeatureCheck() {
        return new MediaCloudRepository(this.component.mediaCloudApi());
    }

    /** The media cloud's upload events, one stream for the app. */
    public final StreamHolder mediaCloudSubmitter() {
        return (StreamHolder) this.component.mediaCloudEventsProvider.get();
    }

    public final DisplaySettingsDispatcher displayProfileUpdater() {
        return new DisplaySettingsDispatcher();
    }

    public final SettingsApi postLabelBuilder() {
        return this.component.settingsApi();
    }

    public final ReactionsHelper goLiveReactionsHelper() {
        return this.component.reactionsHelper();
    }

    public final EmojiRepository emojiRepository() {
        return new EmojiRepository(this.component.appContext);
    }

    public final HashtagSuggestionFetcher postMediaPicker() {
        return new HashtagSuggestionFetcher(this.component.getApiService());
    }

    public final ImageStoreLoader imageStoreLoader() {
        return new ImageStoreLoader();
    }

    public final ApiHolder2 notificationChannelsLoader() {
        return new ApiHolder2(this.component.notificationPrefs(), notificationSettingsRepository());
    }

    public final UserSession messagePriceUseCase() {
        return (UserSession) this.component.userSessionProvider.get();
    }

    public final PostApi draftRepository() {
        return (PostApi) ComponentHelpers.createService(this.component, PostApi.class);
    }

    public final AppLogger storyHolder() {
        return AppLogger.instance;
    }

    public final Config mediaCloudListQuery() {
        return new Config();
    }

    public final IIncomeRepository incomeContextHolder() {
        return new IIncomeRepository();
    }

    /** The message automations endpoints, new per call. */
    public final MessagesAutomationsApi messagesAutomationsApi() {
        return (MessagesAutomationsApi) ComponentHelpers.createService(this.component, MessagesAutomationsApi.class);
    }

    /** The message automations screen's repository: the automations API as its primary. */
    public final TypedHolder automationsResolver() {
        return new TypedHolder(0, messagesAutomationsApi(), null);
    }

    /** The message automations screen's fan repository slot, over the automations API. */
    public final MultiTaskWorker automationsUseCase() {
        return new MultiTaskWorker(0, messagesAutomationsApi(), null);
    }

    /** The automations' text rules store. */
    public final RulesStore automationAction() {
        return new RulesStore(messagesAutomationsApi());
    }

    /** The automations' image rules store. */
    public final RulesStore automationToggleAction() {
        return new RulesStore(messagesAutomationsApi());
    }

    /** The automations' video rules store. */
    public final RulesStore automationSaveAction() {
        return new RulesStore(messagesAutomationsApi());
    }

    /** The timeline's repositories (kind 2): the post service and the session. */
    public final MultiRoleHelper timelineLiveSettings() {
        return new MultiRoleHelper(2, this.component.postService(), this.component.sessionPreferences());
    }

    /** The go-live screen's system status check, over the app's API. */
    public final VectorConverter liveAction() {
        return new VectorConverter(this.component.apiService());
    }

    /** The audio store screen's dispatcher slot (the view model keeps it without calling it). */
    public final Dispatcher audioStoreDispatcher() {
        return new Dispatcher(16, null, null);
    }

    /** The episode editor's series-update callback slot. */
    public final MultiCallbackHandler episodeCallbackHandler() {
        return new MultiCallbackHandler(21);
    }

    /** The wallet's payments history, over the funds API. */
    public final MultiWalletSource incomeScheduleHelper() {
        return new MultiWalletSource(new WalletComponent((FundsApi) ComponentHelpers.createService(this.component, FundsApi.class)));
    }

    /** The wallet's income summary, over the funds API. */
    public final IIncomeSummarySource incomeRepository() {
        return new IIncomeSummarySource(new WalletComponent((FundsApi) ComponentHelpers.createService(this.component, FundsApi.class)));
    }

    /** The push registration: the message push settings API and the notification preferences that keep the token. */
    public final Dispatcher notificationDispatcher() {
        return new Dispatcher(notificationSettingsRepository().api, this.component.notificationPrefs());
    }

    /** The notification settings' load of the message push settings (getAllNotifications). */
    public final SwitchingAdapter notificationFeatureCheck() {
        return new SwitchingAdapter(notificationSettingsRepository(), 22);
    }

    /** The message notification settings endpoints, new per call. */
    public final NotificationSettingsRepository notificationSettingsRepository() {
        return new NotificationSettingsRepository((MessageNotificationSettingsApi) ComponentHelpers.createService(this.component, MessageNotificationSettingsApi.class));
    }

    /** The message composer's attachment picker. */
    public final ResourceProvider3 attachmentPicker() {
        return new ResourceProvider3(this.component.appContext);
    }

    /** The post labels screen's attachment picker. */
    public final ResourceProvider3 labelAttachmentPicker() {
        return new ResourceProvider3(this.component.appContext);
    }

    /**
     * Hilt's view-model factory reads each view model's provider here, keyed by the names of
     * ViewModelKeyMap in the same order: the first is index 0 of ServiceFactory, the n-th after it
     * index n + 1 (index 1 is the navigator).
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(133);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.AccountPrivacyViewModel", provider0);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.AccountSettingsViewModel", provider2);
        builder.put("com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.AddMessagePriceRuleViewModel", provider3);
        builder.put("com.valvodor.loyalfanscreator.releaseforms.ui.fragment.AddReleaseFormViewModel", provider4);
        builder.put("com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel", provider5);
        builder.put("com.valvodor.loyalfanscreator.audiostoredetails.viewmodel.AudioDetailsComposeViewModel", provider6);
        builder.put("com.valvodor.loyalfanscreator.audiostore.viewmodel.AudioStoreComposeViewModel", provider7);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings.AudioStoreSettingsViewModel", provider8);
        builder.put("com.valvodor.loyalfanscreator.messagesautomations.ui.dialog.AutomatedMessageFieldSelectionViewModel", provider9);
        builder.put("com.valvodor.loyalfanscreator.blockuser.ui.BlockUserDialogViewModel", provider10);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel", provider11);
        builder.put("com.valvodor.loyalfanscreator.imagebundledetails.details.ui.viewmodel.BundleDetailsViewModel", provider12);
        builder.put("com.valvodor.loyalfanscreator.imagebundledetails.preview.ui.viewmodel.BundlePreviewViewModel", provider13);
        builder.put("com.valvodor.loyalfanscreator.calendar.ui.CalendarViewModel", provider14);
        builder.put("com.valvodor.loyalfanscreator.camjamdurationselect.ui.CamJamDurationSelectViewModel", provider15);
        builder.put("com.valvodor.loyalfanscreator.conversationsettings.ui.dialog.ChangeThemeDialogViewModel", provider16);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel", provider17);
        builder.put("com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.ConversationMediaViewModel", provider18);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.ConversationMediaViewModel", provider19);
        builder.put("com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel", provider20);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel", provider21);
        builder.put("com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel", provider22);
        builder.put("com.valvodor.loyalfanscreator.createimagestore.episode.ui.viewmodel.CreateEpisodeViewModel", provider23);
        builder.put("com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2", provider24);
        builder.put("com.valvodor.loyalfanscreator.createimagestore.series.ui.viewmodel.CreateSeriesViewModel", provider25);
        builder.put("com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel", provider26);
        builder.put("com.valvodor.loyalfanscreator.imagecrop.ui.fragment.CropProfileImageViewModel", provider27);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.DiscountsSummaryViewModel", provider28);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings.DisplaySettingsViewModel", provider29);
        builder.put("com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditAudioMediaViewModel", provider30);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.EditDiscountsSummaryViewModel", provider31);
        builder.put("com.valvodor.loyalfanscreator.storieshighlights.ui.EditHighlightViewModel", provider32);
        builder.put("com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel", provider33);
        builder.put("com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.EditVideoMediaViewModel", provider34);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.EmailNotificationSettingsViewModel", provider35);
        builder.put("com.valvodor.loyalfanscreator.emojilib.ui.EmojiViewModel", provider36);
        builder.put("com.valvodor.loyalfanscreator.imageepisodedetails.content.ui.viewmodel.EpisodeContentViewModel", provider37);
        builder.put("com.valvodor.loyalfanscreator.imageepisodedetails.images.ui.viewmodel.EpisodeImagesViewModel", provider38);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel", provider39);
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel", provider40);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.fans.FollowersViewModel", provider41);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.GlobalDiscountsViewModel", provider42);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.live.GoLiveSettingsViewModel", provider43);
        builder.put("com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel", provider44);
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel", provider45);
        builder.put("com.valvodor.loyalfanscreator.settingsmessagesprices.ui.viewmodel.GroupSelectionViewModel", provider46);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.fans.GroupsViewModel", provider47);
        builder.put("com.valvodor.loyalfanscreator.hostcamjam.ui.fragment.HostCamJamViewModel", provider48);
        builder.put("com.valvodor.loyalfanscreator.imagestore.ui.viewmodel.ImageStoreViewModel", provider49);
        builder.put("com.valvodor.loyalfanscreator.incomehistory.ui.IncomeHistoryViewModel", provider50);
        builder.put("com.valvodor.loyalfanscreator.incomestatistics.ui.IncomeStatisticsViewModel", provider51);
        builder.put("com.valvodor.loyalfanscreator.incomesummary.ui.IncomeSummaryViewModel", provider52);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.videocall.IncomingVideoCallViewModel", provider53);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.InternalNotificationSettingsViewModel", provider54);
        builder.put("com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel", provider55);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.LoginViewModel", provider56);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.LogoutViewModel", provider57);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.main.MainMenuViewModel", provider58);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.main.MainViewModel", provider59);
        builder.put("com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel", provider60);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.massmessage.MassMessagesViewModel", provider61);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFileDetailsViewModel", provider62);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudFoldersViewModel", provider63);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel", provider64);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.MediaGalleryViewModel", provider65);
        builder.put("com.valvodor.loyalfanscreator.conversationmedia.ui.fragment.MediaViewModel", provider66);
        builder.put("com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsPreviewViewModel", provider67);
        builder.put("com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel", provider68);
        builder.put("com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel", provider69);
        builder.put("com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel", provider70);
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel", provider71);
        builder.put("com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel", provider72);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings.MessagesSettingsViewModel", provider73);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel", provider74);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountDialogViewModel", provider75);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel", provider76);
        builder.put("com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel", provider77);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewVideoStoreDiscountViewModel", provider78);
        builder.put("com.valvodor.loyalfanscreator.notificationsettings.ui.NotificationSettingsViewModel", provider79);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.notifications.NotificationsViewModel", provider80);
        builder.put("com.valvodor.loyalfanscreator.postcomments.ui.components.comments.PostCommentsViewModel", provider81);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel", provider82);
        builder.put("com.valvodor.loyalfanscreator.postlabels.ui.viewmodel.PostLabelsFiltersDialogViewModel", provider83);
        builder.put("com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel", provider84);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostPollVotersViewModel", provider85);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostReactionsViewModel", provider86);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.PostSalesViewModel", provider87);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel", provider88);
        builder.put("com.valvodor.loyalfanscreator.promotionalcampaigns.ui.viewmodel.PromotionalCampaignsViewModel", provider89);
        builder.put("com.valvodor.loyalfanscreator.postcommonui.components.reactions.ReactionsSheetViewModel", provider90);
        builder.put("com.valvodor.loyalfanscreator.postreactions.ui.viewmodel.ReactionsViewModel", provider91);
        builder.put("com.valvodor.loyalfanscreator.mediarecord.ui.RecordAudioMediaViewModel", provider92);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.settings.ReferralsProgramViewModel", provider93);
        builder.put("com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel", provider94);
        builder.put("com.valvodor.loyalfanscreator.postrevenue.ui.SalesViewModel", provider95);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledEventsPerDayViewModel", provider96);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledMessageDetailsViewModel", provider97);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.calendar.ScheduledPostDetailsViewModel", provider98);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.SecurityPasswordSettingsViewModel", provider99);
        builder.put("com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel", provider100);
        builder.put("com.valvodor.loyalfanscreator.messagecomposer.ui.dialog.SelectGeneratedCoverViewModel", provider101);
        builder.put("com.valvodor.loyalfanscreator.storieshighlights.ui.SelectHighlightCoverViewModel", provider102);
        builder.put("com.valvodor.loyalfanscreator.storieshighlights.ui.SelectStoriesForHighlightViewModel", provider103);
        builder.put("com.valvodor.loyalfanscreator.imageseriedetails.details.ui.viewmodel.SerieDetailsViewModel", provider104);
        builder.put("com.valvodor.loyalfanscreator.setpostprivacy.ui.SetPostPrivacyViewModel", provider105);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.menuoptions.SettingsMenuOptionsViewModel", provider106);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel", provider107);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel", provider108);
        builder.put("com.valvodor.loyalfanscreator.promotionalcampaigns.ui.viewmodel.StartPromotionalCampaignViewModel", provider109);
        builder.put("com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel", provider110);
        builder.put("com.valvodor.loyalfanscreator.storiesgallery.ui.StoryItemViewModel", provider111);
        builder.put("com.valvodor.loyalfanscreator.storiesgallery.ui.StoryViewersViewModel", provider112);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings.StreamSettingsViewModel", provider113);
        builder.put("com.valvodor.loyalfanscreator.releaseforms.ui.fragment.TagsAndReleaseFormsViewModel", provider114);
        builder.put("com.valvodor.loyalfanscreator.termsandconditions.ui.TermsAndConditionsViewModel", provider115);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel", provider116);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel", provider117);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineGalleryViewModel", provider118);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel", provider119);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel", provider120);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.TwoFaOptionActionsViewModel", provider121);
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel", provider122);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel", provider123);
        builder.put("com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel", provider124);
        builder.put("com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel", provider125);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.fans.UserStatisticsViewModel", provider126);
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel", provider127);
        builder.put("com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel", provider128);
        builder.put("com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel", provider129);
        builder.put("com.valvodor.loyalfanscreator.videoplayer.ui.viewmodel.VideoPlayerViewModel", provider130);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel", provider131);
        builder.put("com.valvodor.loyalfanscreator.videostore.viewmodel.VideoStoreViewModel", provider132);
        builder.put("com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.WatermarkViewModel", provider133);
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /** No view model here takes assisted arguments. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
