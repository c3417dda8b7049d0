/*
 * Binds the add-release-form layout's views to typed fields. inflate creates the view tree and
 * hands it to bind, which looks up 57 child views one id at a time and only then calls the private
 * constructor, so an instance always holds every view. The lookups run inside one labeled block.
 * The first id that finds no view breaks out with id still set to it, and the code after the block
 * turns that id into a NullPointerException naming the resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;
import com.valvodor.loyalfanscreator.releaseforms.ui.view.UploadedDocumentView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/add_release_form_dialog.xml (the add-release-form screen, ReleaseFormFragment). */
public final class AddReleaseFormDialogBinding implements RootViewProvider {
    /**
     * Private, unlike every other field. Callers reach the root only through getRoot, which
     * returns it typed as NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    /**
     * A material TextInputLayout: hint and error are set on it, while the typed text is read from
     * an edit text such as releaseFormTypeText.
     */
    @NonNull
    public final TextInputLayout releaseForm;
    /**
     * An edit text; read its text, not the layout's, to get what was entered.
     */
    @NonNull
    public final TextInputEditText releaseFormTypeText;
    @NonNull
    public final AppCompatTextView releaseFormDescription1;
    @NonNull
    public final TextInputLayout releaseDescription;
    /**
     * The second edit text; releaseDescription plays the TextInputLayout role for this part of the
     * form.
     */
    @NonNull
    public final TextInputEditText postDescription;
    @NonNull
    public final AppCompatTextView releaseDescription1;
    /**
     * A plain text view. Nothing in this class ties it to postDescription, so whatever shows a
     * count must set its text itself.
     */
    @NonNull
    public final AppCompatTextView charCount;
    /**
     * First of eight repeating sets. Each set has a LinearLayout section, a placeholder
     * LinearLayout, an image view and an UploadedDocumentView thumbnail, and six of the sets also
     * have an error text view. Fields are declared, and bind looks them up, set by set in the same
     * order.
     */
    @NonNull
    public final LinearLayout docUploadSection;
    @NonNull
    public final LinearLayout passportFrontPlaceholderLayout;
    /**
     * The first set's image field is imageContainer. The later sets use passwordVisible or
     * imageContainerVisible names for the same position.
     */
    @NonNull
    public final AppCompatImageView imageContainer;
    /**
     * Thumbnail suffixes, unlike section suffixes, rise in set order: none for the first set, then
     * 1 to 7.
     */
    @NonNull
    public final UploadedDocumentView docUploadSectionThumbnail;
    /**
     * Each error text view belongs to the set just before it. Only this view, not the thumbnail,
     * carries that set's error text.
     */
    @NonNull
    public final AppCompatTextView passportFrontErrorTextView;
    /**
     * Second set. Its placeholder and image fields are named photosOfPersonLayout and
     * passwordVisible, but they sit in the same positions as the first set's.
     */
    @NonNull
    public final LinearLayout docUploadSection1;
    @NonNull
    public final LinearLayout photosOfPersonLayout;
    @NonNull
    public final AppCompatImageView passwordVisible;
    @NonNull
    public final UploadedDocumentView docUploadSectionThumbnail1;
    @NonNull
    public final AppCompatTextView passportFaceUploadErrorTextView;
    /**
     * A LinearLayout bound after the first two sets. nationalId and driverLicense take the same
     * place after the fifth and eighth sets.
     */
    @NonNull
    public final LinearLayout passport;
    /**
     * Section suffixes skip here: docUploadSection2 is not the third set but the eighth, bound
     * just before driverLicense. Find a section by its field name, not by counting suffixes.
     */
    @NonNull
    public final LinearLayout docUploadSection3;
    /**
     * The placeholders of sets three, five, six and eight all reuse the
     * passportFrontPlaceholderLayout name with suffixes 1 to 4.
     */
    @NonNull
    public final LinearLayout passportFrontPlaceholderLayout1;
    /**
     * The image fields of sets three, five, six and eight are imageContainerVisible, then
     * imageContainerVisible2, 3 and 4.
     */
    @NonNull
    public final AppCompatImageView imageContainerVisible;
    @NonNull
    public final UploadedDocumentView docUploadSectionThumbnail2;
    /**
     * Error view of the third set, bound right after its thumbnail like the others.
     */
    @NonNull
    public final AppCompatTextView nationalIdFrontErrorTextView;
    @NonNull
    public final LinearLayout docUploadSection4;
    @NonNull
    public final LinearLayout photosOfPersonLayout1;
    @NonNull
    public final AppCompatImageView passwordVisible1;
    @NonNull
    public final UploadedDocumentView docUploadSectionThumbnail3;
    @NonNull
    public final AppCompatTextView natId2ErrorTextView;
    /**
     * The fifth set has no error text view, and neither does the eighth. Code that shows an error
     * per set has no view for these two.
     */
    @NonNull
    public final LinearLayout docUploadSection5;
    @NonNull
    public final LinearLayout passportFrontPlaceholderLayout2;
    @NonNull
    public final AppCompatImageView imageContainerVisible2;
    @NonNull
    public final UploadedDocumentView docUploadSectionThumbnail4;
    /**
     * Container bound after the fourth and fifth sets, the second of the three LinearLayouts that
     * follow groups of sets.
     */
    @NonNull
    public final LinearLayout nationalId;
    @NonNull
    public final LinearLayout docUploadSection6;
    @NonNull
    public final LinearLayout passportFrontPlaceholderLayout3;
    @NonNull
    public final AppCompatImageView imageContainerVisible3;
    @NonNull
    public final UploadedDocumentView docUploadSectionThumbnail5;
    @NonNull
    public final AppCompatTextView driverLicenseFrontErrorTextView;
    @NonNull
    public final LinearLayout docUploadSection7;
    @NonNull
    public final LinearLayout photosOfPersonLayout2;
    @NonNull
    public final AppCompatImageView passwordVisible2;
    @NonNull
    public final UploadedDocumentView docUploadSectionThumbnail6;
    @NonNull
    public final AppCompatTextView driverLicenseFaceErrorTextView;
    /**
     * Eighth and last set despite its suffix; see the note on the third set.
     */
    @NonNull
    public final LinearLayout docUploadSection2;
    @NonNull
    public final LinearLayout passportFrontPlaceholderLayout4;
    @NonNull
    public final AppCompatImageView imageContainerVisible4;
    @NonNull
    public final UploadedDocumentView docUploadSectionThumbnail7;
    /**
     * The last of the three containers. After it come the views that belong to no set.
     */
    @NonNull
    public final LinearLayout driverLicense;
    /**
     * From here on the fields hold the upload buttons, the signed-forms error, container, list and
     * text, and the two closing buttons.
     */
    @NonNull
    public final LinearLayout uploadContainer;
    /**
     * Upload buttons are plain AppCompatButtons. No listener is set in this class, so the screen
     * must wire both.
     */
    @NonNull
    public final AppCompatButton uploadFromCameraButton;
    @NonNull
    public final AppCompatButton uploadFromGalleryButton;
    /**
     * An error text for the signed forms, separate from the eight per-set error views above.
     */
    @NonNull
    public final AppCompatTextView signedFormsErrorTextView;
    @NonNull
    public final LinearLayout selectedSignedFormsContainer;
    /**
     * A RecyclerView with no adapter or layout manager set here. The screen must give it both
     * before it shows any rows.
     */
    @NonNull
    public final RecyclerView selectedReleaseFormsList;
    @NonNull
    public final AppCompatTextView selectFilesTextView;
    /**
     * The second plain AppCompatButton after the upload pair. The action button below is a custom
     * LFButton instead.
     */
    @NonNull
    public final AppCompatButton addSignedFormButton;
    /**
     * bind casts whatever view carries this id to LFButton, so a layout that changes this view's
     * type fails in bind with ClassCastException.
     */
    @NonNull
    public final LFButton actionButton;

