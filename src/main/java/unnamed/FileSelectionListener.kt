package unnamed

/** The screen behind the media cloud's new-folder dialog (MediaCloudFolderNameDialog), which creates the folder through it. */
interface FileSelectionListener
