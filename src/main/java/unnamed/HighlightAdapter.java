/*
 * Shows a list of highlight items in two row styles: a NewHighlightItem as a title row, and a
 * HighlightItem as a row with a cover image and a title. getItemViewType turns each item class
 * into a HighlightViewType ordinal. onCreateViewHolder inflates the matching layout and wraps it
 * in a BindingViewHolder or a LayoutViewHolder, and onBindViewHolder casts the holder back
 * according to the item class. Both holder kinds receive the same ClientCallback.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.valvodor.loyalfanscreator.R;

public final class HighlightAdapter extends ListAdapterBase {
    public final ClientCallback listener;
    public final LayoutInflater inflater;

    public HighlightAdapter(Context context, ClientCallback clientCallback) {
        super(new EventUtils(2));
        this.listener = clientCallback;
        // The inflater is created once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemViewType(int i) {
        HighlightItemBase item = (HighlightItemBase) this.getItem(i);
        if (item instanceof NewHighlightItem) {
            return HighlightViewType.NEW_HIGHLIGHT.ordinal();
        }
        if (item instanceof HighlightItem) {
            return HighlightViewType.HIGHLIGHT.ordinal();
        }
        // Items of any other class are reported and fall back to view type 0.
        ErrorReporter.unexpectedType();
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        HighlightItemBase item = (HighlightItemBase) this.getItem(i);
        if (item instanceof NewHighlightItem) {
            // This cast holds only because onCreateViewHolder builds a BindingViewHolder for the
            // NEW_HIGHLIGHT type that getItemViewType returns for this item class.
            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            NewHighlightItem newHighlightItem = (NewHighlightItem) item;
            EmptyStateBinding2 binding = viewHolder.binding;
            ((AppCompatTextView) binding.titleView).setText(newHighlightItem.title);
            ((LinearLayoutCompat) binding.mainView).setOnClickListener(new ClickDispatcher5(viewHolder, 23));
            return;
        }
        if (item instanceof HighlightItem) {
            LayoutViewHolder highlightHolder = (LayoutViewHolder) holder;
            HighlightItem highlightItem = (HighlightItem) item;
            EmptyStateBinding2 binding = highlightHolder.binding;
            ((AppCompatTextView) binding.titleView).setText(highlightItem.title);
            // The binding slots are typed by how onCreateViewHolder built them: for this layout
            // mainView is the cover image and rootView is the row, so reordering those constructor
            // arguments breaks these casts.
            AppCompatImageView highlightCover = (AppCompatImageView) binding.mainView;
            String highlightCoverUrl = highlightItem.posterUrl;
            // posterUrl is used when set; otherwise highlightCoverUrl is loaded, with the
            // new_highlight_bg drawable passed as the third argument.
            ImageLoader.load(highlightCover, highlightCoverUrl == null ? highlightItem.highlightCoverUrl : highlightCoverUrl, R.drawable.new_highlight_bg);
            ((LinearLayoutCompat) binding.rootView).setOnClickListener(new SwitchClickListener(10, highlightHolder, highlightItem));
            return;
        }
        ErrorReporter.unexpectedType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int ordinal = HighlightViewType.NEW_HIGHLIGHT.ordinal();
        ClientCallback clientCallback = this.listener;
        if (i == ordinal) {
            View inflate = this.inflater.inflate(R.layout.list_item_new_highlight, viewGroup, false);
            AppCompatTextView highlightTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.highlightTitle);
            if (highlightTitle != null) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                // The root layout is passed twice; onBindViewHolder treats binding.mainView as the
                // clickable row, so that slot must be this LinearLayoutCompat.
                return new BindingViewHolder(new EmptyStateBinding2(linearLayoutCompat, highlightTitle, linearLayoutCompat, 10, false), clientCallback);
            }
            // A missing highlightTitle view is reported with its resource name, and no holder is
            // returned.
            ErrorReporter2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.highlightTitle)));
            return null;
        }
        // Any view type other than the two ordinals is logged and yields no holder.
        if (i != HighlightViewType.HIGHLIGHT.ordinal()) {
            Logger6.error("Highlight view type not supported");
            return null;
        }
        View inflate2 = this.inflater.inflate(R.layout.list_item_timeline_highlight, viewGroup, false);
        AppCompatImageView highlightCover = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.highlightCover);
        if (highlightCover != null) {
            AppCompatTextView highlightTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, R.id.highlightTitle);
            if (highlightTitle2 != null) {
                return new LayoutViewHolder(new EmptyStateBinding2((LinearLayoutCompat) inflate2, highlightCover, highlightTitle2, 13), clientCallback);
            }
            ErrorReporter2.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.highlightTitle)));
            return null;
        }
        ErrorReporter2.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.highlightCover)));
        return null;
    }
}
