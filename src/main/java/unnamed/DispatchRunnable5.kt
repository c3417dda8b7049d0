/*
 * Packs a deferred action into a Runnable: opcode picks one branch of run, and target and argument
 * are cast to the types that branch expects. A mismatched pair therefore throws ClassCastException
 * when run, not when built. Opcodes 0 to 28 each have their own branch, and any other value falls
 * to the typeface branch. The class keeps no state beyond its three final fields; every branch
 * reads and writes state on the objects it is handed.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.util.Log
import android.view.Surface
import android.view.View

import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.GridLayoutManager

import com.valvodor.loyalfanscreator.massmessagemembers.ui.fragment.MassMessageMembersViewModel
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallAnswer
import com.valvodor.loyalfanscreator.service.call.IncomingCallService
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext

import org.webrtc.EglRenderer

/**
 * Runs one of several deferred actions, chosen by [opcode], on [target] and [argument].
 */
class DispatchRunnable5(
	@JvmField val opcode: Int,
	@JvmField val target: Any?,
	@JvmField val argument: Any?
) : Runnable  {

	override fun run() {
		when (opcode) {
			0 -> {
				// Builds a SurfaceTexture on the renderer's texture id, sizes it to the request,
				// wraps it in a Surface and hands it to the request. pendingFrames is raised
				// first, and the two lock calls on state run before state.textureId is read.
				val renderer = target as TextureRenderer
				val surfaceRequest = argument as CameraSurfaceRequest
				renderer.pendingFrames++
				val state = renderer.state

				Lock.acquire(state.flag as AtomicBoolean, true)
				Lock.release(state.thread as Thread)

				val surfaceTexture = SurfaceTexture(state.textureId)
				surfaceTexture.setDefaultBufferSize(
					surfaceRequest.size.width,
					surfaceRequest.size.height
				)

				val surface = Surface(surfaceTexture)
				// The cancellation listener, a TaskDispatcher2 with opcode 13, is registered
				// before provideSurface is called.
				surfaceRequest.addCancellationListener(renderer.executor, TaskDispatcher2(13, renderer, surfaceRequest))
				surfaceRequest.provideSurface(
					surface, renderer.executor,
					SurfaceCleanup(renderer, surfaceRequest, surfaceTexture, surface)
				)
				// Frame callbacks go to the renderer on renderer.handler and are set only after
				// the surface has been handed over.
				surfaceTexture.setOnFrameAvailableListener(renderer, renderer.handler)
			}
			1 -> {
				val deferrable = target as SurfaceFuture
				val killerStack = argument as String
				try {
					// get blocks until the future finishes. On normal completion the active count
					// drops by one and both counts are logged.
					deferrable.future.get()
					deferrable.logCounts(SurfaceFuture.activeCount.decrementAndGet(), SurfaceFuture.totalCount.get(), "Surface terminated")
				} catch (e: Exception) {
					// Any exception from the future is logged with the stack passed as argument,
					// then rethrown as IllegalArgumentException. closed and useCount are read
					// under deferrable.lock, so the message shows one consistent snapshot.
					CameraLog.e("DeferrableSurface", "Unexpected surface termination for $deferrable\nStack Trace:\n$killerStack")
					synchronized(deferrable.lock) {
						val closed = deferrable.closed
						val useCount = deferrable.useCount
						throw IllegalArgumentException(
							String.format(
								"DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
								deferrable, closed, useCount
							), e
						)
					}
				}
			}
			2 -> {
				val callable = (target as Callable<*>)
				val wrapper = (argument as CompleterWrapper)
				val taskCompletionSource = wrapper.target as CompleterHolder
				try {
					// A result from call completes the holder. An exception thrown by call, or by
					// complete, fails it instead.
					taskCompletionSource.complete(callable.call())
				} catch (e: Exception) {
					taskCompletionSource.fail(e)
				}
			}
			3 -> {
				val holder = target as PrefsHolder
				val c = argument as Context?
				if (holder.prefs == null && c != null) {
					holder.prefs = c.getSharedPreferences("FirebasePerfSharedPrefs", 0)
				}
			}
			4 -> {
				val session = target as StreamSession
				val surfaceRequest = argument as CameraSurfaceRequest
				// Follows the same setup as opcode 0, except that isPrimary picks which of two
				// texture ids backs the surface, and the new texture is stored in the matching
				// slot.
				session.count++
				val state = session.state

				val isLeft = surfaceRequest.isPrimary
				val size = surfaceRequest.size

				Lock.acquire(state.flag as AtomicBoolean, true)
				Lock.release(state.thread as Thread)

				val texture = if (isLeft) state.primaryId else state.secondaryId

				val surfaceTexture = SurfaceTexture(texture)
				surfaceTexture.setDefaultBufferSize(size.width, size.height)
				val surface = Surface(surfaceTexture)

				surfaceRequest.provideSurface(
					surface, session.executor,
					StreamCleanup(session, surfaceTexture, surface)
				)

				// Only the secondary texture gets a frame listener, so the session's frame
				// callbacks come from the secondary surface alone.
				if (isLeft) {
					session.primaryTexture = surfaceTexture
				} else {
					session.secondaryTexture = surfaceTexture
					surfaceTexture.setOnFrameAvailableListener(session, session.handler)
				}
			}
			5 -> {
				val session = target as StreamSession
				val surfaceOutput = argument as CameraSurfaceOutput

				// Opens the output on the session executor with a SurfaceSetup of opcode 2. The
				// result is then attached to state and recorded in surfaces under this output.
				val surfaceProcessor = surfaceOutput.openSurface(
					session.executor,
					SurfaceSetup(2, session, surfaceOutput)
				)

				session.state.attachSurface(surfaceProcessor)
				session.surfaces[surfaceOutput] = surfaceProcessor
			}
			6 -> {
				EglRenderer.a(target as EglRenderer, argument as Runnable)
			}
			7 -> {
				EglRenderer.d(target as EglRenderer, argument as CountDownLatch)
			}
			8 -> {
				val listState = target as EmojiListState
				val availableFragment = argument as EmojiPanelController

				// The pending position is read and then cleared, so each queued position scrolls
				// at most once. A null value does nothing.
				val pending = listState.pendingScrollPosition
				val position = pending.value as Int?
				pending.value = null

				if (position != null) {
					// The scroller targets that position and is started on the GridLayoutManager
					// held in categoriesAdapter.value.
					val smoothScroller = CalendarSmoothScroller(
						availableFragment.fragment
							.requireContext(),
						2
					)
					smoothScroller.setTargetPosition(position)
					(availableFragment.categoriesAdapter.value as GridLayoutManager).startSmoothScroll(
						smoothScroller
					)
				}
			}
			9 -> {
				val subscribers = target as List<JsonEventListener>
				val event = argument as SocketEvent
				// Every listener gets the same event.params, in list order. An exception from one
				// listener stops the rest.
				for (eventSubscriber in subscribers) {
					eventSubscriber.onEvent(event.params)
				}
			}
			10 -> {
				val controller = target as PlaybackController

				val playbackUpdate = argument as PlaybackUpdate
				// The acks carried by each update are subtracted here, and the update is applied
				// only once pendingAcks reaches zero. The discontinuity and play-when-ready
				// reasons are stored on the controller before that check, so they are kept until
				// then.
				controller.pendingAcks -= playbackUpdate.acks

				if (playbackUpdate.hasDiscontinuity) {
					controller.pendingDiscontinuityReason = playbackUpdate.discontinuityReason
					controller.pendingDiscontinuity = true
				}

				if (playbackUpdate.hasPlayWhenReadyReason) {
					controller.pendingPlayWhenReadyReason = playbackUpdate.playWhenReadyReason
				}

				if (controller.pendingAcks == 0) {
					val timeline = playbackUpdate.info.timeline

					// When the timeline goes from non-empty to empty, the masking index and
					// position are reset to -1 and 0.
					if (!controller.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
						controller.maskingIndex = -1
						controller.maskingPositionMs = 0
					}

					if (!timeline.isEmpty()) {
						val playlist = timeline as PlaylistSnapshot

						// The snapshot's children are copied into entries by index. checkState
						// fails if the two counts differ.
						val list = Arrays.asList<PlaybackController3>(*playlist.children)
						Preconditions3.checkState(list.size == controller.entries.size)
						for (i in list.indices) {
							(controller.entries[i] as PlaylistEntry).snapshot = list[i]
						}
					}

					var positionDiscontinuity = false
					// A discontinuity is reported only if one was pending and either the period id
					// or the requested position differs from the current playbackInfo.
					if (controller.pendingDiscontinuity) {
						positionDiscontinuity = !playbackUpdate.info.periodId
							.equals(controller.playbackInfo.periodId) || playbackUpdate.info.requestedPositionUs != controller.playbackInfo.positionUs
					}

					var discontinuityPosition = -9223372036854775807L
					// The pending flag is cleared whether or not a discontinuity was found.
					controller.pendingDiscontinuity = false

					if (positionDiscontinuity) {
						// For an empty timeline or an ad period, the requested position is used as
						// is. Otherwise it is shifted by the period's window offset: for example,
						// an offset of 2_000_000 plus a request of 500_000 gives 2_500_000.
						if (timeline.isEmpty() || playbackUpdate.info.periodId.isAd()) {
							discontinuityPosition = playbackUpdate.info.requestedPositionUs
						} else {
							val mediaPeriodId = playbackUpdate.info.periodId

							// lookupPeriod is given controller.period, whose windowOffsetUs is
							// read right after, so this call must come first.
							timeline.lookupPeriod(
								mediaPeriodId.periodUid,
								controller.period
							)

							val periodPositionUs = playbackUpdate.info.requestedPositionUs
							val windowPositionUs = controller.period.windowOffsetUs

							discontinuityPosition = windowPositionUs + periodPositionUs
						}
					}

					controller.updatePlaybackInfo(
						playbackUpdate.info, 1, controller.pendingPlayWhenReadyReason, positionDiscontinuity,
						controller.pendingDiscontinuityReason, discontinuityPosition, -1, false
					)
				}
			}
			11 -> {
				val messaging = target as FirebaseMessaging
				val callback = argument as CompletionCallback
				try {
					// The result of messaging.a settles the callback, and any exception goes to
					// setException instead.
					callback.setResult(messaging.a())
				} catch (e: Exception) {
					callback.setException(e)
				}
			}
			12 -> {
				val source = target as String
				val v = argument as Violation
				// Logs the violation, then rethrows it, so the error propagates out of run.
				Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $source", v)
				throw v
			}
			13 -> {
				val supplier = target as StateSupplier<*>
				val callback = argument as GoLiveCallback

				// The callback receives true only when both camera and microphone are granted.
				val state = supplier.get() as PermissionState
				val cameraGranted = state.isGranted(Permission.CAMERA)
				val microphoneGranted = state.isGranted(Permission.MICROPHONE)

				callback.invoke(cameraGranted && microphoneGranted)
			}
			14 -> {
				HandlerContext.F(target as CancellableContinuation<*>, argument as HandlerContext)
			}
			15 -> {
				val source = target as BlockingSource
				val callback = argument as CompletionCallback

				try {
					// Follows the same pattern as opcode 11: the result of fetch, or its
					// exception, settles the callback.
					callback.setResult(source.fetch())
				} catch (e: Exception) {
					callback.setException(e)
				}
			}
			16 -> {
				val call = target as IncomingVideoCall
				val service = argument as IncomingCallService

				// The log records only whether a user id is present. The answer, with true as its
				// second argument, is sent only when one is.
				Logger3.instance
					.log("post call declined because timeout : " + (call.user?.userId != null))
				call.user?.userId?.let {
					service.eventDispatcher.send(
						VideoCallAnswer::class.java,
						VideoCallAnswer(it, true),
						"vc-answer"
					)
				}
			}
			17 -> {
				(target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
			}
			18 -> {
				val fragment = target as LiveCameraFragment
				val battleTurnState = argument as BattleTurnState

				val binding = fragment.binding
				// All five battle views are hidden. The tip layout is then applied unless it
				// equals -2.
				binding.battleBanner.visibility = View.GONE
				binding.battleScore.visibility = View.GONE
				binding.battleTimer.visibility = View.GONE
				binding.battleResult.visibility = View.GONE
				binding.battleProgress.visibility = View.GONE

				val tipLayout = battleTurnState.tipLayout
				if (tipLayout != -2) {
					fragment.applyTipLayout(tipLayout)
				}
			}
			19 -> {
				((target as ReactionsHelper).secondary as ObservableValue).update(argument as ReactionsEvent)
			}
			20 -> {
				val event = target as ReactionsEvent
				val update = argument as ReactionsUpdate

				// The emoji is emitted only while the event is active; otherwise the update is
				// dropped.
				if (event.isActive.get()) {
					event.sink.emit(update.emoji)
				}
			}
			21 -> {
				val fragment = target as MassMessageMembersFragment
				val searchText = argument as String
				val viewModel = fragment.viewModel as MassMessageMembersViewModel

				// Any running subscription is disposed and cleared before the new search text is
				// written into the state.
				val disposable = viewModel.disposable
				if (disposable != null) {
					DisposableUtils.dispose(disposable)
				}
				viewModel.disposable = null
				viewModel.updateState { copy(searchResults = searchText) }
			}
			22 -> {
				val fallback = target as Fallback
				(argument as Tracker).track(fallback)
			}
			23 -> {
				val monitor = target as ConnectivityMonitor2
				(argument as ConnectivityListener).onStateChanged(monitor.currentState())
			}
			24 -> {
				(target as Holder)
					.onSurfaceRequested(argument as CameraSurfaceRequest)
			}
			25 -> {
				val camera = target as androidx.camera.view.d
				val request = argument as CameraSurfaceRequest

				camera.e.i0.b(request)
			}
			26 -> {
				val holder = target as LockHolder
				val executionKey = argument as ExecutionKey
				// Listeners are notified while holder.lock is held, each with false as the second
				// argument. A listener that blocks keeps the lock held.
				synchronized(holder.lock) {
					for (workExecutionListener in holder.listeners) {
						(workExecutionListener as ExecutionListener).onExecuted(executionKey, false)
					}
				}
			}
			27 -> {
				val player = target as PlayerHolder
				val listener = argument as Listener
				// If metadata is present, the player keeps a FixedDurationListener instead. The
				// duration and seekability below are still read from the given listener.
				player.listener = if (player.metadata == null) listener else FixedDurationListener(-9223372036854775807L)
				player.durationUs = listener.durationUs()
				// isLive is true only when hasKnownLength is false and the listener reports the
				// same constant passed to FixedDurationListener. isLive selects dataType 7, and
				// otherwise 1.
				player.isLive = !player.hasKnownLength && listener.durationUs() == -9223372036854775807L
				player.dataType = if (player.isLive) 7 else 1
				player.callback.onDurationChanged(
					player.durationUs,
					listener.isSeekable(),
					player.isLive
				)

				// finishPrepare runs only while prepared is false.
				if (!player.prepared) {
					player.finishPrepare()
				}
			}
			28 -> {
				val reporter = target as RateLimitedReporter
				val countDownLatch = argument as CountDownLatch
				try {
					val event = reporter.transport.context.withPriority(EventPriority.HIGHEST)
					// Any Exception from building or uploading the event is ignored, so the latch
					// below is still counted down and any thread waiting on it is released.
					TransportRegistry.instance().uploader.upload(event, 1)
				} catch (e: Exception) {
				}
				countDownLatch.countDown()
			}
			else -> {
				(target as TypefaceListener).onLoaded(argument as Typeface)
			}
		}
	}
}
