/*
 * Holds a muted flag, false by default. clone returns a new, separate instance with the same flag.
 */
package com.norvanix.fpwcsapi.session;

public class MediaState {
	private boolean muted;

	@Override
	public MediaState clone() {
		MediaState mediaState = new MediaState();
		mediaState.muted = muted;
		return mediaState;
	}

	public boolean isMuted() {
		return muted;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}
}
