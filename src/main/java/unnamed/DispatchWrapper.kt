package unnamed

/* comes in with case 11 below
import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel
*/
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryEvent
import com.valvodor.loyalfanscreator.createstorylib.model.CreateStoryResponse
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.valvodor.loyalfanscreator.userlib.model.v2.UserListsResult
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import com.valvodor.loyalfanscreator.viewmodel.ConversationMediaViewModel
/* only the commented-out fans/sort-options case names it
import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel
*/
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.Subject

/**
 * One class serves several roles, picked by `cases`. `bItem` holds the object that role needs,
 * and each method casts it to its own type. Calling a method from a different role fails at that
 * cast.
 */
// Roles of other merged classes commented out below (their only creators are library copies, or none):
// copies of emoji2's TextView/EditText helpers (27, 28), ContentInfoCompat (8), a Compose
// depth-sorted node set (24) and draw-transform/Parcel readers (19), a CameraX quirk lookup (25),
// protobuf's group writer (4), Crashlytics' uncaught-exception and report tasks, a bitmap memory
// cache, the cascading popup menu's hover listener and a camera implementation-options holder.
open class DispatchWrapper : Consumer<Any>, BiFunction<Any, Any, Any>, Function<Any, Any> {
    val cases: Int
    var bItem: Any? = null

    constructor(item: Any?, cases: Int) {
        this.cases = cases
        bItem = item
    }

