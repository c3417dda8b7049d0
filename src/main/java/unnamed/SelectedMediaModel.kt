/*
 * One selected media entry as a list item: a local uri or an existing media response, plus upload
 * status, progress, lock flags, download permission and cover data. isLocked and isParentLocked
 * are vars, so they can change on an instance, and data class equality compares them too.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus

data class SelectedMediaModel(
    override val id: Int = -2,
    val uri: Uri? = null,
    val mediaType: String = "",
    val status: MediaBundleProcessStatus = MediaBundleProcessStatus.NONE,
    val uploadProgress: Int = 0,
    val duration: Double? = 0.0,
    var isLocked: Boolean = false,
    var isParentLocked: Boolean = false,
    val allowDownload: Boolean = false,
    val uploadType: String? = "UPL",
    val uploadValue: String? = null,
    val uploadAssetUrl: String? = null,
    val coverUrl: String? = null,
    val uploadCoverType: String? = null,
    val uploadCoverValue: String? = null,
    val generatedCovers: List<String>? = null,
    val existingMediaInfo: MessageMediaResponse? = null
) : ListItem(id)
