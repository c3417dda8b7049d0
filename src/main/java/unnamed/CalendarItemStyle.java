/*
 * Bundles many unrelated single-method behaviours into one final class, and the int mode field
 * picks what the shared apply method returns for each preset static instance. Three static helpers
 * share state held elsewhere. scheduleTimeout computes an absolute deadline, pushes it onto the
 * min-heap stored in WatchdogTimeout.queue and signals WatchdogTimeout.condition, while
 * awaitTimeout waits on that same condition until the earliest deadline passes and then pops it.
 * removeEntry unlinks one entry from an insertion-ordered persistent set held in a
 * MutableStateFlow, retrying with compare-and-set. The rest convert between JSON and lists with
 * Gson, read calendar style attributes, forward class and encoder pairs, and implement interface
 * methods as identity, no-op or pass-through calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.Image;
import android.net.Uri;

import com.valvodor.loyalfanscreator.userlib.response.RemoveUserResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaInputResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.UpdateEmailNotificationSettingsResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.VideoStorePriceUpdateResponse;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Instances differ only by mode, so the many interface methods behave the same on every instance
 * except apply, which switches on mode.
 */
public final class CalendarItemStyle implements Consumer2, Action, DataConverter, UriLoader, ResultHandler, FetcherFactory, ActivityResultTarget, ScrollCallback, OffsetTextMapping, SourceReader {
    /**
     * Selects the apply branch: 0 and 3 to 8 have their own branches, and every other value,
     * including 1, 9, 10 and 13, reaches the default branch.
     */
    public final int mode;
    /**
     * Mode 0: apply yields true only when the given ConnectionState is CONNECTED.
     */
    public static final CalendarItemStyle connectedStateMapper = new CalendarItemStyle(0);
    public static final CalendarItemStyle defaultResponseMapper = new CalendarItemStyle(1);
    public static final ClipRule removeUserResponseMapper = new ClipRule(7);
    public static final ClipRule videoStorePriceMapper = new ClipRule(8);
    /**
     * Mode 3: apply reads a nullable success flag and maps null to false.
     */
    public static final CalendarItemStyle securityTwoFaMapper = new CalendarItemStyle(3);
    public static final CalendarItemStyle emailNotificationMapper = new CalendarItemStyle(4);
    public static final CalendarItemStyle settingsMapper = new CalendarItemStyle(5);
    /**
     * Mode 6: apply ignores its argument and always yields Boolean.TRUE.
     */
    public static final CalendarItemStyle integerToTrueMapper = new CalendarItemStyle(6);
    public static final CalendarItemStyle userRemovalMapper = new CalendarItemStyle(7);
    public static final CalendarItemStyle storePriceUpdateMapper = new CalendarItemStyle(8);
    /**
     * Mode 9 has no case of its own, so apply treats its argument as a
     * VideoStorePriceUpdateResponse, exactly as mode 8 does.
     */
    public static final CalendarItemStyle fallbackMapper = new CalendarItemStyle(9);

    /**
     * The plane argument is not read; the instance gets mode 10, which apply routes to its default
     * branch.
     */
    public CalendarItemStyle(Image.Plane plane) {
        this.mode = 10;
    }

