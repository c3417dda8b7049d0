package com.valvodor.loyalfanscreator.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Run by Start through JUnitCore, so that Robolectric hosts the app: it creates the manifest's
 * application (LoyalfansApp) and the launcher activity, follows the activities the app starts,
 * prints what each screen shows and saves a PNG of the last one. With an email (system
 * properties set by Start) it fills in the login form and submits it.
 */
@RunWith(RobolectricTestRunner.class)
// The WebRTC client (go live, video calls) runs on the media engine's stand-in, as in GoLiveCameraJobTest: its natives
// don't load on the JVM, and WebRTC's camera capture has no camera session here to stop.
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "org.webrtc",
        shadows = {stubs.wcs.MediaEngine.Factory.class, stubs.wcs.MediaEngine.Stream.class, stubs.wcs.MediaEngine.Track.class,
                stubs.wcs.MediaEngine.Sender.class, stubs.wcs.MediaEngine.Connection.class,
                com.valvodor.loyalfanscreator.ui.activity.live.GoLiveCameraJobTest.CapturerStop.class,
                com.valvodor.loyalfanscreator.ui.activity.live.GoLiveCameraJobTest.TextureStop.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class StartScreen {
    public static final String BACKEND_PROPERTY = "loyalfans.backend.url";
    public static final String EMAIL_PROPERTY = "start.email";
    public static final String PASSWORD_PROPERTY = "start.password";
    public static final String CODE_PROPERTY = "start.code";
    public static final String OUT_PROPERTY = "start.out";
    /** The steps after login, as kind and argument pairs, each part ended by STEP_SEPARATOR. */
    public static final String STEPS_PROPERTY = "start.steps";
    public static final String STEP_SEPARATOR = "\u0001";

    private Application app;
    /** The permission requests already answered. */
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** The controllers of the activities made here, to end each one as Android does once it finishes. */
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers =
            new java.util.HashMap<>();

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // the host device: Robolectric's reports armeabi-v7a alone and no camera; this one is a 64-bit phone with a back and a front camera
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a", "armeabi-v7a"});
        testsupport.PhoneCameras.INSTANCE.add();
        // The front camera as WebRTC's camera enumerator finds it.
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front);
        // The JVM's direct buffers have no backing array (ART's have), so WebRTC's Camera1Session fails on its capture
        // thread: only that host fault is let pass.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            for (Throwable fault = error; fault != null; fault = fault.getCause()) {
                if (fault instanceof UnsupportedOperationException
                        && java.util.Arrays.stream(fault.getStackTrace()).anyMatch(frame -> frame.getClassName().equals("org.webrtc.Camera1Session"))) return;
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("the manifest names no launcher activity");
        Activity activity = open(launch);
        show(activity);

        String email = System.getProperty(EMAIL_PROPERTY);
        if (email != null) {
            type(activity, "etEmail", email);
            type(activity, "etPassword", System.getProperty(PASSWORD_PROPERTY, ""));
            System.out.println("> log in as \"" + email + "\"");
            activity = submit(activity, "loginButton");
            String code = System.getProperty(CODE_PROPERTY);
            if (code != null && find(activity, "editTextDigit1") != null && find(activity, "editTextDigit1").isShown()) {
                for (int i = 0; i < 6 && i < code.length(); i++) {
                    type(activity, "editTextDigit" + (i + 1), code.substring(i, i + 1));
                }
                System.out.println("> two-factor code " + code);
                activity = submit(activity, "continueButton");
            }
            show(activity);
        }
        String[] steps = System.getProperty(STEPS_PROPERTY, "").split(STEP_SEPARATOR, -1);
        for (int i = 0; i + 1 < steps.length; i += 2) {
            activity = step(activity, steps[i], steps[i + 1]);
            show(activity);
        }
        savePng(activity, new File(System.getProperty(OUT_PROPERTY, "target/start-screen.png")));
    }

    /** One step of a user's walk; the screen it ends on (another activity when one starts). */
    private Activity step(Activity activity, String kind, String text) throws Exception {
        List<String> before = texts(activity);
        switch (kind) {
            case "tap": {
                View target = null;
                List<View> layers = layers(activity);
                for (int r = 0; r < layers.size() && target == null; r++) target = findText(layers.get(r), text);
                SemanticsNode composed = null;
                for (int r = 0; r < layers.size() && target == null && composed == null; r++) composed = composeNode(layers.get(r), text, SemanticsActions.INSTANCE.getOnClick());
                if (target == null && composed == null) throw new AssertionError("nothing shows \"" + text + "\" on " + activity.getClass().getSimpleName());
                System.out.println("> tap \"" + text + "\"");
                if (target == null) {
                    // A Compose screen: the innermost clickable node that holds the text.
                    ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) composed.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
                    break;
                }
                if (target instanceof EditText) {
                    // A field (found by its text or hint) takes the focus, so that --type types into it.
                    target.requestFocus();
                    break;
                }
                while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                target.performClick();
                break;
            }
            case "type": {
                // The screen on top: its focused field, else its first empty one (a dialog first, as --tap).
                EditText field = null;
                SemanticsNode composed = null;
                for (View layer : layers(activity)) {
                    View focused = layer.findFocus();
                    field = focused instanceof EditText ? (EditText) focused : firstEmptyField(layer);
                    if (field == null) composed = composeNode(layer, FOCUSED, SemanticsActions.INSTANCE.getSetText());
                    if (field == null && composed == null) composed = composeNode(layer, null, SemanticsActions.INSTANCE.getSetText());
                    if (field != null || composed != null) break;
                }
                if (composed != null) {
                    // A Compose screen's focused text field, else its first empty one.
                    System.out.println("> type \"" + text + "\"");
                    ((AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>>) composed.getConfig().get(SemanticsActions.INSTANCE.getSetText()))
                            .getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                    break;
                }
                if (field == null) throw new AssertionError("no field to type into on " + activity.getClass().getSimpleName());
                System.out.println("> type \"" + text + "\"");
                field.requestFocus();
                field.setText(text);
                break;
            }
            case "push": {
                System.out.println("> push " + text);
                java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> field : com.google.gson.JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    data.put(field.getKey(), field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString());
                }
                com.valvodor.loyalfanscreator.service.LFFirebaseMessagingService service =
                        Robolectric.setupService(com.valvodor.loyalfanscreator.service.LFFirebaseMessagingService.class);
                service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder(app.getPackageName() + "@fcm.googleapis.com").setData(data).build());
                settle(5);
                android.app.NotificationManager notifications = app.getSystemService(android.app.NotificationManager.class);
                for (android.service.notification.StatusBarNotification shown : notifications.getActiveNotifications()) {
                    android.app.Notification notification = shown.getNotification();
                    StringBuilder line = new StringBuilder("notification " + shown.getId() + ": "
                            + notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / "
                            + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                    if (notification.actions != null) for (android.app.Notification.Action action : notification.actions) line.append(" [").append(action.title).append("]");
                    System.out.println(line);
                }
                break;
            }
            default: {
                System.out.println("> back");
                // A dialog on top takes the back press first, as on a device.
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else if (activity instanceof androidx.activity.ComponentActivity) {
                    ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            }
        }
        for (int i = 0; i < 100; i++) {
            settle(1);
            if (Shadows.shadowOf(app).peekNextStartedActivity() != null) return follow(activity);
            if (i > 5 && !texts(activity).equals(before)) {
                settle(5);
                break;
            }
            Thread.sleep(50);
        }
        if (activity.isFinishing()) System.out.println("screen " + activity.getClass().getSimpleName() + " closed");
        return follow(activity);
    }

    /** The first shown view whose text or content description is the given text. */
    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
        if (view instanceof EditText && ((EditText) view).length() == 0 && ((EditText) view).getHint() != null && text.contentEquals(((EditText) view).getHint())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText firstEmptyField(View view) {
        if (!view.isShown()) return null;
        if (view instanceof EditText && ((EditText) view).length() == 0) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEmptyField(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Creates the activity for the intent, then follows every activity it starts in turn. */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        for (int i = 0; i < 20; i++) {
            settle(1);
            // An activity that finished at once (a launcher handing on) closes before the next opens.
            if (activity.isFinishing()) break;
        }
        return follow(activity);
    }

    private Activity follow(Activity activity) throws Exception {
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            end(activity);
            return activity;
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + " started " + next.getComponent().getShortClassName());
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // A new task's root: Android closes every activity of the old task.
            for (Activity open : new ArrayList<>(controllers.keySet())) {
                open.finish();
                end(open);
            }
        }
        end(activity);
        return open(next);
    }

    /** A finished activity is paused, stopped and destroyed, as Android does when it closes. */
    private void end(Activity activity) throws InterruptedException {
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = controllers.get(activity);
        if (controller == null || !activity.isFinishing() || activity.isDestroyed()) return;
        controller.pause().stop().destroy();
        controllers.remove(activity);
        settle(1);
    }

    /** Clicks the view and waits for the answer: another activity, or a message on this one. */
    private Activity submit(Activity activity, String buttonId) throws Exception {
        List<String> before = texts(activity);
        View button = find(activity, buttonId);
        if (button == null) throw new AssertionError("no " + buttonId + " on " + activity.getClass().getSimpleName());
        button.performClick();
        for (int i = 0; i < 300; i++) {
            settle(1);
            if (Shadows.shadowOf(app).peekNextStartedActivity() != null) return follow(activity);
            if (i > 5 && !texts(activity).equals(before)) {
                settle(5);
                break;
            }
            Thread.sleep(50);
        }
        return follow(activity);
    }

    private void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // The tasks due, a bounded number of them: a shown popup menu asks for a frame on every frame, so
            // idle() would never return while one is open.
            ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
            for (int task = 0; task < 5000 && !looper.isIdle(); task++) looper.runOneTask();
            allowPermissions();
            Thread.sleep(20);
        }
    }

    /** The app's permission requests are answered as a user tapping Allow would: granted, and the result handed back. */
    private void allowPermissions() {
        for (Activity activity : new ArrayList<>(controllers.keySet())) {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
            if (request == null || answered.contains(request) || activity.isDestroyed()) continue;
            answered.add(request);
            Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
            System.out.println("> allow " + String.join(", ", request.requestedPermissions));
            int[] grants = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(grants, android.content.pm.PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        }
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
    }

    private void type(Activity activity, String idName, String text) {
        View field = find(activity, idName);
        if (!(field instanceof EditText)) throw new AssertionError("no text field " + idName + " on " + activity.getClass().getSimpleName());
        ((EditText) field).setText(text);
    }

    private void show(Activity activity) {
        System.out.println("=== screen: " + activity.getClass().getName());
        for (String text : texts(activity)) System.out.println("  " + text);
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        List<View> roots = roots(activity);
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) out.add("--- dialog:");
            collect(roots.get(i), out);
        }
        return out;
    }

    /**
     * Where a step looks, in order: the windows shown above the activity's (a dialog, a popup), then the screen on top
     * of the activity's own (the last fragment added whose view shows, such as a conversation opened over the
     * messages list), then the whole window.
     */
    private static List<View> layers(Activity activity) {
        List<View> roots = roots(activity), layers = new ArrayList<>();
        for (int r = roots.size() - 1; r > 0; r--) layers.add(roots.get(r));
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            List<androidx.fragment.app.Fragment> fragments = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments();
            for (int i = fragments.size() - 1; i >= 0; i--) {
                View view = fragments.get(i).getView();
                if (view != null && view.isShown()) {
                    layers.add(view);
                    break;
                }
            }
        }
        layers.add(roots.get(0));
        return layers;
    }

    /** What a user sees: the activity's window, then a dialog shown on top of it (searched first when tapping). */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        try {
            // Windows of their own shown above, such as a popup menu (not other activities' or dialogs' windows).
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object view : (List<?>) views.get(global.getMethod("getInstance").invoke(null))) {
                if (!roots.contains(view) && ((View) view).isShown() && !(view instanceof com.android.internal.policy.DecorView)) roots.add((View) view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    /** The texts a user sees: shown text views in layout order; empty fields by their hint. */
    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence value = text.getText();
            boolean secret = (text.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
            if (value != null && value.length() > 0) {
                out.add(view instanceof EditText ? "[" + (secret ? "*".repeat(value.length()) : value) + "]" : value.toString());
            } else if (view instanceof EditText && text.getHint() != null) {
                out.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** A Compose screen's texts, in its semantics tree's order; a text field's value (or its label) in brackets. */
    private static void collect(SemanticsNode node, List<String> out) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            String value = config.get(SemanticsProperties.INSTANCE.getEditableText()).getText();
            if (!value.isEmpty()) out.add("[" + value + "]");
        } else if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) out.add(text.getText());
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /**
     * In the Compose screens under the view: the innermost node with the action that holds the text (with no text,
     * the first such node whose editable text is empty).
     */
    /** composeNode's text for the focused node (a tapped text field). */
    private static final String FOCUSED = new String("focused");

    private static SemanticsNode composeNode(View view, String text, Object action) {
        if (!view.isShown()) return null;
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            return composeNode(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, action);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The child drawn last first: a screen added over another is the one the user sees.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                SemanticsNode found = composeNode(group.getChildAt(i), text, action);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode composeNode(SemanticsNode node, String text, Object action) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = composeNode(child, text, action);
            if (found != null) return found;
        }
        SemanticsConfiguration config = node.getConfig();
        if (!config.contains((androidx.compose.ui.semantics.SemanticsPropertyKey<?>) action)) return null;
        if (text == FOCUSED) {
            return config.contains(SemanticsProperties.INSTANCE.getFocused()) && config.get(SemanticsProperties.INSTANCE.getFocused()) ? node : null;
        }
        if (text == null) {
            boolean empty = !config.contains(SemanticsProperties.INSTANCE.getEditableText())
                    || config.get(SemanticsProperties.INSTANCE.getEditableText()).getText().isEmpty();
            return empty ? node : null;
        }
        return holds(node, text) ? node : null;
    }

    private static boolean holds(SemanticsNode node, String text) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString shown : config.get(SemanticsProperties.INSTANCE.getText())) if (shown.getText().equals(text)) return true;
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription()) && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(text)) return true;
        for (SemanticsNode child : node.getChildren()) if (holds(child, text)) return true;
        return false;
    }

    private static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth(), height = root.getHeight();
        if (width == 0 || height == 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as " + file.getPath() + " (" + width + "x" + height + ")");
    }
}
