/*
 * Holds the state of the add-release-form screen: the chosen document type, which document
 * containers show, the picked images, the reference name, the validity flags and the save button's
 * state. Equality, hash and text form are written out by hand, and all three leave out
 * actionButtonText. Two states that differ only in that text therefore compare equal and hash
 * alike.
 */
package unnamed

/**
 * Every field is a mutable var with an empty or false default. A fresh instance means nothing is
 * selected, nothing is valid, and the save button is off with action "save".
 */
data class AddReleaseFormViewState(
    var selectedDocumentType: String? = null,
    var passportContainerVisibility: Boolean = false,
    var nationalIdContainerVisibility: Boolean = false,
    var driverLicenseContainerVisibility: Boolean = false,
    var selectedReleaseForms: MutableList<Any> = arrayListOf(),
    var docFrontImage: SelectedImageDocumentModel? = null,
    var faceAndDocImage: SelectedImageDocumentModel? = null,
    var docBackImage: SelectedImageDocumentModel? = null,
    var referenceName: String? = null,
    var isSignedReleaseFormValid: Boolean = false,
    var docFrontValid: Boolean = false,
    var faceAndDocValid: Boolean = false,
    var isSaveButtonEnabled: Boolean = false,
    var isSaveButtonLoading: Boolean = false,
    /** The save button's action, handed back by its click. */
    var actionButtonText: String = "save",
) {

    /**
     * Returns true at once on identity. Otherwise it compares each field with ==, which is
     * null-safe and compares selectedReleaseForms element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AddReleaseFormViewState) {
            return false
        } else {
            return selectedDocumentType == other.selectedDocumentType &&
                passportContainerVisibility == other.passportContainerVisibility &&
                nationalIdContainerVisibility == other.nationalIdContainerVisibility &&
                driverLicenseContainerVisibility == other.driverLicenseContainerVisibility &&
                selectedReleaseForms == other.selectedReleaseForms &&
                docFrontImage == other.docFrontImage &&
                faceAndDocImage == other.faceAndDocImage &&
                docBackImage == other.docBackImage &&
                referenceName == other.referenceName &&
                isSignedReleaseFormValid == other.isSignedReleaseFormValid &&
                docFrontValid == other.docFrontValid &&
                faceAndDocValid == other.faceAndDocValid &&
                isSaveButtonEnabled == other.isSaveButtonEnabled &&
                isSaveButtonLoading == other.isSaveButtonLoading
        }
    }

    /**
     * Folds each field as result = result * 31 + fieldHash, with a null document type or image
     * counting as 0. For example, with the defaults the seed 1231 (the hash of true) becomes
     * 1231*31 + 0 = 38161, then 38161*31 + 1237 (the hash of false) = 1184228. Every field is a
     * var, so the hash reflects the values at call time.
     */
    override fun hashCode(): Int {
        // "loading" is always true
        val loadingHash = true.hashCode()
        val documentTypeHash: Int
        if (selectedDocumentType == null) {
            documentTypeHash = 0
        } else {
            documentTypeHash = selectedDocumentType.hashCode()
        }

        var result = loadingHash * 31 + documentTypeHash
        result = result * 31 + passportContainerVisibility.hashCode()
        result = result * 31 + nationalIdContainerVisibility.hashCode()
        result = result * 31 + driverLicenseContainerVisibility.hashCode()
        result = result * 31 + selectedReleaseForms.hashCode()
        val docFrontHash: Int
        if (docFrontImage == null) {
            docFrontHash = 0
        } else {
            docFrontHash = docFrontImage.hashCode()
        }

        result = result * 31 + docFrontHash
        val faceAndDocHash: Int
        if (faceAndDocImage == null) {
            faceAndDocHash = 0
        } else {
            faceAndDocHash = faceAndDocImage.hashCode()
        }

        result = result * 31 + faceAndDocHash
        val docBackHash: Int
        if (docBackImage == null) {
            docBackHash = 0
        } else {
            docBackHash = docBackImage.hashCode()
        }

        result = result * 31 + docBackHash
        // referenceName uses Kotlin's null-safe hashCode, which gives 0 for null like the explicit
        // branches above. Int overflow in the folding simply wraps.
        result = (((((result * 31 + referenceName.hashCode()) * 31 + isSignedReleaseFormValid.hashCode()) * 31 + docFrontValid.hashCode()) * 31 + faceAndDocValid.hashCode()) * 31 + isSaveButtonEnabled.hashCode()) * 31 + isSaveButtonLoading.hashCode()
        return result
    }

    override fun toString(): String {
        // Always prints a fixed loading=true first, matching the constant seed in hashCode, then
        // the fields in declaration order.
        return "AddReleaseFormViewState(loading=true, selectedDocumentType=" + this.selectedDocumentType + ", passportContainerVisibility=" + this.passportContainerVisibility + ", nationalIdContainerVisibility=" + this.nationalIdContainerVisibility + ", driverLicenseContainerVisibility=" + this.driverLicenseContainerVisibility + ", selectedReleaseForms=" + this.selectedReleaseForms + ", docFrontImage=" + this.docFrontImage + ", faceAndDocImage=" + this.faceAndDocImage + ", docBackImage=" + this.docBackImage + ", referenceName=" + this.referenceName + ", isSignedReleaseFormValid=" + this.isSignedReleaseFormValid + ", docFrontValid=" + this.docFrontValid + ", faceAndDocValid=" + this.faceAndDocValid + ", isSaveButtonEnabled=" + this.isSaveButtonEnabled + ", isSaveButtonLoading=" + this.isSaveButtonLoading + ")"
    }
}
