/*
 * Maps a value to one of four types by its runtime class.
 */
package unnamed;

public enum ValueType {
    BOOLEAN,
    STRING,
    LONG,
    DOUBLE;

    public static ValueType fromValue(Object value) {
        ValueType valueType;
        valueType = BOOLEAN;
        // The checks run in the order String, Boolean, Long, Double; an Integer or Float matches
        // none and is reported as invalid.
        if (!(value instanceof String)) {
            if (!(value instanceof Boolean)) {
                if (value instanceof Long) {
                    return LONG;
                }
                if (value instanceof Double) {
                    return DOUBLE;
                }
                // A null value matches no instanceof check, so getClass() throws
                // NullPointerException here.
                ErrorReporter2.reportInvalid("invalid tag type: " + value.getClass());
                // Reports the invalid value, then returns null instead of throwing.
                return null;
            }
        } else {
            return STRING;
        }
        return valueType;
    }
}
