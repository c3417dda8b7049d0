/*
 * Handles two kinds of results for MediaCloudFragment, chosen by requestPermission. Type 1
 * receives picked content Uris and uploads them through MediaCloudUploadLambda into the fragment's
 * current folder. Any other type receives a permission map: if every entry is granted it launches
 * the fragment's picker for any MIME type, otherwise it shows a confirmation dialog whose positive
 * button opens the app settings. refresh reloads the cloud listing for the current search text and
 * folder, then clears the selection.
 */
package unnamed

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel

class MediaPermissionHandler(val fragment: MediaCloudFragment, val requestPermission:Int):
    Refreshable, ResultCallback<Any?> {
    override fun onResult(value: Any?) {
        val callbackType=requestPermission
        val fragment=fragment
        val permissions=value

        when(callbackType) {
            1 -> {
                val selectedFiles= permissions as List<*>
                when{
                    // An empty list returns without starting an upload.
                    selectedFiles.isEmpty() -> {return}
                    else -> {
                        val viewModelRef=fragment.viewModel as MediaCloudViewModel
                        val fId=fragment.folderId
                        val resolver=fragment.requireContext().contentResolver
                        // The upload targets folderId as it is when the result arrives (the root is "0"); each
                        // picked file goes with its media type.
                        MediaCloudUploadLambda(viewModelRef, fId ?: "0", 2)
                            .invoke(selectedFiles.map { MediaItemResult.of(it as Uri, resolver.getType(it)) })
                    }
                }
            }
            else -> {
                // The cast is unchecked, so a map with other value types fails only when an
                // entry's value is read.
                val directCast= permissions as Map<String,Boolean>
                // all returns true for an empty map, so an empty permission result also launches
                // the picker.
                if(directCast.entries.all { entry -> entry.value }){
                    AppLogger.instance.log("READ_MEDIA granted")
                    fragment.resultLauncher.launch(arrayOf("*/*"))
                }else{
                    val title=fragment.getString( R.string.privacy_title)
                    val message=fragment.getString( R.string.photo_gallery_explanatory_message)
                    val dialog= ConfirmationDialogFragment()
                    val args=androidx.core.os.bundleOf(
                        "mdf.titleArgument.key" to title,"mdf.messageArgument.key" to
                        message
                    )
                    args.putString("mdf.positiveButtonTextArgument.key", fragment.getString(R.string.settings_text))
                    // The positive button ("Settings") opens the app's system settings, where the permissions
                    // can be granted: the dialog hands its listener the action its arguments name (the code's
                    // other permission dialogs name SEND_NOW), and DialogDismissListener stands in no file.
                    args.putSerializable("mdf.actionArgument.key", ConfirmAction.SEND_NOW)
                    dialog.setArguments(args)
                    // The listener holds the fragment and calls requireActivity only when pressed,
                    // which throws if the fragment is no longer attached by then.
                    dialog.listener = ConfirmationDialogListener {
                        FragmentNavigation.openAppSettings(fragment.requireActivity() as AppCompatActivity)
                    }
                    val fManager=fragment.parentFragmentManager
                    dialog.show(fManager, "")
                }
            }
        }
    }
    override fun refresh() {
        val adapterRef=fragment
        val viewModelRef=adapterRef.viewModel as MediaCloudViewModel
        // A null search text is passed as an empty string.
        val searchParam=adapterRef.binding.mediaCloudSearchView.getTextInput() ?: ""
        viewModelRef.loadMediaCloud(searchParam, adapterRef.folderId)
        val secondVm= adapterRef.viewModel as MediaCloudViewModel
        secondVm.deselectAll()
    }
}
