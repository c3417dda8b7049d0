/*
 * Applies one edit, chosen by an integer action code, to a release-form screen state that arrives
 * as Any?, so the class can serve as a (Any?) -> Unit callback. Each branch maps the list, swaps
 * in a copy of the entry whose id equals the model's id, and assigns the new list back to the
 * state's property. Selection branches also move selectedReleaseFormsCount by one, regardless of
 * the entry's previous flag.
 */
package unnamed

import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel

// Action 0 renames the matching form; 2 to 4 select it, the others deselect it.
class ReleaseFormListUpdater(
  private val model: ReleaseFormModel,
  private val action: Int,
) : (Any?) -> Unit {
  /**
   * it must be a ReleaseFormsViewState for action 0 and a ReleaseFormsState for every other
   * action, or the cast throws.
   */
  override fun invoke(it: Any?) {
    // Codes 2, 3 and 4 run the same code, as do 1, 5 and else; the code only picks the direction.
    when (action) {
      0 ->
        (it as ReleaseFormsViewState).apply {
          // map builds a new list, so anyone still holding the old list reference keeps the
          // unrenamed entries.
          this.releaseFormsList =
            this.releaseFormsList.map { state ->
              if (state.id!! == model.id!!) {
                state.copy(name = model.name)
              } else state
            }
        }
      1 ->
        (it as ReleaseFormsState).apply {
          // Decremented before the map and whether or not any entry matches, so a count of 0
          // becomes -1.
          selectedReleaseFormsCount--
          this.releaseForms =
            this.releaseForms.map { state ->
              if (state.id!! == model.id!!) {
                state.copy(isSelected = false)
              } else {
                state
              }
            }
        }
      2 ->
        (it as ReleaseFormsState).apply {
          // Rises by one per call, even when the map selects no entry or several entries that
          // share the id.
          selectedReleaseFormsCount++
          this.releaseForms =
            this.releaseForms.map { state ->
              if (state.id!! == model.id!!) {
                state.copy(isSelected = true)
              } else {
                state
              }
            }
        }
      3 ->
        (it as ReleaseFormsState).apply {
          selectedReleaseFormsCount++
          this.releaseForms =
            this.releaseForms.map { state ->
              if (state.id!! == model.id!!) {
                state.copy(isSelected = true)
              } else {
                state
              }
            }
        }
      4 ->
        (it as ReleaseFormsState).apply {
          selectedReleaseFormsCount++
          this.releaseForms =
            this.releaseForms.map { state ->
              if (state.id!! == model.id!!) {
                state.copy(isSelected = true)
              } else {
                state
              }
            }
        }
      5 ->
        (it as ReleaseFormsState).apply {
          selectedReleaseFormsCount--
          this.releaseForms =
            this.releaseForms.map { state ->
              if (state.id!! == model.id!!) {
                state.copy(isSelected = false)
              } else {
                state
              }
            }
        }
      else ->
        (it as ReleaseFormsState).apply {
          selectedReleaseFormsCount--
          this.releaseForms =
            this.releaseForms.map { state ->
              if (state.id!! == model.id!!) {
                state.copy(isSelected = false)
              } else {
                state
              }
            }
        }
    }
  }
}
