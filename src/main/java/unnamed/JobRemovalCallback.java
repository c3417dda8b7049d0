/*
 * A completion callback for a coroutine Job that removes that job from the view model's activeJobs
 * collection. Each index value takes a branch that does the same removal, so index changes nothing
 * about the outcome. The Throwable passed to invoke, which may be null for normal completion, is
 * ignored, and Unit is always returned.
 */
package unnamed;

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class JobRemovalCallback implements Function1<Throwable, Unit> {
    /**
     * Only chooses a switch branch; cases 0 to 6 and the default all behave the same.
     */
    public final int index;
    public final CreatePostViewModelV2 viewModel;
    public final Job job;

    public JobRemovalCallback(CreatePostViewModelV2 viewModel, Job job, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.job = job;
    }

    @Override
    public final Unit invoke(Throwable throwable) {

        switch(index) {
            case 0:
                // The view model and the job are fixed at construction, so one callback instance
                // serves exactly one job.
                viewModel.activeJobs.remove(job);
                return Unit.INSTANCE;
            case 1:
                viewModel.activeJobs.remove(job);
                return Unit.INSTANCE;
            case 2:
                viewModel.activeJobs.remove(job);
                return Unit.INSTANCE;
            case 3:
                viewModel.activeJobs.remove(job);
                return Unit.INSTANCE;
            case 4:
                viewModel.activeJobs.remove(job);
                return Unit.INSTANCE;
            case 5:
                viewModel.activeJobs.remove(job);
                return Unit.INSTANCE;
            case 6:
                viewModel.activeJobs.remove(job);
                return Unit.INSTANCE;
            default:
                viewModel.activeJobs.remove(job);
                return Unit.INSTANCE;
        }
    }
}
