/*
 * Runnable whose integer mode, fixed at construction, picks one of several unrelated tasks in run.
 * Mode 1 refreshes layout-bounds drawing on every attached ComposeAndroidView, and mode 4 and
 * every other unmatched value call into the WebRTC EGL connection classes. Modes 2 and 3 do
 * nothing, and mode 0 only reads a static field.
 */
package unnamed;

import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import kotlin.Unit;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

public final class TaskRunnable implements Runnable {
    public final int mode;

    /**
     * The TaskConfig argument is not read; mode 3 makes run a no-op.
     */
    public TaskRunnable(TaskConfig taskConfig) {
        this.mode = 3;
    }

    private final void releaseTaskLock() {
    }

    private final void restoreTaskState() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            case 1:
                // Refresh the layout-bounds debug state of every attached view.
                ObjectArrayList objectArrayList = ComposeAndroidView.ATTACHED_VIEWS;
                // Holding the list's lock keeps size and elements consistent while the views are
                // walked; both are read inside the lock.
                synchronized (objectArrayList) {
                    // Below API 30, each view re-reads the flag and its root is invalidated only
                    // when the value changed. From API 30 on, every root is invalidated
                    // unconditionally.
                    if (Build.VERSION.SDK_INT < 30) {
                        int i2 = objectArrayList.size;
                        Object[] objArr = objectArrayList.elements;
                        for (int i3 = 0; i3 < i2; i3++) {
                            ComposeAndroidView composeAndroidView = (ComposeAndroidView) objArr[i3];
                            boolean showLayoutBounds = composeAndroidView.getShowLayoutBounds();
                            Class cls = ComposeAndroidView.VIEW_CLASS;
                            composeAndroidView.setShowLayoutBounds(LayoutBoundsFlags.read());
                            if (showLayoutBounds != composeAndroidView.getShowLayoutBounds()) {
                                ComposeAndroidView.invalidateRoot(composeAndroidView.getRoot());
                            }
                        }
                    } else {
                        int i4 = objectArrayList.size;
                        Object[] objArr2 = objectArrayList.elements;
                        for (int i5 = 0; i5 < i4; i5++) {
                            ComposeAndroidView.invalidateRoot(((ComposeAndroidView) objArr2[i5]).getRoot());
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                break;
            case 2:
            case 3:
                break;
            case 4:
                EglBase10Impl.EglConnection.a();
                break;
            default:
                EglBase14Impl.EglConnection.b();
                break;
        }
    }

    public TaskRunnable(int i) {
        this.mode = i;
    }
}
