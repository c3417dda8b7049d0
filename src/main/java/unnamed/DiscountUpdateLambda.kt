/*
 * Runs one discount update on the holder's controller, chosen by switchId: 0 and 2 call update
 * with false and true, and 1 runs a TimedUpdateLambda at user-input priority.
 */
package unnamed

class DiscountUpdateLambda(val viewModel:DiscountViewModelHolder, val discountId: Long, val switchId:Int)  {


    suspend fun run(): Any? {
        when(switchId){
             0-> viewModel.controller.update(discountId,false)
             1-> viewModel.controller.runWithPriority(InputPriority.UserInput, TimedUpdateLambda(discountId, null))
             2-> viewModel.controller.update(discountId,true)
            // this variant hands back its own result instead of Unit
            else -> return androidx.compose.foundation.gestures.a.a(viewModel.controller, discountId)
        }
        // The three numbered branches all end here.
        return Unit
    }

}
