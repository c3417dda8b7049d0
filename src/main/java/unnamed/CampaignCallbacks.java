/*
 * A one-argument Kotlin callback for the timeline campaigns view model, whose behaviour is picked
 * by the kind number fixed at construction. Kind 0 takes a Boolean and calls resetAndLoad. Kind 1
 * takes Unit and clears loading. Kind 2 takes a Throwable, sets the page number to -1 and clears
 * loading. Any other kind takes a campaigns result and recomputes the view model's loading field
 * from its campaign list.
 */
package unnamed;

import com.valvodor.loyalfanscreator.usersettingslib.response.SubscriptionCampaign;
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineShowCampaignsViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CampaignCallbacks implements Function1<Object, Unit>
{
    /**
     * Fixed at construction; it decides which argument type invoke casts to, and a wrong type
     * throws ClassCastException.
     */
    public final int kind;
    public final TimelineShowCampaignsViewModel viewModel;

    public CampaignCallbacks(TimelineShowCampaignsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Object value)
    {
        int kind = this.kind;
        TimelineShowCampaignsViewModel viewModel = this.viewModel;
        switch (kind) {
            default:
                CampaignsResult result = (CampaignsResult) value;
                // getClass() here only forces a NullPointerException when the result is null.
                result.getClass();
                // Cleared first, so an empty list or an all-private list leaves it false; the loop
                // never resets it, so one public entry among three still leaves it true.
                viewModel.loading = false;
                List campaigns = result.getCampaigns();
                // Set when at least one campaign is not private
                if (!campaigns.isEmpty()) {
                    Iterator it = campaigns.iterator();
                    while (it.hasNext()) {
                        if (!((SubscriptionCampaign) it.next()).getPrivateCampaign()) {
                            viewModel.loading = true;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 0:
                Boolean done = (Boolean) value;
                done.getClass();
                viewModel.resetAndLoad();
                return Unit.INSTANCE;
            case 1:
                ((Unit) value).getClass();
                viewModel.setLoading(false);
                return Unit.INSTANCE;
            case 2:
                ((Throwable) value).getClass();
                viewModel.setPageNumber(-1);
                viewModel.setLoading(false);
                return Unit.INSTANCE;
        }
    }
}
