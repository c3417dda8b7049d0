package unnamed

import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel
import com.valvodor.loyalfanscreator.releaseformslib.model.TagReleaseFormModel
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The component's release-form bus: a form added on the add screen is posted to [releaseForm], and
 * the lists that show release forms add it as it comes. A creator or release form tagged or untagged
 * on the picker goes to the screen that opened it: a private message or a post being created.
 */
class ReleaseFormSettings : SettingsStore() {
    @JvmField
    val releaseForm: PublishSubject<ReleaseFormModel> = PublishSubject.create()

    @JvmField
    val privateMessageAddSubject: PublishSubject<TagReleaseFormModel> = PublishSubject.create()

    @JvmField
    val privateMessageRemoveSubject: PublishSubject<TagReleaseFormModel> = PublishSubject.create()

    @JvmField
    val createPostAddSubject: PublishSubject<TagReleaseFormModel> = PublishSubject.create()

    @JvmField
    val createPostRemoveSubject: PublishSubject<TagReleaseFormModel> = PublishSubject.create()
}
