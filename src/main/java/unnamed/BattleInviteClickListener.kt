/*
 * Handles a click on a host's cam-jam invite row in one of three ways, chosen by actionType. Each
 * way takes the view model from the owner's HostCamJamFragment callback. It then builds a
 * CamJamInviteEvent for the viewer through the view model's chatEventFactory and publishes it
 * under the "battle-cam-invite" topic. Types 0 and 1 then rebuild the host view state so the
 * viewer carries HostRole.PENDING, and type 1 selects the user first. Any other type starts a
 * one-second timer and keeps its subscription in the view model's activeTimers map, keyed by the
 * viewer's id.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamInviteEvent
import java.util.concurrent.TimeUnit

/**
 * One listener per row and action: owner supplies the fragment callback, invite is the viewer the
 * row shows, and actionType picks the branch. Every value other than 0 and 1 takes the timer
 * branch.
 */
class BattleInviteClickListener(
    val owner: MultiItemViewHolder,
    val invite: CamJamViewer,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // owner.callback must be a HostCamJamFragment; otherwise this unchecked cast
                // throws ClassCastException before anything is published.
                val fragment = owner.callback as HostCamJamFragment
                val viewModel2 = fragment.viewModel2
                var chatTopicRequest = viewModel2.chatEventFactory.create(
                    ChatTopicRequest(
                        CamJamInviteEvent::class.java,
                        CamJamInviteEvent(
                            invite.id,
                            true
                        ),
                        "battle-cam-invite"
                    )
                )
                // The event is published before the local state changes, so it goes out even when
                // no host state exists yet.
                viewModel2.publish(chatTopicRequest)
                // A null state skips only the local update; the event has already been published.
                val hostCamJamViewState2 = viewModel2.hostStateLive.value as HostCamJamViewState?
                if (hostCamJamViewState2 != null) {
                    val invited2 = ArrayList<CamJamViewer>()
                    val invites2 = hostCamJamViewState2.allModels
                    // Rebuilds the list in its original order, swapping every entry whose id
                    // matches for a PENDING copy; if no entry matches, the list is copied
                    // unchanged.
                    for (invite2 in invites2) {
                        if (invite2.id == invite.id) {
                            invited2.add(CamJamViewer.withRole(invite2, HostRole.PENDING, 30))
                            continue
                        }
                        invited2.add(invite2)
                    }
                    val newState = hostCamJamViewState2.copy(invited2)
                    ViewStateUpdater.update(viewModel2, newState, newState)
                }
            }
            1 -> {
                val fragment = owner.callback as HostCamJamFragment
                val viewModel2 = fragment.viewModel2
                val invitedUserId = invite.id
                // The user is selected before the event is built and published, and invitedUserId
                // is reused for the match below.
                viewModel2.selectUser(invitedUserId)
                var chatTopicRequest = viewModel2.chatEventFactory.create(
                    ChatTopicRequest(
                        CamJamInviteEvent::class.java,
                        CamJamInviteEvent(
                            invite.id,
                            null,
                            true
                        ),
                        "battle-cam-invite"
                    )
                )
                viewModel2.publish(chatTopicRequest)
                val hostCamJamViewState2 = viewModel2.hostStateLive.value as HostCamJamViewState?
                if (hostCamJamViewState2 != null) {
                    val invited2 = ArrayList<CamJamViewer>()
                    val invites2 = hostCamJamViewState2.allModels
                    for (invite2 in invites2) {
                        if (invite2.id == invitedUserId) {
                            invited2.add(CamJamViewer.withRole(invite2, HostRole.PENDING, 30))
                            continue
                        }
                        invited2.add(invite2)
                    }
                    val newState = hostCamJamViewState2.copy(invited2)
                    ViewStateUpdater.update(viewModel2, newState, newState)
                }
            }
            else -> {
                val fragment = owner.callback as HostCamJamFragment
                val viewModel2 = fragment.viewModel2
                var chatTopicRequest = viewModel2.chatEventFactory.create(
                    ChatTopicRequest(
                        CamJamInviteEvent::class.java,
                        CamJamInviteEvent(
                            invite.id
                        ),
                        "battle-cam-invite"
                    )
                )
                viewModel2.publish(chatTopicRequest)
                val userId = invite.id
                // Ticks once a second, maps each tick with RECORDED_VIDEOS_MAPPER and completes at
                // the first mapped value that fails TIMER_PREDICATE.
                val phaseDisposable = EventStream
                    .interval(1L, TimeUnit.SECONDS)
                    .map(ResponseMapper3.RECORDED_VIDEOS_MAPPER)
                    .takeWhile(ResponseMapper4.TIMER_PREDICATE)
                // When the stream completes, GoLiveEventRunnable runs for this viewer; each mapped
                // value before that goes to MultiTaskWorker.
                val observable = RxBase
                    .composeWithDefaults(phaseDisposable)
                    .doOnComplete(GoLiveEventRunnable(0, viewModel2, invite))
                    .subscribe(MultiTaskWorker(22, viewModel2, invite))
                // Replace any timer already running for this user
                val previousTimer = viewModel2.activeTimers[userId]
                if (previousTimer != null) {
                    previousTimer.dispose()
                }
                // Stored by user id so that the next timer click for the same viewer can dispose
                // this subscription.
                viewModel2.activeTimers[userId] = observable
            }
        }
    }
}
