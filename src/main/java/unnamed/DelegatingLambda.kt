/*
 * Casts the argument to FocusKey and returns withTarget for the holder's target.
 */
package unnamed

class DelegatingLambda(val holder: FocusHolder, val branch: Int) : Function1<Any?, Any?>{
 override fun invoke(p1: Any?): Any?{
return when(branch){
  0 -> {
 p1 as FocusKey
    p1.withTarget(holder.target)
}
  else -> {
 p1 as FocusKey
    p1.withTarget(holder.target)
}
}
	}
}
