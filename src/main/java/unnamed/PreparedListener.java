package unnamed;

import android.graphics.Matrix;
import android.media.MediaPlayer;

import com.valvodor.videothumbnailextractor.view.CenterCropVideoView;

import kotlin.jvm.functions.Function0;

/**
 * Handles MediaPlayer's prepared callback in one of two ways, chosen by mode.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
  /**
   * 0 treats target as a CenterCropVideoView; every other value treats target as a Function0 and
   * invokes it.
   */
  public final int mode;

  public final java.lang.Object target;

  public PreparedListener(final java.lang.Object target, int mode) {
    this.mode = mode;
    this.target = target;
    return;
  }

  @Override
  public final void onPrepared(final MediaPlayer mediaPlayer) {
    int mode = this.mode;
    final java.lang.Object target = this.target;
    switch (mode) {
      case 0: {
        final CenterCropVideoView videoView = (CenterCropVideoView)target;
        // An unknown duration skips both the crop and the seek.
        if (videoView.getDuration() == -1) return;
        if (videoView.cropEnabled) {
          int viewWidth = videoView.getWidth();
          int viewHeight = videoView.getHeight();
          int width = mediaPlayer.getVideoWidth();
          int height = mediaPlayer.getVideoHeight();
          // Zero view or video sizes would give infinite or NaN scales, so the crop is skipped.
          if (viewHeight != 0 && viewWidth != 0 && height != 0 && width != 0) {
            // Scale around the view's center by the larger of the two ratios.
            float widthF = width;
            float scaleX = viewWidth / widthF;
            float heightF = height;
            float scaleY = viewHeight / heightF;
            float maxScale = Math.max(scaleX, scaleY);
            Matrix matrix = new Matrix();
            // Example: a 1080x1920 view and a 1920x1080 video give scaleX 0.5625 and scaleY about
            // 1.778; max is 1.778, so x is scaled about 3.16 and y by 1.
            matrix.setScale(maxScale / scaleX, maxScale / scaleY, viewWidth / 2.0F, viewHeight / 2.0F);
            videoView.setTransform(matrix);
          }
        }
        MediaPlayer internalMediaPlayer = videoView.mediaPlayer;
        // The seek runs whether or not cropping is enabled.
        if (internalMediaPlayer != null) {
          // SEEK_CLOSEST lands exactly on position 0 instead of the nearest sync frame.
          internalMediaPlayer.seekTo(0L, MediaPlayer.SEEK_CLOSEST);
        }
        break;
      }
      default: {
        ((Function0) target).invoke();
        break;
      }
    }
    return;
  }
}
