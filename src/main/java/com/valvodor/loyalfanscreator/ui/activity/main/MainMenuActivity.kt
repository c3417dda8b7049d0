/*
 * Hosts the main screen. onCreate installs a helper picked by API level, builds the view model and
 * inflates the layout. The view model step restores the login flag and, only when an access token
 * is stored, starts the profile, unread-counter and conversation loads. onStart and onStop pair up
 * the listeners: onStart subscribes to settings and two event-channel topics, registers two local
 * broadcast receivers, hides the card and observes three live-data fields, and onStop removes the
 * observers, receivers, pending handler messages and fragment-attach listener. onDestroy
 * unsubscribes the topics and stops the realtime service. A lazily built component manager backs
 * injection and view-model creation.
 */
package com.valvodor.loyalfanscreator.ui.activity.main

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import com.valvodor.loyalfanscreator.viewmodel.main.MainViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import com.valvodor.loyalfanscreator.model.body.MessagesPageBody
import io.reactivex.rxjava3.core.Single
import unnamed.BaseLFActivity
import unnamed.DelegatingAction
import unnamed.GeneratedComponentHolder
import unnamed.HighlightBinding
import unnamed.InjectionListener
import unnamed.LogoutManager
import unnamed.MainMenuBackCallback
import unnamed.MainMenuHolder
import unnamed.MainMenuLogoutCompat
import unnamed.MainMenuLogoutLegacy
import unnamed.MainMenuObserver
import unnamed.MainMenuPreDraw
import unnamed.MainMenuReceiver
import unnamed.MainViewModelCallback
import unnamed.ObserverAdapter
import unnamed.ProfileResponseMapper
import unnamed.RepositoryTask
import unnamed.SettingsAction
import unnamed.StaticCallback
import unnamed.UserCache
import unnamed.UserRefreshMapper

class MainMenuActivity : BaseLFActivity(), GeneratedComponentHolder {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject lateinit var dismissNotificationsDisabledHandler: Handler
    @Inject lateinit var logoutInteractor: LogoutManager
    @Inject lateinit var broadcastManager: LocalBroadcastManager

    /**
     * Registered in the constructor because context-available listeners are dispatched from inside
     * super.onCreate, and a listener added later would miss that dispatch.
     */
    init {
        addOnContextAvailableListener(InjectionListener(this, 5))
    }

    private val fragmentLifecycleCallback = MainMenuHolder(this)
    private val lifecycleObserver = MainMenuBackCallback(this, 3)
    /**
     * Both receivers are built once per activity so that onStop can unregister exactly the
     * instances that onStart registered.
     */
    private val noNetworkRetryReceiver = MainMenuReceiver(this, 1)
    private val logoutReceiver = MainMenuReceiver(this, 0)

    /**
     * Both are assigned only in onCreate. Any earlier read from getViewModel or a lifecycle method
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HighlightBinding
    private lateinit var viewModel: MainViewModel

    override fun getViewModel(): BaseLFViewModel = viewModel

    /**
     * Runs super.onCreate through initViewModel, then gives the component manager's saved-state
     * holder this activity's creation extras when it has none.
     */
    fun setupComponent(savedInstanceState: Bundle?) {
        initViewModel(savedInstanceState)
        val savedStateHandleHolder = componentManager().savedStateHandleHolder
        if (savedStateHandleHolder.isInvalid) {
            savedStateHandleHolder.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * Edge-to-edge is requested before super.onCreate. From then on, system insets reach the
     * layout only through the listener set in registerListeners.
     */
    private fun initViewModel(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) takes its factory from defaultViewModelProviderFactory below.
        val model = ViewModelProvider(this).get(MainViewModel::class)
        // The user session is only restored when an access token is stored
        val hasAccessToken = model.preferenceStore.preferences.contains(".accessToken.key")
        // The flag is written in both cases, so a missing token actively sets it to false rather
        // than leaving an older value.
        model.loggedIn.setValue(hasAccessToken)
        if (hasAccessToken) {
            val userRepository = model.userRepository
            // A shared mutable holder: the mapper reads and writes the same cached user.
            val cachedUser = Ref.ObjectRef<Any?>()
            val userCache = UserCache(model.preferenceStore)
            // Seeded from the stored preferences before the request is subscribed, so the first
            // mapper sees the cached user.
            cachedUser.element = userCache.read()
            val profileRepository = model.profileRepository
            // The profile response passes through two maps in order, the user refresh and then the
            // profile mapper. Its results go to the two view-model callbacks.
            model.subscribe(
                profileRepository.api.getUserProfile()
                    .map(UserRefreshMapper(userCache, cachedUser))
                    .map(ProfileResponseMapper(model.preferenceStore, 29)),
                MainViewModelCallback(model, 1),
                MainViewModelCallback(model, 2)
            )
            // This and the sync load below start only for a stored token.
            model.subscribe(
                userRepository.api.getUnreadMessagesCounter(),
                MainViewModelCallback(model, 0),
                StaticCallback(19)
            )
            val syncRepository = model.syncRepository
            model.subscribe(
                syncRepository.api.getConversations(MessagesPageBody(null)).map(RepositoryTask(syncRepository, 20)),
                StaticCallback(20),
                StaticCallback(21)
            )
        }
        // The system-status request and the realtime service start regardless of login state.
        // viewModel is assigned only after them, so this method never reads the field.
        model.launch(model.startupRepository.api.getSystemStatus())
        model.realtimeService.start()
        viewModel = model
    }

    /**
     * Called from onStart, and it calls super.onStart itself, so the base start work runs before
     * the settings request and the topic subscriptions.
     */
    private fun registerListeners() {
        super.onStart()
        val settingsRepository = viewModel.settingsRepository
        viewModel.subscribe(
            settingsRepository.service.getAccountSettings()
                .map(SettingsAction(viewModel.preferenceStore, 10)),
            MainViewModelCallback(viewModel, 3),
            MainViewModelCallback(viewModel, 4)
        )

        // The listener instances held by the view model are passed here. unregisterListeners must
        // pass the same instances for unsubscribe to match them.
        val eventChannel = viewModel.eventChannel
        eventChannel.subscribe("video-call-stop", viewModel.videoCallStopListener)
        eventChannel.subscribe("private-message", viewModel.privateMessageListener)

        // Needed because decor fitting was turned off in initViewModel, and this listener is how
        // the root layout receives insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.primaryView as ConstraintLayout, DelegatingAction(this, 2))
    }

    /**
     * Runs from onDestroy. Topics are dropped and the realtime service is stopped while the view
     * model is still reachable, and only then does super.onDestroy run.
     */
    private fun unregisterListeners() {
        val eventChannel = viewModel.eventChannel
        eventChannel.unsubscribe("video-call-stop", viewModel.videoCallStopListener)
        eventChannel.unsubscribe("private-message", viewModel.privateMessageListener)

        viewModel.realtimeService.stop()
        super.onDestroy()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MainMenuLogoutCompat(this)
        } else {
            MainMenuLogoutLegacy(this)
        }).install()
        setupComponent(savedInstanceState)

