/*
 * Holds the data for one menu row in a list: texts, start icon, a fixed arrow end icon, enabled
 * flag, optional label and click callback, with equality by value.
 */
package unnamed

import com.valvodor.loyalfanscreator.R

class MenuOptionModel(
	override val id: String,
	val optionName: String,
	val optionDescription: String = "",
	val optionDrawableStart: Int,
	var optionClickListener: () -> Unit
) : ListItem(id) {
	val optionDrawableEnd: Int = R.drawable.ic_arrow_next_outline_small
	var isEnabled: Boolean = false

	/**
	 * Optional label
	 */
	var label: Int? = null

	/**
	 * Compares every property except optionDrawableEnd, which is the same constant in all
	 * instances; the callback is compared with ==.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other is MenuOptionModel) {
			if (id == other.id &&
				optionName == other.optionName &&
				optionDescription == other.optionDescription &&
				optionDrawableStart == other.optionDrawableStart &&
				isEnabled == other.isEnabled &&
				label == other.label &&
				optionClickListener == other.optionClickListener
			) {
				return true
			}
		}

		return false
	}

	/**
	 * Includes optionDrawableEnd as well, which cannot break agreement with equals because it
	 * never differs; a null label contributes 0.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + optionName.hashCode()
		result = 31 * result + optionDescription.hashCode()
		result = 31 * result + optionDrawableStart
		result = 31 * result + optionDrawableEnd
		result = 31 * result + isEnabled.hashCode()
		result = 31 * result + (label?.hashCode() ?: 0)
		result = 31 * result + optionClickListener.hashCode()
		return result
	}

	override fun toString(): String {
        return "MenuOptionModel(id=$id, optionName=$optionName, optionDescription=$optionDescription, optionDrawableStart=$optionDrawableStart, optionDrawableEnd=$optionDrawableEnd, isEnabled=$isEnabled, label=$label, optionClickListener=$optionClickListener)"
    }
}
