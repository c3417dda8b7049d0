package unnamed;

import android.os.Bundle;


import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing;
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveResponse;
import com.valvodor.loyalfanscreator.storieslib.model.StoriesList;
import com.valvodor.loyalfanscreator.storieslib.model.StoryResponse;
import com.valvodor.loyalfanscreator.userlib.model.BlockStatus;
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaMfaAppSetupResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.TotpConfig;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * One class serves many callback interfaces. Only apply and toString read variant; every other
 * method behaves the same for all instances.
 *
 * Roles R8 merged in from library code, which the app does not create through this class, are
 * left out: okio's ByteString factories, Crashlytics' settings parser, Firebase's component
 * registrar, Compose's Arrangement, node placement and drawable painter, and media3's config
 * parser. The list-screen binding accessors serve the emoji sheet (EmojiViewFactory, variant 17).
 */
public class VariantHelper implements Consumer2, io.reactivex.rxjava3.functions.Consumer<Object>, io.reactivex.rxjava3.functions.Predicate<Object>, EmojiViewFactory {
   public static final VariantHelper TYPE_ZERO = new VariantHelper(0);
   public static final VariantHelper TYPE_ONE = new VariantHelper(1);
   public static final VariantHelper TYPE_TWO = new VariantHelper(2);
   public static final VariantHelper TYPE_THREE = new VariantHelper(3);
   public static final VariantHelper TYPE_FOUR = new VariantHelper(4);
   public static final VariantHelper TYPE_FIVE = new VariantHelper(5);
   public static final VariantHelper TYPE_SIX = new VariantHelper(6);
   public static final VariantHelper TYPE_SEVEN = new VariantHelper(7);
   public static final VariantHelper TYPE_EIGHT = new VariantHelper(8);
   public static final VariantHelper TYPE_NINE = new VariantHelper(9);
   /** Variant 7: a finished save becomes true (UserSettingsSaver's saveUser). */
   public static final VariantHelper RESULT_MAPPER = TYPE_SEVEN;
   public final int variant;

   public VariantHelper(int variant) {
      this.variant = variant;
   }

   public static String blockStatusToJson(BlockStatus status) {
      if (status == null) {
         return null;
      }
      return new GsonBuilder().create().toJson(status);
   }

   // No caller in the first commit builds the media picker this way (AddMediaDialogFragment reads
   // these arguments itself):
   // public static MediaPickerSheet newMediaPicker(int flags) {
   //    // A cleared bit turns the option on. Flags 0 give onlyImages and showWarning true; flags 5
   //    // give both false.
   //    boolean onlyImages = (flags & 1) == 0;
   //    boolean showWarning = (flags & 4) == 0;
   //    MediaPickerSheet sheet = new MediaPickerSheet();
   //    Bundle bundle = new Bundle();
   //    bundle.putBoolean(".onlyImages.key", onlyImages);
   //    // Video-only and the choose-file option are always off here, whatever the flags.
   //    bundle.putBoolean(".onlyVideo.key", false);
   //    bundle.putBoolean(".showWarning.key", showWarning);
   //    bundle.putBoolean(".showChooseFileOption.key", false);
   //    sheet.setArguments(bundle);
   //    return sheet;
   // }

   public static BlockStatus blockStatusFromJson(String json) {
      // Null or empty input gives null; malformed JSON still throws from Gson.
      if (json != null && json.length() != 0) {
         return new GsonBuilder().create().fromJson(json, BlockStatus.class);
      }
      return null;
   }

   public static MessagePricing messagePricingFromJson(String json) {
      if (json == null) {
         return null;
      }
      // Unlike blockStatusFromJson, a parse failure is logged and turned into null, so callers must
      // handle null for bad input too.
      try {
         return new GsonBuilder().create().fromJson(json, MessagePricing.class);
      } catch (JsonParseException exception) {
         AppLogger.instance.logError(exception);
         return null;
      }
   }

   @Override
   public void accept(Object value) {
      // A non-Throwable argument fails here with ClassCastException.
      Throwable error = (Throwable) value;
      AppLogger.instance.logWarning("---> worker progress update failed: " + error);
   }

   @Override
   public Object apply(Object value) {
      // Only variants 1, 3, 5, 7 and 8 have their own case; all others fall to default and must be
      // given a Long.
      switch (this.variant) {
         case 1: {
            LoadStoriesArchiveResponse response = (LoadStoriesArchiveResponse) value;
            int page = response.getPagination().getCurrentPage();
            // The page advances only when not on the last one: current 2 of 5 gives 3, current 5
            // of 5 stays 5.
            if (response.getPagination().getLastPage() != response.getPagination().getCurrentPage()) {
               page += 1;
            }

            List<StoryResponse> stories = response.getStoriesList();
            return new StoriesList(page, stories);
         }
         case 3: {
            SecurityTwoFaMfaAppSetupResponse response = (SecurityTwoFaMfaAppSetupResponse) value;
            TotpConfig totpConfig = response.getTotpConfig();
            String secret = "";
            String qrCode;
            // A missing config or missing field becomes an empty string, so the result never holds
            // null.
            if (totpConfig == null || (qrCode = totpConfig.getProvisioningUri()) == null) {
               qrCode = "";
            }

            if (totpConfig != null) {
               String secretKey = totpConfig.getSecretKey();
               if (secretKey != null) {
                  secret = secretKey;
               }
            }

            return new SecurityTwoFaMfaAppSetupResult(qrCode, secret);
         }
         case 5: {
            List list = (List) value;
            return CollectionsKt.last(list);
         }
         case 7:
            return Boolean.TRUE;
         case 8: {
            GenericResponse response = (GenericResponse) value;
            return response.getSuccess();
         }
         default: {
            Long seconds = (Long) value;
            // Counts down from 299: 60 seconds gives 239. A null value fails on unboxing.
            return 299L - seconds;
         }
      }
   }

   @Override
   public boolean test(Object value) {
      throw null;
   }

   @Override
   public String toString() {
      switch (this.variant) {
         case 0:
            return "Start";
         case 11:
            return "Arrangement#Center";
         default:
            return super.toString();
      }
   }


   /** The emoji sheet's emoji list (EmojiPanelController). */
   @Override
   public androidx.recyclerview.widget.RecyclerView emojisRecyclerView(RootViewProvider root) {
      return ((EmojiSheetBinding) root).emojisRecyclerView;
   }

   /** The emoji sheet's category tabs. */
   @Override
   public androidx.recyclerview.widget.RecyclerView categoriesRecyclerView(RootViewProvider root) {
      return ((EmojiSheetBinding) root).categoriesRecyclerView;
   }

   /** The emoji sheet's search field. */
   @Override
   public com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView searchInputView(RootViewProvider root) {
      return ((EmojiSheetBinding) root).searchView;
   }
}
