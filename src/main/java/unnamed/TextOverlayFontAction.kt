/*
 * Records a font change on one text view as its id plus the fonts before and after. Equality and
 * the hash both cover all three fields, and null fonts count as equal to each other and hash as 0.
 */
package unnamed

import android.graphics.Typeface

class TextOverlayFontAction(val textViewId: Int,
                            val currentFont: Typeface?,
                            val newFont: Typeface?):
        StoryAction()
{
    override fun equals(other: Any?): Boolean =
            if(this === other)
                true
            else if(other !is TextOverlayFontAction)
                false
            else if(textViewId != other.textViewId)
                false
            else if(currentFont != other.currentFont)
                false
            else if(newFont != other.newFont)
                false
            else
                true

    /**
     * With id 5 and both fonts null: (5 × 31 + 0) × 31 + 0 = 4805.
     */
    override fun hashCode(): Int = ((textViewId * 31 + (currentFont?.hashCode() ?: 0))
            * 31 + (newFont?.hashCode() ?: 0))

    override fun toString(): String = "TextOverlayTextFontAction(textViewId=$textViewId,"+
            " currentFont=$currentFont, newFont=$newFont)"
}
