package unnamed

/**
 * Base class whose equality and hash code come from its [json] buffer.
 */
abstract class JsonWrapper {
    val json: JsonCharBuffer

    init {
        ArrayList<Any?>()
        json = JsonCharBuffer(CharArray(0))
    }

    /**
     * Equal json buffers make wrappers equal regardless of subclass, and subclasses cannot
     * override this.
     */
    final override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is JsonWrapper && json == other.json
    }

    final override fun hashCode(): Int {
        return json.hashCode()
    }
}
