package unnamed

class UrlLinkAnnotation(
    val url: String,
    override val styles: TextStyle3?,
) : LinkAnnotation() {

    /**
     * Equality uses url and styles only, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlLinkAnnotation) return false
        if (url != other.url) return false
        if (styles != other.styles) return false
        return true
    }

    // The trailing factor stands for the link's interaction listener, which is never set
    override fun hashCode(): Int = (url.hashCode() * 31 + (styles?.hashCode() ?: 0)) * 31

    /**
     * Styles are left out of the text.
     */
    override fun toString(): String = "LinkAnnotation.Url(url=$url)"
}
