/*
 * Frame layout that hosts a YouTubePlayerHost as its first child and lets a custom UI view sit
 * above it. The constructor registers the event dispatcher and two PlayerViewListener instances on
 * the host's event bus. It also adds a PlayerViewCallback to playerListeners' callback list; each
 * of these objects except the dispatcher receives this view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class YouTubePlayerView extends PlayerFrameLayout {
    public boolean youTubePlayerReady;
    @NotNull
    public final YouTubePlayerHost webViewYouTubePlayer;
    public final CameraOwner playerListeners;
    public final VideoPlayerStateListener eventDispatcher;
    public Function0 customUiFactory;
    public final LinkedHashSet playerObservers;
    public boolean canPlay;

    public YouTubePlayerView(final Context context, final PlayerOptions ytPlayerOptions) {
        super(context, null, 0);
        this.webViewYouTubePlayer = new YouTubePlayerHost(context, ytPlayerOptions);
        final Context applicationContext = context.getApplicationContext();
        final CameraOwner listeners = new CameraOwner();
        listeners.context = applicationContext;
        listeners.callbacks = new ArrayList<>();
        this.playerListeners = listeners;
        this.eventDispatcher = new VideoPlayerStateListener();
        this.customUiFactory = ComposeKey.EMPTY;
        this.playerObservers = new LinkedHashSet<>();
        this.canPlay = true;
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // Added first with match-parent size, so the player sits at index 0, beneath any view
        // added later.
        this.addView(this.webViewYouTubePlayer, layoutParams);
        final PlayerEventBus bus = this.webViewYouTubePlayer.eventBus;

        bus.listeners.add(this.eventDispatcher);
        bus.listeners.add(new PlayerViewListener(this, 0));
        bus.listeners.add(new PlayerViewListener(this, 1));
        ((ArrayList) this.playerListeners.callbacks).add(new PlayerViewCallback(this));
    }

    public final boolean getCanPlay$core_release() {
        return this.canPlay;
    }

    @NotNull
    public final YouTubePlayerHost getWebViewYouTubePlayer$core_release() {
        return this.webViewYouTubePlayer;
    }

    public final void setCustomPlayerUi(@NotNull final View view) {
        // Calling getClass() on a null view throws NullPointerException before any child is
        // removed.
        view.getClass();
        // Removes every child after the player, such as a previously set custom UI, so the new
        // view replaces it.
        this.removeViews(1, this.getChildCount() - 1);
        this.addView(view);
    }

    public final void setYouTubePlayerReady$core_release(final boolean youTubePlayerReady) {
        this.youTubePlayerReady = youTubePlayerReady;
    }
}
