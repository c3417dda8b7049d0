/*
 * Kotlin function reference that turns a LayoutInflater into a MediaBinding for the media fragment
 * layout. It inflates the layout without attaching it, looks up the two required child views by
 * id, and builds the binding from the root and those views. If either view is absent, it reports
 * the missing id through ErrorReporter2 instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

import kotlin.jvm.functions.Function1;

public final class MediaBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance with no state. The arity, owner, name and signature describe the referenced
     * inflate function for FunctionReferenceImpl, and invoke does not read them.
     */
    public static final MediaBindingInflater INSTANCE = new MediaBindingInflater(1, MediaBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/conversationmedia/databinding/FragmentMediaBinding;", 0);

    @Override
    public Object invoke(Object obj) {
        final LayoutInflater inflater = (LayoutInflater)obj;
        MediaBinding binding;
        // With a null parent and attachToRoot false, inflate returns the inflated root itself,
        // unattached, ready to serve as the binding root.
        final View inflate = inflater.inflate(R.layout.fragment_media, (ViewGroup)null, false);
        // id always holds the view being looked up, so the error message names the first one that
        // is missing.
        int id = R.id.mediasRecyclerView;
        final RecyclerView mediasRecyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.mediasRecyclerView);
        if (mediasRecyclerView != null) {
            id = R.id.noMediaFoundLayout;
            final LinearLayout noMediaFoundLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.noMediaFoundLayout);
            if (noMediaFoundLayout != null) {
                // The root is cast to ConstraintLayout, so the layout's top element must be one or
                // this throws ClassCastException.
                binding = new MediaBinding((ConstraintLayout)inflate, mediasRecyclerView, noMediaFoundLayout);
                return binding;
            }
        }
        // Reached when either lookup returns null. getResourceName turns the id into its resource
        // name for the message.
        ErrorReporter2.failWithMessage("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        // If failWithMessage returns normally, the caller gets null instead of a binding.
        binding = null;
        return binding;
    }

    public MediaBindingInflater(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
