/*
 * Keeps values in the composer's slots and rebuilds them only when a key changed or nothing is
 * stored yet. The lambda helpers store a DisposableEffectObserver and the suspend helpers store a
 * KeyedSuspendEffect built on the composer's coroutine context. The remaining helpers schedule a
 * frame callback against the current scope's state and create a coroutine scope from the
 * composer's context.
 */
package unnamed

import androidx.compose.runtime.Composer

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

val defaultHolder: CompositionHolder = CompositionHolder()

fun rememberKeyedLambda2(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: Composer) {
    val impl = composer as Composer

    // The non-short-circuit or means changed() runs for both keys on every composition, so the
    // composer records each key even when the first one already changed.
    val keysChanged = impl.changed(key1) or impl.changed(key2)

    var observer = impl.rememberedValue()

    // Recreate when a key changed or nothing is remembered yet
    if (keysChanged || observer == Composer.Empty) {
        observer = DisposableEffectObserver(effect)
        impl.updateRememberedValue(observer)
    }

    observer as DisposableEffectObserver
}

fun rememberKeyedLambda1(key1: Any?, effect: (Any?) -> Any?, composer: Composer) {
    val impl = composer as Composer

    val keyChanged = impl.changed(key1)

    var observer = impl.rememberedValue()

    if (keyChanged || observer == Composer.Empty) {
        observer = DisposableEffectObserver(effect)
        impl.updateRememberedValue(observer)
    }

    observer as DisposableEffectObserver
}

fun rememberKeyedLambdaArray(keys: Array<Any?>, effect: (Any?) -> Any?, composer: Composer) {
    val keys = keys.copyOf()
    var keysChanged = false
    val impl = composer as Composer

    for (key in keys) {
        // Every key goes through changed(), even after an earlier key has already reported a
        // change.
        keysChanged = keysChanged or impl.changed(key)
    }

    val observer = impl.rememberedValue()
    // For example, with keys [a, b] where only b changed, keysChanged is true and a fresh observer
    // replaces the stored one.
    if (keysChanged || observer == Composer.Empty) {
        impl.updateRememberedValue(DisposableEffectObserver(effect))
    }
}

fun rememberKeyedSuspend1(composer: Composer, key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val context = (composer as Composer).coroutineContext
    val impl = composer

    val keyChanged = impl.changed(key1)

    var effect = impl.rememberedValue()

    if (keyChanged || effect == Composer.Empty) {
        effect = KeyedSuspendEffect(context, block)
        impl.updateRememberedValue(effect)
    }

    effect as KeyedSuspendEffect

}

fun rememberKeyedSuspend2(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
    val context = (composer as Composer).coroutineContext
    val impl = composer

    val keysChanged = impl.changed(key1) or impl.changed(key2)

    var effect = impl.rememberedValue()

    if (keysChanged || effect == Composer.Empty) {
        effect = KeyedSuspendEffect(context, block)
        impl.updateRememberedValue(effect)
    }

    effect as KeyedSuspendEffect

}

fun scheduleOnFrame(function: () -> Unit, composer: Composer) {
    val target = (composer as Composer).scope.observable.state

    target.setFlag(ObservableFlag.PENDING)

    FrameScheduler.schedule(target, 0, function)
}

fun rememberScopeWithContext(context: EmptyCoroutineContext, composer: Composer): CoroutineScope {
    // A context that carries its own Job is not thrown back to the caller. The returned scope
    // wraps a Job already completed with an IllegalArgumentException, so coroutines launched in it
    // are cancelled instead of run.
    if (context[Job] != null) {
        return CoroutineScope(Job().apply {
            completeExceptionally(IllegalArgumentException("CoroutineContext supplied to rememberCoroutineScope may not include a parent job"))
        })
    }
    // Otherwise scopeFactory builds the scope from the composer's coroutine context plus the
    // supplied context.
    val parentContext = (composer as Composer).coroutineContext
    return scopeFactory(parentContext, context)
}
