package unnamed

/** An event of the create-post screen, handled by CreatePostViewModelV2.handleEvent: AppEvent under the view model's name. */
typealias PostEditorEffect = AppEvent
