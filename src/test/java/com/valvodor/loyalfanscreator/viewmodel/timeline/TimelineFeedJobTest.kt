/*
 * Builds TimelineViewModel by hand from SignedInBackend's Retrofit services and local helpers. It
 * then checks the rows that loadFeed and fetchFeedPage produce: the row order, the labels row
 * after its selected label is deleted and another renamed, and the labels row arriving on a tab
 * with no posts. JUnit creates a new instance for each test, so each test gets its own server,
 * services and view model, and tearDown stops that server. labels() reads the labels row's items,
 * or null while there is no such row.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import android.app.Application
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import com.valvodor.loyalfanscreator.postlib.model.body.DeleteLabelBody
import com.valvodor.loyalfanscreator.postlib.model.body.RenameLabelBody
import unnamed.AndroidResourceHelper
import unnamed.ApiServiceHolder
import unnamed.AppNavigator
import unnamed.AppPrefsCameraHelper
import unnamed.AudioDetailsParams
import unnamed.AudioPurchaseManager
import unnamed.AudioStoreFetcher
import unnamed.CampaignStore
import unnamed.ChartRepository
import unnamed.ChatSession
import unnamed.ContentTab
import unnamed.EventBusRegistry
import unnamed.EventHub
import unnamed.FlowSource
import unnamed.GsonProvision
import unnamed.HighlightRepositoryHolder
import unnamed.LabelFlows
import unnamed.LiveSource
import unnamed.LongSetBuilder
import unnamed.LoyalFansApi
import unnamed.MessageApi
import unnamed.OfflinePostsStore
import unnamed.PipelineHolder
import unnamed.PostLikeRepository
import unnamed.PostService
import unnamed.PostTaskHandler
import unnamed.PreferencesStore2
import unnamed.PromoResources
import unnamed.ReportDao
import unnamed.ResourceHub
import unnamed.SharedStateHolder
import unnamed.StoriesApi
import unnamed.StoriesDataSource
import unnamed.StoriesRepository
import unnamed.TypedHolder
import unnamed.UploadProgressTracker
import unnamed.VideoStoreApi2

/**
 * The timeline job through its view model, built as ServiceFactory's case 120 builds it: loading the
 * feed fetches the stand-in's timeline (with the profile, campaigns, stories and highlights beside it)
 * and shows the create-post row first and the creator's posts, newest first, below the rows above them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineFeedJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Lazy, so Retrofit and its login run only once a test first uses the service.
     */
    private val service by lazy { backend.api(PostService::class.java) }

    /**
     * Built on first use inside a test, which is also when the uuid below is written.
     */
    private val viewModel by lazy {
        val context = RuntimeEnvironment.getApplication()
        val api = backend.api(LoyalFansApi::class.java)
        val gson = GsonProvision.provideGson(null)
        val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)
        // commit writes the uuid before AppPrefsCameraHelper is built over these preferences.
        prefs.edit().putString(".loggedInUserUuid.key", "creator-uid").commit()
        val session = AppPrefsCameraHelper(prefs, gson)
        val stories = StoriesDataSource(backend.api(StoriesApi::class.java), session)
        val resources = AndroidResourceHelper(context, 12)
        val tracker = UploadProgressTracker(resources)
        val hub = EventHub()
        // Arguments are positional, and several types appear more than once as separate instances
        // (VideoStoreApi2, ChartRepository, PostLikeRepository, PostTaskHandler). Swapping two of
        // the same type still compiles but changes which instance serves which role. The same
        // session is passed twice.
        TimelineViewModel(
            ResourceHub(service, session, null, 14), VideoStoreApi2(api), VideoStoreApi2(api), ChartRepository(api),
            ChartRepository(api), PostLikeRepository(service), PostLikeRepository(service),
            PostTaskHandler(OfflinePostsStore(ReportDao(0)), 13), PostTaskHandler(tracker), LongSetBuilder(tracker),
            PipelineHolder(), TypedHolder(7, null, null),
            AudioStoreFetcher(ApiServiceHolder(api, service, backend.api(MessageApi::class.java)), 0),
            PostLikeRepository(service), AudioDetailsParams(hub, 1), FlowSource(hub, 1), AudioDetailsParams(hub, 0),
            ChartRepository(api), PostTaskHandler(CampaignStore()), VideoStoreApi2(api), ChartRepository(api), session,
            session, EventBusRegistry(), AudioPurchaseManager(), resources, PromoResources(0),
            HighlightRepositoryHolder(stories), AppNavigator(ChatSession()), LabelFlows(), StoriesRepository(stories),
            AndroidResourceHelper(context, 4), HighlightRepositoryHolder(stories), SharedStateHolder(), LiveSource(),
            PreferencesStore2(context.getSharedPreferences("store", Context.MODE_PRIVATE)), gson
        )
    }

    @Test
    fun loadingTheFeedShowsTheCreatorsPosts() {
        viewModel.loadFeed(ContentTab.POSTS, null, false, false)
        // settle doesn't fail on timeout; the assertions below report a feed that never loaded.
        settle { viewModel.getFeedItems().any { it.isTimeline() } }

        val rows = viewModel.getFeedItems()
        // The create-post row comes before every other row, including the stories row.
        assertTrue(rows.first().isCreateNewPostItem())
        val posts = rows.filter { it.isTimeline() }
        assertEquals(listOf("Welcome", "Quiet evening", "Studio day"), posts.map { it.timeline?.title })
        // -1 from either indexOfFirst would break this check, so it also requires that both rows
        // exist.
        assertTrue(rows.indexOfFirst { it.isTimeline() } > rows.indexOfFirst { it.isStoriesItem() })
    }

    @Test
    fun aLabelsUpdateAfterTheSelectedLabelIsDeletedStillRebuildsTheLabelsRow() {
        viewModel.loadFeed(ContentTab.POSTS, null, false, false)
        // -999 leads the list in every expected value here, ahead of the backend's label ids.
        settle { labels()?.map { it.labelId } == listOf(-999, 1, 2) }
        viewModel.filterByLabel(1)
        settle { labels()?.firstOrNull { it.selected }?.labelId == 1 }
        // The selected label is deleted: the page fetched after it leaves no chip selected.
        service.deleteLabel(DeleteLabelBody(1)).blockingGet()
        viewModel.fetchFeedPage()
        // The row is rebuilt without label 1, even though label 1 was the selected one.
        settle { labels()?.map { it.labelId } == listOf(-999, 2) }
        service.renameLabel(RenameLabelBody(2, "Travel")).blockingGet()
        // A second update after the selection was lost must still rebuild the row; the last chip
        // then carries the new name.
        viewModel.fetchFeedPage()
        settle { labels()?.last()?.labelName == "Travel" }
        // Repeated after settle because settle stops quietly at its deadline.
        assertEquals("Travel", labels()!!.last().labelName)
    }

    @Test
    fun labelsArrivingOnAFeedWithoutPostsAddTheLabelsRow() {
        // The creator has no video posts, and the Videos tab comes without labels: no post and no labels row.
        viewModel.loadFeed(ContentTab.VIDEOS, null, false, false)
        // The empty-state row is the sign that the first page has been handled.
        settle { viewModel.getFeedItems().any { it.isEmptyStateItem() } }
        // This next page is where the labels arrive, on a feed that has no post rows.
        viewModel.fetchFeedPage()
        settle { labels() != null }
        assertEquals(listOf(-999, 1, 2), labels()?.map { it.labelId })
    }

    /**
     * Null while no labels row exists, so settle can wait for it to appear.
     */
    private fun labels() = viewModel.getFeedItems().firstOrNull { it.isTimelineLabelsItem() }?.timelineLabelsListItems
}
