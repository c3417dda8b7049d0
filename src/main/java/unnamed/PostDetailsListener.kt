package unnamed

/** A post's text and reactions: tags, mentions, links and the reaction buttons of a post row. */
interface PostDetailsListener {
    fun onTagSelected(userNameTag: String)
    fun onMentionSelected(mention: String)
    fun onLinkClick(objectId: String, reaction: String?)
    fun onUrlClick(url: String)
    fun onMentionClick(objectId: String, postId: String)
    fun onHashtagClick(postId: String)
}
