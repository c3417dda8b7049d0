/*
 * Plays a video from a Uri onto this TextureView's surface through a MediaPlayer. startPlayback
 * creates the player and sets its source, then either prepares at once or, when no SurfaceTexture
 * exists yet, sets pendingPrepare so that onSurfaceTextureAvailable attaches the surface and
 * prepares later. prepareAsyncPlayer applies the mute setting, installs the prepared and error
 * listeners and starts asynchronous preparation. A failure in either step releases the player and
 * leaves mediaPlayer null.
 */
package com.valvodor.videothumbnailextractor.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.TextureView.SurfaceTextureListener
import unnamed.AppLogger
import unnamed.PlaybackErrorListener
import unnamed.PreparedListener

internal class CenterCropVideoView constructor(
  context: Context,
  attrs: AttributeSet?
) : TextureView(context, attrs), SurfaceTextureListener {

  @JvmField
  var mediaPlayer: MediaPlayer? = null
  @JvmField
  var cropEnabled = true
  var isPrepared = false
  private var pendingPrepare = false
  /**
   * Kept as a field because the volume is applied in prepareAsyncPlayer, which may run later from
   * the surface callback.
   */
  private var muted = false

  init {
    surfaceTextureListener = this
  }

  /**
   * Returns -1 when no player exists, otherwise the value MediaPlayer reports.
   */
  fun getDuration(): Int = mediaPlayer?.duration ?: -1

  fun startPlayback(
    context: Context,
    uri: Uri,
    muted: Boolean,
    headers: Map<String, String>
  ) {
    this.muted = muted
    mediaPlayer?.release() // release old one, if any
    mediaPlayer = MediaPlayer()
    try {
      // Matches both http and https, and only these network sources receive the request headers.
      if (uri.scheme?.startsWith("http") == true) {
        mediaPlayer?.setDataSource(context, uri, headers)
      } else {
        mediaPlayer?.setDataSource(context, uri)
      }
      if (surfaceTexture != null) {
        mediaPlayer?.setSurface(Surface(surfaceTexture))
        prepareAsyncPlayer()
      } else {
        // our surface will be ready a bit later
        pendingPrepare = true
      }
    } catch (t: Exception) {
      // A failed setDataSource leaves no half-configured player behind, and the exception still
      // reaches the caller.
      mediaPlayer?.release()
      mediaPlayer = null
      throw t
    }
  }

  fun prepareAsyncPlayer() {
    try {
      mediaPlayer?.apply {
        if (muted) setVolume(0f, 0f)
        setOnPreparedListener(PreparedListener(this@CenterCropVideoView, 0))
        setOnErrorListener(PlaybackErrorListener())
        prepareAsync()
      }
      // Cleared only after prepareAsync returned without throwing.
      pendingPrepare = false
    } catch (t: IllegalStateException) {
      AppLogger.instance.d(t, "Failed to prepare MediaPlayer")
      mediaPlayer?.release()
      mediaPlayer = null
    }
  }

  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

  override fun onSurfaceTextureAvailable(
    surface: SurfaceTexture,
    width: Int,
    height: Int
  ) {
    mediaPlayer?.setSurface(Surface(surfaceTexture))
    if (pendingPrepare) {
      prepareAsyncPlayer()
    }
  }

  override fun onSurfaceTextureSizeChanged(
    surface: SurfaceTexture,
    width: Int,
    height: Int
  ) = Unit

  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
    // Detaches the player from the surface being destroyed; returning true lets TextureView
    // release the SurfaceTexture itself.
    mediaPlayer?.setSurface(null)
    return true
  }
}
