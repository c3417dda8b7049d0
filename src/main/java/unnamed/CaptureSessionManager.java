/*
 * Tracks camera use cases against capture pipelines and turns use-case state changes into surface
 * attachments or output resets. The constructor resolves a ResolutionInfo per use case on the
 * primary sensor, builds size selectors over the shared set of those results, and gives every use
 * case an inactive flag and its own OutputProcessor. Each listener callback asserts the main
 * thread, checks activeStates, then either hands the use case's single surface from
 * getSurfaceRequest to sendCaptureRequest or resets the pipeline output. pipelines starts empty
 * and restoreState is the only method here that fills it, so callbacks that reach getPipeline
 * before that throw NullPointerException.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Keeps, for each {@link CameraUseCase}, its {@link PipelineState}, its {@link OutputProcessor}
 * and whether it is active, and forwards use case state changes to the matching pipeline.
 */
public final class CaptureSessionManager implements UseCaseStateListener {

    public final SizeSelector sizeSelector;
    /**
     * Filled once in the constructor with one entry per use case; createCaptureInfo requires an
     * entry for the use case it is given and throws NullPointerException otherwise.
     */
    public final HashMap<CameraUseCase, ResolutionInfo> surfaceSizes;
    /**
     * Holds the same values as surfaceSizes, with entries that are equal collapsed into one, and
     * is the set both size selectors are built over.
     */
    public final HashSet<ResolutionInfo> surfaces;
    public final CameraHandle cameraInfo;
    public final CameraHandle secondaryCameraInfo;
    /**
     * Not final and left null when no secondary camera is given.
     */
    public SizeSelector secondarySizeSelector;
    public final SessionSettings sessionConfig;
    public final HashSet<CameraUseCase> enabledUseCases;

    /**
     * Replaced wholesale by restoreState; getPipeline throws NullPointerException for any use case
     * missing here.
     */
    public final HashMap<CameraUseCase, PipelineState> pipelines = new HashMap<>();
    public final HashMap<CameraUseCase, OutputProcessor> processors = new HashMap<>();
    /**
     * Gets an entry set to false for each use case passed to the constructor; only
     * onUseCaseActivated and onUseCaseDeactivated change it.
     */
    public final HashMap<CameraUseCase, Boolean> activeStates = new HashMap<>();
    public final ManagerCallback callback = new ManagerCallback(this, 1);

    public CaptureSessionManager(
            CameraHandle cameraInfo,
            CameraHandle secondaryCameraInfo,
            HashSet<CameraUseCase> useCases,
            SessionSettings sessionConfig,
            ClipRule clipRule) {
        this.cameraInfo = cameraInfo;
        this.secondaryCameraInfo = secondaryCameraInfo;

        this.sessionConfig = sessionConfig;
        this.enabledUseCases = useCases;

        HashMap<CameraUseCase, ResolutionInfo> resolutions = new HashMap<>();
        for (CameraUseCase useCase : useCases) {
            // Each size is resolved against the primary camera's sensor, with a config built from
            // true and the session settings; the secondary camera plays no part here.
            resolutions.put(useCase, useCase.resolveSize(cameraInfo.getSensor(), null,
                    useCase.buildConfig(true, sessionConfig)));
        }
        this.surfaceSizes = resolutions;
        this.surfaces = new HashSet<>(this.surfaceSizes.values());
        this.sizeSelector = new SizeSelector(cameraInfo, this.surfaces);

        // With no secondary camera the secondary selector is never assigned, so callers must
        // handle it being null.
        if (this.secondaryCameraInfo != null) {
            this.secondarySizeSelector = new SizeSelector(this.secondaryCameraInfo, this.surfaces);
        }

        for (CameraUseCase useCase : useCases) {
            this.activeStates.put(useCase, false);
            // Every use case gets a separate OutputProcessor that shares the primary camera, this
            // manager and the clip rule; createCaptureInfo later writes the target rotation into
            // it.
            this.processors.put(useCase, new OutputProcessor(cameraInfo, this, clipRule));
        }
    }

