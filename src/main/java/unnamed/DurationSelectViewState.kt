/*
 * Screen state holding a subtitle and a list of duration options. Two states are equal when both
 * subtitles are equal and both lists have equal contents, and hashCode combines the same two
 * fields.
 */
package unnamed

class DurationSelectViewState(@JvmField val durationSubtitle: String, @JvmField val durationOptions: ArrayList<*>){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DurationSelectViewState) return false

        if (durationSubtitle != other.durationSubtitle) return false
        if (durationOptions != other.durationOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = durationSubtitle.hashCode()
        result = 31 * result + durationOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "CamJamDurationSelectViewState(durationSubtitle=$durationSubtitle, durationOptions=$durationOptions)"
    }
}
