/*
 * Stores two untyped slots, primary and secondary, whose contents depend on which constructor ran,
 * and each method casts them to the types that constructor stored. Calling a method on an instance
 * built by another constructor therefore fails on the cast. The receiver-host constructor goes
 * with setup and cleanup. The mode constructor goes with getRange or clearCache, the context
 * constructors with wrapMenuItem and createLoader, and the text constructor with getText.
 * getRowIndex and getIndexInRow lay variable-size items into rows using only getSizeAt.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.util.SparseIntArray
import android.view.MenuItem
import java.io.File

abstract class AbstractDataHelper : LoaderFactory {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(mode: Int, flag: Boolean) {
        // Mode 3 allocates the two sparse arrays that clearCache expects; any other mode allocates
        // the two-slot array that getRange fills.
        when (mode) {
            3 -> {
                secondary = SparseIntArray()
                primary = SparseIntArray()
            }
            else -> primary = IntArray(2)
        }
    }

    constructor(context: Context) {
        secondary = context
    }

    constructor(count: Int) {
        val entries = ArrayList<Any?>()
        primary = entries
        for (index in 0 until count) {
            entries.add(ListEntry())
        }
    }

    constructor(owner: TextSource, text: String) {
        primary = owner
        secondary = text
    }

    constructor(context: Context, dataClass: Class<*>) {
        secondary = context
        primary = dataClass
    }

    constructor(host: ReceiverHost) {
        primary = host
    }

    /**
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered; that exception is swallowed so the slot is still cleared.
     */
    fun cleanup() {
        val receiver = secondary as StateChangeReceiver?
        if (receiver != null) {
            try {
                (primary as ReceiverHost).context.unregisterReceiver(receiver)
            } catch (ignored: IllegalArgumentException) {
            }
            secondary = null
        }
    }

    /**
     * Each CompatMenuItem is wrapped once and the wrapper is cached in a map created lazily in
     * primary, so repeated calls return the same wrapper. Requires secondary to hold a Context.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is CompatMenuItem) {
            if (primary as ItemMap<Any?, Any?>? == null) {
                primary = ItemMap<Any?, Any?>()
            }
            val map = primary as ItemMap<Any?, Any?>
            var wrapped = map.get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = MenuItemWrapper(secondary as Context, item)
                map.put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    /**
     * Every call returns the same IntArray, so each result overwrites the previous one.
     * getRange(2, 5) gives [2, 5], while getRange(3, 3) or any negative bound gives null.
     */
    fun getRange(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val range = primary as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    // Counts how many full rows of rowSize precede the item at position.
    fun getRowIndex(position: Int, rowSize: Int): Int {
        val size = getSizeAt(position)
        var filled = 0
        var row = 0
        // An item that exactly fills a row closes it, and one that overflows starts the next row
        // holding only itself. With sizes [3, 2, 1] and rowSize 4, position 2 sees filled 3, then
        // 5 > 4, so row becomes 1 and filled becomes 2; 2 + 1 fits, so the result is row 1.
        for (index in 0 until position) {
            val itemSize = getSizeAt(index)
            filled += itemSize
            if (filled == rowSize) {
                row++
                filled = 0
            } else if (filled > rowSize) {
                row++
                filled = itemSize
            }
        }
        return if (filled + size > rowSize) row + 1 else row
    }

    /**
     * Requires the (context, dataClass) constructor; combines a File-based loader and a Uri-based
     * loader for the data class.
     */
    override fun createLoader(registry: LoaderRegistry): DataLoader {
        val dataClass = primary as Class<*>
        return MediaUriLoader(
            secondary as Context,
            registry.loaderFor(File::class.java, dataClass),
            registry.loaderFor(Uri::class.java, dataClass),
            dataClass
        )
    }

    // Offset of the item at position within its row.
    fun getIndexInRow(position: Int, rowSize: Int): Int {
        val size = getSizeAt(position)
        if (size == rowSize) {
            return 0
        }
        var filled = 0
        for (index in 0 until position) {
            val itemSize = getSizeAt(index)
            filled += itemSize
            if (filled == rowSize) {
                filled = 0
            } else if (filled > rowSize) {
                filled = itemSize
            }
        }
        // The result is the width already used in the current row (2 for the example above), or 0
        // when the item wraps to a new row.
        if (size + filled <= rowSize) {
            return filled
        }
        return 0
    }

    fun getText(): String {
        val text = secondary as String?
        if (text == null) {
            // Throws the same exception Kotlin uses for an unset lateinit property.
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    fun clearCache() {
        (secondary as SparseIntArray).clear()
    }

    /**
     * Because cleanup nulls any earlier receiver first, each call registers a newly built
     * receiver, and an empty filter leaves nothing registered.
     */
    fun setup() {
        cleanup()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        if (secondary as StateChangeReceiver? == null) {
            secondary = StateChangeReceiver(this, 0)
        }
        (primary as ReceiverHost).context.registerReceiver(secondary as StateChangeReceiver, filter)
    }

    abstract fun onAttach()

    abstract fun createIntentFilter(): IntentFilter

    abstract fun getRowSizes(row: Int): IntArray?

    abstract fun getItemCount(): Int

    abstract fun getSizeAt(position: Int): Int

    abstract fun onDetach()

    abstract fun getRowCount(): Int

    abstract fun onStart()

    abstract fun getRowOffsets(position: Int): IntArray?

    abstract fun onBind(host: AnimationListener)

    abstract fun onStop()

    abstract fun onReset()

    abstract fun onRelease()

    abstract fun setListener(listener: ChangeListener)

    companion object {
        @JvmStatic
        fun fraction(dividend: Int, divisor: Int, sum: Int): Float {
            return (dividend - divisor).toFloat() / sum
        }
    }
}
