/*
 * Holds typed references to the fragment_referrals_program layout: a ScrollView root with thirteen
 * children (an image view, four buttons, three image views, three edit texts and two text views).
 * There is no bind method. inflate inflates the layout, optionally attaches it, and finds every
 * child in one loop over an id array. Only then does it cast each found view into the public
 * constructor.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/**
 * The views of the referrals program screen (layout fragment_referrals_program), as the view-binding
 * generator writes them.
 */
public final class FragmentReferralsProgramBinding implements ViewBinding {
    /**
     * The fields carry no nullness annotations, but inflate passes only views it has checked to be
     * non-null.
     */
    private final ScrollView rootView;
    public final AppCompatImageView backButton;
    public final Button copyCreatorsLink;
    public final Button copyCustomLink;
    public final Button copyFanLink;
    public final ImageView creatorsLinkQrImage;
    public final ImageView customLinkQrImage;
    public final ImageView fanLinkQrImage;
    public final Button generateCustomLink;
    public final EditText referralsCreatorsUrl;
    public final EditText referralsCustomUrl;
    public final EditText referralsFanUrl;
    public final TextView referralsNote;
    public final TextView referralsSubtitle;

    /**
     * Public, unlike the private constructors of the other bindings, so an instance can be built
     * from any views without going through the checks in inflate.
     */
    public FragmentReferralsProgramBinding(ScrollView rootView, AppCompatImageView backButton, Button copyCreatorsLink,
            Button copyCustomLink, Button copyFanLink, ImageView creatorsLinkQrImage, ImageView customLinkQrImage,
            ImageView fanLinkQrImage, Button generateCustomLink, EditText referralsCreatorsUrl, EditText referralsCustomUrl,
            EditText referralsFanUrl, TextView referralsNote, TextView referralsSubtitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.copyCreatorsLink = copyCreatorsLink;
        this.copyCustomLink = copyCustomLink;
        this.copyFanLink = copyFanLink;
        this.creatorsLinkQrImage = creatorsLinkQrImage;
        this.customLinkQrImage = customLinkQrImage;
        this.fanLinkQrImage = fanLinkQrImage;
        this.generateCustomLink = generateCustomLink;
        this.referralsCreatorsUrl = referralsCreatorsUrl;
        this.referralsCustomUrl = referralsCustomUrl;
        this.referralsFanUrl = referralsFanUrl;
        this.referralsNote = referralsNote;
        this.referralsSubtitle = referralsSubtitle;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The only factory. parent may be null only when attachToParent is false, since attaching
     * calls parent.addView.
     */
    public static FragmentReferralsProgramBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_referrals_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The order of this array fixes the meaning of each index below: views[0] must be
        // backButton and views[12] must be referralsSubtitle. Adding or moving an id means
        // changing both this list and the cast in the same position.
        int[] ids = {R.id.backButton, R.id.copyCreatorsLink, R.id.copyCustomLink, R.id.copyFanLink, R.id.creatorsLinkQrImage,
                R.id.customLinkQrImage, R.id.fanLinkQrImage, R.id.generateCustomLink, R.id.referralsCreatorsUrl,
                R.id.referralsCustomUrl, R.id.referralsFanUrl, R.id.referralsNote, R.id.referralsSubtitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // Stops at the first missing id in array order. If referralsNote is absent, the loop
            // throws at i = 11 and referralsSubtitle is not checked.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Type checks happen only here, after all thirteen lookups. A view of the wrong class
        // raises ClassCastException instead of the missing-view message.
        return new FragmentReferralsProgramBinding((ScrollView) root, (AppCompatImageView) views[0], (Button) views[1],
                (Button) views[2], (Button) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6],
                (Button) views[7], (EditText) views[8], (EditText) views[9], (EditText) views[10], (TextView) views[11],
                (TextView) views[12]);
    }
}
