package com.valvodor.loyalfanscreator.ui.activity.live

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.databinding.ActivityGoLiveBinding
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import unnamed.MainMenuBackCallback
import unnamed.BaseActivity
import unnamed.CallbackDispatcher
import unnamed.FragmentNavigation
import unnamed.GeneratedComponentHolder
import unnamed.GoLiveChatSectionFragment
import unnamed.GoLiveControlFragment
import unnamed.GoLiveGoalFragment
import unnamed.GoLiveStateHandler
import unnamed.InjectionListener
import unnamed.LiveStreamer
import unnamed.MultiRoleHelper
import unnamed.ObserverAdapter

/** Main activity for the GoLive feature. */
@AndroidEntryPoint
class GoLiveActivity :
  BaseActivity(), GeneratedComponentHolder {

  init {
    // Hilt's member injection (streamManagerProvider) as soon as the activity has a context.
    addOnContextAvailableListener(InjectionListener(this, 7))
  }

  /**
   * ViewModel for managing GoLive business logic. Uses the viewModels() delegate for lifecycle-aware
   * initialization.
   */
  val viewModel by viewModels<GoLiveViewModel>()

  /** View binding for the activity layout. Initialized during onCreate. */
  lateinit var binding: ActivityGoLiveBinding

  var storedState: Int = 0

  /** Provides the primary and secondary stream managers. */
  @Inject lateinit var streamManagerProvider: MultiRoleHelper

  /** Callback to handle back press events. */
  private val onBackPressedCallback: MainMenuBackCallback = MainMenuBackCallback(this, 2)

  override fun onCreate(savedInstanceState: Bundle?) {
    // Draws content edge to edge behind the system bars; the insets listener set in onStart
    // applies the padding the layout needs.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    super.onCreate(savedInstanceState)
    binding = ActivityGoLiveBinding.inflate(layoutInflater)

    setContentView(binding.root)
    val streamer: LiveStreamer

    // A missing extra counts as true, so the primary streamer is used unless the caller passes
    // false. onDestroy reads the same extra, so it clears the same streamer.
    if (intent.getBooleanExtra("extra.is.ngs.enabled", true)) {
      streamer = streamManagerProvider.primary as LiveStreamer
    } else {
      streamer = streamManagerProvider.secondary as LiveStreamer
    }

    // Runs on every creation, including recreation after a configuration change, unlike the
    // fragment setup below.
    streamer.createStreamer(this)
    // Only add fragments on first creation to avoid duplicates on configuration changes.
    if (savedInstanceState == null) {
      // Pass the NGS flag to the control fragment
      val isNgsEnabled = intent.getBooleanExtra("extra.is.ngs.enabled", true)
      val controlFragment = GoLiveControlFragment()
      val args = Bundle()
      args.putBoolean("extra.is.ngs.enabled", isNgsEnabled)
      controlFragment.arguments = args
      FragmentNavigation.replaceFragment(
        this,
        R.id.cameraControlContainer,
        controlFragment, null, 0
      )
      FragmentNavigation.replaceFragment(
        this,
        R.id.chatContainer,
        GoLiveChatSectionFragment(), null, 0
      )
      FragmentNavigation.replaceFragment(
        this,
        R.id.goalContainer,
        GoLiveGoalFragment(),
        "GoLiveGoalFragment", 0
      )
      // The ViewModel outlives recreation, so it is initialized only once.
      viewModel.onCreate(null)
    }

    // Bound to this lifecycle, so the callback is removed when the activity is destroyed.
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
  }

  override fun onDestroy() {
    val streamer: LiveStreamer
    if (intent.getBooleanExtra("extra.is.ngs.enabled", true)) {
      streamer = streamManagerProvider.primary as LiveStreamer
    } else {
      streamer = streamManagerProvider.secondary as LiveStreamer
    }
    // Releases the streamer attached in onCreate before the base teardown runs.
    streamer.clear()
    super.onDestroy()
  }

  override fun onStart() {
    super.onStart()

    ViewCompat.setOnApplyWindowInsetsListener(binding.rootConstraintLayout, CallbackDispatcher(this, 5))
    // Observers are added on each start and removed in onStop, so they never pile up across start
    // and stop cycles.
    viewModel.disconnected.observe(this, ObserverAdapter(11, GoLiveStateHandler(this, 0)))
    viewModel.backendStreamStatus.observe(this, ObserverAdapter(11, GoLiveStateHandler(this, 1)))
    /* kind 2 (finish): no GoLiveViewModel value feeds it
    viewModel.subscriptionEvent.observe(this, ObserverAdapter(11, GoLiveStateHandler(this, 2)))
    */
    viewModel.goLiveSystemMaintenanceEvent.observe(this, ObserverAdapter(11, GoLiveStateHandler(this, 3)))
    viewModel.streamBan.observe(this, ObserverAdapter(11, GoLiveStateHandler(this, 4)))
    viewModel.onStart()
    // The screen stays on only while the activity is visible; onStop clears the flag.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  override fun onStop() {
    super.onStop()
    /* no GoLiveViewModel values under these names, and onStart observes none of them
    viewModel.sessionState.removeObservers(this)
    viewModel.sessionEvent.removeObservers(this)
    */
    viewModel.backendStreamStatus.removeObservers(this)
    /*
    viewModel.subscriptionEvent.removeObservers(this)
    */
    viewModel.goLiveSystemMaintenanceEvent.removeObservers(this)
    viewModel.disconnected.removeObservers(this)
    viewModel.streamBan.removeObservers(this)
    viewModel.onStop()
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Runs only for changes the activity handles itself, without being recreated, so a new control
    // fragment is installed here each time.
    val controlFragment = GoLiveControlFragment()
    val args = Bundle()
    args.putBoolean("extra.is.ngs.enabled", intent.getBooleanExtra("extra.is.ngs.enabled", true))
    controlFragment.arguments = args
    FragmentNavigation.replaceFragment(
      this,
      R.id.cameraControlContainer,
      controlFragment, null, 0
    )
    // Only ensures goal container's visibility when orientation changes, as control container
    // and chat container fragments already handled automatically by fragment manager
    when (newConfig.orientation) {
      Configuration.ORIENTATION_LANDSCAPE -> {
        // Uses the tag given in onCreate; if no fragment has that tag, nothing changes.
        val goalFragment = supportFragmentManager.findFragmentByTag("GoLiveGoalFragment")
        if (goalFragment != null) {
          supportFragmentManager.commit { hide(goalFragment) }
        }
      }
      Configuration.ORIENTATION_PORTRAIT -> {
        val goalFragment = supportFragmentManager.findFragmentByTag("GoLiveGoalFragment")
        if (goalFragment != null) {
          supportFragmentManager.commit { show(goalFragment) }
        }
      }
    }
  }

  var injected = false

  @Volatile
  private var componentManager: ActivityComponentManager? = null

  private val componentLock = Any()

  /** Double-checked locking: one manager per activity, even with concurrent first calls. */
  fun componentManager(): ActivityComponentManager {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!
  }

  override fun generatedComponent(): Any = componentManager().generatedComponent()
}
