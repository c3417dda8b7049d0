package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.commonlib.model.response.GenericResponse;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing;
import com.valvodor.loyalfanscreator.storieslib.model.LoadStoriesArchiveResponse;
import com.valvodor.loyalfanscreator.storieslib.model.StoriesList;
import com.valvodor.loyalfanscreator.storieslib.model.StoryResponse;
import com.valvodor.loyalfanscreator.userlib.model.BlockStatus;
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaMfaAppSetupResponse;
import com.valvodor.loyalfanscreator.usersettingslib.response.TotpConfig;
import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * One class serves many callback interfaces. Only apply and toString read variant; every other
 * method behaves the same for all instances.
 */
public class VariantHelper implements Consumer2, Transformer, Action, ErrorConsumer, HorizontalArrangement, ComponentsProvider, JsonModelParser, ResultMapper, ActivityResultTarget, Scheduler3, Filter {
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
   public final int variant;

   public VariantHelper(int variant) {
      this.variant = variant;
   }

   /**
    * Each pair of characters becomes one byte, first character as the high four bits. Digits
    * decoding to 10 and 1 give (10 << 4) + 1 = 161, stored as byte -95.
    */
   public static ByteString decodeHex(String hex) {
      if (hex.length() % 2 == 0) {
         int size = hex.length() / 2;
         byte[] bytes = new byte[size];
         for (int index = 0; index < size; index++) {
            int charIndex = index * 2;
            int high = HexDigits.decodeDigit(hex.charAt(charIndex)) << 4;
            bytes[index] = (byte) (HexDigits.decodeDigit(hex.charAt(charIndex + 1)) + high);
         }
         return new ByteString(bytes);
      }
      // Odd-length input cannot form whole bytes, so it is logged and null is returned instead of
      // throwing.
      Logger6.logError("Unexpected hex string: ".concat(hex));
      return null;
   }

   public static AppSettings createRetryPolicy(SettingsJsonSource source) {
      SessionLimits sessionLimits = new SessionLimits(8);
      FeatureFlags featureFlags = new FeatureFlags(true, false, false);
      // The result expires one hour after creation: 3,600,000 ms.
      long expiresAt = System.currentTimeMillis() + 3600000L;
      return new AppSettings(expiresAt, sessionLimits, featureFlags, 10.0, 1.2, 60);
   }

   public static ByteString encodeUtf8(String text) {
      ByteString byteString = new ByteString(text.getBytes(CharsetConstants.UTF_8));
      // The source text is stored with its encoded bytes.
      byteString.utf8 = text;
      return byteString;
   }

   public static String fromBlockStatus(BlockStatus status) {
      if (status == null) {
         return null;
      }
      return new GsonBuilder().create().toJson(status);
   }

   public static MediaPickerSheet newMediaPicker(int flags) {
      // A cleared bit turns the option on. Flags 0 give onlyImages and showWarning true; flags 5
      // give both false.
      boolean onlyImages = (flags & 1) == 0;
      boolean showWarning = (flags & 4) == 0;
      MediaPickerSheet sheet = new MediaPickerSheet();
      Bundle bundle = new Bundle();
      bundle.putBoolean(".onlyImages.key", onlyImages);
      // Video-only and the choose-file option are always off here, whatever the flags.
      bundle.putBoolean(".onlyVideo.key", false);
      bundle.putBoolean(".showWarning.key", showWarning);
      bundle.putBoolean(".showChooseFileOption.key", false);
      sheet.setArguments(bundle);
      return sheet;
   }

   public static ByteString copyOf(byte[] bytes) {
      ByteString empty = ByteString.EMPTY;
      int length = bytes.length;
      ByteChecks.checkOffsetAndCount(bytes.length, 0L, length);
      // copyOfRange copies the array, so later writes to the caller's array do not reach the
      // ByteString.
      return new ByteString(ArraysKt.copyOfRange(bytes, 0, length));
   }

   public static BlockStatus toBlockStatus(String json) {
      // Null or empty input gives null; malformed JSON still throws from Gson.
      if (json != null && json.length() != 0) {
         return new GsonBuilder().create().fromJson(json, BlockStatus.class);
      }
      return null;
   }

   public static MessagePricing toMessagePricing(String json) {
      if (json == null) {
         return null;
      }
      // Unlike toBlockStatus, a parse failure is logged and turned into null, so callers must
      // handle null for bad input too.
      try {
         return new GsonBuilder().create().fromJson(json, MessagePricing.class);
      } catch (JsonParseException exception) {
         AppLogger.instance.logError(exception);
         return null;
      }
   }

   public static ConfigPayload parseConfigPayload(String json) {
      // ConfigValue fields go through ConfigValueDeserializer; other fields use Gson defaults.
      return new GsonBuilder().registerTypeAdapter(ConfigValue.class, new ConfigValueDeserializer(0)).create().fromJson(json, ConfigPayload.class);
   }

