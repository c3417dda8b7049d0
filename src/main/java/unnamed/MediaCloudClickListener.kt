/*
 * Handles clicks on a media cloud file, with actionId choosing the behaviour. Action 0 pops back
 * to the "MediaCloudFragment" entry and pushes one picker per folder in the file's path; any other
 * value removes the file from the view model's displayed list.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel

class MediaCloudClickListener(private val callback: MediaCloudFileExistsHolder, private val file: MediaCloudFile, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // rebuilds the folder stack down to the clicked folder
                val fragment = callback.fragment
                val host = fragment.requireActivity() as BaseActivity
                val tag = "MediaCloudFragment"
                AppLogger.instance.debug("Pop backstack at tag " + tag)
                val fragmentManager = host.supportFragmentManager
                // Flag 0 keeps the named entry itself, popping only what sits above it. With null
                // filePaths, this pop is the only effect.
                fragmentManager.popBackStack("MediaCloudFragment", 0)
                val filePaths = file.filePaths
                if (filePaths != null) {
                    var path = ""
                    for (pathFile in filePaths) {
                        // Paths accumulate: folders "a" then "b" give "a", then "a/b", each pushed
                        // under its own tag.
                        val segment = if (path.length == 0) pathFile.name else "/" + pathFile.name
                        path = path + segment
                        FragmentNavigator.pushSlideRight(
                            fragment,
                            MediaCloudNavArgsAdapter.createMediaPickerFragment(pathFile.id, path, false, null, false, false, true, false, false),
                            "MediaCloudFragment" + pathFile.name
                        )
                    }
                }
            }
            else -> {
                val fragment = callback.fragment
                val id = file.id
                val displayedFiles = (fragment.viewModel as MediaCloudViewModel).mutableFileList
                @Suppress("UNCHECKED_CAST")
                val files = (displayedFiles.value as List<DisplayableMediaCloudFile>?)?.let { ArrayList(it) } ?: emptyList()
                displayedFiles.value = files.filter { it.file.id != id }
            }
        }
    }
}
