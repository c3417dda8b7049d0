package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.valvodor.loyalfanscreator.R

/**
 * The "read more" and "read less" labels of the expandable text and their colour.
 */
object ExpandableLabels {

    fun readMoreLabel(context: Context): String = context.getString(R.string.etv_read_more)

    fun readLessLabel(context: Context): String = context.getString(R.string.etv_read_less)

    fun expandableColor(context: Context): Int = ContextCompat.getColor(context, R.color.etv_expandable_text_color)
}
