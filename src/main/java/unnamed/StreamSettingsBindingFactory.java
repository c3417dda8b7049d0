/*
 * Kotlin function reference that inflates the stream settings fragment layout and wraps it in a
 * StreamSettingsBinding. INFLATOR is the shared instance, and its constructor arguments describe a
 * one-argument reference to StreamSettingsBinding.inflate for Kotlin reflection. invoke inflates
 * the layout without a parent, then looks up each required child by id in a fixed order. The first
 * lookup that returns null stops the chain, and its id, kept in i, is named in the failure
 * message. If every view is found, the root and a subset of the children go to the binding
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;

public final class StreamSettingsBindingFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the JVM signature string let Kotlin reflection treat this object as a reference
     * to the static inflate method.
     */
    public static final StreamSettingsBindingFactory INFLATOR = new StreamSettingsBindingFactory(1, StreamSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/usergeneralsettings/databinding/FragmentStreamSettingsBinding;", 0);

    public StreamSettingsBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object layoutInflater) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        // With a null root and attachToParent false, the inflated top view is returned on its own,
        // and its XML layout params are not applied.
        View inflate = inflater.inflate(R.layout.fragment_stream_settings, null, false);
        // i is always set to the id about to be looked up, so if a lookup fails the message
        // reports that exact id.
        int i = R.id.backButton;
        // findChildViewById searches below the inflated root; a null result means the layout has
        // no view with that id.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (appCompatImageView != null) {
            // Every id in this chain must be present for the binding to be built, including ids
            // such as dollarIcon and perMinuteLabel whose views are not passed to the constructor.
            i = R.id.dollarIcon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.dollarIcon);
            if (appCompatImageView2 != null) {
                i = R.id.initialLoadingProgress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.initialLoadingProgress);
                if (progressBar != null) {
                    i = R.id.invalidPriceTextView;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.invalidPriceTextView);
                    if (appCompatTextView != null) {
                        i = R.id.perMinuteLabel;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.perMinuteLabel);
                        if (appCompatTextView2 != null) {
                            i = R.id.privatePriceLabel;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.privatePriceLabel);
                            if (appCompatTextView3 != null) {
                                i = R.id.privatePriceLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.privatePriceLayout);
                                if (constraintLayout != null) {
                                    i = R.id.streamInputPrice;
                                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.streamInputPrice);
                                    if (textInputEditText != null) {
                                        i = R.id.streamInputPriceLayout;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.streamInputPriceLayout);
                                        if (relativeLayout != null) {
                                            i = R.id.toolbarLayout;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarLayout);
                                            if (toolbar != null) {
                                                i = R.id.toolbarTitle;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.toolbarTitle);
                                                if (textView != null) {
                                                    i = R.id.updatePriceButton;
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.updatePriceButton);
                                                    if (appCompatTextView4 != null) {
                                                        i = R.id.updatePriceProgress;
                                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.updatePriceProgress);
                                                        if (progressBar2 != null) {
                                                            // The argument order is fixed: root, back button,
                                                            // initial progress, invalid-price text, private
                                                            // price layout, price input, update button, update
                                                            // progress. The root cast requires the layout's top
                                                            // view to be a ConstraintLayout.
                                                            return new StreamSettingsBinding((ConstraintLayout) inflate, appCompatImageView, progressBar, appCompatTextView, constraintLayout, textInputEditText, appCompatTextView4, progressBar2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns i into its full
        // package:type/entry name, and null is returned if fail returns.
        ErrorReporter2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
