/*
 * Holds the state of the image crop screen, which starts in loading, together with an image source
 * and the main navigation. Two SingleEvent pairs carry crop state and crop result. Each public
 * field refers to the very same object as its mutable partner, not a copy, so anything emitted
 * through the mutable one reaches observers of the other.
 */
package com.valvodor.loyalfanscreator.imagecrop.ui.fragment;

import cropstate.ImageCropState;

import livedata.SingleEvent;

public final class ImageCropViewModel extends com.valvodor.loyalfanscreator.arch.ui.BaseViewModel<cropstate.ImageCropState> {
    @org.jetbrains.annotations.Nullable()
    public final imagesource.ImageSource imageSource;
    @org.jetbrains.annotations.NotNull()
    public final navigation.MainNavigation mainNavigation;
    @org.jetbrains.annotations.NotNull()
    public final livedata.SingleEvent mutableCropState;
    @org.jetbrains.annotations.NotNull()
    public final livedata.SingleEvent cropState;
    @org.jetbrains.annotations.NotNull()
    public final livedata.SingleEvent mutableCropResult;
    @org.jetbrains.annotations.NotNull()
    public final livedata.SingleEvent cropResult;
    
    public ImageCropViewModel(@org.jetbrains.annotations.Nullable()
    imagesource.ImageSource imageSource, @org.jetbrains.annotations.NotNull()
    navigation.MainNavigation mainNavigation) {
        super();
        this.imageSource = imageSource;
        this.mainNavigation = mainNavigation;
        mutableCropState = new SingleEvent();
        // The alias has to be assigned after the SingleEvent is created; in the reverse order,
        // cropState would stay null, because a final field cannot be set again.
        cropState = mutableCropState;
        mutableCropResult = new SingleEvent();
        cropResult = mutableCropResult;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final cropstate.ImageCropState initialState() {
        ImageCropState state = new ImageCropState();
        state.loading = true;
        return state;
    }
}
