package com.valvodor.loyalfanscreator.postlabels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView;

import unnamed.DialogLabelsBindingInflater;
import unnamed.RootViewProvider;

/**
 * View binding of res/layout/dialog_labels.xml (the labels sheet, ViewPostLabelsFragment); the views are looked up
 * by DialogLabelsBindingInflater, which is this binding's inflate.
 */
public final class DialogLabelsBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout addNewLabelButton;
    @NonNull
    public final LinearLayoutCompat bottomLayout;
    @NonNull
    public final AppCompatImageView cancelCustomOrderImage;
    @NonNull
    public final ConstraintLayout customOrderHeaderLayout;
    @NonNull
    public final AppCompatButton doneButton;
    @NonNull
    public final LinearLayoutCompat emptyListLayout;
    @NonNull
    public final AppCompatImageView filterLabels;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final RecyclerView labelsList;
    @NonNull
    public final LinearLayoutCompat noSearchResultsLayout;
    @NonNull
    public final AppCompatImageView saveCustomOrderImage;
    @NonNull
    public final ConstraintLayout searchLabelLayout;
    @NonNull
    public final AppCompatImageView searchLabels;
    @NonNull
    public final LFSearchView searchView;

    public DialogLabelsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout addNewLabelButton,
            @NonNull LinearLayoutCompat bottomLayout,
            @NonNull AppCompatImageView cancelCustomOrderImage,
            @NonNull ConstraintLayout customOrderHeaderLayout,
            @NonNull AppCompatButton doneButton,
            @NonNull LinearLayoutCompat emptyListLayout,
            @NonNull AppCompatImageView filterLabels,
            @NonNull ConstraintLayout headerLayout,
            @NonNull RecyclerView labelsList,
            @NonNull LinearLayoutCompat noSearchResultsLayout,
            @NonNull AppCompatImageView saveCustomOrderImage,
            @NonNull ConstraintLayout searchLabelLayout,
            @NonNull AppCompatImageView searchLabels,
            @NonNull LFSearchView searchView) {
        this.rootView = rootView;
        this.addNewLabelButton = addNewLabelButton;
        this.bottomLayout = bottomLayout;
        this.cancelCustomOrderImage = cancelCustomOrderImage;
        this.customOrderHeaderLayout = customOrderHeaderLayout;
        this.doneButton = doneButton;
        this.emptyListLayout = emptyListLayout;
        this.filterLabels = filterLabels;
        this.headerLayout = headerLayout;
        this.labelsList = labelsList;
        this.noSearchResultsLayout = noSearchResultsLayout;
        this.saveCustomOrderImage = saveCustomOrderImage;
        this.searchLabelLayout = searchLabelLayout;
        this.searchLabels = searchLabels;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        return (DialogLabelsBinding) DialogLabelsBindingInflater.INSTANCE.invoke(inflater);
    }
}
