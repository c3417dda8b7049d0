package unnamed

/** The cam-jam host screen's state: the class CreatorListState, whose toString already names it so. */
typealias HostCamJamViewState = CreatorListState
