/*
 * Recycler adapter showing one year per row, from the picker's start year through its year count.
 * Row i shows the start year plus i, formatted for the default locale. Its accessibility
 * description differs when that year is the current one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvodor.loyalfanscreator.R;

import java.util.Locale;

/**
 * An adapter for providing the year grid view.
 */
public final class YearAdapter extends RecyclerAdapter
{
    public final DatePickerFragment picker;

    public YearAdapter(DatePickerFragment picker)
    {
        this.picker = picker;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Inflates the year layout without attaching it; the cast fails if that layout's root is
        // not a TextView.
        return new YearViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i)
    {
        YearViewHolder yearViewHolder = (YearViewHolder) viewHolder;
        // Position maps to year by offset: with start year Y, row 3 binds Y + 3.
        int year = picker.bounds.start.year + i;
        String valueOf = String.format(Locale.getDefault(), "%d", new Object[]{year});
        TextView textView = yearViewHolder.textView;
        textView.setText(valueOf);
        Context context = textView.getContext();
        // Compares today's field 1, the year field, with the row year, so only the current year's
        // row uses the current-year description.
        textView.setContentDescription(CalendarUtils.today().get(1) == year ? String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), Integer.valueOf(year)) : String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), Integer.valueOf(year)));
        TaggedDispatcher taggedDispatcher = picker.styles;
        if (CalendarUtils.today().get(1) == year) {
            Object current = taggedDispatcher.current;
        } else {
            Object ref = taggedDispatcher.owner;
        }
        throw null;
    }

    @Override
    public final int getItemCount()
    {
        // Row count comes straight from the bounds, so positions run from 0 to yearCount - 1.
        return picker.bounds.yearCount;
    }
}
