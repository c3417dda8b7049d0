package unnamed

/**
 * The media sources a create-post screen offers (camera photo, camera video, the device's images
 * and videos); the fragment that hosts the screen asks for the permissions and opens each.
 */
interface MediaPermissionObserverCommon {
    fun onTakePicture()

    fun onTakeVideo()

    fun onPickMedia(imagesAllowed: Boolean, videosAllowed: Boolean)
}