    /**
     * Private, so an instance comes only from bind, directly or through inflate, which passes a
     * found view for every parameter. The parameter order must match bind's argument list exactly:
     * many neighbours share a type, and a swap would compile and bind the wrong view.
     */
    private AddReleaseFormDialogBinding(@NonNull NestedScrollView rootView,
            @NonNull TextInputLayout releaseForm,
            @NonNull TextInputEditText releaseFormTypeText,
            @NonNull AppCompatTextView releaseFormDescription1,
            @NonNull TextInputLayout releaseDescription,
            @NonNull TextInputEditText postDescription,
            @NonNull AppCompatTextView releaseDescription1,
            @NonNull AppCompatTextView charCount,
            @NonNull LinearLayout docUploadSection,
            @NonNull LinearLayout passportFrontPlaceholderLayout,
            @NonNull AppCompatImageView imageContainer,
            @NonNull UploadedDocumentView docUploadSectionThumbnail,
            @NonNull AppCompatTextView passportFrontErrorTextView,
            @NonNull LinearLayout docUploadSection1,
            @NonNull LinearLayout photosOfPersonLayout,
            @NonNull AppCompatImageView passwordVisible,
            @NonNull UploadedDocumentView docUploadSectionThumbnail1,
            @NonNull AppCompatTextView passportFaceUploadErrorTextView,
            @NonNull LinearLayout passport,
            @NonNull LinearLayout docUploadSection3,
            @NonNull LinearLayout passportFrontPlaceholderLayout1,
            @NonNull AppCompatImageView imageContainerVisible,
            @NonNull UploadedDocumentView docUploadSectionThumbnail2,
            @NonNull AppCompatTextView nationalIdFrontErrorTextView,
            @NonNull LinearLayout docUploadSection4,
            @NonNull LinearLayout photosOfPersonLayout1,
            @NonNull AppCompatImageView passwordVisible1,
            @NonNull UploadedDocumentView docUploadSectionThumbnail3,
            @NonNull AppCompatTextView natId2ErrorTextView,
            @NonNull LinearLayout docUploadSection5,
            @NonNull LinearLayout passportFrontPlaceholderLayout2,
            @NonNull AppCompatImageView imageContainerVisible2,
            @NonNull UploadedDocumentView docUploadSectionThumbnail4,
            @NonNull LinearLayout nationalId,
            @NonNull LinearLayout docUploadSection6,
            @NonNull LinearLayout passportFrontPlaceholderLayout3,
            @NonNull AppCompatImageView imageContainerVisible3,
            @NonNull UploadedDocumentView docUploadSectionThumbnail5,
            @NonNull AppCompatTextView driverLicenseFrontErrorTextView,
            @NonNull LinearLayout docUploadSection7,
            @NonNull LinearLayout photosOfPersonLayout2,
            @NonNull AppCompatImageView passwordVisible2,
            @NonNull UploadedDocumentView docUploadSectionThumbnail6,
            @NonNull AppCompatTextView driverLicenseFaceErrorTextView,
            @NonNull LinearLayout docUploadSection2,
            @NonNull LinearLayout passportFrontPlaceholderLayout4,
            @NonNull AppCompatImageView imageContainerVisible4,
            @NonNull UploadedDocumentView docUploadSectionThumbnail7,
            @NonNull LinearLayout driverLicense,
            @NonNull LinearLayout uploadContainer,
            @NonNull AppCompatButton uploadFromCameraButton,
            @NonNull AppCompatButton uploadFromGalleryButton,
            @NonNull AppCompatTextView signedFormsErrorTextView,
            @NonNull LinearLayout selectedSignedFormsContainer,
            @NonNull RecyclerView selectedReleaseFormsList,
            @NonNull AppCompatTextView selectFilesTextView,
            @NonNull AppCompatButton addSignedFormButton,
            @NonNull LFButton actionButton) {
        // Plain stores with no checks. The @NonNull marks are not enforced at runtime.
        this.rootView = rootView;
        this.releaseForm = releaseForm;
        this.releaseFormTypeText = releaseFormTypeText;
        this.releaseFormDescription1 = releaseFormDescription1;
        this.releaseDescription = releaseDescription;
        this.postDescription = postDescription;
        this.releaseDescription1 = releaseDescription1;
        this.charCount = charCount;
        this.docUploadSection = docUploadSection;
        this.passportFrontPlaceholderLayout = passportFrontPlaceholderLayout;
        this.imageContainer = imageContainer;
        this.docUploadSectionThumbnail = docUploadSectionThumbnail;
        this.passportFrontErrorTextView = passportFrontErrorTextView;
        this.docUploadSection1 = docUploadSection1;
        this.photosOfPersonLayout = photosOfPersonLayout;
        this.passwordVisible = passwordVisible;
        this.docUploadSectionThumbnail1 = docUploadSectionThumbnail1;
        this.passportFaceUploadErrorTextView = passportFaceUploadErrorTextView;
        this.passport = passport;
        this.docUploadSection3 = docUploadSection3;
        this.passportFrontPlaceholderLayout1 = passportFrontPlaceholderLayout1;
        this.imageContainerVisible = imageContainerVisible;
        this.docUploadSectionThumbnail2 = docUploadSectionThumbnail2;
        this.nationalIdFrontErrorTextView = nationalIdFrontErrorTextView;
        this.docUploadSection4 = docUploadSection4;
        this.photosOfPersonLayout1 = photosOfPersonLayout1;
        this.passwordVisible1 = passwordVisible1;
        this.docUploadSectionThumbnail3 = docUploadSectionThumbnail3;
        this.natId2ErrorTextView = natId2ErrorTextView;
        this.docUploadSection5 = docUploadSection5;
        this.passportFrontPlaceholderLayout2 = passportFrontPlaceholderLayout2;
        this.imageContainerVisible2 = imageContainerVisible2;
        this.docUploadSectionThumbnail4 = docUploadSectionThumbnail4;
        this.nationalId = nationalId;
        this.docUploadSection6 = docUploadSection6;
        this.passportFrontPlaceholderLayout3 = passportFrontPlaceholderLayout3;
        this.imageContainerVisible3 = imageContainerVisible3;
        this.docUploadSectionThumbnail5 = docUploadSectionThumbnail5;
        this.driverLicenseFrontErrorTextView = driverLicenseFrontErrorTextView;
        this.docUploadSection7 = docUploadSection7;
        this.photosOfPersonLayout2 = photosOfPersonLayout2;
        this.passwordVisible2 = passwordVisible2;
        this.docUploadSectionThumbnail6 = docUploadSectionThumbnail6;
        this.driverLicenseFaceErrorTextView = driverLicenseFaceErrorTextView;
        this.docUploadSection2 = docUploadSection2;
        this.passportFrontPlaceholderLayout4 = passportFrontPlaceholderLayout4;
        this.imageContainerVisible4 = imageContainerVisible4;
        this.docUploadSectionThumbnail7 = docUploadSectionThumbnail7;
        this.driverLicense = driverLicense;
        this.uploadContainer = uploadContainer;
        this.uploadFromCameraButton = uploadFromCameraButton;
        this.uploadFromGalleryButton = uploadFromGalleryButton;
        this.signedFormsErrorTextView = signedFormsErrorTextView;
        this.selectedSignedFormsContainer = selectedSignedFormsContainer;
        this.selectedReleaseFormsList = selectedReleaseFormsList;
        this.selectFilesTextView = selectFilesTextView;
        this.addSignedFormButton = addSignedFormButton;
        this.actionButton = actionButton;
    }

