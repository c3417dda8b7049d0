package unnamed

import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The three listeners split the events. folderListener gets folder taps in selectable mode.
 * fileListener gets other taps and the action and delete buttons. selectionListener gets long
 * clicks and checkbox changes. selectable is handed to every holder and hides per-item actions.
 */
class MediaCloudFileAdapter(
    context: Context,
    internal val folderListener: MediaCloudFragmentObserver,
    internal val fileListener: MediaCloudFragmentObserver,
    internal val selectionListener: MediaCloudFragmentObserver,
    internal val selectable: Boolean,
) : ListAdapterBase(EventUtils(2)) {

    internal val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This is read on every getItemViewType call and only switches file items between the two
     * layouts; folders ignore it.
     */
    internal var gridMode = true

    override fun getItemViewType(position: Int): Int {
        // Every item in the list must be a DisplayableMediaCloudFile; any other type fails this
        // cast.
        val item = getItem(position) as DisplayableMediaCloudFile

        // The folder check comes first, so folders never depend on gridMode. An item whose file is
        // null has a null fileType, so it is treated as a file.
        if (item.file?.fileType == "folder") return TYPE_FOLDER_ITEM

        return if (gridMode) TYPE_FILE_GRID_ITEM else TYPE_FILE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as DisplayableMediaCloudFile

        // GridFileViewHolder is the holder built from list_item_media_cloud, used for folders and
        // for files while gridMode is false.
        if (holder is GridFileViewHolder) {
            val mediaCloudFile = item.file
            val isSelected = item.isSelected
            val isAnySelected = item.isAnySelected
            val context = holder.itemView.context
            val selectable = holder.selectable

            // An item without a file is not bound at all, so its recycled views keep whatever the
            // previous item set.
            mediaCloudFile?.let {
                with(holder.binding) {
                    // In selectable mode, a tap on a non-folder item goes to selectionListener and
                    // the delete button is hidden. Otherwise a tap goes to fileListener.
                    if (selectable && mediaCloudFile.fileType != "folder") {
                        rootView.setOnClickListener {
                            holder.selectionListener.onEvent(mediaCloudFile)
                        }
                        deleteButton.visibility = View.GONE
                    } else {
                        rootView.setOnClickListener {
                            holder.fileListener.onEvent(mediaCloudFile)
                        }
                    }

                    // For a folder in selectable mode, this replaces the click listener set just
                    // above, so a tap goes to folderListener and no long-click listener is set.
                    // Every other item gets a long click that sends it to selectionListener and
                    // consumes the event.
                    if (selectable && mediaCloudFile.fileType == "folder") {
                        rootView.setOnClickListener {
                            holder.folderListener.onEvent(mediaCloudFile)
                        }
                    } else {
                        rootView.setOnLongClickListener {
                            holder.selectionListener.onEvent(mediaCloudFile)
                            true
                        }
                    }

                    if (selectable && mediaCloudFile.fileType == "folder") {
                        massMessageButton.visibility = View.GONE
                    } else {
                        // Outside the selectable-folder case, the checkbox visibility follows
                        // isAnySelected, so it appears on every item once any item is selected.
                        massMessageButton.visible(isAnySelected)
                    }

                    massMessageButton.apply {
                        // The old listener is removed before isChecked is set, so restoring the
                        // checked state on a recycled view does not send a selection event. The
                        // new listener is attached only after the state is in place.
                        setOnCheckedChangeListener(null)
                        // The box can only be toggled once the file has a type and its status is
                        // not "in_progress".
                        isEnabled = mediaCloudFile.fileType != null && mediaCloudFile.status != "in_progress"
                        // The root's selected state is kept equal to the checkbox, so both reflect
                        // the same selection.
                        holder.binding.rootView.isSelected = isSelected
                        isChecked = isSelected
                        setOnCheckedChangeListener { _, _ ->
                            holder.selectionListener.onEvent(mediaCloudFile)
                        }
                    }

                    // These two text views hold the file name and the raw fileType string from the
                    // model.
                    discountPercentage.text = mediaCloudFile.name
                    discountPeriod.text = mediaCloudFile.fileType

                    deleteButton.setOnClickListener {
                        holder.fileListener.onEvent(mediaCloudFile)
                    }

                    // A file with no type gets the same look as an audio or video item still
                    // "in_progress": share button shown, type icon cleared, folder background,
                    // delete disabled.
                    if (mediaCloudFile.fileType == null) {
                        shareButton.visibility = View.VISIBLE

                        editButton.setImageResource(0)
                        editButton.setBackgroundResource(R.drawable.bg_media_cloud_folder_type)
                        deleteButton.isEnabled = false
                    }

                    if (mediaCloudFile.fileType == "audio") {
                        if (mediaCloudFile.status == "in_progress") {
                            shareButton.visibility = View.VISIBLE

                            editButton.setImageResource(0)
                            editButton.setBackgroundResource(R.drawable.bg_media_cloud_folder_type)
                            deleteButton.isEnabled = false
                        } else {
                            editButton.setColorFilter(
                                ContextCompat.getColor(context, R.color.scheduled_post_color_text)
                            )
                            editButton.setImageResource(R.drawable.ic_audio_wave)
                            editButton.setBackgroundResource(R.drawable.bg_media_cloud_audio_type)
                            shareButton.visibility = View.GONE
                            deleteButton.visible(!selectable)
                        }
                    }

                    if (mediaCloudFile.fileType == "image") {
                        editButton.setColorFilter(
                            ContextCompat.getColor(context, R.color.timeline_smile)
                        )
                        editButton.setImageResource(R.drawable.ic_image_solid)
                        editButton.setBackgroundResource(R.drawable.bg_media_cloud_image_type)
                        shareButton.visibility = View.GONE
                        deleteButton.visible(!selectable)
                    }

                    if (mediaCloudFile.fileType == "video") {
                        if (mediaCloudFile.status == "in_progress") {
                            shareButton.visibility = View.VISIBLE

                            editButton.setImageResource(0)
                            editButton.setBackgroundResource(R.drawable.bg_media_cloud_folder_type)
                            deleteButton.isEnabled = false
                        } else {
                            editButton.setColorFilter(
                                ContextCompat.getColor(context, R.color.media_cloud_video_type_color)
                            )
                            editButton.setImageResource(R.drawable.ic_video_camera_solid)
                            editButton.setBackgroundResource(R.drawable.bg_media_cloud_video_type)
                            shareButton.visibility = View.GONE
                            deleteButton.visible(!selectable)
                        }
                    }

                    if (mediaCloudFile.fileType == "gif") {
                        editButton.setColorFilter(
                            ContextCompat.getColor(context, R.color.mc_event_view_scheduled_post_color)
                        )
                        editButton.setImageResource(R.drawable.ic_gif_icon_solid_small)
                        editButton.setBackgroundResource(R.drawable.bg_media_cloud_gif_type)
                        shareButton.visibility = View.GONE
                        deleteButton.visible(!selectable)
                    }

                    if (mediaCloudFile.fileType == "folder") {
                        editButton.setColorFilter(
                            ContextCompat.getColor(context, R.color.app_generic_icon_tint_color)
                        )
                        editButton.setImageResource(R.drawable.ic_folder_solid)
                        editButton.setBackgroundResource(R.drawable.bg_media_cloud_folder_type)
                        shareButton.visibility = View.GONE
                        deleteButton.visible(!selectable)
                    }
                }
            }
        }

        // ListFileViewHolder is the holder built from list_item_media_cloud_grid_view, used for
        // files while gridMode is true.
        if (holder is ListFileViewHolder) {
            val mediaCloudFile = item.file
            val isSelected = item.isSelected
            val isAnySelected = item.isAnySelected
            val context = holder.itemView.context
            val selectable = holder.selectable

            mediaCloudFile?.let {
                with(holder.binding) {
                    if (selectable) {
                        holder.binding.rootLayout.setOnClickListener {
                            holder.selectionListener.onEvent(mediaCloudFile)
                        }
                        holder.binding.fileActions.visibility = View.GONE
                    } else {
                        holder.binding.rootLayout.setOnClickListener {
                            holder.fileListener.onEvent(mediaCloudFile)
                        }
                    }
                    // Unlike the other holder, the long click is always set here, including in
                    // selectable mode.
                    holder.binding.rootLayout.setOnLongClickListener {
                        holder.selectionListener.onEvent(mediaCloudFile)
                        true
                    }

                    isSelectedCheckBox.visible(isAnySelected)

                    isSelectedCheckBox.apply {
                        // This uses the same order as the other checkbox: detach the listener,
                        // apply the state, then reattach, so binding never reports a selection.
                        setOnCheckedChangeListener(null)
                        isEnabled = mediaCloudFile.fileType != null && mediaCloudFile.status != "in_progress"
                        // The root layout's selected state is kept equal to the checkbox, so both
                        // reflect the same selection.
                        rootLayout.isSelected = isSelected
                        isChecked = isSelected
                        setOnCheckedChangeListener { _, _ ->
                            holder.selectionListener.onEvent(mediaCloudFile)
                        }
                    }
                    fileNameTextView.text = mediaCloudFile.name
                    fileTypeTextView.text = mediaCloudFile.fileType

                    // A file without a type is shown as pending: every play overlay, the duration
                    // and the actions are hidden, the progress bar is shown and the poster is
                    // cleared.
                    if (mediaCloudFile.fileType == null) {
                        playGifImageView.visibility = View.GONE
                        playAudioImageView.visibility = View.GONE
                        playVideoImageView.visibility = View.GONE
                        fileDurationTextView.visibility = View.GONE
                        fileActions.visibility = View.GONE
                        uploadProgress.visibility = View.VISIBLE
                        filePosterImageView.setImageResource(0)
                    }

                    if (mediaCloudFile.fileType == "image") {
                        playVideoImageView.visibility = View.GONE
                        playGifImageView.visibility = View.GONE
                        playAudioImageView.visibility = View.GONE
                        fileDurationTextView.visibility = View.GONE
                        if (selectable) {
                            fileActions.visibility = View.GONE
                        } else {
                            fileActions.visibility = View.VISIBLE
                        }
                        uploadProgress.visibility = View.GONE
                        // The thumbnail is requested only when fileThumb is non-null. Video items
                        // load poster instead.
                        mediaCloudFile.fileThumb?.let { fileThumb ->
                            ImageLoader.load(
                                filePosterImageView,
                                fileThumb,
                                null
                            )
                        }
                    }

                    if (mediaCloudFile.fileType == "gif") {
                        playAudioImageView.visibility = View.GONE
                        playVideoImageView.visibility = View.GONE
                        playGifImageView.visibility = View.VISIBLE
                        fileDurationTextView.visibility = View.GONE

                        if (selectable) {
                            fileActions.visibility = View.GONE
                        } else {
                            fileActions.visibility = View.VISIBLE
                        }

                        uploadProgress.visibility = View.GONE

                        mediaCloudFile.fileThumb?.let { fileThumb ->
                            ImageLoader.load(
                                filePosterImageView,
                                fileThumb,
                                null
                            )
                        }
                    }

                    if (mediaCloudFile.fileType == "video") {
                        playGifImageView.visibility = View.GONE
                        playAudioImageView.visibility = View.GONE
                        playVideoImageView.visibility = View.VISIBLE
                        fileDurationTextView.visibility = View.VISIBLE

                        // Duration is taken as seconds: it is multiplied by 1000 and formatted as
                        // a Date with mm:ss. For example, 95.4 becomes 95400 ms and shows "01:35".
                        // Only minutes and seconds are printed, so 3725 seconds shows "02:05". A
                        // null duration sets the text to null.
                        fileDurationTextView.text = mediaCloudFile.duration?.let {
                            context.getString(
                                R.string.media_cloud_video_duration,
                                SimpleDateFormat("mm:ss", Locale.getDefault()).format(
                                    Date((it * 1000.0).toLong())
                                )
                            )
                        }

                        mediaCloudFile.poster?.let { poster ->
                            ImageLoader.load(
                                filePosterImageView,
                                poster,
                                null
                            )
                        }

                        // This runs after the visibilities and the poster load above. An item
                        // still "in_progress" ends with the progress bar shown, the play icon,
                        // duration and actions hidden, and the poster cleared.
                        if (mediaCloudFile.status == "in_progress") {
                            uploadProgress.visibility = View.VISIBLE
                            playVideoImageView.visibility = View.GONE
                            fileDurationTextView.visibility = View.GONE
                            fileActions.visibility = View.GONE
                            filePosterImageView.setImageResource(0)
                        } else {
                            uploadProgress.visibility = View.GONE
                            playVideoImageView.visibility = View.VISIBLE
                            fileDurationTextView.visibility = View.VISIBLE

                            if (selectable) {
                                fileActions.visibility = View.GONE
                            } else {
                                fileActions.visibility = View.VISIBLE
                            }
                        }
                    }

                    if (mediaCloudFile.fileType == "audio") {
                        if (mediaCloudFile.status == "in_progress") {
                            uploadProgress.visibility = View.VISIBLE
                            playAudioImageView.visibility = View.GONE
                            fileDurationTextView.visibility = View.GONE
                            fileActions.visibility = View.GONE
                        } else {
                            uploadProgress.visibility = View.GONE
                            playAudioImageView.visibility = View.VISIBLE
                            fileDurationTextView.visibility = View.VISIBLE
                            if (selectable) {
                                fileActions.visibility = View.GONE
                            } else {
                                fileActions.visibility = View.VISIBLE
                            }
                        }

                        // These lines run after the status branch above, so they decide the final
                        // state. The play icon is always shown, and the duration text is shown
                        // exactly when duration is non-null, even while status is "in_progress".
                        playGifImageView.visibility = View.GONE
                        playVideoImageView.visibility = View.GONE
                        playAudioImageView.visibility = View.VISIBLE

                        if (mediaCloudFile.duration == null) fileDurationTextView.visibility = View.GONE
                        else fileDurationTextView.visibility = View.VISIBLE

                        fileDurationTextView.text = mediaCloudFile.duration?.let {
                            context.getString(
                                R.string.media_cloud_audio_duration,
                                SimpleDateFormat("mm:ss", Locale.getDefault())
                                    .format(Date((it * 1000.0).toLong()))
                            )
                        }

                        filePosterImageView.setImageResource(0)
                    }

                    // This is set on every bind regardless of type. In selectable mode the actions
                    // view is hidden, so it can only be tapped when not selectable.
                    fileActions.setOnClickListener {
                        holder.fileListener.onEvent(mediaCloudFile)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder? {
        val inflater = inflater

        // Both row view types share one layout. Every other view type, which among the constants
        // is only TYPE_FILE_GRID_ITEM, falls through to the grid layout below.
        if (viewType == TYPE_FOLDER_ITEM || viewType == TYPE_FILE_ITEM) {
            val view = inflater.inflate(R.layout.list_item_media_cloud, parent, false)

            val id_fileActions = R.id.fileActions
            // Each required child is looked up in turn. The first missing one is reported by its
            // resource name, and the method returns null, so no holder is ever built around a
            // partial binding.
            val fileActions = ViewBindingHelper.findChildViewById(view, id_fileActions) as AppCompatImageView?
            if (fileActions == null) {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_fileActions)}")
                return null
            }
            val id_fileNameTextView = R.id.fileNameTextView
            val fileNameTextView = ViewBindingHelper.findChildViewById(view, id_fileNameTextView) as AppCompatTextView?
            if (fileNameTextView == null) {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_fileNameTextView)}")
                return null
            }
            val id_fileTypeImageView = R.id.fileTypeImageView
            val fileTypeImageView = ViewBindingHelper.findChildViewById(view, id_fileTypeImageView) as AppCompatImageView?
            if (fileTypeImageView == null) {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_fileTypeImageView)}")
                return null
            }
            val id_fileTypeTextView = R.id.fileTypeTextView
            val fileTypeTextView = ViewBindingHelper.findChildViewById(view, id_fileTypeTextView) as AppCompatTextView?
            if (fileTypeTextView == null) {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_fileTypeTextView)}")
                return null
            }
            val id_isSelectedCheckBox = R.id.isSelectedCheckBox
            val isSelectedCheckBox = ViewBindingHelper.findChildViewById(view, id_isSelectedCheckBox) as AppCompatCheckBox?
            if (isSelectedCheckBox == null) {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_isSelectedCheckBox)}")
                return null
            }
            // The inflated layout's root must be a ConstraintLayout; any other root type makes
            // this cast throw.
            val rootView = view as ConstraintLayout
            val id_uploadProgress = R.id.uploadProgress
            val uploadProgress = ViewBindingHelper.findChildViewById(view, id_uploadProgress) as ProgressBar?
            if (uploadProgress == null) {
                ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_uploadProgress)}")
                return null
            }
            val binding = BundleItemBinding(
                rootView,
                fileActions,
                fileNameTextView,
                fileTypeImageView,
                fileTypeTextView,
                isSelectedCheckBox,
                uploadProgress,
                9,
            )
            return GridFileViewHolder(binding, folderListener, fileListener, selectionListener, selectable)
        }

        val view = inflater.inflate(R.layout.list_item_media_cloud_grid_view, parent, false)

        val id_fileActions = R.id.fileActions
        val fileActions = ViewBindingHelper.findChildViewById(view, id_fileActions) as AppCompatImageView?
        if (fileActions == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_fileActions)}")
            return null
        }
        val id_fileDurationTextView = R.id.fileDurationTextView
        val fileDurationTextView = ViewBindingHelper.findChildViewById(view, id_fileDurationTextView) as AppCompatTextView?
        if (fileDurationTextView == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_fileDurationTextView)}")
            return null
        }
        val id_fileNameTextView = R.id.fileNameTextView
        val fileNameTextView = ViewBindingHelper.findChildViewById(view, id_fileNameTextView) as AppCompatTextView?
        if (fileNameTextView == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_fileNameTextView)}")
            return null
        }
        val id_filePosterImageView = R.id.filePosterImageView
        val filePosterImageView = ViewBindingHelper.findChildViewById(view, id_filePosterImageView) as AppCompatImageView?
        if (filePosterImageView == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_filePosterImageView)}")
            return null
        }
        val id_fileTypeTextView = R.id.fileTypeTextView
        val fileTypeTextView = ViewBindingHelper.findChildViewById(view, id_fileTypeTextView) as AppCompatTextView?
        if (fileTypeTextView == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_fileTypeTextView)}")
            return null
        }
        val id_isSelectedCheckBox = R.id.isSelectedCheckBox
        val isSelectedCheckBox = ViewBindingHelper.findChildViewById(view, id_isSelectedCheckBox) as AppCompatCheckBox?
        if (isSelectedCheckBox == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_isSelectedCheckBox)}")
            return null
        }
        val id_playAudioImageView = R.id.playAudioImageView
        val playAudioImageView = ViewBindingHelper.findChildViewById(view, id_playAudioImageView) as AppCompatImageView?
        if (playAudioImageView == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_playAudioImageView)}")
            return null
        }
        val id_playGifImageView = R.id.playGifImageView
        val playGifImageView = ViewBindingHelper.findChildViewById(view, id_playGifImageView) as AppCompatImageView?
        if (playGifImageView == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_playGifImageView)}")
            return null
        }
        val id_playVideoImageView = R.id.playVideoImageView
        val playVideoImageView = ViewBindingHelper.findChildViewById(view, id_playVideoImageView) as AppCompatImageView?
        if (playVideoImageView == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_playVideoImageView)}")
            return null
        }
        val id_posterLayout = R.id.posterLayout
        val posterLayout = ViewBindingHelper.findChildViewById(view, id_posterLayout) as RelativeLayout?
        if (posterLayout == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_posterLayout)}")
            return null
        }
        val id_rootLayout = R.id.rootLayout
        val rootLayout = ViewBindingHelper.findChildViewById(view, id_rootLayout) as ConstraintLayout?
        if (rootLayout == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_rootLayout)}")
            return null
        }
        val id_separator = R.id.separator
        val separator: View? = ViewBindingHelper.findChildViewById(view, id_separator)
        if (separator == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_separator)}")
            return null
        }
        val id_uploadProgress = R.id.uploadProgress
        val uploadProgress = ViewBindingHelper.findChildViewById(view, id_uploadProgress) as ProgressBar?
        if (uploadProgress == null) {
            ErrorReporter2.report("Missing required view with ID: ${view.resources.getResourceName(id_uploadProgress)}")
            return null
        }
        // The grid layout's root must be a CardView; any other root type makes this cast throw.
        val rootView = view as CardView
        val binding = CalendarBinding(
            rootView,
            fileActions,
            fileDurationTextView,
            fileNameTextView,
            filePosterImageView,
            fileTypeTextView,
            isSelectedCheckBox,
            playAudioImageView,
            playGifImageView,
            playVideoImageView,
            rootLayout,
            separator,
            uploadProgress,
        )
        return ListFileViewHolder(binding, folderListener, fileListener, selectionListener, selectable)
    }

    internal companion object {

        // View types: folders always use the row layout, files switch with gridMode
        internal const val TYPE_FOLDER_ITEM = 0

        internal const val TYPE_FILE_ITEM = 1

        internal const val TYPE_FILE_GRID_ITEM = 2
    }
}
