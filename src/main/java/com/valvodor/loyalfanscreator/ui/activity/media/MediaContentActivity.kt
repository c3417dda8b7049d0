/*
 * Shows media full screen in a single fragment container. On first creation it reads the launching
 * intent and adds one fragment without a back stack: a gallery for several video URLs, a player
 * for one URL, or a media-bundle gallery built from a parcelable extra. When saved state is
 * present it adds nothing, and the restored fragments stay as they are. As in the main activity,
 * injection, the saved-state holder and the view-model factory go through a lazily built component
 * manager.
 */
package com.valvodor.loyalfanscreator.ui.activity.media

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import unnamed.FragmentNavigation
import unnamed.GeneratedComponentHolder
import unnamed.InjectionListener
import unnamed.MediaBundle
import unnamed.MediaBundlesGalleryFragment
import unnamed.MediaContent
import unnamed.MediaContentBinding
import unnamed.NoNetworkRetryActivity
import unnamed.VideoPlayerFragment
import unnamed.VideoUrlGalleryFragment

class MediaContentActivity : NoNetworkRetryActivity(), GeneratedComponentHolder {

    companion object {
        const val DEFAULT_FLAG = 0

        /** The viewer of the one video at [videoUrl]. */
        fun newIntent(context: Context, videoUrl: String): Intent =
            Intent(context, MediaContentActivity::class.java).putStringArrayListExtra("mca.videoUrl.key", arrayListOf(videoUrl))
    }

    private lateinit var binding: MediaContentBinding

    init {
        addOnContextAvailableListener(InjectionListener(this, 6))
    }

    fun setupComponent(savedInstanceState: Bundle?) {
        // super.onCreate runs first so injection happens before componentManager() is read.
        super.onCreate(savedInstanceState)
        componentManager().savedStateHandleHolder
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        setupComponent(savedInstanceState)

        // Inflated with a null parent. The root view itself must be a FragmentContainerView, or
        // the cast below throws ClassCastException.
        val inflateView = layoutInflater.inflate(R.layout.activity_media_content, null, false)
            ?: throw NullPointerException("rootView")
        val containerView = inflateView as FragmentContainerView
        binding = MediaContentBinding(0, containerView, containerView)
        setContentView(binding.rootView)

        // Skipped on recreation so that fragments restored by the fragment manager are not added a
        // second time.
        if (savedInstanceState == null) {
            when {
                // The URL extra is checked first, so an intent that carries both extras shows the
                // videos.
                intent.hasExtra("mca.videoUrl.key") -> {
                    // A null list ends onCreate with an empty container.
                    val urlList = intent.getStringArrayListExtra("mca.videoUrl.key")
                        ?: return
                    when {
                        // Example: with 3 URLs and no selected-index extra, the gallery opens at
                        // index 0. With 1 URL, the player gets urlList[0].
                        urlList.size > 1 -> {
                            val fragment = VideoUrlGalleryFragment().apply {
                                this.urlList = urlList
                                this.selectedUrlIndex = intent.getIntExtra(
                                    "mca.selectedVideoUrl.key", 0
                                )
                            }
                            FragmentNavigation.addFragmentNoBackstack(
                                this, R.id.mediaContentLayout, fragment
                            )
                        }
                        else -> {
                            val url = urlList[0]
                            val fragment = VideoPlayerFragment().apply {
                                arguments = Bundle().apply {
                                    putString("vpf.videoUrl.key", url)
                                }
                            }
                            FragmentNavigation.addFragmentNoBackstack(
                                this, R.id.mediaContentLayout, fragment
                            )
                        }
                    }
                }
                intent.hasExtra("mca.mediasBundle.key") -> {
                    val extras = intent.extras ?: return
                    // BundleCompat handles the typed getParcelable call across API levels. A
                    // missing or null value ends onCreate with no fragment.
                    val mediaContent = BundleCompat.getParcelable(
                        extras, "mca.mediasBundle.key", MediaContent::class.java
                    ) ?: return
                    val fragment = MediaBundlesGalleryFragment().apply {
                        arguments = Bundle().apply {
                            putInt("mediaBundlesIndexSelected.key", mediaContent.selectedIndex)
                            // filterIsInstance keeps only MediaBundle items and drops the rest,
                            // and the result is copied into the ArrayList that
                            // putParcelableArrayList requires.
                            putParcelableArrayList("mediaBundlesList.key", ArrayList(mediaContent.mediaBundles.filterIsInstance<MediaBundle>()))
                        }
                    }
                    FragmentNavigation.addFragmentNoBackstack(
                        this, R.id.mediaContentLayout, fragment
                    )
                }
            }
        }
    }

    /**
     * Base teardown runs first, and the saved-state holder is cleared afterwards, the same order
     * the main activity keeps.
     */
    override fun onDestroy() {
        super.onDestroy()
        componentManager().savedStateHandleHolder.clear()
    }

    override fun getContentView(): View = binding.rootView as FragmentContainerView

    /**
     * Lazily created with the same double-checked locking on componentLock as in the main
     * activity.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    var injected = false

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    private val componentLock = Any()
}
