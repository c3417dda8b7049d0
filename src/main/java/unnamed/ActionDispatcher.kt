package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Region
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState
import com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel
import com.valvodor.loyalfanscreator.data.model.OfflinePostModel
import com.valvodor.loyalfanscreator.data.model.response.CreateSubscriptionCampaignResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.UploadMediaOnMediaCloudResponse
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.storiesgallery.ui.StoryViewersViewModel
import com.valvodor.loyalfanscreator.storieslib.model.StoryViewersList
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.SecurityPasswordSettingsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel
import com.valvodor.loyalfanscreator.userlib.model.AppearanceType
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.userlib.model.UserSettings
import com.valvodor.loyalfanscreator.userlib.model.UserTopPercentSettings
import com.valvodor.loyalfanscreator.userlib.response.UserMeResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.UpdateCoverImageResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.UploadImageResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateProfileImageBody
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResult
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.ConcurrentModificationException
import kotlin.Unit

/**
 * One class serves several callback interfaces. `kind` picks which branch runs, and `owner` holds
 * the object that branch casts to, so a mismatched owner fails with ClassCastException.
 */
class ActionDispatcher : Consumer2, CombinerFunction, TimeOffsetResolver, LoadEventListener, TimeProvider, SwipeListener, ActionListener, Encoder {

    @JvmField
    val kind: Int

    @JvmField
    var owner: Any? = null

