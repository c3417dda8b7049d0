package unnamed

import android.content.Context

/** The app context the message composer and its media editors read their messages from. */
class MediaComposerContext(@JvmField val context: Context)
