/*
 * Builds the audio section of post creation: it inflates its own layout, checks that each child
 * view exists, wraps the found views in a CreateAudioStorePostViewBinding and wires fixed click
 * handlers. setViewState takes an AudioMediaSelected and, from its uploaded flags and its preview
 * and cover uris, routes each part's views through d_2.v or d_2.k, binds the two AudioMessageView
 * players to the shared MediaPlayerManager and re-creates the listeners that hold the state.
 * uploadAudioPreview works only once listener is set: it stops the view model's recorder, stores
 * the resulting uri as the preview of the first selected media and starts its upload.
 */
package com.valvodor.loyalfanscreator.ui.view.timeline

import androidx.viewbinding.ViewBindings
import android.view.View

import views.ViewFinder

import audiostore.AudioRecordingListener
import audiostore.AudioStoreClickListener
import audiostore.AudioStoreStateClickListener
import audiostore.BaseVideoPostOptionsView
import audiostore.CreateAudioStorePostListener
import audiostore.CreateAudioStorePostViewInjector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import databinding.CreateAudioStorePostViewBinding

import callbacks.AudioUploadCallback
import com.bumptech.glide.d_2
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.model.view.conversation.DisplayableRecordingAudio
import com.valvodor.loyalfanscreator.model.view.post.CreatePostMediaSelected
import com.valvodor.loyalfanscreator.ui.view.list.AudioMessageView
import com.valvodor.loyalfanscreator.viewmodel.post.CreatePostViewModel
import di.ViewComponentImpl
import media.MediaPlayerManager
import screens.CreatePostFragment
import upload.UploadFileRequest

/**
 * Extends BaseVideoPostOptionsView and receives recording callbacks from its AudioRecordingView
 * child through AudioRecordingListener.
 */
class CreateAudioStorePostView : BaseVideoPostOptionsView, AudioRecordingListener {

    /**
     * Set once in the constructor from the singleton component's provider; setViewState hands this
     * same instance to both audio players.
     */
    lateinit var mediaPlayerManager: MediaPlayerManager

    /**
     * Assigned in the constructor after every required child is found; setViewState and the click
     * handlers read it, so it is never used before construction ends.
     */
    lateinit var binding: CreateAudioStorePostViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        // The flag is set before the lookup, and the lookup is skipped when the flag is already
        // true, so mediaPlayerManager is fetched only while injected is still false.
        if (!injected) {
            injected = true
            mediaPlayerManager = ((generatedComponent() as CreateAudioStorePostViewInjector) as ViewComponentImpl)
                .singletonComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
        }

        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // this view; that root is added by hand on the next line and later cast to LinearLayout
        // for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.create_audio_store_post_view, this, false)
        addView(view)

