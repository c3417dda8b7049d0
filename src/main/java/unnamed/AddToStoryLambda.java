package unnamed;

import com.valvodor.loyalfanscreator.mediacloudlib.model.EncodeMediaCloudVideoBody;
import com.valvodor.loyalfanscreator.medialib.model.UploadMediaProgress;
import com.valvodor.loyalfanscreator.poststories.ui.AddToStoryDialogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddToStoryLambda implements Function1 {
    public final AddToStoryDialogViewModel viewModel;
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
                selectedMediaModel.getClass();
                final Integer encodeParam = 6;
                final AddToStoryDialogViewModel viewModel = this.viewModel;
                final AndroidResourceHelper contextHolder = viewModel.contextHolder;
                final AppNavigator mSchedulers = viewModel.schedulers;
                final String mediaType = selectedMediaModel.getMediaType();
                final String uploadValue = selectedMediaModel.getUploadValue();
                final int hashCode = mediaType.hashCode();
                if (hashCode != 102340) {
                    if (hashCode != 100313435) {
                        if (hashCode == 112202875 && mediaType.equals("video")) {
                            final Double duration = selectedMediaModel.getDuration();
                            if ((duration != null ? duration.doubleValue() : 0.0) > 120.0) {
                                AppNavigator.showMessage(mSchedulers, contextHolder.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_message_error_video_too_long));
                                return Unit.INSTANCE;
                            }
                            viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel, 1));
                            final MediaCloudRepository videoSource = viewModel.videoSource;
                            final String videoValue = uploadValue == null ? "" : uploadValue;
                            videoSource.getClass();
                            // The encoded video's generated covers (ResponseMapper4 18).
                            viewModel.subscribeWithCallbacks(videoSource.api.encodeVideo(new EncodeMediaCloudVideoBody(videoValue, encodeParam)).map(response -> ResponseMapper4.Companion.getMediaCloudCoversMapper().apply(response)), new MediaUploadResult(viewModel, selectedMediaModel, 1),
                                    new AddToStoryLambda(viewModel, 2));
                            return Unit.INSTANCE;
                        }
                    } else if (mediaType.equals("image")) {
                        viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel, 2));
                        viewModel.handler.postDelayed(new DelayedMediaAction(viewModel, selectedMediaModel, 0), 100L);
                        return Unit.INSTANCE;
                    }
                } else if (mediaType.equals("gif")) {
                    viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel, 0));
                    final MediaCloudRepository gifSource = viewModel.mediaSource;
                    final String gifValue = uploadValue == null ? "" : uploadValue;
                    gifSource.getClass();
                    viewModel.subscribeWithCallbacks(gifSource.api.encodeGif(new EncodeMediaCloudVideoBody(gifValue, encodeParam)).map(ResponseMapper2.API_RESPONSE_TRUE), new MediaUploadResult(viewModel, selectedMediaModel, 0),
                            new AddToStoryLambda(viewModel, 1));
                    return Unit.INSTANCE;
                }
                AppNavigator.showMessage(mSchedulers, contextHolder.getMediaNotAcceptedMessage());
                viewModel.observeViewState(new SheetDismissAction(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Throwable t = (Throwable) object;
                t.getClass();
                final AppNavigator mSchedulers2 = this.viewModel.schedulers;
                final String string = this.viewModel.contextHolder.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_message_error_gif_not_processed);
                string.getClass();
                AppNavigator.showMessage(mSchedulers2, string);
                this.viewModel.observeViewState(new SheetDismissAction(2));
                return Unit.INSTANCE;
            }
            case 2: {
                final Throwable t2 = (Throwable) object;
                t2.getClass();
                final AppNavigator mSchedulers3 = this.viewModel.schedulers;
                final String string2 = this.viewModel.contextHolder.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_message_error_video_not_processed);
                string2.getClass();
                AppNavigator.showMessage(mSchedulers3, string2);
                this.viewModel.observeViewState(new SheetDismissAction(3));
                return Unit.INSTANCE;
            }
            case 3: {
                final AndroidResourceHelper contextHolder4 = this.viewModel.contextHolder;
                final AppNavigator mSchedulers4 = this.viewModel.schedulers;
                final SelectedMediaModel selectedMediaModel2 = (SelectedMediaModel) object;
                selectedMediaModel2.getClass();
                final String mediaType2 = selectedMediaModel2.getMediaType();
                final int hashCode2 = mediaType2.hashCode();
                handled:
                {
                    if (hashCode2 != 102340) {
                        if (hashCode2 != 100313435) {
                            if (hashCode2 == 112202875 && mediaType2.equals("video")) {
                                final Double duration2 = selectedMediaModel2.getDuration();
                                if ((duration2 != null ? duration2.doubleValue() : 0.0) > 120.0) {
                                    AppNavigator.showMessage(mSchedulers4, contextHolder4.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_message_error_video_too_long));
                                }
                                else {
                                    this.viewModel.uploadStory(selectedMediaModel2);
                                }
                                break handled;
                            }
                        }
                        else if (mediaType2.equals("image")) {
                            this.viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel2, 4));
                            mSchedulers4.goBack();
                            this.viewModel.handler.postDelayed(new DelayedMediaAction(this.viewModel, selectedMediaModel2, 3), 100L);
                            break handled;
                        }
                    }
                    else if (mediaType2.equals("gif")) {
                        this.viewModel.uploadStory(selectedMediaModel2);
                        break handled;
                    }
                    AppLogger.instance.error("Create story with media type " + mediaType2 + " is not supported");
                    AppNavigator.showMessage(mSchedulers4, contextHolder4.getMediaNotAcceptedMessage());
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ((Throwable) object).getClass();
                AppNavigator.showMessage(this.viewModel.schedulers, this.viewModel.contextHolder.getMediaNotAcceptedMessage());
                return Unit.INSTANCE;
            }
            case 5: {
                final SelectedMediaModel selectedMediaModel3 = (SelectedMediaModel) object;
                selectedMediaModel3.getClass();
                this.viewModel.observeViewState(new MediaStatusUpdate(selectedMediaModel3, 3));
                this.viewModel.schedulers.goBack();
                this.viewModel.handler.postDelayed(new DelayedMediaAction(this.viewModel, selectedMediaModel3, 1), 100L);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Throwable) object).getClass();
                AppNavigator.showMessage(this.viewModel.schedulers, this.viewModel.contextHolder.getMediaNotAcceptedMessage());
                return Unit.INSTANCE;
            }
            case 7: {
                final SelectedMediaModel selectedMediaModel4 = (SelectedMediaModel) object;
                selectedMediaModel4.getClass();
                this.viewModel.uploadStory(selectedMediaModel4);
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
                this.viewModel.observeViewState((Function1) new StateUpdateLambda(5, uploadMediaProgress, this.viewModel));
                return Unit.INSTANCE;
            }
            default: {
                ((Throwable) object).getClass();
                final AppNavigator mSchedulers5 = this.viewModel.schedulers;
                final String string3 = this.viewModel.contextHolder.appContext.getString(com.valvodor.loyalfanscreator.R.string.story_error_upload_media_failed);
                string3.getClass();
                AppNavigator.showMessage(mSchedulers5, string3);
                this.viewModel.observeViewState(new SheetDismissAction(4));
                return Unit.INSTANCE;
            }
        }
    }
}
