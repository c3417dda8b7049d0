/*
 * Builds compatibility insets on top of the platform WindowInsets.Builder. Each setter converts an
 * InsetsValue to platform insets and applies it through PlatformApi. build calls prepare, wraps
 * the built platform insets in an InsetsCompat, and then sets the inherited insets field on it.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = InsetsBuilderFactory.newBuilder();
    }

    @Override // unnamed.InsetsBuilderBase
    public InsetsCompat build() {
        prepare();
        WindowInsets.Builder builder = this.builder;
        InsetsCompat insetsCompat = InsetsCompat.fromPlatform(null, builder.build());
        // This is applied after wrapping, so the values in this.insets go to the compat object's
        // implementation, not to the platform builder.
        insetsCompat.impl.setInsets(this.insets);
        return insetsCompat;
    }

    @Override // unnamed.InsetsBuilderBase
    public void setMandatorySystemGestureInsets(InsetsValue value) {
        PlatformApi.setMandatorySystemGestureInsets(this.builder, value.toPlatformInsets());
    }

    @Override // unnamed.InsetsBuilderBase
    public void setStableInsets(InsetsValue insets) {
        PlatformApi.setStableInsets(this.builder, insets.toPlatformInsets());
    }

    @Override // unnamed.InsetsBuilderBase
    public void setSystemGestureInsets(InsetsValue value) {
        PlatformApi.setSystemGestureInsets(this.builder, value.toPlatformInsets());
    }

    @Override // unnamed.InsetsBuilderBase
    public void setSystemWindowInsets(InsetsValue systemWindowInsets) {
        PlatformApi.setSystemWindowInsets(this.builder, systemWindowInsets.toPlatformInsets());
    }

    @Override // unnamed.InsetsBuilderBase
    public void setTappableElementInsets(InsetsValue value) {
        PlatformApi.setTappableElementInsets(this.builder, value.toPlatformInsets());
    }

    public WindowInsetsBuilderImpl(InsetsCompat insetsCompat) {
        super(insetsCompat);
        WindowInsets windowInsets = insetsCompat.toWindowInsets();
        // Seeds the builder from the existing platform insets when the compat object has them.
        // Otherwise it starts from an empty builder, as the no-argument constructor does.
        this.builder = windowInsets != null ? PlatformApi.createWindowInsetsBuilder(windowInsets) : InsetsBuilderFactory.newBuilder();
    }
}
