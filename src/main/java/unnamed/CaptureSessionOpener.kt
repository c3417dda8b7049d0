/*
 * Opens a camera capture session and, separately, loads a page of conversation media; each role
 * reads the four untyped fields through its own casts. apply registers the owner as creating and
 * builds a second instance holding the surface list, a device holder and the session config. It
 * returns the future made from that instance. The second instance's attachSession swaps in the new
 * surfaces and asks the device to create the session. subscribe fetches media from the API, stores
 * it in one transaction and emits what the database then holds.
 */
package unnamed

import android.hardware.camera2.CameraDevice

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.impl.DeferrableSurface

import com.valvodor.loyalfanscreator.commonlib.model.response.ApiResponse
import com.valvodor.loyalfanscreator.conversationlib.entity.Conversation
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse
import com.valvodor.loyalfanscreator.data.database.LFDatabase_Impl
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.valvodor.loyalfanscreator.data.database.entity.MessageMedia
import com.valvodor.loyalfanscreator.userlib.model.User

import java.util.concurrent.CancellationException

class CaptureSessionOpener(
    val owner: Any,
    val state: Any,
    val extraA: Any,
    val extraB: Any
) : AsyncTransform, FutureCallback, Subscribable {
    override fun apply(p0: Any?): FutureTask {
        val owner = owner as CaptureSession
        val s = state as CameraDevice
        val extraA = extraA as SessionConfigHolder
        val extraB = extraB as List<*>
        val p0 = p0 as List<*>
        // With the quirk enabled, every session the registry returns is force-closed before this
        // one starts opening.
        if (owner.closeQuirk.enabled) {
            owner.registry.getSessions().forEach { (it as CaptureSession).forceClose() }
        }
        owner.debugLog("start openCaptureSession")
        val failed: FailedFuture
        synchronized(owner.lock) {
            // A disabled opener registers nothing and returns a future that has already failed
            // with a CancellationException.
            if (!owner.openerDisabled) {
                val registry = owner.registry
                // creatingSessions is guarded by the registry's own lock, which is taken while the
                // owner's lock is held.
                synchronized(registry.lock) {
                    (registry.creatingSessions as LinkedHashSet<CaptureSession>).add(owner)
                }
                val h0 = StateHolder2(s, owner.handler)
                // The fields are reordered here: the surface list goes to state, the device holder
                // to extraA and the config to extraB, which matches the casts in attachSession.
                val future = FutureAdapters.getFuture(CaptureSessionOpener(owner, extraB, h0, extraA))
                owner.openFuture = future
                // The executor is direct, so the listener runs on whichever thread completes the
                // future.
                future.addListener(
                    DispatchRunnable3(0, future, CreatePostContinuation2(owner, 2)),
                    CameraExecutors.directExecutor()
                )
                return FutureUtils.wrap(owner.openFuture)
            }
            failed = FailedFuture(CancellationException("Opener is disabled"), 1)
        }
        return failed
    }

    override fun subscribe(yg: TransferCallback) {
        val do_this = owner as MessageMedia2
        val conversationId = state as String
        val string2 = extraA as String
        val lastMediaId = extraB as String

        val conversation: Conversation = do_this.conversationDao.getConversation(conversationId)
        val partner: User = conversation.partner

        // A failed request is reported and then handled like an empty page.
        val o: ApiResponse? = try {
            do_this.api.getConversationMedias(partner.uid, string2, lastMediaId).blockingGet() as ApiResponse
        } catch (e: Exception) {
            yg.onError(e)
            null
        }

        // medias is null both after a failed request and when the response carries none; in either
        // case an empty body with no page token is emitted.
        val medias = o?.medias
        if (medias == null) {
            yg.onNext(
                MediasBody(
                    emptyList<BundleMedia>(),
                    null,
                    6
                )
            )
            return
        } else {
            // Each response becomes a Message tied to the current user; the messages are sorted
            // and then turned into MessageMedia rows for this conversation.
            val ma = (medias as Iterable<MessageResponse>).map { e ->
                Message.fromMessageResponse(
                    e,
                    do_this.userProvider.getCurrentUser(),
                    conversationId
                )

            }
                .sortedWith(SortComparator(22))
                .map { e ->
                    MessageMedia(
                        e.messageId,
                        conversationId,
                        e.isLcm,
                        e.isLocked,
                        e.price,
                        e.createdAt,
                        e.media
                    )
                }
            val database: BaseDatabase = do_this.mediaDao.database as LFDatabase_Impl
            database.assertNotMainThread()
            // The batch insert is all-or-nothing: endTransaction in finally commits only if
            // setTransactionSuccessful was reached.
            database.beginTransaction()
            try {
                (do_this.mediaDao.insertAdapter as EntityInsertAdapter).insertAll(ma)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }

            // The emitted list holds everything stored for the conversation, not just this page;
            // an empty type string keeps all entries, and any other value keeps only entries of
            // exactly that type.
            val mList = MessageMedia2
                .toBundleMedias(
                do_this.mediaDao.getMediaOfConversation(conversationId)
            ).let { list1 ->
                    if (string2 == "") {
                        list1
                    } else {
                        list1.filter { e -> e.type == string2 }


                    }
                }as ArrayList<BundleMedia>
            yg.onNext(
                MediasBody(
                    mList,
                    o!!.nextPageToken,
                    4
                )
            )
        }
        return
    }

    @Throws(CameraAccessExceptionCompat::class, DeferrableSurface.SurfaceClosedException::class)
    override fun attachSession(i: FlashCallbackHolder): Any {
        val st = owner as CaptureSession
        val sg = state as List<*>
        val feed = extraA as StateHolder2
        val quiz = extraB as SessionConfigHolder
        synchronized(st.lock) {
            synchronized(st.lock) {
                synchronized(st.lock) {
                    // Surfaces held from an earlier call are released before the new ones are
                    // acquired.
                    val held = st.heldSurfaces
                    if (held != null) {
                        for (surface in held) {
                            (surface as SurfaceHandle).release()
                        }
                        st.heldSurfaces = null
                    }
                }
                if (!sg.isEmpty()) {
                    var index = 0
                    try {
                        // Surfaces are acquired in list order; if the surface at index 2 of 3 is
                        // closed, indices 1 and 0 are released and the exception is rethrown,
                        // leaving heldSurfaces unset.
                        do {
                            (sg[index] as SurfaceHandle).acquire()
                            index++
                        } while (index < sg.size)
                    } catch (e: DeferrableSurface.SurfaceClosedException) {
                        // Release the surfaces acquired before the failure.
                        for (j in index - 1 downTo 0) {
                            (sg[j] as SurfaceHandle).release()
                        }
                        throw e
                    }
                }
                st.heldSurfaces = sg
            }
            // A second call on the same session fails this check, so the completer is assigned
            // only once.
            Checks.checkState("The openCaptureSessionCompleter can only set once!", st.openCompleter == null)
            st.openCompleter = i
            (feed.deviceImpl as CameraDeviceImpl).createCaptureSession(quiz)
            return "openCaptureSession[session=$st]"
        }
    }
}
