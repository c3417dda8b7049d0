package unnamed

import com.valvodor.loyalfanscreator.postlib.model.body.ImagePost

/**
 * An image post from the create-post screen's state: the picked images already uploaded, and the
 * options the state holds (a blank share text or an unparsable price or expiration is sent as
 * null). postId is the post being edited, null for a new one.
 */
fun buildImagePostData(state: CreatePostUiState, postId: String?, images: List<ImagePost>): CreateImagePostDataModel {
    val privacy = when (state.privacyAudience.audienceType) {
        AudienceType.PUBLIC -> "public"
        AudienceType.FOLLOWERS -> "friends"
        AudienceType.SUBSCRIBERS -> "subscribers"
    }
    val fundraising = state.fundraisingUiState
    return CreateImagePostDataModel(
        title = state.postTitle,
        content = state.postDescription,
        privacyRule = privacy,
        images = images,
        price = state.priceUiState.price.toDoubleOrNull(),
        scheduledDate = state.scheduledDate?.date,
        poll = if (state.pollUiState.pollOptions.isEmpty()) null else CreatePoll(state.pollUiState.pollOptions, state.pollUiState.pollDurationDays),
        fundraising = if (fundraising.isVisible && fundraising.fundraisingOptions.any { it.isNotBlank() }) {
            FundraisingData(fundraising.target, fundraising.fundraisingOptions.mapNotNull { it.toDoubleOrNull() })
        } else null,
        disableComments = state.disableComments,
        shareOnX = if (state.shareOnXUiState.shareOnX) ImageSource(state.shareOnXUiState.customPreviewPostTitle.ifBlank { null }) else null,
        labels = state.postLabels.map { it.labelId }.ifEmpty { null },
        expirationDays = state.expirationDetailsUiState.expirationDays.toIntOrNull(),
        crawlData = state.crawlData,
        selectedTagsReleaseForms = state.tagsReleaseFormsUiState.selectedTagsAndReleaseForms.map { SelectedTagReleaseFormModel(it.id, it.type) }.ifEmpty { null },
        postId = postId,
    )
}
