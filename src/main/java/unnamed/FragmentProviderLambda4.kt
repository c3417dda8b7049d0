package unnamed

internal class FragmentProviderLambda4(
  private val fragment: OwnerFragment,
  private val index: Int
) : Function0<Any> {
  // index selects which value of the fragment's j2() result is provided
  public override operator fun invoke(): Any {
          return when(index) {
                0 -> {
                    this.fragment.j2().T()
                }
                1 -> {
                    this.fragment.j2().C()
                }
                else -> {
                    // Any index other than 0 or 1, including negatives, falls through to A().
                    this.fragment.j2().A()
                }
            }
    }
}
