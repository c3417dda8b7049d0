package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.createstory.ui.CreateStoryViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StoryStyleFragment :
  BindingFragment<StoryScreenBinding, ChatSection>({ CreateStoryBindingInflater.INFLATER.invoke(it) as StoryScreenBinding }),
  BackPressHandler,
  GeneratedComponentHolder,
  SelectFromVideoStoreDialogCallback {

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
    // Wraps the default factory with the Hilt helper for view models created through
    // createViewModel.
    return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
  }

  override fun getContext(): Context? {
    // Returns null only while the host has no context and contextReady is false; otherwise the
    // wrapper is built if needed and returned.
    if (super.getContext() == null && !contextReady) {
      return null
    }
    ensureContext()
    return contextWrapper
  }

  var contextWrapper: ContextWrapper? = null
  @Volatile
  var componentManager: FragmentComponentManager? = null
  val componentLock: Any = Any()
  var injected: Boolean = false

  lateinit var textColorsAdapter: ColorAdapter
  lateinit var gradientStartColorsAdapter: ColorAdapter
  lateinit var gradientEndColorsAdapter: ColorAdapter

  val mainHandler = Handler(Looper.getMainLooper())

  @Suppress("DEPRECATION")
  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val wrapper = contextWrapper
    // A first attach has no wrapper yet and passes; a later attach must come from the same
    // activity, otherwise checkState throws.
    Preconditions.checkState(
      wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
      "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.",
    )
    ensureContext()
    inject()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureContext()
    inject()
  }

  /** Creates the context wrapper once and records whether the get-context fix is disabled. */
  fun ensureContext() {
    if (contextWrapper == null) {
      val context = super.getContext()
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
      // Computed only when the wrapper is first built, so it keeps the value from the first
      // attach.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  /** Resolves the generated component once, on the first attach. */
  private fun inject() {
    if (!injected) {
      // Set before the lookup so it runs once, since both onAttach overloads can run for one
      // attach.
      injected = true
      generatedComponent() as FragmentInjector
    }
  }

  /** Lazily creates the component manager, guarded by [componentLock]. */
  override fun generatedComponent(): Any {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
    // manager exists, and the second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    // Not null here, because the block above assigns it when missing.
    return componentManager!!.generatedComponent()
  }
  var contextReady = false

  /**
   * Clears the story view's listener map and resets its id counter before the view is destroyed.
   *
   * @see StoryComposableView
   */
  override fun onDestroyView() {
    // This runs before super.onDestroyView while the binding still exists. With no binding,
    // nothing is cleared.
    binding?.let { binding ->
      binding.storyView.apply {
        viewListenerMap.clear() // Clear listener map
        nextViewId = 1 // Reset ID counter
      }
    }
    super.onDestroyView()
  }

  override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
    val original: LayoutInflater = super.onGetLayoutInflater(bundle)
    // Views inflated through this inflater get the fragment's context wrapper instead of the host
    // context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this))
  }

  /**
   * Uses the fragment's own store and the factory from getDefaultViewModelProviderFactory, so the
   * view model is scoped to this fragment.
   */
  override fun createViewModel(): BaseViewModel<ChatSection> =
    ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[
      CreateStoryViewModel::class]

  /** Sets up the color lists, the seek bars and the click listeners of the style editor. */
  override fun onBindingCreated(binding: StoryScreenBinding, savedInstanceState: Bundle?) {

    // Initialize colors adapter and set LayoutManager
    textColorsAdapter = ColorAdapter(layoutInflater, ColorSelectListener(this, 2), 2)

    // Each color adapter gets a ColorSelectListener with its own selector: 2 for text colors, 0
    // for gradient start, 1 for gradient end. Only the text list scrolls horizontally.
    binding.fontList.apply {
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      adapter = textColorsAdapter
    }
    binding.colorList.apply {
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      gradientStartColorsAdapter =
        ColorAdapter(
          layoutInflater,
          ColorSelectListener(this@StoryStyleFragment, 0),
          2,
        )
      adapter = gradientStartColorsAdapter
    }
    binding.backgroundList.apply {
      gradientEndColorsAdapter =
        ColorAdapter(
          layoutInflater,
          ColorSelectListener(this@StoryStyleFragment, 1),
          2,
        )
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      adapter = gradientEndColorsAdapter
    }
    binding.textSizeSeekBar.setOnSeekBarChangeListener(BackgroundSeekListener(this, 0))
    binding.opacitySeekBar.setOnSeekBarChangeListener(BackgroundSeekListener(this, 1))

    binding.redoButton.setOnClickListener(ToolbarClickListener(this, 1))
    binding.layerButton.setOnClickListener(ToolbarClickListener(this, 2))
    binding.previewButton.setOnClickListener(StoryControlClickListener(binding, this, 2))
    binding.filterButton.setOnClickListener(StoryControlClickListener(binding, this, 3))
    binding.backButton.setOnClickListener(ToolbarClickListener(this, 3))
    binding.fontButton.setOnClickListener(StoryControlClickListener(this, binding, 4))
    binding.colorButton.setOnClickListener(StoryControlClickListener(binding, this, 5))
    binding.nextButton.setOnClickListener(StoryControlClickListener(binding, this, 6))
    binding.alignButton.setOnClickListener(ToolbarClickListener(this, 4))
    binding.deleteButton.setOnClickListener(ToolbarClickListener(this, 5))
    binding.doneButton.setOnClickListener(StoryControlClickListener(this, binding, 7))
    binding.undoButton.setOnClickListener(StoryControlClickListener(this, binding, 8))
    binding.textSizeSlider.setOnProgressChangeListener(SizeProgressListener(this))
    binding.italicButton.setOnClickListener(StoryControlClickListener(this, binding, 9))
    binding.publishButton.setOnClickListener(StoryControlClickListener(this, binding, 10))
    binding.addMediaButton.setOnClickListener(StoryControlClickListener(this, binding, 11))
    binding.addTextButton.setOnClickListener(StoryControlClickListener(this, binding, 0))
    binding.boldButton.setOnClickListener(StoryControlClickListener(this, binding, 1))
    binding.closeButton.setOnClickListener(ToolbarClickListener(this, 0))
  }

  override fun bindState(
    binding: StoryScreenBinding,
    state: ChatSection,
  ) {
    state.run {
      // The adapters are lateinit and assigned in onBindingCreated. A state bound before that
      // throws UninitializedPropertyAccessException.
      textColorsAdapter.submitList(textColorList)
      gradientStartColorsAdapter.submitList(gradientColorList)
      gradientEndColorsAdapter.submitList(reversedGradientColorList)
      // The redo (forward) and undo buttons follow the edit history.
      binding.alignButton.isEnabled = canRedo
      binding.deleteButton.isEnabled = canUndo
    }
  }

  /**
   * Observes the view model's public state and subscribes to the story view's event and action
   * streams; the subscriptions are registered as view disposables.
   */
  override fun onStart() {
    // The observer is registered with the fragment as owner and removed in onStop, so each start
    // adds only one observer.
    super.onStart()
    (viewModel as CreateStoryViewModel)
      .publicState
      .observe(
        this,
        CallbackWrapper(
          4,
          ColorSelectListener(this, 3),
        ),
      )
    // Story view actions, debounced by 500 ms: only an action followed by 500 ms of quiet passes.
    // For example, actions at 0, 200 and 400 ms give one emission, the 400 ms action, at 900 ms.
    // Each one that passes is pushed on the undo history (CreateStoryConsumer2 selector 0).
    binding?.let { binding ->
      addViewDisposable(
        binding.storyView.actionSubject
          .debounce(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
          .subscribe(CreateStoryConsumer2(this, 0)) { AppLogger.w(it) },
      )
    }
    // Story view events are states, handed to the view model as they come (selector 1).
    binding?.let { binding ->
      addViewDisposable(
        binding.storyView.eventSubject.subscribe(CreateStoryConsumer2(this, 1)) { AppLogger.w(it) },
      )
    }
  }

  override fun onStop() {
    super.onStop()
    (viewModel as CreateStoryViewModel).publicState.removeObservers(this)
  }

  /**
   * Reads the story media URI stored under `.StoryMedia.key` in the view model and passes it to
   * [StoryComposableView.setBaseImageSource].
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The cache must hold a String under this key before the view is created. A missing or
    // non-String entry makes the cast throw.
    val uri = (viewModel as CreateStoryViewModel).settings.get<String>(".StoryMedia.key") as String
    val imageUri = Uri.parse(uri)
    binding?.storyView?.setBaseImageSource(imageUri)
  }

  /**
   * Returns `false` while the next button shows its progress bar; otherwise shows the discard
   * dialog and returns `true`.
   */
  override fun onBackPressed(): Boolean {
    // A missing binding counts as not loading, so the dialog is shown. The next button is
    // disabled while it shows its progress bar.
    val isLoading = binding?.nextButton?.isEnabled == false
    return if (isLoading) {
      false
    } else {
      showDiscardDialog()
      true
    }
  }

  /** Shows the confirmation dialog for discarding the story. */
  fun showDiscardDialog() {
    val title = getString(R.string.create_story_confirmation_required_title)
    val message = getString(R.string.create_story_discard_story)
    FragmentNavigator.showAlertDialog(
        this,
        title,
        message,
        R.string.create_story_discard_text,
        { _, _ -> (viewModel as CreateStoryViewModel).repository.goBack() },
        R.string.cancel_button,
        null,
      )
      .show()
  }

  /** The gradient's colours (colour resources), opacity and angle, as its tools last set them. */
  var gradientStartColor = R.color.gradient_color_1
  var gradientEndColor = R.color.gradient_color_8
  var gradientAlpha = 1f
  var gradientAngle = 90

  /** Shows the gradient with its current colours, opacity and angle (the first call adds it). */
  fun applyGradient() {
    (viewModel as CreateStoryViewModel).updateState(
      GradientStoryState(gradientStartColor, gradientEndColor, gradientAlpha),
      GradientOverlayAction(gradientStartColor, gradientEndColor, gradientAlpha, gradientAngle),
    )
  }

  /**
   * Renders the story and hands it to CreateStoryConsumer: the whole story view as the picture,
   * over a video or gif also the overlays alone, the stickers that link a video (their place and
   * size in percent of the story) and the gradient, if one was added.
   */
  fun publishStory() {
    val storyView = binding?.storyView ?: return
    storyView.setStoryState(EmptyCollector())
    val width = if (storyView.width > 0) storyView.width else 1080
    val height = if (storyView.height > 0) storyView.height else 1920
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    storyView.draw(Canvas(bitmap))
    val viewModel = viewModel as CreateStoryViewModel
    val overlays = storyView.overlayFrameLayout
    val overlayBitmap =
      if (viewModel.settings.get<String>(".MediaType.key") == "image") {
        null
      } else {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { overlays.draw(Canvas(it)) }
      }
    val stickers = ArrayList<PreparedSticker>()
    var gradient: CreateStoryPreparedOverlay? = null
    for (i in 0 until overlays.childCount) {
      val child = overlays.getChildAt(i)
      val videoId = (child as? StickerCustomImageView)?.selectedVideoId
      if (videoId != null) {
        stickers.add(
          PreparedSticker(
            child.x * 100f / width,
            child.y * 100f / height,
            child.width * 100f / width,
            child.height * 100f / height,
            child.rotation.toInt(),
            videoId,
          )
        )
      }
      if (child.tag == "GRADIENT_OVERLAY_TAG") {
        gradient =
          CreateStoryPreparedOverlay(
            colorText(gradientStartColor),
            colorText(gradientEndColor),
            gradientAlpha,
            gradientAngle,
          )
      }
    }
    CreateStoryConsumer(this).accept(CreateStoryPreparedData(bitmap, stickers, overlayBitmap, gradient))
  }

  /** The video picked in the add-on picker goes to the selected sticker. */
  override fun onVideoStoreSelected(videoStore: VideoStore) {
    binding?.storyView?.setVideoToSelectedSticker(videoStore.id)
  }

  private fun colorText(colorRes: Int): String =
    String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(requireContext(), colorRes))

  companion object {
    /** Clears the selection of the tool buttons and selects [button]. */
    @JvmStatic
    fun selectSingleButton(binding: StoryScreenBinding, button: AppCompatImageButton) {
      binding.run {
        italicButton.isSelected = false
        publishButton.isSelected = false
        addMediaButton.isSelected = false
        addTextButton.isSelected = false
        boldButton.isSelected = false
      }
      // This is set after the reset, so the button stays selected even when it is one of the five
      // cleared above.
      button.isSelected = true
    }
  }
}
