package unnamed

/**
 * The income types the income summary knows (each has a label in SwitchLambda2), in the order
 * ResponseMapper6 kind 17 lists them; "total" always comes last, separately.
 */
object IncomeTypeKeys {
    @JvmField
    val types: List<String> = listOf(
        "referral", "penalty", "premium_content", "lcm_audio", "lcm_image", "lcm_video",
        "reimbursement", "shoutout", "private", "tip", "lcm_gif", "bonus", "lcm_text",
        "subscription", "message", "offline_tip", "videocall", "chargeback", "clip_store",
    )
}
