package unnamed;

import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel;
import com.valvodor.loyalfanscreator.postlib.model.labels.PostLabelModel;
/* only the commented-out onQueryChanged step names it
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.discounts.NewGlobalDiscountViewModel;
*/

import kotlin.Unit;

/**
 * kind picks the role; first and second hold what that role works on.
 */
// Roles of other merged classes commented out below (their only creators are library copies, or none):
// copies of RecyclerView's ViewInfoStore (19), Guava's ToStringHelper (2), Firebase analytics and ML
// Kit logging clients (24, the Context form), SavedStateRegistry's restorer (9), an event-bus
// subscriber index (8), Compose text segment finders, a WorkManager lookup, Glide's LRU bitmap
// cache (7), Play services' string resource reader, RxJava single observers (6 and the rest), and a
// search bar's clear-input callback whose holder is in no file.
public final class DispatchWrapper2 implements SearchInputListener, Consumer2 {
    public final int kind;
    public final Object first;
    public Object second;
/* Commented out: a role or case named in the note at the class head (kept for reference).

    public void detach(RecyclerView.ViewHolder holder) {
        HolderArray itemsList = (HolderArray) second;
        for (int index = itemsList.size() - 1; index >= 0; index--) {
            if (holder == itemsList.valueAt(index)) {
                Object[] items = itemsList.items;
                Object item = items[index];
                Object deleted = SparseMarkers.DELETED;
                if (item != deleted) {
                    items[index] = deleted;
                    itemsList.dirty = true;
                }
                break;
            }
        }
        FlagEntry flagEntry = (FlagEntry) ((HolderFlagMap) first).remove(holder);
        if (flagEntry != null) {
            flagEntry.flags = 0;
            flagEntry.preHandler = null;
            flagEntry.postHandler = null;
            FlagEntry.POOL.recycle(flagEntry);
        }
    }

    public DispatchWrapper2(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                this.first = new ArrayList();
                this.second = new HashMap();
                return;
            case 19:
                this.first = new HolderFlagMap();
                this.second = new HolderArray();
                return;
            default:
                this.first = SetFactory.createEmptySet();
                this.second = SetFactory.createEmptySet();
                return;
        }
    }

    public DispatchWrapper2(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 24:
                this.second = new AtomicLong(-1L);
                ListSource2 listSource2 = new ListSource2("mlkit:vision");
                this.first = new AnalyticsClient(context, listSource2);
                return;
            default:
                ContextChecks.requireContext(context);
                Resources resources = context.getResources();
                this.first = resources;
                this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
        }
    }

    public DispatchWrapper2(SavedStateHolder savedStateHolder) {
        this.kind = 9;
        this.first = savedStateHolder;
        this.second = new RoleHolder(savedStateHolder);
    }

    public DispatchWrapper2(WorkStore workStore) {
        this.kind = 15;
        this.first = workStore;
        this.second = new Object();
    }

    public DispatchWrapper2(SettingsApi settingsApi, UserActionsRepository userActionsRepository) {
        this.kind = 17;
        settingsApi.getClass();
        userActionsRepository.getClass();
        this.first = settingsApi;
        this.second = userActionsRepository;
    }

    public DispatchWrapper2(int i, String str, ArrayList arrayList, byte[] bArr) {
        this.kind = 16;
        this.first = arrayList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(arrayList);
        this.second = bArr;
    }

    public DispatchWrapper2(PreferencesStore2 preferencesStore2, ActionDispatcher actionDispatcher) {
        this.kind = 11;
        preferencesStore2.getClass();
        this.first = preferencesStore2;
        this.second = actionDispatcher;
    }

    public DispatchWrapper2(BundleMediaMapper bundleMediaMapper, AudioPlaybackHelper audioPlaybackHelper) {
        this.kind = 10;
        bundleMediaMapper.getClass();
        audioPlaybackHelper.getClass();
        this.first = bundleMediaMapper;
        this.second = audioPlaybackHelper;
    }

    public DispatchWrapper2(Object obj) {
        this.kind = 2;
        this.second = obj;
        this.first = new ArrayList();
    }

    public DispatchWrapper2(StateHolder2 sz, MultiTaskWorker multiTaskWorker) {
        this.kind = 22;
        this.second = multiTaskWorker;
        sz.addEventListener(new StateListener(this, 0));
        this.first = new HashSet();
    }

    public DispatchWrapper2(DialogSource dialogSource, AlertDialog alertDialog) {
        this.kind = 21;
        this.second = dialogSource;
        this.first = alertDialog;
    }
*/

