/*
 * Shows one story item, read from the fragment arguments, either as a zoomable image or as a video
 * in an ExoPlayer. It also fills in the owner header, a relative date, a viewers list and buttons
 * that forward to the parent fragment's StoryItemCallback. onAttach must run first, because it
 * injects the data source factory and the two behaviours and resolves the callback. onStart then
 * subscribes to the shared play/pause, current-story and mute streams, and onStop clears those
 * subscriptions. The player is created in onViewCreated, rewound in onPause and released in
 * onDestroyView. The DI region wires Hilt's component manager and context wrapper by hand.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoryItemViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * The parent fragment must implement StoryItemCallback, otherwise attaching throws.
 */
class StoryItemFragment : Fragment(), GeneratedComponentManager<Any> {
    private lateinit var binding: FragmentStoryItemBinding
    private lateinit var storyItemViewModel: StoryItemViewModel

    /**
     * Set in injectIfNeeded during onAttach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoMediaSourceFactory: DataSource.Factory

    lateinit var playingStoryBehaviour: PlayingStoryBehaviour

    lateinit var storyVolumeBehaviour: StoryVolumeBehaviour

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoryItemBinding.inflate(inflater, container, false)
        // Goes through the overridden defaultViewModelProviderFactory, so the ViewModel is created
        // by Hilt's fragment factory.
        storyItemViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[StoryItemViewModel::class]
        return binding.root
    }


    /**
     * Cleared, not disposed, in onStop, so the same container takes new subscriptions on every
     * onStart.
     */
    private val disposables = CompositeDisposable()
    override fun onStart() {
        super.onStart()
        // The side effects run inside map, and the empty subscribe only drives the stream. A false
        // pauses and marks hasBeenPaused. A true resumes only if an earlier false paused this
        // fragment, so a first true alone never starts playback.
        disposables.add(
            playingStoryBehaviour.isPlayingStoryObservable
                .hide()
                .map {
                    if (it == false) {
                        hasBeenPaused = true
                        pause()
                    } else if (hasBeenPaused) {
                        hasBeenPaused = false
                        play()
                    }
                }
                .subscribe())

        // The gallery names the story it shows again once its menu closed with no action: this
        // story's segment runs again.
        disposables.add(
            playingStoryBehaviour.currentStoryIdSubject
                .filter { it == storyItem?.id }
                .subscribe { callback?.setSegmentDuration(StoriesProgressView.TIME_PER_SEGMENT_MS) })

        // The mute stream drives mute/unmute, which also set the muted flag that createPlayer
        // checks when a later player is built.
        val isMutedSubscription = storyVolumeBehaviour.isMutedObservable
            .hide()
            .subscribe { value ->
                if (value) {
                    mute()
                } else {
                    unmute()
                }
            }

        disposables.add(
            isMutedSubscription
        )
    }

    override fun onStop() {
        // Subscriptions are dropped before the fragment stops, so stream emissions no longer touch
        // a stopped player.
        disposables.clear()
        super.onStop()
    }

    private val storyItem: StoryItem?
        get() = arguments?.let {
            BundleCompat.getParcelable(it, ARG_STORY_ITEM_KEY, StoryItem::class.java)
        }


    /**
     * Posts to the main thread, used to delay showing the stickers.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: StoryItemCallback? = null
    private var hasBeenPaused = false
    private var autoPlay = true
    private var muted = false
    /**
     * Volume captured from the player at creation, restored by unmute after a mute set it to 0.
     */
    private var playbackVolume = 1.0f
    /**
     * Pixel size from R.dimen.BU3, read in onAttach and passed to every image load in
     * onViewCreated.
     */
    private var imageSize = 0

