/*
 * Shows the voters of one poll option in a bottom sheet. onCreate gets the view model,
 * onCreateView binds the title and list views by hand, and onViewCreated reads the option and post
 * id from the arguments, sets up the list, adapter and loading skeleton, then asks the view model
 * to fetch voters. Observers for loading and voter data are added in onStart and removed in
 * onStop. The remaining members wire Hilt: a context wrapper built once on attach, a component
 * manager built lazily, and the Hilt view model factory.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostPollVotersViewModel

class PollVotersDialogFragment : BottomSheetDialogFragment(), GeneratedComponentHolder {
    /**
     * Assigned in onCreate, so any use before onCreate throws.
     */
    lateinit var viewModel: PostPollVotersViewModel
    lateinit var binding: ChatSectionBinding
    var adapter: TimelineAdapter2? = null
    lateinit var skeleton: Skeleton
    /**
     * Becomes true once the list has its layout manager and adapter. It stays false when the
     * arguments hold no poll option.
     */
    var listReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = PostPollVotersViewModel::class
        val canonicalName = modelClass.qualifiedName
        if (canonicalName != null) {
            // The key is the default-key prefix followed by the class's qualified name.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(canonicalName), modelClass.java)
            setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
            return
        }
        // Reached only when the view model class has no qualified name.
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_post_poll_voters, container, false)
        // id of the first required view that is missing
        var id = R.id.titleLayout
        // Each check moves id forward before the next lookup, so on failure id names the view that
        // was not found. For example, it names votersList when only the recycler view is absent.
        if (ViewBindings.findChildViewById<View>(view, R.id.titleLayout) as ConstraintLayout? != null) {
            id = R.id.titlePoll
            val titlePoll = ViewBindings.findChildViewById<View>(view, R.id.titlePoll) as AppCompatTextView?
            if (titlePoll != null) {
                id = R.id.votersList
                val votersList = ViewBindings.findChildViewById<View>(view, R.id.votersList) as RecyclerView?
                if (votersList != null) {
                    val layout = view as ConstraintLayout
                    binding = ChatSectionBinding(layout, titlePoll, votersList, 0)
                    return layout
                }
            }
        }
        val word = view.resources.getResourceName(id)
        ErrorReporter2.report("Missing required view with ID: ".plus(word))
        // Returning null gives the fragment no view, and binding stays uninitialised.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing is set up when the arguments are missing or hold no poll option under this key.
        // The post id passed on may be null.
        arguments?.let { bundle ->
            bundle.parcelable<PostPollOption>(".postPollOption.key")?.let { option ->
                val votersList = binding.votersList
                votersList.setLayoutManager(LinearLayoutManager(requireContext()))
                adapter = TimelineAdapter2(requireContext(), 1)
                votersList.setAdapter(adapter)
                listReady = true
                viewModel.fetchVoters(option, bundle.getString(".postId.key"))
                // The skeleton covers the list with 10 placeholder rows of the loading item layout
                // while voters load.
                skeleton = votersList.applySkeleton(R.layout.list_item_timeline_reaction_loading, 10)
                skeleton.showShimmer = true
                skeleton.shimmerDurationInMillis = 750L
                skeleton.maskCornerRadius = 300f
                // layoutManager cannot be null here because it was set a few lines above.
                votersList.addOnScrollListener(PagingScrollListener(this, votersList.layoutManager!!))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each LiveData gets its own PollVotersObserver, told apart by its second argument, with
        // this fragment as the lifecycle owner.
        viewModel.loadingEventLive.observe(this, FunctionAdapter(5, PollVotersObserver(this, 0)))
        viewModel.voters.observe(this, FunctionAdapter(5, PollVotersObserver(this, 1)))
    }

    override fun onStop() {
        super.onStop()
        // Removing the observers here pairs with onStart, so stopping and starting again does not
        // add duplicate observers.
        viewModel.loadingEventLive.removeObservers(this)
        viewModel.voters.removeObservers(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        // The injected flag makes the component request happen only on the first of the two
        // onAttach overloads that runs.
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the Hilt context wrapper as their context, not the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Returns null before attach. After detach it keeps returning the existing wrapper only when
     * contextInjected was set on attach.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) {
            if (!contextInjected) {
                return null
            }
        }
        initComponentContext()
        return componentContext
    }

    /**
     * Created on the first attach and reused afterwards; nothing in this class resets it.
     */
    var componentContext: ContextWrapper? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val todo = componentContext
        // A later attach must come from the same activity that the existing wrapper belongs to, or
        // checkState throws.
        Preconditions.checkState(todo == null || FragmentComponentManager.findActivity(todo) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentInjector
        }
    }

    fun initComponentContext() {
        // Builds the wrapper only once. contextInjected records whether getContext should keep
        // answering after super.getContext becomes null.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    var contextInjected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // Hilt's fragment factory wraps the default factory, and onCreate uses it to create the
        // view model.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // DialogShowListener runs when the dialog is shown.
        dialog.setOnShowListener(DialogShowListener(this, 6))
        return dialog
    }

    val componentLock = Any()
    @Volatile
    var componentManager: FragmentComponentManager? = null
    var injected = false

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock ensures only one manager is created.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
