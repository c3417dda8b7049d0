/*
 * Dispatches one of several story-creation callbacks chosen by caseId, all acting on the same
 * AddToStoryDialogViewModel. Case 0 receives picked media and routes it by type. Videos and GIFs
 * go to the media cloud for encoding, with cases 2 and 1 as their error handlers; images go to a
 * delayed action; anything else is rejected. Case 3 routes the same way but uploads videos and
 * GIFs directly. Cases 5, 7 and 9 react to a media result or to upload progress, and cases 4, 6, 8
 * and the default turn a Throwable into an error message.
 */
package unnamed;

import com.valvodor.loyalfanscreator.mediacloudlib.model.EncodeMediaCloudVideoBody;
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin Function1 whose single invoke serves every case, so one class can be passed wherever a
 * one-argument callback is expected. The expected argument type depends on caseId.
 */
public final class AddToStoryLambda implements Function1 {
    public final AddToStoryDialogViewModel viewModel;
    /**
     * Selects the branch in invoke. Values 0 to 9 are handled explicitly, and any other value
     * falls into the default, which expects a Throwable.
     */
    public final int caseId;

    public AddToStoryLambda(AddToStoryDialogViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (caseId) {
            case 0: {
                final SelectedMediaModel selectedMediaModel = (SelectedMediaModel) object;
                // getClass throws NullPointerException on a null argument before any view-model
                // state changes.
                selectedMediaModel.getClass();
                // The same parameter goes into both the video and the GIF encode request bodies.
                final Integer encodeParam = 6;
                final AddToStoryDialogViewModel viewModel = this.viewModel;
                final AndroidResourceHelper contextHolder = viewModel.contextHolder;
                final AppNavigator navigator = viewModel.schedulers;
                final String mediaType = selectedMediaModel.getMediaType();
                final String uploadValue = selectedMediaModel.getUploadValue();
                // The hash comparisons only pick a branch, and each branch still checks equals
                // against its literal. A hash match with a different string drops through to the
                // rejection at the end.
                final int hashCode = mediaType.hashCode();
                if (hashCode != 102340) {
                    if (hashCode != 100313435) {
                        if (hashCode == 112202875 && mediaType.equals("video")) {
                            final Double duration = selectedMediaModel.getDuration();
                            // A missing duration counts as 0.0 and passes. The limit is strict, so
                            // 120.0 is accepted, while 120.5 shows the too-long message and
                            // returns before any status update or request.
                            if ((duration != null ? duration.doubleValue() : 0.0) > 120.0) {
                                AppNavigator.showMessage(navigator, contextHolder.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_message_error_video_too_long));
                                return Unit.INSTANCE;
                            }
                            // Marks the media with status 1 before the encode request is
                            // subscribed; the GIF path uses 0 and the image path uses 2.
                            viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel, 1));
                            final MediaCloudRepository videoSource = viewModel.videoSource;
                            // A null upload value is sent as an empty string instead of failing
                            // while the request body is built.
                            final String videoValue = uploadValue == null ? "" : uploadValue;
                            // Success goes to MediaUploadResult variant 1. Failure goes to case 2
                            // of this class, which shows the video-not-processed message and
                            // dismisses the sheet.
                            videoSource.getClass();
                            // The encoded video's generated covers (ResponseMapper4 18).
                            viewModel.subscribeWithCallbacks(videoSource.api.encodeVideo(new EncodeMediaCloudVideoBody(videoValue, encodeParam)).map(response -> ResponseMapper4.Companion.getMediaCloudCoversMapper().apply(response)), new MediaUploadResult(viewModel, selectedMediaModel, 1),
                                    new AddToStoryLambda(viewModel, 2));
                            return Unit.INSTANCE;
                        }
                    } else if (mediaType.equals("image")) {
                        viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel, 2));
                        // The image path makes no cloud request; it posts DelayedMediaAction
                        // variant 0 on the view model's handler to run 100 ms later.
                        viewModel.handler.postDelayed(new DelayedMediaAction(viewModel, selectedMediaModel, 0), 100L);
                        return Unit.INSTANCE;
                    }
                } else if (mediaType.equals("gif")) {
                    viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel, 0));
                    final MediaCloudRepository gifSource = viewModel.mediaSource;
                    final String gifValue = uploadValue == null ? "" : uploadValue;
                    gifSource.getClass();
                    // Success is mapped through ResponseMapper2.API_RESPONSE_TRUE and then goes to
                    // MediaUploadResult variant 0. Failure goes to case 1 of this class.
                    viewModel.subscribeWithCallbacks(gifSource.api.encodeGif(new EncodeMediaCloudVideoBody(gifValue, encodeParam)).map(ResponseMapper2.API_RESPONSE_TRUE), new MediaUploadResult(viewModel, selectedMediaModel, 0),
                            new AddToStoryLambda(viewModel, 1));
                    return Unit.INSTANCE;
                }
                // Reached for any type other than the three literals, and the sheet is then
                // dismissed with action 1.
                AppNavigator.showMessage(navigator, contextHolder.getMediaNotAcceptedMessage());
                viewModel.observeViewState(new SheetDismissAction(1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Error handler for the GIF encode started in case 0.
                final Throwable error = (Throwable) object;
                error.getClass();
                final AppNavigator navigator = this.viewModel.schedulers;
                final String message = this.viewModel.contextHolder.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_message_error_gif_not_processed);
                message.getClass();
                AppNavigator.showMessage(navigator, message);
                // The message is shown first, then the sheet is dismissed with action 2; the video
                // failure uses action 3.
                this.viewModel.observeViewState(new SheetDismissAction(2));
                return Unit.INSTANCE;
            }
            case 2: {
                // Error handler for the video encode started in case 0. It has the same shape as
                // case 1 but uses the video message and dismiss action 3.
                final Throwable error = (Throwable) object;
                error.getClass();
                final AppNavigator navigator = this.viewModel.schedulers;
                final String message = this.viewModel.contextHolder.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_message_error_video_not_processed);
                message.getClass();
                AppNavigator.showMessage(navigator, message);
                this.viewModel.observeViewState(new SheetDismissAction(3));
                return Unit.INSTANCE;
            }
            case 3: {
                final AndroidResourceHelper contextHolder = this.viewModel.contextHolder;
                final AppNavigator navigator = this.viewModel.schedulers;
                final SelectedMediaModel selectedMediaModel = (SelectedMediaModel) object;
                selectedMediaModel.getClass();
                final String mediaType = selectedMediaModel.getMediaType();
                final int hashCode = mediaType.hashCode();
                // Each handled type breaks out of the labelled block, which skips the log and
                // rejection lines at its end, so only unmatched types reach them.
                handled:
                {
                    if (hashCode != 102340) {
                        if (hashCode != 100313435) {
                            if (hashCode == 112202875 && mediaType.equals("video")) {
                                final Double duration = selectedMediaModel.getDuration();
                                // Same strict 120-second limit as case 0. A too-long video only
                                // gets the message and still breaks out, so nothing is logged.
                                if ((duration != null ? duration.doubleValue() : 0.0) > 120.0) {
                                    AppNavigator.showMessage(navigator, contextHolder.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_message_error_video_too_long));
                                }
                                else {
                                    // Unlike case 0, accepted videos and GIFs here go straight to
                                    // uploadStory with no encode request.
                                    this.viewModel.uploadStory(selectedMediaModel);
                                }
                                break handled;
                            }
                        }
                        else if (mediaType.equals("image")) {
                            // Images get status 4, the navigator goes back, and DelayedMediaAction
                            // variant 3 runs 100 ms later on the handler.
                            this.viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel, 4));
                            navigator.goBack();
                            this.viewModel.handler.postDelayed(new DelayedMediaAction(this.viewModel, selectedMediaModel, 3), 100L);
                            break handled;
                        }
                    }
                    else if (mediaType.equals("gif")) {
                        this.viewModel.uploadStory(selectedMediaModel);
                        break handled;
                    }
                    // Unsupported types are logged and reported to the user, but unlike case 0 no
                    // dismiss action is sent.
                    AppLogger.instance.error("Create story with media type " + mediaType + " is not supported");
                    AppNavigator.showMessage(navigator, contextHolder.getMediaNotAcceptedMessage());
                }
                return Unit.INSTANCE;
            }
            // Cases 4, 6 and 8 behave alike: they null-check the Throwable and show the generic
            // not-accepted message without dismissing the sheet.
            case 4: {
                ((Throwable) object).getClass();
                AppNavigator.showMessage(this.viewModel.schedulers, this.viewModel.contextHolder.getMediaNotAcceptedMessage());
                return Unit.INSTANCE;
            }
            case 5: {
                final SelectedMediaModel selectedMediaModel = (SelectedMediaModel) object;
                selectedMediaModel.getClass();
                // The steps are status 3, go back, then DelayedMediaAction variant 1 after 100 ms.
                // This is the same order as the image path in case 3, with different codes.
                this.viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel, 3));
                this.viewModel.schedulers.goBack();
                this.viewModel.handler.postDelayed(new DelayedMediaAction(this.viewModel, selectedMediaModel, 1), 100L);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Throwable) object).getClass();
                AppNavigator.showMessage(this.viewModel.schedulers, this.viewModel.contextHolder.getMediaNotAcceptedMessage());
                return Unit.INSTANCE;
            }
            case 7: {
                final SelectedMediaModel selectedMediaModel = (SelectedMediaModel) object;
                selectedMediaModel.getClass();
                // Uploads the received media with no type check and no duration limit.
                this.viewModel.uploadStory(selectedMediaModel);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Throwable) object).getClass();
                AppNavigator.showMessage(this.viewModel.schedulers, this.viewModel.contextHolder.getMediaNotAcceptedMessage());
                return Unit.INSTANCE;
            }
            case 9: {
                final UploadMediaProgress uploadMediaProgress = (UploadMediaProgress) object;
                uploadMediaProgress.getClass();
                // Hands the progress value to the view state through StateUpdateLambda variant 5.
                this.viewModel.observeViewState((Function1) new StateUpdateLambda(5, uploadMediaProgress, this.viewModel));
                return Unit.INSTANCE;
            }
            // Also reached for any caseId below 0 or above 9. The argument must be a Throwable or
            // the cast fails, and the upload-failed message is followed by dismiss action 4.
            default: {
                ((Throwable) object).getClass();
                final AppNavigator navigator = this.viewModel.schedulers;
                final String message = this.viewModel.contextHolder.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_error_upload_media_failed);
                message.getClass();
                AppNavigator.showMessage(navigator, message);
                this.viewModel.observeViewState(new SheetDismissAction(4));
                return Unit.INSTANCE;
            }
        }
    }
}
