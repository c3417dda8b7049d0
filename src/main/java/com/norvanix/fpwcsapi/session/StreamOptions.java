package com.norvanix.fpwcsapi.session;

import com.norvanix.fpwcsapi.constraints.Constraints;

import org.webrtc.SurfaceViewRenderer;

/**
 * Settings of a stream made by {@link Session#createStream}: its name, media constraints and the
 * renderer that shows it (the local preview when publishing, the remote picture when playing).
 */
public class StreamOptions extends AbstractStreamOptions {
    private Constraints constraints = new Constraints(true, true);
    private SurfaceViewRenderer renderer;

    public StreamOptions(String name) {
        super(name);
    }

    public Constraints getConstraints() {
        return constraints;
    }

    public SurfaceViewRenderer getRenderer() {
        return renderer;
    }

    public void setConstraints(Constraints constraints) {
        this.constraints = constraints;
    }

    public void setRenderer(SurfaceViewRenderer renderer) {
        this.renderer = renderer;
    }
}
