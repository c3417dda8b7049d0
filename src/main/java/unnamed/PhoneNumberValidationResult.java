/*
 * Enumeration of six outcomes for a phone number check: two possible results and four failure
 * reasons.
 */
package unnamed;

public enum PhoneNumberValidationResult {
    IS_POSSIBLE,
    IS_POSSIBLE_LOCAL_ONLY,
    INVALID_COUNTRY_CODE,
    TOO_SHORT,
    INVALID_LENGTH,
    TOO_LONG
}
