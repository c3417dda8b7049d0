/*
 * Shows the image URLs from the fragment arguments in a full-height bottom sheet that cannot be
 * dragged, with a swipeable pager, tab dots, a close button and a save button. Hilt wiring runs
 * first: the attach callbacks build a wrapped component context and check the generated component
 * once, and the layout inflater and view-model factory go through the same component. onCreateView
 * looks up each required child view in turn and builds the binding, which onViewCreated then wires
 * to the pager adapter and click handlers. Saving passes a storage-permission check and then
 * starts a download service with the URLs.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFViewPager
import com.valvodor.loyalfanscreator.service.DownloadMediaContentService
import com.valvodor.loyalfanscreator.viewmodel.MediaGalleryViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

class ImageGalleryDialogFragment : BottomSheetDialogFragment(),
    ScreenNameProvider, GeneratedComponentHolder {
    var componentContext: ContextWrapper? = null
    var disableGetContextFix = false

    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    var injected = false
    var pendingImageUrls: List<String> = listOf()
    lateinit var viewModel: MediaGalleryViewModel
    lateinit var binding: BundleItemBinding

    /**
     * Registered in a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; on a grant it retries with the list stored in
     * pendingImageUrls, and a denial does nothing.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            saveImagesToGallery(pendingImageUrls)
        }
    }

    /**
     * Wraps the default factory in Hilt's fragment factory, so the ViewModelProvider call in
     * onCreate can build Hilt-provided view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The service starts at once when no permission is needed. The request is launched unless
     * shouldShowRequestPermissionRationale returns true, in which case the denial handler runs.
     */
    fun saveImagesToGallery(imageUrls: List<String>) {
        if (!PermissionUtils.isPermissionRequired(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Tags the request as "image" and passes every URL at once, so a single service start
            // covers the whole gallery.
            requireContext().startService(DownloadMediaContentService.getIntent(requireContext(), "image", imageUrls))
            return
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.handlePermissionDenied(this)
            return
        }
        // Stored because the launcher callback receives only the grant result, not the URLs.
        pendingImageUrls = imageUrls
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    val imageUrlsArgs: List<String>
        get() {
            // The list is read again from the arguments on each access; a missing bundle or key
            // yields an empty list, and null entries are dropped.
            return arguments?.getStringArrayList("igbsdf.imagesUrl.key")?.filterNotNull() ?: run { return emptyList() }
        }

    override fun getContext(): Context? {
        // Returns null while the fragment is detached, unless the flag read in
        // initializeComponentContext turns this check off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    fun initializeComponentContext() {
        // Builds the wrapper only once, and reads the flag from the same base context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // On the first attach componentContext is still null and the check passes; a later attach
        // must resolve to the same activity.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // The flag keeps the component check to a single run when both onAttach overloads are
        // called.
        if (!injected) {
            injected = true
            // Nothing is injected into this fragment; only the component type is checked.
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing is injected into this fragment; only the component type is checked.
            generatedComponent() as FragmentInjector
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MediaGalleryViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so it is expanded, set to full
        // height and made non-draggable here; if it is not found, the defaults stay.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            behavior.isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.dialog_images_gallery, container, false)
        // missingId always holds the ID being looked up, so the first missing view is the one
        // named in the report.
        var missingId = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as AppCompatImageButton?
        if (closeButton != null) {
            missingId = R.id.fakeViewForDrag
            val fakeViewForDrag = ViewBindings.findChildViewById<View>(view, R.id.fakeViewForDrag)
            if (fakeViewForDrag != null) {
                missingId = R.id.galleryViewPager
                val galleryViewPager = ViewBindings.findChildViewById<View>(view, R.id.galleryViewPager) as LFViewPager?
                if (galleryViewPager != null) {
                    val root = view as ConstraintLayout
                    missingId = R.id.saveImageButton
                    val saveImageButton = ViewBindings.findChildViewById<View>(view, R.id.saveImageButton) as AppCompatImageButton?
                    if (saveImageButton != null) {
                        missingId = R.id.tabIndicator
                        val tabIndicator = ViewBindings.findChildViewById<View>(view, R.id.tabIndicator) as TabLayout?
                        if (tabIndicator != null) {
                            // The root view is passed twice, once as the root and once as a view
                            // field.
                            binding = BundleItemBinding(root, closeButton, fakeViewForDrag, galleryViewPager, root, saveImageButton, tabIndicator)
                            return root
                        }
                    }
                }
            }
        }
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Returning null leaves the dialog empty, and onViewCreated is not called, so binding is
        // never read uninitialized.
        return null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a context wrapped with this fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on binding having been set by a successful onCreateView.
        val galleryViewPager = binding.firstChild as LFViewPager
        val tabIndicator = binding.trailingView as TabLayout
        val adapter = ImageGalleryPagerAdapter(childFragmentManager, imageUrlsArgs, null)
        galleryViewPager.adapter = adapter
        // getInt gives 0 when the key is absent, and 0 is the first page anyway; a value of 2, for
        // example, opens on the third image.
        arguments?.getInt("igbsdf.imageSelected.key")?.let {
            if (it > 0) {
                galleryViewPager.currentItem = it
            }
        }
        tabIndicator.setupWithViewPager(galleryViewPager)
        // With a single URL the tab indicator is hidden; with two or more it is shown.
        tabIndicator.setVisible(imageUrlsArgs.size > 1)
        (binding.thirdChild as View).setOnClickListener { dismiss() }
        // Returning true consumes every touch event sent to this view.
        binding.secondaryView.setOnTouchListener { _, _ ->
            true // intercept touches
        }
        (binding.secondChild as View).setOnClickListener {
            saveImagesToGallery(imageUrlsArgs)
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking on a volatile field, so concurrent callers share one manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onStart() {
        super.onStart()
        /* comes in with FragmentCallback's kind 19 (left out: no file has it, and nothing sends MediaGalleryViewModel.mediaItems)
        viewModel.mediaItemsLive.observe(this, CallbackWrapper(9, FragmentCallback(this, 19)))
        */
    }

    override fun onStop() {
        super.onStop()
        // Drops every observer this fragment registered on mediaItemsLive when it stops.
        viewModel.mediaItemsLive.removeObservers(this)
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        // Cancelling, for example by the back key or a tap outside the sheet, is reported to the
        // view model's navigator.
        viewModel.navigator.notifyCancelled()
    }
}
