package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallDisplayableUserState;
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall;
import com.valvodor.loyalfanscreator.streaminglib.model.data.VideoCallUser;
import com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel;
import com.norvanix.fpwcsapi.session.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * caseIndex picks the action, and target must be the type that case casts to, or invoke throws
 * ClassCastException.
 */
public final class DeferredAction2 implements Function0 {
    public final int caseIndex;
    public final Object target;

    public DeferredAction2(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            /* comes in with TwoFaOptionDialogFragment (left out: nothing opens it: its opener, TwoFaOptionsFragment.onEvent's phone-number pick, comes from a sheet whose caller ToggleInvoker no file creates; BaseBottomSheetDialogFragment takes no type arguments, TwoFaOptionDialogBinding in no file)
            case 0: {
                BaseBundle bundle = ((TwoFaOptionDialogFragment) this.target).getArguments();
                // Returns null when the fragment has no arguments or the key is absent.
                return bundle != null ? bundle.getString("TwoFaMethodKey") : null;
            }
            */
            /* Left out: case 1, nothing in the first commit creates it (its settings consumer UserSettingsConsumer and TransportHolder's role stand in no compiling file).
            case 1: {
                UserSettingsViewModel userSettingsViewModel = (UserSettingsViewModel) this.target;
                Disposable subscription = RxBase.observeOnMainThreadSingle(userSettingsViewModel.repository.getSettings()).subscribe(new UserSettingsConsumer(userSettingsViewModel, 1), new TransportHolder(userSettingsViewModel, 0));
                // The subscription is kept in the view model's disposables.
                userSettingsViewModel.disposables.add(subscription);
                return Unit.INSTANCE;
            }
            */
            case 2: {
                String streamName = (String) this.target;
                AppLogger.Companion.debug("videoCall: broadcast stream playing ".concat(streamName));
                return Unit.INSTANCE;
            }
            case 3: {
                VideoCallManagerImpl videoRenderHolder = (VideoCallManagerImpl) ((VideoCallViewModel) this.target).holderSource;
                VideoCallDisplayableUserState videoCallDisplayableUserState;
                // The state is built from the call in progress when there is one; otherwise every
                // field takes a fixed default.
                if (videoRenderHolder.isVideoCallInProgress()) {
                    AppLogger.Companion.info("Init video call view model with in progress call");
                    IncomingVideoCall incomingVideoCall = videoRenderHolder.incomingCall;
                    VideoCallUser callUser = incomingVideoCall != null ? incomingVideoCall.getUser() : null;
                    String profilePhotoHD = callUser != null ? callUser.getProfilePhotoHD() : null;
                    String profilePhoto;
                    // The HD photo is used when it is present and non-empty; otherwise the
                    // standard photo is used, which may itself be null.
                    if (profilePhotoHD != null && profilePhotoHD.length() != 0) {
                        IncomingVideoCall incomingVideoCall2 = videoRenderHolder.incomingCall;
                        VideoCallUser photoUser = incomingVideoCall2 != null ? incomingVideoCall2.getUser() : null;
                        profilePhoto = photoUser != null ? photoUser.getProfilePhotoHD() : null;
                    } else {
                        IncomingVideoCall incomingVideoCall2 = videoRenderHolder.incomingCall;
                        VideoCallUser photoUser = incomingVideoCall2 != null ? incomingVideoCall2.getUser() : null;
                        profilePhoto = photoUser != null ? photoUser.getProfilePhoto() : null;
                    }
                    boolean videoEnabled = !videoRenderHolder.cameraOff;
                    Stream stream = videoRenderHolder.publishStream;
                    // Audio counts as enabled unless a stream exists and reports itself muted.
                    boolean audioEnabled = !(stream != null && stream.isAudioMuted());
                    boolean micEnabled = !videoRenderHolder.isVideoMuted;
                    boolean speakerOn = videoRenderHolder.isAudioMuted;
                    IncomingVideoCall incomingVideoCall3 = videoRenderHolder.incomingCall;
                    VideoCallUser caller = incomingVideoCall3 != null ? incomingVideoCall3.getUser() : null;
                    String userName;
                    // A missing user or name becomes "", and a null photo below does too, so the
                    // state never holds null for either.
                    if (caller == null || (userName = caller.getUserName()) == null) {
                        userName = "";
                    }
                    if (profilePhoto == null) {
                        profilePhoto = "";
                    }
                    videoCallDisplayableUserState = new VideoCallDisplayableUserState(videoEnabled, audioEnabled, null, micEnabled, speakerOn, userName, profilePhoto, videoRenderHolder.streamingSwitched, true);
                } else {
                    AppLogger.Companion.info("Init video view model empty");
                    videoCallDisplayableUserState = new VideoCallDisplayableUserState(true, true, null, true, false, "", "", false, false);
                }
                return new ObservableValue(videoCallDisplayableUserState);
            }
            /* Left out: case 4 and the default, copies of WorkManager's WorkContinuation enqueue and job-scheduler reset (androidx.work), which the app reaches through the library.
            case 4: {
                WorkContinuation workContinuation = (WorkContinuation) this.target;
                String tag = ContinuationUtils.TAG;
                ProcessLoader enqueuer = workContinuation.enqueuer;
                HashSet visited = new HashSet<>();
                visited.addAll(workContinuation.ids);
                HashSet prerequisites = WorkContinuation.collectPrerequisites(workContinuation);
                // The loop stops at the first id that is also a prerequisite, leaving hasCycles
                // true. It reaches false only when no id is a prerequisite.
                Iterator iterator = visited.iterator();
                boolean hasCycles = true;
                do {
                    if (!iterator.hasNext()) {
                        visited.removeAll(workContinuation.ids);
                        hasCycles = false;
                        break;
                    }
                } while (!prerequisites.contains((String) iterator.next()));
                if (!hasCycles) {
                    WorkDatabase workDatabase = enqueuer.database;
                    WorkConfiguration configuration = enqueuer.configuration;
                    // workDatabase.j() runs in finally, so it runs even when processing or
                    // enqueueNext throws.
                    workDatabase.c();
                    boolean zEnqueueNext;
                    try {
                        ContinuationProcessor.process(workDatabase, configuration, workContinuation);
                        zEnqueueNext = ContinuationUtils.enqueueNext(workContinuation);
                        workDatabase.o();
                    } finally {
                        workDatabase.j();
                    }
                    // Rescheduling happens only when enqueueNext returned true.
                    if (zEnqueueNext) {
                        ScheduleUtils.reschedule(configuration, enqueuer.database, enqueuer.settings);
                    }
                    return Unit.INSTANCE;
                }
                // This is reached only when an id was found among the prerequisites.
                TaskDispatcher3.failState("WorkContinuation has cycles (", workContinuation, ")");
                return null;
            }
            default: {
                ProcessLoader processLoader = (ProcessLoader) this.target;
                WorkDatabase workDatabase = processLoader.database;
                Context appContext = processLoader.context;
                String tag = JobCleaner.TAG;
                // On API 34 and higher, cancelAll runs first, before the per-job cancellation
                // below.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerHelper.getInstance(appContext).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService("jobscheduler");
                ArrayList pendingJobs = JobCleaner.getPendingJobs(appContext, jobScheduler);
                // A null or empty list skips cancellation. Otherwise every pending job is
                // cancelled by its id.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    int size = pendingJobs.size();
                    int index = 0;
                    while (index < size) {
                        Object job = pendingJobs.get(index);
                        index++;
                        JobCleaner.cancelJob(jobScheduler, ((JobInfo) job).getId());
                    }
                }
                WorkSpecDao workSpecDao = workDatabase.v();
                LocalDatabase database = workSpecDao.database;
                database.b();
                SharedStatement sharedStatement = workSpecDao.pruneStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    database.c();
                    try {
                        statement.execute();
                        database.o();
                    } finally {
                        database.j();
                    }
                } finally {
                    // The shared statement is released even when execute or the surrounding calls
                    // throw.
                    sharedStatement.release(statement);
                }
                // Rescheduling runs after the prune statement, whether or not any jobs were
                // cancelled.
                ScheduleUtils.reschedule(processLoader.configuration, workDatabase, processLoader.settings);
                return Unit.INSTANCE;
            }
            */
            default:
                throw new IllegalStateException("DeferredAction2 case " + this.caseIndex);
        }
    }
}
