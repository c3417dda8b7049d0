package unnamed

import android.content.Context

/** Gives the block-user dialog its texts (its warnings name the fan and the subscription price). */
class BlockUserTextFormatter(@JvmField val context: Context)
