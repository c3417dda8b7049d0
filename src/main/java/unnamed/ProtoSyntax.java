package unnamed;

/**
 * Syntax levels a proto definition can declare: proto2, proto3, or editions.
 */
public enum ProtoSyntax {
    PROTO2,
    PROTO3,
    EDITIONS
}
