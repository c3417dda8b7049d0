/*
 * Acts as a function reference to the binding's inflate method. Given a LayoutInflater, it
 * inflates the layout without a parent, then looks up eighteen child views in a fixed order.
 * Before each lookup, viewId is set to the id being sought, so a null result falls through the
 * nesting to the error with the id of the first view that is absent. Only when all are found does
 * it build the binding from the root and thirteen of those views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFButton;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

// Inflates the fragment_messages_automations layout into a MessagesAutomationsBinding,
// reporting the first required view that is missing.
public final class MessagesAutomationsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    /**
     * Shared singleton, so every use of this reference is the same object.
     */
    public final static MessagesAutomationsBindingInflater INSTANCE;
    static {
        // Arity 1, owner class, method name and JVM signature identify the referenced inflate
        // method to the Kotlin reflection and equality support of FunctionReferenceImpl.
        INSTANCE = new MessagesAutomationsBindingInflater(1, MessagesAutomationsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/valvodor/loyalfanscreator/messagesautomations/databinding/FragmentMessagesAutomationsBinding;", 0);
    }

    public MessagesAutomationsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object) {
        LayoutInflater inflater = (LayoutInflater)object;
        // getClass() throws NullPointerException on a null inflater before any inflation.
        inflater.getClass();
        // A null parent with attachToRoot false returns the root unattached; the caller must add
        // it to a container itself.
        View rootView = inflater.inflate(com.valvodor.loyalfanscreator.R.layout.fragment_messages_automations, null, false);
        // viewId always holds the id of the view currently being sought, and it is updated before
        // each lookup so the failure path can name it.
        int viewId = com.valvodor.loyalfanscreator.R.id.backButton;
        // findChildViewById searches the root's descendants; a null result skips every later
        // lookup.
        AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.backButton);
        if (backButton != null) {
            viewId = com.valvodor.loyalfanscreator.R.id.messageComposerFragment;
            // Like the button layout, subtitle, toolbar and toolbar title found later, this view
            // must be present but is not passed to the binding's constructor.
            FragmentContainerView messageComposerFragment = (FragmentContainerView)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messageComposerFragment);
            if (messageComposerFragment != null) {
                viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsAction;
                LinearLayout messagesAutomationsAction = (LinearLayout)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsAction);
                if (messagesAutomationsAction != null) {
                    viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsActionValue;
                    AppCompatTextView messagesAutomationsActionValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsActionValue);
                    if (messagesAutomationsActionValue != null) {
                        viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsAddNew;
                        LFButton messagesAutomationsAddNew = (LFButton)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsAddNew);
                        if (messagesAutomationsAddNew != null) {
                            viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsAddNewLayout;
                            LinearLayout messagesAutomationsAddNewLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsAddNewLayout);
                            if (messagesAutomationsAddNewLayout != null) {
                                viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsButtonsLayout;
                                ConstraintLayout messagesAutomationsButtonsLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsButtonsLayout);
                                if (messagesAutomationsButtonsLayout != null) {
                                    viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsCancelButton;
                                    AppCompatButton messagesAutomationsCancelButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsCancelButton);
                                    if (messagesAutomationsCancelButton != null) {
                                        viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsDelayInput;
                                        EditText messagesAutomationsDelayInput = (EditText)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsDelayInput);
                                        if (messagesAutomationsDelayInput != null) {
                                            viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsFanType;
                                            LinearLayout messagesAutomationsFanType = (LinearLayout)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsFanType);
                                            if (messagesAutomationsFanType != null) {
                                                viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsFanTypeValue;
                                                AppCompatTextView messagesAutomationsFanTypeValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsFanTypeValue);
                                                if (messagesAutomationsFanTypeValue != null) {
                                                    viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsList;
                                                    RecyclerView messagesAutomationsList = (RecyclerView)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsList);
                                                    if (messagesAutomationsList != null) {
                                                        viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsPreviewButton;
                                                        AppCompatButton messagesAutomationsPreviewButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsPreviewButton);
                                                        if (messagesAutomationsPreviewButton != null) {
                                                            viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsSaveButton;
                                                            AppCompatButton messagesAutomationsSaveButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsSaveButton);
                                                            if (messagesAutomationsSaveButton != null) {
                                                                viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsScrollView;
                                                                NestedScrollView messagesAutomationsScrollView = (NestedScrollView)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsScrollView);
                                                                if (messagesAutomationsScrollView != null) {
                                                                    viewId = com.valvodor.loyalfanscreator.R.id.messagesAutomationsSubtitle;
                                                                    AppCompatTextView messagesAutomationsSubtitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.messagesAutomationsSubtitle);
                                                                    if (messagesAutomationsSubtitle != null) {
                                                                        viewId = com.valvodor.loyalfanscreator.R.id.toolbarLayout;
                                                                        Toolbar toolbarLayout = (Toolbar)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.toolbarLayout);
                                                                        if (toolbarLayout != null) {
                                                                            viewId = com.valvodor.loyalfanscreator.R.id.toolbarTitle;
                                                                            TextView toolbarTitle = (TextView)ViewBindings.findChildViewById(rootView, com.valvodor.loyalfanscreator.R.id.toolbarTitle);
                                                                            if (toolbarTitle != null) {
                                                                                // The root must be a ConstraintLayout, or this cast
                                                                                // throws ClassCastException.
                                                                                return new MessagesAutomationsBinding((ConstraintLayout)rootView, backButton, messagesAutomationsAction, messagesAutomationsActionValue, messagesAutomationsAddNew, messagesAutomationsAddNewLayout, messagesAutomationsCancelButton, messagesAutomationsDelayInput, messagesAutomationsFanType, messagesAutomationsFanTypeValue, messagesAutomationsList, messagesAutomationsPreviewButton, messagesAutomationsSaveButton, messagesAutomationsScrollView);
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
                        }
                    }
                }
            }
        }
        // Reached from the first missing view; getResourceName turns its id into the
        // package:type/entry form for the message.
        ErrorHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        // If fail returns instead of throwing, the caller receives null.
        return null;
    }
}
