package unnamed;

import android.view.View;

/**
 * Adapts a fragment to ViewContainer: view lookups go through the fragment's view field B0, and
 * hasView reports whether that view exists.
 */
public final class FragmentViewProvider extends ViewContainer {
   public final androidx.fragment.app.a fragment;

   public FragmentViewProvider(androidx.fragment.app.a fragment) {
      this.fragment = fragment;
   }

   @Override
   public final View findViewById(int id) {
      androidx.fragment.app.a fragment = this.fragment;
      View view = fragment.B0;
      if (view != null) {
         return view.findViewById(id);
      }
      // With no view, the lookup goes to StateErrors.throwIllegalState with a message that names
      // the fragment.
      StateErrors.throwIllegalState(StringHelpers.surround(fragment, "Fragment ", " does not have a view"));
      return null;
   }

   @Override
   public final boolean hasView() {
      return fragment.B0 != null;
   }
}
