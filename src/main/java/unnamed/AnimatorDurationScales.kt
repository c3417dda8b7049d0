/*
 * Gives each Context one shared StateFlow of the system animator duration scale, and reads a
 * composition context stored as a View tag. The StateFlow starts from the setting's current value.
 * The upstream flow registers a content observer on the setting's URI when collection starts and
 * emits the current value. It then reads the setting again each time the trigger channel receives
 * a signal, and unregisters the observer when collection ends. WhileSubscribed starts and stops
 * that upstream as subscribers come and go. Every read falls back to 1f when the setting is
 * absent.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.valvodor.loyalfanscreator.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

object AnimatorDurationScales {

    /**
     * Keyed by Context and guarded by synchronizing on the map itself; the shown code only adds
     * entries and never removes them.
     */
    @JvmField
    val flowCache = LinkedHashMap<Context, StateFlow<Float>>()

    @JvmStatic
    fun getAnimatorDurationScaleFlow(launchContext: Context): StateFlow<Float> =
            synchronized(flowCache) {
                // getOrPut under the lock means repeated or concurrent calls for the same Context
                // get the same StateFlow instead of building a second one.
                flowCache.getOrPut(launchContext) {
                    val contentResolver = launchContext.contentResolver
                    val uri =
                            Settings.Global.getUriFor(
                                    Settings.Global.ANIMATOR_DURATION_SCALE,
                            )
                    // Conflated, so several signals sent before the loop reads collapse into one,
                    // giving one settings read per burst.
                    val trigger = Channel<Unit>(Channel.CONFLATED)
                    // The observer gets the trigger channel and a handler on the main looper,
                    // which it is registered with below.
                    val observer = AnimationScaleObserver(trigger, Handlers.createAsync(Looper.getMainLooper()))
                    flow {
                                // Registering inside the flow builder ties the observer's lifetime
                                // to an active collection rather than to the creation of the flow.
                                contentResolver.registerContentObserver(uri, false, observer)
                                try {
                                    emit(
                                            Settings.Global.getFloat(
                                                    launchContext.contentResolver,
                                                    Settings.Global.ANIMATOR_DURATION_SCALE,
                                                    1f,
                                            )
                                    )
                                    // The loop only ends when collection is cancelled, which sends
                                    // control to the finally block.
                                    for (value in trigger) {
                                        emit(
                                                Settings.Global.getFloat(
                                                        launchContext.contentResolver,
                                                        Settings.Global.ANIMATOR_DURATION_SCALE,
                                                        1f,
                                                )
                                        )
                                    }
                                } finally {
                                    // Runs on cancellation as well as on normal completion, so
                                    // stopping the last subscriber also removes the observer.
                                    contentResolver.unregisterContentObserver(observer)
                                }
                            }
                            .stateIn(
                                    MainScope(),
                                    started = SharingStarted.WhileSubscribed(),
                                    initialValue =
                                            Settings.Global.getFloat(
                                                    launchContext.contentResolver,
                                                    Settings.Global.ANIMATOR_DURATION_SCALE,
                                                    1f,
                                            ),
                            )
                }
            }

    @JvmStatic
    fun View.findCompositionContext(): ViewCompositionContext? {
        // The safe cast gives null both when the tag is missing and when it holds another type.
        return getTag(R.id.androidx_compose_ui_view_composition_context) as? ViewCompositionContext
    }
}
