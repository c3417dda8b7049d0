/*
 * Builds a fixed set of autofill hint values through AutofillHintsUtils.create when the class is
 * first initialized, and keeps one shared instance and the password hint. Static initializers run
 * in textual order, so instance exists before the static block starts, and passwordHint is
 * assigned partway through that block.
 */
package unnamed;

public final class AutofillHints {

    /**
     * Autofill hint values; only the password hint is kept in a field.
     */
    public static final AutofillHints instance = new AutofillHints();

    /**
     * Assigned once in the static block, from the create call for "password"; any read after class
     * initialization sees that value.
     */
    public static final AutofillHint passwordHint;

    static {
        // These results are not kept, so whatever these calls contribute comes from create itself;
        // dropping a line changes only that call's effect.
        AutofillHintsUtils.create("username");
        passwordHint = AutofillHintsUtils.create("password");
        AutofillHintsUtils.create("emailAddress");
        AutofillHintsUtils.create("newUsername");
        AutofillHintsUtils.create("newPassword");
        AutofillHintsUtils.create("postalAddress");
        AutofillHintsUtils.create("postalCode");
        AutofillHintsUtils.create("creditCardNumber");
        AutofillHintsUtils.create("creditCardSecurityCode");
        AutofillHintsUtils.create("creditCardExpirationDate");
        AutofillHintsUtils.create("creditCardExpirationMonth");
        AutofillHintsUtils.create("creditCardExpirationYear");
        AutofillHintsUtils.create("creditCardExpirationDay");
        AutofillHintsUtils.create("addressCountry");
        AutofillHintsUtils.create("addressRegion");
        AutofillHintsUtils.create("addressLocality");
        AutofillHintsUtils.create("streetAddress");
        AutofillHintsUtils.create("extendedAddress");
        AutofillHintsUtils.create("extendedPostalCode");
        AutofillHintsUtils.create("personName");
        AutofillHintsUtils.create("personGivenName");
        AutofillHintsUtils.create("personFamilyName");
        AutofillHintsUtils.create("personMiddleName");
        AutofillHintsUtils.create("personMiddleInitial");
        AutofillHintsUtils.create("personNamePrefix");
        AutofillHintsUtils.create("personNameSuffix");
        AutofillHintsUtils.create("phoneNumber");
        AutofillHintsUtils.create("phoneNumberDevice");
        AutofillHintsUtils.create("phoneCountryCode");
        AutofillHintsUtils.create("phoneNational");
        AutofillHintsUtils.create("gender");
        AutofillHintsUtils.create("birthDateFull");
        AutofillHintsUtils.create("birthDateDay");
        AutofillHintsUtils.create("birthDateMonth");
        AutofillHintsUtils.create("birthDateYear");
        AutofillHintsUtils.create("smsOTPCode");
    }

}
