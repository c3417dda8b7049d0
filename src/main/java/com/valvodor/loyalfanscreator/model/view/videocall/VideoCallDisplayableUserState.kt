/*
 * Parcelable snapshot of one video call screen's state: camera and mic flags, user name, photos,
 * video and mute flags; only photoUrl may be null, and remoteStreamPlaying defaults to false.
 */
package com.valvodor.loyalfanscreator.model.view.videocall

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoCallDisplayableUserState(
    val isCameraOn: Boolean,
    val isMicOn: Boolean,
    val photoUrl: String?,
    val hasUserVideo: Boolean,
    val isUserMuted: Boolean,
    val userName: String,
    val userPhotoUrl: String,
    val isStreamingSwitched: Boolean,
    val remoteStreamPlaying: Boolean = false,
) : Parcelable {

}
