package com.valvodor.loyalfanscreator.ui.activity.live

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.socket.SocketServer
import stubs.wcs.MediaEngine
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppComponent
import unnamed.SocketIoFactory

/**
 * Go live's sheets (the go-live screen from the Me tab): once the room is a cam jam, the creator's start
 * button opens the battle's durations, and a picked one starts the pre-battle countdown through the
 * socket; another creator's cam jam invitation shows who invites and the topic, and accepting it answers
 * the invitation on its game and invite token; the cam jam button of a cam jam opens the host's list of
 * creators, and one invited goes out through the socket; a set goal's panel opens the goal's details, whose lock
 * puts the room into goal mode, and a goal with no levels or tips yet shows $0.00 received.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class]
)
class GoLiveSheetsJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    private var menu: ActivityController<MainMenuActivity>? = null
    private var live: ActivityController<GoLiveActivity>? = null
    private val abis = Build.SUPPORTED_ABIS

    @After
    fun tearDown() {
        live?.let { runCatching { it.pause().stop().destroy() } }
        menu?.let { runCatching { it.pause().stop() } }
        val cameraX = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication())
        settle { cameraX.isDone }
        if (cameraX.isDone) {
            val down = cameraX.get().shutdownAsync()
            settle { down.isDone }
        }
        socket.stop()
        backend.stop()
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", abis)
        System.clearProperty(SocketIoFactory.PROPERTY)
    }

    /** Signs in against the stand-ins and opens the go-live screen from the Me tab; returns the session token. */
    private fun openLive(): Pair<String, GoLiveActivity> {
        backend.server.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        backend.retrofit
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a", "armeabi-v7a"))

        val main = Robolectric.buildActivity(MainMenuActivity::class.java).also { menu = it }.setup().get() as AppCompatActivity
        settle { find(main.window.decorView, "Me") != null }
        click(main.window.decorView, "Me")
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        val users = ((app as LoyalfansApp).generatedComponent() as AppComponent).channelDao()
        settle {
            find(main.window.decorView, "Go live") != null &&
                !users.getById(prefs.getString(".loggedInUserUuid.key", "")!!).isEmpty.subscribeOn(Schedulers.io()).blockingGet()
        }
        click(main.window.decorView, "Go live")
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(GoLiveActivity::class.java, intent).also { live = it }.setup().get()
        settle { screen.viewModel.currentLiveRoom() != null && screen.viewModel.user != null }
        return token to screen
    }

    @Test
    fun aPickedBattleDurationStartsTheCountdown() {
        val (token, screen) = openLive()
        // The server makes the creator's room a cam jam: the start button shows.
        socket.emitTo(token, "battle-cams-status", """{"uid":"${screen.viewModel.user!!.uid}","status":"battlecams"}""")
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        val start = controls.requireView().requireViewById<View>(R.id.camJamStartBattleButton)
        settle { start.isShown }

        start.performClick()
        val tag = "camjamBattleDuration.dialig.tag"
        settle { controls.childFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "10 minutes") } != null }
        val durations = controls.childFragmentManager.findFragmentByTag(tag)!!.requireView()
        assertNotNull(find(durations, "Choose how long the cam jam lasts"))
        assertNotNull(find(durations, "30 minutes"))

        // A picked duration closes the list and comes back from the socket as the pre-battle counter.
        find(durations, "10 minutes")!!.performClick()
        val countdown = controls.requireView().requireViewById<TextView>(R.id.camjamBattleCountDown)
        settle { controls.childFragmentManager.findFragmentByTag(tag) == null && countdown.isShown && !start.isShown }
        assertEquals(null, controls.childFragmentManager.findFragmentByTag(tag))
        assertEquals(false, start.isShown)
        assertEquals(true, countdown.text.toString().toInt() in 0..5)
    }

    @Test
    fun anAcceptedInvitationIsAnsweredOnItsGame() {
        val (token, screen) = openLive()
        socket.emitTo(token, "battle-cam-invite",
            """{"user":{"name":"Other Creator","profilePicture":"","slug":"other-creator","uid":"creator-2"},""" +
                """"game_uid":"game-7","hasTiped":true,"invite_token":"invite-7","model_uid":"creator-2","topic":"Dance off"}""")
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        val tag = "invitationToCamJam.dialog.tag"
        settle { controls.childFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "Dance off") } != null }
        val invitation = controls.childFragmentManager.findFragmentByTag(tag)!!.requireView()
        assertNotNull(find(invitation, "Only fans who tipped can message in this cam jam."))

        invitation.requireViewById<View>(R.id.acceptButton).performClick()
        settle { socket.liveRooms.camJamAnswers["invite-7"] != null && controls.childFragmentManager.findFragmentByTag(tag) == null }
        val answer = socket.liveRooms.camJamAnswers["invite-7"]!!
        assertEquals(true, answer["accepted"].asBoolean)
        assertEquals("game-7", answer["game_uid"].asString)
        assertEquals(null, controls.childFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun aSetGoalsPanelOpensItsDetailsAndLocksTheGoal() {
        val (token, screen) = openLive()
        val steps = """"options":[{"topic":"Dance","value":10},{"topic":"Sing","value":25}],"credits_goal":35,"credits_to_watch":1"""
        socket.emitTo(token, "room-goal", """{"action":"set",$steps}""")
        socket.emitTo(token, "room-goal", """{"action":"update",$steps,"credits_received":12,"highest_tip":{"name":"Fan One","tip_value":12}}""")
        settle { screen.viewModel.tipGoalState.value?.goalAmount == 12.0 }
        val panel = screen.supportFragmentManager.findFragmentByTag("GoLiveGoalFragment")!!
        panel.requireView().requireViewById<View>(R.id.setGoalLayout).performClick()

        val tag = "live.edit.goal.tag"
        settle { panel.childFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "Dance") } != null }
        val details = panel.childFragmentManager.findFragmentByTag(tag)!!.requireView()
        assertNotNull(find(details, "$12.00"))
        assertNotNull(find(details, "Fan One"))
        assertNotNull(find(details, "Sing"))
        // The first level's price is reached, the claim button with it.
        assertEquals(true, details.requireViewById<View>(R.id.btnClaim).isEnabled)

        // Locking the goal puts the room into goal mode and closes the details.
        details.requireViewById<View>(R.id.lockGoal).performClick()
        settle { socket.liveRooms.room(token)?.get("mode")?.asString == "goal" && panel.childFragmentManager.findFragmentByTag(tag) == null }
        assertEquals("goal", socket.liveRooms.room(token)!!.get("mode").asString)
        assertEquals(null, panel.childFragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun aGoalWithNoLevelsOrTipsYetOpensItsDetails() {
        val (token, screen) = openLive()
        // The room's goal has no levels yet and has received nothing.
        socket.emitTo(token, "room-goal", """{"action":"init","options":[],"credits_goal":0,"credits_to_watch":0}""")
        settle { screen.viewModel.tipGoalState.value?.steps?.isEmpty() == true }
        val panel = screen.supportFragmentManager.findFragmentByTag("GoLiveGoalFragment")!!
        panel.requireView().requireViewById<View>(R.id.setGoalLayout).performClick()

        val tag = "live.edit.goal.tag"
        settle { panel.childFragmentManager.findFragmentByTag(tag)?.view != null }
        assertNotNull(find(panel.childFragmentManager.findFragmentByTag(tag)!!.requireView(), "$0.00"))
    }

    @Test
    fun outsideACamJamItsButtonOpensTheSettings() {
        val (token, screen) = openLive()
        // The stream reaches the server: the room goes public and the cam jam button shows.
        socket.liveRooms.streamStarted(token)
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        val camJam = controls.requireView().requireViewById<View>(R.id.camJamButton)
        settle { camJam.isShown }

        camJam.performClick()
        val tag = "tag.settings.camJam"
        settle { controls.childFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "Accept cam jam invitations") } != null }
        val sheet = controls.childFragmentManager.findFragmentByTag(tag)!!.requireView()
        val accept = sheet.requireViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchView)
        assertEquals(false, accept.isChecked)

        // Accepting invitations is kept on the device and told to the backend.
        accept.performClick()
        val live = backend.server.parts.filterIsInstance<stubs.backend.LiveEndpoints>().single()
        settle { live.camJamAvailability("creator@example.com") == true }
        assertEquals(true, live.camJamAvailability("creator@example.com"))
        val app = RuntimeEnvironment.getApplication()
        assertEquals(true, app.getSharedPreferences(app.packageName + "_preferences", 0).getBoolean(".acceptBattleCamInvite.key", false))

        // "Host a cam jam" closes the sheet and opens the host's list of creators.
        click(sheet, "Host a cam jam")
        settle { controls.childFragmentManager.findFragmentByTag(tag) == null && screen.supportFragmentManager.findFragmentByTag("HostCamJamDialogFragment")?.view != null }
        assertEquals(null, controls.childFragmentManager.findFragmentByTag(tag))
        assertNotNull(find(screen.supportFragmentManager.findFragmentByTag("HostCamJamDialogFragment")!!.requireView(), "Host a cam jam"))
    }

    @Test
    fun anUnansweredInvitationIsWithdrawnFromItsLabel() {
        val (token, screen) = openLive()
        socket.emitTo(token, "battle-cams-status", """{"uid":"${screen.viewModel.user!!.uid}","status":"battlecams"}""")
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        val camJam = controls.requireView().requireViewById<View>(R.id.camJamButton)
        settle { camJam.isShown && screen.viewModel.isCamJam }
        camJam.performClick()
        settle { screen.supportFragmentManager.findFragmentByTag("HostCamJamDialogFragment")?.view?.let { find(it, "Bea Lynn") } != null }
        val host = screen.supportFragmentManager.findFragmentByTag("HostCamJamDialogFragment")!!.requireView()
        (find(host, "Bea Lynn")!!.parent.parent as View).requireViewById<View>(R.id.inviteButton).performClick()

        // While no invited creator has joined, the overlay says so; its tap offers to end the wait.
        val waiting = controls.requireView().requireViewById<View>(R.id.camjamNoInvitationAccepted)
        settle { waiting.isShown }
        waiting.performClick()
        val tag = "cancelCamJamInvitation.tag"
        settle { controls.childFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "End") } != null }
        click(controls.childFragmentManager.findFragmentByTag(tag)!!.requireView(), "End")

        // The invitation is withdrawn on the socket and the room leaves the cam jam for public.
        settle { socket.liveRooms.camJamInvites["creator-bea"]?.get("canceled")?.asBoolean == true && !waiting.isShown }
        assertEquals(true, socket.liveRooms.camJamInvites["creator-bea"]!!["canceled"].asBoolean)
        assertEquals(false, waiting.isShown)
        settle { socket.liveRooms.room(token)?.get("mode")?.asString == "public" }
        assertEquals("public", socket.liveRooms.room(token)!!["mode"].asString)
    }

    @Test
    fun aHostInvitesAFoundCreatorToTheCamJam() {
        val (token, screen) = openLive()
        socket.emitTo(token, "battle-cams-status", """{"uid":"${screen.viewModel.user!!.uid}","status":"battlecams"}""")
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        val camJam = controls.requireView().requireViewById<View>(R.id.camJamButton)
        settle { camJam.isShown && screen.viewModel.isCamJam }

        // The cam jam button opens the host's list with the creators the backend finds.
        camJam.performClick()
        val tag = "HostCamJamDialogFragment"
        settle { screen.supportFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "Bea Lynn") } != null }
        val host = screen.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        assertNotNull(find(host, "Host a cam jam"))
        assertNotNull(find(host, "Ava Stone"))
        assertNotNull(find(host, "@bea-lynn"))

        // Inviting one sends the invitation through the socket, and the list shows her as invited.
        val bea = find(host, "Bea Lynn")!!.parent.parent as View
        bea.requireViewById<View>(R.id.inviteButton).performClick()
        settle { socket.liveRooms.camJamInvites["creator-bea"] != null && find(host, "Invited creators") != null }
        assertEquals(setOf("creator-bea"), socket.liveRooms.camJamInvites.keys)
        val invited = find(host, "Bea Lynn")!!.parent.parent as View
        assertNotNull(find(invited, "Invited"))
        assertEquals(false, invited.requireViewById<View>(R.id.inviteButton).isShown)
        // No invited creator has joined yet, which the overlay shows.
        assertEquals(true, controls.requireView().requireViewById<View>(R.id.camjamNoInvitationAccepted).isShown)
    }

    @Test
    fun theHostsListLoadsItsNextPageAtItsEnd() {
        val (token, screen) = openLive()
        socket.emitTo(token, "battle-cams-status", """{"uid":"${screen.viewModel.user!!.uid}","status":"battlecams"}""")
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        val camJam = controls.requireView().requireViewById<View>(R.id.camJamButton)
        settle { camJam.isShown && screen.viewModel.isCamJam }
        camJam.performClick()
        val tag = "HostCamJamDialogFragment"
        settle { screen.supportFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "Bea Lynn") } != null }
        // While open, the list listens to the room's cam jam events.
        assertEquals(true, screen.viewModel.actionEvents.hasActiveObservers())
        val creators = { screen.viewModel.camJamState().value!!.allModels.map { it.name } }
        assertEquals(false, "Lena Frost" in creators())

        // Scrolled to its end, the list asks for the second page of creators and shows them after the first.
        val list = screen.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
            .requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle { "Lena Frost" in creators() }
        assertEquals(12, creators().size)
        assertEquals(listOf("Kai Brooks", "Lena Frost"), creators().takeLast(2))
        assertEquals(-1, screen.viewModel.camJamState().value!!.creatorsNextPageIndex)
    }

    /** The first shown view under [root] that shows [text] (or has it as its content description). */
    private fun find(root: View, text: String): View? {
        if (!root.isShown) return null
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