    /**
     * Callback that will trigger methods from this context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper and injection come before the callback lookup. injectIfNeeded calls
        // requireContext, which goes through the overridden getContext and so needs the wrapper.
        initContextWrapper()
        injectIfNeeded()
        imageSize = context.resources.getDimensionPixelSize(R.dimen.BU3)
        // Only the parent fragment is checked, not the activity. Any other parent makes error
        // throw IllegalStateException.
        parentFragment.apply {
            if (this is StoryItemCallback) {
                callback = this
            } else {
                error("caller class must implement StoryItemCallback interface")
            }
        }
    }

    private lateinit var viewersAdapter: ViewHolderAdapter

    private var player: ExoPlayer? = null

    /**
     * Builds a player, binds it to the view, and notifies callback.onStoryFinished once playback
     * reaches STATE_ENDED. It prepares the player paused, so video starts only when play() runs
     * from the button or the play/pause stream.
     */
    private fun createPlayer(storyItem: StoryItem) {
        val url = storyItem.storyUrl
        val context = requireContext()
        val exoPlayer = ExoPlayer.Builder(context).build()
        binding.storyVideoPlayerView.player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    callback?.onStoryFinished(storyItem)
                }
            }
        })
        player = exoPlayer
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        // Local content/file uris are played directly, remote ones through the injected data source factory
        if (!url.startsWith("content") && !url.startsWith("file")) {
            val progressiveMediaSource =
                ProgressiveMediaSource.Factory(
                    videoMediaSourceFactory,
                    DefaultExtractorsFactory()
                ).createMediaSource(mediaItem)
            player?.setMediaSource(progressiveMediaSource)
        } else {
            player?.setMediaItem(mediaItem)
        }
        // The volume is taken from the freshly built player, with 0 only if the player is null. It
        // is stored for unmute, and the player starts silent when muted is already true.
        val volume = player?.volume ?: 0f
        playbackVolume = volume
        if (muted) {
            player?.volume = 0f
        } else {
            player?.volume = volume
        }

        player?.playWhenReady = false
        player?.prepare()
        Logger.log("Created: ${storyItem.id}")
    }

    /**
     * Set from FragmentGetContextFix, it lets getContext return the wrapper even when the base
     * context is null.
     */
    private var isHiltContext = false

    //region DI

    private var injected = false
    /**
     * This overload and onAttach(Context) may both run. The injected flag and the null check in
     * initContextWrapper make the second call a no-op apart from the attach check.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        checkAttachOnce(activity)
        initContextWrapper()
        injectIfNeeded()
    }

    private var contextWrapper: ContextWrapper? = null

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentManagerLock = Any()

    /**
     * [Context] is null before [#onAttach(Context)] gets called.
     */
    override fun getContext(): Context? {
        // Before attach, it returns null unless isHiltContext is set. Otherwise it returns the
        // lazily built wrapper instead of the raw base context.
        return if (super.getContext() == null && !isHiltContext) {
            null
        } else {
            initContextWrapper()
            return contextWrapper
        }
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the first base context, and never replaced on a later attach.
            // checkAttachOnce guards that this stays the same activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectIfNeeded() {
        if (!injected) {
            // The flag is set before the lookup, so a lookup that throws is not retried on the
            // next attach.
            injected = true
            val singletonComponent =
                EntryPointAccessors.fromApplication(requireContext(), AppComponent::class.java)
            videoMediaSourceFactory = singletonComponent.mediaHttpFactory()
            // The providers' results are cast, so a provider returning another type throws
            // ClassCastException here.
            playingStoryBehaviour =
                singletonComponent.storyViewerEventsProvider.get() as PlayingStoryBehaviour
            storyVolumeBehaviour =
                singletonComponent.storyPlaybackProvider.get() as StoryVolumeBehaviour
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // Wraps the default factory so ViewModels are created through Hilt with this fragment's
        // arguments.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.defaultViewModelProviderFactory
        )
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the lock is taken only while the manager is still null, and a
        // second check inside stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    private fun checkAttachOnce(activity: Activity) {
        // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching.
        // Any other activity fails the check.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        )
    }

    //endregion

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with the Hilt context wrapper, so views inflated through it see
        // the component context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this))
    }

    override fun onPause() {
        super.onPause()
        // Stops playback and seeks to position 0 of the current window, so a story that comes back
        // into view starts from the beginning.
        player?.playWhenReady = false
        player?.let { it.seekTo(it.currentWindowIndex, 0L) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown. The next onViewCreated builds a fresh player for video
        // stories.
        player?.release()
    }

    private fun mute() {
        muted = true
        player?.volume = 0f
    }

    private fun unmute() {
        muted = false
        player?.volume = playbackVolume
    }

    private fun play() {
        this.autoPlay = true
        player?.playWhenReady = true
    }

    private fun pause() {
        player?.playWhenReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val inflater: LayoutInflater = layoutInflater
        // A new adapter is made per view, since onViewCreated can run again after the view is
        // destroyed.
        viewersAdapter = ViewHolderAdapter(inflater, 0, false)
        val fragmentStoryItemBinding = binding
        val nrOfViewersLayout = fragmentStoryItemBinding.nrOfViewersLayout
        val addNewStoryLayout = fragmentStoryItemBinding.addNewStoryLayout
        val storyVideoPlayerView = fragmentStoryItemBinding.storyVideoPlayerView
        val overlayImageView = fragmentStoryItemBinding.overlayCoverImageView
        val storyImageView = fragmentStoryItemBinding.storyImageView
        // Snapshot of the argument item. The video branch reads the property again to pass to
        // createPlayer.
        val storyItem = storyItem
        // Without an item, only the previous, next, close and mute buttons are wired.
        if (storyItem != null) {
            val userName = storyItem.owner?.name
            val viewers = storyItem.viewers
            val user = storyItem.owner
            binding.viewersList.apply {
                layoutManager =
                    LinearLayoutManager(
                        requireContext()
                    )
                adapter = viewersAdapter
            }
            viewersAdapter.submitList(viewers)
            overlayImageView.visibility = View.GONE
            // Only "image" and "video" are handled. Any other type leaves both views at their
            // layout visibility and creates no player.
            with(storyItem.storyType) {
                if (this == "image") {
                    storyVideoPlayerView.visibility = View.GONE
                    storyImageView.visibility = View.VISIBLE
                    storyImageView.load(storyItem.storyUrl, ImageSize(imageSize))
                    storyImageView.isZoomable = true
                } else if (this == "video") {
                    storyImageView.visibility = View.GONE
                    storyVideoPlayerView.visibility = View.VISIBLE
                    this@StoryItemFragment.storyItem?.let {
                        createPlayer(it)
                    }
                    storyImageView.isZoomable = false
                    val coverUrl = storyItem.overlayCoverUrl
                    // A cover image is shown over the video only when the item has a cover url.
                    // Otherwise the overlay stays GONE.
                    if (coverUrl != null) {
                        overlayImageView.visibility = View.VISIBLE
                        overlayImageView.load(coverUrl, ImageSize(imageSize))
                    }
                }
            }
            val stickers = storyItem.stickersPosition
            // Stickers are handed to the callback 100 ms later on the main looper, together with
            // the overlay view to draw them in.
            mainHandler.postDelayed(
                {
                    callback?.showStickers(fragmentStoryItemBinding.overlayVideoStickers, stickers)
                },
                100L
            )


            binding.userImageView.updateProfile(
                user?.profilePhoto?.images?.small,
                user?.name ?: "",
                false,
                false
            )

            user?.name?.let { name ->
                binding.userName.apply {
                    if (userName != null) {
                        setUserName(userName, null)
                    } else {
                        setUserName(name, user.slug)
                    }
                }
            }

            val storyDate = storyItem.createdAt
            if (storyDate != null) {
                // The created date is turned into a relative label by comparing epoch millis with
                // now.
                binding.storyDate.text = requireContext().let { context ->
                    storyDate.date.let { date ->
                        try {
                            // Both instants use the same UTC offset, so the offset cancels and the
                            // difference is the wall-clock gap. A date in the future gives a
                            // negative duration, which lands in just_now.
                            val utcOffset = ZoneOffset.UTC
                            val epochPastTime =
                                date.toInstant(utcOffset).toEpochMilli()
                            val epochNowTime =
                                LocalDateTime.now().toInstant(utcOffset).toEpochMilli()
                            val duration =
                                epochNowTime - epochPastTime // duration in milliseconds
                            // The first matching bucket wins, using integer division. For example,
                            // 150000 ms is past 2 minutes, so it gives minutes_ago with 2. 100
                            // minutes, or 6000000 ms, gives hours_ago with 1. 59 to 90 minutes
                            // gives one_hour_ago. 24 to 48 hours gives yesterday. Months count as
                            // 30 days and years as 360 days.
                            when {
                                duration < 1000 -> context.getString(R.string.just_now)
                                duration < 60 * 1000 -> context.getString(
                                    R.string.sec_ago,
                                    (duration / 1000)
                                )
                                duration < 2 * 60 * 1000 -> context.getString(R.string.minute_ago)
                                duration < 59 * 60 * 1000 -> context.getString(
                                    R.string.minutes_ago,
                                    (duration / (60 * 1000))
                                )
                                duration < 90 * 60 * 1000 -> context.getString(R.string.one_hour_ago)
                                duration < 24 * 60 * 60 * 1000L -> context.getString(
                                    R.string.hours_ago,
                                    duration / (60 * 60 * 1000)
                                )
                                duration < 48 * 60 * 60 * 1000L -> context.getString(R.string.yesterday)
                                duration < 30 * 24 * 60 * 60 * 1000L -> context.getString(
                                    R.string.days_ago,
                                    (duration / (24 * 60 * 60 * 1000))
                                )
                                duration < 60 * 24 * 60 * 60 * 1000L -> context.getString(R.string.one_month_ago)
                                duration < 12 * 30 * 24 * 60 * 60 * 1000L -> context.getString(
                                    R.string.months_ago,
                                    (duration / (30 * 24 * 60 * 60 * 1000L))
                                )
                                duration < 24 * 30 * 24 * 60 * 60 * 1000L -> context.getString(R.string.one_year_ago)
                                else -> context.getString(
                                    R.string.years_ago,
                                    (duration / (12 * 30 * 24 * 60 * 60 * 1000L))
                                )
                            }
                        } catch (ex: ArithmeticException) {
                            // toEpochMilli throws ArithmeticException when the millis overflow a
                            // long. The label then falls back to just_now.
                            Logger.logError(ex)
                            context.getString(R.string.just_now)
                        }
                    }
                }
            }

            addNewStoryLayout.hideWhen(userName == null)
            addNewStoryLayout.setOnClickListener {
                callback?.onAddNewStoryClicked()
            }

            binding.playPauseStoryButton.setOnClickListener {
                // The button toggles on the player's playWhenReady. With no player, the check is
                // false, so it calls play, which does nothing to the player.
                if (player?.playWhenReady == true) {
                    pause()
                } else {
                    play()
                }
            }
            binding.nrViewersText.text = storyItem.totalViewersText
            nrOfViewersLayout.apply {
                // The viewers row is clickable only for a non-empty list. A click shows the
                // viewers list, and nothing here hides it again.
                isEnabled = viewers != null && !viewers.isEmpty()
                setOnClickListener {
                    binding.viewersList.visibility = View.VISIBLE
                }
            }
            binding.storyMoreActionsButton.setOnClickListener {
                callback?.onMoreActionsClicked(storyItem, binding.storyMoreActionsButton)
            }
        }
        binding.previousStoryButton.setOnClickListener {
            callback?.onPreviousStoryClicked()
        }
        binding.nextStoryButton.setOnClickListener {
            callback?.onNextStoryClicked()
        }
        binding.closeStoryButton.setOnClickListener {
            callback?.onCloseStoryClicked()
        }
        binding.muteUnmuteStoryButton.setOnClickListener {
            // The toggle changes only the local flag and volume. The next emission from
            // isMutedObservable sets the state again.
            if (muted) {
                unmute()
            } else {
                mute()
            }
        }
    }

    companion object {
        /**
         * Arguments key under which the StoryItem parcelable is read by the storyItem property.
         */
        const val ARG_STORY_ITEM_KEY = "storyItem.key"
    }
}
