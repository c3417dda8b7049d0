package unnamed

import kotlin.jvm.functions.Function1

/**
 * A typed value applied to a screen's state, picked by kind; only kind 3 (a highlight's cover
 * picked by its id) has a creator, kind 2 compiles as it stands, and the cases whose types stand
 * in no file or in another version are commented out in place.
 */
class FieldUpdateLambda(@JvmField val value: String, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // kind picks the state type p1 must have. A mismatched p1 throws ClassCastException.
        when (kind) {
            /* created by no file; TextInputState and SearchState stand in no file
            0 -> (p1 as TextInputState).text = value
            1 -> {
                val state = p1 as SearchState
                // A new search restarts from page 1 and shows loading.
                state.nextPageIndex = 1
                state.searchInput = value
                state.loading = true
            }
            */

            2 -> {
                val state = p1 as SecurityPasswordSettingsViewState
                state.currentPasswordInput = value
                state.currentPasswordErrorDescription = null
                // Only enables the button, never disables it. Both new-password fields must be
                // error-free and non-empty.
                if (state.newPasswordInputErrorDescription == null && state.repeatNewPasswordInputErrorDescription == null) {
                    if (state.newPasswordInput.isNotEmpty() && state.repeatNewPasswordInput.isNotEmpty()) {
                        state.updatePasswordButtonEnabled = true
                    }
                }
            }

            3 -> {
                val state = p1 as HighlightCoverState
                // Exactly the items whose id equals value end up selected. With no match, all are
                // deselected.
                state.covers = state.covers.map {
                    if (it.id == value) it.copy(isSelected = true)
                    else it.copy(isSelected = false)
                }
            }

            /* created by no file; this ReleaseFormsState has no phase, pendingPhase, page or searchTerm (another version)
            4 -> {
                val state = p1 as ReleaseFormsState
                // In phase 0 the page change is deferred through pendingPhase.
                if (state.phase == 0) {
                    state.pendingPhase = 1
                } else {
                    state.page = 1
                }
                state.searchTerm = value
            }
            */

            /* created by no file; LayoutTarget, CommonTextAttributes and AttributeKeys stand in no file
            else -> {
                val target = p1 as LayoutTarget
                val properties = CommonTextAttributes.properties
                (target as AttributeConfiguration).set(AttributeKeys.textKey, value)
            }
            */
        }
    }
}
