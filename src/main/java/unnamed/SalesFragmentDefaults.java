package unnamed;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

/**
 * SalesFragment's binding inflater: SalesBinding.inflate(LayoutInflater) as a function. INSTANCE is the shared
 * instance.
 */
public final class SalesFragmentDefaults implements Function1<LayoutInflater, RootViewProvider> {
    public static final SalesFragmentDefaults INSTANCE = new SalesFragmentDefaults();

    @Override
    public RootViewProvider invoke(LayoutInflater inflater) {
        return SalesBinding.inflate(inflater);
    }
}
