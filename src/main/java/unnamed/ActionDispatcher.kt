package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadInfo
import com.valvodor.loyalfanscreator.awswrapper.model.MediaUploadState
import com.valvodor.loyalfanscreator.createstory.ui.SelectFromVideoStoreViewModel
import com.valvodor.loyalfanscreator.data.model.OfflinePostModel
import com.valvodor.loyalfanscreator.data.model.response.CreateSubscriptionCampaignResponse
import com.valvodor.loyalfanscreator.data.model.response.mediacloud.UploadMediaOnMediaCloudResponse
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.SecurityPasswordSettingsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInputViewModel
import com.valvodor.loyalfanscreator.userlib.model.AppearanceType
import com.valvodor.loyalfanscreator.userlib.response.UserMeResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.UpdateCoverImageResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.UploadImageResponse
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateProfileImageBody
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import kotlin.Unit

/**
 * One class serves several callback interfaces. `kind` picks which branch runs, and `owner` holds
 * the object that branch casts to, so a mismatched owner fails with ClassCastException.
 *
 * Roles R8 merged in from library code, which the app does not create through this class, are
 * left out: ExoPlayer's single-segment DASH index and time-offset load callback, Glide's stream
 * encoder, Material's swipe-dismiss step, Guava's splitter, and Compose's fling decay (the
 * DensityScope constructor); the empty-Region (kind 3) and RequestSource (kind 4) constructors have
 * no caller either.
 */
class ActionDispatcher : Consumer2, CombinerFunction, Consumer<Any> {

    @JvmField
    val kind: Int

    @JvmField
    var owner: Any? = null

