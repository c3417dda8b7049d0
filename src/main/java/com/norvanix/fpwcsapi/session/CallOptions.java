/*
 * Collects what is needed to place a call: callee, media constraints, codecs to strip, local and
 * remote renderers, and extra invite parameters. CallObject reads the constraints and invite
 * parameters from it.
 */
package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.constraints.Constraints;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.SurfaceViewRenderer;

public class CallOptions extends AbstractCallOptions {
	/**
	 * Changing these constraints changes the audio and video flags of a CallObject built from
	 * these options.
	 */
	private Constraints constraints = new Constraints(true, false);
	/**
	 * Starts as an empty array, not null.
	 */
	private String[] stripCodecs = new String[0];
	private SurfaceViewRenderer localRenderer;
	private SurfaceViewRenderer remoteRenderer;
	/**
	 * Starts as an empty mutable map, so callers can add entries without calling the setter.
	 * CallObject keeps this same map instance.
	 */
	private Map<String, String> inviteParameters = new HashMap<>();

	public CallOptions(String callee) {
		super(callee);
	}

	/**
	 * Copies only the callee; constraints, renderers, codecs and invite parameters keep their
	 * defaults.
	 */
	public CallOptions(CallObject callObject) {
		super(callObject.getCallee());
	}

	public Constraints getConstraints() {
		return constraints;
	}

	public Map<String, String> getInviteParameters() {
		return inviteParameters;
	}

	public SurfaceViewRenderer getLocalRenderer() {
		return localRenderer;
	}

	public SurfaceViewRenderer getRemoteRenderer() {
		return remoteRenderer;
	}

	public String[] getStripCodecs() {
		return stripCodecs;
	}

	public void setConstraints(Constraints constraints) {
		this.constraints = constraints;
	}

	public void setInviteParameters(Map<String, String> inviteParameters) {
		this.inviteParameters = inviteParameters;
	}

	public void setLocalRenderer(SurfaceViewRenderer localRenderer) {
		this.localRenderer = localRenderer;
	}

	public void setRemoteRenderer(SurfaceViewRenderer remoteRenderer) {
		this.remoteRenderer = remoteRenderer;
	}

	public void setStripCodecs(String[] strippedCodecs) {
		this.stripCodecs = strippedCodecs;
	}
}
