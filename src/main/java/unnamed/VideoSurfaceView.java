/*
 * A GLSurfaceView with an OpenGL ES 2 context that draws only on request. Frames arrive through
 * setOutputBuffer and are drawn by its VideoFrameRenderer, which keeps the latest pending buffer.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class VideoSurfaceView extends GLSurfaceView implements OutputBufferRenderer {
   public static final int defaultFlag;
   public final VideoFrameRenderer renderer;

   public VideoSurfaceView(Context context) {
      super(context, null);
      this.renderer = new VideoFrameRenderer(this);
      this.setPreserveEGLContextOnPause(true);
      // The client version has to be set before setRenderer, because GLSurfaceView rejects it
      // afterwards.
      this.setEGLContextClientVersion(2);
      this.setRenderer(this.renderer);
      // Mode 0 is render-when-dirty, so nothing is drawn until requestRender is called.
      this.setRenderMode(0);
   }

   @Deprecated
   public OutputBufferRenderer getVideoDecoderOutputBufferRenderer() {
      return this;
   }

   public void setOutputBuffer(VideoOutputBuffer outputBuffer) {
      VideoFrameRenderer renderer = this.renderer;
      // A buffer still pending when a newer one arrives is never rendered, so it is released.
      VideoOutputBuffer oldPendingOutputBuffer = (VideoOutputBuffer) renderer.pendingOutputBuffer.getAndSet(outputBuffer);
      if (oldPendingOutputBuffer != null) {
         oldPendingOutputBuffer.release();
      }
      renderer.surfaceView.requestRender();
   }

   static {
      defaultFlag = 0;
   }
}
