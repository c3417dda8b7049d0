/*
 * Implements twelve small callback interfaces in one class, using a final kind code to pick
 * behaviour in the methods that switch on it. Its routines rebuild objects from Bundles, serialize
 * proto messages, report device and installer strings, create Firebase components, start a
 * FirebaseMessaging task, parse registration replies and merge price data. Methods without a
 * switch behave the same for every kind. The static fail helpers each build a message and throw,
 * so callers can end a branch with them. Kind is set once in a constructor, so each instance keeps
 * taking the same branch.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.valvodor.loyalfanscreator.commonlib.model.Prices;
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing;
import com.valvodor.loyalfanscreator.notificationsettingslib.model.MessageNotificationSettings;
import com.valvodor.loyalfanscreator.usersettingslib.model.DisplayableSettingsPrice;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.util.ArrayList;

public final class TaskDispatcher3 implements ContextNameResolver, Provider3, ErrorConsumer, ResultMapper, TaskContinuation, TaskStarter, BundleConverter, ValueTransformer, StreamWriter, Consumer2, BinaryOperation, Callback3 {
    public final int kind;

    public TaskDispatcher3(int i) {
        this.kind = i;
    }

    /**
     * Appends the number after the message, so ("bad index ", 3) throws "bad index 3".
     */
    public static void failArgument(int i, String message) {
        String text = new StringBuilder(message).append(i).toString();
        throw new IllegalArgumentException(text);
    }

    public static void failArgumentWithValue(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    /**
     * Throws a checked IOException from a method that does not declare it, via sneakyThrow.
     */
    public static void failIo(String message) {
        throw sneakyThrow(new IOException(message));
    }

    /**
     * Concatenates message, first and second with no separators.
     */
    public static void failState(String message, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void failArgumentWithValues(String message, Object first, Object second, Object third, Object fourth, Object fifth) {
        String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth).append(fifth).toString();
        throw new IllegalArgumentException(text);
    }

    public static void failStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    @Override
    public void onError(Exception exception) {
        // Logs the failure and does not rethrow.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    @Override
    public ConvertedItem fromBundle(Bundle bundle) {
        // Kind 14 decodes a Format; every other kind decodes DualFlagOptions.
        switch (this.kind) {
            case 14: {
                Format format = Format.DEFAULT;
                FormatBuilder formatBuilder = new FormatBuilder();
                if (bundle != null) {
                    ClassLoader classLoader = TimeTextUtils.class.getClassLoader();
                    int versionCode = AppVersion.CODE;
                    bundle.setClassLoader(classLoader);
                }
                // Each absent key falls back to the matching field of Format.DEFAULT, so a partial
                // bundle still builds a full Format.
                String string = bundle.getString(Format.KEY_TITLE);
                formatBuilder.title = string == null ? format.title : string;
                String subtitle = bundle.getString(Format.KEY_SUBTITLE);
                formatBuilder.subtitle = subtitle == null ? format.subtitle : subtitle;
                String caption = bundle.getString(Format.KEY_CAPTION);
                formatBuilder.caption = caption == null ? format.caption : caption;
                formatBuilder.width = bundle.getInt(Format.KEY_WIDTH, format.width);
                formatBuilder.height = bundle.getInt(Format.KEY_HEIGHT, format.height);
                formatBuilder.marginLeft = bundle.getInt(Format.KEY_MARGIN_LEFT, format.marginLeft);
                formatBuilder.marginRight = bundle.getInt(Format.KEY_MARGIN_RIGHT, format.marginRight);
                String footer = bundle.getString(Format.KEY_FOOTER);
                formatBuilder.footer = footer == null ? format.footer : footer;
                IconData icon = (IconData) bundle.getParcelable(Format.KEY_ICON);
                formatBuilder.icon = icon == null ? format.icon : icon;
                String string2 = bundle.getString(Format.KEY_HINT);
                formatBuilder.hint = string2 == null ? format.hint : string2;
                String tag = bundle.getString(Format.KEY_TAG);
                formatBuilder.tag = tag == null ? format.tag : tag;
                formatBuilder.level = bundle.getInt(Format.KEY_LEVEL, Format.DEFAULT.level);
                ArrayList arrayList2 = new ArrayList();
                int i7 = 0;
                // Chunks are stored under numbered keys until the first missing one.
                while (true) {
                    // Index suffixes are base 36, so keys run _0 to _9, then _a, _b and so on. The
                    // loop stops at the first missing key, so any chunks after a gap are not read.
                    byte[] byteArray = bundle.getByteArray(Format.KEY_CHUNKS + "_" + Integer.toString(i7, 36));
                    if (byteArray == null) {
                        break;
                    }
                    arrayList2.add(byteArray);
                    i7++;
                }
                // An empty list is stored when no chunk keys exist.
                formatBuilder.chunks = arrayList2;
                formatBuilder.extra = (ExtraData) bundle.getParcelable(Format.KEY_EXTRA);
                formatBuilder.timestamp = bundle.getLong(Format.KEY_TIMESTAMP, Format.DEFAULT.timestamp);
                formatBuilder.priority = bundle.getInt(Format.KEY_PRIORITY, Format.DEFAULT.priority);
                formatBuilder.flags = bundle.getInt(Format.KEY_FLAGS, Format.DEFAULT.flags);
                formatBuilder.scale = bundle.getFloat(Format.KEY_SCALE, Format.DEFAULT.scale);
                formatBuilder.mode = bundle.getInt(Format.KEY_MODE, Format.DEFAULT.mode);
                formatBuilder.alpha = bundle.getFloat(Format.KEY_ALPHA, Format.DEFAULT.alpha);
                formatBuilder.payload = bundle.getByteArray(Format.KEY_PAYLOAD);
                formatBuilder.color = bundle.getInt(Format.KEY_COLOR, Format.DEFAULT.color);
                Bundle bundle2 = bundle.getBundle(Format.KEY_OPTIONS);
                // Options are set only when a nested bundle is present; otherwise the builder
                // keeps its own value.
                if (bundle2 != null) {
                    formatBuilder.options = (OptionsData) OptionsData.CONVERTER.fromBundle(bundle2);
                }
                formatBuilder.paddingTop = bundle.getInt(Format.KEY_PADDING_TOP, Format.DEFAULT.paddingTop);
                formatBuilder.paddingBottom = bundle.getInt(Format.KEY_PADDING_BOTTOM, Format.DEFAULT.paddingBottom);
                formatBuilder.paddingStart = bundle.getInt(Format.KEY_PADDING_START, Format.DEFAULT.paddingStart);
                formatBuilder.paddingEnd = bundle.getInt(Format.KEY_PADDING_END, Format.DEFAULT.paddingEnd);
                formatBuilder.border = bundle.getInt(Format.KEY_BORDER, Format.DEFAULT.border);
                formatBuilder.radius = bundle.getInt(Format.KEY_RADIUS, Format.DEFAULT.radius);
                formatBuilder.shadow = bundle.getInt(Format.KEY_SHADOW, Format.DEFAULT.shadow);
                formatBuilder.elevation = bundle.getInt(Format.KEY_ELEVATION, Format.DEFAULT.elevation);
                formatBuilder.gravity = bundle.getInt(Format.KEY_GRAVITY, Format.DEFAULT.gravity);
                return new Format(formatBuilder);
            }
            default:
                // The bundle must carry type 0; a missing key reads as -1 and fails the check.
                ArgumentChecks.check(bundle.getInt(TypedOptions.KEY_TYPE, -1) == 0);
                // The has-value flag chooses between the valued constructor and the no-argument
                // one.
                if (bundle.getBoolean(DualFlagOptions.KEY_HAS_VALUE, false)) {
                    return new DualFlagOptions(bundle.getBoolean(DualFlagOptions.KEY_VALUE, false));
                } else {
                    return new DualFlagOptions();
                }
        }
    }

    @Override
    public Object apply(Object javaBean) {
        switch (this.kind) {
            case 12: {
                // Calling getClass on the value throws NullPointerException for null input,
                // serving as a null check; the same idiom recurs below.
                ProtoMessage message = (ProtoMessage) javaBean;
                message.getClass();
                byte[] bytes = null;
                try {
                    // h(null) gives the serialized size, so the buffer is allocated exactly once
                    // at that length.
                    int size = message.h(null);
                    byte[] buffer = new byte[size];
                    ByteArrayWriter byteStringWriter = new ByteArrayWriter(size, buffer);
                    message.i(byteStringWriter);
                    // After i writes, the writer position must equal the size; a short write
                    // throws IllegalStateException.
                    if (size - byteStringWriter.position != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    // bytes is set only after a complete write.
                    bytes = buffer;
                } catch (IOException e) {
                    ErrorReporter2.failWithCause(StringUtils.buildMessage(ProtoMessage.class, new StringBuilder("Serializing "), " to a byte array threw an IOException (should never happen)."), e);
                }
                return bytes;
            }
            case 18:
                // Kind 18 passes the value through with only a cast.
                return (ResultValue) javaBean;
            case 25:
                ((Throwable) javaBean).getClass();
                return Boolean.FALSE;
            case 21: {
                Throwable throwable = (Throwable) javaBean;
                throwable.getClass();
                AppLogger.INSTANCE.logError(throwable);
                // Kind 21 logs the error and falls back to settings with both flags false.
                return new MessageNotificationSettings(false, false);
            }
            default:
                ((Throwable) javaBean).getClass();
                // Kind 25 and every kind not listed return FALSE for any non-null throwable.
                return Boolean.FALSE;
        }
    }

    @Override
    public String getDeviceVariant(Context context) {
        // Kind 0 reports min SDK, kind 1 a form-factor name, any other kind the installer.
        switch (this.kind) {
            case 0: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    // For example, a minSdkVersion of 21 yields "21".
                    return String.valueOf(applicationInfo.minSdkVersion);
                }
                return "";
            }
            case 1: {
                // Television is checked first and returns empty, the same as a phone or any device
                // matching none of the features.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                }
                return "";
            }
            default: {
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    // The installer package name is passed through FirebaseCommonRegistrar.a
                    // before returning; an app with no recorded installer gets an empty string.
                    return FirebaseCommonRegistrar.a(installerPackageName);
                }
                return "";
            }
        }
    }

    @Override
    public Object createComponent(DependencyContainer dependencyContainer) {
        // Kinds 4, 6 and 9 pick specific registrar factories; every other kind uses
        // FirebaseSessionsRegistrar.a.
        switch (this.kind) {
            case 4:
                return FirebaseInstallationsRegistrar.a(dependencyContainer);
            case 6:
                return FirebasePerfRegistrar.a(dependencyContainer);
            case 9:
                return FirebaseSessionsRegistrar.b(dependencyContainer);
            default:
                return FirebaseSessionsRegistrar.a(dependencyContainer);
        }
    }

    @Override
    public void writeTo(BitmapLoadCallback bitmapLoadCallback) {
        FirebaseMessaging instance;
        // Obtains the FirebaseMessaging instance for the default config while holding the class
        // lock.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(AppConfig.getDefault());
        }
        instance.getClass();
        CompletionCallback completionCallback = new CompletionCallback();
        // The work runs on the instance's executor f and reports through completionCallback.
        instance.f.execute(new DispatchRunnable5(11, instance, completionCallback));
        // bitmapLoadCallback is notified when that task completes, through a CallbackDispatcher of
        // kind 3.
        completionCallback.task.addCompletionListener(new CallbackDispatcher(bitmapLoadCallback, 3));
    }

    @Override
    public Object parseRegistrationResult(Task task) {
        // Keys are checked in order: registration_id, then unregistered, then error, and the first
        // present one decides the outcome.
        Bundle bundle = (Bundle) task.j();
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // An empty error string maps to INSTANCE_ID_RESET; any other error text becomes the
            // IOException message.
            if ("".equals(string3)) {
                failIo("INSTANCE_ID_RESET");
            } else if (string3 != null) {
                failIo(string3);
            } else {
                final String str = "FirebaseMessaging";
                // A bundle with none of the three keys is logged with a stack trace, then reported
                // as SERVICE_NOT_AVAILABLE.
                Log.w(str, "Unexpected response: " + bundle, new Throwable());
                failIo("SERVICE_NOT_AVAILABLE");
            }
        } else {
            // A null task result is reported the same way.
            failIo("SERVICE_NOT_AVAILABLE");
        }
        // No path reaches this, because every failIo call throws; the line only satisfies the
        // compiler.
        return null;
    }

    @Override
    public Task completedEmpty(Object javaBean) {
        FetchResult2 fetchResult = (FetchResult2) javaBean;
        // The fetch result is cast but not read; the returned task is already complete with a null
        // result.
        return PairUtils.completedTask(null);
    }

    public TaskDispatcher3(Object obj, int i) {
        int i2 = i;
        this.kind = i2;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        Prices prices = (Prices) obj;
        MessagePricing pricing = (MessagePricing) obj2;
        // Argument order matters: subscription price, video call and private come from prices,
        // then text, image, video, GIF and audio message prices from pricing.
        return new DisplayableSettingsPrice(prices.getSubscription().getPrice(), prices.getVideoCall(), prices.getPrivate(), pricing.getTextMessagePrice(), pricing.getImageMessagePrice(), pricing.getVideoMessagePrice(), pricing.getGifMessagePrice(), pricing.getAudioMessagePrice());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, and T is inferred as RuntimeException at each call site, so
        // callers need no throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
