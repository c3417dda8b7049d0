/*
 * Hilt-injected fragment that pages through the MediaBundle list stored in its arguments and
 * labels the current item. onCreateView finds the child views by hand and keeps them in binding.
 * onViewCreated sets a count title, attaches the pager adapter and calls showMediaAt for each
 * selected page. showMediaAt rewrites the four per-type labels and then calls applyTint.
 * getContext hands out a lazily built Hilt context wrapper, and the first onAttach injects
 * playbackBehavior, which onPause later uses, so attach must come before any pause.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import dagger.hilt.android.EntryPointAccessors
import com.valvodor.loyalfanscreator.R

class MediaBundlesGalleryFragment : Fragment(), ScreenNameProvider, GeneratedComponentHolder {

    /**
     * Assigned only in onCreateView, and only when every child view is found; any access before
     * that, or after onCreateView returned null, throws.
     */
    lateinit var binding: ClipPlayerLayout

    /**
     * Set by injectIfNeeded during onAttach; onPause depends on it having run.
     */
    lateinit var playbackBehavior: MediaPlaybackBehavior

    /**
     * Passes the default factory to Hilt's DefaultViewModelFactories and uses the factory it
     * returns for this fragment's ViewModels.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Reads the parcelable list under mediaBundlesList.key again on every call; no arguments or no
     * such key gives an empty list.
     */
    fun getMediaBundles(): List<MediaBundle> {
        return arguments?.let {
            BundleCompat.getParcelableArrayList(it, "mediaBundlesList.key", MediaBundle::class.java)
        } ?: emptyList()
    }

    /**
     * Stays null until generatedComponent first runs, and is written only under
     * componentManagerLock.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile read skips the lock once set, and the re-check
        // inside the lock keeps it to one FragmentComponentManager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                componentManager ?: run { componentManager = FragmentComponentManager(this) }
            }
        }
        // The !! holds because both paths above leave componentManager set.
        return componentManager!!.generatedComponent()
    }

    /**
     * Built once by ensureContextWrapper around the base context; getContext returns this wrapper
     * instead of the raw context.
     */
    var contextWrapper: ContextWrapper? = null
    val componentManagerLock: Any = Any()
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext returns the
     * wrapper even after the base context has become null.
     */
    var hasContext: Boolean = false
    /**
     * Lets injection run only once, even though both onAttach overloads call injectIfNeeded.
     */
    var injected: Boolean = false

    override fun getContext(): Context? {
        if (super.getContext() == null && !hasContext) return null
        ensureContextWrapper()
        return contextWrapper
    }

    /**
     * Builds the wrapper only on the first call; later calls keep the first wrapper and the first
     * flag value.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // Checks that an existing wrapper belongs to the activity now attaching; checkState throws
        // when the fragment is attached to a different activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_media_bundles_gallery, container, false)
        // Id of the child being looked up; reported when it is missing
        var id = R.id.audioIndexTextView
        // The lookups are nested in a fixed order and stop at the first missing child; binding is
        // assigned only when all of them succeed.
        val audioIndexTextView = ViewBindings.findChildViewById<View>(view, R.id.audioIndexTextView) as AppCompatTextView?
        if (audioIndexTextView != null) {
            id = R.id.gifIndexTextView
            val gifIndexTextView = ViewBindings.findChildViewById<View>(view, R.id.gifIndexTextView) as AppCompatTextView?
            if (gifIndexTextView != null) {
                id = R.id.imageIndexTextView
                val imageIndexTextView = ViewBindings.findChildViewById<View>(view, R.id.imageIndexTextView) as AppCompatTextView?
                if (imageIndexTextView != null) {
                    id = R.id.mediasCountTextView
                    val mediasCountTextView = ViewBindings.findChildViewById<View>(view, R.id.mediasCountTextView) as AppCompatTextView?
                    if (mediasCountTextView != null) {
                        id = R.id.mediasViewPager
                        val mediasViewPager = ViewBindings.findChildViewById<View>(view, R.id.mediasViewPager) as ViewPager2?
                        if (mediasViewPager != null) {
                            val layout = view as ConstraintLayout
                            id = R.id.videoIndexTextView
                            val videoIndexTextView = ViewBindings.findChildViewById<View>(view, R.id.videoIndexTextView) as AppCompatTextView?
                            if (videoIndexTextView != null) {
                                // The root ConstraintLayout fills two slots of ClipPlayerLayout,
                                // the first and the seventh.
                                binding = ClipPlayerLayout(
                                    layout,
                                    audioIndexTextView,
                                    gifIndexTextView,
                                    imageIndexTextView,
                                    mediasCountTextView,
                                    mediasViewPager,
                                    layout,
                                    videoIndexTextView
                                )
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // Reached when any child is missing; returning null leaves the fragment without a view and
        // leaves binding unset.
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * Clones the inflater into a Hilt context wrapper, so views inflated for this fragment receive
     * the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this))
    }

    /**
     * injected is set before any work, so the body runs at most once per instance; requireContext
     * goes through the overridden getContext and so gets the wrapper.
     */
    fun injectIfNeeded() {
        if (!injected) {
            injected = true
            val entryPoint = generatedComponent() as FragmentInjector
            // The playback behaviour is the singleton component's.
            this.playbackBehavior = EntryPointAccessors.fromApplication(requireContext(), FragmentDependencies::class.java)
                .mediaPlaybackBehavior()
        }
    }

    override fun onResume() {
        super.onResume()
        /* comes in with FragmentNavigator.update (left out: no file has it, nor its twin in the timeline gallery, TimelineInteractiveStateManager; nothing says what window state it sets)
        FragmentNavigator.update(this)
        */
    }
    override fun onStart() {
        super.onStart()
        /* comes in with FragmentNavigator.updateRoot (left out: no file has it)
        // binding is lateinit and is only assigned in onCreateView, which must succeed before
        // onStart.
        FragmentNavigator.updateRoot(this, binding.root as ConstraintLayout)
        */
    }

    /**
     * Pauses playback before super.onPause, while the fragment is still in the resumed state.
     */
    override fun onPause() {
        playbackBehavior.pause()
        super.onPause()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mediaBundles: List<MediaBundle> = getMediaBundles()
        val res = requireContext().resources

        val bundleSize: Int = mediaBundles.size

        // With an empty list all four flags are false, so the title falls through to message_items
        // with a quantity of 0.
        val hasImages =
            if (mediaBundles.isNotEmpty())
                mediaBundles.any { it.userType == "image" }
                else false

        val hasAudios =
            if (mediaBundles.isNotEmpty())
                mediaBundles.any { it.userType == "audio" }
            else false

        val hasGifs =
            if (mediaBundles.isNotEmpty())
                mediaBundles.any { it.userType == "gif" }
                else false

        val hasVideos =
            if (mediaBundles.isNotEmpty())
                mediaBundles.any { it.userType == "video" }
            else false

        // A type-specific plural is used only when exactly one of the four known types is present,
        // and any mix gets message_items. bundleSize counts every entry, so 2 images plus 1 entry
        // of another type gives message_images with 3.
        val title: String = when {
            hasImages && !hasAudios && !hasGifs && !hasVideos -> res.getQuantityString(R.plurals.message_images, bundleSize, bundleSize)
            !hasImages && hasAudios && !hasGifs && !hasVideos -> res.getQuantityString(R.plurals.message_audios, bundleSize, bundleSize)
            !hasImages && !hasAudios && hasGifs && !hasVideos -> res.getQuantityString(R.plurals.message_gifs, bundleSize, bundleSize)
            !hasImages && !hasAudios && !hasGifs && hasVideos -> res.getQuantityString(R.plurals.message_videos, bundleSize, bundleSize)
            else -> res.getQuantityString(R.plurals.message_items, bundleSize, bundleSize)
        }

        (binding.mediasCountTextView as AppCompatTextView).text = title

        // showMediaAt indexes the list, so it needs at least one entry; with an empty list this
        // call throws.
        showMediaAt(0)

        // The adapter gets its own read of the argument list, separate from mediaBundles above.
        val adapter = MediaBundlesPagerAdapter(this, getMediaBundles())
        val mediasViewPager = binding.mediasViewPager as ViewPager2

        mediasViewPager.adapter = adapter

        // Registered before the setCurrentItem call below, so jumping to the selected index also
        // updates the labels.
        mediasViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                showMediaAt(position)
            }

        })
        // Opens on the medium that was tapped; its labels follow through onPageSelected above.
        mediasViewPager.setCurrentItem(arguments?.getInt("mediaBundlesIndexSelected.key") ?: 0, false)

        /* comes in with FragmentNavigator.updateRoot (left out: no file has it)
        Handler(Looper.getMainLooper()).postDelayed({
            FragmentNavigator.updateRoot(this, binding.root as ConstraintLayout)
        }, 100)
        */
    }

    /**
     * Colours the count label's text, plus the text and the first compound drawable of each of the
     * four type labels; a label without that drawable only gets its text colour.
     */
    fun applyTint(tintColor: Int) {
        binding.apply {

            // The local names do not follow the views: primaryLabel is the video label,
            // secondaryLabel audio, mainIcon gif and doubleIcon image. showMediaAt uses the same
            // pairing.
            val primaryLabel = videoIndexTextView as AppCompatTextView
            val secondaryLabel = audioIndexTextView as AppCompatTextView
            val mainIcon = gifIndexTextView as AppCompatTextView
            val doubleIcon = imageIndexTextView as AppCompatTextView
            val count = mediasCountTextView as AppCompatTextView

            count.setTextColor(tintColor)

            doubleIcon.setTextColor(tintColor)

            doubleIcon.compoundDrawables.getOrNull(0)?.setTint(tintColor)

            mainIcon.setTextColor(tintColor)

            mainIcon.compoundDrawables.getOrNull(0)?.setTint(tintColor)

            secondaryLabel.setTextColor(tintColor)

            secondaryLabel.compoundDrawables.getOrNull(0)?.setTint(tintColor)

            primaryLabel.setTextColor(tintColor)

            primaryLabel.compoundDrawables.getOrNull(0)?.setTint(tintColor)


        }
    }

    /**
     * Needs index within the list, otherwise the lookup of the current item throws. Each call
     * recounts every type from the arguments, writes each count into its label and passes count >
     * 0 to visible. It then overwrites only the current item's type label with position and total,
     * and tints. A userType outside the four keeps the plain counts and skips applyTint.
     */
    fun showMediaAt(
        index: Int
    ) {
        // Reads the list again, so the counts always match the arguments and never a cached copy.
        val mediaBundles: List<MediaBundle> = getMediaBundles()

        val imagesCount = mediaBundles.count { it.userType == "image" }
        val gifsCount = mediaBundles.count { it.userType == "gif" }
        val audiosCount = mediaBundles.count { it.userType == "audio" }
        val videosCount = mediaBundles.count { it.userType == "video" }

        // 1. Get the item at index
        val currentItem = mediaBundles[index]

        // 2. Filter the list to get only items with the same type
        val sameTypeList = mediaBundles.filter { it.userType == currentItem.userType }

        // 3. Get the index for this item based on the current filtered list
        val currentMediaIndex = sameTypeList.indexOf(currentItem) + 1

        // currentMediaIndex is the one-based position among items of the same type, found by
        // indexOf, which returns the first equal entry. For types [video, image, video] at index 2
        // the label reads 2 / 2.
        binding.apply {

            val primaryLabel = videoIndexTextView as AppCompatTextView
            val secondaryLabel = audioIndexTextView as AppCompatTextView
            val mainIcon = gifIndexTextView as AppCompatTextView
            val doubleIcon = imageIndexTextView as AppCompatTextView

            doubleIcon.text = imagesCount.toString()
            // visible receives whether any items of this type exist; the same pattern repeats for
            // the other three labels.
            doubleIcon.visible(imagesCount > 0)

            secondaryLabel.text = audiosCount.toString()
            secondaryLabel.visible(audiosCount > 0)

            mainIcon.text = gifsCount.toString()
            mainIcon.visible(gifsCount > 0)

            primaryLabel.text = videosCount.toString()
            primaryLabel.visible(videosCount > 0)

            // 4. Update TextViews based on file type
            when (currentItem.userType) {
                "image" -> {
                    doubleIcon.text = "$currentMediaIndex / $imagesCount"
                    applyTint(ContextCompat.getColor(requireContext(), R.color.white))
                }


                "video" -> {
                    primaryLabel.text = "$currentMediaIndex / $videosCount"
                    applyTint(ContextCompat.getColor(requireContext(), R.color.white))
                }


                "gif" -> {
                    mainIcon.text = "$currentMediaIndex / $gifsCount"
                    applyTint(ContextCompat.getColor(requireContext(), R.color.white))
                }


                "audio" -> {
                    secondaryLabel.text = "$currentMediaIndex / $audiosCount"
                    // Audio is the only type tinted with app_text_color_secondary; the other three
                    // types use white.
                    applyTint(ContextCompat.getColor(requireContext(), R.color.app_text_color_secondary))
                }
            }

        }
    }

}