    /**
     * Acquires the pipeline, asserts the main thread and makes sure the pipeline is open before
     * attaching the surface to its output. A SurfaceClosedException is not rethrown: it is
     * reported to the capture config's session settings as SESSION_ERROR_SURFACE_NEEDS_RESET, or
     * dropped when those settings are null. A null output after ensureOpen throws
     * NullPointerException.
     */
    public static void sendCaptureRequest(
            PipelineState pipelineState,
            SurfaceRef surface,
            CaptureConfigHolder captureConfig) {
        pipelineState.acquire();
        try {
            ThreadChecks.assertMainThread();
            pipelineState.ensureOpen();
            PipelineOutput output = pipelineState.output;
            Objects.requireNonNull(output);
            output.attach(surface, new OutputCallback(output, 0));
        } catch (DeferrableSurface.SurfaceClosedException e) {
            if (captureConfig.sessionConfig != null) {
                captureConfig.sessionConfig.onError(captureConfig,
                        CameraSessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
            }
        }
    }

    /**
     * Image capture use cases collect their surfaces from the capture config; all others read the
     * input config's list through an unmodifiable view, so the list cannot be changed through this
     * result.
     */
    public static SurfaceRef getSurfaceRequest(CameraUseCase useCase) {
        List<SurfaceRef> surfaces;
        if (useCase instanceof ImageCaptureUseCase) {
            surfaces = useCase.captureConfig.collectCaptureConfigs();
        } else {
            surfaces = Collections.unmodifiableList(useCase.captureConfig.inputConfig.captureConfigs);
        }

        SurfaceRef surface;
        // Passes the at-most-one condition to the check; with zero surfaces the method returns
        // null, and every caller then skips the attach.
        ArgumentChecks.checkArgument(null, surfaces.size() <= 1);
        if (surfaces.size() == 1) {
            surface = surfaces.get(0);
        } else {
            // Size == 0
            surface = null;
        }
        return surface;
    }

 /* ............................................................................................
    State change for UseCases
    ............................................................................................ */

    @Override
 /* The update process is only allowed in the active state.
    Request to attach SurfaceRef of UseCase is only allowed in the active state. */
    public final void onUseCaseUpdated(CameraUseCase useCase) {
        ThreadChecks.assertMainThread();

        // isActive throws NullPointerException for a use case that was not in the constructor's
        // set, so only those use cases may be passed to these callbacks.
        if (isActive(useCase)) {
            PipelineState pipelineState = getPipeline(useCase);
            SurfaceRef surface = getSurfaceRequest(useCase);
            if (surface != null) {
                sendCaptureRequest(pipelineState, surface, useCase.captureConfig);
            }
        }
    }

    @Override
 /* Marks an inactive UseCase as active and attaches its SurfaceRef, if it has one. */
    public final void onUseCaseActivated(CameraUseCase useCase) {
        ThreadChecks.assertMainThread();

        // Returning early keeps a repeated activation from attaching the same surface a second
        // time.
        if (isActive(useCase)) {
            return;
        }
        activeStates.put(useCase, true);
        SurfaceRef surface = getSurfaceRequest(useCase);
        if (surface != null) {
            sendCaptureRequest(getPipeline(useCase), surface, useCase.captureConfig);
        }
    }

    @Override
 /*The reset process is only allowed in the active state.
   Reattaches the SurfaceRef of the UseCase, or resets the pipeline output if there is none. */
    public final void onUseCaseReset(CameraUseCase useCase) {
        ThreadChecks.assertMainThread();

        if (!isActive(useCase)) {
            return;
        }
        PipelineState pipelineState = getPipeline(useCase);

        SurfaceRef surface = getSurfaceRequest(useCase);
        if (surface != null) {
            sendCaptureRequest(pipelineState, surface, useCase.captureConfig);
            return;
        }
        // With no surface, the pipeline output is reset instead; the pipeline is opened first, in
        // the same order sendCaptureRequest uses before touching the output.
        ThreadChecks.assertMainThread();
        pipelineState.ensureOpen();
        pipelineState.output.reset();
    }

    @Override
 /*The deactivation process is only allowed in the active state.
   Marks the UseCase as inactive and resets its pipeline output. */
    public final void onUseCaseDeactivated(CameraUseCase useCase) {
        ThreadChecks.assertMainThread();

        if (!isActive(useCase)) {
            return;
        }
        // The flag is cleared before the reset, so later update, reset or deactivate calls for
        // this use case return early until it is activated again.
        activeStates.put(useCase, false);

        PipelineState pipelineState = getPipeline(useCase);
        ThreadChecks.assertMainThread();
        pipelineState.ensureOpen();
        pipelineState.output.reset();
    }

    /**
     * Builds the CaptureInfo for one use case from its pipeline state: a mirror flag from the
     * transform's vectors, a crop rect and output size chosen through the given size selector, and
     * a rotation relative to the caller. As a side effect it stores the target rotation in the use
     * case's OutputProcessor. rotationDegrees is converted through the given camera's sensor,
     * while the target rotation uses this manager's primary camera.
     */
    public final CaptureInfo createCaptureInfo(
            CameraUseCase useCase,
            SizeSelector sizeSelector,
            CameraHandle cameraInfo,
            PipelineState pipelineState,
            int rotationDegrees,
            boolean forceNoMirroring) {
        SensorCamera sensor = cameraInfo.getSensor();
        int sensorOrientation = sensor.rotationFor(rotationDegrees);

        // Maps the two unit vectors through the transform; a positive angle between them
        // means the transform mirrors the image.
        RectF defaultRect = ImageTransformUtil.DEFAULT_RECT;
        // Identity transform: vectors (0,1) and (1,0) give cross 0*0-1*1 = -1 and dot 0, so
        // atan2(-1,0) is -90 degrees and mirror is false; a horizontal flip turns the second
        // vector into (-1,0), giving cross 1 and +90 degrees, so mirror is true.
        float[] vectors = {0.0F, 1.0F, 1.0F, 0.0F};
        pipelineState.transform.mapVectors(vectors);
        float x0 = vectors[0];
        float y0 = vectors[1];
        float x1 = vectors[2];
        float y1 = vectors[3];
        double length = Math.sqrt(y0 * y0 + x0 * x0) * Math.sqrt(y1 * y1 + x1 * x1);
        boolean mirror = (float) Math.toDegrees(
                Math.atan2((x0 * y1 - y0 * x1) / length, (y0 * y1 + x0 * x1) / length)) > 0.0F;

        ResolutionInfo resolution = surfaceSizes.get(useCase);
        Objects.requireNonNull(resolution);
        Rect imageRect = pipelineState.cropRect;

        float[] values = new float[9];
        pipelineState.transform.getValues(values);
        // values[0] is the scale-x entry and values[3] the skew-y entry, so for a pure rotation
        // atan2 yields the angle, and the factor turns radians into degrees. For example, a 90
        // degree rotation gives values[0]=0 and values[3]=1, so atan2 is pi/2, which rounds to 90.
        int transformRotation = ImageTransformUtil.normalizeRotationDegrees(
                (int) Math.round(Math.atan2(values[3], values[0]) * 57.29577951308232));
        boolean swapped = false;
        if (ImageTransformUtil.isSideways(transformRotation)) {
            // Swaps x and y so sizes are compared in the rotated frame: a rect with left 0, top 0,
            // right 640 and bottom 480 becomes left 0, top 0, right 480 and bottom 640, that is,
            // 480 wide and 640 high. The swap is undone below.
            imageRect = new Rect(imageRect.top, imageRect.left, imageRect.bottom, imageRect.right);
            swapped = true;
        }

        Size outputSize;
        // This branch starts from the rect's own size and takes the cropped size of the first
        // candidate that isMismatch does not reject; imageRect itself is left unchanged here.
        if (forceNoMirroring) {
            outputSize = ImageTransformUtil.rectSize(imageRect);
            for (Size candidate : sizeSelector.getCandidateSizes(resolution)) {
                Size croppedSize = ImageTransformUtil.rectSize(
                        SizeSelector.cropRectFor(candidate, outputSize));
                if (!SizeSelector.isMismatch(croppedSize, outputSize)) {
                    outputSize = croppedSize;
                    break;
                }
            }
        } else {
            Size rectSize = ImageTransformUtil.rectSize(imageRect);
            List<Size> candidates = sizeSelector.getCandidateSizes(resolution);
            Size match = null;
            for (Size candidate : candidates) {
                // The ratio does not depend on the candidate: it is the default ratio if it
                // matches the rect, else the alternate ratio, else the rect's own aspect ratio.
                Rational ratio = AspectRatios.DEFAULT_RATIO;
                if (!AspectRatios.matches(ratio, rectSize)) {
                    ratio = AspectRatios.ALTERNATE_RATIO;
                    if (!AspectRatios.matches(ratio, rectSize)) {
                        ratio = SizeSelector.aspectRatioOf(rectSize);
                    }
                }
                // A candidate is taken only if the selector does not reject it for the chosen
                // ratio and its size does not mismatch the rect.
                if (!sizeSelector.rejectsRatio(ratio, candidate)
                        && !SizeSelector.isMismatch(candidate, rectSize)) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                // Falls back to the first candidate that only passes the size check.
                for (Size candidate : candidates) {
                    if (!SizeSelector.isMismatch(candidate, rectSize)) {
                        match = candidate;
                        break;
                    }
                }
            }
            // When no candidate passes either loop, the rect's own size is kept, and the crop rect
            // is then recomputed from the rect size and the chosen output size.
            outputSize = match != null ? match : rectSize;
            imageRect = SizeSelector.cropRectFor(rectSize, outputSize);
        }

        Pair<Rect, Size> crop = new Pair<>(imageRect, outputSize);
        Rect cropRect = crop.first;
        Size cropSize = crop.second;
        // Undoes the earlier x/y swap on both the rect and the size, so the result is back in the
        // unrotated frame.
        if (swapped) {
            cropSize = new Size(cropSize.getHeight(), cropSize.getWidth());
            cropRect = new Rect(cropRect.top, cropRect.left, cropRect.bottom, cropRect.right);
        }
        Pair<Rect, Size> result = new Pair<>(cropRect, cropSize);

        // The use case's current config must be a RotationConfig, or the cast throws
        // ClassCastException.
        int targetRotation = ((RotationConfig) useCase.currentConfig).getTargetRotation();
        int targetRotationDegrees = this.cameraInfo.getSensor().rotationFor(targetRotation);
        OutputProcessor processor = processors.get(useCase);
        Objects.requireNonNull(processor);
        processor.settings.rotationDegrees = targetRotationDegrees;

        // For example, a sensor offset of 90, a target of 180 and a sensor orientation of 0 give
        // 270 before normalization.
        int rotationDegreesRelativeToCaller = ImageTransformUtil.normalizeRotationDegrees(
                pipelineState.sensorOffset + targetRotationDegrees - sensorOrientation);

        // Preview use cases get layer 1, image capture use cases get layer 4, and all others get
        // layer 2.
        int layer = 2;
        if (useCase instanceof PreviewUseCase) {
            layer = 1;
        } else if (useCase instanceof ImageCaptureUseCase) {
            layer = 4;
        }
        // Image capture use cases get format 256; all others get 34.
        int format = 34;
        if (useCase instanceof ImageCaptureUseCase) {
            format = 256;
        }
        // The final size is rotated by the relative rotation, so a 90 or 270 degree result can
        // swap width and height.
        Size rotatedSize = ImageTransformUtil.rotateSize(result.second, rotationDegreesRelativeToCaller);

        // The flag is true when exactly one of the two holds: a compatible camera with a mirroring
        // transform gives false, and an incompatible camera with a mirroring transform gives true.
        boolean mirrored = useCase.isCompatibleWith(cameraInfo) ^ mirror;
        // Each call creates a fresh random UUID, so two calls for the same use case never produce
        // the same id.
        return new CaptureInfo(UUID.randomUUID(), layer, format, result.first, rotatedSize,
                rotationDegreesRelativeToCaller, mirrored);
    }

    /**
     * Throws NullPointerException when the use case has no pipeline, which is the case for every
     * use case before restoreState runs.
     */
    public final PipelineState getPipeline(CameraUseCase useCase) {
        PipelineState pipelineState = pipelines.get(useCase);
        Objects.requireNonNull(pipelineState);
        return pipelineState;
    }

    /**
     * Throws NullPointerException for a use case that has no entry in activeStates rather than
     * treating it as inactive.
     */
    public final boolean isActive(CameraUseCase useCase) {
        Boolean active = activeStates.get(useCase);
        Objects.requireNonNull(active);
        return active;
    }

    /**
     * Replaces the whole pipeline map with the given one, then pushes each pipeline's crop rect,
     * transform and surface config back into its use case.
     */
    public final void restoreState(HashMap<CameraUseCase, PipelineState> map) {
        HashMap<CameraUseCase, PipelineState> pipelines = this.pipelines;
        // Clearing before putAll means use cases missing from the given map lose their pipelines,
        // rather than the two maps being merged.
        pipelines.clear();
        pipelines.putAll(map);
        for (Map.Entry<CameraUseCase, PipelineState> entry : pipelines.entrySet()) {
            CameraUseCase useCase = entry.getKey();
            PipelineState pipelineState = entry.getValue();
            useCase.setCropRect(pipelineState.cropRect);
            // A new Matrix is built from the pipeline's transform, so later changes to the use
            // case's matrix do not alter the stored pipeline transform.
            useCase.transformMatrix = new Matrix(pipelineState.transform);
            useCase.surfaceConfig = useCase.adaptConfig(pipelineState.surfaceConfig, null);
            // Runs last, after the crop rect, matrix and surface config are set, so the use case
            // sees the restored values.
            useCase.onStateRestored();
        }
    }
}
