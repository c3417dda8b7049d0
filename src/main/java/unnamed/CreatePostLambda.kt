/*
 * Runs one create-post action on a CreatePostViewModelV2, picked by an integer case index. Some
 * cases publish the selected media. Some emit one-off effects or error events on mutableEvents.
 * Others turn reactive streams from the draft store, audio recorder, file store and media resolver
 * into flows and hand each item to a LambdaProxy with its own number. Two cases wait for one media
 * load from the repository and pass the result to onMediaSelected.
 */
package unnamed

import com.valvodor.loyalfanscreator.createpost.ui.viewmodel.CreatePostViewModelV2
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await

/**
 * The caller stays suspended while the chosen case runs; in the collecting cases that lasts until
 * the flow completes or the coroutine is cancelled. Any index outside 0 to 17, negatives included,
 * goes to the else branch.
 */
internal suspend fun runCreatePostLambda(viewModel: CreatePostViewModelV2, caseIndex: Int) {
                        when (caseIndex) {
                        // The state is cast directly, so a uiState value of another type throws
                        // ClassCastException. For example, mediaType "video" calls publishPost,
                        // and any string not listed goes to submitDefaultPost.
                        0 -> when ((viewModel.uiState.value as CreatePostUiState).selectedMedia.mediaType) {
                            "gif" -> viewModel.publish()
                            "audio" -> viewModel.submitPost()
                            "image" -> viewModel.uploadAndSubmitPost()
                            "video" -> viewModel.publishPost()
                            else -> viewModel.submitDefaultPost()
                        }

                        1 -> viewModel.mutableEvents.emit(PollLimitRequestEffect)
                        2 -> viewModel.mutableEvents.emit(NavigateBackEffect)
                        // Cases 3 and 4 emit the same PostCreatedEffect.
                        3 -> viewModel.mutableEvents.emit(PostCreatedEffect)
                        4 -> viewModel.mutableEvents.emit(PostCreatedEffect)
                        // The number given to LambdaProxy, 0 through 9 across cases 5 to 14, is
                        // what tells the handlers apart, so each stream keeps its own number.
                        5 -> ApiService(viewModel.draftStore.draftUpdates, 2).asFlow().collect(LambdaProxy(viewModel, 0))

                        6 -> ApiService(viewModel.audioRecorder.recordingEvents, 2).asFlow().collect(LambdaProxy(viewModel, 1))

                        7 -> {
                            val labelUpdates = viewModel.draftStore.labelUpdates
                            // labelUpdates is passed as both arguments of ComposeNodeReconcile.of,
                            // and case 12 builds its stream from metaUpdates the same way.
                            UploadObservable(ComposeNodeReconcile.of(labelUpdates, labelUpdates), DraftLabelMapper(null, false), 0)
                                .transform(DraftPredicates.labelSelector).asFlow()
                                .collect(LambdaProxy(viewModel, 2))
                        }

                        8 -> ApiService(viewModel.fileStore.fileUris, 2).asFlow().collect(LambdaProxy(viewModel, 3))

                        9 -> ApiService(viewModel.fileStore.imageUris, 2).asFlow().collect(LambdaProxy(viewModel, 4))

                        10 -> ApiService(viewModel.mediaResolver.videoUris, 2).asFlow().collect(LambdaProxy(viewModel, 5))

                        11 -> ApiService(viewModel.mediaResolver.resolvedMedia, 2).asFlow().collect(LambdaProxy(viewModel, 6))

                        12 -> {
                            val metaUpdates = viewModel.draftStore.metaUpdates
                            UploadObservable(ComposeNodeReconcile.of(metaUpdates, metaUpdates), DraftMetaMapper(null, false), 0)
                                .transform(ApiResultMappers.metaSelector).asFlow()
                                .collect(LambdaProxy(viewModel, 7))
                        }

                        13 -> ApiService(viewModel.draftStore.mediaUpdates, 2).asFlow().collect(LambdaProxy(viewModel, 8))

                        14 -> ApiService(viewModel.draftStore.textUpdates, 2).asFlow().collect(LambdaProxy(viewModel, 9))

                        // Failures while loading the selection are only logged.
                        15 -> {
                            try {
                                // await suspends until the Single succeeds or rethrows its error,
                                // and an error skips onMediaSelected. Case 16 differs only in
                                // passing 1 instead of 0 to MediaRequest.
                                val result = MediaSingle(MediaRequest(viewModel.mediaRepository, 0), 2).await()
                                viewModel.onMediaSelected(result)
                            } catch (e: Exception) {
                                ErrorLogger.instance.log(e)
                            }
                        }

                        16 -> {
                            try {
                                val result = MediaSingle(MediaRequest(viewModel.mediaRepository, 1), 2).await()
                                viewModel.onMediaSelected(result)
                            } catch (e: Exception) {
                                ErrorLogger.instance.log(e)
                            }
                        }

                        // Only the message differs from the fallback branch.
                        17 -> viewModel.mutableEvents.emit(
                            AudioPlaybackErrorEvent("Failed to play audio")
                        )

                        else -> viewModel.mutableEvents.emit(
                            AudioPlaybackErrorEvent("Failed to play audio preview")
                        )
                    }
}
