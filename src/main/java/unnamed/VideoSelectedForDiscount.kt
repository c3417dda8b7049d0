/*
 * Pairs a post with its selection flag, for use wherever FilterInterface is expected.
 */
package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostModel

data class VideoSelectedForDiscount(val video: PostModel, val isSelected: Boolean): FilterInterface
