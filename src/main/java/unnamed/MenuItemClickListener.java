/*
 * Handles a tap on a shortcut action row by routing the row's actionId to the conversation menu's
 * view model. The action field picks the route: 0 builds an OptionActionItem with a display label
 * and calls updateViewState, while any other value calls withViewState with the id and the view
 * model. Both routes reach the fragment through the view holder's listener.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel;

public final class MenuItemClickListener implements View.OnClickListener {
	public final int action;
	public final ShortcutActionViewHolder viewHolder;
	public final ShortcutActionItem item;

	public MenuItemClickListener(ShortcutActionViewHolder shortcutActionViewHolder, ShortcutActionItem shortcutActionItem, int i) {
		this.action = i;
		this.viewHolder = shortcutActionViewHolder;
		this.item = shortcutActionItem;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int i = this.action;
		ShortcutActionItem shortcutActionItem = this.item;
		ShortcutActionViewHolder shortcutActionViewHolder = this.viewHolder;
		switch (i) {
			case 0: {
				ConversationMenuFragment conversationMenuFragment = shortcutActionViewHolder.listener;
				String str = shortcutActionItem.actionId;
				// getClass() here throws NullPointerException if the view holder has no listener.
				conversationMenuFragment.getClass();
				ConversationMenuViewModel conversationMenuViewModel = (ConversationMenuViewModel) conversationMenuFragment.getViewModel();
				OptionActionItem optionActionItem;
				// Four known ids get longer labels, for example "Read" becomes "Mark as Read"; any
				// other id is used as its own label, and a null id throws NullPointerException in
				// the string switch.
				switch (str) {
					case "Rename":
						optionActionItem = new OptionActionItem("Rename User");
						break;
					case "Unread":
						optionActionItem = new OptionActionItem("Mark as Unread");
						break;
					case "Read":
						optionActionItem = new OptionActionItem("Mark as Read");
						break;
					case "Delete":
						optionActionItem = new OptionActionItem("Delete Conversation");
						break;
					default:
						optionActionItem = new OptionActionItem(str);
						break;
				}
				conversationMenuViewModel.updateViewState(new StateUpdateLambda(28, optionActionItem, str));
				return;
			}
			default: {
				ConversationMenuFragment conversationMenuFragment2 = shortcutActionViewHolder.listener;
				String str3 = shortcutActionItem.actionId;
				conversationMenuFragment2.getClass();
				ConversationMenuViewModel conversationMenuViewModel = (ConversationMenuViewModel) conversationMenuFragment2.getViewModel();
				conversationMenuViewModel.withViewState(new StateUpdateLambda(27, str3, conversationMenuViewModel));
				return;
			}
		}
	}
}
