/*
 * Holds the calendar screen's root layout and its twelve child views, so code reads them as fields
 * instead of repeating findViewById. Both inflate methods inflate fragment_calendar and end in
 * bind, which looks every view up by id and either builds the binding or throws, naming the first
 * missing view. Because the constructor is private, a binding exists only after all twelve lookups
 * succeed, which is what keeps the @NonNull fields true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvodor.customcalendar.view.CalendarView;
import com.valvodor.loyalfanscreator.R;

/** View binding of res/layout/fragment_calendar.xml. */
public final class CalendarBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so binding a view of another type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView addEventButton;
    @NonNull
    public final AppCompatTextView allTypeButton;
    @NonNull
    public final AppCompatTextView audioStoreTypeButton;
    @NonNull
    public final AppCompatTextView backButton;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final AppCompatTextView imageStoreTypeButton;
    @NonNull
    public final AppCompatTextView messagesTypeButton;
    @NonNull
    public final AppCompatTextView monthTextView;
    @NonNull
    public final AppCompatTextView nextMonth;
    @NonNull
    public final AppCompatTextView postsTypeButton;
    @NonNull
    public final AppCompatTextView prevMonth;
    @NonNull
    public final AppCompatTextView videoStoreTypeButton;

    /**
     * Private: bind is the only caller, and it passes views it has already checked for null.
     */
    private CalendarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView addEventButton, @NonNull AppCompatTextView allTypeButton, @NonNull AppCompatTextView audioStoreTypeButton, @NonNull AppCompatTextView backButton, @NonNull CalendarView calendarView, @NonNull AppCompatTextView imageStoreTypeButton, @NonNull AppCompatTextView messagesTypeButton, @NonNull AppCompatTextView monthTextView, @NonNull AppCompatTextView nextMonth, @NonNull AppCompatTextView postsTypeButton, @NonNull AppCompatTextView prevMonth, @NonNull AppCompatTextView videoStoreTypeButton) {
        this.rootView = rootView;
        this.addEventButton = addEventButton;
        this.allTypeButton = allTypeButton;
        this.audioStoreTypeButton = audioStoreTypeButton;
        this.backButton = backButton;
        this.calendarView = calendarView;
        this.imageStoreTypeButton = imageStoreTypeButton;
        this.messagesTypeButton = messagesTypeButton;
        this.monthTextView = monthTextView;
        this.nextMonth = nextMonth;
        this.postsTypeButton = postsTypeButton;
        this.prevMonth = prevMonth;
        this.videoStoreTypeButton = videoStoreTypeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root's XML layout_ attributes are dropped, and the
        // caller must add the root somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params from it, while the inflater is told
        // not to attach; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
        // attachToParent with a null parent throws at addView, so a parent is required whenever
        // this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the id that failed can still be read after break.
        int id;
        // Each lookup either continues or breaks out at the first null, in the order written, so
        // if both nextMonth and prevMonth were missing the error would name nextMonth.
        missingId: {
            id = R.id.addEventButton;
            AppCompatTextView addEventButton = ViewBindings.findChildViewById(rootView, id);
            if (addEventButton == null) break missingId;
            id = R.id.allTypeButton;
            AppCompatTextView allTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (allTypeButton == null) break missingId;
            id = R.id.audioStoreTypeButton;
            AppCompatTextView audioStoreTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (audioStoreTypeButton == null) break missingId;
            id = R.id.backButton;
            AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.calendarView;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) break missingId;
            id = R.id.imageStoreTypeButton;
            AppCompatTextView imageStoreTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (imageStoreTypeButton == null) break missingId;
            id = R.id.messagesTypeButton;
            AppCompatTextView messagesTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (messagesTypeButton == null) break missingId;
            id = R.id.monthTextView;
            AppCompatTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
            if (monthTextView == null) break missingId;
            id = R.id.nextMonth;
            AppCompatTextView nextMonth = ViewBindings.findChildViewById(rootView, id);
            if (nextMonth == null) break missingId;
            id = R.id.postsTypeButton;
            AppCompatTextView postsTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (postsTypeButton == null) break missingId;
            id = R.id.prevMonth;
            AppCompatTextView prevMonth = ViewBindings.findChildViewById(rootView, id);
            if (prevMonth == null) break missingId;
            id = R.id.videoStoreTypeButton;
            AppCompatTextView videoStoreTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (videoStoreTypeButton == null) break missingId;
            // Reached only when all twelve lookups found a view.
            return new CalendarBinding((LinearLayout) rootView, addEventButton, allTypeButton, audioStoreTypeButton, backButton, calendarView, imageStoreTypeButton, messagesTypeButton, monthTextView, nextMonth, postsTypeButton, prevMonth, videoStoreTypeButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name, one ending in
        // id/nextMonth for example, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a layout missing a view fails at bind time instead
        // of yielding a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
