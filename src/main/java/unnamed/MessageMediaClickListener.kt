/*
 * Each media row in the composer's selected-media strip gets a click listener that handles a tap
 * according to actionType: it removes the item, opens its details, previews it in a gallery
 * fragment, or, for any other value, passes the item's id to the view model. Every branch reaches
 * the view model through the holder's composerFragment and casts it to MessageComposerViewModel.
 * The item and action are fixed when the listener is built, while the row position is read from
 * the holder at click time.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

class MessageMediaClickListener constructor(
    val host: SelectedMediaViewHolder,
    val item: SelectedMediaModel,
    val actionType: Int,
) : View.OnClickListener {
    /**
     * These three constants are the recognised action values, and any other Int falls through to
     * the final branch.
     */
    companion object {
        const val ACTION_REMOVE = 0
        const val ACTION_DETAILS = 1
        const val ACTION_PREVIEWS = 2
    }

    override fun onClick(view: View) {
        when (actionType) {
            // bindingAdapterPosition is read at click time, so it reflects any moves since
            // binding, and it is -1 while the row has no adapter position.
            ACTION_REMOVE -> {
                // removeMedia takes the row's place in the strip, which is the medium's place in the message.
                (host.composerFragment.viewModel as MessageComposerViewModel).removeMedia(
                    position = host.bindingAdapterPosition,
                )
            }
            ACTION_DETAILS -> {
                val viewModel =
                    (host.composerFragment.viewModel) as MessageComposerViewModel
                // MediaDetailsActionHandler(data, viewModel) is MediaActionHandler's kind 4.
                viewModel.withViewState(MediaActionHandler(item, viewModel, 4))
            }
            // A picked medium's tap previews it in the bundle gallery over the screen.
            ACTION_PREVIEWS -> {
                val fragment = host.composerFragment
                val viewModel = fragment.viewModel as MessageComposerViewModel

                fragment.parentFragmentCallback.let { parentCallback ->
                    val from = parentCallback.getMessageType()
                    val mediaType = item.mediaType
                    val mediaUri = item.uri
                    val mediaUrl = item.uploadAssetUrl

                    // Media that was already sent uses the upload URL for automations and the
                    // existing asset (or an empty string) otherwise. A gif, audio or video uses
                    // the local uri and then the upload URL, and any other type falls back to the
                    // cover URL.
                    val uri = when {
                        item.existingMediaInfo != null -> {
                            when (from) {
                                MessageType.AUTOMATIONS -> mediaUrl
                                else ->
                                    item.existingMediaInfo
                                        .asset
                                        .orEmpty()
                            }
                        }
                        mediaType == "gif" ||
                            mediaType == "audio" ||
                            mediaType == "video" -> {
                            mediaUri?.toString() ?: mediaUrl
                        }
                        else ->
                            mediaUri?.toString() ?: item.coverUrl
                    }

                    val navigator = viewModel.navigator
                    // The list holds a single bundle, a null uri becomes an empty string, and lock
                    // is passed as true or null, never false.
                    val mediaBundles = listOf(
                        MediaBundle(
                            mediaType,
                            uri.orEmpty(),
                            item.coverUrl,
                            item.duration,
                            if (item.isLocked) true else null,
                        ),
                    )
                    val activity = navigator.getActivity()
                    // When the navigator has no activity, the tap does nothing.
                    if (activity != null) {
                        val galleryFragment = MediaBundlesGalleryFragment()
                        val bundle = Bundle()
                        // Index 0 selects the only bundle in the list.
                        bundle.putInt("mediaBundlesIndexSelected.key", 0)
                        bundle.putParcelableArrayList("mediaBundlesList.key", ArrayList(mediaBundles))
                        galleryFragment.arguments = bundle
                        FragmentNavigation.addFragmentSlideUp(activity, galleryFragment, "MediaBundlesGalleryFragment")
                    }
                }
            }
            else -> {
                val viewModel = host.composerFragment.viewModel as MessageComposerViewModel
                val id = item.id
                // The state is changed and emitted, so the strip shows the medium's new lock.
                viewModel.observeViewState(
                    MediaItemActionHandler(
                        viewModel = viewModel,
                        id = id,
                    ),
                )
            }
        }
    }
}
