/*
 * Describes one call: its IDs, direction, status, SIP details, SDP and media flags. It can be
 * built from CallOptions, which derives the audio and video flags from the options' constraints
 * and shares their invite parameters. It can also be built empty and filled through setters.
 */
package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.bean.MediaProvider;

import java.util.Map;

public class CallObject extends AbstractCallOptions {
	private String callId;
	private String parentCallId;
	/**
	 * Fields are boxed Booleans and Integers, so a setter can store null and the matching getter
	 * will then return null instead of a default.
	 */
	private Boolean incoming = false;
	private String status;
	private Integer sipStatus;
	private String caller;
	/**
	 * A call is audio-only by default: audio true, video false, until the constructor or a setter
	 * changes them.
	 */
	private Boolean hasAudio = true;
	private Boolean hasVideo = false;
	private String sdp;
	private String visibleName;
	private Map<String, String> inviteParameters;
	/**
	 * Defaults to WebRTC; the RTMP URL and stream fields stay null unless set.
	 */
	private MediaProvider mediaProvider = MediaProvider.WebRTC;
	private String rtmpUrl;
	private String rtmpStream;
	private String sipMessageRaw;
	private Boolean isMsrp = false;
	private String target;
	private Boolean holdForTransfer = false;

	/**
	 * The callee passes up to AbstractCallOptions. Each media flag is true only when the options'
	 * constraints hold that kind of constraint, so audio-only options give hasAudio true and
	 * hasVideo false. Options with null constraints throw NullPointerException here. The
	 * invite-parameter map is stored by reference, so later changes made through either object
	 * show in both.
	 */
	public CallObject(CallOptions options) {
		super(options.getCallee());
		setHasAudio(options.getConstraints().getAudioConstraints() != null);
		setHasVideo(options.getConstraints().getVideoConstraints() != null);
		setInviteParameters(options.getInviteParameters());
	}

	/**
	 * Leaves the callee null and every other field at its declared default.
	 */
	public CallObject() {
		super(null);
	}

	public String getCallId() {
		return callId;
	}

	public String getCaller() {
		return caller;
	}

	public Boolean getHasAudio() {
		return hasAudio;
	}

	public Boolean getHasVideo() {
		return hasVideo;
	}

	public Boolean getHoldForTransfer() {
		return holdForTransfer;
	}

	public Boolean getIncoming() {
		return incoming;
	}

	public Map<String, String> getInviteParameters() {
		return inviteParameters;
	}

	public Boolean getIsMsrp() {
		return isMsrp;
	}

	public MediaProvider getMediaProvider() {
		return mediaProvider;
	}

	public String getParentCallId() {
		return parentCallId;
	}

	public String getRtmpStream() {
		return rtmpStream;
	}

	public String getRtmpUrl() {
		return rtmpUrl;
	}

	public String getSdp() {
		return sdp;
	}

	public String getSipMessageRaw() {
		return sipMessageRaw;
	}

	public Integer getSipStatus() {
		return sipStatus;
	}

	public String getStatus() {
		return status;
	}

	public String getTarget() {
		return target;
	}

	public String getVisibleName() {
		return visibleName;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	public void setCaller(String caller) {
		this.caller = caller;
	}

	public void setHasAudio(Boolean hasAudio) {
		this.hasAudio = hasAudio;
	}

	public void setHasVideo(Boolean hasVideo) {
		this.hasVideo = hasVideo;
	}

	public void setHoldForTransfer(Boolean holdForTransfer) {
		this.holdForTransfer = holdForTransfer;
	}

	public void setIncoming(Boolean incoming) {
		this.incoming = incoming;
	}

	public void setInviteParameters(Map<String, String> inviteParameters) {
		this.inviteParameters = inviteParameters;
	}

	public void setIsMsrp(Boolean isMsrp) {
		this.isMsrp = isMsrp;
	}

	public void setMediaProvider(MediaProvider mediaProvider) {
		this.mediaProvider = mediaProvider;
	}

	public void setParentCallId(String parentCallId) {
		this.parentCallId = parentCallId;
	}

	public void setRtmpStream(String rtmpStream) {
		this.rtmpStream = rtmpStream;
	}

	public void setRtmpUrl(String rtmpUrl) {
		this.rtmpUrl = rtmpUrl;
	}

	public void setSdp(String sdp) {
		this.sdp = sdp;
	}

	public void setSipMessageRaw(String sipMessageRaw) {
		this.sipMessageRaw = sipMessageRaw;
	}

	public void setSipStatus(Integer sipStatus) {
		this.sipStatus = sipStatus;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setVisibleName(String visibleName) {
		this.visibleName = visibleName;
	}

	/**
	 * The callee comes from the superclass getter. The SDP and raw SIP message are appended whole,
	 * so the output can be long.
	 */
	@Override
	public String toString() {
		return "Call{" +
			"callId='" + callId + '\'' +
			", parentCallId='" + parentCallId + '\'' +
			", incoming=" + incoming +
			", status='" + status + '\'' +
			", sipStatus=" + sipStatus +
			", caller='" + caller + '\'' +
			", callee='" + getCallee() + '\'' +
			", hasVideo=" + hasVideo +
			", sdp='" + sdp + '\'' +
			", visibleName='" + visibleName + '\'' +
			", inviteParameters=" + inviteParameters +
			", mediaProvider='" + mediaProvider + '\'' +
			", sipMessageRaw='" + sipMessageRaw + '\'' +
			", isMsrp=" + isMsrp +
			", target='" + target + '\'' +
			", holdForTransfer=" + holdForTransfer +
			'}';
	}
}