    /**
     * Case 9 (PrivateConversationDetailsFragment's keyboard events) runs the adapter's pending
     * callback once; any other case takes a page of conversation media for ConversationMediaViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        when (this.cases) {
            9 -> {
                val adapter: MessageListAdapter = (this.bItem as PrivateConversationDetailsFragment).messagesAdapter
                // The action runs at most once and is cleared after it runs. If it throws, it
                // stays set.
                adapter.pendingCallback?.invoke()
                adapter.pendingCallback = null
            }
            else -> {
                val body: MediasBody = o as MediasBody
                ((this.bItem as ConversationMediaViewModel).mediaList as ObservableValue<List<Any>>).setValue(body.mediasBundle)
            }
        }
    }

    /**
     * Case 11 (ConversationMenuViewModel) takes the user lists and the fans state; case 12
     * (ConversationRepository) merges two conversation lists; any other case (ConversationsViewModel)
     * takes the fans state and its sort options.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any, o1: Any): Any {
/* Commented out: a role or case named in the note at the class head (kept for reference).
    constructor(output: ProtoOutput) {
        cases = 4;
        NullChecks.requireNonNull(output, "output");
        this.bItem = output;
        output.writer = this;
    }

    constructor(view: TextView) {
        cases = 28;
        bItem = TextViewEmojiHelper(view);
    }

    constructor(text: EditText) {
        cases = 27;
        bItem = EditTextEmojiHelper(text, 16);
    }

    constructor(s: String) {
        cases = 19;
        val parcel: Parcel = Parcel.obtain();
        this.bItem = parcel;
        // Flag 0 is Base64.DEFAULT. Input that is not valid Base64 throws before the parcel is
        // filled.
        val bytes: ByteArray = Base64.decode(s, 0);
        parcel.unmarshall(bytes, 0, bytes.size);
        // `unmarshall` leaves the position at the end of the data, so the reads below would
        // otherwise find nothing.
        parcel.setDataPosition(0);
    }

    constructor(info: ContentInfo) {
        cases = 8;
        bItem = info;
    }

    fun addNode(node: UiNode) {
        // Adding an unattached node is reported as an illegal state before the set is touched.
        if (!node.isAttached()) {
            ErrorLogger.reportIllegalState("DepthSortedSet.add called on an unattached node");
        };
        (this.bItem as DepthSortedNodes).add(node);
    }

    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        (this.bItem as CameraOwner).renderLayer().drawRect(left, top, right, bottom, op);
    }

    fun clearState() {
        this.bItem as oe1;
    }

    fun readColor(): Long {
        val marker: Int = ColorUtils.marker;
        val raw: Long = (this.bItem as Parcel).readLong();
        // The low six bits of the packed value hold the space id and the rest is kept. For
        // example, low bits 20 become 21 while values below 16 pass through unchanged.
        val spaceId: Long = 0x3FL and raw;
        // ids from 16 upwards are shifted by one
        val value: Long = if (spaceId >= 16L) (raw and 0x3FL.inv()) or (spaceId + 1L) else raw;
        val defaults = ColorConstants.defaults;
        return value;
    }

    fun readTextUnit(): Long {
        val parcel: Parcel = this.bItem as Parcel;
        // the leading byte selects the unit type
        val typeByte: Byte = parcel.readByte();
        // Type 1 becomes 1 shl 32 and type 2 becomes 2 shl 32. Any other byte gives 0.
        val type: Long;
        if (typeByte.toInt() == 1) {
            type = 4294967296L;
        } else if (typeByte.toInt() == 2) {
            type = 8589934592L;
        } else {
            type = 0L;
        };
        // For an unknown type no float is read, so the parcel position moves past the type byte
        // only.
        if (TextUnitValue.isSameType(type, 0L)) {
            return TextUnitDefaults.UNSPECIFIED;
        };
        return TextUnitPacker.pack(type, parcel.readFloat());
    }

    fun getState(): CodeHolder {
        return (this.bItem as MutableStateFlow<*>).value as CodeHolder;
    }

    fun createDeferredResult(): State {
        val loader: EmojiLoader = EmojiLoader.instance();
        if (loader.loadState() == 1) {
            return ConstantValueHolder(true);
        };
        val state: MutableValueHolder = ValueHolders.mutableOf(false);
        loader.registerInitCallback(EmojiInitCallback(state, this));
        return state;
    }

    fun resizeBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val owner: CameraOwner = this.bItem as CameraOwner;
        val layer: RenderLayer = owner.renderLayer();
        // The current size packs width as float bits in the high 32 bits and height in the low 32.
        // For example, 100x50 with left 10, right 20, top 5, bottom 5 becomes 70x40.
        val width: Float = Float.fromBits((owner.currentSize() shr 32).toInt()) - (right + left);
        val height: Float = Float.fromBits((owner.currentSize() and 0xFFFFFFFFL).toInt()) - (bottom + top);
        val widthBits: Long = width.toRawBits().toLong();
        // Height is masked because a negative float's bits sign-extend on `toLong` and would
        // overwrite the width half.
        val size: Long = (height.toRawBits().toLong() and 0xFFFFFFFFL) or (widthBits shl 32);
        // The negated `>=` test also rejects NaN, not only negative sizes.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f) || !(Float.fromBits((size and 0xFFFFFFFFL).toInt()) >= 0.0f)) {
            ThrowUtils.throwIllegalArgument("Width and height must be greater than or equal to zero");
        };
        owner.resize(size);
        // The origin moves by the left and top insets after the size shrinks, so drawing lands
        // inside them.
        layer.translate(left, top);
    }

    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, e: Throwable) {
        val controller: CrashController = this.bItem as CrashController;
        // Holding the controller lock handles crashes from several threads one at a time.
        synchronized(controller) {
            val message: String = "Handling uncaught exception \"" + e + "\" from thread " + thread.name;
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            };
            val time: Long = System.currentTimeMillis();
            val worker: CrashWorker = controller.workerRef.value as CrashWorker;
            val handlingTask = UncaughtExceptionTask(controller, time, e, thread, settingsProvider);
            // Chaining onto `tail` under the worker lock runs this handling after all work already
            // queued.
            val task: Task<*> = synchronized(worker.lock) {
                val next = worker.tail.g(worker.executor, TaskContinuation(handlingTask, 12));
                worker.tail = next;
                next
            };
            try {
                // Blocks the crashing thread until handling completes. A timeout or failure is
                // only logged.
                TaskAwaiter.await(task);
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (error: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error);
            };
        };
    }

    fun removeNode(node: UiNode): Boolean {
        if (!node.isAttached()) {
            ErrorLogger.reportIllegalState("DepthSortedSet.remove called on an unattached node");
        };
        return (this.bItem as DepthSortedNodes).remove(node);
    }

    fun applyTransform(pivot: Long, degrees: Float) {
        val layer: RenderLayer = (this.bItem as CameraOwner).renderLayer();
        // The pivot packs x in the high 32 bits and y in the low 32. Moving to the pivot, rotating
        // and moving back rotates about (x, y) rather than the origin.
        val xBits: Int = (pivot shr 32).toInt();
        val pivotX: Float = Float.fromBits(xBits);
        val yBits: Int = (pivot and 0xFFFFFFFFL).toInt();
        layer.translate(pivotX, Float.fromBits(yBits));
        layer.rotate(degrees);
        layer.translate(-Float.fromBits(xBits), -Float.fromBits(yBits));
    }

    fun applyScaleAt(scaleX: Float, scaleY: Float, pivot: Long) {
        val layer: RenderLayer = (this.bItem as CameraOwner).renderLayer();
        val xBits: Int = (pivot shr 32).toInt();
        val pivotX: Float = Float.fromBits(xBits);
        val yBits: Int = (pivot and 0xFFFFFFFFL).toInt();
        // The same move-apply-move order as the rotation scales about the pivot. Swapping the
        // steps would scale about the origin.
        layer.translate(pivotX, Float.fromBits(yBits));
        layer.scale(scaleX, scaleY);
        layer.translate(-Float.fromBits(xBits), -Float.fromBits(yBits));
    }

    fun translate(dx: Float, dy: Float) {
        (this.bItem as CameraOwner).renderLayer().translate(dx, dy);
    }

    fun updateStateIfNewer(state: CodeHolder) {
        val flow: MutableStateFlow<CodeHolder> = this.bItem as MutableStateFlow<CodeHolder>;
        var current: CodeHolder;
        var next: CodeHolder;
        // Pending and UNKNOWN are always replaced. A snapshot with an equal code is kept, for
        // example 5 over 5.
        do {
            current = flow.value;
            next = current;
            // a snapshot is only replaced by a newer one, an error result is kept
            if (next !is PendingStatus && next != UnknownStatus.UNKNOWN) {
                if (next !is DataSnapshot) {
                    if (next is ErrorResult) {
                        // `continue` jumps to the CAS with `next == current`. That CAS stores the
                        // same value and ends the loop, or retries if the flow changed meanwhile.
                        continue;
                    };
                    WhenBranches.noMatch();
                    return;
                };
                if (state.code <= next.code) {
                    continue;
                };
            };
            next = state;
        } while (!flow.compareAndSet(current, next));
    }

    fun writeField(fieldNumber: Int, bytes: ByteSequence) {
        (this.bItem as ProtoOutput).writeBytes(fieldNumber, bytes);
    }

    fun writeGroup(fieldNumber: Int, o: Any?, schema: MessageSchema) {
        val output: ProtoOutput = this.bItem as ProtoOutput;
        val message: androidx.datastore.preferences.protobuf.a = o as androidx.datastore.preferences.protobuf.a;
        // Wire type 3 starts a group and 4 ends it. A group is delimited by these paired tags
        // instead of a length prefix.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    override fun accept(o: Any?) {
*/
        when (this.cases) {
            /* comes in with the menu's groups (left out: StateUpdateAction stands in no file; nothing builds case 11 while the menu's reload keeps its user-lists call out, with ConversationApi in no file)
            11 -> {
                val result: UserListsResult = o as UserListsResult
                val fans: FansUiState = o1 as FansUiState
                val viewModel: ConversationMenuViewModel = this.bItem as ConversationMenuViewModel
                // A missing user count shows as 0.
                val list = result.userList.map { lists: UserLists -> UserListUiState(lists.id, lists.name, lists.userCount ?: 0) }
                viewModel.membersState.setValue(fans.items)
                viewModel.memberList = list
                val partnerUid: String? = (viewModel.viewState as ConversationMenuState).conversation?.partner?.uid
                viewModel.updateState(StateUpdateAction(list, viewModel, partnerUid, 11))
                return Unit
            }
            */
            12 -> {
                val firstList: List<Any?> = o as List<Any?>
                val secondList: List<Any?> = o1 as List<Any?>
                val repository: ConversationRepository = this.bItem as ConversationRepository
                // The second list is only reordered when the repository has a sort order.
                // Otherwise its incoming order is kept.
                val orderedSecondList: List<Any?> = if (!(repository.sortOrder as List<*>).isEmpty()) secondList.sortedWith(compareBy { c -> repository.sortOrder.indexOf((c as com.valvodor.loyalfanscreator.conversationlib.entity.Conversation).partner.slug).let { if (it < 0) Int.MAX_VALUE else it } }) else secondList
                // The first list is ordered by its last message, newest first.
                return Pair(firstList.sortedWith(ModeComparator(10)), orderedSecondList)
            }
            else -> {
                /* created by no file (no caller builds a DispatchWrapper combining fans with SortOptions; SortOptions stands in no file)
                val fans: FansUiState = o as FansUiState
                val sortOptions: SortOptions = o1 as SortOptions
                val viewModel: ConversationsViewModel = this.bItem as ConversationsViewModel
                var items = fans.items
/* Commented out: a role or case named in the note at the class head (kept for reference).
                val body: MediasBody = o as MediasBody;
                (this.bItem as ConversationMediaViewModel).mediaListLiveData.i(body.medias);
            }
        };
    }

    override fun apply(o: Any?, o1: Any?): Any? {
        when (this.cases) {
            11 -> {
                val result: UserListsResult = o as UserListsResult;
                val fans: FansUiState = o1 as FansUiState;
                val viewModel: ConversationMenuViewModel = this.bItem as ConversationMenuViewModel;
                // A missing user count shows as 0.
                val list = result.lists.map { lists: UserLists -> UserListUiState(lists.id, lists.name, lists.userCount ?: 0) };
                viewModel.fansItems.i(fans.items);
                viewModel.userLists = list;
                val partnerUid: String? = (viewModel.viewState as ConversationMenuState).conversation?.partner?.uid;
                viewModel.updateState(StateUpdateAction(list, viewModel, partnerUid, 11));
                return Unit;
            }
            12 -> {
                val list: List<Any?> = o as List<Any?>;
                val list1: List<Any?> = o1 as List<Any?>;
                val repository: ConversationRepository = this.bItem as ConversationRepository;
                // The second list is only reordered when the repository has a sort order.
                // Otherwise its incoming order is kept.
                val list2: List<Any?> = if (!(repository.sortOrder as List<*>).isEmpty()) list1.sortedWith(RepositoryComparator(repository, 0)) else list1;
                return MergedConversations(list.sortedWith(IndexedComparator(10)), list2);
            }
            else -> {
                val fans: FansUiState = o as FansUiState;
                val sortOptions: SortOptions = o1 as SortOptions;
                val viewModel: ConversationsViewModel = this.bItem as ConversationsViewModel;
                var items = fans.items;
*/
                // Only RECENT groups fans by the declaration order of FansGroupType. Other sorts
                // keep the incoming order.
                if (sortOptions.sortBy == SortBy.RECENT) {
                    val groupNames = FansGroupType.entries.map { type -> type.groupName }
                    items = items.sortedBy { item -> groupNames.indexOf(item.groupName) }
                }
                viewModel.fansItems.setValue(items)
                viewModel.sortOptions.setValue(sortOptions)
                */
                return Unit
            }
        }
    }

    /** The story-creation answer: on success a CreateStoryEvent goes out on the story events held. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        val response: CreateStoryResponse = o as CreateStoryResponse
/* Commented out: a role or case named in the note at the class head (kept for reference).
    override fun getConfig(): ImplementationOptions {
        return this.bItem as ImplementationOptions;
    }

    override fun getExtras(): Bundle? {
        return (this.bItem as ContentInfo).extras;
    }

    override fun trimMemory(level: Int) {
    }

    override fun getClipData(): ClipData {
        return (this.bItem as ContentInfo).clip;
    }

    /**
     * Removes only callbacks posted with this menu as token by `onItemHoverEnter`.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (this.bItem as CascadingPopup).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    override fun getUri(): Uri? {
        return (this.bItem as ContentInfo).linkUri;
    }

    override fun then(o: Any?): Task<*> {
        val settings: AppSettings? = o as AppSettings?;
        val host: SettingsTaskHost = this.bItem as SettingsTaskHost;
        // Without settings, no cached report is sent and the task completes at once with null.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return CompletedTasks.of(null);
        };
        val controller: CrashController = host.controller as CrashController;
        // Reports are prepared before sending, and unsent-report handling is signalled last.
        CrashController.prepareReports(controller);
        controller.reportingCoordinator.sendReports(controller.workerRef.value as CrashWorker, null);
        controller.unsentReportsHandled.d(null);
        return CompletedTasks.of(null);
    }

    override fun put(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        (this.bItem as CodecBitmapHelper).putBitmap(key, bitmap, extras, BitmapSizes.allocationSize(bitmap));
    }

    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup: CascadingPopup = this.bItem as CascadingPopup;
        val handler: Handler = popup.subMenuHoverHandler;
        // A null token clears every pending hover post, so only the latest hover can open a
        // submenu.
        handler.removeCallbacksAndMessages(null);
        val showingMenus = popup.showingMenus;
        val size: Int = showingMenus.size;
        var index: Int = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            };
            if (menu === (showingMenus[index] as ShownMenuInfo).menu) {
                break;
            };
            index++;
        };
        // A menu that is not currently showing schedules nothing.
        if (index == -1) {
            return;
        };
        // The entry after the hovered menu is the next cascade level, or null when it is the last.
        // The post below uses `uptimeMillis` because `postAtTime` counts on that clock, and it
        // fires 200 ms from now.
        index++;
        val nextInfo: ShownMenuInfo? = if (index < showingMenus.size) showingMenus[index] as ShownMenuInfo else null;
        // the menu serves as the token so that leaving the item cancels this post
        handler.postAtTime(HoverEnterTask(this, nextInfo, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
    }

    override fun toString(): String {
        when (this.cases) {
            8 -> return "ContentInfoCompat{" + (this.bItem as ContentInfo) + "}";
            24 -> return (this.bItem as DepthSortedNodes).toString();
            else -> return super.toString();
        };
    }

    override fun get(key: CacheKey): CachedBitmap? {
        return null;
    }

    override fun getFlags(): Int {
        return (this.bItem as ContentInfo).flags;
    }

    override fun getContentInfo(): ContentInfo {
        return this.bItem as ContentInfo;
    }

    override fun getSourceType(): Int {
        return (this.bItem as ContentInfo).source;
    }

    override fun apply(o: Any?): Any? {
        val response: CreateStoryResponse = o as CreateStoryResponse;
*/
        // The event is published only on success, but the success flag is returned either way.
        if (response.success) {
            (this.bItem as Subject<Any>).onNext(CreateStoryEvent())
        }
        return response.success
    }
}
