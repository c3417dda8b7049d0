/*
 * Renders one of several create-post composable bodies, chosen by lambdaId, all sharing one
 * captured CreatePostUiState and event callback. Ids 0, 2 and 4 lay out a whole form
 * (AudioPostForm, PostFormContent, CreatePostContent) under a modifier built from the scope. Ids
 * 1, 3 and every other value render a post or update text label that becomes clickable only when
 * the state passes that branch's own checks. Each branch first folds the scope into the changed
 * bit mask, then either draws its content or calls U on the composer, and always returns
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.valvodor.loyalfanscreator.R;

/**
 * Kotlin Function3 taking a scope, a Composer and a changed mask; all three arrive as Object and
 * are cast separately in each branch.
 */
public final class ComposeActionLambda
implements Function3 {
    /**
     * Selects the branch in invoke: 0, 2 and 4 draw forms, 1 and 3 draw labels with their own
     * checks, and any other value, including negatives, falls to the default label checks.
     */
    public final int lambdaId;
    /**
     * Captured once; every branch reads its data from this same object rather than from the invoke
     * arguments.
     */
    public final CreatePostUiState uiState;
    /**
     * Passed on to the forms and wrapped in the click actions; in the label branches f(onEvent) is
     * also part of the condition for rebuilding the cached action.
     */
    public final Function1 onEvent;

    public ComposeActionLambda(CreatePostUiState uiState, Function1 onEvent, int lambdaId) {
        this.lambdaId = lambdaId;
        this.uiState = uiState;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Compared by identity with the object returned by O() in the label branches, to tell an
        // unset slot from a stored action.
        jv8 empty = Composer.Companion.getEmpty();
        // Base modifier; only the enabled path of a label branch reassigns this local to a
        // clickable version.
        Modifier modifier = s26.e;
        Function1 onEvent = this.onEvent;
        CreatePostUiState state = this.uiState;
        switch (this.lambdaId) {
            case 0: {
                q17 scope = (q17) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                // The scope is checked with f only when both bits of mask 6 are clear; a false
                // result ORs in 2 and a true one ORs in 4. Example: an incoming 16 becomes 18 or
                // 20.
                if ((changed & 6) == 0) {
                    changed |= !((Composer) composer).f(scope) ? 2 : 4;
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, and only the exact value 18 makes
                // shouldRun false. Continuing the example, 18 gives false while 20 & 0x13 = 16
                // gives true; an incoming 0 becomes 2 or 4 and gives true either way.
                boolean shouldRun = (changed & 0x13) != 18;
                Composer composerImpl = (Composer) composer;
                // changed & 1 and shouldRun go to R together; when R returns false nothing is
                // drawn and U is called instead.
                if (composerImpl.R(changed & 1, shouldRun)) {
                    // The scope is combined with the base modifier through a.j before the form
                    // receives it, and the form gets 0 as its own changed mask.
                    CreatePostComposables3.AudioPostForm(androidx.compose.foundation.layout.a.j(modifier, scope), state, onEvent, composerImpl, 0);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                z38 scope = (z38) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if ((changed & 6) == 0) {
                    changed |= !((Composer) composer).f(scope) ? 2 : 4;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    AudienceState priceUiState = state.priceUiState;
                    CreatePostMedia selectedMedia = state.selectedMedia;
                    // Title and description must both be non-empty; whitespace-only text counts as
                    // present because only the length is checked.
                    boolean hasText = state.postTitle.length() > 0 && state.postDescription.length() > 0;
                    boolean priceValid = false;
                    // An empty price leaves priceValid false. Otherwise text that does not parse
                    // counts as 0.0, so "abc" and "0.5" fail while "1" and "1.00" meet the 1.0
                    // floor.
                    if (priceUiState.price.length() > 0) {
                        Double price = kotlin.text.StringsKt.toDoubleOrNull(priceUiState.price);
                        priceValid = (price != null ? price.doubleValue() : 0.0) >= 1.0;
                    }
                    ArrayList mediaSelected = selectedMedia.mediaSelected;
                    // all selected media must have finished, and there must be at least one
                    boolean mediaFinished = false;
                    if (!mediaSelected.isEmpty()) {
                        mediaFinished = true;
                        // Stops at the first unfinished item; with an empty list this loop is
                        // never reached and mediaFinished stays false.
                        for (int index = 0; index < mediaSelected.size(); index++) {
                            if (!((MediaItem3) mediaSelected.get(index)).isFinished()) {
                                mediaFinished = false;
                                break;
                            }
                        }
                    }
                    // Only AudioMediaSelected entries are checked for previews; other media kinds
                    // in the list are ignored by the next loop.
                    ArrayList audioItems = new ArrayList<>();
                    for (int index = 0; index < mediaSelected.size(); index++) {
                        Object item = mediaSelected.get(index);
                        if (item instanceof AudioMediaSelected) {
                            audioItems.add(item);
                        }
                    }
                    // an audio preview that was picked must be uploaded or already present
                    boolean audioPreviewsReady = true;
                    for (int index = 0; index < audioItems.size(); index++) {
                        AudioMediaSelected audio = (AudioMediaSelected) audioItems.get(index);
                        // Items whose audioPreviewUri is null never block, and the loop stops at
                        // the first item that does.
                        if (audio.audioPreviewUri != null && !audio.audioPreviewUploaded && audio.audioPreview == null) {
                            audioPreviewsReady = false;
                            break;
                        }
                    }
                    boolean isInEditMode = state.isInEditMode;
                    // Outside edit mode this is always true; in edit mode the label stays disabled
                    // until hasUnsavedChanges is set.
                    boolean editAllowed = !isInEditMode || state.hasUnsavedChanges;
                    RecordingState2 recordingState = state.audioPreviewRecorderState.recordingState;
                    // Both RECORDING and PROCESSING of the preview recorder disable the label; any
                    // other recording state leaves it enabled.
                    boolean recording = recordingState == RecordingState2.RECORDING || recordingState == RecordingState2.PROCESSING;
                    // All six conditions must hold; if any one is false the label is still drawn,
                    // but it is not clickable and uses the disabled colour.
                    boolean enabled = hasText && mediaFinished && audioPreviewsReady && priceValid && editAllowed && !recording;
                    int groupKey;
                    int textId;
                    // Edit mode shows update_text and otherwise post_text; each choice passes its
                    // own constant key into stringResource, so the two texts never share a key.
                    if (isInEditMode) {
                        groupKey = -1808131591;
                        textId = R.string.update_text;
                    } else {
                        groupKey = -1808130247;
                        textId = R.string.post_text;
                    }
                    String text = StringUtils.stringResource(composerImpl, groupKey, textId, composerImpl, false);
                    // The scope is applied to the base modifier before the clickable version can
                    // replace it, so scope.b never sees the click handler.
                    Modifier scopedModifier = scope.b(modifier);
                    // The enabled and disabled paths each start with a different constant passed
                    // to a0 and end with p(false); the disabled path makes no other call.
                    if (enabled) {
                        composerImpl.a0(-217239452);
                        boolean eventChanged = composerImpl.f(onEvent);
                        Object action = composerImpl.O();
                        // The object from O() is reused unless f(onEvent) is true or O() returned
                        // Composer's empty marker. Only then is a new ActionLambda(1, onEvent)
                        // built and passed to k0, so repeat runs with the same callback keep the
                        // same handler object.
                        if (eventChanged || action == empty) {
                            action = new ActionLambda(1, onEvent);
                            composerImpl.k0(action);
                        }
                        modifier = ModifierUtils.clickable(modifier, (Function0) action, composerImpl);
                        composerImpl.p(false);
                    } else {
                        composerImpl.a0(-216933110);
                        composerImpl.p(false);
                    }
                    // When disabled, modifier is still the base value, so the base modifier is
                    // simply appended to the scoped one.
                    Modifier textModifier = scopedModifier.f(modifier);
                    TextStyle textStyle = TypeKt.withItalicTextStyle(TypeKt.createDefaultTextStyles().c);
                    long color;
                    // The colour follows the same enabled flag, using field a of the looked-up
                    // value when enabled and field p otherwise; both paths share the single
                    // p(false) after the if.
                    if (enabled) {
                        composerImpl.a0(-1808105617);
                        color = ((w61) composerImpl.j(a71.a)).a;
                    } else {
                        composerImpl.a0(-1808104968);
                        color = ((w61) composerImpl.j(a71.a)).p;
                    }
                    composerImpl.p(false);
                    // Only text, modifier, colour and style are supplied; the other arguments are
                    // zeros and nulls, with 131064 as the final mask argument.
                    yh9.b(text, textModifier, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131064);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                q17 scope = (q17) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if ((changed & 6) == 0) {
                    changed |= !((Composer) composer).f(scope) ? 2 : 4;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    // Same scope handling as id 0, but lays out PostFormContent.
                    CreatePostComposables2.PostFormContent(androidx.compose.foundation.layout.a.j(modifier, scope), state, onEvent, composerImpl, 0);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                z38 scope = (z38) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if ((changed & 6) == 0) {
                    changed |= !((Composer) composer).f(scope) ? 2 : 4;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    AudienceState priceUiState = state.priceUiState;
                    CreatePostMedia selectedMedia = state.selectedMedia;
                    boolean hasText = state.postTitle.length() > 0 && state.postDescription.length() > 0;
                    boolean priceValid = false;
                    // Same rule as id 1: the price must parse to at least 1.0.
                    if (priceUiState.price.length() > 0) {
                        Double price = kotlin.text.StringsKt.toDoubleOrNull(priceUiState.price);
                        priceValid = (price != null ? price.doubleValue() : 0.0) >= 1.0;
                    }
                    ArrayList mediaSelected = selectedMedia.mediaSelected;
                    // all selected media must have finished, there must be at least one, and no upload may be running
                    boolean mediaReady = false;
                    if (!mediaSelected.isEmpty()) {
                        boolean allFinished = true;
                        for (int index = 0; index < mediaSelected.size(); index++) {
                            if (!((MediaItem3) mediaSelected.get(index)).isFinished()) {
                                allFinished = false;
                                break;
                            }
                        }
                        // Unlike id 1, an upload in progress also blocks, and an empty list still
                        // leaves mediaReady false.
                        mediaReady = allFinished && !state.isUploading;
                    }
                    ArrayList videoItems = new ArrayList<>();
                    for (int index = 0; index < mediaSelected.size(); index++) {
                        Object item = mediaSelected.get(index);
                        if (item instanceof VideoMediaSelected) {
                            videoItems.add(item);
                        }
                    }
                    // Any VideoMediaSelected with processing set disables the label; items that
                    // are not videos are skipped.
                    boolean noneProcessing = true;
                    for (int index = 0; index < videoItems.size(); index++) {
                        if (((VideoMediaSelected) videoItems.get(index)).processing) {
                            noneProcessing = false;
                            break;
                        }
                    }
                    // This second pass collects the same VideoMediaSelected entries again, this
                    // time for the trailer check.
                    ArrayList trailerItems = new ArrayList<>();
                    for (int index = 0; index < mediaSelected.size(); index++) {
                        Object item = mediaSelected.get(index);
                        if (item instanceof VideoMediaSelected) {
                            trailerItems.add(item);
                        }
                    }
                    // a trailer that was picked must already be present
                    boolean trailersReady = true;
                    for (int index = 0; index < trailerItems.size(); index++) {
                        VideoMediaSelected video = (VideoMediaSelected) trailerItems.get(index);
                        // A video without a trailerUri always passes this check.
                        if (video.trailerUri != null && video.trailer == null) {
                            trailersReady = false;
                            break;
                        }
                    }
                    boolean isInEditMode = state.isInEditMode;
                    boolean editAllowed = !isInEditMode || state.hasUnsavedChanges;
                    // Unlike id 1, this branch has no recorder check; all six flags must be true.
                    boolean enabled = hasText && priceValid && mediaReady && noneProcessing && trailersReady && editAllowed;
                    int groupKey;
                    int textId;
                    if (isInEditMode) {
                        groupKey = 93910403;
                        textId = R.string.update_text;
                    } else {
                        groupKey = 93911747;
                        textId = R.string.post_text;
                    }
                    String text = StringUtils.stringResource(composerImpl, groupKey, textId, composerImpl, false);
                    Modifier scopedModifier = scope.b(modifier);
                    if (enabled) {
                        composerImpl.a0(-1383479782);
                        boolean eventChanged = composerImpl.f(onEvent);
                        Object action = composerImpl.O();
                        if (eventChanged || action == empty) {
                            // Cached the same way as in id 1, but the action built here is
                            // ActionLambda(13, onEvent).
                            action = new ActionLambda(13, onEvent);
                            composerImpl.k0(action);
                        }
                        modifier = ModifierUtils.clickable(modifier, (Function0) action, composerImpl);
                        composerImpl.p(false);
                    } else {
                        composerImpl.a0(-1383173440);
                        composerImpl.p(false);
                    }
                    Modifier textModifier = scopedModifier.f(modifier);
                    TextStyle textStyle = TypeKt.withItalicTextStyle(TypeKt.createDefaultTextStyles().c);
                    long color;
                    if (enabled) {
                        composerImpl.a0(93936377);
                        color = ((w61) composerImpl.j(a71.a)).a;
                    } else {
                        composerImpl.a0(93937026);
                        color = ((w61) composerImpl.j(a71.a)).p;
                    }
                    composerImpl.p(false);
                    yh9.b(text, textModifier, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131064);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                q17 scope = (q17) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if ((changed & 6) == 0) {
                    changed |= !((Composer) composer).f(scope) ? 2 : 4;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    // Same scope handling as ids 0 and 2, but lays out CreatePostContent.
                    CreatePostComposables.CreatePostContent(androidx.compose.foundation.layout.a.j(modifier, scope), state, onEvent, composerImpl, 0);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            // Handles lambdaId 5 and every other value not listed above, adding poll, price-option
            // and recorder checks.
            default: {
                z38 scope = (z38) object;
                Composer composer = (Composer) object2;
                int changed = (Integer) object3;
                if ((changed & 6) == 0) {
                    changed |= !((Composer) composer).f(scope) ? 2 : 4;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    CreatePostMedia selectedMedia = state.selectedMedia;
                    boolean isInEditMode = state.isInEditMode;
                    PollState pollState = state.pollState;
                    PriceOptionsState priceOptions = state.priceOptions;
                    boolean hasText = state.postTitle.length() > 0 && state.postDescription.length() > 0;
                    // an enabled poll needs at least two options, none of them blank
                    List options = pollState.options;
                    boolean pollValid = true;
                    // A disabled poll always passes. Example: an enabled poll with one option
                    // fails, and so does one with two options where one text is empty.
                    if (pollState.enabled) {
                        pollValid = false;
                        if (options.size() >= 2) {
                            pollValid = true;
                            Iterator iterator = options.iterator();
                            while (iterator.hasNext()) {
                                if (((PollOption) iterator.next()).text.length() <= 0) {
                                    pollValid = false;
                                    break;
                                }
                            }
                        }
                    }
                    // enabled price options must all parse and lie between 5.0 and the maximum price
                    List prices = priceOptions.prices;
                    boolean pricesValid = true;
                    // Disabled price options always pass, while an enabled but empty list fails.
                    // Example with maxPrice 20: "5" and "20" pass, but "4.99", "20.5" and "x"
                    // fail.
                    if (priceOptions.enabled) {
                        pricesValid = false;
                        if (!prices.isEmpty()) {
                            pricesValid = true;
                            Iterator iterator = prices.iterator();
                            while (iterator.hasNext()) {
                                Double price = kotlin.text.StringsKt.toDoubleOrNull((String) iterator.next());
                                if (price == null || !(price >= 5.0) || !(price <= priceOptions.maxPrice)) {
                                    pricesValid = false;
                                    break;
                                }
                            }
                        }
                    }
                    AudioRecorderState recorderState = state.audioRecorderState;
                    // The main recorder blocks only while it is enabled and not READY.
                    boolean recorderReady = !recorderState.enabled || recorderState.recordingState == RecordingState2.READY;
                    boolean editAllowed = !isInEditMode || state.hasUnsavedChanges;
                    ArrayList mediaSelected = selectedMedia.mediaSelected;
                    // Unlike ids 1 and 3, an empty media list leaves allFinished true, so a post
                    // with no media can still be enabled.
                    boolean allFinished = true;
                    for (int index = 0; index < mediaSelected.size(); index++) {
                        if (!((MediaItem3) mediaSelected.get(index)).isFinished()) {
                            allFinished = false;
                            break;
                        }
                    }
                    // Uploading, saving or publishing each blocks the label on its own.
                    boolean mediaReady = allFinished && !state.isUploading && !state.isSaving && !state.isPublishing;
                    ArrayList videoItems = new ArrayList<>();
                    for (int index = 0; index < mediaSelected.size(); index++) {
                        Object item = mediaSelected.get(index);
                        if (item instanceof VideoMediaSelected) {
                            videoItems.add(item);
                        }
                    }
                    boolean anyProcessing = false;
                    for (int index = 0; index < videoItems.size(); index++) {
                        if (((VideoMediaSelected) videoItems.get(index)).processing) {
                            anyProcessing = true;
                            break;
                        }
                    }
                    // All seven conditions must hold for the label to be clickable.
                    boolean enabled = hasText && pollValid && pricesValid && recorderReady && editAllowed && mediaReady && !anyProcessing;
                    int groupKey;
                    int textId;
                    if (isInEditMode) {
                        groupKey = -1842073579;
                        textId = R.string.update_text;
                    } else {
                        groupKey = -1842072203;
                        textId = R.string.post_text;
                    }
                    String text = StringUtils.stringResource(composerImpl, groupKey, textId, composerImpl, false);
                    Modifier scopedModifier = scope.b(modifier);
                    if (enabled) {
                        composerImpl.a0(-1269444056);
                        boolean eventChanged = composerImpl.f(onEvent);
                        Object action = composerImpl.O();
                        if (eventChanged || action == empty) {
                            // Cached as in the other label branches, but built here as
                            // EventActionLambda(8, onEvent).
                            action = new EventActionLambda(8, onEvent);
                            composerImpl.k0(action);
                        }
                        modifier = ModifierUtils.clickable(modifier, (Function0) action, composerImpl);
                        composerImpl.p(false);
                    } else {
                        composerImpl.a0(-1269137714);
                        composerImpl.p(false);
                    }
                    Modifier textModifier = scopedModifier.f(modifier);
                    TextStyle textStyle = TypeKt.withItalicTextStyle(TypeKt.createDefaultTextStyles().c);
                    long color;
                    if (enabled) {
                        composerImpl.a0(-1842047829);
                        color = ((w61) composerImpl.j(a71.a)).a;
                    } else {
                        composerImpl.a0(-1842047180);
                        color = ((w61) composerImpl.j(a71.a)).p;
                    }
                    composerImpl.p(false);
                    yh9.b(text, textModifier, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131064);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
