package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import org.webrtc.RendererCommon

/**
 * Callback for one of several observed streams. The kind chosen at construction fixes which type
 * the value is cast to: 0 for CamJamUsersViewState, 1 for String, 2 for ResultWrapper, 3 for
 * GoLiveSessionViewState, and any other kind for HostCamJamViewState. A value of another type
 * throws ClassCastException.
 */
class CamJamStateHandler(
    val fragment: GoLiveCameraFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as CamJamUsersViewState
                AppLogger.instance.log("received new camjam renderers: $state")
                AppLogger.instance.log("---> CamJam layout view state: $state")
                val participants = state.states
                val currentUserWins = state.currentUserWins
                val currentUserTips = state.currentUserTipAmount
                // Slot overlays follow this index. -2 shows the name, wins, mute icon and info
                // background for every slot. -1 shows them only for the current user, and 0 to 2
                // only for that participant's slot.
                val activePosition = state.fullScreenUserIndex
                // With no participants the slot views and tip bars are not updated or cleared
                // here. Only the tip layout and users visibility change, so they keep whatever the
                // previous state left.
                if (participants.isEmpty()) {
                    fragment.applyTipLayout(-2)
                    fragment.setUsersVisible(false)
                } else {
                    // Users are made visible before the tip layout is applied here, while the
                    // empty case applies the tip layout first.
                    fragment.setUsersVisible(true)
                    fragment.applyTipLayout(activePosition)
                    with(fragment) {
                        binding.currentUserNameTextView.text = state.currentUserName
                        // The current user's name shows when every overlay is shown (-2) or the
                        // current user is active (-1).
                        binding.currentUserNameTextView.setVisible(activePosition == -2 || activePosition == -1)
                        binding.currentUserBackgroundImageView.setImageResource(R.drawable.camjam_current_user_bkg)
                        // The wins label shows only when the overlay is shown and the count is
                        // above zero. Its text is still set when it is hidden.
                        binding.currentUserWinsTextView.setVisible((activePosition == -2 || activePosition == -1) && currentUserWins > 0)
                        binding.currentUserWinsTextView.text = formatString(
                            arrayOf<Any?>(currentUserWins),
                            R.string.cam_jam_wins_info_text
                        )
                        // Resource 0 clears the background, so the rounded backdrop is present
                        // only while the overlay is shown.
                        binding.currentUserInfoLayout.setBackgroundResource(
                            if (activePosition == -2 || activePosition == -1) {
                                R.drawable.transparent_black_rectangle_rounded
                            } else {
                                0
                            }
                        )
                        // Only three video slots exist, so participants beyond index 2 get no
                        // renderer. Each pass handles one fixed slot, and a missing participant
                        // empties and hides that slot.
                        for (i in 0..2) {
                            when (i) {
                                0 -> {
                                    val participant0State = participants.getOrNull(0)
                                    if (participant0State != null) {
                                        val wins = participant0State.wins
                                        val renderer = participant0State.renderer
                                        // If the renderer is already in this container it is left
                                        // attached, so repeated states with the same renderer do
                                        // not tear down and re-add the video view. Scaling and
                                        // layout visibility are only set on a fresh attach.
                                        if (binding.firstUserRendererContainer.indexOfChild(renderer) == -1) {
                                            binding.firstUserRendererContainer.removeAllViews()
                                            // A View can have only one parent, and addView throws
                                            // IllegalStateException if the renderer is still
                                            // attached elsewhere. Detaching it first lets a
                                            // renderer move between slots. Note that
                                            // removeAllViews also clears every other child of that
                                            // old parent, not just the renderer.
                                            if (renderer.parent != null) {
                                                val parent = renderer.parent as ViewGroup
                                                parent.removeAllViews()
                                            }
                                            binding.firstUserRendererContainer.addView(renderer)
                                            binding.firstUserRendererLayout.visibility = View.VISIBLE
                                            renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                                        }
                                        binding.firstUserNameTextView.text = participant0State.name
                                        binding.firstUserNameTextView.setVisible(activePosition == -2 || activePosition == 0)
                                        binding.firstUserIconImageView.setImageResource(participant0State.iconRes)
                                        binding.firstUserWinsTextView.setVisible((activePosition == -2 || activePosition == 0) && wins > 0)
                                        binding.firstUserWinsTextView.text = formatString(
                                            arrayOf<Any?>(wins),
                                            R.string.cam_jam_wins_info_text
                                        )
                                        binding.firstUserInfoLayout.setBackgroundResource(
                                            if (activePosition == -2 || activePosition == 0) {
                                                R.drawable.transparent_black_rectangle_rounded
                                            } else {
                                                0
                                            }
                                        )
                                        // A muted participant gets the unmute icon and an unmuted
                                        // one gets the mute icon.
                                        binding.firstUserMuteImageView.setImageResource(
                                            if (participant0State.isMuted) {
                                                R.drawable.ic_camjam_unmute
                                            } else {
                                                R.drawable.ic_camjam_mute
                                            }
                                        )
                                        binding.firstUserMuteImageView.setVisible(activePosition == -2 || activePosition == 0)
                                    } else {
                                        // Clearing the container detaches the renderer, so a later
                                        // state with a participant in this slot passes the
                                        // indexOfChild check and reattaches it.
                                        binding.firstUserRendererContainer.removeAllViews()
                                        binding.firstUserRendererLayout.visibility = View.GONE
                                        binding.firstUserNameTextView.text = ""
                                    }
                                }

                                1 -> {
                                    val participant1State = participants.getOrNull(1)
                                    if (participant1State != null) {
                                        val wins = participant1State.wins
                                        val renderer = participant1State.renderer
                                        if (binding.secondUserRendererContainer.indexOfChild(renderer) == -1) {
                                            binding.secondUserRendererContainer.removeAllViews()
                                            if (renderer.parent != null) {
                                                val parent = renderer.parent as ViewGroup
                                                parent.removeAllViews()
                                            }
                                            binding.secondUserRendererContainer.addView(renderer)
                                            binding.secondUserRendererLayout.visibility = View.VISIBLE
                                            renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                                        }
                                        binding.secondUserNameTextView.text = participant1State.name
                                        binding.secondUserNameTextView.setVisible(
                                            activePosition == -2 || activePosition == 1
                                        )
                                        binding.secondUserIconImageView.setImageResource(participant1State.iconRes)
                                        binding.secondUserWinsTextView.setVisible((activePosition == -2 || activePosition == 1) && wins > 0)
                                        binding.secondUserWinsTextView.text = formatString(
                                            arrayOf<Any?>(wins),
                                            R.string.cam_jam_wins_info_text
                                        )
                                        binding.secondUserInfoLayout.setBackgroundResource(
                                            if (activePosition == -2 || activePosition == 1) {
                                                R.drawable.transparent_black_rectangle_rounded
                                            } else {
                                                0
                                            }
                                        )
                                        binding.secondUserMuteImageView.setImageResource(
                                            if (participant1State.isMuted) {
                                                R.drawable.ic_camjam_unmute
                                            } else {
                                                R.drawable.ic_camjam_mute
                                            }
                                        )
                                        binding.secondUserMuteImageView.setVisible(
                                            activePosition == -2 || activePosition == 1
                                        )
                                    } else {
                                        binding.secondUserRendererContainer.removeAllViews()
                                        binding.secondUserRendererLayout.visibility = View.GONE
                                        binding.secondUserNameTextView.text = ""
                                    }
                                }

                                2 -> {
                                    val participant2State = participants.getOrNull(2)
                                    if (participant2State != null) {
                                        val wins = participant2State.wins
                                        val renderer = participant2State.renderer
                                        if (binding.thirdUserRendererContainer.indexOfChild(renderer) == -1) {
                                            binding.thirdUserRendererContainer.removeAllViews()
                                            binding.thirdUserRendererContainer.addView(renderer)
                                            binding.thirdUserRendererLayout.visibility = View.VISIBLE
                                            renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                                        }
                                        binding.thirdUserNameTextView.text = participant2State.name
                                        binding.thirdUserNameTextView.setVisible(activePosition == -2 || activePosition == 2)
                                        binding.thirdUserIconImageView.setImageResource(participant2State.iconRes)
                                        binding.thirdUserWinsTextView.setVisible((activePosition == -2 || activePosition == 2) && wins > 0)
                                        binding.thirdUserWinsTextView.text = formatString(
                                            arrayOf<Any?>(wins),
                                            R.string.cam_jam_wins_info_text
                                        )
                                        binding.thirdUserInfoLayout.setBackgroundResource(
                                            if (activePosition == -2 || activePosition == 2) {
                                                R.drawable.transparent_black_rectangle_rounded
                                            } else {
                                                0
                                            }
                                        )
                                        binding.thirdUserMuteImageView.setImageResource(
                                            if (participant2State.isMuted) {
                                                R.drawable.ic_camjam_unmute
                                            } else {
                                                R.drawable.ic_camjam_mute
                                            }
                                        )
                                        binding.thirdUserMuteImageView.setVisible(activePosition == -2 || activePosition == 2)
                                    } else {
                                        binding.thirdUserRendererContainer.removeAllViews()
                                        binding.thirdUserRendererLayout.visibility = View.GONE
                                        binding.thirdUserNameTextView.text = ""
                                    }
                                }
                            }
                        }
                        with(binding.tipScores) {
                            // These binding fields are cast to the concrete layout types used
                            // below. Changing their type in the layout makes these casts throw.
                            val localUserTipLayout = userFourTipLayout as LinearLayout
                            val playersTips = cameLiveTippedTip as ConstraintLayout
                            val userThreeTipLayout = userThreeTipLayout as LinearLayout
                            val userTwoTipLayout = userTwoTipLayout as LinearLayout
                            val userOneTipLayout = userOneTipLayout as LinearLayout
                            localUserTipLayout.visibility = View.VISIBLE
                            // Formatting uses the default locale, so the decimal separator can be
                            // a comma. The dollar sign is a literal. Example: 12.34 gives "$12.3".
                            localUserTipScoreTextView.text = String.format(
                                "$%.1f",
                                currentUserTips
                            )
                            localUserTipLayout.setBackgroundResource(
                                GoLiveCameraFragment.mapBackgroundToTabBackground(
                                    R.drawable.camjam_current_user_bkg
                                )
                            )
                            // A participant's tip bar and avatar are shown only if that index
                            // exists. The matching weight below is then left as it was for hidden
                            // bars.
                            userOneTipLayout.setVisible(participants.isNotEmpty())
                            userOneAvatarImageView.setVisible(participants.isNotEmpty())
                            userTwoTipLayout.setVisible(participants.size > 1)
                            userTwoAvatarImageView.setVisible(participants.size > 1)
                            userThreeTipLayout.setVisible(participants.size > 2)
                            userThreeAvatarImageView.setVisible(participants.size > 2)
                            val constraintSet = ConstraintSetBuilder()
                            // Cloning copies the current constraints of the tip container, so only
                            // the weights set below change. Nothing takes effect until applyTo at
                            // the end.
                            constraintSet.cloneFrom(playersTips)
                            // The total counts every participant's tip plus the current user's.
                            // Each bar's share below is taken against this same total.
                            var tips = 0.0
                            participants.forEach { tips += it.tipAmount }
                            tips += currentUserTips
                            // Each tip bar gets its share of the total, but never less than 15%
                            var weight =
                                (if (tips.toFloat() == 0F) 1F else currentUserTips.toFloat() / tips.toFloat())
                            if (weight < 0.15F) {
                                weight = 0.15F
                            }
                            // Bar weights are set by offset: the local user uses
                            // camjamLocalUserTipScoreLayout, participant 0 uses
                            // camjamSecondUserTipScoreLayout, participant 1 the Third one and
                            // participant 2 the Forth one. Because of the 0.15 floor the weights
                            // need not sum to 1, so they act only as relative proportions in the
                            // chain.
                            constraintSet.getConstraint(R.id.camjamLocalUserTipScoreLayout).layout.weight =
                                weight
                            if (participants.isNotEmpty()) {
                                val firstUserState = participants[0]
                                userOneTipScoreTextView.text = String.format(
                                    "$%.1f",
                                    firstUserState.tipAmount
                                )
                                userOneTipLayout.setBackgroundResource(
                                    GoLiveCameraFragment.mapBackgroundToTabBackground(
                                        firstUserState.iconRes
                                    )
                                )
                                // The also block returns the raw share unchanged, and return@let
                                // replaces it with 0.15 when the share is below that floor, so
                                // this yields max(share, 0.15). With a zero total every bar gets
                                // 1. Example: tips 2.0, 8.0 and 0 (total 10.0) give weights 0.2,
                                // 0.8 and 0.15.
                                var firstUserWeight = tips.let { tips ->
                                    (if (tips.toFloat() == 0F) 1F else firstUserState.tipAmount.toFloat() / tips.toFloat()).also {
                                        if (it < 0.15F) {
                                            return@let 0.15F
                                        }
                                    }
                                }
                                constraintSet.getConstraint(R.id.camjamSecondUserTipScoreLayout).layout.weight =
                                    firstUserWeight
                            }
                            if (participants.size > 1) {
                                val secondUserState = participants[1]
                                userTwoTipScoreTextView.text = String.format(
                                    "$%.1f",
                                    secondUserState.tipAmount
                                )
                                userTwoTipLayout.setBackgroundResource(
                                    GoLiveCameraFragment.mapBackgroundToTabBackground(
                                        secondUserState.iconRes
                                    )
                                )
                                var secondUserWeight = tips.let { tips ->
                                    (if (tips.toFloat() == 0F) 1F else secondUserState.tipAmount.toFloat() / tips.toFloat()).also {
                                        if (it < 0.15F) {
                                            return@let 0.15F
                                        }
                                    }
                                }
                                constraintSet.getConstraint(R.id.camjamThirdUserTipScoreLayout).layout.weight =
                                    secondUserWeight
                            }
                            if (participants.size > 2) {
                                val thirdUserState = participants[2]
                                userThreeTipScoreTextView.text = String.format(
                                    "$%.1f",
                                    thirdUserState.tipAmount
                                )
                                userThreeTipLayout.setBackgroundResource(
                                    GoLiveCameraFragment.mapBackgroundToTabBackground(
                                        thirdUserState.iconRes
                                    )
                                )
                                var thirdUserWeight = tips.let { tips ->
                                    (if (tips.toFloat() == 0F) 1F else thirdUserState.tipAmount.toFloat() / tips.toFloat()).also {
                                        if (it < 0.15F) {
                                            return@let 0.15F
                                        }
                                    }
                                }
                                constraintSet.getConstraint(R.id.camjamForthUserTipScoreLayout).layout.weight =
                                    thirdUserWeight
                            }
                            // Without this call the weights computed above are never applied to
                            // the tip container.
                            constraintSet.applyTo(playersTips)
                        }
                    }
                }
            }

            1 -> {
                val stateValue = value as String
                with(fragment) {
                    // An empty message hides the text view. The text is still set, so it is
                    // cleared as well.
                    binding.infoMessageTextView.setVisible(stateValue.isNotEmpty())
                    binding.infoMessageTextView.text = stateValue
                }
            }

            2 -> {
                // A null wrapper or a null turn value changes nothing and posts no clear.
                val resultWrapper = value as ResultWrapper?
                if (resultWrapper != null) {
                    val turnState = resultWrapper.value() as BattleTurnState?
                    if (turnState != null) {
                        with(fragment.binding) {
                            val battleTurnResult1Layout = dropTipInstructionText
                            val battleTurnResult2Layout = waitingForPlayerAnswerTextView
                            val battleTurnResult3Layout = safeZoneLayoutSpace14dHeight
                            val battleTurnResult4Layout = safeZoneLayoutSpace16dHeight
                            val isWaiting = turnState.isWaiting
                            val wins = turnState.wins
                            val winnerIds = turnState.winnerIds
                            // While waiting, only the drop-tip instruction is shown and all four
                            // result views are hidden. Otherwise the instruction is hidden and all
                            // four results are shown.
                            if (isWaiting) {
                                battleTurnResult1Layout.visibility = View.VISIBLE
                                battleTurnResult2Layout.visibility = View.GONE
                                battleTurnResult3Layout.visibility = View.GONE
                                battleTurnResult4Layout.visibility = View.GONE
                                battleTurnResult5Layout.visibility = View.GONE
                            } else {
                                battleTurnResult1Layout.visibility = View.GONE
                                // When the turn is resolved, the tip layout is reset to -2 unless
                                // the turn state already reports -2.
                                if (turnState.tipLayout != -2) {
                                    fragment.applyTipLayout(-2)
                                }
                                // More than one winner id means a draw, and every listed winner
                                // then gets the draw icon, tag and colour instead of a win.
                                val isDraw = winnerIds.size > 1
                                battleTurnResult2Layout.visibility = View.VISIBLE
                                battleResult1.resultIconImageView.setImageResource(
                                    when {
                                        // Winner id 0 maps to battleResult1, and so on up to id 3
                                        // for battleResult4. Any result whose id is not listed
                                        // shows the lose state.
                                        0 in winnerIds ->
                                            if (isDraw) {
                                                R.drawable.camjam_draw_battle
                                            } else {
                                                R.drawable.camjam_win_battle
                                            }

                                        else -> R.drawable.camjam_lose_battle
                                    }
                                )
                                battleResult1.resultTagTextView.setBackgroundResource(
                                    when {
                                        0 in winnerIds ->
                                            if (isDraw) {
                                                R.drawable.camjam_draw_tag
                                            } else {
                                                R.drawable.camjam_win_tag
                                            }

                                        else -> R.drawable.camjam_lose_tag
                                    }
                                )
                                battleResult1.resultTagTextView.text =
                                    when {
                                        0 in winnerIds ->
                                            if (isDraw) {
                                                fragment.getString(R.string.cam_jam_game_draw_tag)
                                            } else {
                                                // If the wins list has no entry for this id, the tag
                                                // shows "x 1". Example: wins [3, 0] with winnerIds
                                                // [0] gives "x 3" on the first result.
                                                val winCount = wins.getOrNull(0) ?: 1
                                                val formattedWins = "x $winCount"
                                                fragment.formatString(
                                                    arrayOf<Any?>(formattedWins),
                                                    R.string.cam_jam_game_win_tag
                                                )
                                            }

                                        else -> fragment.getString(R.string.cam_jam_game_lose_tag)
                                    }
                                battleResult1.resultBackgroundView.setBackgroundColor(
                                    when {
                                        0 in winnerIds ->
                                            if (isDraw) {
                                                fragment.requireContext().resolveColor(R.color.cam_jam_game_draw_bkg_color)
                                            } else {
                                                fragment.requireContext().resolveColor(R.color.cam_jam_game_win_bkg_color)
                                            }

                                        else -> fragment.requireContext().resolveColor(R.color.cam_jam_game_lose_bkg_color)
                                    }
                                )
                                battleTurnResult3Layout.visibility = View.VISIBLE
                                battleResult2.resultIconImageView.setImageResource(
                                    when {
                                        1 in winnerIds ->
                                            if (isDraw) {
                                                R.drawable.camjam_draw_battle
                                            } else {
                                                R.drawable.camjam_win_battle
                                            }

                                        else -> R.drawable.camjam_lose_battle
                                    }
                                )
                                battleResult2.resultTagTextView.setBackgroundResource(
                                    when {
                                        1 in winnerIds ->
                                            if (isDraw) {
                                                R.drawable.camjam_draw_tag
                                            } else {
                                                R.drawable.camjam_win_tag
                                            }

                                        else -> R.drawable.camjam_lose_tag
                                    }
                                )
                                battleResult2.resultTagTextView.text =
                                    when {
                                        1 in winnerIds ->
                                            if (isDraw) {
                                                fragment.getString(R.string.cam_jam_game_draw_tag)
                                            } else {
                                                val winCount = wins.getOrNull(1) ?: 1
                                                fragment.formatString(
                                                    arrayOf<Any?>("x $winCount"),
                                                    R.string.cam_jam_game_win_tag
                                                )
                                            }

                                        else -> fragment.getString(R.string.cam_jam_game_lose_tag)
                                    }
                                battleResult2.resultBackgroundView.setBackgroundColor(
                                    when {
                                        1 in winnerIds ->
                                            if (isDraw) {
                                                fragment.requireContext().resolveColor(R.color.cam_jam_game_draw_bkg_color)
                                            } else {
                                                fragment.requireContext().resolveColor(R.color.cam_jam_game_win_bkg_color)
                                            }

                                        else -> fragment.requireContext().resolveColor(R.color.cam_jam_game_lose_bkg_color)
                                    }
                                )
                                battleTurnResult4Layout.visibility = View.VISIBLE
                                battleResult3.resultIconImageView.setImageResource(
                                    when {
                                        2 in winnerIds ->
                                            if (isDraw) {
                                                R.drawable.camjam_draw_battle
                                            } else {
                                                R.drawable.camjam_win_battle
                                            }

                                        else -> R.drawable.camjam_lose_battle
                                    }
                                )
                                battleResult3.resultTagTextView.setBackgroundResource(
                                    when {
                                        2 in winnerIds ->
                                            if (isDraw) {
                                                R.drawable.camjam_draw_tag
                                            } else {
                                                R.drawable.camjam_win_tag
                                            }

                                        else -> R.drawable.camjam_lose_tag
                                    }
                                )
                                battleResult3.resultTagTextView.text =
                                    when {
                                        2 in winnerIds ->
                                            if (isDraw) {
                                                fragment.getString(R.string.cam_jam_game_draw_tag)
                                            } else {
                                                val winCount = wins.getOrNull(2) ?: 1
                                                fragment.formatString(
                                                    arrayOf<Any?>("x $winCount"),
                                                    R.string.cam_jam_game_win_tag
                                                )
                                            }

                                        else -> fragment.getString(R.string.cam_jam_game_lose_tag)
                                    }
                                battleResult3.resultBackgroundView.setBackgroundColor(
                                    when {
                                        2 in winnerIds ->
                                            if (isDraw) {
                                                fragment.requireContext().resolveColor(R.color.cam_jam_game_draw_bkg_color)
                                            } else {
                                                fragment.requireContext().resolveColor(R.color.cam_jam_game_win_bkg_color)
                                            }

                                        else -> fragment.requireContext().resolveColor(R.color.cam_jam_game_lose_bkg_color)
                                    }
                                )
                                battleTurnResult5Layout.visibility = View.VISIBLE
                                battleResult4.resultIconImageView.setImageResource(
                                    when {
                                        3 in winnerIds ->
                                            if (isDraw) {
                                                R.drawable.camjam_draw_battle
                                            } else {
                                                R.drawable.camjam_win_battle
                                            }

                                        else -> R.drawable.camjam_lose_battle
                                    }
                                )
                                battleResult4.resultTagTextView.setBackgroundResource(
                                    when {
                                        3 in winnerIds ->
                                            if (isDraw) {
                                                R.drawable.camjam_draw_tag
                                            } else {
                                                R.drawable.camjam_win_tag
                                            }

                                        else -> R.drawable.camjam_lose_tag
                                    }
                                )
                                battleResult4.resultTagTextView.text =
                                    when {
                                        3 in winnerIds ->
                                            if (isDraw) {
                                                fragment.getString(R.string.cam_jam_game_draw_tag)
                                            } else {
                                                val winCount = wins.getOrNull(3) ?: 1
                                                fragment.formatString(
                                                    arrayOf<Any?>("x $winCount"),
                                                    R.string.cam_jam_game_win_tag
                                                )
                                            }

                                        else -> fragment.getString(R.string.cam_jam_game_lose_tag)
                                    }
                                battleResult4.resultBackgroundView.setBackgroundColor(
                                    when {
                                        3 in winnerIds ->
                                            if (isDraw) {
                                                fragment.requireContext().resolveColor(R.color.cam_jam_game_draw_bkg_color)
                                            } else {
                                                fragment.requireContext().resolveColor(R.color.cam_jam_game_win_bkg_color)
                                            }

                                        else -> fragment.requireContext().resolveColor(R.color.cam_jam_game_lose_bkg_color)
                                    }
                                )
                            }
                            // This clear is posted for both waiting and resolved turns. Each state
                            // posts another one after three seconds, and earlier posts are not
                            // cancelled here.
                            fragment.mainHandler.postDelayed(
                                { fragment.clearBattleTurnResult(turnState) },
                                3_000L
                            )
                        }
                    }
                }
            }

            3 -> {
                val viewState = value as GoLiveSessionViewState?
                if (viewState != null) {
                    // Only ONLINE and CAM_JAM change users visibility. Every other mode is logged
                    // and leaves the views as they are.
                    when (viewState.state) {
                        CameraMode.ONLINE -> {
                            fragment.setUsersVisible(false)
                        }

                        CameraMode.CAM_JAM -> {
                            fragment.setUsersVisible(true)
                        }

                        else -> AppLogger.instance.warn("Live camera state changed: ${viewState.state}")
                    }
                }
            }

            else -> {
                val hostViewState = value as HostCamJamViewState
                with(fragment.binding.tipScores) {
                    val playersTipsSeparator = playersTipsSeparator as ConstraintLayout
                    // The separator between tip bars is visible only while a round is running.
                    playersTipsSeparator.setVisible(hostViewState.isRoundRunning)
                }
            }
        }
    }
}
