/*
 * SwitchDelegate wraps one untyped target together with an integer classId, and implements several
 * small callback interfaces over that pair. The accept, transform and apply methods pick a branch
 * by classId and cast target to the type that branch needs. The other methods ignore classId and
 * cast target straight to an image source, a rewindable stream, a future, an MkvParser, a
 * reconnect callback, a JSON encoder config, a Bundle or an audio renderer. A delegate works only
 * when its target has the type its callers' methods cast to. A mismatched pair fails at the cast
 * with ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.util.Size
import android.util.SparseArray
import android.view.MenuItem
import android.view.Surface
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.liverecordedvideos.ui.viewmodel.LiveRecordedVideosViewModel
import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel
import com.valvodor.loyalfanscreator.messageprice.ui.MessagePriceViewModel
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel
import com.valvodor.loyalfanscreator.messagesautomationslib.model.AutomatedMessageModel
import com.valvodor.loyalfanscreator.messagesautomationslib.model.MessageAutomationResponse
import com.valvodor.loyalfanscreator.postlib.response.CommentsResponse
import com.valvodor.loyalfanscreator.settingsmessagesprices.ui.MessagesPricesViewModel
import com.valvodor.loyalfanscreator.timeline.ui.view.LFVideoView
import com.valvodor.loyalfanscreator.ui.activity.login.LoginActivity
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.usersettingslib.model.body.GetIndividualPricesBody
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResponse
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStoreResult
import com.google.android.exoplayer2.ParserException
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.socket.client.SocketIOException
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.Arrays
import java.util.concurrent.Executor

/**
 * target is read by every method, and classId only by the three dispatching methods, so the
 * constructors below fix which branches a given instance can use.
 */
