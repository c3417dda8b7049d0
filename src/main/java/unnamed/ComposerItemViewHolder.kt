/*
 * Builds and fills one item view for the message composer: the companion's createBinding inflates
 * either the selected-tag layout or the new-media layout from viewType and passes that binding to
 * BaseViewHolder, and bind later casts the binding back to the type createBinding chose. A
 * selected tag shows either a creator photo or a release-form icon, its name, and a remove button.
 * The new-media item only wires its add button to the fragment.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.valvodor.loyalfanscreator.messagecomposerlib.model.SelectedTagsAndReleaseFormsModel

/**
 * createBinding runs inside the superclass constructor call, before fragment and viewType are
 * stored, so it has to be a companion function that cannot touch instance members.
 */
class ComposerItemViewHolder(layoutInflater: LayoutInflater, container: ViewGroup?, val fragment: MessageComposerFragment, val viewType: Int) : BaseViewHolder(createBinding(layoutInflater, container, viewType)) {

    /**
     * Both casts in each branch throw if the binding or item does not match viewType, and a null
     * item fails the cast as well.
     */
    override fun bind(binding: RootViewProvider, item: Any?) {
        // viewType 0 is the new-media item, every other value a selected tag
        when(viewType) {
            0 -> {
                val binding = binding as NewMediaItemBinding
                val message = item as SelectedMediaModel

                // The attachment options sheet, as the composer's add-media button opens it.
                binding.addNewMediaButton.setOnClickListener(MessageComposerClickListener(fragment, 4))
            }
            else -> {
                val binding = binding as SelectedTagBinding
                val tagItem = item as SelectedTagsAndReleaseFormsModel

                // Only the exact string "creator" loads the remote photo with a placeholder, so
                // "Creator" or any other type falls through to the release-form icon.
                if (tagItem.type == "creator")
                    ImageLoader.loadImage(binding.tagCreatorImage, tagItem.profilePhotoUrl, R.drawable.ic_placeholder)
                else binding.tagCreatorImage.setImageResource(R.drawable.ic_selected_release_form)

                binding.tagCreatorName.text = tagItem.name
                // setOnClickListener replaces the listener left by an earlier bind, so a reused
                // view always removes the tag it currently shows.
                binding.removeTagButton.setOnClickListener(EventClickListener(25, this, tagItem))
            }
        }
    }

    companion object {
        // viewType 1 inflates the selected tag layout, every other value the new-media layout
        private fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?, viewType: Int): ViewBinding {
            return when(viewType) {
                1 -> {
                    // With attachToRoot false the row is not added to container, which only
                    // supplies layout parameters.
                    val view = layoutInflater.inflate(R.layout.list_item_selected_tag_creator_release_form, container, false)
                    // missingViewId is moved ahead of each lookup, so after a failure it names the
                    // first view not found; if only tagCreatorImage is absent, the message names
                    // tagCreatorImage.
                    var missingViewId = R.id.removeTagButton
                    val removeTagButton: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.removeTagButton)
                    if (removeTagButton != null) {
                        missingViewId = R.id.tagCreatorImage
                        val tagCreatorImage: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.tagCreatorImage)
                        if (tagCreatorImage != null) {
                            missingViewId = R.id.tagCreatorName
                            val tagCreatorName: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tagCreatorName)
                            if (tagCreatorName != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                return SelectedTagBinding(removeTagButton, tagCreatorImage, tagCreatorName, view as ConstraintLayout)
                            }
                        }
                    }
                    ErrorHelper.raise("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
                    // Whatever ErrorHelper.raise does, this throw keeps the branch from ever
                    // ending without a binding and lets the when expression type-check.
                    throw NullPointerException()
                }
                else -> {
                    val view = layoutInflater.inflate(R.layout.item_list_new_media, container, false)
                    val addNewMediaButton: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.addNewMediaButton)
                    if (addNewMediaButton == null) {
                        ErrorHelper.raise("Missing required view with ID: " + view.resources.getResourceName(R.id.addNewMediaButton))
                        throw NullPointerException()
                    }
                    // Unlike the tag branch, this when branch yields its binding as the expression
                    // value instead of returning early.
                    NewMediaItemBinding(view as ConstraintLayout, addNewMediaButton)
                }
            }
        }
    }
}
