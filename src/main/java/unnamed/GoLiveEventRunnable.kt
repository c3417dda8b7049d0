/*
 * Performs one deferred action, chosen by kind, on a target using a payload, casting both to the
 * types that branch expects; a mismatched pair throws ClassCastException when run. Most branches
 * emit a value taken from the payload into an output on the target, one inserts a cache entry, and
 * one parses a URL into a Uri. Kinds 0 and 1 work on a GoLiveViewModel's host cam-jam state. Kind
 * 1 starts a battle: it sends socket events, re-invites guests, shows the starting time, restarts
 * the one-second timer and posts a status message.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamBattleEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamInviteEvent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * Values 0 through 8 have their own branches. Any other kind falls into the else branch, which
 * expects a SelectionHandler and a SelectionParam.
 */
class GoLiveEventRunnable(val kind: Int, val target: Any, val payload: Any) : Task2 {
    override fun run() {
        val hostRole = HostRole

        when (kind) {
            7 -> {
                (target as AudioFileUploader).output.emit((payload as UploadResult).value)
            }
            6 -> {
                (target as MediaSink).output.emit((payload as MediaParam).media.value)
            }
            5 -> {
                (target as Logger4).output.emit((payload as CoverImageUpload).image)
            }
            4 -> {
                ((target as MultiHandler).channel as ResultChannel).emit((payload as FileSelectedParam).file)
            }
            3 -> {
                (target as AudioFileUploader).output.emit((payload as ImageUriParam).uri)
            }
            2 -> {
                (target as SessionDatabase).cacheDao.insert(payload as CacheEntry)
            }
            1 -> {
                val goLiveViewModel = target as GoLiveViewModel
                val battle = payload as CamJamBattleEvent
                goLiveViewModel.battleScore.value = 0
                val duration = battle.duration
                val list = goLiveViewModel.statusMessages
                val emitter = goLiveViewModel.socketEmitter
                // Any pending invite subscription is disposed and cleared so it cannot act once
                // the battle has started.
                goLiveViewModel.battleInviteDisposable?.dispose()
                goLiveViewModel.battleInviteDisposable = null
                // If the view model is not in a host cam-jam state, guest handling is skipped, but
                // the timer and status message still run.
                val hostCamJamViewState = goLiveViewModel.camJamState().value as HostCamJamViewState?
                if (hostCamJamViewState != null) {
                    // Only the initiating host sends battle-cam-start.
                    if (hostCamJamViewState.isInitiator) {
                        goLiveViewModel.addDisposable(emitter.send(SocketEvent(CamJamBattleEvent::class.java, CamJamBattleEvent(duration = duration), "battle-cam-start")))
                    }
                    // Each guest is removed, then invited again with isBattle = true.
                    val invitedViewers = hostCamJamViewState.allModels.filter { it.role == GuestRoles }
                    for (viewer in invitedViewers) {
                        goLiveViewModel.removeUser(viewer.id)
                        goLiveViewModel.addDisposable(emitter.send(SocketEvent(CamJamInviteEvent::class.java,
                                CamJamInviteEvent(userId = viewer.id, isBattle = true), "battle-cam-invite")))
                    }
                    // This is built from the same original allModels, so the removed guests stay
                    // in the list, now with hostRole.
                    val updatedModels = hostCamJamViewState.allModels.map { viewer: CamJamViewer ->
                        if (viewer.role == GuestRoles) viewer.copy(role = hostRole) else viewer
                    }
                    val newState = hostCamJamViewState.copy(allModels = updatedModels)
                    Outlines.updateState(goLiveViewModel, newState, newState)
                }
                val timeLeft = goLiveViewModel.battleTimeLeft
                // Last second of the battle, shown as minutes and seconds
                val totalSeconds = (duration * 60L - 1L).toInt()
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                timeLeft.value = DateTimeFormatter.ofPattern("mm:ss").format(LocalDateTime.of(0, 1, 1, 0, minutes, seconds))
                // The old timer is disposed first, so two tick streams never update the view model
                // together.
                goLiveViewModel.battleTimerDisposable?.dispose()
                val ticks = Observable.interval(1L, TimeUnit.SECONDS)
                    .map(Logger3(duration))
                    .takeWhile(MultiFunction.PASSTHROUGH_16)
                goLiveViewModel.battleTimerDisposable = RxSchedulers.applySchedulers(ticks).subscribe(GoLiveConsumer(goLiveViewModel, 1))
                // The shared list is changed in place and then assigned back to the LiveData, so
                // observers are notified of the new entry.
                list.add(GoLiveSessionStatus(goLiveViewModel.resourceProvider.context.getString(R.string.camjam_battle_started)!!))
                goLiveViewModel.statusMessagesLiveData.value = list
            }
            0 -> {
                (target as GoLiveViewModel).also {
                    val user = payload as CamJamViewer
                    // Kind 0 promotes one viewer. The entry whose id matches the payload is
                    // removed through removeUser and copied with hostRole, and every other entry
                    // is kept unchanged.
                    val state = it.camJamState().value as HostCamJamViewState?
                    if (state != null) {
                        val newState = state.copy()
                        newState.allModels = newState.allModels.map { viewer ->
                            if (viewer.id == user.id) {
                                // removeUser is called inside the map lambda, once for each entry
                                // with a matching id.
                                it.removeUser(viewer.id)
                                viewer.copy(role = hostRole)
                            } else viewer
                        }
                        Outlines.updateState(it, newState, newState)
                    }
                }
            }
            8 -> {
                (target as LinkOpener).uriOutput.emit(Uri.parse((payload as LinkItem).url))
            }
            else -> {
                (target as SelectionHandler).output.emit((payload as SelectionParam).value)
            }
        }
    }
}
