/*
 * Adapts a held object to the camera2 OutputConfiguration setters for stream use case, dynamic
 * range profile and mirror mode. Each setter goes through getOutputConfiguration, which checks the
 * held object's type before the cast.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigurationWrapper extends OutputConfigurationImpl {

    @Override
    public void applyStreamUseCase(long streamUseCase) {
        // -1 means no stream use case is requested, and the configuration is left untouched.
        if (streamUseCase == -1)
            return;
        ((OutputConfiguration) this.getOutputConfiguration()).setStreamUseCase(streamUseCase);
    }

    @Override
    public void applyDynamicRange(long dynamicRangeProfile) {
        ((OutputConfiguration) this.getOutputConfiguration()).setDynamicRangeProfile(dynamicRangeProfile);
    }

    @Override
    public void applyMirrorMode(int mirrorMode) {
        ((OutputConfiguration) this.getOutputConfiguration()).setMirrorMode(mirrorMode);
    }

    @Override
    public Object getOutputConfiguration() {
        Object outputConfiguration = this.outputConfiguration;
        // Rejects any held object that is not an OutputConfiguration, so the casts in the three
        // setters cannot fail.
        Checks.checkArgument(outputConfiguration instanceof OutputConfiguration);
        return outputConfiguration;
    }

    public OutputConfigurationWrapper(Object outputConfiguration) {
        super(outputConfiguration);
    }
}
