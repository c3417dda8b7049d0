/*
 * Builds a ConstraintLayout whose content is inflated from a layout resource. It checks for three
 * required child views by id and wraps the record button, the timestamp text and the inflated root
 * in an AudioRecordingBinding. A missing child ends construction with a NullPointerException that
 * names its resource. Once built, the view has a click handler on the record button, takes
 * timestamp strings through setRecordingTimestamp and holds whatever listener setListener last
 * received.
 */
package com.valvodor.loyalfanscreator.ui.view.timeline;

import androidx.viewbinding.ViewBindings;

import audiobinding.AudioRecordingBinding;

import viewutils.ViewFinder;

import clicks.ClickHandler;

import timelineviews.AudioRecordingListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AudioRecordingView extends ConstraintLayout {
    public static final int $stable;
    public final AudioRecordingBinding binding;
    public AudioRecordingListener listener;

    static {
        $stable = 0;
    }

    public AudioRecordingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot false, the call returns the inflated root itself. That root is
        // searched for children, cast to ConstraintLayout for the binding and attached by addView;
        // a root of another type fails that cast.
        View inflate = LayoutInflater.from(context).inflate(2131558685, this, false);
        addView(inflate);
        // missingId holds the id being resolved, reported if that child is absent
        int missingId = 2131364047;
        // The view found here is only tested for presence; it is not passed to the binding.
        if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364047) != null) {
            missingId = 2131364048;
            AppCompatTextView timestampText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364048);
            if (timestampText != null) {
                missingId = 2131364449;
                AppCompatImageView recordButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131364449);
                if (recordButton != null) {
                    binding = new AudioRecordingBinding(recordButton, timestampText, (ConstraintLayout) inflate);
                    recordButton.setOnClickListener(new ClickHandler(this, 1));
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        // A child missing from the layout surfaces here, at construction, rather than later as a
        // null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setListener(AudioRecordingListener listener) {
        this.listener = listener;
    }

    public final void setRecordingTimestamp(String recordingTimestamp) {
        Intrinsics.checkNotNullParameter(recordingTimestamp, "recordingTimestamp");
        AudioRecordingBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.timestampText.setText(recordingTimestamp);
    }
}
