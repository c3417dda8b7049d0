/*
 * Shows a fixed list of stickers, one image row each. onCreateViewHolder inflates the sticker row
 * layout, and onBindViewHolder puts the sticker's drawable on that row and wires its tap to
 * onStickerClick. The list is only read by index here, so getItemCount and binding stay in step
 * only while the caller leaves the list unchanged.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.R

/**
 * The stickers of the story editor's sticker sheet, each its picture; a tap hands the sticker to
 * [onStickerClick].
 */
class StoryStickersAdapter(
    private val stickers: List<Sticker>,
    private val onStickerClick: (Sticker) -> Unit,
) : RecyclerView.Adapter<StoryStickersAdapter.StickerHolder>() {

    /**
     * Keeps no view references of its own, because the inflated row itself is the image.
     */
    class StickerHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder =
        StickerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_story_sticker, parent, false))

    override fun getItemCount(): Int = stickers.size

    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        val sticker = stickers[position]
        (holder.itemView as ImageView).setImageResource(sticker.imageRes)
        // The listener is replaced on every bind, so a recycled row reports the sticker it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener { onStickerClick(sticker) }
    }
}
