/*
 * Builds an AddReleaseFormDialogBinding from a LayoutInflater by inflating the
 * add_release_form_dialog layout and then looking up, one by one, each child view the binding
 * needs. The shared INSTANCE is a one-argument Kotlin function object, so callers can hand it to
 * code that expects a Function1 from inflater to binding and then call invoke. Inside invoke, each
 * lookup first records its view ID in a local and then searches for the view. A chain of nested
 * null checks either reaches the binding constructor with every view found or drops out to a
 * single failure path. That path turns the recorded ID into a resource name and passes it to
 * Errors.fail.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.releaseforms.ui.view.UploadedDocumentView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

/**
 * Holds no instance fields of its own beyond what gu3 keeps, and invoke keeps all of its working
 * state in locals, so the one INSTANCE object can serve every call and can run again for each new
 * dialog. Implementing Function1 lets the object stand in wherever a Kotlin function of type
 * (LayoutInflater) -> binding is accepted. The gu3 superclass receives the descriptive values
 * passed to the constructor.
 */
public final class AddReleaseFormDialogBindingInflater extends gu3 implements Function1 {
    /**
     * Created once, when the class is initialised. The arguments name the target as a function of
     * arity 1 owned by AddReleaseFormDialogBinding and called inflate, together with the JVM
     * descriptor for a method that takes a LayoutInflater and returns the binding, and flags 0.
     * Nothing here derives that descriptor string, so renaming the binding's package or changing
     * the inflate signature means updating the string by hand.
     */
    public static final AddReleaseFormDialogBindingInflater INSTANCE = new AddReleaseFormDialogBindingInflater(1, AddReleaseFormDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/releaseforms/databinding/AddReleaseFormDialogBinding;", 0);

    /**
     * Passes all five values straight to gu3 without checking them. The constructor is public, but
     * the code shown builds only INSTANCE. A second instance would behave the same, because invoke
     * reads none of the stored values.
     */
    public AddReleaseFormDialogBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Overrides Function1.invoke, whose parameter and result are both erased to Object. The
     * argument must be a LayoutInflater; any other type makes the cast below throw
     * ClassCastException. A null argument passes the cast and then fails on the inflate call with
     * NullPointerException. On success each call returns a new binding; otherwise the result is
     * whatever follows the Errors.fail call at the end.
     */
    @Override
    public final Object invoke(Object arg) {
        LayoutInflater inflater = (LayoutInflater) arg;
        // Inflates with a null parent and attachToRoot set to false, so the returned view is the
        // layout's own root and is not yet attached to any hierarchy. Whoever receives the binding
        // must add that root to a window or container. With no parent, the root's layout
        // parameters are not resolved against a parent ViewGroup at this point.
        View inflatedView = inflater.inflate(R.layout.add_release_form_dialog, null, false);
        // The ID is stored before each lookup rather than after it, so when a lookup returns null
        // the variable already names that view. Any new lookup added to the chain needs the same
        // assignment just before it. Without it, the failure message would name the previous view
        // instead of the missing one.
        int id = R.id.actionsContainer;
        // ViewBindings.findChildViewById searches the descendants of inflatedView for the ID and
        // yields null when there is no match. The cast checks only the class. A view that exists
        // under this ID but is not a ConstraintLayout or a subclass throws ClassCastException here
        // and never reaches the named failure path. Changing a widget's type in the layout
        // therefore means changing its cast here as well.
        ConstraintLayout actionsContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.actionsContainer);
        // Each lookup opens one more nested if with no else branch, so building the binding
        // requires all 66 lookups to return non-null. The first null skips every later lookup and
        // falls through the closing braces to the failure path. For example, if documentTypeValue
        // is absent, the first seven lookups succeed, id becomes R.id.documentTypeValue, and that
        // is the name reported.
        if (actionsContainer != null) {
            id = R.id.addReleaseFormTitle;
            // The order of lookups decides which ID is reported when several views are missing.
            // Only the earliest one in this chain is named, so fixing that one view may expose the
            // next missing view on the following run.
            AppCompatTextView addReleaseFormTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.addReleaseFormTitle);
            if (addReleaseFormTitle != null) {
                id = R.id.addSignedFormsButton;
                // This button and the next two are cast to AppCompatButton, while saveButton
                // further down is cast to LFButton. The layout must declare each of them with a
                // class that can be assigned to its cast.
                AppCompatButton addSignedFormsButton = (AppCompatButton) ViewBindings.findChildViewById(inflatedView, R.id.addSignedFormsButton);
                if (addSignedFormsButton != null) {
                    id = R.id.cancelButton;
                    AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(inflatedView, R.id.cancelButton);
                    if (cancelButton != null) {
                        id = R.id.clearSelectedFormsButton;
                        AppCompatButton clearSelectedFormsButton = (AppCompatButton) ViewBindings.findChildViewById(inflatedView, R.id.clearSelectedFormsButton);
                        if (clearSelectedFormsButton != null) {
                            id = R.id.documentTypeLayout;
                            // The document type field is looked up as a pair: the TextInputLayout
                            // wrapper here and, two lookups later, the TextInputEditText inside
                            // it. Both IDs must be present. Because the search covers all
                            // descendants, the edit text is found even though it sits inside the
                            // wrapper rather than directly under the root.
                            TextInputLayout documentTypeLayout = (TextInputLayout) ViewBindings.findChildViewById(inflatedView, R.id.documentTypeLayout);
                            if (documentTypeLayout != null) {
                                id = R.id.documentTypeRequiredText;
                                // Required-text labels such as this one are fetched like any other
                                // view. This code does not change their visibility or text, so
                                // their starting state is whatever the layout declares.
                                AppCompatTextView documentTypeRequiredText = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.documentTypeRequiredText);
                                if (documentTypeRequiredText != null) {
                                    id = R.id.documentTypeValue;
                                    TextInputEditText documentTypeValue = (TextInputEditText) ViewBindings.findChildViewById(inflatedView, R.id.documentTypeValue);
                                    if (documentTypeValue != null) {
                                        id = R.id.driverLicenseBackContainer;
                                        // The driver licence lookups start here: containers first,
                                        // then the image views, text views and required-text
                                        // labels. The matching UploadedDocumentView instances are
                                        // checked near the end of the chain. The lookups are
                                        // grouped by document type, but order within a group
                                        // affects only which name the failure path reports.
                                        ConstraintLayout driverLicenseBackContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.driverLicenseBackContainer);
                                        if (driverLicenseBackContainer != null) {
                                            id = R.id.driverLicenseContainer;
                                            ConstraintLayout driverLicenseContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.driverLicenseContainer);
                                            if (driverLicenseContainer != null) {
                                                id = R.id.driverLicenseFrontContainer;
                                                ConstraintLayout driverLicenseFrontContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.driverLicenseFrontContainer);
                                                if (driverLicenseFrontContainer != null) {
                                                    id = R.id.driverLicensePhotoContainer;
                                                    // Each findChildViewById call walks the inflated
                                                    // tree again from the root. Building the binding
                                                    // therefore costs one tree search per lookup, and
                                                    // that cost is paid again on every invoke call.
                                                    ConstraintLayout driverLicensePhotoContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.driverLicensePhotoContainer);
                                                    if (driverLicensePhotoContainer != null) {
                                                        id = R.id.driversLicenseBackImageView;
                                                        AppCompatImageView driversLicenseBackImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.driversLicenseBackImageView);
                                                        if (driversLicenseBackImageView != null) {
                                                            id = R.id.driversLicenseBackTextView;
                                                            AppCompatTextView driversLicenseBackTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.driversLicenseBackTextView);
                                                            if (driversLicenseBackTextView != null) {
                                                                id = R.id.driversLicenseFaceAndDocRequiredText;
                                                                AppCompatTextView driversLicenseFaceAndDocRequiredText = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.driversLicenseFaceAndDocRequiredText);
                                                                if (driversLicenseFaceAndDocRequiredText != null) {
                                                                    id = R.id.driversLicenseFaceDocImageView;
                                                                    AppCompatImageView driversLicenseFaceDocImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.driversLicenseFaceDocImageView);
                                                                    if (driversLicenseFaceDocImageView != null) {
                                                                        id = R.id.driversLicenseFaceDocTextView;
                                                                        AppCompatTextView driversLicenseFaceDocTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.driversLicenseFaceDocTextView);
                                                                        if (driversLicenseFaceDocTextView != null) {
                                                                            id = R.id.driversLicenseFrontImageView;
                                                                            AppCompatImageView driversLicenseFrontImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.driversLicenseFrontImageView);
                                                                            if (driversLicenseFrontImageView != null) {
                                                                                id = R.id.driversLicenseFrontRequiredText;
                                                                                AppCompatTextView driversLicenseFrontRequiredText = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.driversLicenseFrontRequiredText);
                                                                                if (driversLicenseFrontRequiredText != null) {
                                                                                    id = R.id.driversLicenseFrontTextView;
                                                                                    AppCompatTextView driversLicenseFrontTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.driversLicenseFrontTextView);
                                                                                    if (driversLicenseFrontTextView != null) {
                                                                                        id = R.id.emptyReferenceTextView;
                                                                                        AppCompatTextView emptyReferenceTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.emptyReferenceTextView);
                                                                                        if (emptyReferenceTextView != null) {
                                                                                            id = R.id.firstSeparator;
                                                                                            // firstSeparator is kept as a plain View with no
                                                                                            // cast, so a widget of any class under this ID
                                                                                            // satisfies the check; only its absence fails.
                                                                                            View firstSeparator = ViewBindings.findChildViewById(inflatedView, R.id.firstSeparator);
                                                                                            if (firstSeparator != null) {
                                                                                                id = R.id.nationalIdBackContainer;
                                                                                                // The national ID lookups follow the same pattern as
                                                                                                // the driver licence group: containers, image views,
                                                                                                // text views and required-text labels, split across
                                                                                                // the front, back and photo sides.
                                                                                                ConstraintLayout nationalIdBackContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdBackContainer);
                                                                                                if (nationalIdBackContainer != null) {
                                                                                                id = R.id.nationalIdBackImageView;
                                                                                                AppCompatImageView nationalIdBackImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdBackImageView);
                                                                                                if (nationalIdBackImageView != null) {
                                                                                                id = R.id.nationalIdBackTextView;
                                                                                                AppCompatTextView nationalIdBackTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdBackTextView);
                                                                                                if (nationalIdBackTextView != null) {
                                                                                                id = R.id.nationalIdContainer;
                                                                                                ConstraintLayout nationalIdContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdContainer);
                                                                                                if (nationalIdContainer != null) {
                                                                                                id = R.id.nationalIdFromTextView;
                                                                                                // nationalIdFromTextView matches the ID exactly as
                                                                                                // it is named in R. Renaming it in the layout
                                                                                                // requires renaming it both here and in the binding
                                                                                                // constructor argument below.
                                                                                                AppCompatTextView nationalIdFromTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdFromTextView);
                                                                                                if (nationalIdFromTextView != null) {
                                                                                                id = R.id.nationalIdFrontContainer;
                                                                                                ConstraintLayout nationalIdFrontContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdFrontContainer);
                                                                                                if (nationalIdFrontContainer != null) {
                                                                                                id = R.id.nationalIdFrontImageView;
                                                                                                AppCompatImageView nationalIdFrontImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdFrontImageView);
                                                                                                if (nationalIdFrontImageView != null) {
                                                                                                id = R.id.nationalIdFrontRequiredText;
                                                                                                AppCompatTextView nationalIdFrontRequiredText = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdFrontRequiredText);
                                                                                                if (nationalIdFrontRequiredText != null) {
                                                                                                id = R.id.nationalIdPhotoContainer;
                                                                                                ConstraintLayout nationalIdPhotoContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdPhotoContainer);
                                                                                                if (nationalIdPhotoContainer != null) {
                                                                                                id = R.id.nationalIdPhotoImageView;
                                                                                                AppCompatImageView nationalIdPhotoImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdPhotoImageView);
                                                                                                if (nationalIdPhotoImageView != null) {
                                                                                                id = R.id.nationalIdPhotoRequiredText;
                                                                                                AppCompatTextView nationalIdPhotoRequiredText = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdPhotoRequiredText);
                                                                                                if (nationalIdPhotoRequiredText != null) {
                                                                                                id = R.id.nationalIdPhotoTextView;
                                                                                                AppCompatTextView nationalIdPhotoTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.nationalIdPhotoTextView);
                                                                                                if (nationalIdPhotoTextView != null) {
                                                                                                id = R.id.passportImageDescription;
                                                                                                // The passport lookups cover the interior page and
                                                                                                // the photo, each with a container, an image view, a
                                                                                                // description or text view and a required-text
                                                                                                // label. The overall selection container comes after
                                                                                                // them.
                                                                                                AppCompatTextView passportImageDescription = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.passportImageDescription);
                                                                                                if (passportImageDescription != null) {
                                                                                                id = R.id.passportInteriorContainer;
                                                                                                ConstraintLayout passportInteriorContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.passportInteriorContainer);
                                                                                                if (passportInteriorContainer != null) {
                                                                                                id = R.id.passportInteriorIcon;
                                                                                                AppCompatImageView passportInteriorIcon = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.passportInteriorIcon);
                                                                                                if (passportInteriorIcon != null) {
                                                                                                id = R.id.passportInteriorRequiredText;
                                                                                                AppCompatTextView passportInteriorRequiredText = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.passportInteriorRequiredText);
                                                                                                if (passportInteriorRequiredText != null) {
                                                                                                id = R.id.passportInteriorText;
                                                                                                AppCompatTextView passportInteriorText = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.passportInteriorText);
                                                                                                if (passportInteriorText != null) {
                                                                                                id = R.id.passportPhotoContainer;
                                                                                                ConstraintLayout passportPhotoContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.passportPhotoContainer);
                                                                                                if (passportPhotoContainer != null) {
                                                                                                id = R.id.passportPhotoImage;
                                                                                                AppCompatImageView passportPhotoImage = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.passportPhotoImage);
                                                                                                if (passportPhotoImage != null) {
                                                                                                id = R.id.passportPhotoRequiredText;
                                                                                                AppCompatTextView passportPhotoRequiredText = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.passportPhotoRequiredText);
                                                                                                if (passportPhotoRequiredText != null) {
                                                                                                id = R.id.passportSelectionContainer;
                                                                                                ConstraintLayout passportSelectionContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.passportSelectionContainer);
                                                                                                if (passportSelectionContainer != null) {
                                                                                                id = R.id.referenceNameCharsLeft;
                                                                                                // The reference name field is checked as three
                                                                                                // views: a character-count text view, a
                                                                                                // TextInputLayout and its TextInputEditText. All
                                                                                                // three must exist for the binding to be built.
                                                                                                AppCompatTextView referenceNameCharsLeft = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.referenceNameCharsLeft);
                                                                                                if (referenceNameCharsLeft != null) {
                                                                                                id = R.id.referenceNameLayout;
                                                                                                TextInputLayout referenceNameLayout = (TextInputLayout) ViewBindings.findChildViewById(inflatedView, R.id.referenceNameLayout);
                                                                                                if (referenceNameLayout != null) {
                                                                                                id = R.id.referenceNameValue;
                                                                                                // referenceNameValue is found through the same
                                                                                                // descendant search as its enclosing
                                                                                                // referenceNameLayout. The binding receives both
                                                                                                // views as separate arguments.
                                                                                                TextInputEditText referenceNameValue = (TextInputEditText) ViewBindings.findChildViewById(inflatedView, R.id.referenceNameValue);
                                                                                                if (referenceNameValue != null) {
                                                                                                id = R.id.releaseFormLayout;
                                                                                                ConstraintLayout releaseFormLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.releaseFormLayout);
                                                                                                if (releaseFormLayout != null) {
                                                                                                id = R.id.saveButton;
                                                                                                // saveButton is the only lookup cast to LFButton. If
                                                                                                // the layout declares it as a plain button, the cast
                                                                                                // throws before the null check is reached, so this
                                                                                                // type and the XML tag must change together.
                                                                                                LFButton saveButton = (LFButton) ViewBindings.findChildViewById(inflatedView, R.id.saveButton);
                                                                                                if (saveButton != null) {
                                                                                                id = R.id.selectedFormsActions;
                                                                                                // selectedFormsActions must be a LinearLayout or one
                                                                                                // of its subclasses. Declaring it as a
                                                                                                // ConstraintLayout, as most other containers in this
                                                                                                // layout are, would fail this cast.
                                                                                                LinearLayout selectedFormsActions = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.selectedFormsActions);
                                                                                                if (selectedFormsActions != null) {
                                                                                                id = R.id.signedReleaseFormDescription;
                                                                                                AppCompatTextView signedReleaseFormDescription = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.signedReleaseFormDescription);
                                                                                                if (signedReleaseFormDescription != null) {
                                                                                                id = R.id.signedReleaseFormImage;
                                                                                                AppCompatImageView signedReleaseFormImage = (AppCompatImageView) ViewBindings.findChildViewById(inflatedView, R.id.signedReleaseFormImage);
                                                                                                if (signedReleaseFormImage != null) {
                                                                                                id = R.id.signedReleaseFormLabel;
                                                                                                AppCompatTextView signedReleaseFormLabel = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.signedReleaseFormLabel);
                                                                                                if (signedReleaseFormLabel != null) {
                                                                                                id = R.id.signedReleaseFormLayout;
                                                                                                ConstraintLayout signedReleaseFormLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.signedReleaseFormLayout);
                                                                                                if (signedReleaseFormLayout != null) {
                                                                                                id = R.id.signedReleaseFormRequiredText;
                                                                                                AppCompatTextView signedReleaseFormRequiredText = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.signedReleaseFormRequiredText);
                                                                                                if (signedReleaseFormRequiredText != null) {
                                                                                                id = R.id.signedReleaseFormsLabel;
                                                                                                AppCompatTextView signedReleaseFormsLabel = (AppCompatTextView) ViewBindings.findChildViewById(inflatedView, R.id.signedReleaseFormsLabel);
                                                                                                if (signedReleaseFormsLabel != null) {
                                                                                                id = R.id.signedReleaseFormsList;
                                                                                                // The signed forms list is a RecyclerView inside a
                                                                                                // NestedScrollView, and both are required by ID
                                                                                                // here. This code attaches no adapter or layout
                                                                                                // manager, so that setup is left to whoever uses the
                                                                                                // binding.
                                                                                                RecyclerView signedReleaseFormsList = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.signedReleaseFormsList);
                                                                                                if (signedReleaseFormsList != null) {
                                                                                                id = R.id.signedReleaseFormsListContainer;
                                                                                                NestedScrollView signedReleaseFormsListContainer = (NestedScrollView) ViewBindings.findChildViewById(inflatedView, R.id.signedReleaseFormsListContainer);
                                                                                                if (signedReleaseFormsListContainer != null) {
                                                                                                id = R.id.topSpaceView;
                                                                                                // topSpaceView, like firstSeparator, is a plain View
                                                                                                // lookup with no cast, so only its absence can fail.
                                                                                                View topSpaceView = ViewBindings.findChildViewById(inflatedView, R.id.topSpaceView);
                                                                                                if (topSpaceView != null) {
                                                                                                id = R.id.uploadedDriversLicenseBackDocument;
                                                                                                // The last eight lookups fetch UploadedDocumentView
                                                                                                // instances, one per document side: the driver
                                                                                                // licence back, face and front; the national ID
                                                                                                // back, front and photo; and the passport interior
                                                                                                // and photo. Because they come last, a missing one
                                                                                                // is reported only when every earlier view exists.
                                                                                                UploadedDocumentView uploadedDriversLicenseBackDocument = (UploadedDocumentView) ViewBindings.findChildViewById(inflatedView, R.id.uploadedDriversLicenseBackDocument);
                                                                                                if (uploadedDriversLicenseBackDocument != null) {
                                                                                                id = R.id.uploadedDriversLicenseFaceDoc;
                                                                                                UploadedDocumentView uploadedDriversLicenseFaceDoc = (UploadedDocumentView) ViewBindings.findChildViewById(inflatedView, R.id.uploadedDriversLicenseFaceDoc);
                                                                                                if (uploadedDriversLicenseFaceDoc != null) {
                                                                                                id = R.id.uploadedDriversLicenseFrontDoc;
                                                                                                UploadedDocumentView uploadedDriversLicenseFrontDoc = (UploadedDocumentView) ViewBindings.findChildViewById(inflatedView, R.id.uploadedDriversLicenseFrontDoc);
                                                                                                if (uploadedDriversLicenseFrontDoc != null) {
                                                                                                id = R.id.uploadedNationalIdBackDocument;
                                                                                                UploadedDocumentView uploadedNationalIdBackDocument = (UploadedDocumentView) ViewBindings.findChildViewById(inflatedView, R.id.uploadedNationalIdBackDocument);
                                                                                                if (uploadedNationalIdBackDocument != null) {
                                                                                                id = R.id.uploadedNationalIdFrontDocument;
                                                                                                UploadedDocumentView uploadedNationalIdFrontDocument = (UploadedDocumentView) ViewBindings.findChildViewById(inflatedView, R.id.uploadedNationalIdFrontDocument);
                                                                                                if (uploadedNationalIdFrontDocument != null) {
                                                                                                id = R.id.uploadedNationalIdPhotoDocument;
                                                                                                // Each UploadedDocumentView cast needs the layout to
                                                                                                // use that custom class or a subclass. If the class
                                                                                                // itself could not be loaded, the inflate call above
                                                                                                // would already have thrown before any lookup ran.
                                                                                                UploadedDocumentView uploadedNationalIdPhotoDocument = (UploadedDocumentView) ViewBindings.findChildViewById(inflatedView, R.id.uploadedNationalIdPhotoDocument);
                                                                                                if (uploadedNationalIdPhotoDocument != null) {
                                                                                                id = R.id.uploadedPassportInteriorDocument;
                                                                                                UploadedDocumentView uploadedPassportInteriorDocument = (UploadedDocumentView) ViewBindings.findChildViewById(inflatedView, R.id.uploadedPassportInteriorDocument);
                                                                                                if (uploadedPassportInteriorDocument != null) {
                                                                                                id = R.id.uploadedPassportPhotoDocument;
                                                                                                UploadedDocumentView uploadedPassportPhotoDocument = (UploadedDocumentView) ViewBindings.findChildViewById(inflatedView, R.id.uploadedPassportPhotoDocument);
                                                                                                // This is the innermost check. Passing it means
                                                                                                // every lookup in the chain succeeded and each local
                                                                                                // holds a non-null view of its cast type.
                                                                                                if (uploadedPassportPhotoDocument != null) {
                                                                                                    // The arguments are positional and must line up with
                                                                                                    // the binding constructor's parameter order.
                                                                                                    // Swapping two views of the same type would still
                                                                                                    // compile but would wire the wrong widget. The root
                                                                                                    // is cast to ConstraintLayout, so the layout's
                                                                                                    // top-level element must be one.
                                                                                                    AddReleaseFormDialogBinding binding = new AddReleaseFormDialogBinding((ConstraintLayout) inflatedView, addSignedFormsButton, cancelButton, clearSelectedFormsButton, documentTypeLayout, documentTypeRequiredText, documentTypeValue, driverLicenseBackContainer, driverLicenseContainer, driverLicenseFrontContainer, driverLicensePhotoContainer, driversLicenseBackImageView, driversLicenseBackTextView, driversLicenseFaceAndDocRequiredText, driversLicenseFaceDocImageView, driversLicenseFaceDocTextView, driversLicenseFrontImageView, driversLicenseFrontRequiredText, driversLicenseFrontTextView, emptyReferenceTextView, firstSeparator, nationalIdBackContainer, nationalIdBackImageView, nationalIdBackTextView, nationalIdContainer, nationalIdFromTextView, nationalIdFrontContainer, nationalIdFrontImageView, nationalIdFrontRequiredText, nationalIdPhotoContainer, nationalIdPhotoImageView, nationalIdPhotoRequiredText, nationalIdPhotoTextView, passportImageDescription, passportInteriorContainer, passportInteriorIcon, passportInteriorRequiredText, passportInteriorText, passportPhotoContainer, passportPhotoImage, passportPhotoRequiredText, passportSelectionContainer, referenceNameCharsLeft, referenceNameLayout, referenceNameValue, saveButton, signedReleaseFormLayout, signedReleaseFormRequiredText, signedReleaseFormsList, signedReleaseFormsListContainer, topSpaceView, uploadedDriversLicenseBackDocument, uploadedDriversLicenseFaceDoc, uploadedDriversLicenseFrontDoc, uploadedNationalIdBackDocument, uploadedNationalIdFrontDocument, uploadedNationalIdPhotoDocument, uploadedPassportInteriorDocument, uploadedPassportPhotoDocument);
                                                                                                    // Each call returns a fresh binding holding
                                                                                                    // references into a newly inflated tree. Nothing is
                                                                                                    // cached in this object, so two calls never share
                                                                                                    // views.
                                                                                                    return binding;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required view that was not found
        String missingId = inflatedView.getResources().getResourceName(id);
        // Errors.fail receives the message with the resource name appended. getResourceName
        // returns a full name of the form package:type/entry, so a missing cancelButton gives a
        // message ending in :id/cancelButton. Every path that reaches this line has set id to an
        // R.id value, either at the start or just before the lookup that failed.
        Errors.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Errors.fail returns normally. In that case invoke yields null instead of
        // a binding, and the caller receives no view references at all.
        return null;
    }
}
