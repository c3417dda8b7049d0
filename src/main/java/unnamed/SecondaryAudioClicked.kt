/*
 * Audio action carrying the clicked item's slug and id.
 */
package unnamed

data class OnSecondaryAudioClicked(val slug: String, val id: String) :
    AudioDetailsContract.Action {
    override fun toString(): String = "OnSecondaryAudioClicked(slug=$slug, id=$id)"
}
