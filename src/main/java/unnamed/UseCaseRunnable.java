/*
 * Runs one of three use-case transitions on a CameraController, chosen by kind: 0 marks the named
 * use case active, 1 resets it, and any other value updates it. Each branch logs the transition.
 * It then registers the name with its config, definition, stream spec and list in the controller's
 * useCaseRegistry, and calls updateCaptureSession. The constructor captures every argument in
 * final fields, so one instance always replays the same transition for the same use case.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class UseCaseRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 or 1 takes the update path.
     */
    public final int kind;
    public final CameraController controller;
    public final String useCaseName;
    public final CaptureConfigHolder useCaseConfig;
    public final UseCaseDefinition useCaseListener;
    public final StreamSpec useCaseCallback;
    public final List useCaseList;

    public UseCaseRunnable(CameraController controller, String useCaseName, CaptureConfigHolder useCaseConfig, UseCaseDefinition useCaseListener, StreamSpec useCaseCallback, List useCaseList, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.useCaseName = useCaseName;
        this.useCaseConfig = useCaseConfig;
        this.useCaseListener = useCaseListener;
        this.useCaseCallback = useCaseCallback;
        this.useCaseList = useCaseList;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraController cameraController = this.controller;
                String str = this.useCaseName;
                CaptureConfigHolder captureConfigHolder = this.useCaseConfig;
                UseCaseDefinition useCaseDefinition = this.useCaseListener;
                StreamSpec streamSpec = this.useCaseCallback;
                List list = this.useCaseList;
                cameraController.log("Use case " + str + " ACTIVE", null);
                // The cast requires records to be a LinkedHashMap, which keeps records in
                // insertion order.
                LinkedHashMap linkedHashMap = (LinkedHashMap) cameraController.useCaseRegistry.records;
                UseCaseRecord useCaseRecord = (UseCaseRecord) linkedHashMap.get(str);
                // A record is created and stored only the first time a name is seen. Later
                // activations reuse the stored record and change only its active flag.
                if (useCaseRecord == null) {
                    useCaseRecord = new UseCaseRecord(captureConfigHolder, useCaseDefinition, streamSpec, list);
                    linkedHashMap.put(str, useCaseRecord);
                }
                // The flag is set on the stored record before register is called with the same
                // arguments.
                useCaseRecord.active = true;
                cameraController.useCaseRegistry.register(str, captureConfigHolder, useCaseDefinition, streamSpec, list);
                cameraController.updateCaptureSession();
                return;
            case 1:
                CameraController cameraController2 = this.controller;
                String str2 = this.useCaseName;
                CaptureConfigHolder captureConfigHolder2 = this.useCaseConfig;
                UseCaseDefinition useCaseDefinition2 = this.useCaseListener;
                StreamSpec streamSpec2 = this.useCaseCallback;
                List list2 = this.useCaseList;
                cameraController2.log("Use case " + str2 + " RESET", null);
                cameraController2.useCaseRegistry.register(str2, captureConfigHolder2, useCaseDefinition2, streamSpec2, list2);
                // Pending work is cleared and state reset before the capture session is updated.
                cameraController2.clearPending();
                cameraController2.resetState();
                cameraController2.updateCaptureSession();
                // The camera is reopened only when its state is OPENED. In any other state the
                // reset ends after the session update.
                if (cameraController2.state == CameraState.OPENED) {
                    cameraController2.reopenCamera();
                    return;
                }
                return;
            // Covers every kind except 0 and 1, for example 2. Unlike case 0, it leaves any
            // record's active flag untouched.
            default:
                CameraController cameraController3 = this.controller;
                String str3 = this.useCaseName;
                CaptureConfigHolder captureConfigHolder3 = this.useCaseConfig;
                UseCaseDefinition useCaseDefinition3 = this.useCaseListener;
                StreamSpec streamSpec3 = this.useCaseCallback;
                List list3 = this.useCaseList;
                cameraController3.log("Use case " + str3 + " UPDATED", null);
                cameraController3.useCaseRegistry.register(str3, captureConfigHolder3, useCaseDefinition3, streamSpec3, list3);
                cameraController3.updateCaptureSession();
                return;
        }
    }
}
