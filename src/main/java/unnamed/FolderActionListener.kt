package unnamed

/** The media cloud screen as the host of its folder actions. */
interface FolderActionListener
