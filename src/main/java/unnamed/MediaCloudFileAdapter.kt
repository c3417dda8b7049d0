/*
 * Shows media cloud entries in a RecyclerView, with two layouts and two holder classes.
 * getItemViewType picks a view type from the entry's fileType and the gridMode flag.
 * onCreateViewHolder inflates the matching layout, looks up its child views by id, and wraps them
 * in a holder together with the three listeners and the selectable flag. onBindViewHolder branches
 * on the holder's class and sets visibility, icons, thumbnails, checkbox state and click handlers
 * from the entry's type, upload status and selection flags. gridMode is the only mutable state,
 * and it is read only when a view type is asked for.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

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
import java.util.TimeZone

/**
 * The three listeners split the events. folderListener gets the taps (of folders in selectable
 * mode too). fileListener gets the action button. selectionListener gets long clicks, checkbox
 * changes and, in selectable mode, the taps on files. selectable is handed to every holder and hides per-item actions.
 */
class MediaCloudFileAdapter(
    context: Context,
    internal val folderListener: MediaCloudFragmentObserver,
    internal val fileListener: MediaCloudFragmentObserver,
    internal val selectionListener: MediaCloudFragmentObserver,
    internal val selectable: Boolean,
) : AdapterSupertype() {

    /**
     * Built once from the constructor's context and reused for every layout that
     * onCreateViewHolder inflates.
     */
    internal val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read only in getItemViewType. Changing it affects a position only when RecyclerView asks for
     * that position's view type again, for example after a rebind of the list.
     */
    internal var gridMode = true

    /**
     * Folders map to TYPE_FOLDER_ITEM whatever gridMode is. Any other entry maps to
     * TYPE_FILE_GRID_ITEM while gridMode is true and to TYPE_FILE_ITEM while it is false. So with
     * gridMode false, files share the folder layout and holder class.
     */
    override fun getItemViewType(position: Int): Int {
        // The cast throws ClassCastException if the adapter holds anything other than
        // DisplayableMediaCloudFile.
        val item = getItem(position) as DisplayableMediaCloudFile

        // A null file gives a null fileType, which is not "folder", so such an entry takes one of
        // the file view types.
        if (item.file?.fileType == "folder") return TYPE_FOLDER_ITEM

        return if (gridMode) TYPE_FILE_GRID_ITEM else TYPE_FILE_ITEM
    }

    /**
     * Every view is reset from the item on each bind, because RecyclerView reuses holders across
     * positions. The two holder checks are independent ifs, and onCreateViewHolder makes only
     * these two classes, so exactly one branch runs per bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as DisplayableMediaCloudFile

        // GridFileViewHolder is the holder that onCreateViewHolder builds for TYPE_FOLDER_ITEM and
        // TYPE_FILE_ITEM, over the list_item_media_cloud layout.
        if (holder is GridFileViewHolder) {
            val mediaCloudFile = item.file
            val isSelected = item.isSelected
            val isAnySelected = item.isAnySelected
            val context = holder.itemView.context
            // This is the adapter's own selectable flag, which onCreateViewHolder hands to every
            // holder it creates.
            val selectable = holder.selectable

            // When item.file is null, nothing in this holder is bound for this position.
            mediaCloudFile?.let {
                with(holder.binding) {
                    // In selectable mode, a tap on a non-folder item goes to selectionListener and
                    // the action button is hidden. Otherwise a tap goes to folderListener.
                    if (selectable && mediaCloudFile.fileType != "folder") {
                        rootView.setOnClickListener {
                            holder.selectionListener(mediaCloudFile)
                        }
                        fileActions.visibility = View.GONE
                    } else {
                        rootView.setOnClickListener {
                            holder.folderListener(mediaCloudFile)
                        }
                    }

                    // Together with the block above, this decides both click handlers. A folder in
                    // selectable mode gets only a tap, sent to folderListener. Every other case
                    // gets a long click that goes to selectionListener.
                    if (selectable && mediaCloudFile.fileType == "folder") {
                        rootView.setOnClickListener {
                            holder.folderListener(mediaCloudFile)
                        }
                    } else {
                        rootView.setOnLongClickListener {
                            holder.selectionListener(mediaCloudFile)
                            true
                        }
                    }

                    // Folders in selectable mode never show a checkbox. Everything else shows one
                    // only while some entry is selected, as isAnySelected reports.
                    if (selectable && mediaCloudFile.fileType == "folder") {
                        isSelectedCheckBox.visibility = View.GONE
                    } else {
                        isSelectedCheckBox.isVisible = isAnySelected
                    }

                    isSelectedCheckBox.apply {
                        // The old listener is removed before isChecked is set, so that setting the
                        // state from the item does not call selectionListener. It is attached
                        // again once the state is in place.
                        setOnCheckedChangeListener(null)
                        // The box can be ticked only for an entry with a known type whose status
                        // is not "in_progress". For example, an uploading video with status
                        // "in_progress" shows a disabled box.
                        isEnabled = mediaCloudFile.fileType != null && mediaCloudFile.status != "in_progress"
                        // The row's selected state follows the item as well as the checkbox, so
                        // the layout can draw a selected look.
                        holder.binding.rootView.isSelected = isSelected
                        isChecked = isSelected
                        setOnCheckedChangeListener { _, _ ->
                            holder.selectionListener(mediaCloudFile)
                        }
                    }

                    fileNameTextView.text = mediaCloudFile.name
                    // The raw type string is shown as is. A null type gives empty text.
                    fileTypeTextView.text = mediaCloudFile.fileType

                    fileActions.setOnClickListener {
                        holder.fileListener(mediaCloudFile)
                    }

                    // Reset on every bind, because the null-type branch and the in-progress
                    // branches below disable it on a recycled holder.
                    fileActions.isEnabled = true

                    // An entry with no type yet shows the spinner and a plain folder-style
                    // background, and its action button is disabled.
                    if (mediaCloudFile.fileType == null) {
                        uploadProgress.visibility = View.VISIBLE

                        fileTypeImageView.setImageResource(0)
                        fileTypeImageView.setBackgroundResource(R.drawable.bg_media_cloud_folder_type)
                        fileActions.isEnabled = false
                    }

                    // Audio in progress is drawn like a typeless entry. Finished audio gets a wave
                    // icon, a tint and its own background.
                    if (mediaCloudFile.fileType == "audio") {
                        if (mediaCloudFile.status == "in_progress") {
                            uploadProgress.visibility = View.VISIBLE

                            fileTypeImageView.setImageResource(0)
                            fileTypeImageView.setBackgroundResource(R.drawable.bg_media_cloud_folder_type)
                            fileActions.isEnabled = false
                        } else {
                            fileTypeImageView.setColorFilter(
                                ContextCompat.getColor(context, R.color.scheduled_post_color_text)
                            )
                            fileTypeImageView.setImageResource(R.drawable.ic_audio_wave)
                            fileTypeImageView.setBackgroundResource(R.drawable.bg_media_cloud_audio_type)
                            uploadProgress.visibility = View.GONE
                            // The action button is visible only outside selectable mode. This
                            // repeats the GONE set earlier for non-folders in selectable mode.
                            fileActions.isVisible = !selectable
                        }
                    }

                    // Image, gif and folder have no in-progress case here. Each branch always sets
                    // its tint, icon and background, hides the spinner and shows the action button
                    // unless selectable.
                    if (mediaCloudFile.fileType == "image") {
                        fileTypeImageView.setColorFilter(
                            ContextCompat.getColor(context, R.color.timeline_smile)
                        )
                        fileTypeImageView.setImageResource(R.drawable.ic_image_solid)
                        fileTypeImageView.setBackgroundResource(R.drawable.bg_media_cloud_image_type)
                        uploadProgress.visibility = View.GONE
                        fileActions.isVisible = !selectable
                    }

                    if (mediaCloudFile.fileType == "video") {
                        if (mediaCloudFile.status == "in_progress") {
                            uploadProgress.visibility = View.VISIBLE

                            fileTypeImageView.setImageResource(0)
                            fileTypeImageView.setBackgroundResource(R.drawable.bg_media_cloud_folder_type)
                            fileActions.isEnabled = false
                        } else {
                            fileTypeImageView.setColorFilter(
                                ContextCompat.getColor(context, R.color.media_cloud_video_type_color)
                            )
                            fileTypeImageView.setImageResource(R.drawable.ic_video_camera_solid)
                            fileTypeImageView.setBackgroundResource(R.drawable.bg_media_cloud_video_type)
                            uploadProgress.visibility = View.GONE
                            fileActions.isVisible = !selectable
                        }
                    }

                    if (mediaCloudFile.fileType == "gif") {
                        fileTypeImageView.setColorFilter(
                            ContextCompat.getColor(context, R.color.mc_event_view_scheduled_post_color)
                        )
                        fileTypeImageView.setImageResource(R.drawable.ic_gif_icon_solid_small)
                        fileTypeImageView.setBackgroundResource(R.drawable.bg_media_cloud_gif_type)
                        uploadProgress.visibility = View.GONE
                        fileActions.isVisible = !selectable
                    }

                    // In selectable mode this hides the folder's action button, because the GONE
                    // at the top of the method skips folders.
                    if (mediaCloudFile.fileType == "folder") {
                        fileTypeImageView.setColorFilter(
                            ContextCompat.getColor(context, R.color.app_generic_icon_tint_color)
                        )
                        fileTypeImageView.setImageResource(R.drawable.ic_folder_solid)
                        fileTypeImageView.setBackgroundResource(R.drawable.bg_media_cloud_folder_type)
                        uploadProgress.visibility = View.GONE
                        fileActions.isVisible = !selectable
                    }
                }
            }
        }

        // ListFileViewHolder is the holder that onCreateViewHolder builds for TYPE_FILE_GRID_ITEM,
        // over the list_item_media_cloud_grid_view layout. getItemViewType sends every folder
        // elsewhere, so this branch has no folder case.
        if (holder is ListFileViewHolder) {
            val mediaCloudFile = item.file
            val isSelected = item.isSelected
            val isAnySelected = item.isAnySelected
            val context = holder.itemView.context
            val selectable = holder.selectable

            mediaCloudFile?.let {
                with(holder.binding) {
                    // Unlike the other holder, selectable mode sends every tap to
                    // selectionListener, because no folders reach this holder.
                    if (selectable) {
                        holder.binding.rootLayout.setOnClickListener {
                            holder.selectionListener(mediaCloudFile)
                        }
                        holder.binding.fileActions.visibility = View.GONE
                    } else {
                        holder.binding.rootLayout.setOnClickListener {
                            holder.folderListener(mediaCloudFile)
                        }
                    }
                    // The long click always selects, in both modes.
                    holder.binding.rootLayout.setOnLongClickListener {
                        holder.selectionListener(mediaCloudFile)
                        true
                    }

                    // The checkbox is shown only while some entry is selected, and selectable mode
                    // does not change that here.
                    isSelectedCheckBox.isVisible = isAnySelected

                    isSelectedCheckBox.apply {
                        // Same guard as in the other holder: the listener is detached so that the
                        // isChecked assignment from the item does not call selectionListener.
                        setOnCheckedChangeListener(null)
                        isEnabled = mediaCloudFile.fileType != null && mediaCloudFile.status != "in_progress"
                        rootLayout.isSelected = isSelected
                        isChecked = isSelected
                        setOnCheckedChangeListener { _, _ ->
                            holder.selectionListener(mediaCloudFile)
                        }
                    }
                    fileNameTextView.text = mediaCloudFile.name
                    fileTypeTextView.text = mediaCloudFile.fileType
                    // The poster is cleared first, so a recycled holder does not show the previous
                    // entry's picture. The branches below load a new one only when a URL-like
                    // field is present.
                    filePosterImageView.setImageResource(0)

                    // A typeless entry hides every play icon, the duration and the action button,
                    // and shows only the spinner.
                    if (mediaCloudFile.fileType == null) {
                        playGifImageView.visibility = View.GONE
                        playAudioImageView.visibility = View.GONE
                        playVideoImageView.visibility = View.GONE
                        fileDurationTextView.visibility = View.GONE
                        fileActions.visibility = View.GONE
                        uploadProgress.visibility = View.VISIBLE
                        filePosterImageView.setImageResource(0)
                    }

                    // Images show no play icon and no duration. A thumbnail is loaded only when
                    // fileThumb is non-null; otherwise the poster stays cleared.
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
                        mediaCloudFile.fileThumb?.let { fileThumb ->
                            ImageLoader.loadImage(
                                filePosterImageView,
                                fileThumb,
                                null
                            )
                        }
                    }

                    // Gifs show the gif play icon. They are otherwise handled like images,
                    // including the thumbnail load from fileThumb.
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
                            ImageLoader.loadImage(
                                filePosterImageView,
                                fileThumb,
                                null
                            )
                        }
                    }

                    // The play icon and duration are first turned on here. The status check
                    // further down then decides their final visibility.
                    if (mediaCloudFile.fileType == "video") {
                        playGifImageView.visibility = View.GONE
                        playAudioImageView.visibility = View.GONE
                        playVideoImageView.visibility = View.VISIBLE
                        fileDurationTextView.visibility = View.VISIBLE

                        // Duration is taken as seconds: it is multiplied by 1000 and formatted as
                        // a Date with mm:ss. For example, 95.4 becomes 95400 ms and shows "01:35".
                        // An hour or more adds the hours, so 3725 seconds shows "1:02:05". A
                        // null duration sets the text to null.
                        fileDurationTextView.text = mediaCloudFile.duration?.let {
                            // UTC is set because the seconds are turned into a Date that counts
                            // from the epoch. A local zone offset would shift the shown minutes
                            // and hours.
                            context.getString(
                                R.string.media_cloud_video_duration,
                                SimpleDateFormat(if (it >= 3600) "H:mm:ss" else "mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                                    Date((it * 1000.0).toLong())
                                )
                            )
                        }

                        // The video uses poster rather than fileThumb for its picture.
                        mediaCloudFile.poster?.let { poster ->
                            ImageLoader.loadImage(
                                filePosterImageView,
                                poster,
                                null
                            )
                        }

                        // While the upload is in progress, the poster loaded just above is cleared
                        // again. The play icon, duration and action button are hidden, and only
                        // the spinner shows.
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

                    // Audio has no picture, so the poster is always cleared at the end of this
                    // branch. Its play icon and duration depend on status, and the duration also
                    // depends on whether a duration is present.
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
                        // state. The play icon is shown unless status is "in_progress", and the
                        // duration text exactly when duration is non-null and status is not
                        // "in_progress".
                        playGifImageView.visibility = View.GONE
                        playVideoImageView.visibility = View.GONE
                        playAudioImageView.isVisible = mediaCloudFile.status != "in_progress"

                        if (mediaCloudFile.duration == null || mediaCloudFile.status == "in_progress") fileDurationTextView.visibility = View.GONE
                        else fileDurationTextView.visibility = View.VISIBLE

                        // Same seconds-to-text conversion as for video, using the audio string
                        // resource. For example, 61.9 seconds becomes 61900 ms and shows "01:01".
                        // The fraction is cut off by toLong.
                        fileDurationTextView.text = mediaCloudFile.duration?.let {
                            context.getString(
                                R.string.media_cloud_audio_duration,
                                SimpleDateFormat(if (it >= 3600) "H:mm:ss" else "mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                                    .format(Date((it * 1000.0).toLong()))
                            )
                        }

                        filePosterImageView.setImageResource(0)
                    }

                    // Set in every non-null bind, whatever the type. The button may still be
                    // hidden or, in the other holder, disabled.
                    fileActions.setOnClickListener {
                        holder.fileListener(mediaCloudFile)
                    }
                }
            }
        }
    }

    /**
     * Builds the view binding by hand from the inflated layout rather than through a generated
     * inflate call. Each required child is looked up by id, and a missing one throws
     * NullPointerException naming the resource.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Folders and list-mode files share list_item_media_cloud and GridFileViewHolder. Only
        // TYPE_FILE_GRID_ITEM falls through to the second layout.
        if (viewType == TYPE_FOLDER_ITEM || viewType == TYPE_FILE_ITEM) {
            val view = inflater.inflate(R.layout.list_item_media_cloud, parent, false)

            val id_fileActions = R.id.fileActions
            // findChildViewById searches below the given root. The nullable cast also throws
            // ClassCastException if the view with this id has a different class.
            val fileActions = ViewBindings.findChildViewById<View>(view, id_fileActions) as AppCompatImageView?
            if (fileActions == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_fileActions)}")
            }
            val id_fileNameTextView = R.id.fileNameTextView
            val fileNameTextView = ViewBindings.findChildViewById<View>(view, id_fileNameTextView) as AppCompatTextView?
            if (fileNameTextView == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_fileNameTextView)}")
            }
            val id_fileTypeImageView = R.id.fileTypeImageView
            val fileTypeImageView = ViewBindings.findChildViewById<View>(view, id_fileTypeImageView) as AppCompatImageView?
            if (fileTypeImageView == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_fileTypeImageView)}")
            }
            val id_fileTypeTextView = R.id.fileTypeTextView
            val fileTypeTextView = ViewBindings.findChildViewById<View>(view, id_fileTypeTextView) as AppCompatTextView?
            if (fileTypeTextView == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_fileTypeTextView)}")
            }
            val id_isSelectedCheckBox = R.id.isSelectedCheckBox
            val isSelectedCheckBox = ViewBindings.findChildViewById<View>(view, id_isSelectedCheckBox) as AppCompatCheckBox?
            if (isSelectedCheckBox == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_isSelectedCheckBox)}")
            }
            // The layout's root view itself must be a ConstraintLayout; the cast throws otherwise.
            val rootView = view as ConstraintLayout
            val id_uploadProgress = R.id.uploadProgress
            val uploadProgress = ViewBindings.findChildViewById<View>(view, id_uploadProgress) as ProgressBar?
            if (uploadProgress == null) {
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_uploadProgress)}")
            }
            // The children are handed to the binding positionally, so this argument list has to
            // follow the binding's constructor order.
            val binding = ListItemMediaCloudBinding(
                rootView,
                fileActions,
                fileNameTextView,
                fileTypeImageView,
                fileTypeTextView,
                isSelectedCheckBox,
                uploadProgress,
            )
            // Every holder gets the same three listeners and the same selectable flag, so the bind
            // code can read them from the holder.
            return GridFileViewHolder(binding, folderListener, fileListener, selectionListener, selectable)
        }

        // Only reached for TYPE_FILE_GRID_ITEM.
        val view = inflater.inflate(R.layout.list_item_media_cloud_grid_view, parent, false)

        val id_fileActions = R.id.fileActions
        val fileActions = ViewBindings.findChildViewById<View>(view, id_fileActions) as AppCompatImageView?
        if (fileActions == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_fileActions)}")
        }
        val id_fileDurationTextView = R.id.fileDurationTextView
        val fileDurationTextView = ViewBindings.findChildViewById<View>(view, id_fileDurationTextView) as AppCompatTextView?
        if (fileDurationTextView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_fileDurationTextView)}")
        }
        val id_fileNameTextView = R.id.fileNameTextView
        val fileNameTextView = ViewBindings.findChildViewById<View>(view, id_fileNameTextView) as AppCompatTextView?
        if (fileNameTextView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_fileNameTextView)}")
        }
        val id_filePosterImageView = R.id.filePosterImageView
        val filePosterImageView = ViewBindings.findChildViewById<View>(view, id_filePosterImageView) as AppCompatImageView?
        if (filePosterImageView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_filePosterImageView)}")
        }
        val id_fileTypeTextView = R.id.fileTypeTextView
        val fileTypeTextView = ViewBindings.findChildViewById<View>(view, id_fileTypeTextView) as AppCompatTextView?
        if (fileTypeTextView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_fileTypeTextView)}")
        }
        val id_isSelectedCheckBox = R.id.isSelectedCheckBox
        val isSelectedCheckBox = ViewBindings.findChildViewById<View>(view, id_isSelectedCheckBox) as AppCompatCheckBox?
        if (isSelectedCheckBox == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_isSelectedCheckBox)}")
        }
        val id_playAudioImageView = R.id.playAudioImageView
        val playAudioImageView = ViewBindings.findChildViewById<View>(view, id_playAudioImageView) as AppCompatImageView?
        if (playAudioImageView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_playAudioImageView)}")
        }
        val id_playGifImageView = R.id.playGifImageView
        val playGifImageView = ViewBindings.findChildViewById<View>(view, id_playGifImageView) as AppCompatImageView?
        if (playGifImageView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_playGifImageView)}")
        }
        val id_playVideoImageView = R.id.playVideoImageView
        val playVideoImageView = ViewBindings.findChildViewById<View>(view, id_playVideoImageView) as AppCompatImageView?
        if (playVideoImageView == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_playVideoImageView)}")
        }
        val id_posterLayout = R.id.posterLayout
        val posterLayout = ViewBindings.findChildViewById<View>(view, id_posterLayout) as RelativeLayout?
        if (posterLayout == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_posterLayout)}")
        }
        val id_rootLayout = R.id.rootLayout
        val rootLayout = ViewBindings.findChildViewById<View>(view, id_rootLayout) as ConstraintLayout?
        if (rootLayout == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_rootLayout)}")
        }
        val id_separator = R.id.separator
        // The separator is checked like the others, but it is kept as a plain View because no
        // narrower class is needed.
        val separator: View? = ViewBindings.findChildViewById<View>(view, id_separator)
        if (separator == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_separator)}")
        }
        val id_uploadProgress = R.id.uploadProgress
        val uploadProgress = ViewBindings.findChildViewById<View>(view, id_uploadProgress) as ProgressBar?
        if (uploadProgress == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id_uploadProgress)}")
        }
        // This layout's root must be a CardView. rootLayout, which receives the clicks, is a
        // ConstraintLayout child found by id.
        val rootView = view as CardView
        // posterLayout is looked up and required above but is not among the values passed here.
        val binding = ListItemMediaCloudGridViewBinding(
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
        // Pairs the grid_view layout's binding with ListFileViewHolder. onBindViewHolder matches
        // on that class to pick the branch with posters, play icons and durations.
        return ListFileViewHolder(binding, folderListener, fileListener, selectionListener, selectable)
    }

    /**
     * These values are what getItemViewType returns and what onCreateViewHolder compares against.
     * They only need to be distinct from one another.
     */
    internal companion object {

        // View types: folders always use the row layout, files switch with gridMode
        internal const val TYPE_FOLDER_ITEM = 0

        /**
         * Returned for non-folder entries while gridMode is false, and it uses the same layout as
         * folders.
         */
        internal const val TYPE_FILE_ITEM = 1

        /**
         * Returned for non-folder entries while gridMode is true. It is the only type that
         * inflates list_item_media_cloud_grid_view.
         */
        internal const val TYPE_FILE_GRID_ITEM = 2
    }
}
