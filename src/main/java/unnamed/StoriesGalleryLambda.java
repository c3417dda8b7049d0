/*
 * One Function1 class serving two callbacks on a StoriesGalleryViewModel, selected by mode. In
 * mode 0, true calls Z.b() and false passes TRUE to i0.i. Any other mode ignores the value and
 * emits TRUE through e0.a.onNext.
 */
package unnamed;

import com.valvodor.loyalfanscreator.storiesgallery.ui.StoriesGalleryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoriesGalleryLambda implements Function1 {
    public final int mode;
    public final StoriesGalleryViewModel viewModel;

    public StoriesGalleryLambda(StoriesGalleryViewModel storiesGalleryViewModel, int i2) {
        this.mode = i2;
        this.viewModel = storiesGalleryViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i2 = this.mode;
        StoriesGalleryViewModel viewModel = this.viewModel;
        // The argument is cast in both modes, so a non-Boolean throws ClassCastException. In mode
        // 0, a null argument throws NullPointerException when unboxed.
        Boolean bool = (Boolean) obj;
        switch (i2) {
            case 0:
                if (bool.booleanValue()) {
                    viewModel.Z.b();
                } else {
                    viewModel.i0.i(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                viewModel.e0.a.onNext(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
