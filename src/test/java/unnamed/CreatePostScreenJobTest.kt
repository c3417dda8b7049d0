/*
 * Covers the create-post screen's jobs under Robolectric with native graphics, against a
 * BackendServer with one signed-in account. Every test builds MainMenuActivity through open, which
 * records each controller in screens so tearDown can stop it. Two @Before methods reset Compose's
 * main dispatcher and sign in. CreatePostFragment's Compose UI is driven through semantics nodes
 * (nodesIn, holds, click, setText, dialogNodes), and the surrounding View UI through find, tap and
 * rowShowing. Device media comes from a registered content provider and a shadowed picker result.
 * Each post is checked against the posts CreatePostEndpoints recorded for the account. settle
 * advances the main looper 20 ms at a time until a condition holds or 30 s pass.
 */
package unnamed

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import stubs.backend.CreatePostEndpoints
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The create-post job as a signed-in creator runs it: the Feed tab's "Create a post" row opens
 * CreatePostFragment over the feed, which it covers, a title and a text are typed in and the followers picked as audience, Post creates the post on the stand-in and the
 * screen closes; a post with nothing in it is refused with the app's error message and the screen stays; an image
 * picked in the media cloud (Me -> Media cloud, long press, create post) is posted by its cloud id, with no upload;
 * an expiry and a price set in their dialogs go with the post, and so do a creator tagged on the tags and
 * release-forms picker, a poll's options and a fundraising's goal and amounts; a video from the media cloud (encoded
 * there) and one from the device (uploaded, then processed) go with their generated covers and show in the feed's Videos;
 * a picked video's row opens its preview, the translucent media screen's gallery sheet on the video.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatePostScreenJobTest {

    /**
     * Built with each test instance, so each test starts with a fresh server and no recorded
     * posts.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    /**
     * Every activity a test builds, so tearDown can stop them all, including the second one in the
     * video test.
     */
    private val screens = ArrayList<ActivityController<MainMenuActivity>>()

    /**
     * Robolectric drops the main looper's queued messages between test classes, but Compose's process-wide main
     * dispatcher keeps believing its dispatch is scheduled when a test before this one left work queued, and then
     * never runs a LaunchedEffect again in this JVM: clear those two flags, as a fresh process would have them.
     */
    @Before
    fun freeComposeMainDispatcher() {
        // The ContinuationInterceptor element of AndroidUiDispatcher.Main is the dispatcher
        // instance whose private flags are reset below.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            // Reflection on private fields: if a Compose version lacks either field,
            // getDeclaredField throws and every test in the class fails here.
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    @Before
    fun signIn() {
        // Set before any activity is built, so the screens opened in the test already see this
        // server.
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Mode 0 is Context.MODE_PRIVATE; commit() makes the token readable before open builds the
        // activity.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        // Stopped, with their last work run: Compose work left queued on the main looper would be dropped by the next
        // test's reset and leave Compose's main dispatcher waiting on it for good.
        // A test that posts waits for the screen to close first: a close still in flight would pop the stopped
        // activity's back stack here and fail in a coroutine, and the app's crash handler would end the test JVM.
        screens.forEach { it.pause().stop() }
        // Runs the work the stops queued while the looper still belongs to this test.
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun aTextPostIsPublishedFromTheFeed() {
        val activity = openCreatePostFromTheFeed()
        // The screen covers the feed it opens over: its own background shows where it has no field.
        val screen = top(activity).requireView()
        // The screen must already be laid out: a width or height of 0 makes createBitmap throw.
        val drawn = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        // The bottom-centre pixel lies where the screen has no field, so it shows the screen's own
        // background rather than the feed.
        assertEquals(Color.WHITE, drawn.getPixel(screen.width / 2, screen.height - 1))

        setText(top(activity), "Title", "Hello")
        // Fields are found by the label text in their subtree, so the placeholder "Write
        // something…" (with its ellipsis character) must match exactly.
        setText(top(activity), "Write something…", "My first post")
        click(top(activity), "Followers")
        // The chosen audience shows with a leading bullet, which confirms the pick before posting.
        settle { texts(top(activity)).contains("• Followers") }
        click(top(activity), "Post")
        // The screen's fragment tag disappearing is how closing is detected, here and in the other
        // tests.
        settle { activity.supportFragmentManager.findFragmentByTag("CreatePostScreen") == null }

        val posts = (backend.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints).postsOf("creator@example.com")
        assertEquals("Hello", posts.single()["title"].asString)
        assertEquals("My first post", posts.single()["content"].asString)
        // Choosing Followers sends the privacy rule "friends".
        assertEquals("friends", posts.single()["privacy_rule"].asString)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("CreatePostScreen") == null)
    }

    @Test
    fun aNewPostIsListedNewestFirstOnceTheFeedLoadsAgain() {
        val activity = openCreatePostFromTheFeed()
        setText(top(activity), "Title", "Round four")
        setText(top(activity), "Write something…", "A new post")
        click(top(activity), "Post")
        settle { activity.supportFragmentManager.findFragmentByTag("CreatePostScreen") == null }

        // The feed's Photos, then its Posts: the feed loads again.
        val feed = { activity.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // Switching the feed to Photos and then back to Posts makes it load again, which is how
        // the new post gets listed.
        settle { rowShowing(feed(), "Photos") != null }
        rowShowing(feed(), "Photos")!!.let { find(it, "Photos")!!.performClick() }
        // "Studio day" present and the pinned "Welcome" gone shows the Photos content has replaced
        // the posts.
        settle { rowShowing(feed(), "Studio day") != null && rowShowing(feed(), "Welcome") == null }
        rowShowing(feed(), "Posts")!!.let { find(it, "Posts")!!.performClick() }
        // Gives the row's position among the list's laid-out children, or -1 while the text is not
        // on any row.
        val index = { text: String -> rowShowing(feed(), text)?.let { feed()!!.indexOfChild(it) } ?: -1 }
        // Waits for both the new post and the older one, so the order check below compares loaded
        // rows.
        settle { index("Round four") >= 0 && index("Quiet evening") >= 0 }

        // Under the pinned "Welcome", before the older "Quiet evening".
        assertTrue(index("Welcome") < index("Round four") && index("Round four") < index("Quiet evening"))
    }

    @Test
    fun anEmptyPostIsRefusedWithAnErrorMessage() {
        val activity = openCreatePostFromTheFeed()

        // Posting with no title, text or media.
        click(top(activity), "Post")
        // The stand-in refuses it (422); the app's error mapper shows its general message for it.
        val message = activity.getString(R.string.general_error_message)
        // shows searches the activity's whole window, since the error message appears outside the
        // Compose screen.
        settle { shows(activity.window.decorView, message) }

        assertTrue(shows(activity.window.decorView, message))
        // The screen is still in the fragment manager after the refusal.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("CreatePostScreen") != null)
        val posts = (backend.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints).postsOf("creator@example.com")
        // Nothing was recorded for the account.
        assertTrue(posts.isEmpty())
    }

    @Test
    fun aMediaCloudImageIsPostedByItsCloudIdWithoutAnUpload() {
        // Starts from the activity without opening create-post, since this job begins in the media
        // cloud.
        val activity = open()
        settle { find(activity.window.decorView, "Me") != null }
        tap(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        tap(activity.window.decorView, "Media cloud")
        // The last MediaCloudFragment that has a view, re-read on every call because the screen
        // changes while the test runs.
        val cloud = { activity.supportFragmentManager.fragments.lastOrNull { it is MediaCloudFragment && it.view != null } }
        settle { cloud()?.let { find(it.requireView(), "sunset.jpg") } != null }
        var file = find(cloud()!!.requireView(), "sunset.jpg")!!
        // Climbs from the file name to the nearest long-clickable ancestor, the row that starts
        // selection.
        while (!file.isLongClickable && file.parent is View) file = file.parent as View
        file.performLongClick()
        // "1 file selected" confirms selection mode before the create-post action is tapped.
        settle { find(cloud()!!.requireView(), "1 file selected") != null }
        cloud()!!.requireView().findViewById<View>(R.id.createPostFile)!!.performClick()
        // Waits until the top fragment is the create-post screen and its Post button has composed.
        settle { top(activity) is CreatePostFragment && texts(top(activity)).contains("Post") }

        click(top(activity), "Post")
        val endpoints = backend.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints
        settle { endpoints.postsOf("creator@example.com").isNotEmpty() && activity.supportFragmentManager.findFragmentByTag("CreatePostScreen") == null }

        val image = endpoints.postsOf("creator@example.com").single()["images"].asJsonArray.single().asJsonObject
        // The image is sent by reference, its value being the cloud uid listed by the server for
        // that file name.
        assertEquals(cloudId("sunset.jpg"), image["value"].asString)
        assertEquals("MC", image["type"].asString)
        // The cloud id was never stored as an upload, so the image went with the post without
        // being uploaded.
        assertTrue(!endpoints.isStored(image["value"].asString))
    }

    @Test
    fun anExpiryAndAPriceSetInTheirDialogsGoWithThePost() {
        val activity = openCreatePostFromTheFeed()
        setText(top(activity), "Title", "Limited")

        click(top(activity), "Post expiration")
        settle { dialogNodes().any { holds(it, "Number of days") } }
        // 45 is over the 30-day limit, which should bring up the error text.
        setText(dialogNodes(), "Number of days", "45")
        // More than 30 days: the field says so and Save stays off.
        settle { dialogNodes().any { holds(it, "A post expires after 30 days at most") } }
        assertTrue(dialogNodes().any { holds(it, "A post expires after 30 days at most") })
        // The Save button node carries the Disabled property while the value is over the limit.
        assertTrue(dialogNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, "Save") }
            .config.getOrNull(SemanticsProperties.Disabled) != null)
        setText(dialogNodes(), "Number of days", "7")
        // Waits for the error to clear after 7 is typed before tapping Save.
        settle { dialogNodes().none { holds(it, "A post expires after 30 days at most") } }
        click(dialogNodes(), "Save")
        // The screen then shows the expiry as "Expires in 7 days".
        settle { texts(top(activity)).contains("Expires in 7 days") }

        click(top(activity), "Set price")
        // Waits for the price field itself, the node that has both the label and a SetText action,
        // not just the dialog's title.
        settle { dialogNodes().any { holds(it, "Set price") && it.config.getOrNull(SemanticsActions.SetText) != null } }
        setText(dialogNodes(), "Set price", "4.99")
        click(dialogNodes(), "Save")
        // The price shows on the screen as "$4.99".
        settle { texts(top(activity)).contains("$4.99") }

        click(top(activity), "Post")
        val endpoints = backend.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints
        settle { endpoints.postsOf("creator@example.com").isNotEmpty() && activity.supportFragmentManager.findFragmentByTag("CreatePostScreen") == null }
        val post = endpoints.postsOf("creator@example.com").single()
        // A delta of 0.0 requires the exact double 4.99.
        assertEquals(4.99, post["price"].asDouble, 0.0)
        // Only the first 10 characters, the yyyy-MM-dd date, are compared with today plus seven
        // days.
        assertEquals(java.time.LocalDate.now().plusDays(7).toString(), post["expire_at"].asString.substring(0, 10))
    }

    @Test
    fun aCreatorTaggedOnThePickerGoesWithThePost() {
        val activity = openCreatePostFromTheFeed()
        // The screen is captured once; later lookups still use it while the picker sits above it.
        val screen = top(activity)
        setText(screen, "Title", "With Mia")

        click(screen, "Tags and release forms")
        var picker: ReleaseFormsPickerFragment? = null
        settle {
            // The cast and the binding are both nullable, so settle keeps polling until the picker
            // and the tagged creator's row exist.
            picker = activity.supportFragmentManager.findFragmentByTag("TagsAndReleaseFormsBottomFragment") as ReleaseFormsPickerFragment?
            picker?.binding?.let { rowShowing(it.tagCreatorsList, "Mia Rivers") } != null
        }
        rowShowing(picker!!.binding!!.tagCreatorsList, "Mia Rivers")!!
            .findViewById<View>(R.id.isTagCreatorSelectedCheckBox)!!.performClick()
        // The tagged creator's name then shows on the create-post screen.
        settle { texts(screen).contains("Mia Rivers") }

        click(screen, "Post")
        val endpoints = backend.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints
        // The posted screen's close pops the back stack's top entry: the picker, still open over it.
        settle { endpoints.postsOf("creator@example.com").isNotEmpty() && activity.supportFragmentManager.findFragmentByTag("TagsAndReleaseFormsBottomFragment") == null }
        val tag = endpoints.postsOf("creator@example.com").single()["tags_release_forms"].asJsonArray.single().asJsonObject
        assertEquals("creator", tag["type"].asString)
        // The expected uid is a name-based UUID built from the tagged account's email bytes.
        assertEquals(java.util.UUID.nameUUIDFromBytes("mia@example.com".toByteArray()).toString(), tag["uid"].asString)
    }

    @Test
    fun aPollAndAFundraisingGoWithThePost() {
        val activity = openCreatePostFromTheFeed()
        val screen = top(activity)
        setText(screen, "Title", "Next shoot?")
        click(screen, "Add a poll")
        // Adding a poll shows two options, so a third is added before the three are filled in.
        settle { texts(screen).contains("Option 2") }
        click(screen, "Add option")
        settle { texts(screen).contains("Option 3") }
        setText(screen, "Option 1", "Beach")
        setText(screen, "Option 2", "Studio")
        setText(screen, "Option 3", "Forest")

        click(screen, "Add a fundraising")
        // A new fundraising starts with a goal of $0.00, and that label is what opens the goal
        // dialog.
        settle { texts(screen).contains("Goal: $0.00") }
        click(screen, "Goal: $0.00")
        settle { dialogNodes().any { holds(it, "Fundraising goal") && it.config.getOrNull(SemanticsActions.SetText) != null } }
        setText(dialogNodes(), "Fundraising goal", "200")
        click(dialogNodes(), "Save")
        // The goal is shown with two decimals once saved.
        settle { texts(screen).contains("Goal: $200.00") }
        setText(screen, "Amount 1", "10")
        click(screen, "Add amount")
        settle { texts(screen).contains("Amount 2") }
        // Amounts, like poll options, are numbered from 1 as they are added.
        setText(screen, "Amount 2", "25")

        click(screen, "Post")
        val endpoints = backend.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints
        settle { endpoints.postsOf("creator@example.com").isNotEmpty() }
        // Poll options go out as poll_option_1, poll_option_2 and poll_option_3, in the order they
        // were added.
        val options = endpoints.postsOf("creator@example.com").single()["poll"].asJsonObject["options"].asJsonObject
        assertEquals(mapOf("poll_option_1" to "Beach", "poll_option_2" to "Studio", "poll_option_3" to "Forest"),
            options.entrySet().associate { it.key to it.value.asString })
        val fundraising = endpoints.postsOf("creator@example.com").single()["fundraising"].asJsonObject
        assertEquals(200.0, fundraising["target"].asDouble, 0.0)
        // Amounts go out as fundraising_option_1 and fundraising_option_2, with 10 and 25 parsed
        // as doubles.
        assertEquals(mapOf("fundraising_option_1" to 10.0, "fundraising_option_2" to 25.0),
            fundraising["options"].asJsonObject.entrySet().associate { it.key to it.value.asDouble })
    }

    @Test
    fun videosFromTheMediaCloudAndTheDeviceArePostedWithTheirCoversAndShowInTheFeedsVideos() {
        val activity = open()
        settle { find(activity.window.decorView, "Me") != null }
        tap(activity.window.decorView, "Me")
        settle { find(activity.window.decorView, "Media cloud") != null }
        tap(activity.window.decorView, "Media cloud")
        val cloud = { activity.supportFragmentManager.fragments.lastOrNull { it is MediaCloudFragment && it.view != null } }
        settle { cloud()?.let { find(it.requireView(), "studio-tour.mp4") } != null }
        var file = find(cloud()!!.requireView(), "studio-tour.mp4")!!
        while (!file.isLongClickable && file.parent is View) file = file.parent as View
        file.performLongClick()
        settle { find(cloud()!!.requireView(), "1 file selected") != null }
        cloud()!!.requireView().findViewById<View>(R.id.createPostFile)!!.performClick()
        settle { top(activity) is CreatePostFragment && texts(top(activity)).contains("Post") }
        setText(top(activity), "Title", "Studio tour")
        click(top(activity), "Post")
        val endpoints = backend.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints
        settle { endpoints.postsOf("creator@example.com").isNotEmpty() && activity.supportFragmentManager.findFragmentByTag("CreatePostScreen") == null }
        // The media cloud's encoded video: its first generated cover is the poster.
        val fromCloud = endpoints.postsOf("creator@example.com").single()
        assertEquals("MC", fromCloud["video"].asJsonObject["type"].asString)
        assertEquals(cloudId("studio-tour.mp4"), fromCloud["video"].asJsonObject["value"].asString)
        // The cover path ending in "-1.jpg" marks the first of the generated covers.
        assertTrue(fromCloud["video_preview_overwrites"].asJsonObject["cover"].asJsonObject["path"].asString.endsWith("-1.jpg"))

        // A video picked on the device (the add-media dialog's gallery) is uploaded, and the media server's processing gives its covers.
        activity.supportFragmentManager.popBackStack()
        settle { activity.findViewById<View>(R.id.bottom_navigation) != null }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        settle { rowShowing(activity.findViewById(R.id.timelineFeedList), "Create a post") != null }
        rowShowing(activity.findViewById(R.id.timelineFeedList), "Create a post")!!.performClick()
        settle { top(activity) is CreatePostFragment && texts(top(activity)).contains("Post") }
        // 256 bytes is small enough for the server to finish processing at the first status step.
        pickDeviceVideo(activity, 256)
        setText(top(activity), "Title", "Backstage")
        // Reads the view model's state directly, since the covers are not shown as text.
        val video = { (top(activity) as CreatePostFragment).createPostViewModel().uiState.value.selectedMedia.mediaSelected.firstOrNull() as? VideoMediaSelected }
        // Waiting for generated covers before posting makes them go with the post.
        settle { video()?.generatedCovers != null }
        click(top(activity), "Post")
        // The second post is the last one recorded, hence last() below.
        settle { endpoints.postsOf("creator@example.com").size == 2 && activity.supportFragmentManager.findFragmentByTag("CreatePostScreen") == null }
        val fromDevice = endpoints.postsOf("creator@example.com").last()
        // A device video is sent as an upload ("UPL"), and its value is an id the server has
        // stored.
        assertEquals("UPL", fromDevice["video"].asJsonObject["type"].asString)
        assertTrue(endpoints.isStored(fromDevice["video"].asJsonObject["value"].asString))
        // Both covers from the media server's processing go with the post.
        assertEquals(2, fromDevice["video_preview_overwrites"].asJsonObject["generated_covers"].asJsonArray.size())

        // Both show in the feed's Videos.
        settle { rowShowing(activity.findViewById(R.id.timelineFeedList), "Videos") != null }
        // The Videos filter reloads the feed with video posts only.
        rowShowing(activity.findViewById(R.id.timelineFeedList), "Videos")!!.let { find(it, "Videos")!!.performClick() }
        // Looks one level into each top-level fragment's child manager for the TimelineFragment.
        val timeline = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TimelineFragment>().first() }
        // Counts feed items carrying a video object until both posts are there.
        settle { timeline().viewModel.getFeedItems().mapNotNull { it.timeline?.videoObject }.size == 2 }
        assertEquals(setOf("Studio tour", "Backstage"), timeline().viewModel.getFeedItems().mapNotNull { it.timeline }.filter { it.videoObject != null }.map { it.title }.toSet())
    }

    @Test
    fun aPostScheduledOnTheDatePickerGoesWithItsDate() {
        val activity = openCreatePostFromTheFeed()
        setText(top(activity), "Title", "Later")
        click(top(activity), "Post it later")
        val picker = { top(activity).childFragmentManager.fragments.filterIsInstance<DateTimePickerDialog>().firstOrNull() }
        settle { picker()?.view != null }
        val tomorrow = java.time.LocalDate.now().plusDays(1).atTime(10, 0)
        // DatePicker months start at 0, so monthValue is reduced by one.
        picker()!!.requireView().findViewById<DatePicker>(R.id.datePicker)!!.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        // hour and minute are set separately to 10:00, matching the LocalDateTime built above.
        picker()!!.requireView().findViewById<TimePicker>(R.id.timePicker)!!.apply { hour = 10; minute = 0 }
        picker()!!.requireView().findViewById<View>(R.id.doneButton)!!.performClick()
        // The screen shows the chosen date and time as formatted by LabelFormatter.formatDateTime.
        settle { texts(top(activity)).contains(LabelFormatter.formatDateTime(tomorrow)) }
        click(top(activity), "Post")
        val endpoints = backend.parts.first { it is CreatePostEndpoints } as CreatePostEndpoints
        settle { endpoints.postsOf("creator@example.com").isNotEmpty() && activity.supportFragmentManager.findFragmentByTag("CreatePostScreen") == null }
        // Sent as "yyyy-MM-dd HH:mm:ss", so the time is written as 10:00:00.
        assertEquals(tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), endpoints.postsOf("creator@example.com").single()["schedule_post_at"].asString)
    }

    @Test
    fun aSlowlyProcessedVideoGetsItsCoversFromTheSecondStatusStep() {
        // The status is checked again ten seconds on (Rx's timer): this clock stands in for them.
        val clock = TestScheduler()
        // Every computation scheduler Rx asks for is now this TestScheduler, so Rx timers fire
        // only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val activity = openCreatePostFromTheFeed()
            // The stand-in's media server still processes a video of over a megabyte at the first status step.
            pickDeviceVideo(activity, 2_000_000)
            val video = { (top(activity) as CreatePostFragment).createPostViewModel().uiState.value.selectedMedia.mediaSelected.firstOrNull() as? VideoMediaSelected }
            // Each settle round moves virtual time on by 1 s, so the ten-second recheck fires
            // after about ten rounds of polling.
            settle { clock.advanceTimeBy(1, TimeUnit.SECONDS); video()?.generatedCovers != null }
            // Two covers arrive once processing is done, and the first one becomes the custom
            // cover.
            assertEquals(2, video()!!.generatedCovers!!.size)
            assertTrue(video()!!.customCover!!.path.endsWith("-1.jpg"))
        } finally {
            // Reset in finally, so later tests get Rx's real computation scheduler even when an
            // assertion fails.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun aPickedVideosRowOpensItsPreview() {
        val activity = openCreatePostFromTheFeed()
        pickDeviceVideo(activity, 256)
        val video = { (top(activity) as CreatePostFragment).createPostViewModel().uiState.value.selectedMedia.mediaSelected.firstOrNull() }
        // The row is labelled with the Uri's last path segment, "7" for the clip registered in
        // pickDeviceVideo.
        settle { video() != null && texts(top(activity)).contains(video()!!.mediaUri.lastPathSegment) }

        click(top(activity), video()!!.mediaUri.lastPathSegment!!)
        // The translucent media screen's gallery sheet, on the video.
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<HiltInjectedFragment>().lastOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<ImageGalleryDialogFragment>()?.firstOrNull() }
        settle { sheet()?.view != null }
        // The sheet receives exactly one entry, the picked video's Uri as a string.
        assertEquals(listOf(video()!!.mediaUri.toString()), sheet()!!.imageUrlsArgs)
    }

    /** A video of [size] bytes picked on the device through the add-media dialog's gallery. */
    private fun pickDeviceVideo(activity: AppCompatActivity, size: Int) {
        // Every call hands back this same Uri, so a test picking twice gets the same clip.
        val clip = Uri.parse("content://media/external/video/media/7")
        // Registers a provider for the "media" authority so the resolver reports video/mp4 for the
        // clip; the other operations return null or 0.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = "video/mp4"
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // The stream holds size bytes counting up from 0, wrapping every 256 because toByte keeps
        // the low 8 bits.
        shadowOf(activity.contentResolver).registerInputStream(clip, java.io.ByteArrayInputStream(ByteArray(size) { it.toByte() }))
        // Grants READ_MEDIA_VIDEO so the app's permission check passes without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO")
        (top(activity) as CreatePostFragment).onPickMedia(false, true)
        // The picker intent onPickMedia started, answered with RESULT_OK and the clip as its data.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(clip))
    }

    /** The semantics nodes of the dialog shown last (a Compose dialog is a window of its own). */
    private fun dialogNodes(): List<SemanticsNode> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { nodesIn(it) }.orEmpty()

    /** The media cloud id of the stand-in's root file [name]. */
    private fun cloudId(name: String): String {
        // Uses the token signIn stored, so it only works after signIn has run.
        val app = RuntimeEnvironment.getApplication()
        val token = app.getSharedPreferences(app.packageName + "_preferences", 0).getString(".accessToken.key", null)
        val body = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/fs/list?folder_uid=0&limit=50").header("Authorization", "Bearer $token").build()
        ).execute().use { it.body!!.string() }
        return com.google.gson.JsonParser.parseString(body).asJsonObject["items"].asJsonArray
            .map { it.asJsonObject }.first { it["name"].asString == name }["uid"].asString
    }

    private fun find(root: View, text: String): View? {
        // Returns at the first hidden view, so hidden subtrees are never searched.
        if (!root.isShown) return null
        // Also matches contentDescription, so icon-only controls can be found by their
        // description.
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(root: View, text: String) {
        // Fails with a message naming the text when nothing shown has it.
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the first clickable ancestor, stopping at the root.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** Signed in, the Feed tab's "Create a post" row opens the create-post screen. */
    private fun openCreatePostFromTheFeed(): AppCompatActivity {
        val activity = open()
        settle { activity.findViewById<View>(R.id.bottom_navigation) != null }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        // rowShowing accepts a null list, so this polls until the feed exists and has the row.
        settle { rowShowing(activity.findViewById(R.id.timelineFeedList), "Create a post") != null }
        rowShowing(activity.findViewById(R.id.timelineFeedList), "Create a post")!!.performClick()
        settle { top(activity) is CreatePostFragment && texts(top(activity)).contains("Post") }
        return activity
    }

    private fun open(): AppCompatActivity =
        Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { screens.add(it) }.get()

    private fun rowShowing(list: RecyclerView?, text: String): View? {
        if (list == null) return null
        // Measured and laid out at an exact 1080 by 20000 px on every call, so the RecyclerView
        // binds rows well below the first screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Returns the list's direct child row that contains the text, not the text view itself.
        for (i in 0 until list.childCount) if (shows(list.getChildAt(i), text)) return list.getChildAt(i)
        return null
    }

    private fun shows(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    private fun top(activity: AppCompatActivity): Fragment =
        activity.supportFragmentManager.fragments.last { it.isAdded && it.view != null }

    private fun nodes(fragment: Fragment): List<SemanticsNode> = nodesIn(fragment.requireView())

    private fun nodesIn(view: View): List<SemanticsNode> {
        val root = composeRoot(view) ?: return emptyList()
        // Measuring and laying out first brings the semantics tree up to date with the latest
        // recomposition.
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        // The unmerged tree keeps labels as separate child nodes under the clickable or editable
        // node.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(fragment: Fragment): List<String> =
        nodes(fragment).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun holds(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { holds(it, text) }

    private fun click(fragment: Fragment, text: String) = click(nodes(fragment), text)

    private fun click(nodes: List<SemanticsNode>, text: String) {
        // Depth-first order means an outer clickable node that holds the text is chosen before any
        // clickable node nested inside it.
        val target = nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, text) }
        // No idle after the click; callers wait with settle.
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun setText(fragment: Fragment, label: String, value: String) = setText(nodes(fragment), label, value)

    private fun setText(nodes: List<SemanticsNode>, label: String, value: String) {
        // The field is the first node that has a SetText action and the label somewhere in its
        // subtree.
        val field = nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null && holds(it, label) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // Idling lets the new text recompose before the caller's next tree walk.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun settle(done: () -> Boolean) {
        // 30 s of wall time; when it runs out the method just returns, and the caller's next
        // lookup or assertion reports the failure.
        val deadline = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < deadline) {
            // Advances the looper 20 ms before each check, so the condition sees work that was
            // posted with a short delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Exceptions thrown by done count as not ready; returns as soon as done holds, with no
            // extra idle afterwards.
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
    }
}
