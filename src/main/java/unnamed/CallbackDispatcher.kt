package unnamed

import android.os.Build
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import com.valvodor.loyalfanscreator.ui.activity.live.GoLiveActivity
import com.norvanix.fpwcsapi.bean.StreamStatus
import com.norvanix.fpwcsapi.session.Stream
import com.norvanix.fpwcsapi.session.StreamStatusEvent

/**
 * Adapts a (kind, receiver) pair so that several unrelated callback interfaces are
 * dispatched through a single, numeric-kind switch; [kind] selects the behaviour
 * that runs for [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : StreamStatusEvent, OnApplyWindowInsetsListener {
    // The other interfaces of the merged class (hq8, xs6, tr6, c7, o86, cp5, ij4, m99, xu, cu3, te2, ut3) stand in no
    // file; their roles are left out below.

    /* Left out: kinds 7 and 10 (storage-permission results of ImageGalleryDialogFragment and LiveRecordedVideosFragment) and the rest of this role: created by no file, and its interface hq8 stands in no file.
    override fun a(result: Any?) {
        when (kind) {
            7 -> {
                val fragment = target as ImageGalleryDialogFragment
                val granted = result as Boolean
                if (granted) {
                    AppLogger.instance.info("WRITE_EXTERNAL_STORAGE granted")
                    val mediaUrls = fragment.mediaUrls
                    val context = fragment.k2()
                    // The download service receives every gallery URL as type "image".
                    context.startService(DownloadIntentFactory.create(fragment.k2(), "image", mediaUrls))
                } else {
                    AppLogger.instance.info("WRITE_EXTERNAL_STORAGE not granted")
                }
            }

            10 -> {
                val fragment = target as LiveRecordedVideosFragment
                val granted = result as Boolean
                if (granted) {
                    // A denial needs no handling here, so nothing happens.
                    fragment.requestStoragePermission()
                }
            }

            13 -> {
                val fragment = target as MediaFragment
                // The result is ignored, and any callback of this kind sets orientation 1 on the
                // host activity.
                fragment.j2().requestedOrientation = 1
            }

            20 -> {
                val fragment = target as RecordAudioMediaDialogFragment
                val granted = result as Boolean
                if (granted) {
                    AppLogger.instance.info("RECORD_AUDIO granted")
                    val model = fragment.getDialogViewModel() as RecordAudioMediaViewModel
                    model.withViewState(StateReducer(model, 8))
                } else if (!fragment.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                    val title = fragment.getString(R.string.privacy_title)
                    val message = fragment.getString(R.string.mic_explanatory_message)
                    val dialog = MessageDialogFragment()
                    val arguments = bundleOf("mdf.titleArgument.key" to title, "mdf.messageArgument.key" to message)
                    arguments.putInt("mdf.positiveButtonTextArgument.key", R.string.settings_text)
                    dialog.n2(arguments)
                    // Kind 2 of ConfirmationListenerImpl receives the dialog's button result for
                    // this fragment.
                    dialog.listener = ConfirmationListenerImpl(2, fragment)
                    dialog.y2(fragment.B1(), "")
                } else {
                    AppLogger.instance.info("RECORD_AUDIO not granted")
                }
            }

            else -> {
                val fragment = target as ConversationFragment
                val granted = result as Boolean
                if (granted) {
                    AppLogger.instance.info("WRITE_EXTERNAL_STORAGE granted")
                    val media = fragment.mediaForDownload
                    val launcher = fragment.storagePermissionLauncher
                    if (media != null) {
                        // For gif, audio and video only the first URL is kept, and first() throws
                        // on an empty list; image keeps every URL. Each known type returns, so
                        // only an unknown type reaches the fallback download with an empty type.
                        when (media.mediaType) {
                            "gif" -> {
                                val url = media.mediaUrls.first()
                                if (!PermissionUtils.isPermissionRequired(fragment, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    fragment.downloadMedia("gif", listOf(url))
                                    return
                                }
                                // When t6.s returns false the denial path runs and no new request
                                // is made; otherwise the request is launched again.
                                if (!t6.s(fragment.j2(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    PermissionUtils.handlePermissionDenied(fragment)
                                    return
                                }
                                // The pending media is stored before the permission request is
                                // relaunched, so the next grant callback finds it in
                                // mediaForDownload.
                                fragment.mediaForDownload = MediaForDownload("gif", listOf(url))
                                launcher.a("android.permission.WRITE_EXTERNAL_STORAGE")
                                return
                            }

                            "audio" -> {
                                val url = media.mediaUrls.first()
                                if (!PermissionUtils.isPermissionRequired(fragment, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    fragment.downloadMedia("audio", listOf(url))
                                    return
                                }
                                if (!t6.s(fragment.j2(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    PermissionUtils.handlePermissionDenied(fragment)
                                    return
                                }
                                fragment.mediaForDownload = MediaForDownload("audio", listOf(url))
                                launcher.a("android.permission.WRITE_EXTERNAL_STORAGE")
                                return
                            }

                            "image" -> {
                                val mediaUrls = media.mediaUrls
                                if (!PermissionUtils.isPermissionRequired(fragment, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    fragment.downloadMedia("image", mediaUrls)
                                    return
                                }
                                if (!t6.s(fragment.j2(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    PermissionUtils.handlePermissionDenied(fragment)
                                    return
                                }
                                fragment.mediaForDownload = MediaForDownload("image", mediaUrls)
                                launcher.a("android.permission.WRITE_EXTERNAL_STORAGE")
                                return
                            }

                            "video" -> {
                                val url = media.mediaUrls.first()
                                if (!PermissionUtils.isPermissionRequired(fragment, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    fragment.downloadMedia("video", listOf(url))
                                    return
                                }
                                if (!t6.s(fragment.j2(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    PermissionUtils.handlePermissionDenied(fragment)
                                    return
                                }
                                fragment.mediaForDownload = MediaForDownload("video", listOf(url))
                                launcher.a("android.permission.WRITE_EXTERNAL_STORAGE")
                                return
                            }
                        }
                        fragment.downloadMedia("", media.mediaUrls)
                    }
                } else {
                    AppLogger.instance.info("WRITE_EXTERNAL_STORAGE not granted")
                }
            }
        }
    }
    */

    /* Left out: a role of an obfuscated library interface (ValueMapper) that the app reaches through the library; no app file creates this class for it.
    override fun mapValue(value: Any?): Any? {
        return when (kind) {
            // Only kind 18 uses value. Other kinds ignore it and return the target itself.
            18 -> (target as ValueMapper).invoke(value) as MappedValue
            else -> target as FixedValue
        }
    }
    */

    /* Left out: a role of an obfuscated library interface (xs6) that the app reaches through the library; no app file creates this class for it.
    override fun b(value: Any?): Int {
        val owner = target as gn3
        val candidate = value as vo5
        val key = candidate.b
        // The result is 1 only when the key matches owner.f0 or dp5.b(owner) and c(owner, false)
        // returns true; in every other case it is 0.
        if (key != owner.f0 && key != dp5.b(owner)) {
            return 0
        }
        if (candidate.c(owner, false)) {
            return 1
        }
        return 0
    }
    */

    /* Left out: a role of an obfuscated library interface (tr6) that the app reaches through the library; no app file creates this class for it.
    override fun c() {
        val observer = target as Function2<*, *, *>
        // A new collection without the observer replaces pu8.h under the pu8.c lock, so concurrent
        // readers never see a half-modified set.
        synchronized(pu8.c) {
            pu8.h = pu8.h - observer
        }
    }
    */

    /* Left out: a role of an obfuscated library interface (c7) that the app reaches through the library; no app file creates this class for it.
    override fun d(value: Float): Float {
        // The input is scaled by the current factor from k.a(), so a factor of 2 turns 3.5 into 7.
        return (target as rz8).k.a() * value
    }
    */

    /* Left out: this role's kinds (media file and model emitters) are created by no file, and its interface o86/vp8 stands in no file.
    @Throws(IOException::class)
    override fun e(emitter: vp8) {
        when (kind) {
            0 -> {
                val holder = target as TypedHolder
                val fileHelper = holder.mediaFileHelper as MediaFileHelper
                val context = holder.context as Context
                val uri = fileHelper.takeCapturedImageUri()
                if (uri != null) {
                    // The image limit is 15 and is inclusive, so a file reporting 15 is accepted
                    // and 16 is rejected. Videos use 10240 instead.
                    if ((holder.mediaFileHelper as MediaFileHelper).getFileSizeMb(uri) <= 15L) {
                        emitter.onSuccess(
                            SelectedMediaModel(
                                id = UUID.randomUUID().toString().hashCode(),
                                uri = uri,
                                type = "image"
                            )
                        )
                    } else {
                        emitter.onError(Exception(context.getString(R.string.file_too_big_message)))
                    }
                } else {
                    emitter.onError(Exception(context.getString(R.string.not_supported_media_selected)))
                }
            }

            1 -> {
                val cameraHelper = target as AppPrefsCameraHelper
                val uri = (cameraHelper.mediaFileHelper as MediaFileHelper).takeCapturedVideoUri()
                if (uri != null) {
                    if ((cameraHelper.mediaFileHelper as MediaFileHelper).getFileSizeMb(uri) <= 10240L) {
                        // Dividing by 1000.0 keeps the fraction, so 12500 becomes 12.5.
                        val duration = (cameraHelper.durationHelper as TypedHolder).getDuration(uri) / 1000.0
                        emitter.onSuccess(
                            CapturedVideoModel(
                                uri = uri,
                                type = "video",
                                duration = duration
                            )
                        )
                    } else {
                        emitter.onError(Exception("Captured Video Too Big"))
                    }
                } else {
                    emitter.onError(Exception("Captured Video invalid"))
                }
            }

            2 -> {
                val executionContext = target as ExecutionContext
                val fileHelper = executionContext.mediaFileHelper as MediaFileHelper
                val context = executionContext.context as Context
                val uri = fileHelper.takeCapturedVideoUri()
                if (uri != null) {
                    if ((executionContext.mediaFileHelper as MediaFileHelper).getFileSizeMb(uri) <= 10240L) {
                        val duration = (executionContext.durationHelper as TypedHolder).getDuration(uri) / 1000.0
                        val id = UUID.randomUUID().toString().hashCode()
                        // Whether the original may be downloaded is read from the video store
                        // settings at the moment of capture.
                        val allowVideoStoreOriginalDownload = (executionContext.cameraHelper as AppPrefsCameraHelper)
                            .getVideoStoreSettings()
                            .allowVideoStoreOriginalDownload
                        emitter.onSuccess(
                            SelectedMediaModel(
                                id = id,
                                uri = uri,
                                type = "video",
                                duration = duration,
                                isAllowedToDownload = allowVideoStoreOriginalDownload
                            )
                        )
                    } else {
                        emitter.onError(Exception(context.getString(R.string.file_too_big_message)))
                    }
                } else {
                    emitter.onError(Exception(context.getString(R.string.not_supported_media_selected)))
                }
            }

            4 -> {
                val prefs = (target as NotificationPrefsHolder).prefs as NotificationPrefs
                val notificationsEnabled = prefs.isInAppNotificationsEnabled()
                val soundEnabled = prefs.isInAppSoundEnabled()
                emitter.onSuccess(MessageNotificationSettings(notificationsEnabled, soundEnabled))
            }

            else -> {
                val repository = target as OfflinePostsRepository
                AppLogger.instance.info("---> get Offline Posts")
                val dao = repository.dao
                val query = a38.F(0, "SELECT * FROM OfflinePostInProgress")
                val database: y28 = dao.database as LFDatabase_Impl
                database.b()
                val cursor = database.l(query)
                // Reads every stored offline post row and converts its columns.
                val posts = try {
                    val idIndex = o5c.a(cursor, "_id")
                    val titleIndex = o5c.a(cursor, "title")
                    val contentIndex = o5c.a(cursor, "content")
                    val privacyRuleIndex = o5c.a(cursor, "privacyRule")
                    val finalPriceIndex = o5c.a(cursor, "finalPrice")
                    val scheduledDateIndex = o5c.a(cursor, "scheduledDate")
                    val videoOptionIndex = o5c.a(cursor, "videoOption")
                    val typeIndex = o5c.a(cursor, "type")
                    val mediasIndex = o5c.a(cursor, "medias")
                    val crawlDataIndex = o5c.a(cursor, "crawlData")
                    val postPollIndex = o5c.a(cursor, "postPoll")
                    val postFundraisingIndex = o5c.a(cursor, "postFundraising")
                    val postIdIndex = o5c.a(cursor, "postId")
                    val hashtagsIndex = o5c.a(cursor, "hashtags")
                    val commentsDisabledIndex = o5c.a(cursor, "commentsDisabled")
                    val postOnTweeterIndex = o5c.a(cursor, "postOnTweeter")
                    val tweetTitleIndex = o5c.a(cursor, "tweetTitle")
                    val discountsIndex = o5c.a(cursor, "discounts")
                    val labelsIdIndex = o5c.a(cursor, "labelsId")
                    val tagsReleaseFormsIndex = o5c.a(cursor, "tagsReleaseForms")
                    val expireInDaysIndex = o5c.a(cursor, "expireInDays")
                    // The list is sized to the row count up front.
                    val list = ArrayList<OfflinePostInProgress>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val title = cursor.getString(titleIndex)
                        val content = cursor.getString(contentIndex)
                        val privacyRule = cursor.getString(privacyRuleIndex)
                        // isNull is checked first so a NULL column becomes null instead of a
                        // numeric default.
                        val finalPrice = if (cursor.isNull(finalPriceIndex)) null else cursor.getDouble(finalPriceIndex)
                        val scheduledDateValue = if (cursor.isNull(scheduledDateIndex)) null else cursor.getString(scheduledDateIndex)
                        val scheduledDate = dao.dateConverter.toLocalDateTime(scheduledDateValue)
                        val videoOption = cursor.getString(videoOptionIndex)
                        val type = cursor.getString(typeIndex)
                        val mediasJson = if (cursor.isNull(mediasIndex)) null else cursor.getString(mediasIndex)
                        // medias is the one JSON column that must decode to a value. A NULL column
                        // or a null result from toCreatePostMedia aborts the whole read with
                        // IllegalStateException, so one bad row loses every row; the finally block
                        // still closes the cursor.
                        val medias = (if (mediasJson == null) null else dao.mediaConverter.toCreatePostMedia(mediasJson))
                            ?: throw IllegalStateException("Expected NON-NULL 'com.valvodor.loyalfanscreator.createpost.model.CreatePostMedia', but it was NULL.")
                        val crawlDataJson = if (cursor.isNull(crawlDataIndex)) null else cursor.getString(crawlDataIndex)
                        val crawlData = dao.crawlDataConverter.parseCrawlData(crawlDataJson)
                        val pollJson = if (cursor.isNull(postPollIndex)) null else cursor.getString(postPollIndex)
                        // An empty string is treated like NULL, so no poll is parsed. A new Gson
                        // is built for each row.
                        val postPoll = if (pollJson != null && pollJson.length != 0) {
                            GsonBuilder().create().fromJson(pollJson, PollData::class.java)
                        } else null
                        val fundraisingJson = if (cursor.isNull(postFundraisingIndex)) null else cursor.getString(postFundraisingIndex)
                        val postFundraising = if (fundraisingJson != null && fundraisingJson.length != 0) {
                            GsonBuilder().create().fromJson(fundraisingJson, FundraisingData::class.java)
                        } else null
                        val postId = if (cursor.isNull(postIdIndex)) null else cursor.getString(postIdIndex)
                        val hashtagsJson = if (cursor.isNull(hashtagsIndex)) null else cursor.getString(hashtagsIndex)
                        val hashtags = dao.hashtagConverter.toHashtags(hashtagsJson)
                        // Booleans are stored as integers, and any nonzero value is true.
                        val commentsDisabled = cursor.getInt(commentsDisabledIndex) != 0
                        val postOnTweeter = cursor.getInt(postOnTweeterIndex) != 0
                        val tweetTitle = if (cursor.isNull(tweetTitleIndex)) null else cursor.getString(tweetTitleIndex)
                        val discountsJson = if (cursor.isNull(discountsIndex)) null else cursor.getString(discountsIndex)
                        val discounts = dao.discountConverter.toDiscounts(discountsJson)
                        val labelsJson = if (cursor.isNull(labelsIdIndex)) null else cursor.getString(labelsIdIndex)
                        val labelsId = dao.labelConverter.parseLabels(labelsJson)
                        val tagsReleaseFormsJson = if (cursor.isNull(tagsReleaseFormsIndex)) null else cursor.getString(tagsReleaseFormsIndex)
                        val tagsReleaseForms = dao.releaseFormsConverter.fromJsonList(tagsReleaseFormsJson)
                        val expireInDays = if (cursor.isNull(expireInDaysIndex)) null else cursor.getInt(expireInDaysIndex)
                        list.add(
                            OfflinePostInProgress(
                                id, title, content, privacyRule, finalPrice, scheduledDate, videoOption, type,
                                medias, crawlData, postPoll, postFundraising, postId, hashtags, commentsDisabled,
                                postOnTweeter, tweetTitle, discounts, labelsId, tagsReleaseForms, expireInDays
                            )
                        )
                    }
                    list
                } finally {
                    cursor.close()
                    query.G()
                }
                val models = posts.map { post ->
                    val postInProgress = PostInProgress(
                        post.title,
                        post.content,
                        post.privacyRule,
                        post.finalPrice,
                        post.scheduledDate,
                        post.videoOption,
                        post.postPoll,
                        post.postFundraising,
                        post.postId,
                        hashtags = post.hashtags,
                        commentsDisabled = post.commentsDisabled,
                        postOnTweeter = post.postOnTweeter,
                        tweetTitle = post.tweetTitle,
                        discounts = post.discounts?.map { discount -> DiscountModelDb.toDiscountModel(discount) },
                        labelsId = post.labelsId,
                        tagsReleaseForms = post.tagsReleaseForms,
                        expireInDays = post.expireInDays
                    )
                    OfflinePostModel(post._id, postInProgress, post.medias, post.crawlData)
                }
                emitter.onSuccess(models)
            }
        }
    }
    */

    /* Left out: kinds 15, 23, 28 and the default (refresh of the notifications tab, scheduled events, timeline, post details) are created by no file, and the refresh interface cp5 stands in no file.
    override fun f() {
        when (kind) {
            15 -> ((target as NotificationsFragment).getViewModel() as NotificationsViewModel).refreshNotifications()
            23 -> {
                val fragment = target as ScheduledEventsPerDayFragment
                // The media player is flushed before reloading, so playback from the previous date
                // does not carry over.
                fragment.mediaPlayerManager.flush()
                val model = fragment.getViewModel() as ScheduledEventsPerDayViewModel
                model.loadEventsForDate(fragment.currentDate)
            }

            28 -> TimelineViewModel.reloadFeed((target as TimelineFragment).getViewModel() as TimelineViewModel)
            else -> {
                val model = (target as PostDetailsFragment).getViewModel() as PostDetailsViewModel
                val postSource = model.postSource
                val postId = model.getPostId()
                // The post is fetched again by id, and the result goes to ResultBuilder kind 3.
                model.subscribeWithCallbacks(
                    postSource.api.getPost(postId).e(ObservableMappers.postDetails),
                    ResultBuilder(model, 3)
                )
            }
        }
    }
    */

    /* Left out: a role of an obfuscated library interface (Firebase Crashlytics remote-config subscriber, ij4) that the app reaches through the library; no app file creates this class for it.
    @Suppress("UNCHECKED_CAST")
    override fun h(provider: fm7) {
        val subscriber = target as as1
        val subscription = ((provider.get() as md3) as yw7).b("firebase").i
        (subscription.d as MutableSet<Any?>).add(subscriber)
        val task = (subscription.a as uf1).b()
        task.e(subscription.c as Executor, n(subscription, task, subscriber, 11))
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }
    */

    /* Left out: a role of an obfuscated library interface (m99) that the app reaches through the library; no app file creates this class for it.
    override fun i(item: jj4) {
        val owner = target as m06
        // The counter is incremented under owner.e, but the call to owner.i runs outside that
        // lock.
        synchronized(owner.e) {
            owner.W++
        }
        owner.i(item)
    }
    */

    /* Left out: kind 3 (the FCM token fetch) is created only by TaskDispatcher3, a copy of Firebase Messaging's internals, and the default is kotlinx-coroutines-play-services' await (library).
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            3 -> {
                val emitter = target as vp8
                // When m() is false the task counts as failed, and h() is both logged and passed
                // to the emitter.
                if (!task.m()) {
                    AppLogger.instance.error("Fetching FCM registration token failed: " + task.h())
                    emitter.onError(Exception(task.h()))
                } else {
                    val token = task.i() as String?
                    if (token != null && token.length != 0) {
                        emitter.onSuccess(token)
                    } else {
                        emitter.onError(Exception("Fetching FCM registration token failed: token is null or emptry"))
                    }
                }
            }

            else -> TasksKt.b(target as CompletableDeferred<Any?>, task)
        }
    }
    */

    override fun onStreamStatus(stream: Stream?, status: StreamStatus?) {
        val publisher = target as NorvanixBroadcaster
        val eventStreamer = publisher.streamStateSubject
        when (status) {
            StreamStatus.PUBLISHING -> {
                // Mute is applied before Online is emitted, so observers see the stream as online
                // already muted. The preference defaults to false, and a null publishStream skips
                // muting.
                if (publisher.streamConfig.primary.getBoolean(".goLiveEventMute.key", false)) {
                    publisher.publishStream?.muteAudio()
                }

                eventStreamer.onNext(StreamingState.Online)
            }

            StreamStatus.FAILED -> {
                // errorMsg is null when the stream or its info is null; otherwise it is the info
                // prefixed with "Failed to Stream! ".
                val errorMsg = stream?.info?.let { "${"Failed to Stream! "}$it" }
                eventStreamer.onNext(StreamingState.Disconnected(errorMsg))
            }

            else -> {
                AppLogger.instance.debug("---> goLive: stream status $status not handled")
            }
        }

        // This runs for every status, including the two handled above.
        AppLogger.instance.debug("---> goLive: publishStream: $status")
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            5 -> {
                val activity = target as GoLiveActivity
                val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                var bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navigationVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                val navigationBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // With the keyboard hidden, the bottom is the navigation bar height when that bar
                // is visible, else 0; with the keyboard shown it is the keyboard height. For
                // example, keyboard hidden and a 48 px navigation bar give 48.
                if (!imeVisible) {
                    bottom = if (navigationVisible) navigationBottom else 0
                }
                val cutout = insets.displayCutout
                // The top inset is the larger of the top inset and the cutout value, and the
                // cutout counts only on API 28 and up. For example, a top of 24 and a cutout of 32
                // give 32. That same value pads the content and top containers and is stored in
                // counter.
                val max = Math.max(top, if (cutout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cutout.safeInsetTop else 0)
                activity.binding.contentContainer.setPadding(0, max, 0, bottom)
                activity.binding.bottomContainer.setPadding(0, 0, 0, bottom)
                activity.binding.topContainer.setPadding(0, max, 0, 0)
                activity.storedState = max
                WindowInsetsCompat.CONSUMED
            }

            /* Left out: the default (NoNetworkRetryActivity's keyboard insets): created by no file, the activity has no keyboardListener.
            else -> {
                val activity = target as NoNetworkRetryActivity
                val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navigationVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                val navigationBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // This is called on every insets pass, so the listener can receive the same
                // visibility value several times in a row.
                activity.keyboardListener.onKeyboardVisibilityChanged(imeVisible)
                val contentView = activity.getContentView()
                val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
                // The same bottom rule as the live screen is applied, but as margins on the
                // content view rather than padding, and the layout params are reassigned so the
                // change is applied.
                params.setMargins(0, top, 0, if (!imeVisible) (if (navigationVisible) navigationBottom else 0) else imeBottom)
                contentView.layoutParams = params
                WindowInsetsCompat.CONSUMED
            }
            */
            else -> insets
        }
    }

    /* Left out: a role of an obfuscated library interface (ModelMapper) that the app reaches through the library; no app file creates this class for it.
    override fun apply(value: Any?): MappedModel {
        return (target as ModelMapper).invoke(value) as MappedModel
    }
    */
}
