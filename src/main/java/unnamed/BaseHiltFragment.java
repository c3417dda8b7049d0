package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider$Factory;

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel;

/**
 * Fragment that wraps its context, builds its component lazily and injects its fields once on
 * attach.
 */
public abstract class BaseHiltFragment<T extends BaseLFViewModel>
        extends BaseLFFragment2<T>
        implements GeneratedComponentHolder {

    public boolean contextFallback;
    public InflaterContextWrapper contextWrapper;
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    /**
     * Constructs an {@link BaseHiltFragment}.
     */
    public BaseHiltFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final ViewModelProvider$Factory A() {
        return HiltFactoryHelper.wrapFactory(this, super.A());
    }

    @Override
    public final Context C1() {
        // With no host context and fallback disabled, this returns null instead of building a
        // wrapper.
        if (super.C1() == null && !contextFallback) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final void R1(Activity activity) {
        z0 = true;
        // The wrapper stays bound to the first activity, so attaching to a different one fails
        // this check.
        Checks.checkState(this.contextWrapper == null || ComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        injectFields();
    }

    @Override
    public final void S1(Context context) {
        super.S1(context);
        this.initContext();
        this.injectFields();
    }

    @Override
    public final LayoutInflater Y1(Bundle bundle) {
        LayoutInflater inflater = super.Y1(bundle);
        // The inflater is cloned so that inflated views get the wrapper context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object component() {
        if (componentManager == null) {
            // Double-checked locking. The volatile field lets other threads see the fully built
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.component();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = new InflaterContextWrapper(super.C1(), this);
            contextFallback = ContextUtils2.isContextFallbackEnabled(super.C1());
        }
    }

    public final void injectFields() {
        // Both attach paths call this; the flag makes injection run only once.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.component();
            // This cast requires the instance to be a TimelineShowCampaignsFragment; any other
            // subclass gets a ClassCastException.
            InjectableFragment fragment = (TimelineShowCampaignsFragment) this;
            AppComponent appComponent = ((AppComponentHolder) injector).appComponent;
            fragment.notificationUtils = (ConfigStore2) appComponent.sessionCache.get();
            fragment.sessionStore = (AllowAudioDownloadState) appComponent.pushClient.get();
            return;
        } else {
            return;
        }
    }
}
