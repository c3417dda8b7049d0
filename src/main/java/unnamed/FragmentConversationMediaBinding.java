/*
 * Holds the three views of the conversation media screen (a back button, a tab strip and a
 * ViewPager2) behind a root that stays private.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of a conversation's media screen (layout fragment_conversation_media) that
 * ConversationMediaFragment uses, as ConversationMediaBindingInflater finds them.
 */
public final class FragmentConversationMediaBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, which returns it as a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView backButton;
    public final TabLayout mediaTabLayout;
    public final ViewPager2 mediasViewPager;

    /**
     * Stores the views as passed, with no lookups or null checks.
     */
    public FragmentConversationMediaBinding(ConstraintLayout rootView, AppCompatImageView backButton,
                                            TabLayout mediaTabLayout, ViewPager2 mediasViewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.mediaTabLayout = mediaTabLayout;
        this.mediasViewPager = mediasViewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
