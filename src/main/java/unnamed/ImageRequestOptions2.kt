/*
 * Holds a fixed bundle of image-request defaults: coroutine dispatchers, a listener factory, size
 * precision, bitmap settings and three cache policies. The constructor takes no arguments and
 * every property is a read-only val set by its initializer. equals and hashCode both walk these
 * properties field by field.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

public class ImageRequestOptions2 {
    val immediateMainDispatcher: MainCoroutineDispatcher = Dispatchers.Main.immediate
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Decoding and fetching share Dispatchers.IO with ioDispatcher by default.
     */
    val decoderDispatcher: CoroutineDispatcher = Dispatchers.IO
    val fetcherDispatcher: CoroutineDispatcher = Dispatchers.IO
    val eventListenerFactory: ClientFactory = ClientFactories.NONE
    val precision: SizePrecision = SizePrecision.AUTOMATIC
    val bitmapConfig: Bitmap.Config = ImageUtils2.hardwareConfig
    val allowHardware: Boolean = true
    val memoryCachePolicy: ImageFactory = ImageFactory.ENABLED
    /**
     * The cache policies are chained: disk copies memory, and network copies disk, so all three
     * start as ImageFactory.ENABLED; initializers run in declaration order, so each source is
     * already set when it is read.
     */
    val diskCachePolicy: ImageFactory = memoryCachePolicy
    val networkCachePolicy: ImageFactory = diskCachePolicy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only to another ImageRequestOptions2 whose eleven properties all match under ==.
        return other is ImageRequestOptions2 &&
                immediateMainDispatcher == other.immediateMainDispatcher &&
                ioDispatcher == other.ioDispatcher &&
                decoderDispatcher == other.decoderDispatcher &&
                fetcherDispatcher == other.fetcherDispatcher &&
                eventListenerFactory == other.eventListenerFactory &&
                precision == other.precision &&
                bitmapConfig == other.bitmapConfig &&
                allowHardware == other.allowHardware &&
                memoryCachePolicy == other.memoryCachePolicy &&
                diskCachePolicy == other.diskCachePolicy &&
                networkCachePolicy == other.networkCachePolicy
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next hash, so field order
        // changes the result; Int overflow simply wraps.
        var result = immediateMainDispatcher.hashCode()
        result = 31 * result + ioDispatcher.hashCode()
        result = 31 * result + decoderDispatcher.hashCode()
        result = 31 * result + fetcherDispatcher.hashCode()
        // The listener factory contributes the hash of its runtime class, not its own hashCode.
        result = 31 * result + eventListenerFactory.javaClass.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        // A constant false flag, then three constant null values that each add 0.
        result = 31 * result + false.hashCode()
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
