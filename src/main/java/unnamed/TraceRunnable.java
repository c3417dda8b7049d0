/*
 * A Runnable with two jobs, picked by the constructor used. Kind 0 measures a text paragraph
 * inside a trace section and a child mutable snapshot. Kind 1 runs a task under an optional trace
 * section and reports the outcome. Both constructors fill the same five untyped fields, which run
 * casts back for each kind. For kind 1, success posts the TRUE_SWITCH value to the live data and
 * completes the listener. An error thrown by the task is posted as a FailureState and passed to
 * fail instead of escaping run.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TraceRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final String label;
    public final Object action;
    public final Object state;
    public final Object listener;

    /**
     * This constructor sets up kind 1, the traced task.
     */
    public TraceRunnable(ComposeBridge composeBridge, String label, Function0 action, MutableLiveData state, FlashCallbackHolder listener) {
        this.kind = 1;
        this.target = composeBridge;
        this.label = label;
        this.action = action;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            int kind = this.kind;
            Object listener = this.listener;
            Object state = this.state;
            Object action = this.action;
            Object target = this.target;
            switch (kind) {
                case 0: {
                    TextStyle4 textStyle = (TextStyle4) target;
                    LayoutDirection direction = (LayoutDirection) action;
                    String text = this.label;
                    MeasureScope2 measureScope = (MeasureScope2) state;
                    FontResolver fontResolver = (FontResolver) listener;
                    // The section begins before the snapshot is created, and every exit path below
                    // ends it exactly once, whether it returns or throws.
                    Trace.beginSection("BackgroundTextMeasurement");
                    AbstractOperation mutableSnapshot;
                    try {
                        CoroutineLockHolder rootSnapshot =
                                SnapshotHolder.current();
                        AbstractOperation mutableSnapshot1;
                        if (rootSnapshot instanceof AbstractOperation) {
                            mutableSnapshot1 = (AbstractOperation) rootSnapshot;
                        } else {
                            mutableSnapshot1 = null;
                        }
                        // Measuring needs a writable child of the current snapshot. A current
                        // snapshot that is not an AbstractOperation, or that yields no child, is
                        // rejected.
                        if (mutableSnapshot1 == null
                                || (mutableSnapshot = mutableSnapshot1.createMutableChild(null, null)) == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot".toString());
                        }
                    } catch (Throwable error) {
                        Trace.endSection();
                        throw error;
                    }

                    try {
                        // enter makes the child current and returns the previous snapshot. The
                        // finally block restores the previous one, so the thread's snapshot is put
                        // back even when measuring throws.
                        CoroutineLockHolder previousSnapshot = mutableSnapshot.enter();

                        try {
                            TextStyle4 resolveParagraphStyle =
                                    BundleCompat.resolveParagraphStyle(textStyle, direction);
                            // Empty span and placeholder lists mean only the plain text with its
                            // resolved paragraph style is measured.
                            List spanStyles = CollectionsKt.emptyList();
                            List placeholders = CollectionsKt.emptyList();
                            // The measurer's result is not kept here; only the call to measure is
                            // made.
                            new ParagraphMeasurer(
                                    text,
                                    resolveParagraphStyle,
                                    spanStyles,
                                    placeholders,
                                    fontResolver,
                                    measureScope
                            )
                                    .measure();
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            CoroutineLockHolder.restore(previousSnapshot);
                        }
                    } catch (Throwable error) {
                        // Rethrowing inside this try lands in the catch below. The section is
                        // therefore ended whether dispose succeeds or throws an error of its own.
                        try {
                            mutableSnapshot.dispose();
                            throw error;
                        } catch (Throwable disposeError) {
                            Trace.endSection();
                            throw disposeError;
                        }
                    }

                    try {
                        // Changes made in the child are applied to its parent, and the apply
                        // result is checked before the child is disposed.
                        mutableSnapshot.apply().check();
                        mutableSnapshot.dispose();
                    } catch (Throwable error) {
                        Trace.endSection();
                        throw error;
                    }

                    Trace.endSection();
                    return;
                }
                default: {
                    ComposeBridge composeBridge = (ComposeBridge) target;
                    String sectionName = this.label;
                    Function0 task = (Function0) action;
                    MutableLiveData liveState = (MutableLiveData) state;
                    FlashCallbackHolder completer = (FlashCallbackHolder) listener;
                    // The getClass call works as a null check on the bridge before any tracing
                    // starts.
                    composeBridge.getClass();
                    // The flag is read once so that beginSection and endSection stay paired even
                    // if tracing is switched during the task.
                    boolean tracing = TraceUtils.isEnabled();

                    try {
                        if (tracing) {
                            Trace.beginSection(TraceUtils.sectionName(sectionName));
                        }

                        try {
                            task.invoke();
                            SwitchValue success = MultiFunction.TRUE_SWITCH;
                            liveState.post(success);
                            completer.complete(success);
                        } catch (Throwable error) {
                            liveState.post(new FailureState(error));
                            completer.fail(error);
                        }

                        Unit unit = Unit.INSTANCE;
                    } finally {
                        if (tracing) {
                            Trace.endSection();
                        }

                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves run through rethrow, because Runnable.run
            // cannot declare checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * This constructor sets up kind 0. The direction is stored in action, the measure scope in
     * state and the font resolver in listener, matching the casts in run.
     */
    public TraceRunnable(TextStyle4 textStyle, LayoutDirection direction, String text, MeasureScope2 measureScope, FontResolver fontResolver) {
        this.kind = 0;
        this.target = textStyle;
        this.action = direction;
        this.label = text;
        this.state = measureScope;
        this.listener = fontResolver;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
