/*
 * Draws the Compose sections of an audio post editor: the clip area, its preview, the cover image,
 * upload choices and status banners. AudioClipSection is the entry point. It chooses between
 * upload options, a recording indicator, a processing row or playback controls, and once the clip
 * is uploaded it adds AudioPreviewSection and AudioCoverSection below. What appears depends only
 * on the item and recorder states passed in, and user actions go out as AudioEditEvent values
 * through one shared onEvent callback. The last function builds a certificate pin string from a
 * certificate's public key.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvodor.loyalfanscreator.R
import java.security.cert.X509Certificate
import okio.ByteString.Companion.toByteString

private const val DEFAULT_FLAGS = 0

/**
 * Shows the cover area in one of two modes. With a uri it draws the cover in a 180x120 rounded box
 * with a remove button. Without one it offers a device pick, which reports CoverPicked with the
 * picker's result, and a media cloud choice, which only sends an event for the host to handle.
 */
@Composable
fun AudioCoverSection(uri: Uri?, onEvent: (AudioEditEvent) -> Unit) {
    // Picker used by the "upload custom cover" option
    val coverPicker = rememberMediaPicker(PickerContract(4)) { onEvent(AudioEditEvent.CoverPicked(it)) }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            stringResource(R.string.audio_cover_title).uppercase(),
            color = LocalThemeColors.current.titleColor,
            style = titleStyle(appTypography().body)
        )
        if (uri != null) {
            // The background draws the rounded fill and clip then cuts the child image to the same
            // 10.dp corners, so the image cannot cover the rounded edges.
            Box(
                Modifier
                    .size(180.dp, 120.dp)
                    .background(LocalThemeColors.current.coverBackgroundColor, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
            ) {
                CoverImage(uri)
                // Declared after CoverImage so the Box draws the button on top of the image in its
                // top-right corner.
                CloseButton(
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 4.dp, end = 4.dp),
                    icon = R.drawable.ic_close_solid,
                    onClick = { onEvent(AudioEditEvent.RemoveCover) },
                    tint = LocalThemeColors.current.iconColor,
                    size = 26.dp,
                )
            }
        } else {
            // This option launches the local picker directly; the media cloud option below only
            // sends an event.
            IconWithText(
                icon = R.drawable.ic_image_solid,
                color = LocalThemeColors.current.optionColor,
                text = stringResource(R.string.upload_custom_cover_text),
                textStyle = appTypography().body,
            ) { coverPicker.launch() }

            IconWithText(
                icon = R.drawable.ic_mediacloud_solid,
                color = LocalThemeColors.current.optionColor,
                text = stringResource(R.string.select_from_media_cloud_button),
                textStyle = appTypography().body,
            ) { onEvent(AudioEditEvent.SelectCoverFromMediaCloud) }
        }
    }
}

@Composable
fun NotEditableWarning() {
    // Shows a warning strip with an icon and message explaining that the clip cannot be edited,
    // tinted with the theme's warning colours.
    Row(
        Modifier
            .background(LocalThemeColors.current.status.warningBackground, RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_warning_solid),
            null,
            tint = LocalThemeColors.current.status.warningColor
        )
        // weight(1f) gives the text the width left after the icon, so long messages wrap beside
        // the icon and do not push it off the row.
        Text(
            stringResource(R.string.audio_store_post_not_editable_text),
            Modifier.weight(1f),
            color = LocalThemeColors.current.status.warningColor,
            style = appTypography().caption
        )
    }
}

/**
 * Picks a view from the preview uri and the recorder state. With no preview, it shows either a
 * recording indicator with stop or the three source options. With a preview, it shows playback
 * controls when the preview is usable, and a processing row when it is not.
 */
