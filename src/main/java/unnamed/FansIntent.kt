package unnamed

/** What the fans screen (the creator's fan groups) sends its view model (FansViewModel). */
interface FansIntent
