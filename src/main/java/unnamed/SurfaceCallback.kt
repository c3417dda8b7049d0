package unnamed

import android.view.SurfaceHolder
import com.brinorel.streamlabs.mobileapi.Presenter

/**
 * Hands the preview surface to the broadcasting layer's Presenter while the surface exists.
 */
class SurfaceCallback(private val presenter: Presenter) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        presenter.setSurface(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        presenter.setSurface(null)
    }
}
