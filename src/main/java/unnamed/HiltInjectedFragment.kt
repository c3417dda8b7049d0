/*
 * Fragment that follows Hilt's injection pattern and also opens an image gallery dialog from its
 * arguments. A context wrapper and a lazily built FragmentComponentManager are created once and
 * then reused. Both getContext and the layout inflater hand out that wrapper instead of the raw
 * host context. On fresh creation, onCreate forwards the image list and selected index to a child
 * dialog.
 */
package unnamed

import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HiltInjectedFragment : Fragment(), GeneratedComponentHolder {

    /**
     * Wrapped host context, built once by ensureComponent and returned by getContext; it stays
     * null until the first attach or getContext call.
     */
    var componentContext: ContextWrapper? = null

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    val componentLock = Any()
    /**
     * Set on the first onAttach so later attaches skip the component lookup and cast.
     */
    var injectedOnAttach = false
    /**
     * Set from FragmentGetContextFix in ensureComponent; when true, getContext still returns the
     * wrapper after the host context is gone.
     */
    var isDirectBoot = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && !isDirectBoot) {
            return null
        }
        ensureComponent()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val ctx = componentContext
        // A retained fragment reattached to another activity would keep a wrapper over the old
        // one, so this fails instead.
        Preconditions.checkState(
            ctx == null || FragmentComponentManager.findActivity(ctx) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponent()
        if (!injectedOnAttach) {
            injectedOnAttach = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponent()
        if (!injectedOnAttach) {
            injectedOnAttach = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on fresh creation, because after a restore the child fragment manager brings
        // the dialog back itself, and showing it again would stack a duplicate.
        if (savedInstanceState == null) {
            val bundle = arguments
            if (bundle != null) {
                // Without an image list there is nothing to show, so onCreate ends here.
                val refactoredBundleKey: ArrayList<String> =
                    bundle.getStringArrayList("tmca.imagesUrl.key")
                        ?: return

                // getInt yields 0 when the key is absent, so 0 is then passed on as the selected
                // index.
                val internalIndexValue: Int =
                    if (arguments != null) requireArguments().getInt("tmca.imageSelected.key") else -1

                ImageGalleryDialogFragment().apply {
                    val param = Bundle().apply {
                        putStringArrayList("igbsdf.imagesUrl.key", ArrayList(refactoredBundleKey))
                        putInt("igbsdf.imageSelected.key", internalIndexValue)
                    }
                    arguments = param
                    show(this@HiltInjectedFragment.childFragmentManager, "image.gallery.dialog.tag")
                }
            }
        }
    }

    /**
     * Views inflated through this inflater get the component context wrapper, not the bare
     * activity.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    override fun generatedComponent(): Any {
        // The unlocked test skips synchronization once the manager exists, and the locked test
        // stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun ensureComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            isDirectBoot = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
