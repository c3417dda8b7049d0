package unnamed;

import android.text.Html;
import android.text.util.Linkify;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public abstract class ViewUtils {

    public static final void ComposeItemButton(Modifier modifier2, List items, int i, Function1 onItemClicked, Composer composer, int i2) {
        items.getClass();
        onItemClicked.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-1528000820);
        int dirty = i2 | 6 | (composerImpl.h(items) ? 32 : 16) | (composerImpl.d(i) ? 256 : 128) | (composerImpl.h(onItemClicked) ? 2048 : 1024);
        Modifier resultModifier;
        // When R reports that nothing needs recomposing, the body is skipped and the incoming
        // modifier is kept.
        if (composerImpl.R(dirty & 1, (dirty & 0x493) != 1170)) {
            // An empty list composes nothing and only registers a restart with the same arguments.
            if (items.isEmpty()) {
                rs7 emptyScope = composerImpl.t();
                if (emptyScope != null) {
                    emptyScope.d = new ListItemsContent(items, i, onItemClicked, i2);
                }
                return;
            }
            l15 listState = m15.a(composerImpl);
            Integer key = i;
            boolean stateChanged = composerImpl.f(listState);
            int indexDirty = dirty & 0x380;
            boolean effectInvalid = stateChanged | indexDirty == 256;
            Object effect = composerImpl.O();
            jv8 empty = vd1.a;
            // The effect is rebuilt only when the list state or i changes, or on the first
            // composition.
            if (effectInvalid || effect == empty) {
                effect = new ListItemsEffect(listState, i, null, 0);
                composerImpl.k0(effect);
            }
            // Keyed on i, so the effect restarts whenever the index changes.
            kx2.d(composerImpl, key, (Function2) effect);
            s26 companion = s26.e;
            Modifier panelModifier = androidx.compose.foundation.layout.c.d(companion, 1.0F);
            ht arrangement = new ht(8.0F, true, new ComposeLambda(0));
            r17 padding = new r17(16.0F, 8.0F, 16.0F, 8.0F);
            boolean contentInvalid = indexDirty == 256 | composerImpl.h(items) | (dirty & 0x1c00) == 2048;
            Object content = composerImpl.O();
            // The content is rebuilt when i, items or onItemClicked change.
            if (contentInvalid || content == empty) {
                content = new TimestampFormatter(items, i, onItemClicked, 0);
                composerImpl.k0(content);
            }
            arb.c(panelModifier, listState, padding, arrangement, null, null, false, null, (Function1) content, composerImpl, 24960, 488);
            resultModifier = companion;
        } else {
            composerImpl.U();
            resultModifier = modifier2;
        }
        // Registers a restart so that recomposition calls this function again with the same
        // arguments.
        rs7 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ListItemsRestart(resultModifier, items, i, onItemClicked, i2, 0);
        }
    }

    public static void setHtmlText(TextView view, String s) {
        int hasText = 0;
        if (s != null && s.length() != 0) {
            hasText = 1;
        }
        if (hasText == 0) {
            s = "";
        }

        // <br>, <br/> and <br /> are all collapsed to <br> first, so the next pattern recognises
        // every break.
        Regex regex = new Regex("<br\\s*/?>");
        String str = regex.replace(s, "<br>");

        // Newlines that do not already follow <br> become <br>, because fromHtml folds bare
        // newlines into spaces; "a<br>\nb" keeps a single break.
        Regex regex1 = new Regex("(?<!<br>)\n");
        str = regex1.replace(str, "<br>");
        // toString drops styling, so only plain text remains, plus the web links that Linkify adds
        // with mask 1.
        view.setText(Html.fromHtml(str, 0).toString());
        Linkify.addLinks(view, 1);
    }

    public static void instantiateGlideModule(String str) {
        Object instance;
        Class cls;
        try {
            // An unknown class name becomes an IllegalArgumentException.
            cls = Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            instance = cls.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (InstantiationException e2) {
            throwGlideModuleError(cls, e2);
            // throwGlideModuleError always throws; throw null only closes the branch.
            throw null;
        } catch (IllegalAccessException e3) {
            throwGlideModuleError(cls, e3);
            throw null;
        } catch (NoSuchMethodException e4) {
            throwGlideModuleError(cls, e4);
            throw null;
        } catch (InvocationTargetException e5) {
            throwGlideModuleError(cls, e5);
            throw null;
        }
        throw new RuntimeException(StringUtils.l(instance, "Expected instanceof GlideModule, but found: "));
    }

    public static void throwGlideModuleError(Class clazz, ReflectiveOperationException operationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, operationException);
    }
}
