/*
 * Holds typed references to the fragment_go_live_goal_details layout: a LinearLayout root with
 * eighteen children. Among them are a GoLiveGoalDetailsProgress view, three buttons, and text
 * views grouped by first, second and third goal level. Unlike most bindings here it offers no
 * inflate method, so callers must inflate the layout themselves and pass its root to bind. bind
 * looks the children up in field order and builds the instance only if all eighteen are found, so
 * a half-populated binding never exists.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.ui.view.live.GoLiveGoalDetailsProgress;

/** View binding of res/layout/fragment_go_live_goal_details.xml (GoLiveGoalDetailsFragment). */
public final class FragmentGoLiveGoalDetailsBinding implements ViewBinding {
    /**
     * Root view. bind casts the passed view to LinearLayout only after every child is found.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView numberOfTipsNeededForGoal;
    /**
     * Custom view type from the app's ui.view.live package. bind's assignment casts the found view
     * to it, so the tips id must sit on that class or a subclass.
     */
    @NonNull
    public final GoLiveGoalDetailsProgress tips;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final AppCompatTextView tvTopTipper;
    @NonNull
    public final AppCompatTextView tvLastTopTipper;
    /**
     * The first level has two text views and no container field. The second and third levels each
     * also expose a LinearLayout and a RelativeLayout.
     */
    @NonNull
    public final AppCompatTextView tvFirstGoalLevelAmount;
    @NonNull
    public final AppCompatTextView tvFirstLevelPopularGoal;
    @NonNull
    public final AppCompatButton btnClaim;
    /**
     * Container fields for the second level. This class only stores the references and changes
     * nothing about their visibility or content.
     */
    @NonNull
    public final LinearLayout secondLevelGoal;
    @NonNull
    public final RelativeLayout secondStepLayout;
    @NonNull
    public final AppCompatTextView tvSecondGoalLevelAmount;
    @NonNull
    public final AppCompatTextView tvSecondLevelPopularGoal;
    /**
     * The third level has the same pair of container types as the second: a LinearLayout followed
     * by a RelativeLayout.
     */
    @NonNull
    public final LinearLayout thirdLevelGoal;
    @NonNull
    public final RelativeLayout thirdStepLayout;
    @NonNull
    public final AppCompatTextView tvThirdGoalLevelAmount;
    @NonNull
    public final AppCompatTextView tvThirdLevelPopularGoal;
    /**
     * The last two buttons in lookup order, editGoal then lockGoal, so if both are absent the
     * error names editGoal.
     */
    @NonNull
    public final AppCompatButton editGoal;
    @NonNull
    public final AppCompatButton lockGoal;