    /**
     * Handles kinds 0, 1, 5, 11 and 17. Any other kind falls to the last branch, which needs a
     * Boolean value and an OfflinePostModel owner.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val query = value as String
                val viewModel: GoLiveViewModel = (owner as RootHolder).host.viewModel2
                val state = viewModel.stateData().current() as GoLiveState?
                if (state != null) {
                    // MAIN items are dropped from the copied state. The current state is never
                    // modified in place.
                    val newItems = ArrayList<Any?>()
                    for (item in state.groupModels) {
                        if ((item as GoLiveItem).kind != HostRole.MAIN) {
                            newItems.add(item)
                        }
                    }
                    val newState = state.copy(
                            groupModels = newItems,
                            searchQuery = query,
                            step = 1
                    )
                    ViewModelStates.post(viewModel, newState, newState)
                }
                // The search update runs even when there is no current state, so the query still
                // reaches the view model.
                viewModel.updateSearch(query)
            }
            1 -> {
                val error = value as Throwable
                Logger3.logger.logError(error)
                (owner as SecurityPasswordSettingsViewModel).settingsRepository.reset()
            }
            5 -> {
                val totalSeconds = value as Long
                // For 125 seconds, minutes is 2 and seconds is 5, giving "02:05". %02d only pads,
                // so 100 or more minutes gives three digits.
                val minutes = (totalSeconds / 60L).toInt()
                val seconds = (totalSeconds % 60L).toInt()
                (owner as SettingsSecurityTwoFaInputViewModel).codeSubject.onNext("%02d:%02d".format(minutes, seconds))
            }
            11 -> {
                val muted = value as Boolean
                val host = owner as VideoFragmentHost
                val player = host.player
                if (muted) {
                    // Muting sets the volume to zero without pausing, and unmuting restores
                    // playbackVolume. With no player, the icon and isMuted still change.
                    player?.setVolume(0.0f)
                    (host.binding.imgPlayPause as AppCompatImageView).setImageResource(R.drawable.ic_volume_off)
                    host.isMuted = true
                } else {
                    player?.setVolume(host.playbackVolume)
                    (host.binding.imgPlayPause as AppCompatImageView).setImageResource(R.drawable.ic_volume)
                    host.isMuted = false
                }
            }
            17 -> {
                val build = value as Bitmap
                val instance = owner as FramesView
                val container = instance.container
                val frame = FrameThumbnailView(instance.context, null)
                frame.scaleType = ImageView.ScaleType.CENTER_CROP
                frame.alpha = 0.4f
                // Each frame is square, using frames_video_height for both sides. A weight of 1
                // splits the spare row width equally among frames.
                val dc = frame.resources.getDimensionPixelSize(R.dimen.frames_video_height)
                val params = LinearLayout.LayoutParams(dc, dc)
                params.weight = 1f
                frame.layoutParams = params
                frame.setImageBitmap(build)
                container.addView(frame)
                // Redraws FramesView after each added frame.
                instance.invalidate()
            }
            else -> {
                // The cast only checks the type, and the value itself is unused.
                value as Boolean
                Logger3.logger.logDebug("---> post with id " + (owner as OfflinePostModel).id + " sent")
            }
        }
    }

    /**
     * Handles kinds 2, 12, 18, 19, 23, 24, 26, 27 and 28. Any other kind needs a UserMeResponse
     * value and a MessageRepository owner.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        2 -> {
            val data = value as VideoStoreResult
            val viewModel = owner as SelectFromVideoStoreViewModel
            viewModel.perform(ViewModelUpdateAction(20, data, viewModel))
            // Loading is cleared only after the update has been dispatched.
            viewModel.isLoading = false
            Unit
        }
        12 -> {
            val list = value as StoryViewersList
            val viewModel = owner as StoryViewersViewModel
            viewModel.perform(MultiHandler(list.viewersList, list.nextPage, viewModel, 2))
            viewModel.isLoading = false
            Unit
        }
        18 -> {
            val response = value as CreateSubscriptionCampaignResponse
            // On failure this emits false without touching the campaign repository.
            if (response.success) {
                val source = (owner as TimelineCreateCampaignViewModel).campaignFactory
                DeferredCall(RepositoryTask(source, 6), 2)
            } else {
                ApiCall.just(false)
            }
        }
        19 -> {
            val success = value as Boolean
            if (success) {
                val source = (owner as TimelineShowCampaignsViewModel).campaignFactory
                DeferredCall(RepositoryTask(source, 6), 2)
            } else {
                ApiCall.just(false)
            }
        }
        23 -> {
            // Returns the owner whatever the Boolean is. Both casts only check types.
            value as Boolean
            owner as UpdateCoverImageResponse
        }
        24 -> {
            val ur = value as UploadMediaOnMediaCloudResponse
            MediaCloudResult(
                    ur.success,
                    ur.found,
                    (owner as UploadParam).folderId
            )
        }
        26 -> {
            val response = value as UploadImageResponse
            val settingsApi = (owner as UserDataSource).settingsApi
            val fileName = response.fileName
            settingsApi.api.updateProfileImage(UpdateProfileImageBody(fileName))
        }
        27 -> {
            // The first COMPLETED upload wins. An empty list or one with no completed upload ends
            // in an error naming the thumbnail URI and video name.
            val res = (value as List<*>).find {
                (it as MediaUploadInfo).state == MediaUploadState.COMPLETED
            } as MediaUploadInfo?

            if (res != null) {
                ApiCall.just(MediaCloudVideoPreviewCover(res.response, true, "9"))
            } else {
                val param = owner as VideoThumbnailParam
                ApiCall.error(Throwable("Upload bitmap from position: thumbnail uri: " + param.thumbnailUri
                        + " is not uploaded, video name: " + param.videoFileName))
            }
        }
        28 -> {
            // Each item goes through MappingFunction, the results are collected into one list, and
            // MEDIA_FILES maps that list.
            StreamSource.fromIterable(value as List<*>)
                    .flatMapSingle(MappingFunction(owner as LoadingConfig, 16))
                    .toList()
                    .map(ResultMappers.MEDIA_FILES)
        }
        else -> {
            val response = value as UserMeResponse
            val repository = owner as MessageRepository
            val user: User = response.settings.user
            user.setLoggedIn(true)
            user.setPrivacyRules(response.settings.privacyRules)
            user.setFromStudio(response.settings.isStudioWhitelabel)
            val coverPhoto = response.settings.coverPhoto
            user.setCoverPhotoUrl(coverPhoto?.coverPhotoUrl)
            val settings: UserSettings = response.settings
            val store = repository.preferencesStore as UserPreferences
            val gson = store.gson as Gson
            val prefs = store.prefs as SharedPreferences
            val adtStore = repository.adtManager as AdtSettingsStore

            // The keywords tip shows when any info tip asks for it, or when the keyword list is present but empty
            val showKeywordsTip = settings.displayInfoTips?.any { it.showProfileKeywords == true } == true ||
                    settings.profileKeywords?.isEmpty() == true
            // Each value is written with its own edit and apply, which update memory at once and
            // write to disk later.
            prefs.edit().putBoolean(".displayKeywordsFeatureTip.key", showKeywordsTip).apply()

            val showMessageAutomationTip = settings.displayInfoTips?.any { it.showMessageAutomationTip == true } == true
            prefs.edit().putBoolean(".displayMessageAutomationFeatureTip.key", showMessageAutomationTip).apply()

            store.saveBalance(settings.balance)
            prefs.edit().putBoolean(".acceptSubscriptions.key", settings.acceptSubscriptions).apply()
            prefs.edit().putString(".loggedInUserCounters.key", gson.toJson(settings.counters)).apply()
            store.saveAcceptVideoCall(settings.acceptVideoCall)
            prefs.edit().putString(".videoStore.key", gson.toJson(settings.videoStore)).apply()
            prefs.edit().putBoolean(".isTwitterAuthorized.key", settings.twitterAuthorized).apply()
            prefs.edit().putString(".audioStore.key", gson.toJson(settings.audioStore)).apply()
            val twitterProfile = settings.twitterProfile
            // When twitterProfile is null, any previously stored profile is kept, not cleared. The
            // same applies to releaseForms and supportPin.
            if (twitterProfile != null) {
                prefs.edit().putString(".twitterProfile.key", gson.toJson(twitterProfile)).apply()
            }

            adtStore.setUserId(user.uid)
            // When update reports a change, the cached value is dropped so it gets rebuilt.
            if (adtStore.update(settings.adtSettings)) {
                (repository.cache as CachedValueHolder).value = null
            }

            val photoUrl = settings.user.profilePhoto?.images?.small
            prefs.edit().putString(".loggedInUserProfilePhotoUrl.key", photoUrl).apply()

            val subscriptionPrice = response.settings.balance.subscriptionPrice
            // The price is stored narrowed to Float.
            prefs.edit().putFloat(".subscriptionPrice.key", subscriptionPrice.toFloat()).apply()

            val acceptBattleCamsInvite = response.settings.liveInteraction.acceptBattleCamsInvite
            prefs.edit().putBoolean(".acceptBattleCamInvite.key", acceptBattleCamsInvite).apply()

            val highlights = response.settings.capabilities.highlights
            // This key has no leading dot, so readers must use the exact same string.
            prefs.edit().putBoolean("highlights.key", highlights).apply()

            val releaseForms = response.settings.capabilities.releaseForms
            if (releaseForms != null) {
                prefs.edit().putBoolean(".releaseForms.key", releaseForms).apply()
            }

            val supportPin = settings.supportPin
            if (supportPin != null) {
                prefs.edit().putLong(".supportUserPin.key", supportPin.toLong()).apply()
            }

            val topPercentJson = gson.toJson(UserTopPercentSettings(settings.showTopPercent, settings.topPercent))
            prefs.edit().putString(".topPercentSettings.key", topPercentJson).apply()

            val streamOnNgs = response.settings.capabilities.isStreamOnNgs
            prefs.edit().putBoolean(".streamOnNgs.key", streamOnNgs).apply()

            store.saveSlug(user.slug)
            store.saveName(user.name)
            (repository.userDao as UserDao).saveUser(user).map(SaveMappers.UNIT_RESULT)
        }
    }

    fun applyThemeAppearance(): DeferredCall {
        val preferences = (owner as AppPreferences).preferences
        val type = AppearanceType.SYSTEM
        // SYSTEM is the default when the key is missing, and the null check covers a stored null.
        // Unknown strings take the same branch as SYSTEM.
        var appearance = preferences.getString("key.state.theme.appearance", type.type)
        if (appearance == null) {
            appearance = type.type
        }
        if (appearance == AppearanceType.LIGHT.type) {
            ThemeDelegate.setNightMode(1)
        } else if (appearance == AppearanceType.DARK.type) {
            ThemeDelegate.setNightMode(2)
        } else {
            ThemeDelegate.setNightMode(-1)
        }
        return ApiCall.just(true)
    }

    fun splitToList(sequence: CharSequence): List<*> {
        val strategy = owner as StrategyHolder
        val iterator = SplitIterator(strategy, this, sequence)
        val list = ArrayList<String>()
        while (iterator.hasNext()) {
            list.add(iterator.next() as String)
        }
        // Callers get a read-only list.
        return Collections.unmodifiableList(list)
    }

    /**
     * These overrides describe a single segment. It starts at number 0 and time 0, spans the whole
     * period, and its URL is the owner.
     */
    override fun isExplicit(): Boolean {
        return true
    }

