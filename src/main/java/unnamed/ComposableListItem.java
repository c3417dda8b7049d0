/*
 * Renders one entry of a list of BundleImageUiModel items inside a composition. It reads the
 * Context from LocalContext, builds an image request for the item's fullUrl, and shows it through
 * AsyncImage with a fill-size clickable modifier. The click handler is an ItemClickCallback for
 * the item's position, kept in the composer's remembered slot and reused across recompositions
 * until the check below finds a change.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ComposableListItem implements Function4 {
    public final Function1 onItemClick;
    public final List items;

    public ComposableListItem(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        ItemScope itemScope = (ItemScope) scope;
        // position indexes items directly, so it must lie in 0 until items.size(), and the item
        // there must be a BundleImageUiModel.
        int position = ((Integer) index).intValue();
        Composer composerArg = (Composer) composer;
        int changedFlags = ((Integer) changed).intValue();
        itemScope.getClass();
        ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        Composer composerImpl = (Composer) composerArg;
        MediaItem image = ImageLoader.buildRequest((Context) composerImpl.consume(localContext), ((BundleImageUiModel) this.items.get(position)).fullUrl);
        FillElement fillElement = androidx.compose.foundation.layout.c.c;
        // the click lambda is rebuilt when the callback or the item index changed
        boolean invalid = composerImpl.changed(this.onItemClick) | ((changedFlags & 112 ^ 48) > 32 && composerImpl.changed(position) || (changedFlags & 48) == 32);
        // When the remembered slot holds Composer.Companion.getEmpty(), nothing usable is stored yet, so
        // a handler is built below.
        Object onClick = composerImpl.rememberedValue();
        // Index bits in changedFlags decide how position is checked. When the bits under mask 112
        // are 0, the composer compares position itself. When the bits under mask 48 equal 32, the
        // index counts as changed without asking. Any change falls through to a new handler.
        if (!invalid) {
            if (onClick != Composer.Companion.getEmpty()) {
                AsyncImage.show(image, androidx.compose.foundation.c.c(fillElement, false, null, (Function0) onClick, 15), SharedInstances.mediumQueue, composerImpl, 1572912, 4024);
                return Unit.INSTANCE;
            }
        }
        onClick = new ItemClickCallback(position, 0, this.onItemClick);
        composerImpl.updateRememberedValue(onClick);
        AsyncImage.show(image, androidx.compose.foundation.c.c(fillElement, false, null, (Function0) onClick, 15), SharedInstances.mediumQueue, composerImpl, 1572912, 4024);
        return Unit.INSTANCE;
    }
}
