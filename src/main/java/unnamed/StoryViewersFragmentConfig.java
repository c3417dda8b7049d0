/*
 * Function reference that inflates the story viewers layout and binds its close button, viewer
 * count text and viewer list into a StoryViewersBinding. If any required child view is missing, it
 * reports an error and returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

import kotlin.jvm.functions.Function1;

public final class StoryViewersFragmentConfig extends FunctionReferenceImpl implements Function1 {

    public static final StoryViewersFragmentConfig INSTANCE = new StoryViewersFragmentConfig(1, StoryViewersBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/storiesgallery/databinding/FragmentStoryViewersBinding;", 0);

    public StoryViewersFragmentConfig(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        layoutInflater.getClass();

        // Inflated with no parent and without attaching, so the root view becomes the binding's
        // root, cast to ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.fragment_story_viewers, null, false);
        // i is updated before each lookup, so on failure it holds the id of the first missing view
        // and the error message names it.
        int i = R.id.closeDialogButton;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.closeDialogButton);
        if (appCompatImageView != null) {
            i = R.id.headerLayout;
            // headerLayout is only checked for presence and is not kept in the binding.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.headerLayout)) != null) {
                i = R.id.nrOfViewers;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.nrOfViewers);
                if (appCompatTextView != null) {
                    i = R.id.viewersList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.viewersList);
                    if (recyclerView != null) {
                        return new StoryViewersBinding((ConstraintLayout) inflate, appCompatImageView, appCompatTextView, recyclerView);
                    }
                }
            }
        }
        // Reports the error and returns null instead of a binding, so callers must handle null.
        ErrorReporter.reportError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
