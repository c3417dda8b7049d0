/*
 * An AudioDetailsAction holding one reaction string, compared by value.
 */
package unnamed

data class OnReactToPost(val reaction: String) : AudioDetailsAction
