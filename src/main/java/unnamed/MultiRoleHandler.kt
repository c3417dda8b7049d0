/*
 * Each instance plays one of several roles, chosen by the integer kind given at construction, and
 * owner and payload hold the objects that role needs, cast on every use. The search kinds send
 * query text to a screen's view model and reset its search UI. The camera kind keeps a map from
 * use case name to UseCaseInfo that the use-case methods read and update. The remaining methods
 * adapt tasks, observers, futures and insets callbacks. A kind must always be paired with owner
 * and payload of the types its methods cast to, or those casts throw ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View

import androidx.camera.core.ProcessingException

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress
import com.valvodor.loyalfanscreator.releaseforms.ui.fragment.ReleaseFormsViewModel
import com.valvodor.loyalfanscreator.timeline.ui.viewmodel.NewTimelineViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.FanDiscountsViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewFanDiscountViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.GroupsResult
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException

import io.reactivex.rxjava3.exceptions.CompositeException

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MultiRoleHandler(@JvmField val kind: Int, @JvmField var owner: Any?, @JvmField var payload: Any?) :
    AttachmentUriCollector, CombinerFunction, SourceListener, Task2,
    Callback3, ResultObserver, Callback5, ReleaseHandle, ComponentOwner, ActionHandler, ChainInterceptor {

    /**
     * Kind 11 subscribes at construction: text pushed into searchInputChangedListener by
     * onQueryChanged or clearSearch reaches QueryConsumer on the main thread only after 300 ms
     * without further input. Typing "a", "ab", "abc" quickly therefore delivers just "abc". The
     * subscription joins the host's disposables, so it ends when they are cleared.
     */
    constructor(searchHost: ViewUtils2, binding: SearchBinding) : this(11, searchHost, binding) {
        searchHost.disposables.add(
            searchHost.searchInputChangedListener.debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(QueryConsumer(searchHost, 0))
        )
    }

    constructor(payload: Any?, kind: Int) : this(kind, null, payload)

    constructor(payload: Any?, flag: Boolean, owner: Any?, kind: Int) : this(kind, owner, payload)

    constructor(host: HostComponent, child: ChildComponent, options: ComponentOptions) : this(5, host, child)

    /**
     * Kind 20 keeps the camera id as owner and an insertion-ordered map from use case name to
     * UseCaseInfo as payload. The attached-use-case methods iterate this map in insertion order.
     */
    constructor(cameraId: String) : this(20, cameraId, LinkedHashMap<Any?, Any?>())

    /**
     * Every kind except 10 gets two fresh StateSlot objects as owner and payload. Kind 10 leaves
     * both null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        if (kind != 10) {
            owner = StateSlot()
            payload = StateSlot()
        }
    }

    // Empty per-kind detach hooks, never called.
    private fun onTimelineSearchDetached() {}

    private fun onReleaseFormsSearchDetached() {}

    private fun onQuerySearchDetached() {}

    private fun onDiscountsSearchDetached() {}

    /**
     * Kind 6 searches at once, and kind 11 only feeds the debounced subject. Kind 9 and the
     * fallback dispose the previous search subscription before starting a new one, so a late
     * result for an older query is dropped.
     */
    override fun onQueryChanged(query: String) {
        when (kind) {
            6 -> ((owner as TimelineScreen).getViewModel() as NewTimelineViewModel).search(query)
            9 -> {
                val model = (owner as ReleaseFormsScreen).getViewModel() as ReleaseFormsViewModel
                val searchDisposable = model.searchDisposable
                if (searchDisposable != null) {
                    DisposalHelper.dispose(searchDisposable)
                }
                // The query is written into the view state before the load task is queued.
                model.withViewState(QueryStateUpdate(query, 1))
                model.execute(ViewModelTaskLambda(12, model, query))
            }
            11 -> (owner as ViewUtils2).searchInputChangedListener.onNext(query)
            else -> {
                val model = (owner as FanDiscountsScreen).getViewModel() as FanDiscountsViewModel
                val searchDisposable = model.searchDisposable
                if (searchDisposable != null) {
                    DisposalHelper.dispose(searchDisposable)
                }
                // Until the new subscription is stored below, the model holds no reference to the
                // disposed one.
                model.searchDisposable = null
                val state = model.viewState as FanDiscountsViewState
                val filter: DiscountFilter = state.filter
                // The request carries the query together with the sort field and direction of the
                // current filter. Results go to DiscountsResultHandler, and errors go to the
                // shared default handler.
                val disposable = SchedulerUtils.onIo(
                    model.repository.loadDiscounts(FanSearchRequest(query, filter.sortBy, filter.sortDirection, 1))
                ).subscribe(DiscountsResultHandler(17, model, query), RxDefaults.ERROR_HANDLER)
                // The subscription is stored so the next query can dispose it, and it is added to
                // the model's disposables so it is released along with the model.
                model.searchDisposable = disposable as SubscriptionHandle
                model.disposables.add(disposable)
            }
        }
    }

    override fun onDetached() {}

    @Throws(IOException::class)
    override fun readInto(source: ReadableStream, length: Int) {
        val offset = payload as IntArray
        try {
            source.read(owner as ByteArray, offset[0], length)
            offset[0] += length
        } finally {
            source.close()
        }
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            2 -> {
                val fansResult = value as FansResult
                val viewModel: BaseViewModel = owner as NewFanDiscountViewModel
                val input = payload as String
                viewModel.withViewState(ViewModelUpdateAction(input, viewModel, fansResult, 5))
                return Unit
            }
            3 -> {
                val result = value as GroupsResult
                val viewModel: BaseViewModel = owner as NewGlobalDiscountViewModel
                val input = payload as String
                viewModel.withViewState(ViewModelUpdateAction(input, viewModel, result, 6))
                return Unit
            }
            4 -> {
                // Kind 4 maps the value through the payload function, and requireNonNull throws
                // NullPointerException with this message if the result is null. The result is then
                // wrapped so that each of its items is combined with the original value by the
                // owner combiner.
                val mapped = (payload as CombinerFunction).apply(value)
                Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource")
                val source = mapped as StreamSource
                return ObservableMapped(source, ActionDispatcher3(4, owner as BiCombiner, value), 3)
            }
            12 -> {
                // Kind 12 only checks that the value is an ApiResponse. The token comes from the
                // payload mapper and is stored in the sender's push token store, and the call
                // always returns true.
                value as ApiResponse<*>
                val dispatcher = (owner as MessageSender).payload as TaggedDispatcher
                val token = (payload as ResponseMapper2).token
                (dispatcher.store as PushTokenStore).setPushToken(token)
                return true
            }
            else -> {
                // The fallback kind passes progress through unchanged. Only on success does it set
                // a custom cover built from the payload string.
                val progress = value as UploadMediaProgress
                if (progress is UploadMediaProgress.UploadMediaSuccess) {
                    (owner as VideoMediaSelected).customCover =
                        MediaCloudVideoPreviewCover(payload as String, true, "custom")
                }
                return progress
            }
        }
    }

    /**
     * Locking on the stream itself keeps this write from interleaving with other code that
     * synchronizes on the same stream. The mark limit becomes the current buffer length.
     */
    override fun run() {
        val stream = owner as MarkableBufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    /**
     * The owner params are copied rather than changed, so the original stays as it was. The
     * returned copy has the payload key set to value and that key recorded as true in its
     * overrides map.
     */
    override fun create(value: ParamValue): RequestParams2 {
        val params = (owner as RequestParams2).copy()
        val key = payload as String
        params.setParam(key, value)
        (params.overrides as HashMap<Any?, Any?>).put(key, true)
        return params
    }

    @Throws(FirebaseRemoteConfigClientException::class)
    fun createRolloutsState(container: RemoteConfigContainer): RolloutsSnapshot {
        val rolloutsMetadata: JSONArray = container.rolloutsMetadata
        val fetchTime = container.fetchTime
        val set = HashSet<Any?>()
        var i = 0
        while (i < rolloutsMetadata.length()) {
            try {
                val jsonObject = rolloutsMetadata.getJSONObject(i)
                val rolloutId = jsonObject.getString("rolloutId")
                val affectedKeys = jsonObject.getJSONArray("affectedParameterKeys")
                if (affectedKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys
                        )
                    )
                }
                // Only the first affected key is used. optString returns "" when the array is
                // empty, so parameterKey is never null here.
                val parameterKey = affectedKeys.optString(0, "")
                val activeConfigs = (owner as CachedConfigSource).load()
                var defaultValue: String? = null
                var parameterValue: String?
                if (activeConfigs != null) {
                    // getString throws JSONException for a missing key. Catching it turns a
                    // missing key into null, which triggers the default lookup below.
                    parameterValue = try {
                        activeConfigs.configs.getString(parameterKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    parameterValue = null
                }
                if (parameterValue == null) {
                    val defaultConfigs = (payload as CachedConfigSource).load()
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    if (defaultValue != null) {
                        parameterValue = defaultValue
                    } else {
                        parameterValue = ""
                    }
                }
                RolloutAssignments.encoderVersion
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = jsonObject.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                // Every assignment in one call shares the container's fetch time.
                builder.templateVersion = fetchTime
                builder.setBits = builder.setBits or 1
                set.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    e
                )
            }
        }
        return RolloutsSnapshot(set)
    }

    /**
     * Adds the session config of each attached use case, in map insertion order, to a new
     * collector. It logs their names together with the camera id held in owner.
     */
    fun getAttachedBuilder(): SessionConfigCollector {
        val builder = SessionConfigCollector()
        val list = ArrayList<String>()
        for (entry in (payload as LinkedHashMap<*, *>).entries) {
            val value = entry.value as UseCaseInfo
            if (value.attached) {
                builder.add(value.sessionConfig)
                list.add(entry.key as String)
            }
        }
        CameraLogger.debug("UseCaseAttachState", "All use case: " + list + " for camera: " + (owner as String))
        return builder
    }

    /**
     * The result is a read-only view of a newly built list, so later changes to the map do not
     * appear in it.
     */
    fun getAttachedSessionConfigs(): Collection<*> {
        val list = ArrayList<Any?>()
        for (entry in (payload as LinkedHashMap<*, *>).entries) {
            if ((entry.value as UseCaseInfo).attached) {
                list.add((entry.value as UseCaseInfo).sessionConfig)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * Returns the incoming task unchanged unless the task's check passes and its Bundle result
     * contains "google.messenger". In that case the payload bundle is sent again through the owner
     * RPC, and the task chained from that send is returned instead.
     */
    override fun then(task: Task<*>): Any? {
        val rpc = owner as MessagingRpc
        val data = payload as Bundle
        if (!task.m()) {
            return task
        }
        val result = task.i() as Bundle?
        if (result != null && result.containsKey("google.messenger")) {
            return rpc.send(data).n(InlineExecutor.INSTANCE, TaskContinuations.RESPONSE)
        }
        return task
    }

    /**
     * Same walk as getAttachedSessionConfigs, but it collects each attached use case's
     * useCaseConfig instead.
     */
    fun getActiveUseCases(): Collection<*> {
        val list = ArrayList<Any?>()
        for (entry in (payload as LinkedHashMap<*, *>).entries) {
            if ((entry.value as UseCaseInfo).attached) {
                list.add((entry.value as UseCaseInfo).useCaseConfig)
            }
        }
        return Collections.unmodifiableCollection(list)
    }

    /**
     * An unknown name gives false rather than a lookup failure.
     */
    fun isUseCaseAttached(name: String): Boolean {
        val map = payload as LinkedHashMap<*, *>
        if (!map.containsKey(name)) {
            return false
        }
        return (map[name] as UseCaseInfo).attached
    }

    /**
     * After a decode, any exception captured by the payload stream is rethrown. The decoded bitmap
     * goes back to the pool first, so it is not lost when the caller receives the exception.
     */
    override fun onDecodeComplete(pool: BitmapRecycler, bitmap: Bitmap?) {
        val exception = (payload as ExceptionCapturingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.recycle(bitmap)
            }
            throw exception
        }
    }

    /**
     * Only names already in the map are replaced; unknown names are ignored, so this method cannot
     * add a use case. The new entry copies the old attached and active flags, so changing configs
     * leaves the attachment state as it was.
     */
    fun updateUseCase(
        name: String,
        sessionConfig: ExecutionContext2,
        useCaseConfig: UseCaseSettings,
        streamSpec: StreamSpecification?,
        captureTypes: MutableList<Any?>
    ) {
        val useCaseInfoMap = payload as MutableMap<String, UseCaseInfo>
        if (!useCaseInfoMap.containsKey(name)) {
            return
        }
        val updated = UseCaseInfo(sessionConfig, useCaseConfig, streamSpec, captureTypes)
        val previous = useCaseInfoMap[name]
        updated.attached = previous!!.attached
        updated.active = previous.active
        useCaseInfoMap[name] = updated
    }

    /**
     * Removes the owner callback from the sender's map once the task completes, whatever the
     * outcome.
     */
    override fun onComplete(task: Task<*>?) {
        ((payload as MessageSender).payload as MutableMap<Any?, Any?>).remove(owner as CompletionCallback)
    }

    /**
     * Turns an upstream error into a success value, taken either from the job's supplier applied
     * to the error or from the fixed job.value. Fatal errors thrown by the supplier propagate
     * through throwIfFatal. Other supplier errors reach the observer combined with the original
     * error in a CompositeException.
     */
    override fun onError(error: Throwable) {
        val observer = owner as ResultObserver
        val job = payload as CollectFlowJob
        val valueSupplier = job.valueSupplier as CombinerFunction?
        var value: Any?
        if (valueSupplier != null) {
            try {
                value = valueSupplier.apply(error)
            } catch (e: Throwable) {
                ErrorUtils.throwIfFatal(e)
                observer.onError(CompositeException(error, e))
                return
            }
        } else {
            value = job.value
        }
        // A null value is reported as NullPointerException with the original error as its cause,
        // so the observer never receives null in onSuccess.
        if (value == null) {
            val nullError: Throwable = NullPointerException("Value supplied was null")
            nullError.initCause(error)
            observer.onError(nullError)
            return
        }
        observer.onSuccess(value)
    }

    override fun onSubscribe(zm: Disposable2) {
        (owner as ResultObserver).onSubscribe(zm)
    }

    /**
     * Kind 0 releases both the Surface and its SurfaceTexture. Kind 14 forwards the result, and
     * kind 16 hands the output to the surface processor, logging a ProcessingException instead of
     * letting it escape.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                (owner as Surface).release()
                (payload as SurfaceTexture).release()
            }
            14 -> (owner as ResultObserver).onSuccess(result)
            16 -> {
                val surfaceOutput = result as SurfaceOutputHandle
                try {
                    ((payload as CanvasState).surfaceProcessor as SurfaceOutputCallback).onOutputSurface(surfaceOutput)
                } catch (e: ProcessingException) {
                    CameraLogger.error("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e)
                }
            }
            else -> {
                // The check fails with this message when the result code is 3. Otherwise the
                // texture is released.
                StateChecks.checkState(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as SurfaceRequestResult).resultCode != 3
                )
                CameraLogger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (payload as SurfaceTexture).release()
                // After the release, the preview no longer keeps the released texture as pending.
                val preview = (owner as TextureHolder).preview
                if (preview.pendingSurfaceTexture != null) {
                    preview.pendingSurfaceTexture = null
                }
            }
        }
    }

    @Throws(
        InterruptedException::class,
        ExecutionException::class,
        JSONException::class
    )
    /**
     * Blocks on the background executor until the settings JSON is ready; get() may throw
     * InterruptedException or ExecutionException. A null result skips everything and still returns
     * a completed task with a null result. Otherwise the JSON is parsed, cached to a file, and the
     * instance identifier is saved to preferences. The parsed settings are then stored and the
     * pending settings task is completed.
     */
    override fun fetchSettings(value: Any?): Task<*> {
        val controller = payload as SettingsCache
        val settingsJson = ((owner as FetchHolder).workers as BackgroundWorkers).executor
            .submit(FetchTask(this, 7)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val settings = (controller.parser as SettingsParser).parse(settingsJson)
            val settingsFile = controller.cacheFile as SettingsFile
            val expiresAtMillis = settings.expiresAtMillis
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added to the same JSON object that is written to the file and
                // logged below, so both include it. A write failure is only logged, and the steps
                // after it still run.
                settingsJson.put("expires_at", expiresAtMillis)
                writer = FileWriter(settingsFile.file as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // This runs whether or not the file was written.
                CloseUtils.close(writer, "Failed to close settings writer.")
            }
            SettingsCache.logSettings(settingsJson, "Loaded settings: ")
            val instanceIdentifier = (controller.identity as Identity).instanceIdentifier
            val editor: SharedPreferences.Editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceIdentifier)
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(settings)
            ((controller.settingsTask as AtomicReference<*>).get() as CompletionCallback).complete(settings)
        }
        return TaskUtils.forResult(null)
    }

    /**
     * Kind 0 and the fallback treat a failure as impossible and throw IllegalStateException that
     * wraps it. Kind 16 only logs the failure.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            0 -> throw IllegalStateException(
                "Future should never fail. Did it get completed by GC?",
                error
            )
            16 -> {
                val targets = (owner as SurfaceOutConfig).targets
                // A cancellation when targets is 2, the case the message reports as VideoCapture,
                // is logged at debug level. Every other failure is logged as a warning with the
                // target name.
                if (targets == 2 && error is CancellationException) {
                    CameraLogger.debug(
                        "SurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    CameraLogger.warn(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: "
                                + OutputTargets.toName(targets),
                        error
                    )
                }
            }
            else -> throw IllegalStateException(
                "SurfaceReleaseFuture did not complete nicely.",
                error
            )
        }
    }

    /**
     * Every kind clears the input text. Kinds 6 and 9 also hide the search container, show the
     * content and hide the keyboard, and kind 9 hides the search view itself as well. Kind 11 also
     * pushes "" into the debounced subject, so an empty query reaches QueryConsumer after the
     * delay.
     */
    override fun clearSearch() {
        if (kind == 6) {
            val binding = payload as TimelineBinding
            val searchView: LFSearchView = binding.searchView
            searchView.setInputText("")
            binding.searchContainer
                .visibility = View.GONE
            KeyboardUtils.hideKeyboard(searchView)
            binding.contentContainer
                .visibility = View.VISIBLE
        } else {
            if (this.kind == 9) {
                val binding = payload as ReleaseBinding
                val searchView: LFSearchView = binding.searchView
                searchView.setInputText("")
                searchView.visibility = View.GONE
                KeyboardUtils.hideKeyboard(searchView)
                binding.searchContainer.visibility = View.GONE
                binding.contentContainer
                    .visibility = View.VISIBLE
            } else {
                if (kind == 11) {
                    (payload as SearchBinding).searchView.setInputText("")
                    (owner as ViewUtils2).searchInputChangedListener.onNext("")
                } else {
                    (payload as FanBinding).searchView.setInputText("")
                }
            }
        }
    }

    /**
     * Only kind 7 overrides the text. It lists the owner's strengthVector entries 0 through 8,
     * nine values separated by spaces, and then appends the owner. When the owner is null, the
     * vector part is skipped.
     */
    override fun toString(): String {
        if (kind != 7) {
            return super.toString()
        } else {
            val variable = owner as ModelBase?
            var text = "[ "
            if (variable != null) {
                for (index in 0..8) {
                    text = TextBuilders.start(text).append(
                        (owner as ModelBase).strengthVector[index]
                    ).append(" ").toString()
                }
            }

            return TextJoiner.join(text, "] ").append(owner as ModelBase?).toString()
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: InsetsCompat
    ): InsetsCompat? {
        val holder = owner as WindowHolder

        val padding = payload as PaddingSnapshot
        // A fresh copy of the stored padding is passed on each call. The holder can then change it
        // without altering payload, so every insets pass starts from the original padding.
        val copy = PaddingSnapshot()
        copy.start = padding.start
        copy.top = padding.top
        copy.end = padding.end
        copy.bottom = padding.bottom
        return holder.onApplyInsets(view, insets, copy)
    }
}
