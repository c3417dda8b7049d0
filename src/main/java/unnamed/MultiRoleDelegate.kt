package unnamed

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Each instance fills one role, chosen by kind, and casts target to that role's type in its
 * methods. Calling a method that belongs to another role fails with ClassCastException.
 * Kind 17: the API service the recorded-videos screen is given; kind 27: maps a followers answer
 * (ApiResponse) to a FollowersPage of the FollowersRequest held in target.
 */
class MultiRoleDelegate : Function<Any, Any> {
    val kind: Int
    var target: Any? = null

    constructor(target: Any?, i: Int) {
        kind = i
        this.target = target
    }

    // One-argument form (ServiceFactory's BundleApi for BundleDetailsViewModel.favorites, ServiceProvider's VideoStore):
    // a plain holder of its target, as kind 17 is; those view models call no member of it.
    constructor(target: Any?) : this(target, 17)

    // Removed roles (see /work/coord/notes-H16.txt): none of them has a creator in src/main/java. Library copies among them:
    // case 1: copy of androidx.core.view.ContentInfoCompat.Builder, stands twice; case 21: copy of androidx.camera
    // DynamicRangesCompat (fromCameraCharacteristics), stands twice; Glide DefaultImageHeaderParser.Reader (kinds 16, 18),
    // Crashlytics (6), CoordinatorLayout insets, Compose decay animation and Parcel text-size roles, ExpiringCache (9, 15, 22, 25).
    // Also without a creator: conversations search / filter-dialog listener, consumers 2, 3 and the followers consumer,
    // mapper 26, deletePost, flush.
    override fun apply(o: Any): Any {
        val response = o as ApiResponse<*>
        // A missing list becomes empty, so a page always carries a list.
        val list = response.list as List<*>?
        return FollowersPage((target as FollowersRequest).userId, response.nextPageToken,
            if (null != list) list else emptyList<Any>())
    }
}
