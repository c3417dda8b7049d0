/*
 * Maps a tap on a dialog list to a message audience of "tippers", "buyers" or "all", then opens a
 * mass-message dialog for that audience. When type is 0 the host is cast to
 * PostSalesDialogFragment, and any other value casts it to SalesFragment, so a host of the wrong
 * kind throws. The PostSalesDialogFragment path sends its salesPost and closes itself. The
 * SalesFragment path reads its arguments bundle. It opens one dialog for a complete audio clip and
 * another for a post, then dismisses itself.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.DialogInterface
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postrevenue.ui.SalesViewModel

class MessageTargetClickListener(
    @JvmField val host: BottomSheetDialogFragment,
    @JvmField val items: ArrayList<String>,
    @JvmField val type: Int, // selects which kind of host handles the click
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                with(host as PostSalesDialogFragment) {
                    // The label at the tapped position; a which outside items throws.
                    val clickedItem = items[which]
                    // Labels are compared to localized string resources, so any label that equals
                    // neither resource becomes "all".
                    val target = when (clickedItem) {
                        this@with.getStringResource(R.string.timeline_message_tippers) -> "tippers"
                        this@with.getStringResource(R.string.timeline_message_buyers) -> "buyers"
                        else -> "all"
                    }
                    showDialog(MassMessageFragment1.newScheduledPostDialog(salesPost, target = target),
                        "MassMessageFragment"
                    )
                    // Closes only after the new dialog has been requested.
                    closeDialog()
                }
            }
            else -> {
                with(host as SalesFragment) {
                    val clickedItem = items[which]
                    // Same mapping as type 0, but against the post_message resources, not the
                    // timeline_message ones.
                    val target = when (clickedItem) {
                        this@with
                            .getStringResource(R.string.post_message_tippers) -> "tippers"
                        this@with
                            .getStringResource(R.string.post_message_buyers) -> "buyers"
                        else -> "all"
                    }
                    // The title, description and object id must all be present; if any is missing,
                    // the audio-clip dialog is skipped silently and the post check below still
                    // runs.
                    val audioClipTitle = argumentsBundle
                        ?.getString(".audioClipTitle.key")
                    if (audioClipTitle != null) {
                        val audioClipDescription = argumentsBundle
                            ?.getString(".audioClipDescription.key")
                        if (audioClipDescription != null) {
                            val objectId = argumentsBundle
                                ?.getString("objectId.key")
                            if (objectId != null) {
                                val activity = (viewModel as SalesViewModel)
                                    .schedulers.activity
                                // With no activity available from the view model's schedulers,
                                // nothing opens and no error is raised.
                                if (activity != null) {
                                    act(
                                        activity,
                                        MassMessageFragment1.newScheduledPostDialog(
                                            target = target,
                                            audioClipTitle = audioClipTitle,
                                            audioClipDescription = audioClipDescription,
                                            objectId = objectId
                                        ),
                                        "MassMessageFragment"
                                    )
                                }
                            }
                        }
                    }
                    // This check is independent of the audio-clip branch, so with both argument
                    // sets present two mass-message dialogs are opened.
                    val post = argumentsBundle
                        ?.getParcelableCompat<PostModel>("post.key")
                    if (post != null) {
                        val activity = (viewModel as SalesViewModel)
                            .schedulers.activity
                        if (activity != null) {
                            act(
                                activity,
                                MassMessageFragment1.newScheduledPostDialog(
                                    post = post,
                                    target = target
                                ),
                                "MassMessageFragment"
                            )
                        }
                    }
                    // Runs whether or not any dialog was opened.
                    dismissDialog()
                }
            }
        }
    }
}
