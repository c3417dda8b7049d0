package unnamed

import android.widget.SeekBar

/**
 * The story gradient's sliders: [kind] 0 its opacity (the bar's share of its maximum), 1 its angle
 * in degrees.
 */
class BackgroundSeekListener(val fragment: StoryStyleFragment, val kind: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        if (kind == 0) {
            fragment.gradientAlpha = progress.toFloat() / seekBar.max
        } else {
            fragment.gradientAngle = progress
        }
        fragment.applyGradient()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
