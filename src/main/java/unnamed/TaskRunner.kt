/*
 * Packs many small deferred actions into one Runnable: the constructor stores a target and an
 * integer kind, and run casts target to the type that kind expects and performs one action, such
 * as closing, cancelling, releasing, flushing, scrolling or saving. A target of the wrong type for
 * its kind throws a ClassCastException only when run executes. Kind 12 fetches a font, builds an
 * emoji typeface and its metadata, and reports success or failure through the loader's callback
 * under its lock. The secondary constructor fixes kind 11 for message delivery.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Trace
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.DefaultTimeBar
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.Job
import org.webrtc.EglBase
import org.webrtc.EglBase10Impl
import org.webrtc.EglBase14Impl
import org.webrtc.EglRenderer
import org.webrtc.VideoFrame

// Runnable whose action on target is selected by kind.
class TaskRunner(val target: Any?, val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
            (target as CloseableHandle).close()
        }

            1 -> {
            val s = target as PendingFlushTarget
            // The flag is set before flush is called, so it is already true while flush runs; kind
            // 5 follows the same order with syncRequested and sync.
            s.flushRequested = true
            s.flush()
        }

            2 -> {
            val s = target as DefaultTimeBar
            val i1 = DefaultTimeBar.K0
            s.d(false)
        }

            3 -> {
            (target as WeakFuture).cancel(true)
        }

            4 -> {
            val s = target as DropdownIconController
            // The popup state is read once, so the icon and the stored popupShowing field always
            // agree.
            val popupShowing = s.autoCompleteView.isPopupShowing()
            s.setIconChecked(popupShowing)
            s.popupShowing = popupShowing
        }

            5 -> {
            val s = target as PendingSyncTarget
            s.syncRequested = true
            s.sync()
        }

            6 -> {
            // A null registry means nothing is disposed; otherwise every value is cast to
            // RegisteredTask and disposed in the map's iteration order.
            val map = (target as MessageRepository).registry as RegistryMap?
            if (map != null) {
                val iterator: Iterator<*> = map.values.iterator()
                while (iterator.hasNext()) {
                    val w = iterator.next() as RegisteredTask
                    w.dispose()
                }
            }
        }

            7 -> {
            EglBase10Impl.EglConnection.b(target as EglBase10Impl.EglConnection)
        }

            8 -> {
            EglBase14Impl.EglConnection.a(target as EglBase14Impl.EglConnection)
        }

            9 -> {
            EglRenderer.h(target as EglRenderer)
        }

            10 -> {
            (target as EglBase.EglConnection).release()
        }

            11 -> {
            val s = target as DeliverableMessage
            try {
                synchronized(s) {
                }
                // The finally marks the message processed even when handleMessage throws. Only
                // ExoPlaybackException is caught, logged and reported; any other throwable leaves
                // run.
                try {
                    s.target.handleMessage(s.type, s.payload)
                } finally {
                    s.markAsProcessed(true)
                }
            } catch (e: ExoPlaybackException) {
                LogHelper.logErrorWithThrowable("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                ErrorReporter.report(e)
            }
        }

            12 -> {
            loadEmojiTypeface()
        }

            13 -> {
            val s = target as androidx.fragment.app.a
            // Saved state is restored from X first and only then is X cleared, so the restore
            // still receives the saved value.
            s.L0.savedStateController.restore(s.X)
            s.X = null
        }

            14 -> {
                val n = (target as androidx.fragment.app.c).n
                var i = 0
                val size = n.size
                while (i < size) {
                    val o = n[i]
                    i++
                    (o as MainMenuHolder).javaClass
                }
            }

            15 -> {
                (target as ScheduledFuture<*>).cancel(true)
            }

            16 -> {
                (target as FlashCallbackHolder).complete(null)
            }

            17 -> {
                (target as DeferredAction).invoke()
            }

            18 -> {
                (target as Runnable).run()
            }

            19 -> {
                val s = target as GoLiveFragment
                val manager = (s.binding.recyclerView as RecyclerView).layoutManager as LinearLayoutManager
                val i1 = manager.R0()
                // A ScrollTask of kind 1 is posted with a 100 ms delay only when R0 gives 0, 1 or
                // 2; for example 2 posts it, while 3 or -1 do nothing.
                if (i1 >= 0 && i1 < 3) {
                    s.mainHandler.postDelayed(
                        ScrollTask(
                            manager,
                            1,
                        ), 100L
                    )
                }
            }

            20 -> {
            (target as PrivateInvitationDialog).t2(false, false)
        }

            21 -> {
            (target as GoLiveViewModel).refresh()
        }

            22 -> {
            (target as VideoFrame.I420Buffer).release()
        }

            23 -> {
                // Unlike kind 0, a null target is accepted here and nothing happens.
                val s = target as Job?
                s?.cancel()
            }

            24 -> {
                val s = target as PrivateNotesFragment2
                val value = s.viewModel.value as PrivateNotesViewModel
                // The user id falls back to an empty string when the arguments bundle is null or
                // the key holds null; the note text is then saved under that id.
                var s1 = ""
                val bundle = s.a0
                if (bundle != null) {
                    val string = bundle.getString("pnf.userId.key", "")
                    if (string != null) {
                        s1 = string
                    }
                }
                val binding = s.binding
                value.updateNote(s1, (binding.notesInput as AppCompatEditText).text.toString())
            }

            25 -> {
                val layoutManager =
                    (target as LiveRecordedVideosFragment).getRecyclerView().layoutManager
                // Nothing is scrolled when the recycler view has no layout manager.
                layoutManager?.w0(0)
            }

            26 -> {
            val binding = (target as MainMenuActivity).binding
            (binding.card as CardView).visibility = 8
        }

            27 -> {
            val s = target as MediaBundlesGalleryFragment
            val bundle2 = s.a0
            // The index stays 0 without an arguments bundle, and Bundle.getInt also returns 0 for
            // a missing key; it is logged before the pager is moved to it.
            var i1 = 0
            if (bundle2 != null) {
                i1 = bundle2.getInt("mediaBundlesIndexSelected.key")
            }
            AppLogger.instance.log(BundleFactory.concat("gallery selected index: ", i1))
            val binding2 = s.binding
            (binding2.pager as ViewPager2).b(i1, false)
        }

            28 -> {
            val composerBinding = (target as MessageComposerFragment).viewBinding as MessageComposerBinding?
            if (composerBinding != null) {
                val list = composerBinding.messageList
                list.i0(0)
            }
        }

            else -> {
                // Every kind not matched above, including negative values and those past 28, lands
                // here and scrolls to the top-left corner.
                val s = target as ScrollContainerHolder
                s.scrollView.scrollTo(0, 0)
            }
        }
    }

    // Builds the emoji typeface and metadata, then reports the outcome to the loader's callback.
    private fun loadEmojiTypeface() {
        val s = target as FontMetadataLoader
        // Returns before any fetch when no callback is registered; callback is checked under the
        // same lock used when reporting results.
        synchronized(s.lock) {
            if (s.callback == null) {
                return
            }
        }
        try {
            val fontResult = s.fetchFont()
            val f = fontResult.resultCode
            if (f == 2) {
                synchronized(s.lock) {
                }
            }
            // Any result code other than 0 becomes an exception, which the outer catch passes to
            // onFailed before cleanUp.
            if (f != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($f)")
            }
            val metadataRepo: ExecutionContext
            try {
                val sdkInt = TraceHelper.sdkInt
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context: Context = s.context
                val fonts = arrayOf(fontResult)
                val typefaceImpl = TypefaceFactory.impl
                // This inner trace section wraps only typeface creation and is closed in finally,
                // so sections stay properly nested even if creation throws.
                Trace.beginSection(TraceLabels.truncate("TypefaceCompat.createFromFontInfo"))
                val typeface: Typeface?
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = FontFileMapper.mmap(s.context, fontResult.fileUri)
                // Both the mapped font file and the typeface are required; if either is null, the
                // exception reaches onFailed.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    metadataRepo = ExecutionContext(
                        typeface,
                        ComposeMetadataUtils.readMetadataFromBuffer(buffer)
                    )
                } finally {
                    val traceLevel = TraceHelper.sdkInt
                    Trace.endSection()
                }
            } finally {
                // Closes the outer buildTypeface section on every path, after the inner sections
                // have already been ended.
                Trace.endSection()
            }
            // Success and failure each report under the lock and then call cleanUp; callback is
            // read again here, so one cleared since the first check receives nothing.
            synchronized(s.lock) {
                val callback = s.callback
                callback?.onLoaded(metadataRepo)
            }
            s.cleanUp()
            return
        } catch (error: Throwable) {
            synchronized(s.lock) {
                val callback = s.callback
                callback?.onFailed(error)
            }
            s.cleanUp()
        }
    }

    /**
     * The PlaybackInternals argument is not stored; only the message is kept as target, with kind
     * 11.
     */
    constructor(arg: PlaybackInternals, s: DeliverableMessage) : this(s, 11)
}
