/*
 * Lists twelve phone number categories, with a combined FIXED_LINE_OR_MOBILE beside the separate
 * FIXED_LINE and MOBILE.
 */
package unnamed;

/**
 * Phone number types.
 */
public enum PhoneNumberType {
  FIXED_LINE,

  MOBILE,

  FIXED_LINE_OR_MOBILE,

  TOLL_FREE,

  PREMIUM_RATE,

  SHARED_COST,

  VOIP,

  PERSONAL_NUMBER,

  PAGER,

  UAN,

  VOICEMAIL,

  UNKNOWN
}
