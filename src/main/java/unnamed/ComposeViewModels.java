/*
 * Finds the ViewModelStoreOwner for the current composition. An owner supplied through
 * LocalViewModelStoreOwner wins, and when none is supplied the owner is derived from the
 * composition's local View.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ComposeViewModels {

  public static final LocalViewModelStore LocalViewModelStoreOwner =
    new LocalViewModelStore(new EmptyCallback(8));

  public static ViewModelStoreOwner getViewModelStoreOwner(ComposerHandle composer) {
    ComposerHandleImpl typedComposer = (ComposerHandleImpl) composer;
    ViewModelStoreOwner viewModelStoreOwner =
      (ViewModelStoreOwner) typedComposer.consume(LocalViewModelStoreOwner);
    // each branch opens its own group, keyed by a fixed number
    if (viewModelStoreOwner == null) {
      typedComposer.startGroup(1260197609);
      viewModelStoreOwner = ViewModelStoreOwnerFactory.fromView((View) typedComposer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
    } else {
      typedComposer.startGroup(1260196493);
    }
    // This single endGroup closes whichever group either branch opened, so each start stays
    // balanced by this one call.
    typedComposer.endGroup(false);
    return viewModelStoreOwner;
  }
}
