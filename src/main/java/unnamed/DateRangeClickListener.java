/*
 * Click handler that opens a date picker dialog for one end of a transactions date interval in the
 * host fragment. The mode chooses which end: 0 picks the start date, and any other value picks the
 * end date. The dialog's arguments go into a Bundle, which is passed to n2 before y2 is called
 * with the host's B1 result and an empty tag.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.valvodor.loyalfanscreator.model.view.fans.TransactionsDateInterval;

import java.time.LocalDate;

public final class DateRangeClickListener implements View.OnClickListener {
    public final LocalDate selectedDate;
    public final int mode;
    public final TransactionsDateInterval interval;
    public final UserStatisticsFragment host;

    public DateRangeClickListener(LocalDate selectedDate, TransactionsDateInterval interval, UserStatisticsFragment host, int mode) {
        this.mode = mode;
        this.selectedDate = selectedDate;
        this.interval = interval;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // For the start date, picks are limited to dates before the interval's current end
            // date, and no lower bound is given.
            case 0:
                TransactionsDateInterval interval2 = this.interval;

                LocalDate selectedDate2 = this.selectedDate;
                androidx.fragment.app.a host2 = this.host;
                LocalDate endDate = interval2.getEndDate();
                DatePickerDialogFragment dateRangeModal2 = new DatePickerDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean(".allowOnlyDateBeforeLimit.key", true);
                bundle2.putSerializable(".selectedDate.key", selectedDate2);
                bundle2.putSerializable(".limitDate.key", endDate);
                // A null start date leaves the start picker without a lower bound.
                bundle2.putSerializable(".startDate.key", null);
                bundle2.putSerializable(".requestType.key", ".startDateRequest.key");
                dateRangeModal2.n2(bundle2);
                dateRangeModal2.y2(host2.B1(), "");

                break;
            // For the end date, picks are limited to before today, and the interval's start date
            // is passed as the lower bound.
            default:
                TransactionsDateInterval interval = this.interval;

                LocalDate selectedDate = this.selectedDate;
                androidx.fragment.app.a host = this.host;
                LocalDate startDate = interval.getStartDate();
                LocalDate now = LocalDate.now();
                DatePickerDialogFragment dateRangeModal = new DatePickerDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean(".allowOnlyDateBeforeLimit.key", true);
                bundle.putSerializable(".selectedDate.key", selectedDate);
                bundle.putSerializable(".limitDate.key", now);
                bundle.putSerializable(".startDate.key", startDate);
                bundle.putSerializable(".requestType.key", ".endDateRequest.key");
                dateRangeModal.n2(bundle);
                dateRangeModal.y2(host.B1(), "");
                break;
        }
    }
}
