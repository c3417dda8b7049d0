package unnamed

import android.content.Context

/**
 * The attachment picker the message composer and the post labels screen are given
 * (ServiceProvider's attachmentPicker and labelAttachmentPicker): the application context the
 * picker is opened from.
 */
class ResourceProvider3(@JvmField val context: Context)
