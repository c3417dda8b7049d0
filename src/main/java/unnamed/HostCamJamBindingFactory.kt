package unnamed

import android.view.LayoutInflater

/** Inflates the cam jam host list's binding. */
object HostCamJamBindingFactory : (LayoutInflater) -> FragmentHostCamImgJamBinding {
    override fun invoke(inflater: LayoutInflater) = FragmentHostCamImgJamBinding.inflate(inflater)
}
