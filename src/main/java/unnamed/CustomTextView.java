/*
 * Wraps an inflated layout that holds one editable text field and mirrors the field's styling in
 * fields. Each styling setter applies its value to the field first and then records it, so those
 * getters return what was last set without reading the view back. Hint, text and background color
 * are the exception and are read from the view. The constructor inflates the layout, finds the
 * field, attaches a single text watcher and seeds the defaults. setTextInfo detaches that watcher
 * while it replaces the text.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.R;
import com.valvodor.loyalfanscreator.createstory.ui.view.WrappedBackgroundEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomTextView extends ConstraintLayout
{
    /**
     * The field is reached through binding.view and cast to WrappedBackgroundEditText at each use.
     */
    public final ActivityMainBinding binding;
    /**
     * Only stored; setting it does not change how the field draws.
     */
    public ColorInfo internalSelectedColor;
    /**
     * This class only stores and returns the two callbacks below; it never invokes them itself.
     */
    public Function0<Unit> reselectTextView;
    public Function3<? super Integer, ? super String, ? super String, Unit> textChangedListener;
    /**
     * A single instance is kept so that setTextInfo can remove and re-add exactly the watcher
     * attached in the constructor.
     */
    public final TextWatcherAdapter textWatcher;
    public int internalTextAlignment;
    public Typeface internalFontTypeface;
    public int internalTextColor;
    public int internalTextSize;

    public CustomTextView(final Context context) {
        super(context, null);
        // Inflated with attachToRoot false and then added explicitly, which makes the inflated
        // ConstraintLayout a child of this view.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.layout_text_custom_text_view, this, false);
        this.addView(inflate);
        final int id = R.id.textActionTextView;
        final WrappedBackgroundEditText text = (WrappedBackgroundEditText)ViewBindings.findChildViewById(inflate, id);
        if (text != null) {
            this.binding = new ActivityMainBinding(10, text, (ConstraintLayout)inflate);
            this.textWatcher = new TextWatcherAdapter(this);
            // Wraps content in both directions.
            this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.addTextChangedListener(this.textWatcher);
            this.internalSelectedColor = new ColorInfo(ContextCompat.getColor(context, R.color.text_color_12), false);
            this.internalTextColor = ContextCompat.getColor(context, R.color.text_color_12);
            // The alignment, font and size defaults below are only recorded, not applied to the
            // field. Until their setters run, the getters can differ from what the field shows
            // (size 30 here).
            this.internalTextAlignment = 1;
            this.internalFontTypeface = ResourcesCompat.getFont(context, R.font.roboto_regular);
            this.internalTextSize = 30;
            return;
        }
        ErrorReporter2.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        // If raise returns, throw null raises a NullPointerException, so the constructor cannot
        // finish without the field.
        throw null;
    }

    @NotNull
    public final String getHint() {
        return ((WrappedBackgroundEditText)this.binding.view).getHint().toString();
    }

    @Nullable
    public final Typeface getInternalFontTypeface() {
        return this.internalFontTypeface;
    }

    @NotNull
    public final ColorInfo getInternalSelectedColor() {
        return this.internalSelectedColor;
    }

    public final int getInternalTextAlignment() {
        return this.internalTextAlignment;
    }

    public final int getInternalTextColor() {
        return this.internalTextColor;
    }

    public final int getInternalTextSize() {
        return this.internalTextSize;
    }

    @Nullable
    public final Function0<Unit> getReselectTextView() {
        return this.reselectTextView;
    }

    public final int getTextBackgroundColor() {
        return ((WrappedBackgroundEditText)this.binding.view).getInternalBackgroundColor();
    }

    @Nullable
    public final Function3<Integer, String, String, Unit> getTextChangedListener() {
        return (Function3<Integer, String, String, Unit>)this.textChangedListener;
    }

    @NotNull
    public final String getTextInfo() {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((WrappedBackgroundEditText)this.binding.view).getText());
    }

    public final void setHint(@NotNull final String s) {
        // getClass() acts as the null check, so a null hint throws before the view is touched.
        s.getClass();
        ((WrappedBackgroundEditText)this.binding.view).setHint(s);
    }

    public final void setInternalFontTypeface(@Nullable final Typeface typeface) {
        ((WrappedBackgroundEditText)this.binding.view).setTypeface(typeface);
        // A null typeface is passed to the view and stored as given.
        this.internalFontTypeface = typeface;
    }

    public final void setInternalSelectedColor(@NotNull final ColorInfo internalSelectedColor) {
        internalSelectedColor.getClass();
        this.internalSelectedColor = internalSelectedColor;
    }

    /**
     * The raw value goes to setGravity and is stored unchanged, so it should be a Gravity flag
     * combination.
     */
    public final void setInternalTextAlignment(final int gravity) {
        ((WrappedBackgroundEditText)this.binding.view).setGravity(gravity);
        this.internalTextAlignment = gravity;
    }

    /**
     * The text and hint get the same color.
     */
    public final void setInternalTextColor(final int internalTextColor) {
        final ActivityMainBinding binding = this.binding;
        ((WrappedBackgroundEditText)binding.view).setTextColor(internalTextColor);
        ((WrappedBackgroundEditText)binding.view).setHintTextColor(internalTextColor);
        this.internalTextColor = internalTextColor;
    }

    /**
     * The int is widened for TextView.setTextSize(float), which reads it as sp, so 30 means 30sp.
     */
    public final void setInternalTextSize(final int internalTextSize) {
        ((WrappedBackgroundEditText)this.binding.view).setTextSize(internalTextSize);
        this.internalTextSize = internalTextSize;
    }

    public final void setReselectTextView(@Nullable final Function0<Unit> reselectTextView) {
        this.reselectTextView = reselectTextView;
    }

    /**
     * Not mirrored in a field; getTextBackgroundColor reads it back from the view.
     */
    public final void setTextBackgroundColor(final int internalBackgroundColor) {
        ((WrappedBackgroundEditText)this.binding.view).setInternalBackgroundColor(internalBackgroundColor);
    }

    public final void setTextChangedListener(@Nullable Function3<? super Integer, ? super String, ? super String, Unit> textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Removing the watcher before setText and re-adding it afterwards keeps this replacement from
     * reaching it. If setText threw, the watcher would stay detached.
     */
    public final void setTextInfo(@NotNull final String text) {
        text.getClass();
        final ActivityMainBinding binding = this.binding;
        ((WrappedBackgroundEditText)binding.view).removeTextChangedListener(this.textWatcher);
        ((WrappedBackgroundEditText)binding.view).setText(text);
        ((WrappedBackgroundEditText)binding.view).addTextChangedListener(this.textWatcher);
    }
}