        val inflateView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // missingId tracks the lookup that failed. For example, if contentContainer is found but
        // the card is not, the exception names notificationDisabledLayout.
        var missingId = R.id.contentContainer
        if (ViewBindings.findChildViewById<FrameLayout>(inflateView, R.id.contentContainer) != null) {
            val layout = inflateView as ConstraintLayout
            missingId = R.id.notificationDisabledLayout
            val notificationDisabledLayout =
                ViewBindings.findChildViewById<CardView>(inflateView, R.id.notificationDisabledLayout)
            if (notificationDisabledLayout != null) {
                binding = HighlightBinding(layout, layout, notificationDisabledLayout, 1, false)
                setContentView(layout)

                findViewById<View>(android.R.id.content)!!.apply {
                    viewTreeObserver.addOnPreDrawListener(MainMenuPreDraw(this@MainMenuActivity, this))
                }

                // Tied to this lifecycle owner, so the callback is active only while the activity
                // is started and is removed on destroy.
                onBackPressedDispatcher.addCallback(this, lifecycleObserver)
                return
            }
        }
        // Reached when either child lookup returns null; nothing has been set as content view yet.
        throw NullPointerException(
            "Missing required view with ID: " + inflateView.resources.getResourceName(missingId)
        )
    }

    /**
     * unregisterListeners also calls super.onDestroy, so the saved-state holder is cleared after
     * base teardown.
     */
    override fun onDestroy() {
        unregisterListeners()
        componentManager().savedStateHandleHolder.clear()
    }

    final override fun onStart() {
        registerListeners()
        broadcastManager.registerReceiver(
            noNetworkRetryReceiver,
            IntentFilter("trigger.no.network.retry.intent")
        )

        broadcastManager.registerReceiver(
            logoutReceiver,
            IntentFilter("trigger.loyal.fans.user.logout.intent")
        )
        (binding.secondaryView as CardView).visibility = View.GONE

        // All three observers use this activity as owner. onStop still removes them explicitly, so
        // each start registers a fresh set.
        viewModel.updateModelFullScreen.observe(this, ObserverAdapter(25, MainMenuObserver(this, 0)))

        viewModel.updateModelInternet.observe(this, ObserverAdapter(25, MainMenuObserver(this, 1)))

        viewModel.updateModelNetworkListener.observe(this, ObserverAdapter(25, MainMenuObserver(this, 2)))

        supportFragmentManager.addFragmentOnAttachListener(fragmentLifecycleCallback)
    }

    final override fun onStop() {
        super.onStop()

        viewModel.updateModelFullScreen.removeObservers(this)
        viewModel.updateModelInternet.removeObservers(this)
        viewModel.updateModelNetworkListener.removeObservers(this)
        // A null token removes every pending callback and message on the injected handler.
        dismissNotificationsDisabledHandler.removeCallbacksAndMessages(null)

        broadcastManager.unregisterReceiver(noNetworkRetryReceiver)
        broadcastManager.unregisterReceiver(logoutReceiver)
        supportFragmentManager.removeFragmentOnAttachListener(fragmentLifecycleCallback)
    }

    /**
     * Volatile with double-checked locking: the outer null check skips locking once the manager
     * exists, and the inner check stops two threads from each creating one.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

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

    /**
     * Wraps the base factory in the activity factory, and initViewModel obtains MainViewModel
     * through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    var injected = false

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    private val componentLock = Any()
}
