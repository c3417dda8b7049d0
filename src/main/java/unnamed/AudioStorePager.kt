/*
 * Fetches one page of the audio store through AudioStoreApi and returns its items together with
 * the key of the page to request next. The request always sets addCollection to false, and a null
 * contentType is sent as an empty list.
 */
package unnamed

import com.valvodor.loyalfanscreator.audiostorelib.model.body.LoadAudioStoreBody
import com.valvodor.loyalfanscreator.audiostorelib.model.response.AudioStoreResult

class AudioStorePager(val audioStoreApi: AudioStoreApi) {

    /**
     * The type argument is sent as the body's ascending field, and any exception from
     * loadAudioStore reaches the caller unchanged.
     */
    suspend fun loadAudioStorePage(query: String, sortBy: String, page: Int, type: String, pageSize: Int, contentType: List<String?>?, category: List<String>?, sampleRate: List<String>?): AudioStoreResult {
        val audioStoreResponse = audioStoreApi.loadAudioStore(
            LoadAudioStoreBody(
                searchString = query,
                category = category,
                ascending = type,
                addCollection = false,
                sortBy = sortBy,
                pageNum = page,
                sampleRate = sampleRate,
                contentType = contentType.orEmpty(),
                pageSize = pageSize
            ))
        val currentPage = audioStoreResponse.pagination.currentPage

        // stay on the last page once it is reached
        val nextKey = if (audioStoreResponse.pagination.lastPage != audioStoreResponse.pagination.currentPage) {
            // With currentPage 2 and lastPage 5 the next key is 3; at currentPage 5 the key stays
            // 5, so paging with it fetches page 5 again.
            currentPage + 1
        } else {
            currentPage
        }

        return AudioStoreResult(
            audioStoreResponse.audioStoreList,
            nextKey
        )

    }

}
