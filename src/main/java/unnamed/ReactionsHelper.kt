package unnamed

import android.content.SharedPreferences
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.model.body.RegisterTokenBody
import com.valvodor.loyalfanscreator.postlib.model.body.UploadAudioClipBody
import com.valvodor.loyalfanscreator.postlib.response.UploadAudioClipResponse
import com.valvodor.loyalfanscreator.service.LFFirebaseMessagingService
import com.valvodor.loyalfanscreator.userlib.model.UserAudioStoreSettings
import com.valvodor.loyalfanscreator.userlib.model.UserBalance
import com.valvodor.loyalfanscreator.userlib.model.UserTopPercentSettings
import com.valvodor.loyalfanscreator.userlib.model.UserTwitterProfileSettings
import com.valvodor.loyalfanscreator.userlib.model.UserVideoStoreSettings
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * One class plays several roles. `kind` picks the role, and `primary` and `secondary` hold that
 * role's two collaborators. Each method casts them to the types its role expects, so calling a
 * method meant for another kind fails with a ClassCastException.
 * Kind 26 (SharedPreferences, Gson) is the signed-in user's session preferences.
 */
// Roles of other merged classes dropped here (their only creators are library copies, or none):
// copies of media3's codec adapter factory and renderers (14), CameraX's camera manager compat (6),
// capture-session and surface-processor callbacks (5 and the rest of onSuccess/onFailure), observable
// state (camera view), Glide's GroupedLinkedMap/attribute pools (22, 24), WorkManager's preference
// DAO (0), Crashlytics' marker files (1), animation/animator holders (18), handler-thread suppliers
// (3), autofill ids, animated image decoding, and a Compose slot-table helper. App cases without a
// creator whose helper types exist in no file were dropped too: 17 (fan discounts page: the view
// model loads its pages itself), 12 (a feed loaded by id), the user-data request, the message
// update after a GenericResponse, and the discounts summary search listener (DiscountsSummaryViewModel
// now searches through its state's query).
open class ReactionsHelper : Consumer<Any>, Function<Any, Any> {

    /**
     * This is fixed at construction. accept and apply branch on it, and any kind they do not list
     * falls through to the `else` branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /** A plain holder of two collaborators (ServiceFactory's two-argument form). */
    constructor(primary: Any?, secondary: Any?) : this(27, primary, secondary)

    constructor(preferences: SharedPreferences, gson: Gson?) {
        this.kind = 26
        primary = preferences
        secondary = gson
    }

    /** Kind 26's SharedPreferences, under the name the view models read. */
    val preferences: Any?
        get() = primary

    /**
     * Kind 28 (MessageComposerViewModel): a finished media job of the composer's message releases
     * its subscription and updates the message. Any other kind: the firebase token step.
     */
    override fun accept(result: Any) {
        when (kind) {
            // The upload's cancel handle is disposed and removed only when the status is no longer
            // running. Intermediate progress updates keep the subscription alive.
            28 -> {
                val status = result as UploadStatus
                val attachment = secondary as ComposerMessage
                val attachmentId = attachment.id
                val composerViewModel = primary as MessageComposerViewModel
                val processMap = composerViewModel.activeDisposables
                if (status != UploadStatus.LOADING && status != UploadStatus.UPLOADING) {
                    val disposable = processMap[attachmentId] as Disposable?
                    disposable?.dispose()
                    processMap.remove(attachmentId)
                    composerViewModel.updateState(
                        StateReducer(
                            composerViewModel,
                            attachment,
                            status,
                            29
                        )
                    )
                    composerViewModel.refresh()
                }
            }
            else -> {
                // This cast only checks the type; the value itself is not used.
                result as Boolean
                registerFirebaseToken()
            }
        }
    }

    /**
     * Kind 8 (CreatePostViewModelV2's audio clip upload): a successful upload emits TRUE at once; a
     * failed one waits a second on the computation scheduler and uploads again through this step.
     * Any other kind: the firebase token registration of LFFirebaseMessagingService.
     */
    override fun apply(param1: Any): Any {
        when (kind) {
            8 -> {
                val audioResponse = param1 as UploadAudioClipResponse
                return if (audioResponse.success) {
                    AppLogger.instance.info("===> Response success: true")
                    Flowable.just(java.lang.Boolean.TRUE)
                } else {
                    AppLogger.instance.info("===> Response success: $audioResponse")
                    val uploader = primary as ErrorReporter4
                    val request = secondary as FileNameParam
                    Flowable.timer(1L, TimeUnit.SECONDS, Schedulers.computation()).flatMap {
                        uploader.api.uploadAudioClip(UploadAudioClipBody(request.fileName)).toFlowable()
                            .flatMap(ReactionsHelper(8, uploader, request))
                    }
                }
            }
            else -> {
                // This cast only checks the type; the value itself is not used.
                param1 as Boolean
                return registerFirebaseToken()
            }
        }
    }

