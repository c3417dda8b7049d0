/*
 * Forwards user drags on one clip's seek bar to the audio player and refreshes the clip view.
 * Changes made in code (fromUser false) are ignored, so setting progress programmatically never
 * triggers a seek.
 */
package unnamed;

import android.widget.SeekBar;

import com.valvodor.loyalfanscreator.commonui.ui.view.AudioStoreClipPlayerView;

public final class ClipSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayerManager controller;
    public final AudioStoreClipPlayerView view;
    public final String clipId;

    public ClipSeekListener(AudioPlayerManager controller, String clipId, AudioStoreClipPlayerView view) {
        this.controller = controller;
        this.clipId = clipId;
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Seek first, then refresh, so the view reads the new position for clipId.
            controller.seekToPercent(progress, clipId);
            view.updateProgressDisplay(clipId);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
