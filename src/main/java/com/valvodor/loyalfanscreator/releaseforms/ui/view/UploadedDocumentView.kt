/*
 * Shows one selected document in a release form. On construction it inflates a layout, checks that
 * every required child exists and gathers them into a binding. bindDocument then fills that
 * binding from a SelectedImageDocumentModel, so it is only usable once construction has succeeded.
 * While the document is not uploaded, the view shows an animated progress ring and a percentage;
 * once it is uploaded, the document image shows instead.
 */
package com.valvodor.loyalfanscreator.releaseforms.ui.view

import androidx.viewbinding.ViewBindings
import android.view.View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valvodor.loyalfanscreator.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import unnamed.DateTimePickerBinding
import unnamed.ErrorHelper
import unnamed.FileSizeFormatter
import unnamed.ImageLoader
import unnamed.ReleaseFormFragment
import unnamed.SelectedImageDocumentModel

class UploadedDocumentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Assigned once in init, where the path either assigns it or throws, so no later method sees
     * it uninitialised.
     */
    private lateinit var binding: DateTimePickerBinding

    init {
        // Inflated with attachToRoot false so that inflate returns the layout's own root rather
        // than this view; that root is what gets added, searched for children and cast to
        // ConstraintLayout below.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_document_uploaded_layout, this, false)
        addView(view)
        // Every required child view is looked up in turn; the first missing one is reported by its resource name
        binding = run bind@{
            var missingId = R.id.documentDetails
            val documentDetails = ViewBindings.findChildViewById<View>(view, R.id.documentDetails) as AppCompatTextView?
            if (documentDetails != null) {
                missingId = R.id.documentDetailsLayout
                // This layout and imageLayout are only checked for presence; neither is passed to
                // the binding.
                if ((ViewBindings.findChildViewById<View>(view, R.id.documentDetailsLayout) as LinearLayout?) != null) {
                    missingId = R.id.documentImage
                    val documentImage = ViewBindings.findChildViewById<View>(view, R.id.documentImage) as AppCompatImageView?
                    if (documentImage != null) {
                        missingId = R.id.documentName
                        val documentName = ViewBindings.findChildViewById<View>(view, R.id.documentName) as AppCompatTextView?
                        if (documentName != null) {
                            missingId = R.id.imageLayout
                            if ((ViewBindings.findChildViewById<View>(view, R.id.imageLayout) as CardView?) != null) {
                                missingId = R.id.progressTextView
                                val progressTextView =
                                    ViewBindings.findChildViewById<View>(view, R.id.progressTextView) as AppCompatTextView?
                                if (progressTextView != null) {
                                    missingId = R.id.removeSelectedDocument
                                    val removeSelectedDocument =
                                        ViewBindings.findChildViewById<View>(view, R.id.removeSelectedDocument) as AppCompatImageButton?
                                    if (removeSelectedDocument != null) {
                                        missingId = R.id.uploadLayer
                                        // Looked up as a plain View with no cast, so a view of any
                                        // type with this ID is accepted.
                                        val uploadLayer = ViewBindings.findChildViewById<View>(view, R.id.uploadLayer)
                                        if (uploadLayer != null) {
                                            missingId = R.id.uploadProgressBar
                                            val uploadProgressBar =
                                                ViewBindings.findChildViewById<View>(view, R.id.uploadProgressBar) as CircularProgressIndicator?
                                            if (uploadProgressBar != null) {
                                                return@bind DateTimePickerBinding(
                                                    view as ConstraintLayout,
                                                    documentDetails,
                                                    documentImage,
                                                    documentName,
                                                    progressTextView,
                                                    removeSelectedDocument,
                                                    uploadLayer,
                                                    uploadProgressBar,
                                                    12
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, and missingId then holds that lookup's ID;
            // for example, a layout lacking uploadLayer reports uploadLayer's resource name. The
            // throw that follows ends construction on this path even if raise returns.
            ErrorHelper.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
    }

    /**
     * Fills the name, a details line of file type plus formatted size, the upload-state views and
     * the click action from one document. Every visibility is set in both branches, so calling it
     * again with a changed document leaves nothing over from the earlier call.
     */
    fun bindDocument(
        document: SelectedImageDocumentModel,
        fragment: ReleaseFormFragment?
    ) {
        // The upload layer, the progress ring, the document image and the progress text.
        val cancelView = binding.doneView
        val timeView = binding.timeView as CircularProgressIndicator
        val dateLabelView = binding.dateLabelView as AppCompatImageView
        val pickerView = binding.pickerView as AppCompatTextView

        // Document name
        (binding.secondaryView as AppCompatTextView).text = document.originalFileName

        // Document Details
        (binding.contentView as AppCompatTextView).text = context.getString(
            R.string.release_form_item_details,
            document.uploadedFileType,
            FileSizeFormatter.format(document.fileSize, context)
        )

        // Upload progress while uploading, document image once uploaded
        if (!document.uploaded) {
            timeView.show()
            // The same value drives ring and label: with uploadProgress 40 the ring animates to 40
            // and the label reads "40%".
            timeView.setProgressCompat(document.uploadProgress, true)
            pickerView.isVisible = true
            pickerView.text = "${document.uploadProgress}%"
            cancelView.isVisible = true
            dateLabelView.isVisible = false
        } else {
            timeView.hide()
            pickerView.isVisible = false
            cancelView.isVisible = false
            dateLabelView.isVisible = true
        }

        // Runs in both states, so the image view gets the selected file's URI even while it is
        // hidden during upload.
        ImageLoader.loadImage(dateLabelView, document.fileSelectedUri.toString())

        // Set on binding.cancelView, a different property from the local cancelView
        // (binding.doneView) toggled above. The listener captures this call's document and does
        // nothing when fragment is null.
        binding.cancelView.setOnClickListener {
            fragment?.removeSelectedDocument(document)
        }

    }
}
