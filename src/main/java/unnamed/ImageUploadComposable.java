/*
 * Composable lambda rendering one image-upload item in a lazy list: it checks whether
 * recomposition can be skipped, remembers two no-argument callbacks built from the item's index,
 * and passes them with the upload object and a scope-derived modifier to
 * ImageUploadUi.ImageUploadItem.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ImageUploadComposable implements Function4 {
    public final ImageUploadObject imageUploadObject;
    public final Function1 onImageUploaded;
    public final int index;
    public final Function1 onRemoveImage;

    public ImageUploadComposable(ImageUploadObject imageUploadObject, Function1 onImageUploaded, int index, Function1 onRemoveImage) {
        this.imageUploadObject = imageUploadObject;
        this.onImageUploaded = onImageUploaded;
        this.index = index;
        this.onRemoveImage = onRemoveImage;
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object flag, Object composer, Object changed) {
        LazyItemScope scope = (LazyItemScope) lazyItemScope;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // If the caller has not already supplied the scope's change state in these bits, ask the
        // composer whether scope changed and record 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer2).changed(scope) ? 4 : 2;
        }
        boolean z = (intValue & 0x83) != 130;
        Composer composerImpl = (Composer) composer2;
        // The body runs unless the composer decides this group may be skipped; skipping keeps the
        // previous output through skipToGroupEnd.
        if (composerImpl.shouldExecute(z, intValue & 1)) {
            Function1 onImageUploaded = this.onImageUploaded;
            int n2 = index;
            boolean z1 = composerImpl.changed(onImageUploaded) | composerImpl.changed(n2);
            // A new callback is built only on first composition (the empty sentinel) or when the
            // upload callback or index changed, so the item otherwise keeps the same lambda.
            Object objRememberedValue = composerImpl.rememberedValue();
            Object obj = Composer.Companion.getEmpty();
            if (z1 || objRememberedValue == obj) {
                objRememberedValue = new CallbackWrapper2(n2, 1, onImageUploaded);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            Function1 onRemoveImage = this.onRemoveImage;
            boolean z2 = composerImpl.changed(onRemoveImage) | composerImpl.changed(n2);
            // Remembered slots are read by position, so these two remember blocks must keep their
            // order on every composition.
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (z2 || objRememberedValue2 == obj) {
                objRememberedValue2 = new CallbackWrapper2(n2, 2, onRemoveImage);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            ImageUploadUi.ImageUploadItem(imageUploadObject, (Function0) objRememberedValue, (Function0) objRememberedValue2, ComposeUtils.modifierFor(scope), composerImpl, 432);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
