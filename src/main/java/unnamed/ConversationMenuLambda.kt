/*
 * Bundles two conversation-menu actions into one callable object; which constructor runs sets
 * variant, and invoke branches on it. Variant 0 queues a view-model task for the given action
 * scope. Variant 1 renames the partner locally, refreshes, and then refreshes the partner through
 * the repository.
 */
package unnamed

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel

class ConversationMenuLambda : (Any?) -> Unit {
  val variant: Int
  val viewModel: ConversationMenuViewModel
  val name: String
  val targetId: String

  constructor(viewModel: ConversationMenuViewModel, name: String, targetId: String) {
    variant = 0
    this.viewModel = viewModel
    this.name = name
    this.targetId = targetId
  }

  /**
   * Takes the same parameters as the constructor above but in a different order; only that order
   * selects variant 1.
   */
  constructor(name: String, viewModel: ConversationMenuViewModel, targetId: String) {
    variant = 1
    this.name = name
    this.viewModel = viewModel
    this.targetId = targetId
  }

  override fun invoke(value: Any?) {
    when (variant) {
      0 -> {
        val scope = value as ActionScope
        viewModel.launchJob(ViewModelTask(scope, viewModel, name, targetId, 3, false))
      }
      else -> {
        val state = value as ConversationMenuViewState
        state.conversation?.partner?.name = name
        viewModel.refresh()
        val account = viewModel.viewState.account
        // With no account the repository refresh is skipped, but the local rename and the listener
        // call still happen.
        if (account != null) {
          val disposable =
              applySchedulers(viewModel.conversationRepository.refreshPartner(targetId, account.id))
                  .subscribe(RenameSuccessConsumer, RenameErrorConsumer)
          viewModel.disposables.add(disposable)
        }
        viewModel.renameListener.onRenamed(targetId, name)
      }
    }
  }
}
