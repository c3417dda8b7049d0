/*
 * Binds the fragment_html_content layout: a FrameLayout root around a single WebView. Both inflate
 * methods end in bind. bind needs no labeled block because one lookup decides success, and a
 * missing htmlContentWebView throws NullPointerException with its resource name.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/fragment_html_content.xml. */
public final class FragmentHtmlContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * No settings or content are applied to the WebView in this class; it is bound exactly as
     * inflated.
     */
    @NonNull
    public final WebView htmlContentWebView;

    private FragmentHtmlContentBinding(@NonNull FrameLayout rootView, @NonNull WebView htmlContentWebView) {
        this.rootView = rootView;
        this.htmlContentWebView = htmlContentWebView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHtmlContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHtmlContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached. With attachToParent true the root is added to parent afterwards, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_html_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHtmlContentBinding bind(@NonNull View rootView) {
        int id = R.id.htmlContentWebView;
        WebView htmlContentWebView = ViewBindings.findChildViewById(rootView, id);
        if (htmlContentWebView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the child check, so a wrong root type raises ClassCastException
        // only when the WebView was found.
        return new FragmentHtmlContentBinding((FrameLayout) rootView, htmlContentWebView);
    }
}
