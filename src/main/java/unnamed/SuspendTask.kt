/*
 * Runs one of several suspending jobs, chosen by caseId. Its two arguments are read through
 * unchecked casts, and these must match the chosen case. The jobs are: waiting on a job, toggling
 * a sheet, uploading report documents, creating a subscription offer or a user group, waiting on a
 * recomposer, or collecting a state flow. The network cases catch exceptions and log them rather
 * than rethrowing. The view-model cases write their mutable state flow through compareAndSet retry
 * loops.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserSubscriptionDiscountOfferViewModel
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.CreateNewGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.CreateSubscriptionOfferBody
import com.valvodor.loyalfanscreator.userreport.ui.viewmodel.UserReportViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await

class SuspendTask(
  private val firstArg: Any?,
  private val secondArg: Any?,
  private val caseId: Int,
) {
  suspend fun run(): Any = when (caseId) {
    // lockAndReset runs only after the job has completed or been cancelled.
    0 -> { (this.firstArg as Job).join(); (this.secondArg as LockedDensity).lockAndReset(); Unit }
    1 -> { val settings = this.firstArg as PostSettings; val sheet = this.secondArg as SheetViewModel; if (settings.displayPostPreview) sheet.showSheet() else sheet.hideSheet(); Unit }
    2 -> {
      val viewModel = this.firstArg as UserReportViewModel; val documents = this.secondArg as List<*>
      try {
        val repository = viewModel.reportRepository
        val request = DocumentsUploadRequest(documents)
        // Collects the results of the single uploads
        val uploaded = Ref.ObjectRef<MutableList<Any?>>()
        uploaded.element = ArrayList()
        val source = DeferredCall(8, request, repository)
        // The mapper receives both the uploaded list and the repository. The resulting flow is
        // collected into the view model through StateCollector.
        CallableFlowable(source).flatMapResults(UploadResultMapper(uploaded, repository)).asFlow()
          .collect(StateCollector(viewModel, 8))
      } catch (e: Exception) {
        Logger3.logger.error("Upload documents failed: $e")
      }
      Unit
    }
    3 -> {
      val viewModel = this.firstArg as UserSubscriptionDiscountOfferViewModel
      val subscriptionId = this.secondArg as String
      val flow = viewModel.mutableState
      try {
        val ui = flow.value
        // A null discountPercent throws here, and the catch below then clears isLoading. A missing
        // duration becomes 0, and a missing recurrent flag becomes false.
        val body = CreateSubscriptionOfferBody(
          subscriptionId, ui.discountPercent!!, ui.message, ui.duration ?: 0, ui.recurrent ?: false, ui.freeDays,
        )
        val offer = viewModel.api.api.service.createOffer(body).map(OfferResponseMappers.unwrapResponse)
          .map(ResponseMappers.toSubscriptionOffer).await()
        // The loop retries until no other writer has changed the state between the read and the
        // write. That way, fields updated concurrently are kept while isLoading and the new offer
        // are set.
        while (true) {
          val p = flow.value
          if (flow.compareAndSet(p, p.copy(isLoading = false, newSubscriptionDiscountOffer = offer))) break
        }
      } catch (e: Exception) {
        Logger3.logger.error(e)
        while (true) {
          val p = flow.value
          if (flow.compareAndSet(p, p.copy(isLoading = false))) break
        }
      }
      Unit
    }
    4 -> {
      val groupName = this.secondArg as String; val viewModel = this.firstArg as UsersCustomGroupsViewModel
      val flow = viewModel.mutableState
      while (true) {
        val p = flow.value
        // isCreatingGroup is raised before the request is sent, so the flag stays set for the
        // request's whole duration.
        if (flow.compareAndSet(p, p.copy(isCreatingGroup = true))) break
      }
      try {
        val group = viewModel.sessionStore.api.service.createGroup(CreateNewGroupBody(groupName))
          .map(ResponseMappers.toUserGroup).await()
        while (true) {
          val p = flow.value
          if (flow.compareAndSet(
              p,
              p.copy(
                userGroups = p.userGroups + group, lastUpdated = System.currentTimeMillis(),
                isLoading = false, isCreatingGroup = false,
              ),
            )
          ) break
        }
        Logger3.logger.info("Group '${groupName}' created successfully with ID ${group.id}")
      } catch (e: Exception) {
        while (true) {
          val p = flow.value
          if (flow.compareAndSet(p, p.copy(isLoading = false, isCreatingGroup = false))) break
        }
        Logger3.logger.debug(e, "Failed to create group '$groupName'")
        // The exception is passed through eventTracker.handle, and the result is shown as an error
        // snackbar.
        viewModel.dialogController.showErrorSnackbar(viewModel.eventTracker.handle(e))
      }
      Unit
    }
    5 -> {
      val recomposer = this.firstArg as ViewRecomposer; val view = this.secondArg as View
      try {
        // Suspends until a recomposer state passes the predicate.
        recomposer.stateFlow.first(RecomposerStatePredicate(2, null, 1))
      } finally {
        // This runs both on normal return and on cancellation. The tag is cleared only if it still
        // points at this recomposer, so a composition context set later is left in place.
        if (view.viewCompositionContext() == recomposer) view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
      }
      Unit
    }
    else -> (this.firstArg as StateFlow<*>).collect(StateCollector(this.secondArg as ViewModelState, 9))
  }
}
