package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Hands the files chosen in the media cloud picker to the screen that opened it, one subject per
 * kind of pick: a cover, a trailer, an audio preview, an audio cover, or files to attach (the
 * TaggedMedia's tag says which screen asked), and a medium picked for a story ([events]); one
 * instance for the app.
 */
class MediaUploader {
    @JvmField val coverSubject: PublishSubject<TaggedMedia> = PublishSubject.create()
    @JvmField val trailerSubject: PublishSubject<MediaCloudFile> = PublishSubject.create()
    @JvmField val audioPreviewSubject: PublishSubject<MediaCloudFile> = PublishSubject.create()
    @JvmField val audioCoverSubject: PublishSubject<MediaCloudFile> = PublishSubject.create()
    @JvmField val filesSubject: PublishSubject<TaggedMedia> = PublishSubject.create()
    @JvmField val events: PublishSubject<MediaPickedEvent> = PublishSubject.create()
}

/** A medium picked for a story. */
data class MediaPickedEvent(val media: SelectedMediaModel)
