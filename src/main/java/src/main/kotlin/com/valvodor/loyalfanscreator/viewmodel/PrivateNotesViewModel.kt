package com.valvodor.loyalfanscreator.viewmodel

import com.valvodor.loyalfanscreator.model.body.NotesBody
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import unnamed.AppNavigator
import unnamed.EventChannel
import unnamed.Flow2
import unnamed.LoyalFansApi
import unnamed.NoopCompletion
import unnamed.CallbackSubscriber
import unnamed.NotesResultConsumer
import unnamed.Observable
import unnamed.ObservableValue
import unnamed.PairCallable
import unnamed.PairMapper
import unnamed.ResponseMapper3
import unnamed.ResponseMapper4
import unnamed.RoleHolder
import unnamed.RxBase
import unnamed.TripleCallable
import unnamed.TripleMapper
import unnamed.TypedWrapper
import unnamed.UpdateNoteResultConsumer
import unnamed.UserSession

class PrivateNotesViewModel(
    val notesRepository: RoleHolder,
    val resources: AppNavigator,
    val userSession: UserSession
) : BaseLFViewModel() {

    val _savingEvent = EventChannel<Boolean>()
    val savingEventLive = _savingEvent

    val _notesList = ObservableValue<List<PrivateNotesDisplayableItem>>(0)
    val notesListLive = _notesList

    fun saveNote(note: String) {
        // concat subscribes to the saveNote request only after the Flow2 source completes, so the
        // PairCallable emission always comes first. The cast throws if api is not a LoyalFansApi.
        val flow = RxBase.observeOnMainThread(
            Observable.concat(
                Flow2(PairCallable(6, notesRepository, note)),
                (notesRepository.api as LoyalFansApi).saveNote(NotesBody(note))
                    .map(PairMapper(7, notesRepository, note))
            )
        )
        val subscriber = CallbackSubscriber(
            NotesResultConsumer(this, 10),
            ResponseMapper4.DEFAULT_ERROR,
            NoopCompletion.INSTANCE
        )
        flow.subscribe(subscriber)
        disposables.add(subscriber)
    }

    fun updateNote(id: String, newNote: String) {
        // The saving flag is raised before anything subscribes, and this method never sets it back
        // to false.
        _savingEvent.value = true
        val source: Observable = Flow2(TripleCallable(notesRepository, id, newNote, 2))
        // The default buffer size is passed for both numeric flatMap arguments.
        val bufferSize = Observable.bufferSize
        val flow = RxBase.observeOnMainThread(
            source.flatMap(TripleMapper(notesRepository, id, newNote, 21), bufferSize, bufferSize)
                .map(ResponseMapper3.UPDATE_RESULT_MAPPER)
        )
        // Errors go to TypedWrapper(this, 1), not to a shared default handler.
        val subscriber = CallbackSubscriber(
            UpdateNoteResultConsumer(this, id, newNote),
            TypedWrapper(this, 1),
            NoopCompletion.INSTANCE
        )
        flow.subscribe(subscriber)
        disposables.add(subscriber)
    }
}
