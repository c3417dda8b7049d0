/*
 * Holds typed references to the dialog_post_sales layout: a LinearLayout root with a button, a
 * RecyclerView and a text view. Inflation goes through the three-argument inflate, which hands the
 * root to bind. bind finds the three children in the order massMessages, salesList, titleSales and
 * throws NullPointerException naming the first one absent.
 */
package com.valvodor.loyalfanscreator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/dialog_post_sales.xml. */
public final class DialogPostSalesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton massMessages;
    /**
     * Only the view is bound here; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView salesList;
    @NonNull
    public final AppCompatTextView titleSales;

    private DialogPostSalesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton massMessages,
            @NonNull RecyclerView salesList, @NonNull AppCompatTextView titleSales) {
        this.rootView = rootView;
        this.massMessages = massMessages;
        this.salesList = salesList;
        this.titleSales = titleSales;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPostSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached even when a parent is given, so the parent only provides layout
        // params. With attachToParent true the root is added afterwards, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_post_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPostSalesBinding bind(@NonNull View rootView) {
        int id;
        // If salesList is missing, id equals R.id.salesList at the break and titleSales is never
        // looked up.
        missingId: {
            id = R.id.massMessages;
            AppCompatButton massMessages = ViewBindings.findChildViewById(rootView, id);
            if (massMessages == null) {
                break missingId;
            }
            id = R.id.salesList;
            RecyclerView salesList = ViewBindings.findChildViewById(rootView, id);
            if (salesList == null) {
                break missingId;
            }
            id = R.id.titleSales;
            AppCompatTextView titleSales = ViewBindings.findChildViewById(rootView, id);
            if (titleSales == null) {
                break missingId;
            }
            // The root cast happens only after all three children are found, so a missing child is
            // reported before a wrong root type would be.
            return new DialogPostSalesBinding((LinearLayout) rootView, massMessages, salesList, titleSales);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
