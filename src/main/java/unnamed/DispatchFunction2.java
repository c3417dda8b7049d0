/*
 * A Compose restart function. On each invoke it re-calls one composable with the two stored
 * callbacks, the composer and freshly computed changed flags. mode 0 calls UploadButtons, 1
 * DeleteConfirmDialog, 2 PostNowConfirmDialog, and any other value ConfirmDialog.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
   public final int mode;
   public final Function0 first;
   public final Function0 second;
   
   public DispatchFunction2(Function0 first, Function0 second, int flags, int mode) {
       this.mode = mode;
      this.first = first;
      this.second = second;
   }
   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer content = (Composer)composer;
      ((Integer)changed).getClass();
      int updatedFlags;
       switch (this.mode) {
           case 0:
               // Every branch derives its flags from the constant 1, whatever changed held.
               updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
               CreatePostComposables.UploadButtons(this.first, this.second, content, updatedFlags);
               return Unit.INSTANCE;
           case 1:
               updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
               BundleDetailsScreen.DeleteConfirmDialog(this.first, this.second, content, updatedFlags);
               return Unit.INSTANCE;
           case 2:
               updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
               BundleDetailsScreen.PostNowConfirmDialog(this.first, this.second, content, updatedFlags);
               return Unit.INSTANCE;
           default:
               updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
               ConfirmDialogs.ConfirmDialog(this.first, this.second, content, updatedFlags);
               return Unit.INSTANCE;
       }
   }
}
