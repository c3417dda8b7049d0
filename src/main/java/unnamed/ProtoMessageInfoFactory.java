/*
 * Supplies ProtoMessageInfo for message classes through the hw5 interface, where b reports whether
 * a can handle a class. Kind 0, the shared INSTANCE, accepts any subclass of e, and a asks e.d for
 * that class to produce its message info. Any other kind accepts nothing.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.e;

public final class ProtoMessageInfoFactory implements hw5 {

    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory(0);

    public final int kind;

    public ProtoMessageInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean b(Class clazz) {
        switch (kind) {
            case 0:
                return e.class.isAssignableFrom(clazz);
            default:
                return false;
        }
    }

    @Override
    public final ProtoMessageInfo a(Class clazz) {
        switch (kind) {
            case 0: {
                ProtoMessageInfo message;
                // Failures are reported and turn into a null result rather than an exception, so
                // callers must handle null; an unsupported class is reported and returns null the
                // same way.
                if (e.class.isAssignableFrom(clazz)) {
                    try {
                        Class builtClass = clazz.asSubclass(e.class);
                        Object messageBuilder = e.d(builtClass)
                                .c(MessageMethod.BUILD_MESSAGE_INFO);
                        message = (ProtoMessageInfo) messageBuilder;
                    } catch (Exception ex) {
                        String errorMessage = "Unable to get message info for " + clazz.getName();
                        ErrorReporter2.report(errorMessage, ex);
                        message = null;
                    }
                } else {
                    ArgumentErrorReporter.report("Unsupported message type: " + clazz.getName());
                    message = null;
                }
                return message;
            }
            default:
                // Reached only for a kind other than 0, whose b already answers false for every
                // class.
                throw new IllegalStateException("This should never be called.");
        }
    }
}
