/*
 * Twelve phone number categories; any code that relies on ordinals depends on this order.
 */
package unnamed;

public enum PhoneNumberType2 {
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
