package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.valvodor.loyalfanscreator.R

/**
 * A colour option of the story editor (ColorAdapter kind 2): the row is the option's swatch, and a
 * tap hands its ChatItem to [onColorClick].
 */
class ColorViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    val onColorClick: Function1<Any?, Any?>,
) : BaseViewHolder(swatchBinding(inflater.inflate(R.layout.list_item_story_color, parent, false))) {

    override fun bind(binding: RootViewProvider, item: Any?) {
        val color = item as ChatItem
        val swatch = binding.root as ImageView
        swatch.setImageResource(color.drawableRes)
        swatch.setOnClickListener { onColorClick.invoke(color) }
    }
}

/** The colour row's binding: the row is its one swatch. */
private fun swatchBinding(swatch: View): RootViewProvider = RootViewProvider { swatch }