@Composable
fun AudioPreviewSection(
    mediaItem: AudioMediaItem,
    recorderState: AudioRecorderState,
    onEvent: (AudioEditEvent) -> Unit
) {
    val preview = mediaItem.audioPreviewUri
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            stringResource(R.string.audio_preview_title).uppercase(),
            color = LocalThemeColors.current.titleColor,
            style = titleStyle(appTypography().body)
        )
        if (preview == null) {
            // While a preview recording runs, the source options are hidden, so no second source
            // can be chosen mid-recording.
            if (recorderState.recording) {
                RecordingIndicator(recorderState.elapsedText) { onEvent(AudioEditEvent.StopPreviewRecording) }
            } else {
                IconWithText(
                    icon = R.drawable.ic_volume_low_solid,
                    color = LocalThemeColors.current.optionColor,
                    text = stringResource(R.string.upload_custom_preview_text),
                    textStyle = appTypography().body,
                ) { onEvent(AudioEditEvent.UploadPreview) }

                IconWithText(
                    icon = R.drawable.ic_mediacloud_solid,
                    color = LocalThemeColors.current.optionColor,
                    text = stringResource(R.string.select_from_media_cloud_button),
                    textStyle = appTypography().body,
                ) { onEvent(AudioEditEvent.SelectPreviewFromMediaCloud) }

                IconWithText(
                    icon = R.drawable.ic_microphone_solid,
                    color = LocalThemeColors.current.optionColor,
                    text = stringResource(R.string.record_audio_preview_text),
                    textStyle = appTypography().body,
                ) { onEvent(AudioEditEvent.RecordPreview) }
            }
        } else {
            // Media cloud previews need no upload processing
            if (mediaItem.audioPreviewUploaded || mediaItem.audioPreview?.type == "MC") {
                // Unlike the clip player, readOnly is fixed to false here, so the preview can
                // always be played, seeked and removed.
                RecordingContent(
                    text = preview.toString(),
                    isActive = recorderState.isActive,
                    level = recorderState.level,
                    maxLevel = recorderState.maxLevel,
                    duration = recorderState.duration,
                    readOnly = false,
                    onToggle = { onEvent(AudioEditEvent.TogglePreviewPlayback(mediaItem, recorderState)) },
                    onSeek = { onEvent(AudioEditEvent.SeekPreview(mediaItem, it)) },
                    onDelete = { onEvent(AudioEditEvent.RemovePreview(mediaItem)) },
                )
            } else {
                // isPreview = true selects the preview processing text and routes the close button
                // to onClose; onCancel keeps its empty default.
                ProcessingIndicator(true, onClose = { onEvent(AudioEditEvent.CancelPreviewUpload) })
            }
        }
    }
}

/**
 * Shows an upload-in-progress row with a spinner, a message and a close button. The two callbacks
 * both default to no-ops, so callers supply only the one that matches isPreview.
 */
@Composable
fun ProcessingIndicator(isPreview: Boolean = false, onCancel: () -> Unit = {}, onClose: () -> Unit = {}) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(LocalThemeColors.current.surfaceColor, AppShapes.card)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator2(
            modifier = Modifier.size(20.dp),
            color = LocalThemeColors.current.accentColor,
            strokeWidth = 2.dp
        )
        // The same row serves clip and preview uploads, and isPreview chooses which processing
        // message appears.
        Text(
            stringResource(if (isPreview) R.string.audio_preview_processing_upload_text else R.string.audio_clip_processing_upload_text),
            Modifier.weight(1f),
            color = LocalThemeColors.current.titleColor,
            style = appTypography().body
        )
        CloseButton(
            icon = R.drawable.ic_close_solid,
            // Preview uploads are dismissed through onClose, clip uploads through onCancel
            onClick = { if (isPreview) onClose() else onCancel() },
            tint = LocalThemeColors.current.iconColor,
        )
    }
}

/**
 * Lists the three ways to add a clip under an upload title, in the order upload, media cloud,
 * record. Each option calls its own plain callback rather than an event, so the caller decides
 * what each one does.
 */
