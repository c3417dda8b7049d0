package unnamed

/** The fans screen's navigation. */
sealed class NavIntent : FansIntent {
    object BtnBack : NavIntent()

    /** Open one group's fans. */
    data class NavToGroupFans(val fansGroupId: Int) : NavIntent()
}
