/*
 * Forwards AudioTrack stream events to an offload renderer's waker. On a data request or a
 * teardown for the track currently held by the owner's AudioOutput, it posts message 2 to the
 * waker owner's handler. This happens only while that output is playing and has a listener.
 */
package unnamed;

import android.media.AudioTrack;

public final class StreamEventCallbackAdapter extends AudioTrack.StreamEventCallback {
    public final CameraOwner mOwner;

    public StreamEventCallbackAdapter(CameraOwner owner) {
        mOwner = owner;
    }

    @Override
    public void onDataRequest(AudioTrack track, int size) {
        // The track is compared by equals with the output's current track, so callbacks from a
        // replaced track do nothing.
        if (track.equals(((AudioOutput) mOwner.target).audioTrack)) {
            AudioOutput output = (AudioOutput) mOwner.target;
            SinkListener listener = output.listener;
            if (listener != null && output.playing) {
                PlaybackWaker waker = ((OffloadRenderer) listener.renderer).waker;
                if (waker != null) {
                    waker.owner.handler.sendEmptyMessage(2);
                }
            }
        }
    }

    @Override
    public void onTearDown(AudioTrack track) {
        if (track.equals(((AudioOutput) mOwner.target).audioTrack)) {
            AudioOutput output = (AudioOutput) mOwner.target;
            SinkListener listener = output.listener;
            if (listener != null && output.playing) {
                PlaybackWaker waker = ((OffloadRenderer) listener.renderer).waker;
                if (waker != null) {
                    waker.owner.handler.sendEmptyMessage(2);
                }
            }
        }
    }
}
