package unnamed;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * The view component the activity component (ViewComponentEntryPoint) builds for each injected custom
 * view (Hilt's ViewComponentManager asks for it): it is the entry point those views cast it to; they
 * take nothing in.
 */
public final class ViewComponentImpl implements ViewComponent, ReplyViewEntryPoint {

    public static final class Builder implements ViewComponentBuilder {
        @Override
        public ViewComponentBuilder view(View view) {
            return this;
        }

        @Override
        public ViewComponent build() {
            return new ViewComponentImpl();
        }
    }
}