    /**
     * Overrides RootViewProvider's getRoot with the narrower NestedScrollView return type, so
     * callers can make scroll calls without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a tree with no parent. The root's layout_ attributes are then not applied until
     * the caller adds the root to a container.
     */
    @NonNull
    public static AddReleaseFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only to build the root's layout params. If attachment is
     * asked for, it happens in the next step through addView, not inside the inflater.
     */
    @NonNull
    public static AddReleaseFormDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than
        // parent. bind needs that root to find its children and to cast it to NestedScrollView.
        View root = inflater.inflate(R.layout.add_release_form_dialog, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching. If a view is missing, the exception is thrown with root
        // already added to parent.
        return bind(root);
    }

    /**
     * Entry point for a view already inflated from this layout. rootView must be its
     * NestedScrollView root, or the cast at the end throws ClassCastException after every lookup
     * has succeeded.
     */
    @NonNull
    public static AddReleaseFormDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is set before each search, so after a break
        // it names the view that was not found.
        int id;
        // A labeled block: break leaves it at the first null lookup, skipping the remaining
        // lookups and the return. Control reaches the throw below only when some view is missing.
        missingId: {
            id = R.id.releaseForm;
            // findChildViewById searches rootView's descendants, not rootView itself. The
            // assignment casts the result to the local's type, so a view of another type under
            // this id throws ClassCastException here instead of breaking out.
            TextInputLayout releaseForm = ViewBindings.findChildViewById(rootView, id);
            if (releaseForm == null) {
                break missingId;
            }

            // Each step writes id first and then searches. In the other order, a failed search
            // would report the id of the previous view, which was found.
            id = R.id.releaseFormTypeText;
            TextInputEditText releaseFormTypeText = ViewBindings.findChildViewById(rootView, id);
            if (releaseFormTypeText == null) {
                break missingId;
            }

            id = R.id.releaseFormDescription1;
            AppCompatTextView releaseFormDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (releaseFormDescription1 == null) {
                break missingId;
            }

            id = R.id.releaseDescription;
            TextInputLayout releaseDescription = ViewBindings.findChildViewById(rootView, id);
            if (releaseDescription == null) {
                break missingId;
            }

            id = R.id.postDescription;
            TextInputEditText postDescription = ViewBindings.findChildViewById(rootView, id);
            if (postDescription == null) {
                break missingId;
            }

            id = R.id.releaseDescription1;
            AppCompatTextView releaseDescription1 = ViewBindings.findChildViewById(rootView, id);
            if (releaseDescription1 == null) {
                break missingId;
            }

            // Example: in a layout without charCount, the first six lookups pass and id holds
            // R.id.charCount when the break happens, so the message names that resource. Views
            // after it, such as docUploadSection, are never looked up.
            id = R.id.charCount;
            AppCompatTextView charCount = ViewBindings.findChildViewById(rootView, id);
            if (charCount == null) {
                break missingId;
            }

            id = R.id.docUploadSection;
            LinearLayout docUploadSection = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSection == null) {
                break missingId;
            }

