/*
 * Text style value that carries a single URL string, shown as UrlAnnotation(url).
 */
package unnamed

data class UrlAnnotation(val url: String) : TextStyleBase {
    override fun toString(): String = "UrlAnnotation(url=$url)"
}
