package unnamed

/**
 * A host of CampaignOffersDialog that takes the picked value of a campaign field (the dialog's
 * picker hands it to the host's update methods, CreateCampaignFragment's).
 */
interface FieldSelectionCallback
