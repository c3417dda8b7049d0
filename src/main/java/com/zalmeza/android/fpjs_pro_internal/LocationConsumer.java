/*
 * Adapts a location callback to java.util.function.Consumer, so that each delivered Location is
 * forwarded to ProviderLocationRequest.onLocationResult together with the stored sink and
 * cancellation signal.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;
import android.os.CancellationSignal;

import java.util.function.Consumer;

public final class LocationConsumer implements Consumer<Location> {
    public final CancellationSignal cancellationSignal;
    public final ValueSink callback;


    public LocationConsumer(ValueSink callback, CancellationSignal cancellationSignal) {
        this.callback = callback;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final void accept(Location location) {
        // The sink and signal fixed at construction travel with every location, so one consumer
        // serves one request.
        ProviderLocationRequest.onLocationResult(this.callback, this.cancellationSignal, location);
    }
}
