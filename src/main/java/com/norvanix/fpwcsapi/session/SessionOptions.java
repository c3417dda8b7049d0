package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.Norvanix;

import org.webrtc.EglBase;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;

/**
 * Mutable holder with no validation. Setters store the given references without copying, so later
 * changes to a passed RTCConfiguration or renderer show through the getters.
 */
public class SessionOptions {
  private String urlWsServer;
  /**
   * Stays null until setMediaOptions is called, because the constructor sets no default.
   */
  private PeerConnection.RTCConfiguration mediaOptions;
  /**
   * The default is read from Norvanix.eglBaseContext when this object is constructed, so a
   * later reassignment of that static field does not reach existing options. Use setSharedContext
   * to change it afterwards.
   */
  private EglBase.Context sharedContext = Norvanix.eglBaseContext;
  private SurfaceViewRenderer localRenderer;
  private SurfaceViewRenderer remoteRenderer;
  private boolean autoInitRenderers = true;

  /**
   * For producing connection options.
   *
   * @param urlWsServer url to connect to WCS
   */
  public SessionOptions(String urlWsServer) {
    // Stored as given. Null or malformed URLs are not rejected here.
    this.urlWsServer = urlWsServer;
  }

  /**
   * Get local stream SurfaceViewRenderer.
   * Instance of SurfaceViewRenderer is used to render local stream.
   *
   * @return local renderer
   */
  public SurfaceViewRenderer getLocalRenderer() {
    return localRenderer;
  }

  /**
   * Get media options.
   * RTCConfiguration instance with media connection settings.
   *
   * @return media options
   */
  public PeerConnection.RTCConfiguration getMediaOptions() {
    return mediaOptions;
  }

  /**
   * Get remote stream SurfaceViewRenderer.
   * Instance of SurfaceViewRenderer is used to render remote stream.
   *
   * @return remote renderer
   */
  public SurfaceViewRenderer getRemoteRenderer() {
    return remoteRenderer;
  }

  /**
   * Get EglBase.Context for rendering.
   *
   * @return EglBase context
   */
  public EglBase.Context getSharedContext() {
    return sharedContext;
  }

  /**
   * Get URL to WCS.
   *
   * @return url to WCS
   */
  public String getUrlWsServer() {
    return urlWsServer;
  }

  /**
   * Check if renderers will be initialized.
   * Default: true
   *
   * @return Auto init renderers or not
   */
  public boolean isAutoInitRenderers() {
    return autoInitRenderers;
  }

  /**
   * Set if renderers will be initialized.
   * Default: true
   *
   * @param autoInitRenderers Init renderers or not
   */
  public void setAutoInitRenderers(boolean autoInitRenderers) {
    this.autoInitRenderers = autoInitRenderers;
  }

  /**
   * Set local stream SurfaceViewRenderer.
   * Instance of SurfaceViewRenderer is used to render local stream
   *
   * @param localRenderer Renderer to render local stream
   */
  public void setLocalRenderer(SurfaceViewRenderer localRenderer) {
    this.localRenderer = localRenderer;
  }

  /**
   * Set media options
   * RTCConfiguration instance with media connection settings.
   *
   * @param mediaOptions Connection settings
   */
  public void setMediaOptions(PeerConnection.RTCConfiguration mediaOptions) {
    this.mediaOptions = mediaOptions;
  }

  /**
   * Set remote stream SurfaceViewRenderer.
   * Instance of SurfaceViewRenderer is used to render remote stream
   *
   * @param remoteRenderer Renderer to render remote stream
   */
  public void setRemoteRenderer(SurfaceViewRenderer remoteRenderer) {
    this.remoteRenderer = remoteRenderer;
  }

  /**
   * Set EglBase.Context for rendering.
   *
   * @param sharedContext EglBase context
   */
  public void setSharedContext(EglBase.Context sharedContext) {
    // Passing null replaces the default context and does not restore it.
    this.sharedContext = sharedContext;
  }
}
