package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Single Function1 whose behaviour is chosen by kind. Each case casts the argument to the type it
 * expects, so an argument of another type throws ClassCastException.
 * Created: 4-7 (timeline loading rows), 9, 10 (video store discount confirm), 11 (notification settings); the kinds
 * nothing creates (library copies among them) are commented out below with their reasons.
 */
public final class StateResetFunction implements Function1
{
    public final int kind;

    @Override
    public final Object invoke(Object input)
    {
        Unit unit = Unit.INSTANCE;
        Object result = null;
        // Cases 0 to 13 change the passed state in place and return Unit. Cases 17 and 23 return a
        // value that may be null.
        switch (this.kind) {
        /* Left out: cases 0-3 are created by nothing (the discount and timeline-selection counters read Kotlin properties as fields).
        case 0:
            {
                NewGlobalDiscountViewState state = (NewGlobalDiscountViewState)input;
                // getClass() works as a null check: a null state throws NullPointerException
                // before any field is touched.
                state.getClass();
                // The list is replaced with an empty list, not null, so readers of groupsList
                // never see null from this case.
                List list = CollectionsKt.emptyList();
                list.getClass();
                state.groupsList = list;
                return unit;
            }
        case 1:
            {
                NewGlobalDiscountViewState state = (NewGlobalDiscountViewState)input;
                state.getClass();
                List list = CollectionsKt.emptyList();
                list.getClass();
                state.fansList = list;
                return unit;
            }
        case 2:
            {
                TimelineViewState state = (TimelineViewState)input;
                state.getClass();
                // The decrement is unchecked; from 0 the count becomes -1.
                state.postsSelectedCount--;
                return unit;
            }
        case 3:
            {
                TimelineViewState state = (TimelineViewState)input;
                state.getClass();
                state.postsSelectedCount++;
                return unit;
            }
        */
        case 4:
            {
                TimelineViewState state = (TimelineViewState)input;
                state.getClass();
                
                // Replaces the whole timeline with a single loading item and drops any loaded
                // entries. Cases 4, 5 and 7 build the same one-item list.
                List list = CollectionsKt.arrayListOf(new TimelineLoadingFeed[] {
                    new TimelineLoadingFeed()
                });
                state.setTimelineList(list);
                return unit;
            }
        case 5:
            {
                TimelineViewState state = (TimelineViewState)input;
                state.getClass();
                
                List list = CollectionsKt.arrayListOf(new TimelineLoadingFeed[] {
                    new TimelineLoadingFeed()
                });
                state.setTimelineList(list);
                return unit;
            }
        case 6:
            {
                TimelineViewState state = (TimelineViewState)input;
                state.getClass();
                
                // A null timeline stays null. Otherwise plus builds a new list with the load-more
                // item at the end and leaves the old list unchanged.
                List list = state.getTimelineList();
                if (list != null)
                    result = CollectionsKt.plus(list, new DisplayableTimelineLoadMore());

                state.setTimelineList((List)result);
                
                return unit;
            }
        case 7:
            {
                TimelineViewState state = (TimelineViewState)input;
                state.getClass();
                
                List list = CollectionsKt.arrayListOf(new TimelineLoadingFeed[] {
                    new TimelineLoadingFeed()
                });
                state.setTimelineList(list);
                // Unlike cases 4 and 5, this case also clears nextPageToken.
                state.setNextPageToken(null);
                return unit;
            }
        /* Left out: case 8 is created by nothing.
        case 8:
            {
                TimelineViewState state = (TimelineViewState)input;
                state.getClass();
                
                state.isLoadingBlocking = true;
                return unit;
            }
        */
        case 9:
            {
                NewVideoStoreDiscountViewState state = (NewVideoStoreDiscountViewState)input;
                state.getClass();
                
                state.confirmButtonEnabled = true;
                return unit;
            }
        case 10:
            {
                NewVideoStoreDiscountViewState state = (NewVideoStoreDiscountViewState)input;
                state.getClass();
                
                state.confirmButtonEnabled = false;
                return unit;
            }
        case 11:
            {
                NotificationSettingsState state = (NotificationSettingsState)input;
                state.getClass();
                
                // Case 11 clears only the first two options and leaves the third and fourth as
                // they were. Case 12 clears the first two and sets the other two. Case 13 sets all
                // four.
                state.setPrivateMessagesEnabled(false);
                state.setNonFollowerMessagesEnabled(false);
                return unit;
            }
        case 12:
            {
                NotificationSettingsState state = (NotificationSettingsState)input;
                state.getClass();
                
                state.setNonFollowerMessagesEnabled(false);
                state.setPrivateMessagesEnabled(false);
                state.setFollowerChatRequestsEnabled(true);
                state.setChatRequestsEnabled(true);
                return unit;
            }
        case 13:
            {
                NotificationSettingsState state = (NotificationSettingsState)input;
                state.getClass();
                
                state.setNonFollowerMessagesEnabled(true);
                state.setPrivateMessagesEnabled(true);
                state.setFollowerChatRequestsEnabled(true);
                state.setChatRequestsEnabled(true);
                return unit;
            }
        /* Left out: cases 14-24 are created by nothing: copies of library code (Compose content scopes, overscroll locals, placement) and types no file holds (HashUtils, UserListUiState).
        case 14:
            {
                // Cases 14, 18 to 21 and 24 always throw. The ConstructorMarker constructor fixes
                // kind at 24, so that instance throws on every call.
                throw HashUtils.notSupported(input);
            }
        case 15:
            {
                // Cases 15, 16 and 22 only cast. A wrong type throws; otherwise the call has no
                // effect.
                ContentScope contentscope = (ContentScope)input;
                return unit;
            }
        case 16:
            {
                ContentScope contentscope1 = (ContentScope)input;
                return unit;
            }
        case 17:
            {
                CompositionLocalMap2 compositionlocalmap2 = (CompositionLocalMap2)input;
                Context context = (Context)ModifierLocalReader.read(compositionlocalmap2, AndroidCompositionLocals_androidKt.getLocalContext());
                DensityScope densityscope = (DensityScope)ModifierLocalReader.read(compositionlocalmap2, LocalDensity.densityLocal);
                OverscrollConfiguration overscrollconfiguration = (OverscrollConfiguration)ModifierLocalReader.read(compositionlocalmap2, OverscrollLocals.configuration);
                // The result is null when no overscroll configuration is present, so callers must
                // handle null.
                if (overscrollconfiguration != null)
                    result = new LayoutDirectionScope(context, densityscope, overscrollconfiguration.glowColor, overscrollconfiguration.drawPadding);

                return result;
            }
        case 18:
            {
                throw HashUtils.notSupported(input);
            }
        case 19:
            {
                throw HashUtils.notSupported(input);
            }
        case 20:
            {
                throw HashUtils.notSupported(input);
            }
        case 21:
            {
                throw HashUtils.notSupported(input);
            }
        case 22:
            {
                PlaceableScope placeablescope = (PlaceableScope)input;
                return unit;
            }
        case 23:
            {
                UserListUiState userlistuistate = (UserListUiState)input;
                userlistuistate.getClass();
                
                // Returns userListId, or null when it is unset.
                String s = userlistuistate.userListId;
                if (s != null)
                    result = s;

                return result;
            }
        case 24:
            {
                throw HashUtils.notSupported(input);
            }
        */
        case 25:
            {
                String s = (String)input;
                // Cases 25 to 27 only reject a null string.
                s.getClass();
                
                return unit;
            }
        case 26:
            {
                String s = (String)input;
                s.getClass();
                
                return unit;
            }
        case 27:
            {
                String s = (String)input;
                s.getClass();
                
                return unit;
            }
        /* Left out: case 28 and the old default are created by nothing; PostCommentModel stands in no file.
        case 28:
            {
                PostCommentModel postcommentmodel = (PostCommentModel)input;
                postcommentmodel.getClass();
                
                return unit;
            }
        // Handles kind 29 and every value not listed above, including negative ones.
        default:
            {
                PostCommentModel postcommentmodel1 = (PostCommentModel)input;
                postcommentmodel1.getClass();
            
                return unit;
            }
        */
        default:
            throw new IllegalArgumentException("StateResetFunction: no kind " + this.kind);
        }
    }

    /**
     * Any kind above 28 or below 0 runs the default branch.
     */
    public StateResetFunction(int i)
    {
        kind = i;
    }

    public StateResetFunction(ConstructorMarker marker)
    {
        kind = 24;
    }
}
