package unnamed

/**
 * The profile-picture crop screen's state: the screen shows the picked image and posts the crop
 * and upload outcomes as events, so the state holds nothing more.
 */
class CropProfileImageState