   @Override
   public float getValue() {
      return 0.0F;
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
   public boolean accepts(Modifier.Node anchor) {
      return false;
   }

   @Override
   public Object provide(DependencyContainer container) {
      Set set = container.get(DependencyKey.of(ConsumerMapper.class));
      return new ConsumerMapperFactory(set);
   }

   @Override
   public List getComponents(ComponentRegistrar registrar) {
      ArrayList list = new ArrayList<>();
      // Components keep their order. Only named ones get their factory wrapped in a
      // TaskDispatcher2; unnamed ones pass through as-is.
      for (Component component : (List<Component>) registrar.getComponents()) {
         String name = component.name;
         if (name != null) {
            TaskDispatcher2 factory = new TaskDispatcher2(name, 4, component);
            component = new Component(name, component.interfaces, component.dependencies, component.instantiation, component.flags, factory, component.publishes);
         }

         list.add(component);
      }

      return list;
   }

   @Override
   public AppSettings parse(SettingsJsonSource source, JSONObject json) {
      return createRetryPolicy(source);
   }

   @Override
   public int getVariantCount() {
      return 8;
   }

   @Override
   public void arrange(Density2 density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
      // Ltr passes false; every other direction passes true.
      if (layoutDirection == LayoutDirection.Ltr) {
         Arrangement.arrange(totalSize, sizes, outPositions, false);
         return;
      }
      Arrangement.arrange(totalSize, sizes, outPositions, true);
   }

   @Override
   public InputValue transform(InputValue input, TransformContext context) {
      return input;
   }

   @Override
   public void arrange(Density2 density, int totalSize, int[] sizes, int[] outPositions) {
      Arrangement.arrange(totalSize, sizes, outPositions, false);
   }

   @Override
   public RecyclerView getRecyclerView(RootViewProvider provider) {
      return ((ListBinding) provider).recyclerView;
   }

   @Override
   public void applyPlacement(LayoutNode node, long timestamp, Flags flags, int type, boolean inLayer) {
      NodeState nodeState = node.nodeState;
      NodeOwner owner = nodeState.nodeOwner;
      NodeOwnerCompanion companion = NodeOwner.COMPANION;
      // The owner converts the timestamp before it is dispatched under PLACEMENT_KEY.
      long converted = owner.convertTimestamp(timestamp);
      nodeState.nodeOwner.dispatchFlags(NodeOwner.PLACEMENT_KEY, converted, flags, 1, inLayer);
   }

   @Override
   public LFSearchView getSearchView(RootViewProvider provider) {
      return ((ListBinding) provider).searchView;
   }

   @Override
   public boolean isInactive(LayoutNode node) {
      SemanticsConfigurationHolder config = node.getSemanticsConfiguration();
      // A node with no semantics configuration counts as inactive, as does one whose configuration
      // is disabled.
      return !(config != null && config.enabled);
   }

   @Override
   public RecyclerView getSecondaryRecyclerView(RootViewProvider provider) {
      return ((ListBinding) provider).secondaryRecyclerView;
   }

   public void drawDrawable(Drawable drawable, Composer composer, int changed) {
      Composer composerImpl = (Composer) composer;
      composerImpl.startRestartGroup(257732500);
      // Bit 4 marks a changed drawable instance and bit 2 an unchanged one; the caller's changed
      // bits are ORed in.
      int dirty = (composerImpl.changedInstance(drawable) ? 4 : 2) | changed;
      if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         Modifier modifier = androidx.compose.foundation.layout.c.j(Modifier.Companion, Sizing.FILL);
         boolean drawableChanged = composerImpl.changedInstance(drawable);
         Object drawBlock = composerImpl.rememberedValue();
         // The draw block is rebuilt only when the drawable instance changed or the slot holds the
         // Composer.Companion.getEmpty() marker. Otherwise the remembered block is reused.
         if (drawableChanged || drawBlock == Composer.Companion.getEmpty()) {
            drawBlock = new SwitchLambda(drawable, 5);
            composerImpl.updateRememberedValue(drawBlock);
         }
         ComposeDefaults.renderContent(androidx.compose.ui.draw.a.a(modifier, (Function1) drawBlock), composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      Subscription scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restart scope re-invokes this method with the same drawable and changed bits.
         scope.block = new DispatchLambda(this, drawable, changed, 27);
      }
   }

   public void drawIcon(Icon icon, Composer composer, int changed) {
      Composer composerImpl = (Composer) composer;
      composerImpl.startRestartGroup(2116504409);
      int dirty = (composerImpl.changedInstance(icon) ? 4 : 2) | changed;
      Subscription scope;
      if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         // The drawable is reloaded when either the icon or the context changes.
         boolean keysChanged = composerImpl.changed(icon) | composerImpl.changed(context);
         Object remembered = composerImpl.rememberedValue();
         if (keysChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = icon.loadDrawable(context);
            composerImpl.updateRememberedValue(remembered);
         }

         Drawable drawable = (Drawable) remembered;
         // Icon.loadDrawable can return null. The group must still be ended before returning so
         // start and end calls stay paired.
         if (drawable == null) {
            scope = composerImpl.endRestartGroup();
            if (scope != null) {
               scope.block = new IconDrawLambda(this, icon, changed, 0);
            }
            return;
         }

         // A loaded drawable is delegated to drawDrawable, which then owns the remembered draw
         // block.
         this.drawDrawable(drawable, composerImpl, 48);
      } else {
         composerImpl.skipToGroupEnd();
      }

      scope = composerImpl.endRestartGroup();
      if (scope == null) {
         return;
      }

      scope.block = new IconDrawLambda(this, icon, changed, 1);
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

   public void onStateChanged(PopupPositionHolder holder, int first, int second) {
   }
}