class SwitchDelegate(@JvmField val target: Any?, @JvmField val classId: Int) :
    SearchQueryListener, ValueConsumer, CompleterResolver, ValueMapper, ValueCombiner, StreamRewinder,
    MenuSelectionCallback, ImageSource {

    /**
     * Requests the app's ApplicationInfo with flag 128 and keeps its metaData Bundle, falling back
     * to Bundle.EMPTY when it is null, so isSessionsEnabled always has a non-null Bundle to read.
     */
    constructor(context: Context) : this(
        context.packageManager.getApplicationInfo(context.packageName, 128).metaData ?: Bundle.EMPTY,
        9
    )

    /**
     * Runs on every change of the search text on the prices screen. The previous request is handed
     * to Disposals.dispose first, so at most one search subscription is stored on the model at a
     * time.
     */
    override fun onSearchQueryChanged(query: String) {
        val model = (target as MessagesPricesFragment).getViewModel() as MessagesPricesViewModel
        val previous = model.searchSubscription
        if (previous != null) {
            Disposals.dispose(previous)
        }
        // An empty query sends no request; it pushes ClearPricesUpdate and returns, leaving
        // searchSubscription pointing at the subscription just disposed.
        if (query.length == 0) {
            model.withViewState(ClearPricesUpdate(9))
            return
        }
        val repository = model.pricesRepository
        val search = if (query.length == 0) null else query
        // The remote individual-prices call is mapped by PricesResponseMapper, run through
        // RxSchedulers, and then chained into ReloadAction with the query; results are discarded
        // and errors only logged.
        val subscription = RxSchedulers.applySchedulers(
            repository.remote.api.getIndividualPrices(GetIndividualPricesBody(30, 1, search))
                .flatMap(PricesResponseMapper.INSTANCE)
        ).flatMap(ReloadAction(29, model, query))
            .subscribe(IgnoreResultConsumer.INSTANCE, LogErrorConsumer.INSTANCE)
        // Stored so the next keystroke can dispose it, and also added to the model's disposables
        // so clearing the model disposes it too.
        model.searchSubscription = subscription as CallbackSubscription
        model.disposables.add(subscription)
    }

    override fun onSearchOpened() {
    }

    /**
     * Delegates to the wrapped source and passes the frame through wrapFrame, so a null frame
     * stays null.
     */
    override fun acquireImage(): CameraImage? {
        return wrapFrame((target as ImageSourceWrapper).acquireImage())
    }

    /**
     * Consumer dispatch: the classId chosen at construction decides how o and target are cast; a
     * classId without its own branch falls to the else branch, which ignores o.
     */
    override fun accept(o: Any?) {
        when (classId) {
            2 -> {
                // Example: an event with id 7 reaching a view whose postId is 9 pauses that view,
                // so only the view whose post matches keeps playing.
                val event = o as VideoReceivedEvent
                val logger = AppLog.tree
                val id = event.id
                val view = target as LFVideoView
                logger.log(Strings.concat("video receive for id: ", id, " :: ", view.postId))
                if (id != view.postId) {
                    view.pausePlayback()
                }
            }
            // Clears four stores held in one Holder, in order. Only the token key is removed from
            // the second store; the others are cleared wholesale.
            10 -> {
                val holder = target as Holder
                (holder.first as UserPreferences).clearPreferences()
                (holder.second as TokenStore).preferences.edit().remove(".accessToken.key").commit()
                (holder.third as SessionStore).clearPreferences()
                (holder.fourth as EventDispatcher).clearCache()
            }
            // Local data is cleared even though logout failed, so the device ends up signed out
            // either way.
            11 -> {
                val error = o as Throwable
                AppLog.tree.logError(Concat.concat("### logout error: ", error.localizedMessage))
                (target as LocalDataCleaner).clearLocalData()
            }
            // Any error here sends the user back to LoginActivity with an empty extras Bundle.
            12 -> {
                val error = o as Throwable
                AppLog.tree.logException(error)
                val activity: Activity = target as MainMenuActivity
                val bundle = Bundle()
                // Opens the login screen as the root of a new task
                val intent = Intent(activity, LoginActivity::class.java)
                // The three flags are combined on one Intent; since the activity is started from
                // MainMenuActivity, its current task is what the new task replaces.
                intent.addFlags(67108864)
                intent.addFlags(32768)
                intent.addFlags(268435456)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            // Logs the item id, which is printed as null when no media bundle item is set, then
            // stops playback only if a player exists.
            19 -> {
                val logger = AppLog.tree
                val fragment = target as MediaPlayerFragment
                val mediaBundleItem = fragment.getMediaBundleItem()
                logger.log(Concat.concat("pause video : ", mediaBundleItem?.id))
                val player = fragment.player
                if (player != null) {
                    player.setPlayWhenReady(false)
                }
            }
            // The conversation and the model are both captured in ConversationAction, so the
            // view-state update can read from the model when it runs.
            23 -> {
                val conversation = o as Conversation
                val model = target as MessagePriceViewModel
                model.withViewState(ConversationAction(28, conversation, model))
            }
            else -> {
                ((target as ControllerHolder).controller as AvailabilityController).listener.refresh()
            }
        }
    }

    /**
     * Mapper dispatch: each branch casts o to a response type and returns the mapped value;
     * branches that only push view state return Unit.
     */
    override fun transform(o: Any?): Any? {
        when (classId) {
            5 -> {
                val response = o as CommentsResponse
                val comments = response.comments
                // A null comments list yields a null list in the page rather than an empty one.
                val list = comments?.map { comment ->
                    val id = comment.id
                    val text = comment.comment
                    val name = comment.user.name
                    val slug = comment.user.slug
                    // A missing profile photo or image set yields a null small image instead of
                    // failing.
                    val small = comment.user.profilePhoto?.images?.small
                    val reactions = comment.reactions
                    val reacted = comment.reacted
                    val createdAt = comment.createdAt
                    val canDelete = comment.canDelete
                    val canEdit = comment.canEdit
                    val canReact = comment.canReact
                    val canReport = comment.canReport
                    val total = comment.comments.total
                    // Replies always start empty here; only their total count and page tokens are
                    // copied from the response.
                    val replies = emptyList<Any?>()
                    val nextPageToken = comment.comments.nextPageToken
                    val prevPageToken = comment.comments.prevPageToken
                    val commentsDisabled = comment.comments.commentsDisabled
                    val repliesInfo = CommentRepliesInfo(total, replies, nextPageToken, prevPageToken, commentsDisabled)
                    val commentImage = comment.commentImage
                    CommentItem(
                        id, text, name, slug, small, reactions, reacted, createdAt, canDelete,
                        canEdit, canReact, canReport, repliesInfo, commentImage
                    )
                }
                val nextPageToken = response.nextPageToken
                val prevPageToken = response.prevPageToken
                val commentsDisabled = response.commentsDisabled
                return CommentsPage(list, nextPageToken, prevPageToken, commentsDisabled)
            }
            // Builds the list model for one automation, with the title formatted from the rule
            // name and the action name.
            7 -> {
                val response = o as MessageAutomationResponse
                val automation = response.automation
                val repository = target as AutomationRepository
                val id = automation.id
                val title = (repository.holder as AutomationTextFormatter).format(automation.rule.name, automation.action.name)
                val active = automation.active
                // Example: version 2 or 3 gives true, and version 1 gives false.
                val isNewVersion = automation.version >= 2
                val delay = automation.delay
                val message = automation.message
                val action = automation.action
                val rule = automation.rule
                val payload = automation.payload
                // Only status 1 counts as active; any other status value gives false.
                val isStatusActive = automation.status == 1
                return AutomatedMessageModel(id, title, active, isNewVersion, delay, message, action, rule, payload, isStatusActive)
            }
            8 -> {
                val response = o as VideoStoreResponse
                val currentPage = response.pagination.currentPage
                // Example: currentPage 3, lastPage 5 and a pager limit of 10 give nextPage 4; if
                // lastPage equals the limit, nextPage stays at 3.
                val nextPage = if (response.pagination.lastPage != (target as VideoStorePager).limit) currentPage + 1 else currentPage
                val videoStoreList = response.videoStoreList
                return VideoStoreResult(videoStoreList, nextPage)
            }
            // Ignores o and builds a new stream that combines the Holder's fourth and fifth
            // streams with a SettingsCombiner.
            15 -> {
                val holder = (target as SessionStore).storage as Holder
                val combined = DataStreams.combine(holder.fourth as DataStream, holder.fifth as DataStream, SettingsCombiner(holder, 12))
                val stream = DataStream(combined)
                return StreamResult(stream)
            }
            // The event, the model and the tag 2 are wrapped in MembersUpdate and applied through
            // withViewState.
            16 -> {
                val event = o as MembersEvent
                val model = target as MassMessageMembersViewModel
                model.withViewState(MembersUpdate(event, model, 2))
                return Unit
            }
            else -> {
                // The else branch handles prices events the same way, using PricesUpdate with tag
                // 1.
                val event = o as PricesEvent
                val model = target as MessagesPricesViewModel
                model.withViewState(PricesUpdate(event, model, 1))
                return Unit
            }
        }
    }

    /**
     * Releases the buffer of the RewindableStream created by the stream constructor.
     */
    override fun release() {
        (target as RewindableStream).releaseBuffer()
    }

    /**
     * Handles taps on the bottom navigation and returns false on every path, including after
     * switching tabs. Nothing happens when the view has no listener.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (target as BottomNavigationView).b0
        if (listener != null) {
            val host = (listener as NavigationListener).host as MainHostFragment
            // Tapping the tab already selected does not switch fragments; it only notifies the
            // current fragment, and only if it is a ReselectableFragment.
            if (item.itemId == host.selectedItemId) {
                val current = host.currentFragment
                if (current != null) {
                    // Example: taps at 1000 ms and 1300 ms are 300 ms apart, so the second counts
                    // as a double reselect; a tap at 2000 ms would be a plain reselect.
                    val currentTimeMillis = System.currentTimeMillis()
                    // A second tap within 500 ms counts as a double tap
                    if (currentTimeMillis - host.lastSelectedTime < 500L) {
                        if (current is ReselectableFragment) {
                            current.onDoubleReselect()
                        }
                    } else if (current is ReselectableFragment) {
                        current.onReselect()
                    }
                    // Updated after both kinds of tap, so three quick taps give one reselect
                    // followed by two double reselects.
                    host.lastSelectedTime = currentTimeMillis
                }
            } else {
                // The selection is recorded before the fragment lookup, so an unknown item id
                // still becomes selectedItemId before it is reported.
                host.selectedItemId = item.itemId
                val itemId = item.itemId
                when (itemId) {
                    R.id.messagesMenu -> {
                        // Each tab reuses the fragment found under its tag and creates one only on
                        // the first visit. Existing tabs keep their state across switches because
                        // they are shown again rather than replaced.
                        var fragment: Fragment? = FragmentNavigator.findFragment(host, "MessagesListFragment")
                        if (fragment == null) {
                            fragment = MessagesListFragment()
                            // The same tag string is passed to addFragment, so the next
                            // findFragment call finds this instance.
                            FragmentNavigator.addFragment(host, fragment, "MessagesListFragment", host.currentFragment)
                        } else {
                            FragmentNavigator.showFragment(host, fragment, host.currentFragment)
                        }
                        host.currentFragment = fragment
                    }
                    R.id.notificationsMenu -> {
                        var fragment: Fragment? = FragmentNavigator.findFragment(host, "NotificationsFragment")
                        if (fragment == null) {
                            fragment = NotificationsFragment()
                            FragmentNavigator.addFragment(host, fragment, "NotificationsFragment", host.currentFragment)
                        } else {
                            FragmentNavigator.showFragment(host, fragment, host.currentFragment)
                        }
                        host.currentFragment = fragment
                    }
                    R.id.timelineMenu -> {
                        var fragment: Fragment? = FragmentNavigator.findFragment(host, "TimelineFragment")
                        if (fragment == null) {
                            fragment = TimelineFragment()
                            FragmentNavigator.addFragment(host, fragment, "TimelineFragment", host.currentFragment)
                        } else {
                            FragmentNavigator.showFragment(host, fragment, host.currentFragment)
                        }
                        host.currentFragment = fragment
                    }
                    R.id.userMenu -> {
                        var fragment: Fragment? = FragmentNavigator.findFragment(host, "UserSettingsFragment")
                        if (fragment == null) {
                            fragment = UserSettingsFragment()
                            FragmentNavigator.addFragment(host, fragment, "UserSettingsFragment", host.currentFragment)
                        } else {
                            FragmentNavigator.showFragment(host, fragment, host.currentFragment)
                        }
                        host.currentFragment = fragment
                    }
                    R.id.videostoreMenu -> {
                        var fragment: Fragment? = FragmentNavigator.findFragment(host, "VideoStoreHostFragment")
                        if (fragment == null) {
                            fragment = VideoStoreHostFragment()
                            FragmentNavigator.addFragment(host, fragment, "VideoStoreHostFragment", host.currentFragment)
                        } else {
                            FragmentNavigator.showFragment(host, fragment, host.currentFragment)
                        }
                        host.currentFragment = fragment
                    }
                    else -> {
                        // Unknown item ids are reported with their number in the message, and no
                        // fragment changes.
                        ErrorReporter.report(Concat.surround(itemId, "Menu ", " not implemented"))
                        return false
                    }
                }
            }
        }
        return false
    }

    override fun close() {
        (target as ImageSourceWrapper).close()
    }

    override fun getMaxImages(): Int {
        return (target as ImageSourceWrapper).getMaxImages()
    }

    override fun clearListener() {
        (target as ImageSourceWrapper).clearListener()
    }

    /**
     * Rewinds the stream to the mark set in the stream constructor and returns the same stream
     * object, so callers can read it again from that point.
     */
    override fun unparkAndReRun(): Any {
        val stream = target as RewindableStream
        stream.reset()
        return stream
    }

    /**
     * The caller's listener is not passed through directly; it is wrapped in a CallbackRelay that
     * also receives this delegate.
     */
    override fun setListener(listener: ImageAvailableListener, executor: Executor) {
        (target as ImageSourceWrapper).setListener(CallbackRelay(25, this, listener), executor)
    }

    override fun getHeight(): Int {
        return (target as ImageSourceWrapper).getHeight()
    }

    override fun getSurface(): Surface? {
        return (target as ImageSourceWrapper).getSurface()
    }

    override fun getWidth(): Int {
        return (target as ImageSourceWrapper).getWidth()
    }

    override fun getImageFormat(): Int {
        return (target as ImageSourceWrapper).getImageFormat()
    }

    override fun onNavigationItemReselected(menu: MenuModel) {
    }

    /**
     * Hooks the completer into the CombinedFuture and returns a label string built from this
     * delegate.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        val future = target as CombinedFuture
        // A second call throws, because the future's completer is set only while it is still null.
        Checks.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        return "ListFuture[" + this + "]"
    }

    override fun acquireNextImage(): CameraImage? {
        return wrapFrame((target as ImageSourceWrapper).acquireNextImage())
    }

    /**
     * Reads one binary element of an MKV stream by id; the block ids 161 and 163 go through a
     * state machine kept in blockState, which carries over between calls on the same parser.
     */
    @Throws(ParserException::class)
    fun parseBinaryElement(id: Int, contentSize: Int, input: DataReader) {
        val parser = target as MkvParser
        val varintReader = parser.varintReader
        val tracks: SparseArray<*> = parser.tracks
        val seekEntryIdBytes = parser.seekEntryIdBytes
        val scratch = parser.scratch
        // State 0 means no block header has been read yet, state 1 means the track number is
        // known, and state 2 means the sizes and timing are ready for sample writing.
        if (id == 161 || id == 163) {
            if (parser.blockState == 0) {
                // Reads the track number as a varint of at most 8 bytes. Its byte length is kept
                // because all later size sums subtract it from contentSize.
                parser.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                parser.blockTrackNumberLength = varintReader.lastLength
                parser.blockDurationUs = -9223372036854775807L
                parser.blockState = 1
                scratch.reset(0)
            }
            // A block for an unknown track is skipped whole and the state goes back to 0, so the
            // next block starts cleanly.
            val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
            if (track == null) {
                input.skipFully(contentSize - parser.blockTrackNumberLength)
                parser.blockState = 0
                return
            }
            // Fails with a NullPointerException when the known track has no output.
            track.output!!
            if (parser.blockState == 1) {
                // Reads three bytes into scratch: bytes 0 and 1 hold the relative timecode, and
                // byte 2 holds the flags.
                parser.readScratch(input, 3)
                // Bits 1 and 2 of the flags byte give the lacing. Example: flags 0x06 give 3,
                // flags 0x02 give 1, and flags 0x80 give 0.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    // No lacing: a single sample
                    parser.blockSampleCount = 1
                    var sizes = parser.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        // The sizes array is reused across blocks and only replaced when too
                        // small; its length becomes the larger of double its size or the count
                        // needed.
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    parser.blockSampleSizes = sizes
                    // Example: contentSize 100 with a one-byte track number gives a single sample
                    // of 100 - 1 - 3 = 96 bytes.
                    sizes[0] = contentSize - parser.blockTrackNumberLength - 3
                } else {
                    parser.readScratch(input, 4)
                    // Byte 3 stores the sample count minus one. Example: a value of 2 means 3
                    // samples, and the largest possible count is 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    parser.blockSampleCount = sampleCount
                    var sizes = parser.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    parser.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex: Int
                            var sizesArray: IntArray
                            while (true) {
                                // Explicit sizes are read for all samples except the last, whose
                                // size is computed from what remains.
                                lastIndex = parser.blockSampleCount - 1
                                sizesArray = parser.blockSampleSizes
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                sizesArray[sampleIndex] = 0
                                while (true) {
                                    val next = headerSize + 1
                                    parser.readScratch(input, next)
                                    // Each Xiph size is a run of bytes added together, ending at
                                    // the first byte below 255. Example: the bytes 255 and 10 give
                                    // a size of 265.
                                    val byteValue = scratch.data[headerSize].toInt() and 0xff
                                    parser.blockSampleSizes[sampleIndex] += byteValue
                                    val size = parser.blockSampleSizes[sampleIndex]
                                    if (byteValue != 255) {
                                        totalSize += size
                                        sampleIndex++
                                        headerSize = next
                                        break
                                    }
                                    headerSize = next
                                }
                            }
                            // Example: contentSize 600, a one-byte track number, header bytes
                            // ending at 7 and earlier sizes totalling 300 give the last sample 600
                            // - 1 - 7 - 300 = 292 bytes.
                            sizesArray[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                // Lacing is a two-bit value, so any value other than 0 to 3 ends
                                // parsing with this exception.
                                throw ParserException.a("Unexpected lacing value: " + lacing, null)
                            }
                            // EBML lacing
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex: Int
                            var sizesArray: IntArray
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                sizesArray = parser.blockSampleSizes
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                sizesArray[sampleIndex] = 0
                                // For EBML lacing, the first size byte's leading zero bits tell
                                // how many extra bytes the size takes; a zero byte has no marker
                                // bit and is rejected.
                                var readPosition = headerSize + 1
                                parser.readScratch(input, readPosition)
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw ParserException.a("No valid varint length mask found", null)
                                }
                                var maskIndex = 0
                                var end: Int
                                var value: Long
                                while (true) {
                                    if (maskIndex >= 8) {
                                        value = 0L
                                        end = readPosition
                                        break
                                    }
                                    // maskIndex counts the leading zeros before the first set bit.
                                    // Example: byte 0x40 stops at maskIndex 1, so one more byte is
                                    // read.
                                    val mask = 1 shl (7 - maskIndex)
                                    if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                        maskIndex++
                                        continue
                                    }
                                    end = readPosition + maskIndex
                                    parser.readScratch(input, end)
                                    // The marker bit is cleared, and the following bytes are
                                    // appended in big-endian order.
                                    value = (mask.inv() and (scratch.data[headerSize].toInt() and 0xff)).toLong()
                                    while (readPosition < end) {
                                        value = (value shl 8) or (scratch.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    // Sizes after the first are signed differences to the previous size
                                    if (sampleIndex > 0) {
                                        // Example: a one-byte size has maskIndex 0, so the bias is
                                        // 2^6 - 1 = 63. Byte 0xC6 gives 70, and 70 - 63 = 7, so
                                        // this sample is 7 bytes larger than the previous one.
                                        value -= (1L shl (maskIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The decoded size or difference must fit in an Int before it is
                                // stored in the sizes array.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ParserException.a("EBML lacing sample size out of range.", null)
                                }
                                var size = value.toInt()
                                val currentSizes = parser.blockSampleSizes
                                if (sampleIndex != 0) {
                                    // Sizes after the first are turned into absolute sizes by
                                    // adding the previous sample's size, which is already
                                    // absolute.
                                    size += currentSizes[sampleIndex - 1]
                                }
                                currentSizes[sampleIndex] = size
                                totalSize += size
                                sampleIndex++
                                headerSize = end
                            }
                            // The last sample takes the rest of the block, computed the same way
                            // as for Xiph lacing.
                            sizesArray[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing
                        val total = contentSize - parser.blockTrackNumberLength - 4
                        // Example: 90 bytes left after the track number and 4 header bytes, with 3
                        // samples, gives 30 bytes each; any remainder from the division is
                        // dropped.
                        val count = parser.blockSampleCount
                        Arrays.fill(sizes, 0, count, total / count)
                    }
                }
                val data = scratch.data
                // Byte 0 keeps its sign, so the timecode is a signed 16-bit value. Example: bytes
                // 0xFF and 0xFE give -2.
                val high = data[0].toInt() shl 8
                val timecode = (data[1].toInt() and 0xff) or high
                val clusterTimecode = parser.clusterTimecodeUs
                // The relative timecode is scaled to microseconds and added to the cluster time,
                // which must have been read before this block.
                parser.blockTimeUs = parser.scaleTimecodeToUs(timecode.toLong()) + clusterTimecode
                // The flag is 1 for any block on a track of type 2, or when id is 163 and bit 0x80
                // of the flags byte is set; in every other case it is 0.
                parser.blockFlags = if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                parser.blockState = 2
                parser.blockSampleIndex = 0
            }
            // For id 163 each sample is written and committed at once. Example: sample index 2
            // with a default duration of 20000000 ns is committed at blockTimeUs + 40000.
            if (id == 163) {
                while (true) {
                    val index = parser.blockSampleIndex
                    if (index >= parser.blockSampleCount) {
                        break
                    }
                    val size = parser.writeSampleData(input, track, parser.blockSampleSizes[index], false)
                    val blockTime = parser.blockTimeUs
                    // blockSampleIndex is read again rather than reusing index, and both give the
                    // same value at this point.
                    parser.commitSample(track, parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime, parser.blockFlags, size, 0)
                    parser.blockSampleIndex++
                }
                parser.blockState = 0
                return
            }
            // For id 161 the samples are written, but they are not committed and blockState is not
            // reset here. Each stored size is replaced by the value writeSampleData returns.
            while (true) {
                val index = parser.blockSampleIndex
                if (index >= parser.blockSampleCount) {
                    return
                }
                val sizes = parser.blockSampleSizes
                sizes[index] = parser.writeSampleData(input, track, sizes[index], true)
                parser.blockSampleIndex++
            }
        }
        when (id) {
            165 -> {
                // Extra block data is handled only while a block is in state 2; in any other state
                // nothing is read for this element.
                if (parser.blockState == 2) {
                    val track = tracks.get(parser.blockTrackNumber) as MkvTrack?
                    val additionalId = parser.blockAdditionalId
                    val additionalData = parser.blockAdditionalData
                    // Only additional id 4 on a V_VP9 track is kept, in blockAdditionalData; any
                    // other additional data is skipped.
                    if (additionalId == 4 && "V_VP9" == track!!.codecId) {
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                    return
                }
            }
            16877 -> {
                parser.assertInTrackEntry(id)
                val current = parser.currentTrack
                val addIdType = current.blockAddIdType
                // The bytes are stored as dolbyVisionConfigBytes only for the two accepted
                // blockAddIdType values; any other type skips the content.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val bytes = ByteArray(contentSize)
                current.dolbyVisionConfigBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }
            16981 -> {
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                parser.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }
            18402 -> {
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                parser.assertInTrackEntry(id)
                parser.currentTrack.cryptoData = CryptoData(1, 0, 0, bytes)
            }
            21419 -> {
                // The id bytes are right-aligned in a zeroed 4-byte buffer. Example: the two bytes
                // 0x12 0x34 become 00 00 12 34, which reads as 0x1234.
                Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                seekEntryIdBytes.setPosition(0)
                parser.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
            }
            25506 -> {
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                parser.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, contentSize)
            }
            30322 -> {
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                parser.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, contentSize)
            }
            else -> throw ParserException.a("Unexpected id: " + id, null)
        }
    }

    /**
     * Handles the result of one reconnect attempt on the socket manager that belongs to the
     * callback's task.
     */
    fun onReconnectResult(error: SocketIOException?) {
        val task = (target as ReconnectCallback).task as ReconnectTask
        // After a failure the reconnecting flag is cleared before reconnect() is called, so the
        // manager can schedule the next attempt, and then reconnect_error is emitted.
        if (error != null) {
            SocketManager.logger.fine("reconnect attempt error")
            val manager = task.manager as SocketManager
            manager.reconnecting = false
            manager.reconnect()
            (task.manager as SocketManager).emitEvent("reconnect_error", error)
            return
        }
        SocketManager.logger.fine("reconnect success")
        val args = arrayOfNulls<Any>(1)
        val manager = task.manager as SocketManager
        val backoff = manager.backoff
        // The attempt count is read before it is reset. Example: success after 3 attempts emits
        // "reconnect" with 3, and the backoff starts again from 0.
        val attempts = backoff.attempts
        manager.reconnecting = false
        backoff.attempts = 0
        args[0] = attempts
        manager.emitEvent("reconnect", *args)
    }

    /**
     * Encodes value with the config's encoders into a StringWriter and returns the text.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val context = JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
            context.encode(value)
            // The encoder context is closed before its writer is flushed, so all buffered output
            // reaches the StringWriter before toString.
            context.close()
            context.jsonWriter.flush()
        } catch (e: IOException) {
            // Ignored; whatever was written so far is returned
        }
        return writer.toString()
    }

    /**
     * Returns null when the metadata has no such key, which lets callers tell "not set" apart from
     * an explicit false.
     */
    fun isSessionsEnabled(): Boolean? {
        val bundle: BaseBundle = target as Bundle
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return bundle.getBoolean("firebase_sessions_enabled")
        }
        return null
    }

    /**
     * Applies one integer element to the parser or to its current track. Ids with no branch are
     * ignored, while some known ids throw when their value is not the one supported.
     */
    @Throws(ParserException::class)
    fun parseIntegerElement(id: Int, value: Long) {
        val parser = target as MkvParser
        // Id 20529 must be 0 and id 20530 must be 1; any other value ends parsing with an
        // exception.
        if (id != 20529) {
            if (id != 20530) {
                when (id) {
                    131 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.type = value.toInt()
                    }
                    136 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.flagDefault = value == 1L
                    }
                    // Timecode values go through scaleTimecodeToUs, which depends on
                    // timecodeScale, so a scale read later does not change values already stored.
                    155 -> parser.blockDurationUs = parser.scaleTimecodeToUs(value)
                    159 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.channelCount = value.toInt()
                    }
                    176 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.width = value.toInt()
                    }
                    179 -> {
                        parser.assertInCues(id)
                        // Cue times are appended in stream order, which matches the order of
                        // cueClusterPositions that id 241 appends to.
                        parser.cueTimesUs.add(parser.scaleTimecodeToUs(value))
                    }
                    186 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.height = value.toInt()
                    }
                    215 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.number = value.toInt()
                    }
                    231 -> parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value)
                    238 -> parser.blockAdditionalId = value.toInt()
                    241 -> {
                        // Only the first cluster position of each cue point is kept
                        if (!parser.seenClusterPositionForCurrentCuePoint) {
                            parser.assertInCues(id)
                            parser.cueClusterPositions.add(value)
                            parser.seenClusterPositionForCurrentCuePoint = true
                        }
                    }
                    251 -> parser.blockHasReferenceBlock = true
                    16871 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.blockAddIdType = value.toInt()
                    }
                    // These version and algorithm checks accept exactly one value, except
                    // DocTypeReadVersion, which accepts 1 or 2.
                    16980 -> if (value != 3L) {
                        throw ParserException.a("ContentCompAlgo " + value + " not supported", null)
                    }
                    17029 -> if (value < 1L || value > 2L) {
                        throw ParserException.a("DocTypeReadVersion " + value + " not supported", null)
                    }
                    17143 -> if (value != 1L) {
                        throw ParserException.a("EBMLReadVersion " + value + " not supported", null)
                    }
                    18401 -> if (value != 5L) {
                        throw ParserException.a("ContentEncAlgo " + value + " not supported", null)
                    }
                    18408 -> if (value != 1L) {
                        throw ParserException.a("AESSettingsCipherMode " + value + " not supported", null)
                    }
                    // The stored position is absolute. Example: a value of 4000 with
                    // segmentContentPosition 52 gives seekEntryPosition 4052.
                    21420 -> parser.seekEntryPosition = value + parser.segmentContentPosition
                    21432 -> {
                        val mode = value.toInt()
                        parser.assertInTrackEntry(id)
                        // Only values 0, 1, 3 and 15 are mapped, to 0, 2, 1 and 3; any other value
                        // leaves stereoMode unchanged.
                        when (mode) {
                            0 -> parser.currentTrack.stereoMode = 0
                            1 -> parser.currentTrack.stereoMode = 2
                            3 -> parser.currentTrack.stereoMode = 1
                            15 -> parser.currentTrack.stereoMode = 3
                        }
                    }
                    21680 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.displayWidth = value.toInt()
                    }
                    21682 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.displayUnit = value.toInt()
                    }
                    21690 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.displayHeight = value.toInt()
                    }
                    21930 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.flagForced = value == 1L
                    }
                    21998 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.maxBlockAdditionId = value.toInt()
                    }
                    22186 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.codecDelayNs = value
                    }
                    22203 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.seekPreRollNs = value
                    }
                    25188 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.audioBitDepth = value.toInt()
                    }
                    30114 -> parser.discardPaddingNs = value
                    30321 -> {
                        parser.assertInTrackEntry(id)
                        val projectionType = value.toInt()
                        when (projectionType) {
                            0 -> parser.currentTrack.projectionType = 0
                            1 -> parser.currentTrack.projectionType = 1
                            2 -> parser.currentTrack.projectionType = 2
                            3 -> parser.currentTrack.projectionType = 3
                        }
                    }
                    2352003 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.defaultSampleDurationNs = value.toInt()
                    }
                    // Changes the factor that scaleTimecodeToUs uses for every timecode read after
                    // this element.
                    2807729 -> parser.timecodeScale = value
                    21945 -> {
                        parser.assertInTrackEntry(id)
                        val range = value.toInt()
                        // Values 1 and 2 are swapped into colorRange 2 and 1; any other value
                        // leaves it unchanged.
                        when (range) {
                            1 -> parser.currentTrack.colorRange = 2
                            2 -> parser.currentTrack.colorRange = 1
                        }
                    }
                    21946 -> {
                        parser.assertInTrackEntry(id)
                        // A result of -1 from ColorInfoUtil means no mapping, and the current
                        // colorTransfer is kept.
                        val transfer = ColorInfoUtil.toColorTransfer(value.toInt())
                        if (transfer != -1) {
                            parser.currentTrack.colorTransfer = transfer
                        }
                    }
                    21947 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.hasColorInfo = true
                        val space = ColorInfoUtil.toColorSpace(value.toInt())
                        if (space != -1) {
                            parser.currentTrack.colorSpace = space
                        }
                    }
                    21948 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.maxContentLuminance = value.toInt()
                    }
                    21949 -> {
                        parser.assertInTrackEntry(id)
                        parser.currentTrack.maxFrameAverageLuminance = value.toInt()
                    }
                }
            } else if (value != 1L) {
                throw ParserException.a("ContentEncodingScope " + value + " not supported", null)
            }
        } else if (value != 0L) {
            throw ParserException.a("ContentEncodingOrder " + value + " not supported", null)
        }
    }

    /**
     * Logs the sink error, then posts it through the dispatcher's handler; with no handler the
     * error is only logged.
     */
    fun onAudioSinkError(error: Exception) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            // Posting runs the EventRunnable on the handler's thread rather than on the thread
            // that reported the error.
            handler.post(EventRunnable(dispatcher, error, 6))
        }
    }

    override fun onSearchClosed() {
    }

    /**
     * Pairs a MediaEventSource with classId 6.
     */
    constructor(source: MediaEventSource) : this(source, 6)

    /**
     * Wraps the stream and marks it at once, with 5242880 passed to mark, so unparkAndReRun can
     * later rewind to the start.
     */
    constructor(stream: InputStream, pool: ByteArrayPool) : this(RewindableStream(stream, pool), 0) {
        (target as RewindableStream).mark(5242880)
    }

    /**
     * Pairs a ClickThrottle with a 500 ms argument with classId 26.
     */
    constructor() : this(ClickThrottle(500L), 26)

    /**
     * Two-argument dispatch by classId; both branches only push a view-state update and return
     * Unit.
     */
    override fun apply(o: Any?, o1: Any?): Any? {
        when (classId) {
            4 -> {
                val list = o as List<*>
                val pageInfo = o1 as PageInfo
                val model = target as LiveRecordedVideosViewModel
                // The loading state is set to true before the update is queued, so loading shows
                // while the new page is being applied.
                model.loadingState.update(true)
                val page = pageInfo.page
                model.withViewState(VideosUpdate(pageInfo, page, model, list, 4))
                return Unit
            }
            else -> {
                val list = o as List<*>
                val map = o1 as Map<*, *>
                val model = target as MessageAutomationsViewModel
                model.withViewState(ConversationAction(list, map, model))
                return Unit
            }
        }
    }

    companion object {
        @JvmStatic
        fun wrapFrame(image: CameraImage?): SizedCameraImage? {
            // Returns null for a null frame, so callers can pass acquire results through without
            // checking them first.
            if (image == null) {
                return null
            }
            // The wrapper copies the frame's width, height and timestamp, uses empty tags, and
            // leaves the first field of ImageInfoData null.
            val tags = ImageTags.EMPTY
            return SizedCameraImage(
                image,
                Size(image.getWidth(), image.getHeight()),
                ImageInfoWrapper(ImageInfoData(null, tags, image.getImageInfo().getTimestamp()))
            )
        }
    }
}
