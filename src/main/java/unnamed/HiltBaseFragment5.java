/*
 * Hilt base fragment that lazily creates its dependency component, wraps the fragment context so
 * inflation and lookups see that component, and injects the fragment once. Both attach callbacks
 * run initComponentContext before injectFragment. getContext and onGetLayoutInflater hand out the
 * wrapper instead of the plain context.
 */
package unnamed;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel;

public abstract class HiltBaseFragment5<T extends BaseLFViewModel> extends BaseLFFragment<T> implements GeneratedComponentHolder {
   /**
    * Created on the first generatedComponent call under componentLock. It is volatile so the
    * unlocked first check sees a fully published instance.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Set from FragmentGetContextFix when the wrapper is built. While true, getContext keeps
    * returning the wrapper even after super.getContext() becomes null.
    */
   public boolean hasBaseContext = false;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public ContextWrapper componentContext;

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      ContextWrapper context;
      if (super.getContext() == null && !this.hasBaseContext) {
         context = null;
      } else {
         this.initComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameContext;
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      // Re-attaching to a different activity fails here, because the cached wrapper was built
      // around the first one.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with the wrapper makes views inflated by this fragment receive the
      // component-aware context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void initComponentContext() {
      // The wrapper is built only once and later attaches reuse it, which is why the Activity
      // overload of onAttach checks that the activity matches.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         // The flag is set before injection, so a re-entrant call during injection does not inject
         // a second time.
         this.injected = true;
         ((FragmentInjector) this.generatedComponent()).injectAnalyticsFragment(this);
      }
   }
}
