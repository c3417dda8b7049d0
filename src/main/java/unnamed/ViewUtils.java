/*
 * Static view helpers. They forward a Compose item row, set HTML-formatted text on a TextView as
 * plain text with clickable web links, and create a GlideModule from a class name by reflection.
 * Every reflective failure is turned into an unchecked exception that names the class.
 */
package unnamed;

import android.text.Html;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public abstract class ViewUtils {

    /**
     * The row of items with the one at selectedIndex selected; the composable itself is ItemButtonRow, beside
     * this file, as Java can't make its calls (their Dp arguments). The modifier is not used.
     */
    public static final void ComposeItemButton(Modifier modifier, List items, int selectedIndex, Function1 onItemClicked, Composer composer, int changed) {
        // Null items or a null click callback throw NullPointerException here, before anything is
        // composed.
        items.getClass();
        onItemClicked.getClass();
        // The caller's changed flags are not forwarded; 0 is always passed.
        ItemButtonRowKt.ItemButtonRow(items, selectedIndex, onItemClicked, composer, 0);
    }

    public static void setHtmlText(TextView view, String s) {
        int hasText = 0;
        // Null and empty input both end up as an empty string, so the TextView is cleared rather
        // than left unchanged.
        if (s != null && s.length() != 0) {
            hasText = 1;
        }
        if (hasText == 0) {
            s = "";
        }

        // Turns every br tag form, such as br/ or br with spaces, into a plain br tag first; the
        // next step's lookbehind only recognises that exact form.
        Regex regex = new Regex("<br\\s*/?>");
        String html = regex.replace(s, "<br>");

        // Each newline not directly after a br tag becomes one. For example, a then newline then b
        // becomes a, br, b, while br followed by newline keeps the newline, which HTML then reads
        // as whitespace, so no double break appears.
        Regex regex1 = new Regex("(?<!<br>)\n");
        html = regex1.replace(html, "<br>");
        // toString drops styling, so only plain text remains, plus the web links that Linkify adds.
        view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString());
        // Linkify runs after setText because it adds link spans to the text already in the view.
        Linkify.addLinks(view, Linkify.WEB_URLS);
    }

    public static GlideModule instantiateGlideModule(String className) {
        Object instance;
        Class cls;
        try {
            // An unknown class name is reported as IllegalArgumentException, with the lookup error
            // as the cause.
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            // A no-argument constructor is required; a missing one, or one that cannot be
            // accessed, ends in throwGlideModuleError.
            instance = cls.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throwGlideModuleError(cls, e);
            // throwGlideModuleError always throws, so throw null is never reached; it only marks
            // the branch as ending, so instance counts as assigned below.
            throw null;
        } catch (IllegalAccessException e) {
            throwGlideModuleError(cls, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwGlideModuleError(cls, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwGlideModuleError(cls, e);
            throw null;
        }
        // A class that loads and instantiates but does not implement GlideModule is rejected with
        // a RuntimeException that includes the created instance.
        if (instance instanceof GlideModule) {
            return (GlideModule) instance;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
    }

    public static void throwGlideModuleError(Class clazz, ReflectiveOperationException operationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, operationException);
    }
}
