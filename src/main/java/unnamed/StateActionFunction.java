package unnamed;

import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kind selects a single state update or conversion. Only kinds 7-11, 14, 15, 21 and 22 have
 * creators; the other kinds are created by no file and are commented out in place (any other kind
 * returns Unit).
 */
public final class StateActionFunction implements Function1 {
   public final int kind;
   
   public StateActionFunction(int kind) {
      this.kind = kind;
   }
   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
          /* created by no file
          case 0:
              {
                  // Rebuilds an Item from a saved list. It needs at least two elements: an Integer
                  // index and then a Float offset.
                  List list = (List)value;
                  Object saver = Item.SAVER;
                  Object first = list.get(0);
                  int index = (Integer)first;
                  Object second = list.get(1);
                  float offset = (Float)second;
                  ListValueProvider provider = new ListValueProvider(list, 1);
                  return new Item(index, offset, provider);
              }
          */
          /* created by no file
          case 1:
              {
                  DisplaySettingsState state = (DisplaySettingsState)value;
                  state.showTopPercentBadgeInMenuLoading = true;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 2:
              {
                  DisplaySettingsState state = (DisplaySettingsState)value;
                  state.darkModeLoading = true;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 3:
              {
                  DisplaySettingsState state = (DisplaySettingsState)value;
                  state.systemAppearanceLoading = true;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 4:
              {
                  // Only the cast runs, so a value of the wrong type throws ClassCastException.
                  DurationValue duration = (DurationValue)value;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 5:
              {
                  DurationValue duration = (DurationValue)value;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 6:
              {
                  // Accepts any fb7 value and always returns TRUE.
                  fb7 change = (fb7)value;
                  return Boolean.TRUE;
              }
          */
          case 7:
              {
                  EditAudioMediaViewState state = (EditAudioMediaViewState)value;
                  // Restarting an upload resets progress to 0.
                  state.setCoverStatus(MediaBundleProcessStatus.UPLOADING);
                  state.setUploadProgress(0);
                  return Unit.INSTANCE;
              }
          case 8:
              {
                  EditAudioMediaViewState state = (EditAudioMediaViewState)value;
                  // Clearing the status also resets progress, so no stale percentage remains.
                  state.setCoverStatus(MediaBundleProcessStatus.NONE);
                  state.setUploadProgress(0);
                  return Unit.INSTANCE;
              }
          // kinds 9-11: the highlight editor's save (EditHighlightHandler, EditHighlightCallbacks).
          case 9:
              {
                  EditHighlightViewState state = (EditHighlightViewState)value;
                  // Starting a save also hides any earlier save error.
                  state.setSaveButtonLoading(true);
                  state.setSaveErrorVisible(false);
                  return Unit.INSTANCE;
              }
          case 10:
              {
                  EditHighlightViewState state = (EditHighlightViewState)value;
                  state.setSaveErrorVisible(false);
                  return Unit.INSTANCE;
              }
          case 11:
              {
                  EditHighlightViewState state = (EditHighlightViewState)value;
                  state.setSaveButtonLoading(false);
                  return Unit.INSTANCE;
              }
          /* created by no file
          case 12:
              {
                  Throwable error = (Throwable)value;
                  AppLogger.instance.logMessage("Couldn't add keyword: " + error);
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 13:
              {
                  EditProfileViewState state = (EditProfileViewState)value;
                  state.updateSubscriptionPriceButtonLoading = true;
                  return Unit.INSTANCE;
              }
          */
          case 14:
              {
                  ((Boolean)value).booleanValue();
                  return Unit.INSTANCE;
              }
          case 15:
              {
                  Throwable error = (Throwable)value;
                  AppLogger.instance.log("Couldn't remove keyword: " + error);
                  return Unit.INSTANCE;
              }
          /* created by no file
          case 16:
              {
                  EditProfileViewState state = (EditProfileViewState)value;
                  state.saveChangesLoading = true;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 17:
              {
                  EditProfileViewState state = (EditProfileViewState)value;
                  // enabled only while no field holds an error
                  state.saveChangesButtonEnabled = state.firstFieldError == null && state.secondFieldError == null
                          && state.thirdFieldError == null && state.fourthFieldError == null
                          && state.fifthFieldError == null && state.sixthFieldError == null
                          && state.seventhFieldError == null;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 18:
              {
                  EditProfileViewState state = (EditProfileViewState)value;
                  state.saveChangesLoading = false;
                  // Finishing a save also disables the button until the next validation enables
                  // it.
                  state.saveChangesButtonEnabled = false;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 19:
              {
                  EditProfileViewState state = (EditProfileViewState)value;
                  state.updateSubscriptionPriceButtonLoading = false;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 20:
              {
                  ((ProfileResponse)value).getClass();
                  return Unit.INSTANCE;
              }
          */
          case 21:
              {
                  EditVideoMediaViewState state = (EditVideoMediaViewState)value;
                  state.setCoverStatus(MediaBundleProcessStatus.UPLOADING);
                  state.setUploadProgress(0);
                  return Unit.INSTANCE;
              }
          case 22:
              {
                  EditVideoMediaViewState state = (EditVideoMediaViewState)value;
                  state.setCoverStatus(MediaBundleProcessStatus.NONE);
                  state.setUploadProgress(0);
                  return Unit.INSTANCE;
              }
          /* created by no file
          case 23:
              {
                  EmailNotificationSettingsState state = (EmailNotificationSettingsState)value;
                  state.newTipLoading = true;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 24:
              {
                  EmailNotificationSettingsState state = (EmailNotificationSettingsState)value;
                  state.toggleLoading = true;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 25:
              {
                  EmailNotificationSettingsState state = (EmailNotificationSettingsState)value;
                  // A completed toggle clears loading and flips the enabled flag, so each call
                  // alternates the value.
                  state.toggleLoading = false;
                  state.enabled ^= true;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 26:
              {
                  EmailNotificationSettingsState state = (EmailNotificationSettingsState)value;
                  state.newPurchaseLoading = true;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 27:
              {
                  EmailNotificationSettingsState state = (EmailNotificationSettingsState)value;
                  state.newMessageLoading = true;
                  return Unit.INSTANCE;
              }
          */
          /* created by no file
          case 28:
              {
                  EmailNotificationSettingsState state = (EmailNotificationSettingsState)value;
                  state.newFollowerLoading = true;
                  return Unit.INSTANCE;
              }
          */
          default:
              {
                  // Handles kind 29 and every kind not listed above.
                  /* created by no file
                  EmailNotificationSettingsState state = (EmailNotificationSettingsState)value;
                  state.salesSummaryLoading = true;
                  */
                  return Unit.INSTANCE;
              }
      }
   }
}
