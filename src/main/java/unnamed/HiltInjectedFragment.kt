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

/**
 * The Hilt component is built lazily on first use and inflated views get a context wrapping this
 * fragment.
 */
class HiltInjectedFragment : Fragment(), GeneratedComponentHolder {

    var componentContext: ContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponentManager? = null

    val componentLock = Any()
    var injectedOnAttach = false
    var isDirectBoot = false

    override fun A(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.A())
    }

    /**
     * Returns null while detached, unless the context was marked direct boot; otherwise hands out
     * the wrapper.
     */
    override fun C1(): Context? {
        if (super.C1() == null && !isDirectBoot) {
            return null
        }
        ensureComponent()
        return componentContext
    }

    override fun R1(activity: Activity) {
        // Marks the lifecycle callback as handled, as the base implementation would.
        z0 = true
        val ctx = componentContext
        Preconditions.checkState(
            ctx == null || FragmentComponentManager.findActivity(ctx) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponent()
        // injectedOnAttach ensures the component is fetched only once across both attach paths.
        if (!injectedOnAttach) {
            injectedOnAttach = true
            generatedComponent() as HiltInjectedFragmentInjector
        }
    }

    override fun S1(context: Context) {
        super.S1(context)
        ensureComponent()
        if (!injectedOnAttach) {
            injectedOnAttach = true
            generatedComponent() as HiltInjectedFragmentInjector
        }
    }

    override fun T1(savedInstanceState: Bundle?) {
        super.T1(savedInstanceState)
        // Only on first creation, so a restored fragment does not open the gallery dialog again.
        if (savedInstanceState == null) {
            val bundle = this.a0
            if (bundle != null) {
                // No image list in the arguments means no dialog.
                val refactoredBundleKey: ArrayList<String> =
                    bundle.getStringArrayList("tmca.imagesUrl.key")
                        ?: return

                // Bundle.getInt yields 0 when the key is absent, so -1 is never reached here.
                val internalIndexValue: Int =
                    if (this.a0 != null) this.a0!!.getInt("tmca.imageSelected.key") else -1

                MediaPostFragment().apply {
                    val param = Bundle().apply {
                        // Copies the list under the dialog's own key names.
                        putStringArrayList("igbsdf.imagesUrl.key", ArrayList(refactoredBundleKey))
                        putInt("igbsdf.imageSelected.key", internalIndexValue)
                    }
                    n2(param)
                    y2(this@HiltInjectedFragment.B1(), "image.gallery.dialog.tag")
                }
            }
        }
    }

    override fun Y1(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.Y1(savedInstanceState)
        // Cloned so inflated views resolve the component through the wrapper.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    /**
     * Double-checked locking; componentManager is volatile so the unlocked read sees a finished
     * instance.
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

    /**
     * Wrapper and the isDirectBoot flag are set together, once.
     */
    fun ensureComponent() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.C1(), this)
            isDirectBoot = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.C1())
        }
    }
}
