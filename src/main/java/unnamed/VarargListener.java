/*
 * A socket.io emitter listener that declares call with a varargs Object parameter, so an
 * implementation receives all emitted arguments at once.
 */
package unnamed;

import io.socket.emitter.Emitter;

public interface VarargListener extends Emitter.Listener {
    void call(Object... args);
}
