/*
 * Waits for a capture result whose request flash mode matches the expected on or off state, then
 * dispatches the pending callback once and clears it so it cannot fire again.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashStateCallback implements CaptureResultListener {

    public final FlashState state;

    public FlashStateCallback(FlashState state) {
        this.state = state;
    }

    @Override
    public final boolean onResult(TotalCaptureResult result) {
        FlashState state = this.state;
        if ((FlashCallbackHolder) state.callback != null) {
            CaptureRequest request = result.getRequest();
            Integer flashMode = request.get(CaptureRequest.FLASH_MODE);
            // A missing FLASH_MODE counts as off, and only the value 2 counts as on.
            boolean isFlashOn = flashMode != null && flashMode.intValue() == 2;
            if (isFlashOn == state.expectFlashOn) {
                ((FlashCallbackHolder) state.callback).dispatch(null);
                state.callback = null;
            }
        }
        // Returns false whether or not the callback fired.
        return false;
    }
}