        // Every child view is required; the first one missing fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup searches the inflated root's descendants by resource id; the nullable cast
        // followed by the Elvis call to missingView, whose type is Nothing, leaves every local
        // non-null.
        val audioClipPlayerView = ViewBindings.findChildViewById<View>(view, 2131362076) as AudioMessageView?
            ?: missingView(2131362076)
        val audioClipPlayerViewLayout = ViewBindings.findChildViewById<View>(view, 2131362077) as ConstraintLayout?
            ?: missingView(2131362077)
        val audioClipPreviewPlayerView = ViewBindings.findChildViewById<View>(view, 2131362078) as AudioMessageView?
            ?: missingView(2131362078)
        val audioClipPreviewPlayerViewLayout = ViewBindings.findChildViewById<View>(view, 2131362079) as ConstraintLayout?
            ?: missingView(2131362079)
        val audioClipTextView = ViewBindings.findChildViewById<View>(view, 2131362080) as AppCompatTextView?
            ?: missingView(2131362080)
        val audioCoverImageView = ViewBindings.findChildViewById<View>(view, 2131362083) as AppCompatImageView?
            ?: missingView(2131362083)
        val audioLabelText = ViewBindings.findChildViewById<View>(view, 2131362099) as AppCompatTextView?
            ?: missingView(2131362099)
        // This text view, one more text view and two ProgressBars below are checked for presence
        // the same way, but they are not passed to the binding.
        ViewBindings.findChildViewById<View>(view, 2131362104) as AppCompatTextView? ?: missingView(2131362104)
        val audioPreviewProcessingView = ViewBindings.findChildViewById<View>(view, 2131362105) as ConstraintLayout?
            ?: missingView(2131362105)
        val audioPreviewText = ViewBindings.findChildViewById<View>(view, 2131362106) as AppCompatTextView?
            ?: missingView(2131362106)
        ViewBindings.findChildViewById<View>(view, 2131362111) as AppCompatTextView? ?: missingView(2131362111)
        val audioProcessingView = ViewBindings.findChildViewById<View>(view, 2131362112) as ConstraintLayout?
            ?: missingView(2131362112)
        val customCoverLayout = ViewBindings.findChildViewById<View>(view, 2131362445) as LinearLayout?
            ?: missingView(2131362445)
        val btnRemoveAudio = ViewBindings.findChildViewById<View>(view, 2131364036) as AppCompatTextView?
            ?: missingView(2131364036)
        val btnRemoveAudioPreview = ViewBindings.findChildViewById<View>(view, 2131364037) as AppCompatTextView?
            ?: missingView(2131364037)
        val recordingView = ViewBindings.findChildViewById<View>(view, 2131364038) as AudioRecordingView?
            ?: missingView(2131364038)
        val btnAddAudioMobile = ViewBindings.findChildViewById<View>(view, 2131364089) as AppCompatImageView?
            ?: missingView(2131364089)
        val ivRemoveAudio = ViewBindings.findChildViewById<View>(view, 2131364090) as AppCompatImageView?
            ?: missingView(2131364090)
        val btnAddAudioDesktop = ViewBindings.findChildViewById<View>(view, 2131364091) as AppCompatImageView?
            ?: missingView(2131364091)
        val btnAddAudio = ViewBindings.findChildViewById<View>(view, 2131364092) as AppCompatImageView?
            ?: missingView(2131364092)
        val ivPickAudioCover = ViewBindings.findChildViewById<View>(view, 2131364096) as AppCompatImageView?
            ?: missingView(2131364096)
        val btnPickAudioCover = ViewBindings.findChildViewById<View>(view, 2131364272) as AppCompatTextView?
            ?: missingView(2131364272)
        val btnRemoveAudioCover = ViewBindings.findChildViewById<View>(view, 2131364273) as AppCompatTextView?
            ?: missingView(2131364273)
        val btnAddAudioPreviewMobile = ViewBindings.findChildViewById<View>(view, 2131364274) as AppCompatTextView?
            ?: missingView(2131364274)
        val btnAddMusic = ViewBindings.findChildViewById<View>(view, 2131364761) as AppCompatTextView?
            ?: missingView(2131364761)
        val uploadAudioClipLayout = ViewBindings.findChildViewById<View>(view, 2131364762) as LinearLayout?
            ?: missingView(2131364762)
        val btnSelectAudioPreview = ViewBindings.findChildViewById<View>(view, 2131364763) as AppCompatTextView?
            ?: missingView(2131364763)
        val uploadAudioCoverLayout = ViewBindings.findChildViewById<View>(view, 2131364764) as LinearLayout?
            ?: missingView(2131364764)
        val btnAddAudioPreviewDesktop = ViewBindings.findChildViewById<View>(view, 2131364765) as AppCompatTextView?
            ?: missingView(2131364765)
        val uploadAudioPreviewLayout = ViewBindings.findChildViewById<View>(view, 2131364766) as LinearLayout?
            ?: missingView(2131364766)
        ViewBindings.findChildViewById<View>(view, 2131364786) as ProgressBar? ?: missingView(2131364786)
        ViewBindings.findChildViewById<View>(view, 2131364787) as ProgressBar? ?: missingView(2131364787)

