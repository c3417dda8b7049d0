/*
 * Adapter whose onCreateViewHolder ignores viewType and picks the holder by kind. Kinds 0 and 2
 * build GridViewHolderFactory with last argument 0 and 1. Kind 1 builds ListViewHolderFactory with
 * 1, and any other kind builds ListViewHolderFactory with 0. Each holder gets the stored inflater,
 * the parent and the fragment.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ViewHolderFactory extends AdapterSupertype {
    public final int kind;
    public final BlockedRegionsFragment fragment;
    public final LayoutInflater inflaterRef;

    /**
     * The boolean is ignored, and unlike the three-argument constructor, this one does not
     * null-check its arguments.
     */
    public ViewHolderFactory(LayoutInflater layoutInflater, BlockedRegionsFragment fragment, int kind, boolean z) {
        this.kind = kind;
        this.inflaterRef = layoutInflater;
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                return new GridViewHolderFactory(this.inflaterRef, viewGroup, this.fragment, 0);
            case 1:
                return new ListViewHolderFactory(this.inflaterRef, viewGroup, this.fragment, 1);
            case 2:
                return new GridViewHolderFactory(this.inflaterRef, viewGroup, this.fragment, 1);
            default:
                return new ListViewHolderFactory(this.inflaterRef, viewGroup, this.fragment, 0);
        }
    }

    public ViewHolderFactory(LayoutInflater layoutInflater, BlockedRegionsFragment fragment, int kind) {
        this.kind = kind;
        layoutInflater.getClass();
        fragment.getClass();
        this.inflaterRef = layoutInflater;
        this.fragment = fragment;
    }
}
