/*
 * Builds the fixed starting state for choosing a cam jam duration. The state holds a subtitle
 * string read from app resources and six options running from 5 to 30 in steps of 5.
 */
package com.valvodor.loyalfanscreator.camjamdurationselect.ui

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import java.util.Objects
import unnamed.DurationOption
import unnamed.DurationSelectDependencies
import unnamed.DurationSelectViewState

/**
 * ViewModel for the cam jam duration selection.
 * It prepares the initial state with available duration options and a subtitle.
 */
class CamJamDurationSelectViewModel(
    val dependencies: DurationSelectDependencies
) : BaseViewModel<DurationSelectViewState>() {

    /**
     * Objects.requireNonNull throws a NullPointerException if the string lookup yields null, so
     * the failure shows up here. A new options list is built on every call.
     */
    override fun createInitialState(): DurationSelectViewState {
        return DurationSelectViewState(
            durationSubtitle = Objects.requireNonNull(dependencies.resources.getString(R.string.camjam_duration_subtitle_release)),
            durationOptions = arrayListOf(
                DurationOption(5),
                DurationOption(10),
                DurationOption(15),
                DurationOption(20),
                DurationOption(25),
                DurationOption(30)
            )
        )
    }
}
