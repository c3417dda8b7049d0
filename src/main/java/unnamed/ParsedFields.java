/*
 * Immutable set of seven nullable values copied from a ParsedFieldsBuilder. Each builder field is
 * cast on copy, so a value of the wrong type throws ClassCastException here, while null stays
 * null.
 */
package unnamed;

public final class ParsedFields {
    public final Integer height;
    public final Long id;
    public final FieldStatus status;
    public final FieldType type;
    public final Integer width;
    public final Integer offsetX;

    public final Integer offsetY;

    public ParsedFields(ParsedFieldsBuilder builder) {
        this.id = (Long) builder.id;
        this.status = (FieldStatus) builder.status;
        this.type = (FieldType) builder.type;
        this.width = (Integer) builder.width;
        this.height = (Integer) builder.height;
        this.offsetX = (Integer) builder.offsetX;
        this.offsetY = (Integer) builder.offsetY;
    }
}
