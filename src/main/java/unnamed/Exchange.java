/*
 * Plays one of two roles depending on the constructor. For an HTTP call it sits between a
 * transmitter, an event listener and a codec: it creates request bodies, reads response headers,
 * opens websocket streams and records failures on the codec's connection. For media it forwards
 * track info and duration between a delegate source and a TrackDelegate that wraps a TrackSource.
 * The fields are typed Object and cast at each use, so methods that cast codec or delegate need
 * the constructor that set them.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

public final class Exchange implements MediaSource2 {
    public Object codec;
    public Object delegate;
    public boolean hasFailure;
    public final Object listener;
    public boolean isRequest;
    public final Object transmitter;

    /**
     * The delegate is taken from the codec's connection once, at construction.
     */
    public Exchange(Transmitter transmitter, CallEventListener callEventListener, Codec codec) {
        this.transmitter = transmitter;
        this.listener = callEventListener;
        this.codec = codec;
        this.delegate = codec.getConnection();
    }

    /**
     * When a delegate exists it applies the info first, then passes on whatever info the delegate
     * reports back. The TrackDelegate therefore receives the delegate's result rather than the raw
     * argument.
     */
    @Override
    public void setTrackInfo(TrackInfo streamInfo) {
        MediaSource2 mediaSource = (MediaSource2) this.delegate;
        if (mediaSource != null) {
            mediaSource.setTrackInfo(streamInfo);
            streamInfo = ((MediaSource2) this.delegate).getTrackInfo();
        }
        ((TrackDelegate) this.transmitter).setTrackInfo(streamInfo);
    }

    /**
     * isRequest picks the source. It is true when set by the media constructor or by
     * createRequestBody, and then the TrackDelegate is read; when false, the delegate is read.
     */
    @Override
    public long getDuration() {
        if (this.isRequest) {
            return ((TrackDelegate) this.transmitter).getDuration();
        }
        return ((MediaSource2) this.delegate).getDuration();
    }

    /**
     * A non-null exception is recorded on the connection before the transmitter finishes, so the
     * connection flags are already updated when the transmitter sees the result.
     */
    public IOException messageDone(boolean requestDone, boolean responseDone, IOException exception) {
        Transmitter transmitter = (Transmitter) this.transmitter;
        if (exception != null) {
            trackFailure(exception);
        }
        return transmitter.finish(this, responseDone, requestDone, exception);
    }

    /**
     * Falls back to the TrackDelegate's stored info when no delegate is set, as happens with the
     * media constructor.
     */
    @Override // unnamed.MediaSource2
    public TrackInfo getTrackInfo() {
        if (this.delegate != null) {
            return ((MediaSource2) this.delegate).getTrackInfo();
        }
        return (TrackInfo) ((TrackDelegate) this.transmitter).trackInfo;
    }

    public ExchangeRequestBody createRequestBody(Request request, boolean isRequest) {
        this.isRequest = isRequest;
        RequestBody body = request.body;
        // getClass throws NullPointerException on a null body before any length is read or any
        // sink is created.
        body.getClass();
        long contentLength = body.contentLength();
        Sink requestBodySink = ((Codec) this.codec).createRequestBody(request, contentLength);
        return new ExchangeRequestBody(this, requestBodySink, contentLength);
    }

    public WebSocketStreams newWebSocket() throws SocketException {
        Transmitter transmitter = (Transmitter) this.transmitter;
        // Streams can be opened only once per transmitter; a second call reaches Logger6.fail and,
        // if that returns, yields null.
        if (!transmitter.streamOpened) {
            transmitter.streamOpened = true;
            transmitter.timeout.enter();
            RealConnection connection = ((Codec) this.codec).getConnection();
            Socket socket = connection.socket;
            socket.getClass();
            ClosingCursor source = connection.source;
            source.getClass();
            RealBufferedSink sink = connection.sink;
            sink.getClass();
            // A zero socket timeout makes reads block with no limit, which suits a long-lived
            // websocket.
            socket.setSoTimeout(0);
            connection.markWebSocketOpened();
            return new WebSocketStreams(source, sink, this);
        }
        Logger6.fail("Check failed.");
        return null;
    }

    public Response readResponseHeaders(boolean requestDone) {
        try {
            Response readHeaders = ((Codec) this.codec).readHeaders(requestDone);
            if (readHeaders != null) {
                // The returned response keeps a reference to this exchange.
                readHeaders.exchange = this;
            }
            return readHeaders;
        } catch (Exception e) {
            // The codec may throw an IOException without declaring it.
            if (e instanceof IOException) {
                // The failure is recorded on the connection before the exception is rethrown to
                // the caller.
                trackFailure((IOException) e);
            }
            throw e;
        }
    }

    public void trackFailure(IOException e) {
        this.hasFailure = true;
        ((CallEventListener) this.listener).callFailed(e);
        RealConnection connection = ((Codec) this.codec).getConnection();
        Transmitter transmitter = (Transmitter) this.transmitter;
        // Connection counters and flags are changed only while holding the connection's lock.
        synchronized (connection) {
            if (e instanceof StreamResetException) {
                // One refused stream is tolerated. The first raises refusedStreamCount to 1 and
                // changes nothing else; the second reaches 2, stops new streams and counts a route
                // failure.
                if (((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
                    connection.refusedStreamCount++;
                    if (connection.refusedStreamCount > 1) {
                        connection.noNewStreams = true;
                        connection.routeFailureCount++;
                    }
                } else if (((StreamResetException) e).errorCode != ErrorCode.CANCEL || !transmitter.canceled) {
                    // Any other reset code stops new streams and counts a route failure. The
                    // exception is a CANCEL reset on a transmitter that was itself canceled.
                    connection.noNewStreams = true;
                    connection.routeFailureCount++;
                }
            } else if (connection.allocations == null || (e instanceof ConnectionShutdownException)) {
                connection.noNewStreams = true;
                if (connection.allocationLimit == 0) {
                    RealConnection.recordFailure(transmitter.client, connection.route, e);
                    connection.routeFailureCount++;
                }
            }
        }
    }

    /**
     * Media constructor: wraps the source in a TrackDelegate and sets isRequest so that
     * getDuration reads from it. Codec and delegate stay null.
     */
    public Exchange(EventSink eventSink, TrackSource trackSource) {
        this.listener = eventSink;
        this.transmitter = new TrackDelegate(trackSource);
        this.isRequest = true;
    }
}