    /**
     * Turns the timeout's relative settings into an absolute timeoutAt on the System.nanoTime
     * clock and inserts the timeout into the shared heap that awaitTimeout drains. This method
     * takes no lock itself, yet it mutates the static queue and head that awaitTimeout also reads.
     */
    public static final void scheduleTimeout(WatchdogTimeout timeout) {
        TimeoutQueue queue = WatchdogTimeout.queue;
        // The first call lazily creates the sentinel head and starts a single daemon watchdog
        // thread, so that thread never keeps the JVM alive. Later calls skip this because head is
        // already set.
        if (WatchdogTimeout.head == null) {
            WatchdogTimeout.head = new WatchdogTimeout();
            Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long nanoTime = System.nanoTime();
        long timeoutNanos = timeout.timeoutNanos;
        boolean hasDeadline = timeout.hasDeadline;
        // When both a timeout and a deadline are set, the sooner of the two wins. For example,
        // with now = 1000, timeoutNanos = 500 and the deadline at 1300, min(500, 1300 - 1000) +
        // 1000 gives a timeoutAt of 1300.
        if (timeoutNanos != 0L && hasDeadline) {
            timeout.timeoutAt = Math.min(timeoutNanos, timeout.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0L) {
            timeout.timeoutAt = nanoTime + timeoutNanos;
        } else {
            // With neither a timeout nor a deadline there is nothing to schedule, so reaching this
            // branch is treated as an assertion failure rather than a silent no-op.
            if (!hasDeadline) {
                throw new AssertionError();
            }
            timeout.timeoutAt = timeout.deadlineNanoTime();
        }
        TimeoutQueue heap = WatchdogTimeout.queue;
        // The heap is 1-based: slot 0 stays unused and the new element goes to index size. The
        // array doubles as soon as size reaches its length, so that index stays in range. For
        // example, with length 8 and the new size 8, the array grows to 16 before siftUp writes
        // slot 8.
        int size = heap.size + 1;
        heap.size = size;
        WatchdogTimeout[] array = (WatchdogTimeout[]) heap.array;
        if (size == array.length) {
            WatchdogTimeout[] grown = new WatchdogTimeout[size * 2];
            ArraysKt.copyInto(array, grown, 0, 0, array.length);
            heap.array = grown;
        }
        // Starts the new timeout at the last slot and moves it toward the root according to its
        // deadline.
        heap.siftUp(size, timeout);
        // The watchdog only needs waking when the new timeout became the earliest one.
        if (timeout.index == 1) {
            WatchdogTimeout.condition.signal();
        }
    }

    /**
     * Removes entry from the shared ordered set without locking. If the entry is absent the flow
     * is left untouched, so calling this twice for the same entry is harmless.
     */
    public static final void removeEntry(TrackedEntry entry) {
        MutableStateFlow initialEntries = EntryRegistry.entries;
        MutableStateFlow entries;
        OrderedSet value;
        OrderedSet updated;
        // Optimistic update: each pass re-reads the current set and builds a replacement from it.
        // A failed compareAndSet means another writer got in first, so the loop retries on the
        // fresh value. The loop exits without writing when nothing changed, because then value and
        // updated are the same object.
        do {
            entries = EntryRegistry.entries;
            value = (OrderedSet) entries.getValue();
            LinkMap links = value.links;
            Links removed = (Links) links.get(entry);
            // An unknown entry yields the same set object, which ends the loop on the while test.
            if (removed == null) {
                updated = value;
            } else {
                Object previous = removed.previous;
                Object next = removed.next;
                TrieNode root = links.root;
                // A null entry is hashed as 0, so null can be stored and removed like any other
                // key.
                TrieNode newRoot = root.removeKey(entry != null ? entry.hashCode() : 0, 0, entry);
                // removeKey returning the same root means the key was not in the trie, so links
                // stays as is. A null root means the map became empty and is replaced by the
                // shared EMPTY map rather than a zero-sized copy.
                if (root != newRoot) {
                    if (newRoot == null) {
                        links = LinkMap.EMPTY;
                    } else {
                        links = new LinkMap(newRoot, links.size - 1);
                    }
                }
                Marker end = Marker.END_OF_CHAIN;
                // Relink the neighbours of the removed entry to each other.
                if (previous != end) {
                    // Neighbour lookups run on the map after the removal, and each neighbour keeps
                    // its own outer link while its inner link skips the removed entry.
                    Links previousLinks = (Links) links.get(previous);
                    links = links.plus(previous, new Links(previousLinks.previous, next));
                }
                if (next != end) {
                    Links nextLinks = (Links) links.get(next);
                    links = links.plus(next, new Links(previous, nextLinks.next));
                }
                // For A <-> B <-> C, removing B gives previous = A and next = C. Both differ from
                // END_OF_CHAIN, so first stays A and last stays C. Removing A instead gives
                // previous = END_OF_CHAIN, so next (B) becomes first. Removing the only element
                // leaves both ends END_OF_CHAIN. The variable previous is reused as the new last:
                // it becomes value.last unless the removed entry was the tail.
                Object first = previous != end ? value.first : next;
                if (next != end) {
                    previous = value.last;
                }
                updated = new OrderedSet(first, previous, links);
            }
        } while (value != updated && !entries.compareAndSet(value, updated));
    }

    /**
     * A single pass of waiting on the shared condition. It returns null when the caller should
     * look again, the expired timeout when the earliest deadline has passed, and head when the
     * queue stayed empty for the whole idle period. The await can throw InterruptedException.
     */
    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        TimeoutQueue queue = WatchdogTimeout.queue;
        // Slot 1 is the heap root, which holds the earliest timeoutAt; null there means the queue
        // is empty.
        WatchdogTimeout next = ((WatchdogTimeout[]) queue.array)[1];
        if (next == null) {
            long nanoTime = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            // An early wake-up, such as a signal from scheduleTimeout, or a new entry arriving
            // during the wait, yields null. Head comes back only if the queue is still empty and
            // at least idleTimeoutNanos really elapsed.
            if (((WatchdogTimeout[]) queue.array)[1] == null && System.nanoTime() - nanoTime >= WatchdogTimeout.idleTimeoutNanos) {
                return WatchdogTimeout.head;
            }
            return null;
        }
        long nanoTime = System.nanoTime();
        long waitNanos = next.timeoutAt - nanoTime;
        // With timeoutAt = 5000 and now = 4200, this waits up to 800 ns and returns null instead
        // of the timeout. A signal for an earlier insertion can cut the wait short, and the next
        // pass re-reads the root.
        if (waitNanos > 0L) {
            WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // Only an already expired root is removed. Its state becomes 2 before it is handed back.
        queue.remove(next);
        next.state = 2;
        return next;
    }

    /**
     * Reads padding-like dimensions and further style attributes from a style resource and returns
     * a new instance with mode 13. A styleResId of 0 is rejected before any resource is touched.
     */
    public static CalendarItemStyle create(Context context, int styleResId) {
        Checks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray array = context.obtainStyledAttributes(styleResId, Styleables.CALENDAR_ITEM);
        // Attribute indices are not in left, top, right, bottom order: index 0 is left, 2 is top,
        // 1 is right and 3 is bottom. Missing dimensions default to 0.
        int left = array.getDimensionPixelOffset(0, 0);
        int top = array.getDimensionPixelOffset(2, 0);
        int right = array.getDimensionPixelOffset(1, 0);
        int bottom = array.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(left, top, right, bottom);
        StyleResources.getColors(context, array, 4);
        StyleResources.getColors(context, array, 9);
        StyleResources.getColors(context, array, 7);
        array.getDimensionPixelSize(8, 0);
        ShapeStyle.builder(context, array.getResourceId(5, 0), array.getResourceId(6, 0), new FixedCornerSize(0.0F)).build();
        // The TypedArray is recycled only after its last read, since a recycled array must not be
        // used again.
        array.recycle();
        CalendarItemStyle style = new CalendarItemStyle(13);
        // The non-negative checks run on the Rect built from the raw attribute values after the
        // array has been recycled.
        Checks.checkNonNegative(rect.left);
        Checks.checkNonNegative(rect.top);
        Checks.checkNonNegative(rect.right);
        Checks.checkNonNegative(rect.bottom);
        return style;
    }

    /**
     * A null list and an empty list both produce "[]". Otherwise a fresh default Gson instance
     * serializes the list.
     */
    public static String serializeList(List list) {
        if (list == null) {
            return "[]";
        }
        return new GsonBuilder().create().toJson(list);
    }

    public static List parseDatedList(String s) {
        // Null and empty input both return null without reaching Gson. Other input is parsed into
        // the element type captured by DatedListToken, with LocalDateTime values read through
        // LocalDateTimeAdapter.
        if (s != null && s.length() != 0) {
            Type type = new DatedListToken().getType();
            return (List) new GsonBuilder().registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter()).create()
                    .fromJson(s, type);
        }
        return null;
    }

    /**
     * Unlike parseDatedList, there is no guard for null or empty input: the string goes straight
     * to a default Gson instance with the type captured by ListToken.
     */
    public static List parseList(String s) {
        Type type = new ListToken().getType();
        Object o = new GsonBuilder().create().fromJson(s, type);
        return (List) o;
    }

    /**
     * Identity offset mapping: text positions are the same before and after transformation, so
     * this and transformedToOriginal are exact inverses for every int.
     */
    @Override
    public final int originalToTransformed(int i) {
        return i;
    }

    @Override
    public final int transformedToOriginal(int i) {
        return i;
    }

    /**
     * Returns the node's stored sourceValue field as is, with no conversion.
     */
    @Override
    public final Object getSourceValue(SourceNode node) {
        return node.sourceValue;
    }

    /**
     * The Uri is never consulted. The second argument is read as an InputStream and only its first
     * line is parsed as an AppVersion, and readLine gives null on an empty stream.
     */
    @Override
    public final Object loadFromUri(Uri uri, Continuation2 continuation2) throws IOException {
        return AppVersion.parse(new BufferedReader(new InputStreamReader(continuation2)).readLine());
    }

    /**
     * Accepts any result and does nothing with it.
     */
    @Override
    public final void handle(Object obj) {
    }

    /**
     * Every branch returns a Boolean. Each case casts obj to the type its mode expects, so a
     * mismatched argument fails with a ClassCastException rather than a false result.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                ConnectionState connectionState = (ConnectionState) obj;
                return Boolean.valueOf(connectionState == ConnectionState.CONNECTED);
            // getSuccess may be null here, and null is mapped to false. Modes 4 and 7 and the
            // default branch return getSuccess as is.
            case 3:
                SecurityTwoFaInputResponse securityResponse = (SecurityTwoFaInputResponse) obj;
                Boolean success = securityResponse.getSuccess();
                return success != null ? success.booleanValue() : false;
            case 4:
                UpdateEmailNotificationSettingsResponse it = (UpdateEmailNotificationSettingsResponse) obj;
                return it.getSuccess();
            case 5:
                SettingsBody body = (SettingsBody) obj;
                // Mode 5 delegates to the body's check against the DEFAULT flag.
                return body.check(SettingFlag.DEFAULT);
            case 6:
                return Boolean.TRUE;
            case 7:
                RemoveUserResponse response = (RemoveUserResponse) obj;
                return response.getSuccess();
            // Reached by mode 8 and by every mode without its own case, such as 1, 9, 10 and 13.
            default:
                VideoStorePriceUpdateResponse response1 = (VideoStorePriceUpdateResponse) obj;
                return response1.getSuccess();
        }
    }

    /**
     * Forwards a fixed list of class and singleton instance pairs to viewModelFactory.create, one
     * call per class. No pair depends on another, so supporting a new class means adding one more
     * call here.
     */
    public final void registerTypeAdapters(ViewModelFactory viewModelFactory) {
        viewModelFactory.create(LogHeader.class, LogHeaderEncoder.INSTANCE);
        viewModelFactory.create(LogBody.class, LogBodyEncoder.INSTANCE);
        viewModelFactory.create(LogEntry.class, LogEntryEncoder.INSTANCE);
        viewModelFactory.create(LogDetail.class, LogDetailEncoder.INSTANCE);
        viewModelFactory.create(StreamUtils.class, StreamUtilsEncoder.INSTANCE);
        viewModelFactory.create(LogSummary.class, LogSummaryEncoder.INSTANCE);
        viewModelFactory.create(LogStats.class, LogStatsEncoder.INSTANCE);
        viewModelFactory.create(LogOptions.class, LogOptionsEncoder.INSTANCE);
        viewModelFactory.create(ChatSettings.class, ChatSettingsEncoder.INSTANCE);
        viewModelFactory.create(LogParams.class, LogParamsEncoder.INSTANCE);
        viewModelFactory.create(LogConfig.class, LogConfigEncoder.INSTANCE);
        // A few classes are paired with an instance field named instance rather than INSTANCE, or
        // with a singleton whose name does not follow the Class plus Encoder pattern, so pairs
        // cannot be derived from the class name.
        viewModelFactory.create(LogResult.class, TypeAdapterRegistrarLite.instance);
        viewModelFactory.create(ClipModifier.class, ClipModifierEncoder.INSTANCE);
        viewModelFactory.create(LogStatus.class, GxaRegistrar.INSTANCE);
        viewModelFactory.create(LogMetric.class, LogMetricEncoder.INSTANCE);
        viewModelFactory.create(ScreenLayout.class, GxaCodecRegistrar.INSTANCE);
        viewModelFactory.create(LogTiming.class, LogTimingEncoder.INSTANCE);
        viewModelFactory.create(ComposeContentHelper.class, ObjectSingleton.INSTANCE);
        viewModelFactory.create(VideoStoreComposables.class, VideoStoreComposablesEncoder.INSTANCE);
        viewModelFactory.create(FilterComposables.class, FilterComposablesEncoder.INSTANCE);
        viewModelFactory.create(LogAttribute.class, LogAttributeEncoder.INSTANCE);
        viewModelFactory.create(ListComposables.class, ListComposablesEncoder.INSTANCE);
        viewModelFactory.create(TreeTraversal.class, TreeTraversalEncoder.INSTANCE);
        viewModelFactory.create(AbiUtils.class, AbiUtilsEncoder.INSTANCE);
        viewModelFactory.create(StateCache.class, StateCacheEncoder.INSTANCE);
        viewModelFactory.create(ModifierUtils.class, ModifierUtilsEncoder.INSTANCE);
        viewModelFactory.create(EntryFinder.class, EntryFinderEncoder.INSTANCE);
        viewModelFactory.create(LayoutUtils.class, LayoutUtilsEncoder.INSTANCE);
        viewModelFactory.create(LogDescriptor.class, LogDescriptorEncoder.INSTANCE);
        viewModelFactory.create(VectorPainterFactory.class, VectorPainterFactoryEncoder.INSTANCE);
        viewModelFactory.create(LogMetadata.class, LogMetadataEncoder.INSTANCE);
        viewModelFactory.create(LogSettings.class, LogSettingsEncoder.INSTANCE);
        viewModelFactory.create(AutofillHintsUtils.class, AutofillHintsUtilsEncoder.INSTANCE);
        viewModelFactory.create(ContextUtils.class, DescriptorRegistrar2.INSTANCE);
        viewModelFactory.create(ComponentTriple.class, InferenceEventEncoder.INSTANCE);
        viewModelFactory.create(MixedValues.class, DetectorConfigEncoder.INSTANCE);
        viewModelFactory.create(LogPayload.class, LogPayloadEncoder.INSTANCE);
        viewModelFactory.create(LogSegment.class, ThrowingBiConsumer2.INSTANCE);
        viewModelFactory.create(MonthFormatter.class, MonthFormatterEncoder.INSTANCE);
        viewModelFactory.create(ThemeUtils.class, ThemeUtilsEncoder.INSTANCE);
        viewModelFactory.create(ModifierLocalReader.class, ErrorThrower2.INSTANCE);
        viewModelFactory.create(LogContext.class, LogContextEncoder.INSTANCE);
        viewModelFactory.create(FloatUtils.class, FloatUtilsEncoder.INSTANCE);
        viewModelFactory.create(LogSection.class, LogSectionEncoder.INSTANCE);
        viewModelFactory.create(BaseViewModel2.class, BaseViewModel2Encoder.INSTANCE);
        viewModelFactory.create(MathUtils2.class, MathUtils2Encoder.INSTANCE);
        viewModelFactory.create(ContentSlot.class, ContentSlotEncoder.INSTANCE);
        viewModelFactory.create(TagComposables.class, TagComposablesEncoder.INSTANCE);
        viewModelFactory.create(LogItem.class, LogItemEncoder.INSTANCE);
        viewModelFactory.create(LogField.class, LogFieldEncoder.INSTANCE);
        viewModelFactory.create(LogValue.class, LogValueEncoder.INSTANCE);
        viewModelFactory.create(LogProperty.class, GxaPartialRegistry.INSTANCE);
        // The order of the calls matters only if create treats a repeated class specially. Each
        // class appears once in this list.
        viewModelFactory.create(LegalDialogKt.class, TypeAdapterRegistrar.instance);
        viewModelFactory.create(PairUtils.class, PairUtilsEncoder.INSTANCE);
        viewModelFactory.create(LayoutFunctions.class, LayoutFunctionsEncoder.INSTANCE);
        viewModelFactory.create(LogSpan.class, LogSpanEncoder.INSTANCE);
        viewModelFactory.create(LogRange.class, LogRangeEncoder.INSTANCE);
        viewModelFactory.create(RememberUtils.class, RememberUtilsEncoder.INSTANCE);
        viewModelFactory.create(LogInfo.class, LogInfoEncoder.INSTANCE);
        viewModelFactory.create(BundleUtils.class, ConverterRegistry.INSTANCE);
        viewModelFactory.create(LogState.class, LogStateEncoder.INSTANCE);
        viewModelFactory.create(LogSnapshot.class, LogSnapshotEncoder.INSTANCE);
        viewModelFactory.create(FansGroupButtons.class, MwaConfigRegistry.INSTANCE);
        viewModelFactory.create(LogReport.class, LogReportEncoder.INSTANCE);
        viewModelFactory.create(LogEvent.class, LogEventEncoder.INSTANCE);
        viewModelFactory.create(ProxyNotificationSetup.class, ProxyNotificationSetupEncoder.INSTANCE);
        viewModelFactory.create(ComposeUtils2.class, ComposeUtils2Encoder.INSTANCE);
        viewModelFactory.create(KeyModifierUtils.class, ConverterRegistrar2.INSTANCE);
        viewModelFactory.create(RefreshComposables.class, EncoderRegistrar.INSTANCE);
        viewModelFactory.create(EnumEntriesFactory.class, EnumEntriesFactoryEncoder.INSTANCE);
        viewModelFactory.create(LogSample.class, LogSampleEncoder.INSTANCE);
        viewModelFactory.create(FanUiComponents.class, FanUiComponentsEncoder.INSTANCE);
        viewModelFactory.create(LogMeasure.class, LogMeasureEncoder.INSTANCE);
        viewModelFactory.create(ChangeFlagsUtil.class, ChangeFlagsUtilEncoder.INSTANCE);
        viewModelFactory.create(LogCount.class, LogCountEncoder.INSTANCE);
        viewModelFactory.create(LogLimit.class, LogLimitEncoder.INSTANCE);
        viewModelFactory.create(LogFlag.class, LogFlagEncoder.INSTANCE);
        viewModelFactory.create(FutureResults.class, FutureResultsEncoder.INSTANCE);
        viewModelFactory.create(LogMode.class, LogModeEncoder.INSTANCE);
        viewModelFactory.create(LogSource.class, LogSourceEncoder.INSTANCE);
        viewModelFactory.create(LogTarget.class, LogTargetEncoder.INSTANCE);
        viewModelFactory.create(LogOrigin.class, LogOriginEncoder.INSTANCE);
        viewModelFactory.create(IconWithTextKt.class, IconWithTextKtEncoder.INSTANCE);
        viewModelFactory.create(PainterResult.class, PainterResultEncoder.INSTANCE);
        viewModelFactory.create(LogInput.class, ClassRegistrar.INSTANCE);
        viewModelFactory.create(TextFieldWithCounter.class, TextFieldWithCounterEncoder.INSTANCE);
        viewModelFactory.create(LogOutput.class, LogOutputEncoder.INSTANCE);
        viewModelFactory.create(AlignmentHelper.class, AlignmentHelperEncoder.INSTANCE);
        viewModelFactory.create(LogRequest.class, LogRequestEncoder.INSTANCE);
        viewModelFactory.create(ResourceCompat.class, ResourceCompatEncoder.INSTANCE);
        viewModelFactory.create(LogResponse.class, ThrowingHandler5.INSTANCE);
        viewModelFactory.create(LogError.class, LogErrorEncoder.INSTANCE);
        viewModelFactory.create(TimelineBinder.class, TimelineBinderEncoder.INSTANCE);
        viewModelFactory.create(ImageUploadUi.class, ImageUploadUiEncoder.INSTANCE);
        viewModelFactory.create(ColorUtils2.class, ColorUtils2Encoder.INSTANCE);
        viewModelFactory.create(TabRowHost.class, GxaRegistry.INSTANCE);
        viewModelFactory.create(ViewUtils.class, GxaTypeAdapterRegistrar2.instance);
        viewModelFactory.create(PreviewBanners.class, ConfigRegistry.INSTANCE);
        viewModelFactory.create(CommentReactions.class, GxaTypeAdapterRegistrar.instance);
        viewModelFactory.create(LogWarning.class, LogWarningEncoder.INSTANCE);
        viewModelFactory.create(LogTrace.class, ErrorThrowingHandler.INSTANCE);
        viewModelFactory.create(LayoutMeasurer.class, LayoutMeasurerEncoder.INSTANCE);
        viewModelFactory.create(SizeModifier.class, SizeModifierEncoder.INSTANCE);
        viewModelFactory.create(MediaMapper.class, MediaMapperEncoder.INSTANCE);
        viewModelFactory.create(LogStep.class, LogStepEncoder.INSTANCE);
        viewModelFactory.create(LogStage.class, GxaEncoderRegistrar.INSTANCE);
        viewModelFactory.create(ViewModelStoreOwnerFactory.class, ViewModelStoreOwnerFactoryEncoder.INSTANCE);
        viewModelFactory.create(LogPhase.class, LogPhaseEncoder.INSTANCE);
        viewModelFactory.create(GroupDialogs.class, ErrorThrower.INSTANCE);
        viewModelFactory.create(AudioStoreButtonsKt.class, AudioStoreButtonsKtEncoder.INSTANCE);
        viewModelFactory.create(BlendModeUtils.class, BlendModeUtilsEncoder.INSTANCE);
        viewModelFactory.create(FontRequestCallback.class, FontRequestCallbackEncoder.INSTANCE);
        viewModelFactory.create(ArrayRangeFormatter.class, ProtoConfigurator.INSTANCE);
        viewModelFactory.create(LogBatch.class, LogBatchEncoder.INSTANCE);
        viewModelFactory.create(LogChunk.class, LogChunkEncoder.INSTANCE);
        viewModelFactory.create(MessageReactionsKt.class, MessageReactionsKtEncoder.INSTANCE);
        viewModelFactory.create(ReactionIconResolver.class, ReactionIconResolverEncoder.INSTANCE);
        viewModelFactory.create(RandomKt.class, ThrowingFieldHandler.INSTANCE);
        viewModelFactory.create(CloseFinally.class, CloseFinallyEncoder.INSTANCE);
        viewModelFactory.create(LogBlock.class, LogBlockEncoder.INSTANCE);
        viewModelFactory.create(BadgeKt.class, BadgeKtEncoder.INSTANCE);
        viewModelFactory.create(ColorConverter.class, DescriptorRegistrar.INSTANCE);
        viewModelFactory.create(LogFrame.class, LogFrameEncoder.INSTANCE);
        viewModelFactory.create(ComposeWidgets.class, ComposeWidgetsEncoder.INSTANCE);
        viewModelFactory.create(ViewBindings.class, ViewBindingsEncoder.INSTANCE);
        viewModelFactory.create(DrawDelegate.class, DrawDelegateEncoder.INSTANCE);
        viewModelFactory.create(LogRecord.class, LogRecordEncoder.INSTANCE);
        viewModelFactory.create(ViewTreeOwners.class, ViewTreeOwnersEncoder.INSTANCE);
        viewModelFactory.create(CompositeKeyHash.class, CompositeKeyHashEncoder.INSTANCE);
        viewModelFactory.create(ModifierLocalLookup.class, ModifierLocalLookupEncoder.INSTANCE);
        viewModelFactory.create(ComposeHelpersKt.class, ComposeHelpersKtEncoder.INSTANCE);
        viewModelFactory.create(ComposeTextWrapper.class, ComposeTextWrapperEncoder.INSTANCE);
        viewModelFactory.create(LogTag.class, LogTagEncoder.INSTANCE);
        viewModelFactory.create(LogLabel.class, LogLabelEncoder.INSTANCE);
        viewModelFactory.create(DefaultSizes.class, FallbackHandler.INSTANCE);
        viewModelFactory.create(LogKey.class, ThrowingHandler2.INSTANCE);
        viewModelFactory.create(PlaceholderHelpers.class, ThrowingBiConsumer4.INSTANCE);
        viewModelFactory.create(ColorResources.class, ColorResourcesEncoder.INSTANCE);
        viewModelFactory.create(ComposeMetadataUtils.class, ComposeMetadataUtilsEncoder.INSTANCE);
        viewModelFactory.create(Logger5.class, Logger5Encoder.INSTANCE);
        viewModelFactory.create(LogIdentifier.class, LogIdentifierEncoder.INSTANCE);
        viewModelFactory.create(MonthShifter.class, MonthShifterEncoder.INSTANCE);
        viewModelFactory.create(CardSurface.class, CardSurfaceEncoder.INSTANCE);
        viewModelFactory.create(LogCause.class, LogCauseEncoder.INSTANCE);
        viewModelFactory.create(CeaUtil.class, CeaUtilEncoder.INSTANCE);
        viewModelFactory.create(ResolveUtils.class, ThrowingEncoder.INSTANCE);
        viewModelFactory.create(LogOutcome.class, GxaSerializerRegistrar.INSTANCE);
        viewModelFactory.create(LogDuration.class, LogDurationEncoder.INSTANCE);
        viewModelFactory.create(ComposeHelpers.class, ComposeHelpersEncoder.INSTANCE);
        viewModelFactory.create(LogLatency.class, LogLatencyEncoder.INSTANCE);
        viewModelFactory.create(LogSize.class, LogSizeEncoder.INSTANCE);
        viewModelFactory.create(LogFormat.class, LogFormatEncoder.INSTANCE);
        viewModelFactory.create(ComposeNodeUpdate.class, ComposeNodeUpdateEncoder.INSTANCE);
        viewModelFactory.create(AudioPostUiKt.class, AudioPostUiKtEncoder.INSTANCE);
        viewModelFactory.create(ConstraintChains.class, ConstraintChainsEncoder.INSTANCE);
        viewModelFactory.create(UploadProgressIndicators.class, UploadProgressIndicatorsEncoder.INSTANCE);
        viewModelFactory.create(ConfigHelper.class, ConfigHelperEncoder.INSTANCE);
        viewModelFactory.create(ArraySetEmptyArrays.class, ArraySetEmptyArraysEncoder.INSTANCE);
        viewModelFactory.create(SortMoreControls.class, ConverterRegistrar.instance);
        viewModelFactory.create(LogVersion.class, LogVersionEncoder.INSTANCE);
        viewModelFactory.create(ResourceHelper.class, ResourceHelperEncoder.INSTANCE);
        viewModelFactory.create(LogPlatform.class, LogPlatformEncoder.INSTANCE);
        viewModelFactory.create(ThumbnailSection.class, ThumbnailSectionEncoder.INSTANCE);
        viewModelFactory.create(LogDevice.class, LogDeviceEncoder.INSTANCE);
        viewModelFactory.create(GroupComposablesKt.class, GroupComposablesKtEncoder.INSTANCE);
        viewModelFactory.create(LogSession.class, LogSessionEncoder.INSTANCE);
        viewModelFactory.create(LogHelper.class, LogHelperEncoder.INSTANCE);
        viewModelFactory.create(LogUser.class, ProtoRegistrar.INSTANCE);
        viewModelFactory.create(LogClient.class, LogClientEncoder.INSTANCE);
        viewModelFactory.create(AlignmentUtils.class, AlignmentUtilsEncoder.INSTANCE);
        viewModelFactory.create(VideoCallOverlay.class, VideoCallOverlayEncoder.INSTANCE);
        viewModelFactory.create(OffsetFactory.class, OffsetFactoryEncoder.INSTANCE);
        viewModelFactory.create(LogServer.class, LogServerEncoder.INSTANCE);
        viewModelFactory.create(LogNetwork.class, ThrowingBiConsumer.INSTANCE);
        viewModelFactory.create(LogCache.class, LogCacheEncoder.INSTANCE);
        viewModelFactory.create(LogStorage.class, LogStorageEncoder.INSTANCE);
        viewModelFactory.create(LogMemory.class, ThrowingHandler.INSTANCE);
        viewModelFactory.create(LogThread.class, LogThreadEncoder.INSTANCE);
        viewModelFactory.create(LogTask.class, LogTaskEncoder.INSTANCE);
        viewModelFactory.create(WorkUtils.class, WorkUtilsEncoder.INSTANCE);
        viewModelFactory.create(CameraOrientation.class, CameraOrientationEncoder.INSTANCE);
        viewModelFactory.create(BitOps.class, BitOpsEncoder.INSTANCE);
        viewModelFactory.create(LogJob.class, LogJobEncoder.INSTANCE);
        viewModelFactory.create(LogQueue.class, LogQueueEncoder.INSTANCE);
        viewModelFactory.create(LogAttempt.class, LogAttemptEncoder.INSTANCE);
        viewModelFactory.create(ReportTheme.class, ExtraDefaultsRegistrar.INSTANCE);
        viewModelFactory.create(LogRetry.class, LogRetryEncoder.INSTANCE);
        viewModelFactory.create(LogFailure.class, ThrowingValueHandler.INSTANCE);
        viewModelFactory.create(RangeUtils.class, RangeUtilsEncoder.INSTANCE);
        viewModelFactory.create(BundleCompat.class, FieldMappingRegistry.INSTANCE);
        viewModelFactory.create(VideoSelectionBarKt.class, VideoSelectionBarKtEncoder.INSTANCE);
        viewModelFactory.create(VideoStoreFilterComposables.class, UnsupportedEncoder.INSTANCE);
        viewModelFactory.create(MessageActionHandler.class, MessageActionHandlerEncoder.INSTANCE);
        viewModelFactory.create(ComposeEmptyStates.class, ThrowingHandler3.INSTANCE);
        viewModelFactory.create(DiscountComposables.class, UnsupportedEncoder2.INSTANCE);
        viewModelFactory.create(LogSuccess.class, LogSuccessEncoder.INSTANCE);
        viewModelFactory.create(ThemeOverlayUtils.class, ThemeOverlayUtilsEncoder.INSTANCE);
        viewModelFactory.create(LogProgress.class, LogProgressEncoder.INSTANCE);
        viewModelFactory.create(ViewModelResolver.class, FailingHandler.INSTANCE);
        // Last registration.
        viewModelFactory.create(ComposeRenderer.class, ComposeRendererEncoder.INSTANCE);
    }

    /**
     * ByteBuffer.wrap does not copy, so later changes to bArr show through the returned buffer and
     * the reverse.
     */
    @Override
    public final Object wrapBytes(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    /**
     * Matches the concrete type produced by wrapBytes.
     */
    @Override
    public final Class getBufferType() {
        return ByteBuffer.class;
    }

    /**
     * Rejects every value, whatever the mode.
     */
    @Override
    public final boolean test(Object obj) {
        return false;
    }

    /**
     * Expects obj to be a Throwable and hands it to the shared AppLogger. Any other type fails
     * with a ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        Throwable p0 = (Throwable) obj;
        AppLogger.instance.logError(p0);
    }

    /**
     * Scroll progress and layout changes below are deliberately ignored.
     */
    @Override
    public final void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onLayoutChanged(boolean z, int i, int i2, int i3) {
    }

    /**
     * Copies the five FlashState fields into a new ContextFetcher. The context, name and node
     * fields are cast, so they must hold a Context, a String and a BaseNode.
     */
    @Override
    public final Fetcher createFetcher(FlashState flashState) {
        return new ContextFetcher((Context) flashState.context, (String) flashState.name, (BaseNode) flashState.node, flashState.enabled, flashState.strict);
    }

    /**
     * Used by every static preset and by create.
     */
    public CalendarItemStyle(int i) {
        this.mode = i;
    }
}
