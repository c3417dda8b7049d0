package unnamed

import android.view.View

/** A discount row's buttons (NoticeRowRenderer): kind 0 edits the discount, any other kind deletes it. */
class NoticeClickListener(private val item: GlobalDiscountItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) item.editDiscountButtonClickListener() else item.deleteDiscountButtonClickListener()
    }
}
