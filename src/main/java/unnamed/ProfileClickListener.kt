package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.editprofile.ui.fragment.EditProfileViewModel

/**
 * The edit-profile screen's actions: 0 saves the form, 1 adds the typed keyword, 2 sets the picked
 * cover, 3 (the binding-first form) drops it, 4 asks before changing the subscription price.
 */
class ProfileClickListener(
    private val fragment: EditProfileFragment,
    private val binding: SettingsScreenBinding,
    private val kind: Int
) : View.OnClickListener {

    constructor(binding: SettingsScreenBinding, fragment: EditProfileFragment) : this(fragment, binding, 3)

    override fun onClick(v: View) {
        val viewModel = fragment.viewModel as EditProfileViewModel
        when (kind) {
            0 -> {
                fragment.clearAllFocus()
                viewModel.saveChanges()
            }
            1 -> {
                viewModel.addKeyword(binding.phoneInput.text.toString())
                binding.phoneInput.setText("")
            }
            2 -> viewModel.confirmCover(binding.headerLayout.height)
            3 -> viewModel.cancelCover()
            else -> EditProfileActionHandler(fragment, 8).invoke(true)
        }
    }
}
