package com.brinorel.streamlabs.mobileapi

/**
 * Speed test.
 */
class SpeedTest internal constructor(handle: Long) : NGSHandle(handle) {
  /**
   * Default timeout arguments call this native function on every call that omits a timeout, so it
   * is never cached on the Kotlin side.
   */
  companion object {
    /**
     * Default timeout.
     */
    @JvmStatic
    external fun getDefaultTimeout(): Int
  }

  /**
   * The lock covers only the call that returns the promise, not the wait for its result.
   */
  @Synchronized
  private external fun extMeasurePingAndJitterAsync(
    server: String,
    timeout: Int,
  ): IPromise<PingAndJitter>

  @Synchronized
  private external fun extMeasureUploadAsync(
    server: String,
    timeout: Int,
  ): IPromise<BandwidthMeasurement>

  @Synchronized
  private external fun extMeasureDownloadAsync(
    server: String,
    timeout: Int,
  ): IPromise<BandwidthMeasurement>

  @Synchronized
  external fun checkAllowedResolutions(
    servers: List<String>,
    presets: List<StreamPreset>,
  ): Result<List<StreamPreset>>

  /**
   * Measure download speed to given server.
   */
  @Synchronized
  external fun measureDownload(
    server: String,
    timeout: Int = getDefaultTimeout(),
  ): Result<BandwidthMeasurement>

  /**
   * Measure ping and jitter.
   */
  @Synchronized
  external fun measurePingAndJitter(
    server: String,
    timeout: Int = getDefaultTimeout(),
  ): Result<PingAndJitter>

  /**
   * Measure upload speed to given server.
   */
  @Synchronized
  external fun measureUpload(
    server: String,
    timeout: Int = getDefaultTimeout(),
  ): Result<BandwidthMeasurement>

  /**
   * Measure download speed to given server.
   */
  fun measureDownloadAsync(
    server: String,
    timeout: Int = getDefaultTimeout(),
  ): ITask<BandwidthMeasurement> {
    // The native call sits inside the task's start function, so nothing is measured until start()
    // is called on the returned task.
    return Task { extMeasureDownloadAsync(server, timeout) }
  }

  /**
   * Measure ping and jitter.
   */
  fun measurePingAndJitterAsync(
    server: String,
    timeout: Int = getDefaultTimeout(),
  ): ITask<PingAndJitter> {
    return Task { extMeasurePingAndJitterAsync(server, timeout) }
  }

  /**
   * Measure upload speed to given server.
   */
  fun measureUploadAsync(
    server: String,
    timeout: Int = getDefaultTimeout(),
  ): ITask<BandwidthMeasurement> {
    return Task { extMeasureUploadAsync(server, timeout) }
  }

  /**
   * Do manual release of the native memory.
   */
  @Synchronized
  override external fun release()
}
