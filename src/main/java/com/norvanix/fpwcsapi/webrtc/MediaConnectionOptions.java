/*
 * Holds the local media built by WebRTCMediaProvider.createLocalMediaStreams (streams, sources,
 * the video capturer and its texture helper), plus flags for whether remote audio and video may be
 * received. It releases all of it in dispose, which the provider's releaseLocalMediaAccess calls.
 */
package com.norvanix.fpwcsapi.webrtc;

import java.util.LinkedList;
import java.util.List;

import org.webrtc.MediaSource;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

import unnamed.ResourceDisposer;

public class MediaConnectionOptions {
    private final List<MediaStream> localStreams = new LinkedList<>(); //локальные медиапотоки
    private final List<MediaSource> mediaSources = new LinkedList<>();
    /**
     * Both start true, and the provider clears one when it builds no local track of that kind.
     */
    private boolean receiveAudio = true; //можно принимать аудио
    private boolean receiveVideo = true; //можно принимать видео
    private VideoSink localVideoSink;
    private VideoSink remoteVideoSink;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoCapturer videoCapturer;

    /**
     * The capturer is stopped through the provider first, then sources and streams are disposed
     * and the lists emptied, then the texture helper stops and is nulled so a repeat call skips
     * it. videoCapturer is not nulled, so a repeat call stops it again, and the provider logs any
     * failure from that.
     */
    public void dispose(){
        if (videoCapturer != null) {
            WebRTCMediaProvider.getInstance().stopCapturer(videoCapturer);
        }
        mediaSources.forEach(new ResourceDisposer(1));
        mediaSources.clear();
        localStreams.forEach(new ResourceDisposer(2));
        localStreams.clear();
        if(surfaceTextureHelper != null) {
            surfaceTextureHelper.stopListening();
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
    }

    public List<MediaStream> getLocalStreams() {
        return localStreams;
    }

    public VideoSink getLocalVideoSink() {
        return localVideoSink;
    }

    public List<MediaSource> getMediaSources() {
        return mediaSources;
    }

    public VideoSink getRemoteVideoSink() {
        return remoteVideoSink;
    }

    public boolean isReceiveAudio() {
        return receiveAudio;
    }

    public boolean isReceiveVideo() {
        return receiveVideo;
    }

    public void setLocalVideoSink(VideoSink localVideoSink) {
        this.localVideoSink = localVideoSink;
    }

    public void setReceiveAudio(boolean receiveAudio) {
        this.receiveAudio = receiveAudio;
    }

    public void setReceiveVideo(boolean receiveVideo) {
        this.receiveVideo = receiveVideo;
    }


    public void setRemoteVideoSink(VideoSink remoteVideoSink) {
        this.remoteVideoSink = remoteVideoSink;
    }

    public void setSurfaceTextureHelper(SurfaceTextureHelper surfaceTextureHelper) {
        this.surfaceTextureHelper = surfaceTextureHelper;
    }

    public void setVideoCapturer(VideoCapturer videoCapturer) {
        this.videoCapturer = videoCapturer;
    }
}
