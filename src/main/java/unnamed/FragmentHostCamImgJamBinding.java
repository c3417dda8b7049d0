/*
 * Keeps a LinearLayout root and the single RecyclerView inside it. inflate inflates the layout
 * without a parent, finds the list by its id, and throws a NullPointerException naming that id
 * when the list is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/fragment_host_cam_img_jam.xml (HostCamJamFragment). */
public final class FragmentHostCamImgJamBinding implements RootViewProvider {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentHostCamImgJamBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHostCamImgJamBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the root comes back detached and its
        // XML layout parameters are not applied until a caller adds it to a container.
        View root = inflater.inflate(R.layout.fragment_host_cam_img_jam, null, false);
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new FragmentHostCamImgJamBinding((LinearLayout) root, recyclerView);
        }
        // Reached only when the lookup returned null. getResourceName turns the int id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
