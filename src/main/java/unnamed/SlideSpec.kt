/*
 * Holds a slide offset function and its animation spec, printed as Slide.
 */
package unnamed

data class SlideSpec(val slideOffset: (Any) -> Any, val animationSpec: AnimationSpec) : Any() {
    override fun toString(): String = "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
}
