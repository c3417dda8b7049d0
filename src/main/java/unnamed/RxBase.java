/*
 * Base for types that hold a view, plus static helpers for reactive streams. composeWithDefaults
 * applies one shared transformer. The two observeOnMainThread helpers wrap the source with
 * SchedulerPool.background and then with the scheduler from MainSchedulers.get.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class RxBase implements ViewModelFactory {
	public abstract boolean hasView();

	@Nullable
	public abstract View findViewById(int viewId);

	@NonNull
	public static final ReplayConnectable composeWithDefaults(@NonNull ReplayConnectable observable) {
		observable.getClass();
		ReplayConnectable composed = observable.compose(new MultiTypeHelper(11));
		composed.getClass();
		return composed;
	}

	@NonNull
	public static final FlowSource observeOnMainThread(@NonNull FlowSource source) {
		source.getClass();
		Scheduler2 scheduler = SchedulerPool.background;
		Objects.requireNonNull(scheduler, "scheduler is null");
		// requestOn is false only for a CreatedFlowSource; it is passed to SubscribeOnSource
		// unchanged.
		boolean requestOn = !(source instanceof CreatedFlowSource);
		return FlowSource.wrap(new SubscribeOnSource(source, scheduler, requestOn).observeOn(MainSchedulers.get()));
	}

	@NonNull
	public static final ApiCall2 observeOnMainThreadSingle(@NonNull ApiCall2 single) {
		single.getClass();
		Scheduler2 scheduler = SchedulerPool.background;
		Objects.requireNonNull(scheduler, "scheduler is null");
		// Two wrappers are stacked: the inner one, flag 1, is built with the background scheduler,
		// and the outer one, flag 0, with the main scheduler.
		ScheduledApiCall subscribed = new ScheduledApiCall(single, scheduler, 1);
		MainScheduler mainScheduler = MainSchedulers.get();
		return new ScheduledApiCall(subscribed, mainScheduler, 0);
	}

	public static final MapEntryEncoder defaultInstance = new MapEntryEncoder(2);
}
