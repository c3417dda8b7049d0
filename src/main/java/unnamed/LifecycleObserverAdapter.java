/*
 * Routes lifecycle events to the handler methods found for an observer's class. The constructor
 * takes that class's callback info from the shared cache, or builds it when the cache has none.
 * Each event then runs the handlers for that event, followed by those registered for ON_ANY.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements LifecycleEventSink {
    public final ClassCallbackInfo info;
    public final Object source;

    public LifecycleObserverAdapter(ObserverMarker observer) {
        this.source = observer;
        ClassInfoCache classInfoCache = ClassInfoCache.instance;
        Class cls = observer.getClass();
        ClassCallbackInfo cachedInfo = (ClassCallbackInfo) classInfoCache.callbackMap.get(cls);
        this.info = cachedInfo == null ? classInfoCache.createInfo(cls, null) : cachedInfo;
    }

    @Override
    public final void onStateEvent(LifecycleOwner source, LifecycleStates.Event event) {
        HashMap hashMap = this.info.eventHandlers;
        List list = (List) hashMap.get(event);
        Object obj = this.source;
        ClassCallbackInfo.invokeCallbacks(list, source, event, obj);
        // ON_ANY handlers run second and receive the actual event, not ON_ANY.
        ClassCallbackInfo.invokeCallbacks((List) hashMap.get(LifecycleStates.Event.ON_ANY), source, event, obj);
    }
}
