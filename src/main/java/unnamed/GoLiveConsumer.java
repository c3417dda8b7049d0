package unnamed;

import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class GoLiveConsumer implements ValueConsumer {
    public final int variant;
    public final GoLiveViewModel viewModel;

    public GoLiveConsumer(GoLiveViewModel goLiveViewModel, int i) {
        this.variant = i;
        this.viewModel = goLiveViewModel;
    }

    /**
     * Variant 0 handles a failed stream endpoint request. Other values treat the input as elapsed
     * seconds.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Throwable throwable = (Throwable) obj;
                AppLogger.instance.report("GoLive NGS: error receiving broadcast Url: " + throwable);
                this.viewModel.showError("Error requesting stream endpoint");
                return;
            default:
                Long l = (Long) obj;
                LiveValue elapsedLiveData = this.viewModel.elapsedLiveData;
                // Splits seconds into minutes and seconds: 125 gives 2 and 5, shown as "02:05".
                // LocalDateTime.of rejects minutes outside 0 to 59, so 3600 seconds or more, or a
                // negative value, throws DateTimeException.
                int longValue = (int) l.longValue();
                int i = longValue / 60;
                int i2 = longValue % 60;
                String format = LocalDateTime.of(0, 1, 1, 0, i, i2).format(DateTimeFormatter.ofPattern("mm:ss"));
                elapsedLiveData.update(format);
                return;
        }
    }
}
