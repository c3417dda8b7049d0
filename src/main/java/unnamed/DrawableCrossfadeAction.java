/*
 * Builds a FadingDrawable from an image result and hands it to a target, choosing the target
 * method by outcome type. The constructor validates the duration. execute reads the drawable and
 * the request's scale mode from the outcome each time it runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCrossfadeAction implements ImageTransition {
    public final DrawableTarget target;
    public final ImageOutcome drawableProvider;
    public final int durationMillis;

    public DrawableCrossfadeAction(DrawableTarget drawableTarget, ImageOutcome imageOutcome, int i) {
        this.target = drawableTarget;
        this.drawableProvider = imageOutcome;
        this.durationMillis = i;
        // Zero and negative durations throw, so any action that gets built has a durationMillis of
        // at least 1.
        if (i <= 0) {
            ArgumentErrors.throwIllegalArgument("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final void execute() {
        ImageOutcome imageOutcome = this.drawableProvider;
        Drawable drawable = imageOutcome.getDrawable();
        ScaleMode scale = imageOutcome.getRequest().scale;
        boolean isSuccess = imageOutcome instanceof SuccessOutcome;
        // True for error outcomes and for successes whose placeholderCached flag is false; only a
        // success with placeholderCached set yields false.
        boolean notCachedPlaceholder = !isSuccess || !((SuccessOutcome) imageOutcome).placeholderCached;
        int i = this.durationMillis;
        FadingDrawable fadingDrawable = new FadingDrawable(drawable, scale, i, notCachedPlaceholder);
        // A success goes to setModel and an ErrorOutcome to setErrorDrawable; any other outcome
        // type reaches throwNoBranchMatched, after the FadingDrawable has already been built.
        if (isSuccess || imageOutcome instanceof ErrorOutcome) {
            if (isSuccess) {
                target.setModel(fadingDrawable);
            } else {
                target.setErrorDrawable(fadingDrawable);
            }
            return;
        }
        BranchErrors.throwNoBranchMatched();
    }
}