@Composable
fun UploadOptions(
    onUploadClip: () -> Unit,
    onMediaCloud: () -> Unit,
    onRecord: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            stringResource(R.string.upload_text).uppercase(),
            color = LocalThemeColors.current.titleColor,
            style = titleStyle(appTypography().body)
        )
        
        IconWithText(
            icon = R.drawable.ic_volume_low_solid,
            color = LocalThemeColors.current.optionColor,
            text = stringResource(R.string.upload_audio_clip_button),
            textStyle = appTypography().body,
        ) { onUploadClip() }
        
        IconWithText(
            icon = R.drawable.ic_mediacloud_solid,
            color = LocalThemeColors.current.optionColor,
            text = stringResource(R.string.select_from_media_cloud_button),
            textStyle = appTypography().body,
        ) { onMediaCloud() }
        
        IconWithText(
            icon = R.drawable.ic_microphone_solid,
            color = LocalThemeColors.current.optionColor,
            text = stringResource(R.string.record_audio_clip_text),
            textStyle = appTypography().body,
        ) { onRecord() }
    }

}

/**
 * Moves through three states based on mediaItem. When it is null, it offers upload options or,
 * during a clip recording, a stop indicator. When the clip is not yet uploaded, it shows a
 * cancellable processing row. When the clip is uploaded, it shows playback followed by the preview
 * and cover sections. clipState drives the clip player and previewState the preview player.
 */
@Composable
fun AudioClipSection(
    modifier: Modifier = Modifier,
    mediaItem: AudioMediaItem?,
    clipState: AudioRecorderState,
    previewState: AudioRecorderState,
    onEvent: (AudioEditEvent) -> Unit,
    isRecording: Boolean
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (mediaItem == null) {
            // Recording takes priority over the upload options, so the options come back only
            // after StopClipRecording clears clipState.recording.
            if (clipState.recording) {
                RecordingIndicator(clipState.elapsedText) { onEvent(AudioEditEvent.StopClipRecording) }
            } else {
                UploadOptions(
                    { onEvent(AudioEditEvent.UploadClip) },
                    { onEvent(AudioEditEvent.SelectClipFromMediaCloud) },
                    { onEvent(AudioEditEvent.RecordClip) },
                )
            }
        } else if (!mediaItem.uploaded) {
            Column {
                Text(
                    stringResource(R.string.audio_clip_text).uppercase(),
                    Modifier.padding(bottom = 4.dp),
                    color = LocalThemeColors.current.titleColor,
                    style = titleStyle(appTypography().body)
                )
                // CancelClipUpload carries the item, so the handler knows which pending upload to
                // drop.
                ProcessingIndicator(onCancel = { onEvent(AudioEditEvent.CancelClipUpload(mediaItem)) })
            }
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(
                    stringResource(R.string.audio_clip_text).uppercase(),
                    color = LocalThemeColors.current.titleColor,
                    style = titleStyle(appTypography().body)
                )
                // readOnly follows isRecording. While a recording is in progress the clip controls
                // become read-only and the warning below explains why.
                RecordingContent(
                    text = mediaItem.mediaUri.toString(),
                    isActive = clipState.isActive,
                    level = clipState.level,
                    maxLevel = clipState.maxLevel,
                    duration = clipState.duration,
                    readOnly = isRecording,
                    onToggle = { onEvent(AudioEditEvent.ToggleClipPlayback(mediaItem, clipState)) },
                    onSeek = { onEvent(AudioEditEvent.SeekClip(mediaItem, it)) },
                    onDelete = { onEvent(AudioEditEvent.RemoveClip(mediaItem)) },
                )
                if (isRecording) {
                    NotEditableWarning()
                }
            }

            // Preview and cover appear only in this uploaded branch, so neither can be set before
            // the clip itself is uploaded.
            AudioPreviewSection(mediaItem, previewState, onEvent)
            AudioCoverSection(mediaItem.audioCoverUri, onEvent)
        }
    }
}

/**
 * Compute Certificate Pinner SHA-256 Checksum for a certificate
 */
fun publicKeySha256Pin(certificate: X509Certificate): String {
    // Pins the encoded public key, not the whole certificate. The pin stays the same when a
    // certificate is reissued with the same key pair.
    val publicKeyEncoded = certificate.publicKey.encoded
    // The SHA-256 digest is computed over the key's standard X.509 encoding.
    val digest = publicKeyEncoded.toByteString().sha256()
    // The "sha256/" prefix followed by base64 is the pin format expected by OkHttp's
    // CertificatePinner.
    return "sha256/${digest.base64()}"
}