    override fun getFirstSegmentNum(): Long {
        return 0L
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1L
    }

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0L
    }

    override fun getSegmentUrl(segmentNum: Long): SegmentUri = owner as SegmentUri

    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }

    override fun onLoadCompleted(mediaSource: MediaLoader, j: Long, j2: Long) {
        val mediaSourceState = owner as MediaSourceState
        // The flag is read under the shared lock. If it is not ready, this is handled like a load
        // error: log it, call processManifest(true), and skip onResolved.
        val initialized = synchronized(ChangeFlags.lock) { ChangeFlags.ready }
        if (!initialized) {
            val error = IOException(ConcurrentModificationException())
            val source = mediaSourceState.source
            PlayerLog.e("DashMediaSource", "Failed to resolve time offset.", error)
            source.processManifest(true)
            return
        }
        mediaSourceState.onResolved()
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }

    override fun onLoadError(mediaSource: MediaLoader, iOException: IOException, i: Int): LoadErrorAction {
        val source = (owner as MediaSourceState).source
        PlayerLog.e("DashMediaSource", "Failed to resolve time offset.", iOException)
        source.processManifest(true)
        // A failed time-offset load is never retried.
        return LoadRetryPolicy.DONT_RETRY
    }

    /**
     * Cancellation is ignored, so the state is neither resolved nor reprocessed.
     */
    override fun onLoadCanceled(mediaSource: MediaLoader, j: Long, j2: Long, z: Boolean) {}

    override fun encode(t: Any?, file: File, options: EncodeOptions): Boolean {
        var z = false
        val inputStream = t as InputStream
        val arrayPool = owner as ByteArrayPool
        // A 64 KiB (65536-byte) buffer is borrowed from the pool and handed back on every exit
        // path.
        val bArr = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(bArr)
                if (read == -1) {
                    break
                }
                outputStream.write(bArr, 0, read)
            }
            // The stream is closed inside the try, so a failing close counts as an IOException and
            // the method returns false.
            outputStream.close()
            z = true
        } catch (e: IOException) {
            // An IOException is logged only at debug level and reported by returning false, not
            // thrown.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (unused: IOException) {
                }
            }
        } catch (th2: Throwable) {
            // Any other Throwable closes the stream and returns the buffer before being rethrown.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (unused2: IOException) {
                }
            }
            arrayPool.put(bArr)
            throw th2
        }
        arrayPool.put(bArr)
        return z
    }

    /**
     * Slides [child] off-screen in the swipe direction, hides it and notifies the dismiss listener.
     *
     * @return true if the view could be dismissed, otherwise false.
     */
    override fun perform(child: View): Boolean {
        return (owner as SwipeDismissBehavior<*>).run {
            val dismiss = canSwipeDismissView(child)
            if (dismiss) {
                ViewCompatState.propertyAnimators
                val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
                val direction = swipeDirection
                // A START_TO_END swipe in RTL or an END_TO_START swipe in LTR moves left by the
                // width. Every other case moves right.
                val from =
                        if (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl ||
                                direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl) {
                    -child.width
                } else {
                    child.width
                }

                // The view is offset past its own width and made fully transparent before the
                // listener is told.
                child.offsetLeftAndRight(from)
                child.alpha = 0f

                listener?.onDismiss(child)
            }
            dismiss
        }
    }

    constructor(owner: Any?, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    /**
     * The owner is a FlingDecayState whose coefficient scales linearly with screen density.
     */
    constructor(density: DensityScope) {
        kind = 8
        val l1 = DecayConstants.DECAY_FACTOR
        val decay = FlingDecayState(0)
        decay.friction = l1
        val densityValue = density.density()
        FlingConstants.SCALE
        decay.coefficient = densityValue * 386.0878f * 160f * 0.84f
        this.owner = decay
    }

    constructor(source: RequestSource) {
        kind = 4
        this.owner = source
    }

    constructor(preferences: AppPreferences) {
        kind = 22
        this.owner = preferences
    }

    constructor() {
        kind = 3
        // The owner is a new, empty Region.
        owner = Region()
    }

    /**
     * The owner stays null, so only branches that never read it work with this constructor.
     */
    constructor(kind: Int) {
        this.kind = kind
    }
}
