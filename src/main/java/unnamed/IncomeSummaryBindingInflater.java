/*
 * Singleton function reference that inflates the income summary fragment layout and builds a
 * FragmentIncomeSummaryBinding from it. Each required child is looked up in turn, and the first
 * one missing causes a NullPointerException naming its resource.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class IncomeSummaryBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the signature string describe the static inflate(LayoutInflater) method this
     * reference points to.
     */
    public final static IncomeSummaryBindingInflater INSTANCE = new IncomeSummaryBindingInflater(1, FragmentIncomeSummaryBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/incomesummary/databinding/FragmentIncomeSummaryBinding;",
            0);

    public IncomeSummaryBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        LayoutInflater inflater = (LayoutInflater) o;
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        View view = inflater.inflate(com.valvodor.loyalfanscreator.R.layout.fragment_income_summary, null, false);
        // id always holds the view being looked up, so the error names the first missing one; e.g.
        // header found but list absent reports incomeSummaryList.
        int id = com.valvodor.loyalfanscreator.R.id.headerLayout;
        // The header is only checked for presence and is not passed to the binding.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, com.valvodor.loyalfanscreator.R.id.headerLayout) != null) {
            id = com.valvodor.loyalfanscreator.R.id.incomeSummaryList;
            RecyclerView incomeSummaryList = (RecyclerView) ViewBindings.findChildViewById(view, com.valvodor.loyalfanscreator.R.id.incomeSummaryList);
            if (incomeSummaryList != null) {
                id = com.valvodor.loyalfanscreator.R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, com.valvodor.loyalfanscreator.R.id.progressBar);
                if (progressBar != null) {
                    return new FragmentIncomeSummaryBinding((ConstraintLayout) view, incomeSummaryList, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
