/*
 * Collects media devices into two separate lists, one for audio and one for video, each appending
 * in the order added; the getters return the lists themselves, so changes a caller makes through
 * them show up here.
 */
package com.norvanix.fpwcsapi;

import com.norvanix.fpwcsapi.webrtc.MediaDevice;

import java.util.LinkedList;
import java.util.List;

public class MediaDeviceList {

    /**
     * Duplicates are not filtered, so adding the same device twice lists it twice.
     */
    List<MediaDevice> videoList = new LinkedList<>();
    List<MediaDevice> audioList = new LinkedList<>();

    public void addAudioDevice(MediaDevice device) {
        audioList.add(device);
    }

    public void addVideoDevice(MediaDevice device) {
        videoList.add(device);
    }

    public List<MediaDevice> getAudioList() {
        return audioList;
    }

    public List<MediaDevice> getVideoList() {
        return videoList;
    }
}
