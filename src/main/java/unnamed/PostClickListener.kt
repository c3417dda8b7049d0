package unnamed

import android.view.View

/**
 * The buttons of a recorded live's row: [action] 0 deletes, 1 plays, 2 downloads and 3 posts the
 * recording, through the row model's listeners.
 */
class PostClickListener(private val model: LiveRecordedVideoModel, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> model.deleteVideoClickListener()
            1 -> model.playVideoClickListener()
            2 -> model.downloadVideoClickListener()
            else -> model.postVideoClickListener()
        }
    }
}