    /**
     * Private, so the only construction path is bind. bind passes nineteen non-null views: the
     * root first, then the eighteen children in field order.
     */
    private FragmentGoLiveGoalDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView numberOfTipsNeededForGoal,
            @NonNull GoLiveGoalDetailsProgress tips,
            @NonNull LinearLayout thirdLayout,
            @NonNull AppCompatTextView tvTopTipper,
            @NonNull AppCompatTextView tvLastTopTipper,
            @NonNull AppCompatTextView tvFirstGoalLevelAmount,
            @NonNull AppCompatTextView tvFirstLevelPopularGoal,
            @NonNull AppCompatButton btnClaim,
            @NonNull LinearLayout secondLevelGoal,
            @NonNull RelativeLayout secondStepLayout,
            @NonNull AppCompatTextView tvSecondGoalLevelAmount,
            @NonNull AppCompatTextView tvSecondLevelPopularGoal,
            @NonNull LinearLayout thirdLevelGoal,
            @NonNull RelativeLayout thirdStepLayout,
            @NonNull AppCompatTextView tvThirdGoalLevelAmount,
            @NonNull AppCompatTextView tvThirdLevelPopularGoal,
            @NonNull AppCompatButton editGoal,
            @NonNull AppCompatButton lockGoal) {
        this.rootView = rootView;
        this.numberOfTipsNeededForGoal = numberOfTipsNeededForGoal;
        this.tips = tips;
        this.thirdLayout = thirdLayout;
        this.tvTopTipper = tvTopTipper;
        this.tvLastTopTipper = tvLastTopTipper;
        this.tvFirstGoalLevelAmount = tvFirstGoalLevelAmount;
        this.tvFirstLevelPopularGoal = tvFirstLevelPopularGoal;
        this.btnClaim = btnClaim;
        this.secondLevelGoal = secondLevelGoal;
        this.secondStepLayout = secondStepLayout;
        this.tvSecondGoalLevelAmount = tvSecondGoalLevelAmount;
        this.tvSecondLevelPopularGoal = tvSecondLevelPopularGoal;
        this.thirdLevelGoal = thirdLevelGoal;
        this.thirdStepLayout = thirdStepLayout;
        this.tvThirdGoalLevelAmount = tvThirdGoalLevelAmount;
        this.tvThirdLevelPopularGoal = tvThirdLevelPopularGoal;
        this.editGoal = editGoal;
        this.lockGoal = lockGoal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Takes an already inflated root. There is no overload taking a LayoutInflater, so inflating
     * and attaching to a parent are left to the caller.
     */
    @NonNull
    public static FragmentGoLiveGoalDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so when a lookup returns null the break
        // leaves id equal to that view's id. For instance, a missing tips view makes the message
        // name tips and skips the sixteen lookups after it.
        missingId: {
            id = R.id.numberOfTipsNeededForGoal;
            AppCompatTextView numberOfTipsNeededForGoal = ViewBindings.findChildViewById(rootView, id);
            if (numberOfTipsNeededForGoal == null) break missingId;
            id = R.id.tips;
            GoLiveGoalDetailsProgress tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) break missingId;
            id = R.id.thirdLayout;
            LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) break missingId;
            id = R.id.tvTopTipper;
            AppCompatTextView tvTopTipper = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTipper == null) break missingId;
            id = R.id.tvLastTopTipper;
            AppCompatTextView tvLastTopTipper = ViewBindings.findChildViewById(rootView, id);
            if (tvLastTopTipper == null) break missingId;
            id = R.id.tvFirstGoalLevelAmount;
            AppCompatTextView tvFirstGoalLevelAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstGoalLevelAmount == null) break missingId;
            id = R.id.tvFirstLevelPopularGoal;
            AppCompatTextView tvFirstLevelPopularGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstLevelPopularGoal == null) break missingId;
            id = R.id.btnClaim;
            AppCompatButton btnClaim = ViewBindings.findChildViewById(rootView, id);
            if (btnClaim == null) break missingId;
            id = R.id.secondLevelGoal;
            LinearLayout secondLevelGoal = ViewBindings.findChildViewById(rootView, id);
            if (secondLevelGoal == null) break missingId;
            id = R.id.secondStepLayout;
            RelativeLayout secondStepLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondStepLayout == null) break missingId;
            id = R.id.tvSecondGoalLevelAmount;
            AppCompatTextView tvSecondGoalLevelAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondGoalLevelAmount == null) break missingId;
            id = R.id.tvSecondLevelPopularGoal;
            AppCompatTextView tvSecondLevelPopularGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondLevelPopularGoal == null) break missingId;
            id = R.id.thirdLevelGoal;
            LinearLayout thirdLevelGoal = ViewBindings.findChildViewById(rootView, id);
            if (thirdLevelGoal == null) break missingId;
            id = R.id.thirdStepLayout;
            RelativeLayout thirdStepLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdStepLayout == null) break missingId;
            id = R.id.tvThirdGoalLevelAmount;
            AppCompatTextView tvThirdGoalLevelAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdGoalLevelAmount == null) break missingId;
            id = R.id.tvThirdLevelPopularGoal;
            AppCompatTextView tvThirdLevelPopularGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdLevelPopularGoal == null) break missingId;
            id = R.id.editGoal;
            AppCompatButton editGoal = ViewBindings.findChildViewById(rootView, id);
            if (editGoal == null) break missingId;
            id = R.id.lockGoal;
            AppCompatButton lockGoal = ViewBindings.findChildViewById(rootView, id);
            if (lockGoal == null) break missingId;
            // The cast to LinearLayout comes last, so a wrong root type surfaces only when all
            // children exist.
            return new FragmentGoLiveGoalDetailsBinding((LinearLayout) rootView, numberOfTipsNeededForGoal, tips, thirdLayout, tvTopTipper, tvLastTopTipper, tvFirstGoalLevelAmount, tvFirstLevelPopularGoal, btnClaim, secondLevelGoal, secondStepLayout, tvSecondGoalLevelAmount, tvSecondLevelPopularGoal, thirdLevelGoal, thirdStepLayout, tvThirdGoalLevelAmount, tvThirdLevelPopularGoal, editGoal, lockGoal);
        }
        // Reached only via break. The message is built with string concatenation and has the same
        // text as the concat form in the other bindings.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