            // The lookup order follows the constructor's parameters. Moving a step changes only
            // which missing view is reported first, not the result when every view is present.
            id = R.id.passportFrontPlaceholderLayout;
            LinearLayout passportFrontPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
            if (passportFrontPlaceholderLayout == null) {
                break missingId;
            }

            // If two descendants share this id, the first one the search reaches is returned, and
            // the other cannot be reached through this binding.
            id = R.id.imageContainer;
            AppCompatImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.docUploadSectionThumbnail;
            UploadedDocumentView docUploadSectionThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSectionThumbnail == null) {
                break missingId;
            }

            id = R.id.passportFrontErrorTextView;
            AppCompatTextView passportFrontErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (passportFrontErrorTextView == null) {
                break missingId;
            }

            id = R.id.docUploadSection1;
            LinearLayout docUploadSection1 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSection1 == null) {
                break missingId;
            }

            id = R.id.photosOfPersonLayout;
            LinearLayout photosOfPersonLayout = ViewBindings.findChildViewById(rootView, id);
            if (photosOfPersonLayout == null) {
                break missingId;
            }

            id = R.id.passwordVisible;
            AppCompatImageView passwordVisible = ViewBindings.findChildViewById(rootView, id);
            if (passwordVisible == null) {
                break missingId;
            }

            id = R.id.docUploadSectionThumbnail1;
            UploadedDocumentView docUploadSectionThumbnail1 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSectionThumbnail1 == null) {
                break missingId;
            }

            id = R.id.passportFaceUploadErrorTextView;
            AppCompatTextView passportFaceUploadErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (passportFaceUploadErrorTextView == null) {
                break missingId;
            }

            // Lookup 18 of 57: a missing passport view is reported only when all 17 lookups before
            // it succeed.
            id = R.id.passport;
            LinearLayout passport = ViewBindings.findChildViewById(rootView, id);
            if (passport == null) {
                break missingId;
            }

            id = R.id.docUploadSection3;
            LinearLayout docUploadSection3 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSection3 == null) {
                break missingId;
            }

            id = R.id.passportFrontPlaceholderLayout1;
            LinearLayout passportFrontPlaceholderLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (passportFrontPlaceholderLayout1 == null) {
                break missingId;
            }

            id = R.id.imageContainerVisible;
            AppCompatImageView imageContainerVisible = ViewBindings.findChildViewById(rootView, id);
            if (imageContainerVisible == null) {
                break missingId;
            }

            id = R.id.docUploadSectionThumbnail2;
            UploadedDocumentView docUploadSectionThumbnail2 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSectionThumbnail2 == null) {
                break missingId;
            }

            id = R.id.nationalIdFrontErrorTextView;
            AppCompatTextView nationalIdFrontErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (nationalIdFrontErrorTextView == null) {
                break missingId;
            }

            id = R.id.docUploadSection4;
            LinearLayout docUploadSection4 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSection4 == null) {
                break missingId;
            }

            id = R.id.photosOfPersonLayout1;
            LinearLayout photosOfPersonLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (photosOfPersonLayout1 == null) {
                break missingId;
            }

            id = R.id.passwordVisible1;
            AppCompatImageView passwordVisible1 = ViewBindings.findChildViewById(rootView, id);
            if (passwordVisible1 == null) {
                break missingId;
            }

            id = R.id.docUploadSectionThumbnail3;
            UploadedDocumentView docUploadSectionThumbnail3 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSectionThumbnail3 == null) {
                break missingId;
            }

            id = R.id.natId2ErrorTextView;
            AppCompatTextView natId2ErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (natId2ErrorTextView == null) {
                break missingId;
            }

            id = R.id.docUploadSection5;
            LinearLayout docUploadSection5 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSection5 == null) {
                break missingId;
            }

            id = R.id.passportFrontPlaceholderLayout2;
            LinearLayout passportFrontPlaceholderLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (passportFrontPlaceholderLayout2 == null) {
                break missingId;
            }

            id = R.id.imageContainerVisible2;
            AppCompatImageView imageContainerVisible2 = ViewBindings.findChildViewById(rootView, id);
            if (imageContainerVisible2 == null) {
                break missingId;
            }

            id = R.id.docUploadSectionThumbnail4;
            UploadedDocumentView docUploadSectionThumbnail4 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSectionThumbnail4 == null) {
                break missingId;
            }

            // Lookup 33: reported as missing only when the first 32 lookups, including passport
            // and five sets, have all succeeded.
            id = R.id.nationalId;
            LinearLayout nationalId = ViewBindings.findChildViewById(rootView, id);
            if (nationalId == null) {
                break missingId;
            }

            id = R.id.docUploadSection6;
            LinearLayout docUploadSection6 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSection6 == null) {
                break missingId;
            }

            id = R.id.passportFrontPlaceholderLayout3;
            LinearLayout passportFrontPlaceholderLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (passportFrontPlaceholderLayout3 == null) {
                break missingId;
            }

            id = R.id.imageContainerVisible3;
            AppCompatImageView imageContainerVisible3 = ViewBindings.findChildViewById(rootView, id);
            if (imageContainerVisible3 == null) {
                break missingId;
            }

            id = R.id.docUploadSectionThumbnail5;
            UploadedDocumentView docUploadSectionThumbnail5 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSectionThumbnail5 == null) {
                break missingId;
            }

            id = R.id.driverLicenseFrontErrorTextView;
            AppCompatTextView driverLicenseFrontErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseFrontErrorTextView == null) {
                break missingId;
            }

            id = R.id.docUploadSection7;
            LinearLayout docUploadSection7 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSection7 == null) {
                break missingId;
            }

            id = R.id.photosOfPersonLayout2;
            LinearLayout photosOfPersonLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (photosOfPersonLayout2 == null) {
                break missingId;
            }

            id = R.id.passwordVisible2;
            AppCompatImageView passwordVisible2 = ViewBindings.findChildViewById(rootView, id);
            if (passwordVisible2 == null) {
                break missingId;
            }

            id = R.id.docUploadSectionThumbnail6;
            UploadedDocumentView docUploadSectionThumbnail6 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSectionThumbnail6 == null) {
                break missingId;
            }

            id = R.id.driverLicenseFaceErrorTextView;
            AppCompatTextView driverLicenseFaceErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (driverLicenseFaceErrorTextView == null) {
                break missingId;
            }

            id = R.id.docUploadSection2;
            LinearLayout docUploadSection2 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSection2 == null) {
                break missingId;
            }

            id = R.id.passportFrontPlaceholderLayout4;
            LinearLayout passportFrontPlaceholderLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (passportFrontPlaceholderLayout4 == null) {
                break missingId;
            }

            id = R.id.imageContainerVisible4;
            AppCompatImageView imageContainerVisible4 = ViewBindings.findChildViewById(rootView, id);
            if (imageContainerVisible4 == null) {
                break missingId;
            }

            id = R.id.docUploadSectionThumbnail7;
            UploadedDocumentView docUploadSectionThumbnail7 = ViewBindings.findChildViewById(rootView, id);
            if (docUploadSectionThumbnail7 == null) {
                break missingId;
            }

            // Lookup 48, after all eight sets. From here on, a missing view is one of the
            // containers or buttons rather than part of a set.
            id = R.id.driverLicense;
            LinearLayout driverLicense = ViewBindings.findChildViewById(rootView, id);
            if (driverLicense == null) {
                break missingId;
            }

            id = R.id.uploadContainer;
            LinearLayout uploadContainer = ViewBindings.findChildViewById(rootView, id);
            if (uploadContainer == null) {
                break missingId;
            }

            id = R.id.uploadFromCameraButton;
            AppCompatButton uploadFromCameraButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadFromCameraButton == null) {
                break missingId;
            }

            id = R.id.uploadFromGalleryButton;
            AppCompatButton uploadFromGalleryButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadFromGalleryButton == null) {
                break missingId;
            }

            id = R.id.signedFormsErrorTextView;
            AppCompatTextView signedFormsErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (signedFormsErrorTextView == null) {
                break missingId;
            }

            id = R.id.selectedSignedFormsContainer;
            LinearLayout selectedSignedFormsContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectedSignedFormsContainer == null) {
                break missingId;
            }

            // Found here but not set up. Any adapter or layout manager the list needs comes from
            // its caller.
            id = R.id.selectedReleaseFormsList;
            RecyclerView selectedReleaseFormsList = ViewBindings.findChildViewById(rootView, id);
            if (selectedReleaseFormsList == null) {
                break missingId;
            }

            id = R.id.selectFilesTextView;
            AppCompatTextView selectFilesTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectFilesTextView == null) {
                break missingId;
            }

            id = R.id.addSignedFormButton;
            AppCompatButton addSignedFormButton = ViewBindings.findChildViewById(rootView, id);
            if (addSignedFormButton == null) {
                break missingId;
            }

            // The last lookup: reaching the return below means all 57 views were found.
            id = R.id.actionButton;
            LFButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast of rootView is not checked until this point. A wrong root type therefore
            // surfaces as ClassCastException, never as the missing-view exception.
            return new AddReleaseFormDialogBinding((NestedScrollView) rootView, releaseForm, releaseFormTypeText, releaseFormDescription1, releaseDescription, postDescription, releaseDescription1, charCount, docUploadSection, passportFrontPlaceholderLayout, imageContainer, docUploadSectionThumbnail, passportFrontErrorTextView, docUploadSection1, photosOfPersonLayout, passwordVisible, docUploadSectionThumbnail1, passportFaceUploadErrorTextView, passport, docUploadSection3, passportFrontPlaceholderLayout1, imageContainerVisible, docUploadSectionThumbnail2, nationalIdFrontErrorTextView, docUploadSection4, photosOfPersonLayout1, passwordVisible1, docUploadSectionThumbnail3, natId2ErrorTextView, docUploadSection5, passportFrontPlaceholderLayout2, imageContainerVisible2, docUploadSectionThumbnail4, nationalId, docUploadSection6, passportFrontPlaceholderLayout3, imageContainerVisible3, docUploadSectionThumbnail5, driverLicenseFrontErrorTextView, docUploadSection7, photosOfPersonLayout2, passwordVisible2, docUploadSectionThumbnail6, driverLicenseFaceErrorTextView, docUploadSection2, passportFrontPlaceholderLayout4, imageContainerVisible4, docUploadSectionThumbnail7, driverLicense, uploadContainer, uploadFromCameraButton, uploadFromGalleryButton, signedFormsErrorTextView, selectedSignedFormsContainer, selectedReleaseFormsList, selectFilesTextView, addSignedFormButton, actionButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example the
        // name of R.id.charCount in the trace above. It throws Resources.NotFoundException if the
        // id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break. The message is the fixed prefix followed by the name from
        // the line above, so a layout missing several views reports just the first in lookup
        // order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