        // The binding takes its views by position, so this argument order has to stay in step with
        // its constructor's parameter list; its root is the inflated LinearLayout, not this view.
        binding = CreateAudioStorePostViewBinding(
            view as LinearLayout, audioClipPlayerView, audioClipPlayerViewLayout,
            audioClipPreviewPlayerView, audioClipPreviewPlayerViewLayout, audioClipTextView, audioCoverImageView,
            audioLabelText, audioPreviewProcessingView, audioPreviewText, audioProcessingView, customCoverLayout,
            btnRemoveAudio, btnRemoveAudioPreview, recordingView, btnAddAudioMobile, ivRemoveAudio,
            btnAddAudioDesktop, btnAddAudio, ivPickAudioCover, btnPickAudioCover, btnRemoveAudioCover,
            btnAddAudioPreviewMobile, btnAddMusic, uploadAudioClipLayout, btnSelectAudioPreview,
            uploadAudioCoverLayout, btnAddAudioPreviewDesktop, uploadAudioPreviewLayout
        )
        // Registers this view as the recording view's AudioRecordingListener.
        recordingView.setListener(this)

        // Each fixed button gets an AudioStoreClickListener holding this view and its own integer;
        // the constructor uses 0 to 2 and 4 to 9, and setViewState gives 3 to btnAddAudioDesktop.
        binding.btnAddMusic.setOnClickListener(AudioStoreClickListener(this, 4))
        binding.btnRemoveAudio.setOnClickListener(AudioStoreClickListener(this, 5))
        binding.btnPickAudioCover.setOnClickListener(AudioStoreClickListener(this, 6))
        binding.btnAddAudioPreviewDesktop.setOnClickListener(AudioStoreClickListener(this, 7))
        binding.btnAddAudioPreviewMobile.setOnClickListener(AudioStoreClickListener(this, 8))
        binding.btnRemoveAudioPreview.setOnClickListener(AudioStoreClickListener(this, 9))
        binding.btnSelectAudioPreview.setOnClickListener(AudioStoreClickListener(this, 0))
        binding.btnRemoveAudioCover.setOnClickListener(AudioStoreClickListener(this, 1))
        binding.ivPickAudioCover.setOnClickListener(AudioStoreClickListener(this, 2))

    }

    /**
     * Nothing happens while listener is null; otherwise the listener is used as a
     * CreatePostFragment to reach its CreatePostViewModel.
     */
    override fun uploadAudioPreview() {
        listener?.run {
            val viewModel = (this as CreatePostFragment).provideViewModel() as CreatePostViewModel
            // The recording subscription is disposed and cleared before stopRecording, so no
            // subscription is left on the view model once the recorder stops.
            viewModel.recordingSubscription?.dispose()
            viewModel.recordingSubscription = null
            val uri = viewModel.audioRecorder.stopRecording()
            // An empty DisplayableRecordingAudio is posted so observers of recordingLiveData get a
            // blank recording after the stop.
            viewModel.recordingLiveData.postValue(DisplayableRecordingAudio())
            val audioMedia =
                viewModel.createPostMedia.mediaSelected.firstOrNull() as CreatePostMediaSelected.AudioMediaSelected
            // The preview uri is stored and notifyMediaChanged is called before the upload starts,
            // so observers see the new uri while the upload is still running.
            audioMedia.audioPreviewUri = uri
            viewModel.notifyMediaChanged()
            val mediaFile = UploadFileRequest(uri)
            // The upload result goes to an AudioUploadCallback holding the view model, the same
            // media object and the integer 3.
            viewModel.subscribe(
                viewModel.mediaFileRepository.upload(mediaFile),
                AudioUploadCallback(viewModel, audioMedia, 3)
            )
        }
    }

    /**
     * Rebuilds the whole audio section from one state on every call, including the listeners that
     * capture that state, so a later call replaces what an earlier one set.
     */
    fun setViewState(state: CreatePostMediaSelected.AudioMediaSelected) {
        val logger = ci.d_2.a
        logger.i("===> Set view state")
        // These five calls run whatever the state is; the preview and cover upload layouts go
        // through d_2 again further down, depending on which uris are set.
        d_2.v(binding.audioClipTextView)
        d_2.k(binding.uploadAudioClipLayout)
        d_2.v(binding.audioPreviewText)
        d_2.v(binding.uploadAudioPreviewLayout)
        d_2.v(binding.uploadAudioCoverLayout)
        // Only the uploaded branch binds audioClipPlayerView, using mediaUri, profileImageUrl and
        // the shared mediaPlayerManager; in the other branch the two views go through the opposite
        // d_2 calls.
        if (state.uploaded) {
            logger.i("===> State uploaded")
            d_2.v(binding.audioClipPlayerViewLayout)
            d_2.k(binding.audioProcessingView)
            binding.audioClipPlayerView.bind(
                state.mediaUri,
                state.profileImageUrl,
                mediaPlayerManager
            )
        } else {
            logger.i("===> State uploaded else")
            d_2.k(binding.audioClipPlayerViewLayout)
            d_2.v(binding.audioProcessingView)
        }
        // With no preview uri, the preview player and its processing view are hidden here.
        if (state.audioPreviewUri != null) {
            d_2.k(binding.uploadAudioPreviewLayout)
            // With a preview uri, audioPreviewUploaded false and a null audioPreview, the null
            // type is not "MC", so this branch runs and no preview is bound; the same case with
            // type "MC", or any case with audioPreviewUploaded true, takes the else branch and
            // binds the player.
            if (state.audioPreviewUploaded.not() && state.audioPreview?.type != "MC") {
                d_2.k(binding.audioClipPreviewPlayerViewLayout)
                d_2.v(binding.audioPreviewProcessingView)
            } else {
                d_2.v(binding.audioClipPreviewPlayerViewLayout)
                // let passes the uri to bind as a non-null value.
                state.audioPreviewUri?.let {
                    binding.audioClipPreviewPlayerView.bind(
                        it,
                        state.profileImageUrl,
                        mediaPlayerManager
                    )
                }
                d_2.k(binding.audioPreviewProcessingView)
            }
        } else {
            d_2.k(binding.audioClipPreviewPlayerViewLayout)
            d_2.k(binding.audioPreviewProcessingView)
        }
        // ivRemoveAudio, btnAddMobile and btnAddAudio get listeners built from this call's state,
        // so each call replaces the previous ones; btnAddAudioDesktop gets a stateless listener
        // with 3.
        binding.ivRemoveAudio.setOnClickListener(AudioStoreStateClickListener(this, state, 0))
        binding.btnAddAudioDesktop.setOnClickListener(AudioStoreClickListener(this, 3))
        binding.btnAddAudioMobile.setOnClickListener(AudioStoreStateClickListener(this, state, 1))
        binding.btnAddAudio.setOnClickListener(AudioStoreStateClickListener(this, state, 2))

        // Only when a cover uri exists is it loaded into audioCoverImageView through
        // ViewFinder.loadImage; the two cover layouts go through opposite d_2 calls in the two
        // branches.
        if (state.audioCoverUri != null) {
            d_2.k(binding.uploadAudioCoverLayout)
            d_2.v(binding.customCoverLayout)
            state.audioCoverUri?.let { ViewFinder.loadImage(binding.audioCoverImageView, it) }
        } else {
            d_2.v(binding.uploadAudioCoverLayout)
            d_2.k(binding.customCoverLayout)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Set from outside the view; while it is null, uploadAudioPreview returns without doing
     * anything.
     */
    var listener: CreateAudioStorePostListener? = null

}
