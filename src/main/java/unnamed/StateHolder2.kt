/*
 * Acts as one multi-purpose callback whose integer kind picks what each method does and whose
 * target field holds the object that behaviour reads or writes. Each constructor fixes kind and
 * either builds a target (a provider, a schema factory, a concurrent container, a settings file
 * handle, a camera adapter, a table of arc segments) or receives one. The two diff methods read
 * paired old and new item arrays from a DiffListState target, then branch on the kind of the
 * owning ItemDiffCallback rather than on this object's kind. Most other methods cast target to the
 * single type they expect, so an instance must only be reached through methods that match what its
 * constructor stored; any other call fails with a ClassCastException.
 */
package unnamed

import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.massmessagelib.model.DisplayableMmFollower
import com.valvodor.loyalfanscreator.massmessagelib.model.MmFilterOption
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayablePromo
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety.BlockedRegionsViewModel
import com.valvodor.loyalfanscreator.userlib.model.PrivacyRule
import com.valvodor.loyalfanscreator.userlib.model.User
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Callback implementation shared by many call sites: [kind] selects the behaviour
 * and [target] holds the state that behaviour works on.
 */
class StateHolder2 : MenuCallback, BreadcrumbProvider, AnalyticsListener, LoaderFactory, AssetLoaderFactory,
    InsetsListener, ServiceBindingCallback, ValueConsumer, ValueMapper, DrawableListener, RegionPickerListener {
    /**
     * Set once by every constructor. toString, accept and apply branch on it; the diff methods
     * ignore it.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable and untyped: what it holds depends on the constructor used, and registerHandler
     * replaces it later.
     */
    @JvmField
    var target: Any? = null

    /**
     * Picks a starting target from the kind alone; any kind not listed gets an empty HashSet.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            2 -> {
                // Loads the protobuf descriptor factory by reflection, if present. Any exception
                // (class absent, method missing, failed cast) falls back to
                // FALLBACK_INFO_PROVIDER, so this constructor does not fail here.
                val gw: MessageInfoProvider = try {
                    Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoProvider
                } catch (e: Exception) {
                    FALLBACK_INFO_PROVIDER
                }
                val provider = CompositeInfoProvider()
                // The array places the generated provider first and the reflected or fallback
                // provider second.
                provider.providers = arrayOf(GeneratedInfoProvider.INSTANCE, gw)
                val charset: Charset = ProtoCharsets.CHARSET
                this.target = provider
            }
            3 -> {
                val registry = SchemaRegistry.DEFAULT
                // Combines the lite default factory and DEFAULT_SCHEMA_FACTORY, in that order,
                // with the number passed through unchanged.
                val schemaFactory = CompositeSchemaFactory(
                    arrayOf<SchemaFactory>(LiteSchemas.DEFAULT_FACTORY, DEFAULT_SCHEMA_FACTORY), 18
                )
                val charset: Charset = LiteCharsets.CHARSET
                this.target = schemaFactory
            }
            // The adapter is given this object itself. The node methods here (createNodeInfo,
            // findFocusedNode, performNodeAction, addExtraDataToNode) return null or false, or do
            // nothing.
            4 -> { this.target = NodeProviderAdapter(this@StateHolder2) }
            // Kinds 15, 16 and 17 start with an empty thread-safe holder: a false flag, an empty
            // reference, or an empty copy-on-write list.
            15 -> { this.target = AtomicBoolean(false) }
            16 -> { this.target = AtomicReference<Any?>() }
            17 -> { this.target = CopyOnWriteArrayList<Any?>() }
            else -> { this.target = HashSet<Any?>() }
        }
    }

    /**
     * Stores a ready-made target as given; BRADFORD uses this with a float array and kind 1.
     */
    constructor(o: Any?, i: Int) {
        this.kind = i; this.target = o
    }

    /**
     * Sets only kind, and the flag is not read, so target stays null. onAnalyticsEvent treats null
     * as no recorder, and registerHandler can fill it later.
     */
    constructor(i: Int, z: Boolean) {
        this.kind = i
    }

    /**
     * The file is only described here, not created or opened; readCachedSettings checks that it
     * exists before reading it.
     */
    constructor(settingsPaths: SettingsPaths) {
        this.kind = 24
        this.target = File(settingsPaths.filesDir as File?, "com.crashlytics.settings.json")
    }

    constructor(session: CameraCaptureSession, handler: Handler) {
        this.kind = 27
        // From API 28 the session is wrapped directly with a null second argument. Older versions
        // get a compat wrapper with an executor built from the handler.
        this.target = if (Build.VERSION.SDK_INT >= 28) {
            CaptureSessionApi28(session, null)
        } else {
            CaptureSessionCompat(session, CaptureHandlerExecutor(handler))
        }
    }

    constructor(device: CameraDevice, handler: Handler) {
        this.kind = 28
        // Only the API 28 path checks for null, throwing NullPointerException for a null device
        // before wrapping.
        this.target = if (Build.VERSION.SDK_INT >= 28) {
            CameraDeviceApi28(Objects.requireNonNull(device), null)
        } else {
            CompatHolder(device, DeviceHandlerExecutor(handler))
        }
    }

    /** Builds one row of arc segments for every pair of consecutive key times. */
    constructor(arcModes: IntArray, relevantAscendInts: FloatArray, points: Array<FloatArray>) {
        // The times array must be ascending in use. arcModes needs at least one entry per
        // interval, and points needs one coordinate row per time.
        this.kind = 11
        // One row per interval between consecutive times; for example, 4 times give 3 rows. An
        // empty times array makes size -1, and arrayOfNulls then throws
        // NegativeArraySizeException.
        val size = relevantAscendInts.size - 1
        val segments = arrayOfNulls<Array<ArcSegment?>>(size)
        // These carry over between intervals, so a mode that sets only trueEnd keeps the previous
        // trueStart, and mode 3 reads the previous interval's value.
        var trueStart = 1
        var trueEnd = 1
        for (i in 0 until size) {
            var start: Int
            var anEnd: Int
            // Modes 1 and 2 set both values to the mode. Modes 0, 4 and 5 set only trueEnd, to 3,
            // 4 or 5. Any other mode keeps the previous interval's values.
            when (arcModes[i]) {
                0 -> {
                    trueEnd = 3
                }
                1 -> {
                    start = 1
                    anEnd = 1
                    trueStart = start
                    trueEnd = anEnd
                }
                2 -> {
                    start = 2
                    anEnd = 2
                    trueStart = start
                    trueEnd = anEnd
                }
                3 -> {
                    // Mode 3 alternates. With modes [3, 3, 3] and trueStart starting at 1, the
                    // intervals get 2, then 1, then 2.
                    start = if (trueStart == 1) 2 else 1
                    anEnd = start
                    trueStart = start
                    trueEnd = anEnd
                }
                4 -> {
                    trueEnd = 4
                }
                5 -> {
                    trueEnd = 5
                }
            }
            val startPoints = points[i]
            val endPoints = points[i + 1]
            val f = relevantAscendInts[i]
            val f2 = relevantAscendInts[i + 1]
            // Points are read as x,y pairs. For example, a row of 6 floats gives 3 segments,
            // reading pairs (0,1), (2,3) and (4,5) from both the start row and the end row.
            val size2 = startPoints.size / 2 + (startPoints.size % 2)
            val array = arrayOfNulls<ArcSegment>(size2)
            for (i2 in 0 until size2) {
                val i3 = i2 * 2
                // Each segment takes the interval's current trueEnd as its mode, the interval's
                // two times, and the matching coordinate pair from the start row and the end row.
                array[i2] = ArcSegment(trueEnd, f, f2, startPoints[i3], startPoints[i3 + 1], endPoints[i3], endPoints[i3 + 1])
            }
            segments[i] = array
        }
        this.target = segments
    }

    /**
     * Does nothing; no extra data is ever added to a node.
     */
    fun addExtraDataToNode(i: Int, t: NodeInfo?, s: String?, bundle: Bundle?) {}

    /**
     * Reads the old item at i and the new item at i2 from the shared state. Two null items count
     * as the same; exactly one null throws AssertionError.
     */
    fun areContentsTheSame(i: Int, i2: Int): Boolean {
        val state = this.target as DiffListState
        val oldItem = state.oldItems[i]
        val newItem = state.newItems[i2]
        return if (oldItem != null && newItem != null) {
            // The branch follows the kind of the item callback attached to the state's config, not
            // this object's kind.
            when ((state.config.owner.itemCallback as ItemDiffCallback).kind) {
                0 -> {
                    val firstChatMessage = oldItem as ChatListItem
                    val secondChatMessage = newItem as ChatListItem
                    val firstMessage = firstChatMessage.message
                    val secondMessage = secondChatMessage.message
                    // Reactions are compared first with ==, so two null reaction values match. If
                    // the new row is the typing placeholder, the result depends only on whether
                    // the old row is also the placeholder. Otherwise both messages must be
                    // non-null and pass hasSameContent.
                    if (secondMessage?.messageReactions == firstMessage?.messageReactions) {
                        if (secondChatMessage.id == "mdi.typingMessage.id") {
                            firstChatMessage.id == "mdi.typingMessage.id"
                        } else if (firstMessage == null || secondMessage == null) {
                            false
                        } else {
                            firstMessage.hasSameContent(secondMessage)
                        }
                    } else {
                        false
                    }
                }
                1 -> {
                    val firstConversation = oldItem as Conversation
                    val secondConversation = newItem as Conversation
                    // Compares only these display fields. The safe calls on lastMessageDetails
                    // mean that two conversations with no details compare equal on those three
                    // fields.
                    firstConversation.mute == secondConversation.mute && firstConversation.block == secondConversation.block && firstConversation.blocked == secondConversation.blocked && firstConversation.read == secondConversation.read && firstConversation.lastMessage == secondConversation.lastMessage && firstConversation.lastMessageUid == secondConversation.lastMessageUid && firstConversation.lastMessageAt == secondConversation.lastMessageAt && firstConversation.partner.isOnline == secondConversation.partner.isOnline && firstConversation.partner.name == secondConversation.partner.name && firstConversation.partner.slug == secondConversation.partner.slug && firstConversation.lastMessageDetails?.isSeenPartner == secondConversation.lastMessageDetails?.isSeenPartner && firstConversation.lastMessageDetails?.uid == secondConversation.lastMessageDetails?.uid && firstConversation.lastMessageDetails?.own == secondConversation.lastMessageDetails?.own
                }
                // Relies on the entry's own equals for content, while areItemsTheSame compares
                // only id.
                2 -> { oldItem as IdentifiedEntry == newItem as IdentifiedEntry }
                3 -> {
                    val firstUser = oldItem as User
                    val secondUser = newItem as User
                    // Returns true only when all eight displayed user fields match; any single
                    // difference gives false.
                    if (firstUser.name != secondUser.name || firstUser.lastSeenAt != secondUser.lastSeenAt || firstUser.isOnline != secondUser.isOnline || firstUser.isBlocked != secondUser.isBlocked || firstUser.isBlock != secondUser.isBlock || firstUser.isMute != secondUser.isMute || firstUser.profilePhoto != secondUser.profilePhoto || firstUser.subscriptionStatus != secondUser.subscriptionStatus) {
                        false
                    } else {
                        true
                    }
                }
                // Content uses equals here, whereas areItemsTheSame requires the very same
                // instance.
                4 -> { oldItem as SectionMarker == newItem as SectionMarker }
                5 -> {
                    val firstDivider = oldItem as OptionRow
                    val secondDivider = newItem as OptionRow
                    // Kind 5 looks only at title and selection state; kind 6 below also checks id,
                    // enabled and highlighted.
                    if (firstDivider.title != secondDivider.title || firstDivider.selected != secondDivider.selected) {
                        false
                    } else {
                        true
                    }
                }
                6 -> {
                    val firstDivider = oldItem as OptionRow
                    val secondDivider = newItem as OptionRow
                    if (firstDivider.id != secondDivider.id || firstDivider.title != secondDivider.title || firstDivider.enabled != secondDivider.enabled || firstDivider.highlighted != secondDivider.highlighted) {
                        false
                    } else {
                        true
                    }
                }
                7 -> {
                    val firstMmFilterOption = oldItem as MmFilterOption
                    val secondMmFilterOption = newItem as MmFilterOption
                    // Filter rows match when count, count label and title are all equal; the id is
                    // left to areItemsTheSame.
                    if (firstMmFilterOption.count != secondMmFilterOption.count || firstMmFilterOption.countLabel != secondMmFilterOption.countLabel || firstMmFilterOption.title != secondMmFilterOption.title) {
                        false
                    } else {
                        true
                    }
                }
                10 -> {
                    // Kinds 10 and 8 compare the same three follower fields: image URL, name and
                    // checked state.
                    val mmPendingItem = oldItem as DisplayableMmFollower
                    val mmPendingItem2 = newItem as DisplayableMmFollower
                    if (mmPendingItem.imageUrl != mmPendingItem2.imageUrl || mmPendingItem.name != mmPendingItem2.name || mmPendingItem.checked != mmPendingItem2.checked) {
                        false
                    } else {
                        true
                    }
                }
                8 -> {
                    val item = oldItem as DisplayableMmFollower
                    val item2 = newItem as DisplayableMmFollower
                    if (item.imageUrl != item2.imageUrl || item.name != item2.name || item.checked != item2.checked) {
                        false
                    } else {
                        true
                    }
                }
                9 -> {
                    val rule = oldItem as PrivacyRule
                    val rule2 = newItem as PrivacyRule
                    // Only the label matters for content; the rule id decides identity in
                    // areItemsTheSame.
                    rule.ruleLabel == rule2.ruleLabel
                }
                // Both values are widened to double before comparing, so Int 3 and Long 3 are
                // equal, as are Int 3 and Double 3.0.
                12 -> {
                    (oldItem as Number).toDouble() == (newItem as Number).toDouble()
                }
                // Promos use equals; every other kind falls to the poll-option equals.
                11 -> { oldItem as DisplayablePromo == newItem as DisplayablePromo }
                else -> { oldItem as PostPollOption == newItem as PostPollOption }
            }
        } else {
            // This branch runs when at least one item is null.
            if (oldItem != null || newItem != null) {
                throw AssertionError()
            }
            true
        }
    }

    /**
     * Same lookup as areContentsTheSame, but only identity keys are compared. Two nulls give true
     * and a single null gives false here, instead of throwing.
     */
    fun areItemsTheSame(i: Int, i2: Int): Boolean {
        val state = this.target as DiffListState
        val oldItem = state.oldItems[i]
        val newItem = state.newItems[i2]
        return if (oldItem != null && newItem != null) {
            when ((state.config.owner.itemCallback as ItemDiffCallback).kind) {
                0 -> { (oldItem as ChatListItem).id == (newItem as ChatListItem).id }
                1 -> { (oldItem as Conversation).partner.slug == (newItem as Conversation).partner.slug }
                2 -> { (oldItem as IdentifiedEntry).id == (newItem as IdentifiedEntry).id }
                3 -> { (oldItem as User).uid == (newItem as User).uid }
                // Needs the same instance, so equal but distinct markers are treated as different
                // items.
                4 -> { oldItem as SectionMarker === newItem as SectionMarker }
                5 -> { (oldItem as OptionRow).id == (newItem as OptionRow).id }
                // Kind 6 uses full equals even for identity, so any field change makes the row
                // count as a different item.
                6 -> { oldItem as OptionRow == newItem as OptionRow }
                7 -> { (oldItem as MmFilterOption).id == (newItem as MmFilterOption).id }
                10 -> { (oldItem as DisplayableMmFollower).id == (newItem as DisplayableMmFollower).id }
                8 -> { (oldItem as DisplayableMmFollower).id == (newItem as DisplayableMmFollower).id }
                9 -> { (oldItem as PrivacyRule).ruleId == (newItem as PrivacyRule).ruleId }
                12 -> {
                    (oldItem as Number).toDouble() == (newItem as Number).toDouble()
                }
                // Promos are identified by slug, and poll options in the else branch by id.
                11 -> { (oldItem as DisplayablePromo).slug == (newItem as DisplayablePromo).slug }
                else -> { (oldItem as PostPollOption).id == (newItem as PostPollOption).id }
            }
        } else {
            oldItem === null && newItem === null
        }
    }

    /**
     * Always null, so no node is ever created.
     */
    fun createNodeInfo(i: Int): NodeInfo? = null

    /**
     * Always null, so no focused node is ever reported.
     */
    fun findFocusedNode(i: Int): NodeInfo? = null

    /**
     * Kind 1 (the BRADFORD instance) prints a fixed label; every other kind uses the default
     * Object text.
     */
    override fun toString(): String {
        return when (this.kind) {
            1 -> {
                "Bradford"
            }
            else -> super.toString()
        }
    }

    /**
     * Only checks that both items exist and throws AssertionError otherwise; it computes no
     * payload and returns nothing.
     */
    fun checkChangePayload(i: Int, i2: Int) {
        val state = this.target as DiffListState
        val oldItem = state.oldItems[i]
        val newItem = state.newItems[i2]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
    }

    /**
     * Always false, so every node action is reported as not handled.
     */
    fun performNodeAction(i: Int, i2: Int, bundle: Bundle?): Boolean {
        return false
    }

    /** Reads the cached settings file, or returns null when it is missing or unreadable. */
    fun readCachedSettings(): JSONObject? {
        // Level 3 is Log.DEBUG and level 2, below, is Log.VERBOSE, so these messages appear only
        // when the tag is enabled at that level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        try {
            val file = this.target as File
            // A missing file returns null without an error log; the finally block still runs with
            // a null stream.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fileInputStream = FileInputStream(file)
            // Reads the whole file into a string and parses it in one step. Read errors and
            // malformed JSON are both caught below and become null.
            return JSONObject(IoHelper.readFully(fileInputStream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on every exit, including the early return, so the stream is closed whenever it
            // was opened.
            IoHelper.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * Deduplicates first: a listener already present as the first item of a stored pair is logged
     * and ignored, with no binder created. The check and the add share one lock, so two threads
     * cannot both add the same listener.
     */
    fun registerEventListener(listener: MeasurementEventListener) {
        val client = this.target as MeasurementClient
        val listeners = client.listeners
        val binder: ListenerBinder
        synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w(client.logTag, "OnEventListener already registered.")
                    return
                }
            }
            binder = ListenerBinder(listener)
            listeners.add(Pair(listener, binder))
        }
        // With a connected service it registers directly on the calling thread. Each listed
        // exception type only logs a warning and falls through to the worker retry below.
        if (client.service != null) {
            try {
                client.service!!.registerOnMeasurementEventListener(binder)
                return
            } catch (e: RemoteException) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Reached when no service is bound or a direct call threw one of the caught types. Any
        // other exception type propagates without a retry.
        client.runOnWorker(RegisterListenerTask(client, binder, 3))
    }

    /**
     * Replaces whatever target held with the recorder that onAnalyticsEvent later reads.
     */
    override fun registerHandler(handler: BreadcrumbRecorder) {
        this.target = handler

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun accept(arg: Any) {
        when (this.kind) {
            // Copies the root layout's current constraints, rewires one constraint of the banner
            // container to match visibility, and applies the edited set back to the same root. All
            // other constraints stay as they were.
            6 -> {
                val it = arg as BannerVisibility
                val host = this.target as BannerHostFragment
                val set = ConstraintEditor()
                set.copyFrom(host.binding.root as ConstraintLayout)
                if (it.visible) {
                    set.connect((host.binding.bannerContainer as ConstraintLayout).id, 3, 0, 3)
                } else {
                    val constraintLayout = host.binding.bannerContainer as ConstraintLayout
                    val id = constraintLayout.id
                    set.connect(id, 3, host.binding.anchorView.id, 4)
                }
                set.applyTo(host.binding.root as ConstraintLayout)
                return
            }
            else -> {
                // The result is delivered only while the host has a pending target; otherwise arg
                // is dropped silently.
                val host = this.target as ResultHostFragment
                val pendingTarget = host.pendingTarget
                if (pendingTarget != null) {
                    host.deliverResult(pendingTarget, arg)
                }
                return
            }
        }
    }

    override fun apply(obj: Any): Any? {
        when (this.kind) {
            // Only the first file is used, and an empty list makes first() throw
            // NoSuchElementException. A null type or an unknown type gives the EMPTY bundle.
            // Images are marked DONE with no duration; video and gif are PROCESSING, with the
            // duration as a Double, or null when absent.
            7 -> {
                val list = obj as List<*>
                val mediaBundleMapper = (this.target as AddToStoryDialogViewModel).mediaBundleMapper
                val file = list.first() as MediaCloudFile
                val fileType = file.fileType ?: return Streams.just(UiMediaBundle.EMPTY)
                when (fileType) {
                    "image" -> {
                        return Streams.just(UiMediaBundle(null, file.fileType ?: "", MediaBundleProcessStatus.DONE, null, file.id, file.file, 785))
                    }
                    "video", "gif" -> {
                        val rawDuration = file.duration
                        return Streams.just(UiMediaBundle(null, file.fileType ?: "", MediaBundleProcessStatus.PROCESSING, rawDuration?.toDouble(), file.id, file.file, 769))
                    }
                    else -> return Streams.just(UiMediaBundle.EMPTY)
                }
            }
            else -> {
                ((this.target as CompatHolder).impl as Refresher).refresh()
                // Other kinds have already called refresh on the compat holder's implementation
                // just above, then emit true.
                return Streams.just(true)
            }
        }
    }

    /**
     * Copies the left, top and right insets into the state (bottom is not copied), recomputes it,
     * and returns the same snapshot unchanged.
     */
    override fun onApplyInsets(v: View?, insets: InsetsSnapshot): InsetsSnapshot {
        val state = this.target as InsetsPaddingState
        state.left = insets.left()
        state.top = insets.top()
        state.right = insets.right()
        state.update()
        return insets
    }

    /**
     * A null drawable still triggers an update, with an empty LoadedImage, rather than being
     * skipped.
     */
    override fun onDrawableLoaded(drawable: Drawable?) {
        val state = this.target as ImageLoadState
        state.update(LoadedImage(if (drawable != null) state.wrapDrawable(drawable) else null))
    }

    /**
     * Status code 0 is the only success: it requests the service with the client's required
     * scopes. Any other code goes to the failure listener, if one is set.
     */
    override fun onServiceBindingReported(result: ConnectionOutcome) {
        val success = result.statusCode == 0
        val client = this.target as RemoteServiceClient
        if (success) {
            client.requestService(null, client.requiredScopes())
            return
        }
        client.failureListener?.onConnectionFailed(result)
    }

    /**
     * Forwards to the menu view's builder callback; nothing happens when that callback is null.
     */
    override fun onMenuModeChange(menuBuilder: MenuModel?) {
        (this.target as ActionMenuView).mMenuBuilderCallback?.onMenuModeChange(menuBuilder)
    }

    /**
     * Does nothing when the picker closes.
     */
    override fun onPickerClosed() {

    }

    /**
     * Does nothing when the picker opens.
     */
    override fun onPickerOpened() {

    }

    /**
     * Requires target to be an AssetManager; the registry argument is ignored, and this object is
     * passed as the loader's third argument.
     */
    override fun build(registry: LoaderRegistry?): ResourceLoader? {
        return AssetPathLoader(0, this.target as AssetManager, this@StateHolder2)
    }

    /**
     * Does not touch target; it makes a fetcher from the given manager and path.
     */
    override fun buildFetcher(assetManager: AssetManager?, path: String?): ResourceFetcher? {
        return AssetFetcher(assetManager, path, 1)
    }

    /**
     * Returns false when no click listener is set. Otherwise it asks each registered menu handler
     * in list order and stops at the first one that handles the selection; the item itself is not
     * passed on.
     */
    override fun onMenuItemSelected(menu: MenuModel?, menuItem: MenuItem?): Boolean {
        val listener = (this.target as ActionMenuView).mOnMenuItemClickListener
        if (listener == null) {
            return false
        }
        for (handler in ((listener as ToolbarClickListener).toolbar as Toolbar).mMenuHostHelper.providers as CopyOnWriteArrayList<MenuItemHandler>) {
            if (handler.owner.handleMenuSelection()) {
                return true
            }
        }
        return false
    }

    /**
     * Events are dropped while no recorder is registered. The timestamp is relative to the
     * controller's start; for example, a start of 1000 and a current time of 1500 give 500. The
     * serialized event gets the "$A$:" prefix, and a JSON failure only logs a warning.
     */
    override fun onAnalyticsEvent(context: String?, bundle: Bundle) {
        val recorder = this.target as BreadcrumbRecorder?

        if (recorder != null) {
            try {
                val name = toEventJson(context, bundle)
                val controller = recorder.controller
                val currentTimeMillis = System.currentTimeMillis() - controller.startTime
                (controller.workers.commonWorker as SerialWorker).submit(LogBreadcrumbTask(controller, currentTimeMillis, "\$A\$:$name", 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null as Throwable?)
            }
        }
    }

    /**
     * Fetches the view model from the owner on each call and dispatches the chosen region's url to
     * it.
     */
    override fun onRegionSelected(url: String) {
        val blockedRegionsViewModel = (this.target as ViewModelOwner).obtainViewModel() as BlockedRegionsViewModel
        blockedRegionsViewModel.dispatch(RegionSelectionAction(url, blockedRegionsViewModel))
    }

    companion object {
        /**
         * Volatile so that writes are visible across threads; nothing here assigns it, so it
         * starts null.
         */
        @Volatile
        @JvmField
        var instance: StateHolder2? = null

        /** Bradford transform coefficients. */
        @JvmField
        val BRADFORD: StateHolder2 = StateHolder2(
            floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f),
            1
        )

        /**
         * The kind 2 constructor uses this when the reflective lookup fails.
         */
        @JvmField
        val FALLBACK_INFO_PROVIDER: GeneratedInfoProvider = GeneratedInfoProvider(1)

        /**
         * The second of the two factories combined by the kind 3 constructor.
         */
        @JvmField
        val DEFAULT_SCHEMA_FACTORY: DelegateFactory = DelegateFactory(17)

        /**
         * Builds an object with "name" and a nested "parameters" object; for example, "purchase"
         * with {value: 5} gives {"name":"purchase","parameters":{"value":5}}. JSONObject.put with
         * a null value removes the key, so a null name or a null bundle value leaves that key out.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(str: String?, bundle: Bundle): String {
            val jsonObject = JSONObject()
            val jsonObject2 = JSONObject()
            for (str2 in bundle.keySet()) {
                jsonObject2.put(str2, bundle.get(str2))
            }
            jsonObject.put("name", str)
            jsonObject.put("parameters", jsonObject2)
            return jsonObject.toString()
        }
    }
}
