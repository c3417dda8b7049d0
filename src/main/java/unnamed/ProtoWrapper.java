/*
 * Subclass of ProtoBase whose only constructor hands its b argument to the superclass.
 */
package unnamed;

import com.google.protobuf.b;

public final class ProtoWrapper extends ProtoBase
{
    public ProtoWrapper(final b message) {
        super(message);
    }
}
