/*
 * Groups the string constants used as MediaCloudFile status values.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

interface MediaCloudFileStatus {
    companion object {
        const val IN_PROGRESS = "in_progress"
    }
}