    /**
     * Handles kinds 0, 1, 2, 5, 11 and 17. Any other kind falls to the last branch, which needs a
     * Boolean value and an OfflinePostModel owner.
     */
    override fun accept(value: Any) {
        when (kind) {
            // Kind 0 (the go-live users search) left out for now: no file creates it, and the go-live types it
            // drives (RootHolder, GoLiveItem, HostRole, ViewModelStates, GoLiveViewModel.stateData) stand nowhere yet:
            // 0 -> {
            //     val query = value as String
            //     val viewModel: GoLiveViewModel = (owner as RootHolder).host.viewModel2
            //     val state = viewModel.stateData().current() as GoLiveState?
            //     if (state != null) {
            //         // MAIN items are dropped from the copied state. The current state is never
            //         // modified in place.
            //         val newItems = ArrayList<Any?>()
            //         for (item in state.groupModels) {
            //             if ((item as GoLiveItem).kind != HostRole.MAIN) {
            //                 newItems.add(item)
            //             }
            //         }
            //         val newState = state.copy(
            //                 groupModels = newItems,
            //                 searchQuery = query,
            //                 step = 1
            //         )
            //         ViewModelStates.post(viewModel, newState, newState)
            //     }
            //     // The search update runs even when there is no current state, so the query still
            //     // reaches the view model.
            //     viewModel.updateSearch(query)
            // }
            // A page of the add-on picker's videos (SelectFromVideoStoreViewModel's doOnSuccess): as apply's kind 2;
            // an offline post's send (OfflinePostsSubscriber's, owner the post) is logged as in the last branch.
            2 -> if (owner is OfflinePostModel) {
                value as Boolean
                AppLogger.instance.debug("---> post with id " + (owner as OfflinePostModel).id + " sent")
            } else {
                apply(value)
            }
            1 -> {
                val error = value as Throwable
                AppLogger.logError(error)
                // The form reset this kind called (dialogs.reset()) is in no version of
                // SecurityPasswordSettingsViewModel, whose dialogs is the navigator;
                // nothing creates this kind.
                owner as SecurityPasswordSettingsViewModel
            }
            5 -> {
                val totalSeconds = value as Long
                // For 125 seconds, minutes is 2 and seconds is 5, giving "02:05". %02d only pads,
                // so 100 or more minutes gives three digits.
                val minutes = (totalSeconds / 60L).toInt()
                val seconds = (totalSeconds % 60L).toInt()
                (owner as SettingsSecurityTwoFaInputViewModel).codeSubject.postValue("%02d:%02d".format(minutes, seconds))
            }
            // Kind 11 left out: nothing creates it, and the video host it mutes (player, play/pause icon, playback volume) stands nowhere.
            // 11 -> {
            //     val muted = value as Boolean
            //     val host = owner as VideoFragmentHost
            //     val player = host.player
            //     if (muted) {
            //         // Muting sets the volume to zero without pausing, and unmuting restores
            //         // playbackVolume. With no player, the icon and isMuted still change.
            //         player?.setVolume(0.0f)
            //         (host.binding.imgPlayPause as AppCompatImageView).setImageResource(R.drawable.ic_volume_off)
            //         host.isMuted = true
            //     } else {
            //         player?.setVolume(host.playbackVolume)
            //         (host.binding.imgPlayPause as AppCompatImageView).setImageResource(R.drawable.ic_volume)
            //         host.isMuted = false
            //     }
            // }
            // Kind 17 left out: nothing creates it, and the frames strip it fills (FramesView, FrameThumbnailView) stands nowhere.
            // 17 -> {
            //     val build = value as Bitmap
            //     val instance = owner as FramesView
            //     val container = instance.container
            //     val frame = FrameThumbnailView(instance.context, null)
            //     frame.scaleType = ImageView.ScaleType.CENTER_CROP
            //     frame.alpha = 0.4f
            //     // Each frame is square, using frames_video_height for both sides. A weight of 1
            //     // splits the spare row width equally among frames.
            //     val dc = frame.resources.getDimensionPixelSize(R.dimen.frames_video_height)
            //     val params = LinearLayout.LayoutParams(dc, dc)
            //     params.weight = 1f
            //     frame.layoutParams = params
            //     frame.setImageBitmap(build)
            //     container.addView(frame)
            //     // Redraws FramesView after each added frame.
            //     instance.invalidate()
            // }
            else -> {
                // The cast only checks the type, and the value itself is unused.
                value as Boolean
                AppLogger.instance.debug("---> post with id " + (owner as OfflinePostModel).id + " sent")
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
            viewModel.updateState(ViewModelUpdateAction(20, data, viewModel))
            // Loading is cleared only after the update has been dispatched.
            viewModel.isLoading = false
            Unit
        }
            // Kind 12 left out: nothing creates it; StoryViewersViewModel loads its viewer pages itself (loadMore).
            // 12 -> {
            // val list = value as StoryViewersList
            // val viewModel = owner as StoryViewersViewModel
            // viewModel.perform(MultiHandler(list.viewersList, list.nextPage, viewModel, 2))
            // viewModel.isLoading = false
            // Unit
            // }
        18 -> {
            val response = value as CreateSubscriptionCampaignResponse
            // On failure this emits false without touching the campaign repository.
            // The campaigns list reloads on the campaigns' change signal (CampaignStore).
            Single.just(response.success)
        }
        19 -> {
            val success = value as Boolean
            Single.just(success)
        }
        23 -> {
            // Returns the owner whatever the Boolean is. Both casts only check types.
            value as Boolean
            owner as UpdateCoverImageResponse
        }
        24 -> {
            val response = value as UploadMediaOnMediaCloudResponse
            MediaCloudResult(
                    response.success,
                    response.found,
                    (owner as UploadParam).folderId
            )
        }
        26 -> {
            val response = value as UploadImageResponse
            val settingsApi = (owner as UserDataSource).api
            val fileName = response.fileName
            settingsApi.updateProfileImage(UpdateProfileImageBody(fileName))
        }
        27 -> {
            // The first COMPLETED upload wins. An empty list or one with no completed upload ends
            // in an error naming the thumbnail URI and video name.
            val res = (value as List<*>).find {
                (it as MediaUploadInfo).state == MediaUploadState.COMPLETED
            } as MediaUploadInfo?

            if (res != null) {
                Single.just(MediaCloudVideoPreviewCover(res.response, true, "9"))
            } else {
                val param = owner as VideoThumbnailParam
                Single.error<Any>(Throwable("Upload bitmap from position: thumbnail uri: " + param.thumbnailUri
                        + " is not uploaded, video name: " + param.videoFileName))
            }
        }
            // Kind 28 left out: nothing creates it, and its per-item mapper (MappingFunction over a LoadingConfig) and MEDIA_FILES mapper stand nowhere.
            // 28 -> {
            // // Each item goes through MappingFunction, the results are collected into one list, and
            // // MEDIA_FILES maps that list.
            // StreamSource.fromIterable(value as List<*>)
            //         .flatMapSingle(MappingFunction(owner as LoadingConfig, 16))
            //         .toList()
            //         .map(ResultMappers.MEDIA_FILES)
            // }
        else -> {
            // What GET me answered is stored by the user actions repository (the same save the
            // user settings screen runs), and the result is its database write.
            (owner as UserActionsRepository).saveUser(value as UserMeResponse)
        }
    }

    fun applyThemeAppearance(): Single<Boolean> {
        val preferences = owner as SharedPreferences
        val type = AppearanceType.SYSTEM
        // SYSTEM is the default when the key is missing, and the null check covers a stored null.
        // Unknown strings take the same branch as SYSTEM.
        var appearance = preferences.getString("key.state.theme.appearance", type.type)
        if (appearance == null) {
            appearance = type.type
        }
        if (appearance == AppearanceType.LIGHT.type) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (appearance == AppearanceType.DARK.type) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        return Single.just(true)
    }

    constructor(owner: Any?, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    /** The app preferences whose appearance applyThemeAppearance applies. */
    constructor(preferences: SharedPreferences) {
        kind = 22
        this.owner = preferences
    }

    /**
     * The owner stays null, so only branches that never read it work with this constructor.
     */
    constructor(kind: Int) {
        this.kind = kind
    }
}
