package unnamed

import com.valvodor.loyalfanscreator.releaseformslib.model.ReleaseFormModel

/** A release form row's actions button (MultiItemViewHolder kind 15): the screen that lists the forms. */
interface ReleaseFormListener {
    fun performCellButtonAction(releaseForm: ReleaseFormModel)
}
