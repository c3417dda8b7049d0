package com.valvodor.loyalfanscreator.messagecomposerlib.model

/**
 * Where a media item picked for a message or story stands, from picked to sent or refused.
 */
enum class MediaBundleProcessStatus {
    NONE,
    PROCESSING,
    GENERATING_PREVIEW,
    PREVIEW_GENERATED,
    UPLOADING,
    DONE,
    FAILED,
    FILE_TOO_BIG,
    INVALID,
    EXISTING_FILE
}
