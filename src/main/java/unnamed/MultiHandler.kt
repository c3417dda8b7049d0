package unnamed

import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePromo
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel

import io.reactivex.rxjava3.functions.BiFunction

/**
 * One object serves many callback interfaces. `kind` selects the behaviour and fixes what `target`
 * must hold; calling a method whose cast does not match the kind throws ClassCastException.
 *
 * The app creates kind 8 (the campaigns list's page zip); ServiceProvider builds kinds 14 and 17,
 * which no view model takes. Roles R8 merged in from library code are left out: Compose's spring
 * specs and fling settle, Firebase Performance's trace proto, the measurement log bridge, Play
 * services' configuration content loader, ViewPager2's accessibility page step, the Toolbar menu
 * provider refresh, the work-constraint connection release and the cached thread pool (kind 5).
 * The other app roles below are left out as well: nothing creates their kinds, and the objects
 * they drive stand in no file.
 */
class MultiHandler : BiFunction<Any, Any, Any> {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 8: one page of the creator's campaigns (p1) with the subscription price (p2) becomes
     * promos appended to the campaigns list. A page without campaigns ends paging (pageNumber -1).
     */
    override fun apply(p1: Any, p2: Any): Any {
        val page = p1 as CampaignsResult
        val price = p2 as Double
        val viewModel = target as TimelineShowCampaignsViewModel
        viewModel.pageNumber = if (page.campaigns.isEmpty()) -1 else page.nextPage

        // Existing promos are copied first and new campaigns are appended after them. A null
        // current list counts as empty.
        val promoList = ArrayList<DisplayablePromo>(viewModel.mutableCampaigns.value ?: emptyList())
        for (campaign in page.campaigns) {
            promoList.add(
                DisplayablePromo(
                    campaign.duration,
                    campaign.discountPercent,
                    campaign.privateCampaign,
                    price,
                    useCount = campaign.useCount,
                    message = campaign.message,
                    remainingOffers = campaign.remainingOffers,
                    remainingDays = campaign.remainingDays,
                    slug = campaign.userSlug,
                    shareLink = campaign.shareUrl
                )
            )
        }
        // The zip runs on the request's thread, so the list is posted to the main thread.
        viewModel.mutableCampaigns.postValue(promoList)
        return Unit
    }

    // Left out: the success callback (kind 1 runs a pending action, others notify a completion target); nothing creates it and its targets stand nowhere.
    // override fun onSuccess(result: Any?) {
    //     // Kind 1 runs the pending action, kind 2 ignores the result, and every other kind notifies
    //     // completion.
    //     when (kind) {
    //         1 -> {
    //             (target as PendingRun).run()
    //         }
    //
    //         2 -> {
    //         }
    //
    //         else -> {
    //             ((target as CallbackHolder).delegate as CompletionTarget).listener.notifyComplete()
    //         }
    //     }
    // }

    // Left out: the error/result consumer (kind 3 release forms, 7 log refresh, 9 chat timer, others a video-call error); nothing creates these kinds and their targets stand nowhere.
    // override fun accept(it: Any?) {
    //     // Kinds other than 3, 7 and 9 treat the value as a Throwable: it is logged and then
    //     // recorded as a crash.
    //     when(kind) {
    //         3 -> {
    //             val t2 = it as ReleaseFormsResult
    //             val viewModel: BaseViewModel = target as TagsAndReleaseFormsViewModel
    //             viewModel.post(DeferredAction(9, t2, viewModel))
    //         }
    //         7 -> {
    //             val logViewModel = (target as LogScreenModel)
    //             logViewModel.host.refresher.refresh()
    //         }
    //         9 -> {
    //             val chatTimerViewModel = (target as ChatTimerModel)
    //             chatTimerViewModel.host.timer.restart()
    //         }
    //
    //         else -> {
    //             val error = it as Throwable
    //             ErrorLog.tree.error(error)
    //             val service = target as VideoCallService
    //             // Reading the lateinit property fails fast when the wrapper was never injected
    //             service.firebaseWrapper
    //             CrashReporting.record(error)
    //         }
    //     }
    //
    // }

    // Left out: the profile photo and bitmap upload steps (kind 15 and others); nothing creates them and their uploaders stand nowhere.
    // /**
    //  * Kind 15 uploads a base64 JPEG string. Other kinds expect a Pair of (String, Bitmap) and drop
    //  * the upload's emitted elements.
    //  */
    // override fun apply(t: Any?): Any {
    //     return when (kind) {
    //         15 -> {
    //             val base64 = t as String
    //             val viewModel = target as ProfilePhotoUploader
    //             // Example: "abc" becomes "data:image/jpeg;base64,abc".
    //             val encodedImage = "data:image/jpeg;base64,$base64"
    //             viewModel.repository.api.uploadImage(UploadImageBody(encodedImage, "gallery"))
    //         }
    //         else -> {
    //             val content = t as Pair<*, *>
    //             val viewModel = target as BitmapUploader
    //             val stream = viewModel.repository.uploadBitmap(content.first as String, content.second as Bitmap)
    //             IgnoreElementsStream(stream)
    //         }
    //     }
    //
    // }

    // Left out: the attachment reader; nothing calls it and its reader, attachment and stream types stand nowhere.
    // fun readAttachment(item: Attachment): SingleStream {
    //     // Names are random UUIDs. Only "image" and "pdf" types get an extension, such as
    //     // "<uuid>.jpeg".
    //     val fileName = when {
    //         item.type == "image" -> StringUtil.concat(UUID.randomUUID().toString(), ".jpeg")
    //         item.type == "pdf" -> StringUtil.concat(UUID.randomUUID().toString(), ".pdf")
    //         else -> UUID.randomUUID().toString()
    //     }
    //     val settingsViewModel = target as AttachmentReader
    //     val uri = item.uri
    //     val source = Streams.create(
    //         EmitterSource(settingsViewModel, uri, fileName, 0), BackpressureMode.LATEST)
    //     val action = StreamAction(4, this, item)
    //     return ActionStream(source, action).toSingle(FileNameMapper(fileName, this))
    // }
}
