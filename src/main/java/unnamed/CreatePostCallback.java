/*
 * Adapts a CreatePostViewModelV2 action to a Kotlin Function0 callback: invoking it starts the
 * view model's last pending upload and returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreatePostCallback implements Function0 {
    public final int mode;
    public final CreatePostViewModelV2 viewModel;

    public CreatePostCallback(final CreatePostViewModelV2 viewModel, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and every other mode run the same call, so the stored mode does not change what
        // invoke does.
        switch (this.mode) {
            default: {
                this.viewModel.startLastPendingUpload();
                return Unit.INSTANCE;
            }
            case 0: {
                this.viewModel.startLastPendingUpload();
                return Unit.INSTANCE;
            }
        }
    }
}
