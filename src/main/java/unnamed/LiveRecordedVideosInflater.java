/*
 * Inflates the live recorded videos layout and builds its view binding, exposed as a Function1
 * reference to FragmentLiveRecordedVideosBinding.inflate. Each required child view is looked up in
 * a fixed order. The binding is built only when every lookup succeeds. On the first missing child,
 * the error reporter receives that view's resource name, and invoke returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valvodor.loyalfanscreator.R;

import kotlin.jvm.functions.Function1;

public final class LiveRecordedVideosInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Shared reference instance. Arity 1 matches the single LayoutInflater argument, and the name
     * and signature describe the inflate method this object stands for.
     */
    public static final LiveRecordedVideosInflater INFLATE = new LiveRecordedVideosInflater(1, FragmentLiveRecordedVideosBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/liverecording/databinding/FragmentLiveRecordedVideosBinding;",
            0);

    public LiveRecordedVideosInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a LayoutInflater, or the cast throws ClassCastException.
        LayoutInflater inflater = (LayoutInflater) o;
        // Inflated with no parent and without attaching, so the layout's own root is the view
        // returned here. The later cast to ConstraintLayout depends on that root's type.
        View inflate = inflater.inflate(R.layout.fragment_live_recorded_videos, null, false);
        // id always holds the ID being looked up, so a failed lookup reports the first missing view
        // by name.
        int id = R.id.backButton;
        // The lookups are nested, so each one runs only when every earlier view was found. That is
        // what keeps id pointing at the first missing view.
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (backButton != null) {
            id = R.id.filterActions;
            AppCompatImageView filterActions = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.filterActions);
            if (filterActions != null) {
                id = R.id.liveRecordingList;
                RecyclerView liveRecordingList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.liveRecordingList);
                if (liveRecordingList != null) {
                    id = R.id.swipeToRefreshLiveRecording;
                    SwipeRefreshLayout swipeToRefreshLiveRecording = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipeToRefreshLiveRecording);
                    if (swipeToRefreshLiveRecording != null) {
                        id = R.id.toolbarLayout;
                        Toolbar toolbarLayout = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout);
                        if (toolbarLayout != null) {
                            id = R.id.toolbarTitle;
                            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle);
                            if (toolbarTitle != null) {
                                id = R.id.videosNotFound;
                                AppCompatTextView videosNotFound = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.videosNotFound);
                                if (videosNotFound != null) {
                                    // Reached only when all seven lookups returned non-null. The
                                    // root is cast to ConstraintLayout and passed first to the
                                    // binding.
                                    return new FragmentLiveRecordedVideosBinding((ConstraintLayout) inflate, backButton, filterActions, liveRecordingList, swipeToRefreshLiveRecording, videosNotFound);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into a readable name for the message. For
        // example, if backButton exists but filterActions does not, the message names
        // filterActions.
        ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        // If report returns normally, the caller receives null instead of a binding.
        return null;
    }
}
