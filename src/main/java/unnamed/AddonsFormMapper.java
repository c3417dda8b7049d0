/*
 * Converts either kind of AddonsTagReleaseForm into one DisplayableTimelineTagReleaseForm holding
 * an id, a type, a display name and an optional small image. Creator tags supply their name and,
 * when present, a small profile image. Release forms supply refName and never an image.
 */
package unnamed;

import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm;
import com.valvodor.loyalfanscreator.userlib.model.ImageModel;
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto;

public abstract class AddonsFormMapper {
   public static final DisplayableTimelineTagReleaseForm toTagModel(AddonsTagReleaseForm form) {
      if (form instanceof AddonsTagReleaseForm.AddonsCreatorTag) {
         String id = ((AddonsTagReleaseForm.AddonsCreatorTag)form).getId();
         String type = ((AddonsTagReleaseForm.AddonsCreatorTag)form).getType();
         String name = ((AddonsTagReleaseForm.AddonsCreatorTag)form).getName();
         ProfilePhoto profilePhoto = ((AddonsTagReleaseForm.AddonsCreatorTag)form).getProfilePhoto();
         // Stays null unless both the profile photo and its image set exist.
         String smallImage = null;
         if (profilePhoto != null) {
            ImageModel images = profilePhoto.getImages();
            if (images != null) {
               smallImage = images.getSmall();
            }
         }

         return new DisplayableTimelineTagReleaseForm(id, type, name, smallImage);
      } else if (form instanceof AddonsTagReleaseForm.AddonsReleaseForm) {
         // The release form's id goes through String.valueOf, so the result always holds a String
         // id.
         String id = String.valueOf(((AddonsTagReleaseForm.AddonsReleaseForm)form).getId());
         String type = ((AddonsTagReleaseForm.AddonsReleaseForm)form).getType();
         String refName = ((AddonsTagReleaseForm.AddonsReleaseForm)form).getRefName();
         return new DisplayableTimelineTagReleaseForm(id, type, refName, (String)null);
      } else {
         // Any other subtype ends here with Kotlin's NoWhenBranchMatchedException. So does a null
         // form, since it fails both instanceof tests.
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
