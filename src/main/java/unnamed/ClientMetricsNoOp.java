/*
 * A shared ValueEncoder whose encode always throws the error HashCombiner.toError builds from the
 * value; loading the class creates a "clientMetrics" field key.
 */
package unnamed;

public final class ClientMetricsNoOp implements ValueEncoder {
    public static final ClientMetricsNoOp INSTANCE = new ClientMetricsNoOp();

    static {
        FieldKey.create("clientMetrics");
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        throw HashCombiner.toError(o);
    }
}
