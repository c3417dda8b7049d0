/*
 * Function reference that builds the scheduler list for a WorkManager setup from six arguments:
 * context, configuration, task executor, database, constraint trackers and processor. It rejects
 * null arguments, creates a SystemJobScheduler, calls l17.a with SystemJobService, logs, and
 * returns a two-element list.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function6;

public final class CreateSchedulersFunction extends gu3 implements Function6 {
    /**
     * Shared singleton; the arity 6, owner class, name and JVM signature passed to gu3 describe
     * the referenced createSchedulers function.
     */
    public static final CreateSchedulersFunction INSTANCE = new CreateSchedulersFunction(6, dma.class, "createSchedulers", "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;", 1);

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        Context context = (Context) p1;
        Configuration configuration = (Configuration) p2;
        TaskExecutor taskExecutor = (TaskExecutor) p3;
        WorkDatabase workDatabase = (WorkDatabase) p4;
        Trackers trackers = (Trackers) p5;
        Processor processor = (Processor) p6;
        // Each getClass call throws NullPointerException on a null argument, so nothing is created
        // unless all six arguments are present.
        context.getClass();
        configuration.getClass();
        taskExecutor.getClass();
        workDatabase.getClass();
        trackers.getClass();
        processor.getClass();
        String tag = da8.a;
        SystemJobScheduler systemJobScheduler = new SystemJobScheduler(context, workDatabase, configuration);
        l17.a(context, SystemJobService.class, true);
        rd5.i().c(da8.a, "Created SystemJobScheduler and enabled SystemJobService");
        // The SystemJobScheduler comes first in the list, followed by an s54 built from the same
        // context, configuration, trackers and processor, plus a u06 that pairs the processor with
        // the task executor.
        return CollectionsKt.listOf((Object[]) new l98[]{systemJobScheduler, new s54(context, configuration, trackers, processor, new u06(processor, taskExecutor), taskExecutor)});
    }

    public CreateSchedulersFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
