package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel;

public abstract class HiltBaseFragment3<T extends BaseLFViewModel> extends BaseLFFragment2<T> implements GeneratedComponentHolder {
    public boolean contextInjected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void R1(Activity activity) {
        this.z0 = true;
        InflaterContextWrapper inflaterContextWrapper = this.contextWrapper;
        // If a wrapper already exists, it must belong to this same activity. A fragment attached
        // again to another activity fails this check.
        Preconditions3.checkState(inflaterContextWrapper == null || ComponentManager.findActivity(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }

    @Override
    public final void S1(Context context) {
        super.S1(context);
        initContextWrapper();
        injectMembers();
    }

    // Injects the fragment's members from the generated component, only once.
    public final void injectMembers() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // This casts to ReferralsProgramFragment, so injection works only for that subclass. Any
        // other subclass throws ClassCastException.
        ReferralsProgramFragment_GeneratedInjector injector = (ReferralsProgramFragment_GeneratedInjector) getComponentManager();
        AnalyticsFragment analyticsFragment = (ReferralsProgramFragment) this;
        AppComponent appComponent = ((AppComponentHolder) injector).appComponent;
        analyticsFragment.notificationUtils = (NotificationUtils) appComponent.sessionCache.get();
        analyticsFragment.sessionStore = (SessionStore) appComponent.pushClient.get();
    }

    public InflaterContextWrapper contextWrapper;

    @Override
    public final Context C1() {
        // With no host context, this returns null unless contextInjected was set. After that, the
        // wrapper is always returned.
        if (super.C1() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object getComponentManager() {
        // The field is volatile, so the unlocked first check sees a fully built instance. The
        // second check, under the lock, keeps a single ComponentManager across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponentManager();
    }

    public final void initContextWrapper() {
        // The wrapper is built once, so later calls keep the first host context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new InflaterContextWrapper(super.C1(), this);
            this.contextInjected = ContextUtils2.isGetContextFixDisabled(super.C1());
        }
    }

    @Override
    public final LayoutInflater Y1(Bundle bundle) {
        LayoutInflater inflater = super.Y1(bundle);
        // The inflater is cloned over a wrapper, so views inflated through it get the wrapped
        // context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory A() {
        return o42.c(this, super.A());
    }
}
