/*
 * Two suspend extensions on the bundle view model each wrap the event's adapterUri in a side
 * effect and emit it through _effect.
 */
package unnamed

import com.valvodor.loyalfanscreator.createimagestore.bundle.ui.viewmodel.CreateBundleViewModel

internal suspend fun CreateBundleViewModel.emitApproveBundleEvent(event: CreateBundleEvent.ApproveBundleEvent) {
    _effect.emit(CreateBundleSideEffects.PickFromCameraEffect(event.adapterUri))
}

internal suspend fun CreateBundleViewModel.emitRefreshEvent(event: CreateBundleEvent.RefreshEvent) {
    _effect.emit(CreateBundleSideEffects.PickFromGalleryEffect(event.adapterUri))
}
