package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableMediaCloudFile
import com.valvodor.loyalfanscreator.utils.worker.UploadOnMediaCloudWorker
import com.valvodor.loyalfanscreator.viewmodel.mediacloud.MediaCloudViewModel
import com.google.gson.GsonBuilder
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MediaCloudUploadLambda(private val viewModel: MediaCloudViewModel,     val folderId: String, val receiver: Int) : (Any?) -> Unit    {
    // receiver picks the callback: 0 handles an upload result, 1 reloads the folder, any other value starts an upload
    override fun invoke(input: Any?) {
        if (receiver != 0) {
            if (receiver == 1) {
                // Any value reloads the folder; the cast only fails on a non-Boolean input.
                input as Boolean
                viewModel.loadNextPage("", folderId)
            } else {
                val items = input as List<MediaItemResult>
                // If any item has the error media type, one message is posted: the first nonzero
                // errorMessage among them, else the generic unsupported-file text.
                if (!items.isEmpty() && items.any { it.mediaType == "empty_media_type" }) {
                    val firstMatch = items.firstOrNull { it.mediaType == "empty_media_type" && it.errorMessage != 0 }
                    val message = firstMatch?.errorMessage ?: R.string.file_not_supported_text
                    viewModel.event.send(message)
                }

                // Error-typed items are dropped; only the rest are counted, serialized and
                // uploaded.
                val filteredList = ArrayList<MediaItemResult>()
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = (iterator.next())
                    val isError = item.mediaType == "empty_media_type"
                    if (!isError) {
                        filteredList.add(item)
                    }
                }

                viewModel.isRefreshing = false
                // The third argument is the filtered count; for example, 5 picked items with 2
                // unsupported give 3.
                viewModel.mutableSelectedFolder.value = UploadProgress(0, 0, filteredList.size)

                val repo = viewModel.mediaCloudRepository
                val workMap = LinkedHashMap<String, Any?>()
                // Uri fields go through the registered adapter; the worker reads this JSON under
                // keyMediaData and the folder under keyFolderId.
                val mediaJson: String = GsonBuilder().registerTypeAdapter(Uri::class.java, MediaItemJsonAdapter(1)).create().toJson(filteredList)
                workMap.put("keyMediaData", mediaJson)
                workMap.put("keyFolderId", folderId)
                val outputData = Data.Builder().putAll(workMap).build()
                val requestBuilder = OneTimeWorkRequest.Builder(UploadOnMediaCloudWorker::class.java)
                requestBuilder.addTag("uploadingWork.tag")
                requestBuilder.setInputData(outputData)
                val workRequest = requestBuilder.build()

                val workManager = WorkManager.getInstance()
                // Each file's answer comes back to receiver 0 for this folder while the work runs.
                val results = UploadMediaOnMediaCloudBehavior.results.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { MediaCloudUploadLambda(viewModel, folderId, 0).invoke(it) }
                workManager.enqueue(workRequest)
                // Once the work has ended the banner shows the upload done and the folder is reloaded.
                val workInfo = workManager.getWorkInfoByIdLiveData(workRequest.id)
                workInfo.observeForever(object : androidx.lifecycle.Observer<androidx.work.WorkInfo?> {
                    override fun onChanged(value: androidx.work.WorkInfo?) {
                        if (value != null && value.state.isFinished) {
                            workInfo.removeObserver(this)
                            results.dispose()
                            viewModel.mutableSelectedFolder.value = UploadProgress(100, filteredList.size, filteredList.size)
                            MediaCloudUploadLambda(viewModel, folderId, 1).invoke(true)
                        }
                    }
                })

                /* comes in with FlowHolder (left out: it stands in no file, nor do the view model's holders it reads; the upload's results and its end reach this screen above, through UploadMediaOnMediaCloudBehavior.results and the work's state)
                val connectionHelperImpl = viewModel.connectivityHelper.holder as FlowHolder
                val uploadResults = connectionHelperImpl.uploadResults
                // Upload results come back to a new instance with receiver 0 for the same folder.
                viewModel.launchFlow(FlowHelpers.asFlow(uploadResults, uploadResults), MediaCloudUploadLambda(viewModel, folderId, 0))

                val resourceProviderImpl = viewModel.resourceProvider.holder as FlowHolder
                val uploadStatus = resourceProviderImpl.uploadStatus
                viewModel.launchFlow(FlowHelpers.asFlow(uploadStatus, uploadStatus), MediaCloudCallback(viewModel, 2))
                */
            }
        } else {
            val result = input as MediaCloudResult
            val flow = viewModel.mutableFileList
            val success = result.success
            val validData = result.file
            // Only successful results for this folder are applied; all others are ignored.
            if (success && result.folderId == folderId) {
                // A result without a file reloads the folder page instead of appending.
                if (validData == null) {
                    viewModel.loadNextPage("", folderId)
                } else {
                    // A new list is built and reassigned so the flow emits a change; a null
                    // current list starts empty.
                    val currentList = flow.value as List<Any>?
                    val newList = if (currentList != null) ArrayList(currentList) else ArrayList<Any>()
                    newList.add(DisplayableMediaCloudFile(validData.id, result.file))
                    flow.value = newList
                }
            }
        }
    }
}
