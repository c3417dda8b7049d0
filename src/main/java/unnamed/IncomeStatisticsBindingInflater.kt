package unnamed

import android.view.LayoutInflater

/** FragmentIncomeStatisticsBinding's inflate method as the function IncomeStatisticsFragment hands its base. */
object IncomeStatisticsBindingInflater : (LayoutInflater) -> FragmentIncomeStatisticsBinding {
    override fun invoke(inflater: LayoutInflater): FragmentIncomeStatisticsBinding = FragmentIncomeStatisticsBinding.inflate(inflater)
}
