/*
 * Consumes values for a GoLiveViewModel, with the variant choosing how each value is handled.
 * Variant 0 takes the Throwable from a failed broadcast-URL request, reports it through AppLogger
 * and shows a fixed error message on the view model. Any other variant takes a Long count of
 * seconds and pushes it into elapsedLiveData as mm:ss text.
 */
package unnamed;

import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel;

import java.util.Locale;

public final class GoLiveConsumer implements ValueConsumer {
    public final int variant;
    public final GoLiveViewModel viewModel;

    public GoLiveConsumer(GoLiveViewModel goLiveViewModel, int i) {
        this.variant = i;
        this.viewModel = goLiveViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                // The incoming value must match the variant's type, Throwable here and Long below;
                // otherwise the cast throws ClassCastException.
                Throwable throwable = (Throwable) obj;
                AppLogger.instance.report("GoLive NGS: error receiving broadcast Url: " + throwable);
                this.viewModel.showError("Error requesting stream endpoint");
                return;
            default:
                Long l = (Long) obj;
                LiveValue elapsedLiveData = this.viewModel.elapsedLiveData;
                // Splits seconds into minutes and seconds: 125 gives 2 and 5, shown as "02:05".
                // Minutes are not capped at 59, so 3600 seconds gives "60:00".
                int longValue = (int) l.longValue();
                // The long is narrowed to int before this split, so values outside int range wrap.
                int i = longValue / 60;
                int i2 = longValue % 60;
                // Locale.ROOT keeps the digits ASCII whatever the device locale is.
                String format = String.format(Locale.ROOT, "%02d:%02d", i, i2);
                elapsedLiveData.update(format);
                return;
        }
    }
}
