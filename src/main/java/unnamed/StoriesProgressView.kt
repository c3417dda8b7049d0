package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2

/**
 * The stories gallery's progress bar: one segment a story, the current one filling over
 * timePerSegmentMs; a full segment turns the pager to the next story and tells the listener.
 */
class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var timePerSegmentMs = TIME_PER_SEGMENT_MS
    private var elapsedMs = 0L
    private var current = 0
    private var running = false
    private var viewPager: ViewPager2? = null
    private var listener: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            elapsedMs += TICK_MS
            segment(current)?.progress = (elapsedMs * MAX / timePerSegmentMs).toInt().coerceAtMost(MAX)
            if (elapsedMs < timePerSegmentMs) {
                handler.postDelayed(this, TICK_MS)
            } else {
                running = false
                val pager = viewPager
                if (pager != null && current + 1 < childCount) pager.currentItem = current + 1
                listener?.invoke()
            }
        }
    }

    init {
        orientation = HORIZONTAL
    }

    fun setTimePerSegmentMs(duration: Long) {
        timePerSegmentMs = duration.coerceAtLeast(TICK_MS)
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setViewPager(pager: ViewPager2) {
        viewPager = pager
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                current = position
                reset()
            }
        })
    }

    /** Keeps one segment a story; a changed count starts the current story over. */
    fun setSegmentCount(count: Int) {
        if (count == childCount) return
        removeAllViews()
        repeat(count) {
            addView(ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = MAX },
                LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { marginEnd = 4 })
        }
        current = current.coerceAtMost((count - 1).coerceAtLeast(0))
        reset()
    }

    /** Fills the segments before the current one, empties the rest and runs the current one from its start. */
    fun reset() {
        handler.removeCallbacks(tick)
        elapsedMs = 0
        for (i in 0 until childCount) segment(i)?.progress = if (i < current) MAX else 0
        running = childCount > 0
        if (running) handler.postDelayed(tick, TICK_MS)
    }

    fun pause() {
        running = false
        handler.removeCallbacks(tick)
    }

    private fun segment(index: Int) = getChildAt(index) as? ProgressBar

    override fun onDetachedFromWindow() {
        pause()
        super.onDetachedFromWindow()
    }

    companion object {
        /** A story's time on the bar. */
        const val TIME_PER_SEGMENT_MS = 5000L
        private const val TICK_MS = 50L
        private const val MAX = 1000
    }
}
