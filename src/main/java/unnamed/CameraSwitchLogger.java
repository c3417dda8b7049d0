/*
 * Handles camera switch results by writing them to the shared AppLogger, labelled with the camera
 * id and name fixed at construction. A completed switch goes to log with the isFrontCamera flag
 * appended, and a failed switch goes to error. The variant field chooses a switch branch, but both
 * branches of each method build the same text, so every variant logs identically.
 */
package unnamed;

import com.norvanix.fpwcsapi.handler.CameraSwitchHandler;

public final class CameraSwitchLogger implements CameraSwitchHandler {
    public final int variant;
    public final int cameraId;
    public final String cameraName;

    public CameraSwitchLogger(int cameraId, String cameraName, int variant) {
        this.variant = variant;
        this.cameraId = cameraId;
        this.cameraName = cameraName;
    }

    @Override
    public void onCameraSwitchDone(boolean isFrontCamera) {
        switch (this.variant){
            case 0:{
                // For cameraId 1, cameraName "back" and isFrontCamera false this logs "Camera
                // switch to camera name 1 with name back: false".
                AppLogger.instance.log(new StringBuilder("Camera switch to camera name ").append(cameraId).append(" with name ").append(cameraName).append(": ").append(isFrontCamera).toString());
                break;
            }
            default:{
                AppLogger.instance.log(new StringBuilder("Camera switch to camera name ").append(cameraId).append(" with name ").append(cameraName).append(": ").append(isFrontCamera).toString());
                break;
            }
        }
    }

    @Override
    public void onCameraSwitchError(String message) {
        switch (this.variant) {
            case 0: {
                AppLogger.instance.error("Camera switch failed to camera name " + cameraId + " with name " + cameraName);
                break;
            }
            default:{
                AppLogger.instance.error("Camera switch failed to camera name " + cameraId + " with name " + cameraName);
                break;
            }

        }
    }
}
