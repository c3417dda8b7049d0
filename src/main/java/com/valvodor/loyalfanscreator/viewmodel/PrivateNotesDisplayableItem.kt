package com.valvodor.loyalfanscreator.viewmodel

/**
 * A private note as the notes screen shows it: the note's whole text.
 */
data class PrivateNotesDisplayableItem(val documentNotes: String)
