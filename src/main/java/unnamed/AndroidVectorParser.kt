/*
 * Reads float attributes through a pull parser and a TypedArray, ORing the changing configurations
 * of every TypedArray it reads into one accumulated mask.
 */
package unnamed

import android.content.res.TypedArray
import org.xmlpull.v1.XmlPullParser

/**
 * Wraps an [XmlPullParser] and collects the changing configurations of the attributes read through it.
 */
internal data class AndroidVectorParser(private val xmlParser: XmlPullParser, private var config: Int = 0) {
    val scratchBuffer = ArrayBuffer(23, false).apply { values = FloatArray(64) }

    /**
     * Falls back to defaultValue when the parser lacks the named attribute, but merges the array's
     * changing configurations either way.
     */
    fun getFloatAttribute(typedArray: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        val value =
            if (AttributeUtils.hasAttribute(xmlParser, name)) typedArray.getFloat(index, defaultValue)
            else defaultValue
        addChangingConfigurations(typedArray.changingConfigurations)
        return value
    }

    private fun addChangingConfigurations(configs:Int) {
        // OR only adds bits: 0x1 then 0x4 leaves 0x5, and nothing clears them.
        config = config or configs
    }
}
