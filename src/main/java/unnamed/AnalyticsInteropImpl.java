/*
 * Checks each event with EventValidator and, when all three checks pass, sends it to the
 * EventDispatcher held in appMeasurement.value as an EventAction. It also keeps at most one
 * listener per origin in a concurrent map that registerListener fills. Only origins "fiam" and
 * "clx" get a wrapper around appMeasurement; any other origin is refused.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsInteropImpl implements AnalyticsInterop {

  public static volatile AnalyticsInteropImpl instance;

  public final StateHolder2 appMeasurement;

  // Mapping from origin to client's listener.
  public final ConcurrentHashMap<String, Object> listeners;

  public AnalyticsInteropImpl(StateHolder2 appMeasurement) {
    ArgumentChecks.checkNotNull(appMeasurement);
    this.appMeasurement = appMeasurement;
    listeners = new ConcurrentHashMap<String, Object>();
  }

  public final void logEvent(String origin, String name, Bundle extras) {
    // All three checks must pass; otherwise the event is dropped with no error or return value.
    if (EventValidator.isValidOrigin(origin)
        && EventValidator.isValidNameAndParams(name, extras)
        && EventValidator.isValidEvent(origin, name, extras)) {
      // Only this origin and name pair gets "_r" set to 1, and it is written into the caller's
      // Bundle before dispatch.
      if ("clx".equals(origin)
          && "_ae".equals(name)) {
        extras.putLong("_r", 1L);
      }
      // appMeasurement.value must hold an EventDispatcher, or this cast throws ClassCastException.
      EventDispatcher dispatcher = (EventDispatcher) appMeasurement.value;
      dispatcher.dispatch(
          new EventAction(dispatcher, origin, name, extras, true, 2));
    }
  }

  public final EmptyMarker registerListener(String origin, MultiTaskWorker listener) {
    // Returns null for an invalid or empty origin, or when a non-null listener is already stored,
    // so the first registration for an origin stays in place.
    if (!EventValidator.isValidOrigin(origin)
        || origin.isEmpty()
        || (listeners.containsKey(origin) && listeners.get(origin) != null)) {
      return null;
    }
    Object listenerToPut = null;

    if ("fiam".equals(origin)) {
      listenerToPut = new DispatchWrapper2(appMeasurement, listener);
    } else if ("clx".equals(origin)) {
      listenerToPut = new TransportHolder(appMeasurement, listener);
    }

    // Reached by any valid origin other than "fiam" or "clx"; nothing is stored.
    if (listenerToPut == null) {
      return null;
    }
    listeners.put(origin, listenerToPut);
    return new EmptyMarker(10);
  }
}
