package unnamed

/**
 * The private notes of the creator about fans: the backend's notes calls and their local copy.
 */
class NotesRepository(val api: LoyalFansApi, val noteDao: PrivateNoteDao)