    public DispatchWrapper2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** A plain holder of two dependencies (ServiceProvider's two-argument form). */
    public DispatchWrapper2(Object first, Object second) {
        this(0, first, second);
    }

    /** Its search fields have no close icon. */
    @Override
    public void onSearchClosed() {
    }

    /** first: the new global discount screen; the search text goes to its view model. */
    @Override
    public void onQueryChanged(String query) {
        query.getClass();
        /* created by no file as a search listener: NewGlobalDiscountFragment sets its search listeners as lambdas (and the store-discount screens are out of the build)
        ((NewGlobalDiscountViewModel) ((NewGlobalDiscountFragment) first).getViewModel()).onSearchQueryChanged(query);
        */
    }

    /**
     * Kind 5: a label added to the post whose id is held in second goes out as a
     * PostLabelAddedEvent. Any other kind: the audio file upload step of AudioFileUploader's flow,
     * for the file name it is given.
     */
/* Commented out: a role or case named in the note at the class head (kept for reference).
    @Override
    public void search(String str) {
        str.getClass();
        ((NewGlobalDiscountViewModel) ((DiscountViewModelOwner) first).getViewModel()).onSearchQueryChanged(str);
    }

    @Override
    public List getCombined(Integer num) {
        List combined = ((ListSource) first).getCombined(null);
        NodeChain nodeChain = (NodeChain) second;
        int i = nodeChain.index;
        if (i < 0) {
            return combined;
        }
        return CollectionsKt.K(NodeSearchUtils.collectChain(nodeChain, num, i, nodeChain.nodeAt(nodeChain.nodes, i)), combined);
    }

    @Override
    public int indexOfTimestamp(long j) {
        ArrayList arrayList = (ArrayList) second;
        Long l = j;
        int sdkInt = MediaUtil.sdkInt;
        int binarySearch = Collections.binarySearch(arrayList, l);
        if (binarySearch >= 0) {
            int size = arrayList.size();
            while (true) {
                binarySearch++;
                if (binarySearch >= size || ((Comparable) arrayList.get(binarySearch)).compareTo(l) != 0) {
                    break;
                }
            }
        } else {
            binarySearch ^= -1;
        }
        if (binarySearch < arrayList.size()) {
            return binarySearch;
        }
        return -1;
    }

    @Override
    public void onClear() {
    }

    @Override
    public long getTimestamp(int i) {
        ArrayList arrayList = (ArrayList) second;
        Conditions.check(i >= 0);
        Conditions.check(i < arrayList.size());
        return ((Long) arrayList.get(i)).longValue();
    }

    @Override
    public int size2() {
        return ((ArrayList) second).size();
    }

    @Override
    public void trimMemory(int i) {
        BitmapLruCache bitmapLruCache = (BitmapLruCache) second;
        if (i >= 40) {
            bitmapLruCache.trimTo(-1);
        } else if (10 <= i && i < 20) {
            bitmapLruCache.trimTo(bitmapLruCache.size() / 2);
        }
    }

    public void performRestore(Bundle bundle) {
        SavedStateHolder savedStateHolder = (SavedStateHolder) first;
        LifecycleOwner owner = savedStateHolder.owner;
        if (!savedStateHolder.attached) {
            savedStateHolder.attach();
        }
        if (!owner.r1().getCurrentState().isAtLeast(OwnerLifecycle.State.STARTED)) {
            if (!savedStateHolder.restored) {
                savedStateHolder.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        ? BundleReader.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle) : null;
                savedStateHolder.restored = true;
                return;
            }
            ErrorReporter.stateError("SavedStateRegistry was already restored.");
            return;
        }
        StateErrors.withState(owner.r1().getCurrentState(), "performRestore cannot be called when owner is ");
    }

    @Override
    public int nextNonWhitespace(int i) {
        CharSequence charSequence = (CharSequence) first;
        do {
            i = ((TextBuffer) second).boundaryAfter(i);
            if (i == -1 || i == charSequence.length()) {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(i)));
        return i;
    }

    @Override
    public int previousNonWhitespace(int i) {
        do {
            i = ((TextBuffer) second).boundaryBefore(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) first).charAt(i - 1)));
        return i;
    }

    public void saveState(Bundle bundle) {
        SavedStateHolder savedStateHolder = (SavedStateHolder) first;
        DefaultsHolder3.INSTANCE.getClass();
        Bundle pairsToBundle = BundleUtils.pairsToBundle(Arrays.copyOf(new Pair[0], 0));
        Bundle bundle2 = savedStateHolder.restoredState;
        if (bundle2 != null) {
            pairsToBundle.putAll(bundle2);
        }
        synchronized (savedStateHolder.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) savedStateHolder.providers.entrySet()) {
                String str = (String) entry.getKey();
                Bundle bundle3 = ((StateProvider) entry.getValue()).toBundle();
                str.getClass();
                pairsToBundle.putBundle(str, bundle3);
            }
            Unit unit = Unit.INSTANCE;
        }
        if (!pairsToBundle.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", pairsToBundle);
        }
    }

    @Override
    public int skipWhitespaceForward(int i) {
        do {
            i = ((TextBuffer) second).boundaryBefore(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) first).charAt(i)));
        return i;
    }

    @Override
    public int skipWhitespaceBackward(int i) {
        do {
            i = ((TextBuffer) second).boundaryAfter(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) first).charAt(i - 1)));
        return i;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder(100);
                sb.append(second.getClass().getSimpleName()).append('{');
                ArrayList arrayList = (ArrayList) first;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            default:
                return super.toString();
        }
    }

    public void clearPendingFlag(RecyclerView.ViewHolder holder) {
        FlagEntry flagEntry = (FlagEntry) ((HolderFlagMap) first).get(holder);
        if (flagEntry == null) {
            return;
        }
        flagEntry.flags &= -2;
    }

    public LookupResult lookup(WorkKey workKey) {
        LookupResult lookup;
        synchronized (second) {
            lookup = ((WorkStore) first).lookup(workKey);
        }
        return lookup;
    }

    public void setHandler(RecyclerView.ViewHolder holder, FlagHandler flagHandler) {
        HolderFlagMap flagsMap = (HolderFlagMap) first;
        FlagEntry flagEntry = (FlagEntry) flagsMap.get(holder);
        if (flagEntry == null) {
            flagEntry = FlagEntry.obtain();
            flagsMap.put(holder, flagEntry);
        }
        flagEntry.postHandler = flagHandler;
        flagEntry.flags |= 8;
    }

    public void addEntry(Object obj, String str) {
        String keyValue = Strings.keyValue(str, "=", String.valueOf(obj));
        ((ArrayList) first).add(keyValue);
    }

    public boolean contains2(WorkKey workKey) {
        boolean contains;
        synchronized (second) {
            contains = ((WorkStore) first).map.containsKey(workKey);
        }
        return contains;
    }

    public FlagHandler consumeHandler(RecyclerView.ViewHolder holder, int i) {
        HolderFlagMap flagsMap = (HolderFlagMap) first;
        FlagEntry flagEntry;
        FlagHandler flagHandler;
        int indexOf = flagsMap.indexOf(holder);
        if (indexOf < 0 || (flagEntry = (FlagEntry) flagsMap.valueAt(indexOf)) == null || (flagEntry.flags & i) == 0) {
            return null;
        }
        int i2 = flagEntry.flags & (~i);
        flagEntry.flags = i2;
        if (i == 4) {
            flagHandler = flagEntry.preHandler;
        } else if (i != 8) {
            ErrorReporter.argumentError("Must provide flag PRE or POST");
            return null;
        } else {
            flagHandler = flagEntry.postHandler;
        }
        if ((i2 & 12) == 0) {
            flagsMap.removeAt(indexOf);
            flagEntry.flags = 0;
            flagEntry.preHandler = null;
            flagEntry.postHandler = null;
            FlagEntry.POOL.recycle(flagEntry);
        }
        return flagHandler;
    }

    @Override
    public CacheResult get3(BundleKey bundleKey) {
        CacheEntry cacheEntry = (CacheEntry) ((BitmapLruCache) second).getEntry(bundleKey);
        if (cacheEntry != null) {
            return new CacheResult(cacheEntry.bitmap, cacheEntry.map);
        }
        return null;
    }

    @Override
    public void put2(BundleKey bundleKey, Bitmap bitmap, Map map) {
        int sizeOf = BitmapSizer.sizeOf(bitmap);
        BitmapLruCache bitmapLruCache = (BitmapLruCache) second;
        if (sizeOf <= bitmapLruCache.maxSize()) {
            bitmapLruCache.putEntry(bundleKey, new CacheEntry(bitmap, map, sizeOf));
        } else {
            bitmapLruCache.removeEntry(bundleKey);
            ((CodecBitmapHelper) first).putBitmap(bundleKey, bitmap, map, sizeOf);
        }
    }

    public LookupResult getEntry(WorkKey workKey) {
        workKey.getClass();
        LookupResult lookup;
        synchronized (second) {
            lookup = ((WorkStore) first).tokenFor(workKey);
        }
        return lookup;
    }

    public List getList(String str) {
        str.getClass();
        List workSpecs;
        synchronized (second) {
            workSpecs = ((WorkStore) first).getWorkSpecs(str);
        }
        return workSpecs;
    }

    @Override
    public List getByTime(long j) {
        int findIndex = MediaUtil.findIndex((ArrayList) second, j, false);
        return findIndex == -1 ? Collections.EMPTY_LIST : (List) ((ArrayList) first).get(findIndex);
    }

    @Override
    public void fail(Throwable error) {
        ((CompletionTarget) first).fail(error);
    }

    public synchronized List getOrCreateList(String str) {
        if (!((ArrayList) first).contains(str)) {
            ((ArrayList) first).add(str);
        }
        List list = (List) ((HashMap) second).get(str);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) second).put(str, list);
        }
        return list;
    }

    public synchronized ArrayList findSubscribers(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        ArrayList arrayList2 = (ArrayList) first;
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            List list = (List) ((HashMap) second).get(str);
            if (list == null) {
                continue;
            } else {
                Iterator it1 = list.iterator();
                while (it1.hasNext()) {
                    Subscription subscription = (Subscription) it1.next();
                    if (subscription.eventType.isAssignableFrom(cls)) {
                        if (cls2.isAssignableFrom(subscription.handlerType) && !arrayList.contains(subscription.handlerType)) {
                            arrayList.add(subscription.handlerType);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public String getStringResource(String name) {
        String packageName = (String) second;
        Resources resources = (Resources) first;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    @Override
    public void onError(Throwable error) {
        ((SingleResultObserver) second).onError(error);
    }

    @Override
    public void onSubscribe(DisposableRef disposable) {
        DisposalHelper.replace((CallbackObserver) first, disposable);
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 6:
                Void unused = (Void) obj;
                ((CompletionTarget) first).complete((CompletionValue) second);
                return;
            default:
                SingleResultObserver singleObserver = (SingleResultObserver) second;
                singleObserver.onSuccess(obj);
                return;
        }
    }

    public void release() {
        SavedStateHolder savedStateHolder = (SavedStateHolder) first;
        savedStateHolder.attach();
    }

    @Override
    public void clearInput() {
        ((SearchBarHolder) second).searchView.setInputText("");
    }

*/
    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 5: {
                PostLabelModel postLabelModel = (PostLabelModel) value;
                postLabelModel.getClass();
                AudioPurchaseManager labelFlows = ((PostLabelsViewModel) first).getLabelFlowsProvider();
                String postId = (String) second;
                labelFlows.labelAddEvents.onNext(new PostLabelAddedEvent(postId, postLabelModel));
                return Unit.INSTANCE;
            }
            default: {
                String fileName = (String) value;
                AudioFileUploader uploadHelper = (AudioFileUploader) first;
                fileName.getClass();
                UploadRequest uploadParams = (UploadRequest) second;
                TransferRequest uploadCall = uploadHelper.audioStorage.startUpload(uploadParams.getUri(), fileName, false);
                // A watcher gone before the end (the medium removed) cancels the medium's transfer.
                Runnable stepAction = () -> uploadHelper.audioStorage.cancelUpload(uploadParams.getUri());
                return new UploadMonitor(uploadCall, stepAction).withListener(new UploadCompletion(fileName));
            }
        }
    }
}
