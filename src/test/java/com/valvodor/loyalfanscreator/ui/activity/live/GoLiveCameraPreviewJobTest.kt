package com.valvodor.loyalfanscreator.ui.activity.live

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.socket.SocketServer
import stubs.wcs.MediaEngine
import testsupport.PhoneCameras
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppComponent
import unnamed.CameraPreviewFragment
import unnamed.SocketIoFactory

/**
 * Go live's camera preview before the broadcast (Me -> Go live): the offline screen puts the CameraX preview in
 * its camera container and asks for the camera and the microphone; a denied camera shows the dialog that leads
 * to the app's settings, and the switch-camera button turns the preview's lens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class]
)
class GoLiveCameraPreviewJobTest {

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

    @Test
    fun theOfflineScreenShowsTheCameraPreview() {
        PhoneCameras.add()
        val screen = openLive()
        fun preview() = screen.supportFragmentManager.findFragmentByTag("CameraPreviewFragmentNew") as CameraPreviewFragment?
        settle { preview()?.view?.isShown == true }
        val preview = preview()!!
        assertEquals(R.id.cameraPreviewContainer, (preview.requireView().parent as View).id)
        assertTrue(preview.binding.previewView is PreviewView)

        // Not granted yet: the preview asks for the camera and the microphone; a denied camera names it.
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        screen.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)
        )
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals(screen.getString(R.string.go_live_camera_permission), message.text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // Granted in the settings, back on the screen: the preview binds CameraX's front camera to the view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        live!!.pause().stop().restart().resume()
        val view = preview.binding.previewView as PreviewView
        settle { preview.cameraAtomic != null && view.childCount > 0 }
        assertTrue(view.childCount > 0)

        // The switch-camera button turns the preview to the back lens, and back.
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        assertEquals(CameraType.FRONT, preview.cameraType)
        controls.requireView().requireViewById<View>(R.id.switchCameraButton).performClick()
        settle { preview.cameraType == CameraType.BACK }
        assertEquals(CameraType.BACK, preview.cameraType)
        controls.requireView().requireViewById<View>(R.id.switchCameraButton).performClick()
        settle { preview.cameraType == CameraType.FRONT }
        assertEquals(CameraType.FRONT, screen.viewModel.cameraType)
    }

    @Test
    fun aLostBattleShowsOverThePreviewForAWhile() {
        PhoneCameras.add()
        val screen = openLive()
        fun preview() = screen.supportFragmentManager.findFragmentByTag("CameraPreviewFragmentNew") as CameraPreviewFragment?
        settle { preview()?.view?.isShown == true && screen.viewModel.currentLiveRoom() != null }
        val result = preview()!!.binding.container

        // The socket names another creator the battle's winner: the preview shows the loss.
        val app = RuntimeEnvironment.getApplication()
        val token = app.getSharedPreferences(app.packageName + "_preferences", 0).getString(".accessToken.key", null)!!
        socket.emitTo(token, "battle-cam-winner", """{"game_uid":"game-1","winner":{"uid":"creator-2","win_streak":2}}""")
        settle { result.isShown }
        assertTrue(result.isShown)
        assertTrue(find(result, "You lost") != null)

        // Three seconds later it is gone.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(false, result.isShown)

        // A later turn that this creator wins shows the win, not the earlier loss's look.
        settle { screen.viewModel.user != null }
        socket.emitTo(token, "battle-cam-winner", """{"game_uid":"game-1","winner":{"uid":"${screen.viewModel.user!!.uid}","win_streak":3}}""")
        settle { result.isShown }
        assertTrue(find(result, "You won") != null)
    }

    /** Signs in against the stand-ins and opens the go-live screen from the Me tab. */
    private fun openLive(): GoLiveActivity {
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
        // A 64-bit device: the app offers going live there only.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a", "armeabi-v7a"))

        val main = Robolectric.buildActivity(MainMenuActivity::class.java).also { menu = it }.setup().get() as AppCompatActivity
        settle { find(main.window.decorView, "Me") != null }
        click(main.window.decorView, "Me")
        // The screen follows the creator's stored profile (the own uid a won battle is told by) only
        // when its row is saved before the screen opens.
        val users = ((app as LoyalfansApp).generatedComponent() as AppComponent).channelDao()
        settle {
            find(main.window.decorView, "Go live") != null &&
                !users.getById(app.getSharedPreferences(app.packageName + "_preferences", 0).getString(".loggedInUserUuid.key", "")!!)
                    .isEmpty.subscribeOn(Schedulers.io()).blockingGet()
        }
        click(main.window.decorView, "Go live")
        return Robolectric.buildActivity(GoLiveActivity::class.java, shadowOf(main).nextStartedActivity)
            .also { live = it }.setup().get()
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
