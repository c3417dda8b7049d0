/*
 * Event carrying an image to edit and its index; toString prints under the name OnEditImage.
 */
package unnamed

import com.valvodor.loyalfanscreator.imagestorelib.model.common.ImageUploadObject

data class OnEditImageEvent(val index: Int, val image: ImageUploadObject) : CreateBundleEvent {
    override fun toString(): String = "OnEditImage(index=$index, image=$image)"
}
