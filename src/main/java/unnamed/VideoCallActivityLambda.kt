/*
 * Zero-argument function that returns one of VideoCallActivity's view-model inputs, chosen by
 * index.
 */
package unnamed

import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity

import kotlin.jvm.internal.Lambda

class VideoCallActivityLambda(
    val activity: VideoCallActivity, val index: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Index 0 gives the factory and 1 the store; any other index, such as 2 or -1, gives the
     * creation extras.
     */
    override fun invoke(): Any? = when (this.index) {
        0 -> this.activity.defaultViewModelProviderFactory
        1 -> this.activity.viewModelStore
        else -> this.activity.defaultViewModelCreationExtras
    }
}
