package unnamed;

import androidx.compose.runtime.State;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One function with three bodies, chosen by type. Type 0 styles a graphics layer for visibility.
 * Type 1 posts message notifications for a bitmap. Type 2 adds message items to a list scope. The
 * shared fields are assigned differently by each constructor.
 */
public final class NotificationCallback implements Function1 {
    public final int type;
    public final boolean flag;
    public final Object owner, first, second, third;

    /* Left out: type 0, a copy of Compose Material's dropdown-menu graphics-layer block (scale 0.8, alpha 0); nothing in the first commit creates it.
    public NotificationCallback(boolean paramBoolean, StateOwner visibilityOwner, BooleanState originState, AnimatedValueBase scaleValue, AnimatedValueBase alphaValue) {
        this.type = 0;
        this.flag = paramBoolean;
        this.owner = visibilityOwner;
        this.first = originState;
        this.second = scaleValue;
        this.third = alphaValue;
    }

    */
    /* Left out: type 2, nothing in the first commit creates it, and its list-scope types (SelectionProvider, ContentScope, KeyFactory, IndexedKeyLambda, ContentTypeLambda, UnifiedMessageItemContent) stand in no file.
    public NotificationCallback(List items, List selectedMessages, boolean enableSelection, SelectionProvider selectionProvider, Function1 onRetryMessage) {
        this.type = 2;
        this.owner = items;
        this.first = selectedMessages;
        this.flag = enableSelection;
        this.second = selectionProvider;
        this.third = onRetryMessage;
    }

    */
    public NotificationCallback(RoleHolder holder, String tag, String text, String userName, boolean enabled) {
        this.type = 1;
        this.owner = holder;
        this.first = tag;
        this.second = text;
        this.third = userName;
        this.flag = enabled;
    }

    @Override
    public Object invoke(Object obj) {
        int type = this.type;

        if (type == 1) {
            RoleHolder holder = (RoleHolder) this.owner;
            String tag = (String) this.first;
            String text = (String) this.second;
            String userName = (String) this.third;
            boolean enabled = this.flag;
            Bitmap bitmap = (Bitmap) obj;
            // The whole update runs under ResponseMapper.lock. Message bookkeeping and posting
            // therefore do not interleave with other code holding that lock.
            synchronized (ResponseMapper.lock) {
                // The returned id selects the stored summary and the per-sender notification
                // posted below.
                int notificationId = ((NotificationHelper) holder.notifications).addMessage(text, userName, bitmap, tag);
                Context context = (Context) holder.context;
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "nu.notificationsChannel.ONE")
                        .setSmallIcon(com.valvodor.loyalfanscreator.R.drawable.ic_loyal_small)
                        .setGroupSummary(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setGroup("loyalfans_messages_group_summary")
                        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                        .setOnlyAlertOnce(true);
                NotificationSummary summary = ((NotificationHelper) holder.notifications).getSummaries().get(notificationId);
                // The summary's stored name and bitmap take precedence. Values from this call are
                // used only when those are absent.
                String name = summary != null ? summary.getDisplayUserName() : null;
                if (name == null) {
                    name = userName;
                }
                ArrayList arrayList = summary != null ? summary.getNewMessages() : null;
                Bitmap bitmap2 = summary != null ? summary.getUserBitmap() : null;
                if (bitmap2 == null) {
                    bitmap2 = bitmap;
                }
                // The per-sender notification is posted before the group summary.
                holder.showGroupedNotification(notificationId, name, arrayList, bitmap2, enabled);
                Notification notification = notificationBuilder.build();
                NotificationHelper notificationHelper = (NotificationHelper) holder.notifications;
                // The fixed id 986 makes each call replace the same summary notification instead
                // of adding another.
                notificationHelper.getNotificationManager().notify(986, notification);

                return Unit.INSTANCE;
            }

        }
        /* Left out: types 0 and 2 (see their constructors above).
        {
            if (type == 2) {
                List items = (List) this.owner;
                List selectedMessages = (List) this.first;
                boolean enableSelection = this.flag;
                SelectionProvider selectionProvider = (SelectionProvider) this.second;
                Function1 onRetryMessage = (Function1) this.third;
                ContentScope scope = (ContentScope) obj;
                KeyFactory keyFactory = new KeyFactory(23);
                // The item count, keys and content types all come from the same items list, so
                // they stay aligned by index.
                int size = items.size();
                IndexedKeyLambda itemKey = new IndexedKeyLambda(10, keyFactory, items);
                ContentTypeLambda contentType = new ContentTypeLambda(items, 15);
                UnifiedMessageItemContent content = new UnifiedMessageItemContent(items, selectedMessages, enableSelection, selectionProvider, onRetryMessage);
                scope.items(size, itemKey, contentType, new ComposableBlock(content, true, 802480018));
                return Unit.INSTANCE;
            }

            // When flag is false, scale and alpha follow the animated values. When true, they snap
            // to the visible state: 1 when visible, otherwise scale 0.8 and alpha 0.
            boolean isVisible = this.flag;
            ParcelableMutableState res = ((StateOwner) this.owner).visibleState;
            BooleanState originState = (BooleanState) this.first;
            State scaleAnimation = (State) this.second;
            State opacityAnimation = (State) this.third;

            GraphicsLayerState graphicsLayerScope = (GraphicsLayerState) obj;

            graphicsLayerScope.setScaleX(!isVisible ? ((Number) scaleAnimation.getValue()).floatValue() :
                    (Boolean) res.getValue() ? 1.0f : 0.8f);
            graphicsLayerScope.setScaleY(!isVisible ? ((Number) scaleAnimation.getValue()).floatValue() :
                    (Boolean) res.getValue() ? 1.0f : 0.8f);
            graphicsLayerScope.setAlpha(!isVisible ? ((Number) opacityAnimation.getValue()).floatValue() :
                    (Boolean) res.getValue() ? 1.0f : 0.0f);
            // The transform origin is read from originState's packed value on every call.
            graphicsLayerScope.setTransformOrigin(((ColorProvider) originState.getValue()).packedValue);
            return Unit.INSTANCE;
        }
        */
        throw new IllegalStateException("NotificationCallback type " + type);
    }
}
