package unnamed

class MediaFloatPair(
    val floatValue: Float?,
    var model: MediaModel
) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is MediaFloatPair && other.floatValue == floatValue && other.model == model
    }

    override fun hashCode(): Int {
        // A null floatValue hashes as zero, consistent with equals, which accepts
        // null.
        var result = floatValue.hashCode() * 31
        // a fixed zero slot sits between the two values
        result = (result + 0.hashCode()) * 31
        // model is var, so reassigning it changes the hash.
        return model.hashCode() + result
    }
}
