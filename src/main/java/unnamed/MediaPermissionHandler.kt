package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel

/**
 * requestPermission 1 means value is the list of selected files; any other value means it is a
 * permission result map.
 */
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
                    // An empty selection does nothing.
                    selectedFiles.isEmpty() -> {return}
                    else -> {
                        val viewModelRef=fragment.viewModel as MediaCloudViewModel
                        val fId=fragment.folderId
                        val session=viewModelRef.userSession
                        // The upload targets folderId as it is when the result arrives.
                        viewModelRef.appendCommand(
                            PendingCommand(SystemConnect(selectedFiles, session, 2), 0),
                            MediaCloudUploadLambda(viewModelRef, fId, 2)
                        )
                    }
                }
            }
            else -> {
                val directCast= permissions as Map<String,Boolean>
                // all() is true for an empty map, so an empty permission result also opens the
                // picker.
                if(directCast.entries.all { entry -> entry.value }){
                    AppLogger.instance.log("READ_MEDIA granted")
                    fragment.uploadLauncher.launch(arrayOf("*/*"))
                }else{
                    // Any denied permission shows an explanation dialog whose positive button is
                    // labelled with the settings text.
                    val title=fragment.getString( R.string.privacy_title)
                    val message=fragment.getString( R.string.photo_gallery_explanatory_message)
                    val dialog= ConfirmDialogFragment()
                    val args=BundleFactory.of(
                        "mdf.titleArgument.key",title,"mdf.messageArgument.key",
                        message
                    )
                    args.putInt("mdf.positiveButtonTextArgument.key", R.string.settings_text)
                    dialog.setArguments(args)

                    dialog.dismissListener = DialogDismissListener(fragment,4)
                    val fManager=fragment.parentFragmentManager
                    dialog.show(fManager, "")
                }
            }
        }
    }
    override fun refresh() {
        val adapterRef=fragment
        val viewModelRef=adapterRef.viewModel as MediaCloudViewModel
        // A null search input searches with an empty string; the selection is cleared after the
        // search starts.
        val searchParam=adapterRef.binding.searchView.textInput ?: ""
        viewModelRef.search(searchParam, adapterRef.folderId)
        val secondVm= adapterRef.viewModel as MediaCloudViewModel
        secondVm.deselectAll()
    }
}