    // The same token fills both fields of the body.
    private fun registerFirebaseToken(): Any {
        val interactor = (primary as LFFirebaseMessagingService).sendFirebaseTokenInteractor
        val token = secondary as String
        return interactor.api.registerToken(RegisterTokenBody(token, token))
    }

    fun clearPreferences() {
        val editor = (primary as SharedPreferences).edit()

        editor
            .remove(".loggedInUserSlug.key")
            .remove(".loggedInUserUuid.key")
            .remove(".loggedInUserNAME.key")
            .remove(".currentBalance.key")
            .remove(".acceptSubscriptions.key")
            .remove(".allowVideoCall.key")
            .remove(".videoStore.key")
            .remove(".isTwitterAuthorized.key")
            .remove(".twitterProfile.key")
            .remove(".audioStore.key")
            .remove("highlights.key")
            .remove(".releaseForms.key")
            .remove(".supportUserPin.key")

        // commit() writes synchronously before returning, unlike the apply() used by the setters.
        // So the keys are gone by the time this method returns.
        editor.commit()
    }

    fun getAudioStoreSettings(): UserAudioStoreSettings {
        var jsonString = (primary as SharedPreferences).getString(
            ".audioStore.key",
            "{}"
        )
        // getString can return null. Falling back to "{}" makes Gson produce a settings object
        // with default fields instead of null.
        if (jsonString == null) jsonString = "{}"
        return (secondary as Gson).fromJson(
            jsonString,
            UserAudioStoreSettings::class.java
        )
    }

    fun getLoggedInUserName(): String {
        return (primary as SharedPreferences).getString(".loggedInUserNAME.key", "") ?: ""
    }

    fun getProfilePhotoUrl(): String? {
        // Unlike the other user getters, this one may return null and passes the value through
        // unmodified.
        return (primary as SharedPreferences).getString(".loggedInUserProfilePhotoUrl.key", "")
    }

    fun getLoggedInUserSlug(): String {
        return (primary as SharedPreferences).getString(".loggedInUserSlug.key", "") ?: ""
    }

    fun getReleaseForms(): Boolean {
        return (primary as SharedPreferences).getBoolean(".releaseForms.key", false)
    }

    fun getTwitterProfileSettings(): UserTwitterProfileSettings? {
        var jsonString = (primary as SharedPreferences).getString(".twitterProfile.key", "{}")
        if (jsonString == null) jsonString = "{}"
        // Here "{}" means nothing is stored, so this returns null. The other settings getters
        // return a default object in that case.
        return if (jsonString == "{}") null else (secondary as Gson).fromJson(
            jsonString,
            UserTwitterProfileSettings::class.java
        )
    }

    fun getLoggedInUserUuid(): String {
        return (primary as SharedPreferences).getString(".loggedInUserUuid.key", "") ?: ""
    }

    fun getTopPercentSettings(): UserTopPercentSettings {
        val sharePrefJson = (primary as SharedPreferences).getString(
            ".topPercentSettings.key",
            "{}"
        )

        return (secondary as Gson).fromJson(
            sharePrefJson,
            UserTopPercentSettings::class.java
        )
    }

    fun getVideoStoreSettings(): UserVideoStoreSettings {
        var jsonString = (primary as SharedPreferences).getString(".videoStore.key", "{}")
        if (jsonString == null) jsonString = "{}"
        return (secondary as Gson).fromJson(
            jsonString,
            UserVideoStoreSettings::class.java
        )
    }

    fun setCurrentBalance(balance: UserBalance) {
        val json = (secondary as Gson).toJson(balance)
        val prefsEditor = (primary as SharedPreferences).edit()
        prefsEditor.putString(".currentBalance.key", json)
        prefsEditor.apply()
    }

    fun setLoggedInUserName(name: String) {
        val prefsEditor = (primary as SharedPreferences).edit()
        prefsEditor.putString(".loggedInUserNAME.key", name)
        prefsEditor.apply()
    }

    fun setLoggedInUserSlug(name: String) {
        val prefsEditor = (primary as SharedPreferences).edit()
        prefsEditor.putString(".loggedInUserSlug.key", name)
        prefsEditor.apply()
    }

    fun setAllowVideoCall(allow: Boolean) {
        val prefsEditor = (primary as SharedPreferences).edit()
        prefsEditor.putBoolean(".allowVideoCall.key", allow)
        prefsEditor.apply()
    }
}
