package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The component's media bus (its case-22 singleton, which the release-form screens know as
 * [ReleaseFormSettings]): a video or media-cloud file picked for a post goes to the create-post
 * screen. The message composer reads its picked tags and release forms on ReleaseFormSettings'
 * private-message subjects.
 */
open class SettingsStore {
    @JvmField
    val uploadEvents: PublishSubject<String> = PublishSubject.create()

    @JvmField
    val cancelEvents: PublishSubject<String> = PublishSubject.create()

    @JvmField
    val videoUris: PublishSubject<Uri> = PublishSubject.create()

    @JvmField
    val resolvedMedia: PublishSubject<MediaCloudFile> = PublishSubject.create()
}
