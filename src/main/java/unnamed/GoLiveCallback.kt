/*
 * Routes values for the go-live screen into GoLiveViewModel state. The kind fixed at construction
 * picks the handler for every call: system status, streaming state, CamJam viewers, availability,
 * or, for any other kind, the blocked-user list. Each handler casts its argument to its expected
 * type, so an instance must receive only values of its kind. invoke returns Unit, except that an
 * unhandled streaming state returns null.
 */
package unnamed

import android.content.SharedPreferences
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.streaminglib.model.GoLiveUserRenderer
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import com.valvodor.loyalfanscreator.data.model.response.SystemStatus
import com.valvodor.loyalfanscreator.userlib.model.User

class GoLiveCallback(
    private val viewModel: GoLiveViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                handleSystemStatus(p1)
            }
            1 -> {
                return handleStreamingState(p1)
            }
            2 -> {
                handleCamJamUsers(p1)
            }
            3 -> {
                handleAvailability(p1)
            }
            else -> {
                handleBlockedUsers(p1)
            }
        }
        return Unit
    }

    private fun handleSystemStatus(value: Any?) {
        val systemStatus = value as SystemStatus

        AppLogger.instance.info("CheckSystemStatus: $systemStatus")

        // Only an Interact outage posts a maintenance event, and since isInteractRunning is false
        // inside this branch, both values passed to copy are false.
        if (!systemStatus.isInteractRunning) {
            val maintenance = viewModel.currentMaintenance()
            viewModel._goLiveSystemMaintenanceEvent.setValue(
                maintenance.copy(
                    systemStatus.isInteractRunning && systemStatus.isHermesRunning,
                    systemStatus.isInteractRunning
                )
            )
        }
    }

    private fun handleStreamingState(value: Any?): Any? {
        val state = value as StreamingState

        // Online applies the saved mute preference, which is false when unset. Only when the
        // backend status is OFFLINE does it switch to ONLINE and reset chat; a null current value
        // changes nothing.
        if (state == StreamingState.Online) {
            val muted = (viewModel.appSettings.preferences as SharedPreferences)
                .getBoolean(".goLiveEventMute.key", false)
            viewModel.streamer().setAudioMute(muted)

            val sessionState = viewModel._backendStreamStatus
            val viewState = sessionState.getValue() as GoLiveState?

            if (viewState?.state == StreamStatus.OFFLINE) {
                val newState = StreamStatus.ONLINE
                val user: User? = viewModel.user
                val fromStudio = user?.fromStudio ?: false

                sessionState.setValue(
                    GoLiveState(newState, fromStudio, viewModel.isNgsEnabled)
                )
                viewModel.resetChat(newState, null)
            }
        } else if (state is StreamingState.Disconnected) {
            viewModel.setOffline(state.errorMessage)
        } else if (state != StreamingState.Timeout) {
            ErrorReporter.unsupportedType()
            return null
        }
        return Unit
    }

    private fun handleCamJamUsers(value: Any?) {
        val newViewersList = value as List<*>
        val observable = viewModel._camJamUsers
        val slots = (observable.getValue() as CamJamUsersViewState?)?.states as List<BattleParticipant>?

        // Backgrounds start from the previous slots. Each pick for an index without an existing
        // slot is added, so later indices within one call get the next free background.
        val currentBackgrounds = slots?.map { it.iconRes }?.toMutableList() ?: mutableListOf()

        // Создаем новый список пользователей CamJam
        val updatedUsers = newViewersList.mapIndexed { index, viewer ->
            val renderer = viewer as GoLiveUserRenderer

            // Slots are matched by list position, not by user id, so a viewer at an index that
            // already had a slot keeps that slot's background even if a different user held it.
            // For example, previous backgrounds [first] with three viewers give first (kept), then
            // second, then third; once all three are taken, new slots get 0.
            val existingUser = slots?.getOrNull(index)
            var backgroundId = R.drawable.camjam_first_user_bkg

            // Назначаем фоновые изображения
            if (currentBackgrounds.contains(R.drawable.camjam_first_user_bkg)) {
                backgroundId = R.drawable.camjam_second_user_bkg
                if (currentBackgrounds.contains(R.drawable.camjam_second_user_bkg)) {
                    backgroundId = R.drawable.camjam_third_user_bkg
                    if (currentBackgrounds.contains(R.drawable.camjam_third_user_bkg)) {
                        backgroundId = 0
                    }
                }
            }

            val finalBackground = if (existingUser != null) existingUser.iconRes else backgroundId
            if (existingUser == null) currentBackgrounds.add(backgroundId)

            // Создаем участника CamJam
            BattleParticipant(
                renderer.userId,
                renderer.userName,
                renderer.userSlug,
                renderer.userRenderer,
                finalBackground,
                0,
                false,
                0.0
            )
        }

        // Обновляем состояние CamJam
        val currentUser: User? = viewModel.user
        observable.setValue(
            CamJamUsersViewState(updatedUsers, currentUser?.name ?: "", 0, 0.0, -2)
        )

        // Сбрасываем CamJam если нужно
        if (viewModel.isCamJamRunning.value == true && newViewersList.isEmpty() && slots != null && slots.isNotEmpty()) {
            GoLiveViewModel.endCamJam(viewModel)
        }
    }

    private fun handleAvailability(value: Any?) {
        val availabilityState = viewModel.availabilityState
        availabilityState.setValue(value as Boolean)
    }

    private fun handleBlockedUsers(value: Any?) {
        val blockedUsers = viewModel.blockedUsers
        blockedUsers.setValue(value as List<*>)
    }
}
