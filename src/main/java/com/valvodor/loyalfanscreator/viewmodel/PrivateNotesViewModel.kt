/*
 * Saves and updates private notes through the repository and its API. Both methods build a
 * Flowable and pass it through observeOnMainThread. Each subscribes a LambdaSubscriber that
 * requests without bound and adds it to the base disposables, so clearing the view model cancels
 * the work. saveNote emits a PairCallable value first, then the savePrivateNotes result mapped by
 * PairMapper, all to NotesResultConsumer. updateNote raises _savingEvent, then flat-maps a
 * TripleCallable result through TripleMapper into UpdateNoteResultConsumer.
 */
package com.valvodor.loyalfanscreator.viewmodel

import com.valvodor.loyalfanscreator.model.body.NotesBody
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.EventChannel
import unnamed.NotesRepository
import unnamed.NotesResultConsumer
import unnamed.ObservableValue
import unnamed.PairCallable
import unnamed.PairMapper
import unnamed.TripleCallable
import unnamed.TripleMapper
import unnamed.TypedWrapper
import unnamed.UpdateNoteResultConsumer
import unnamed.UserSession
import unnamed.observeOnMainThread

class PrivateNotesViewModel(
    val notesRepository: NotesRepository,
    val navigator: AppNavigator,
    val userSession: UserSession
) : BaseLFViewModel() {

    val _savingEvent = EventChannel<Boolean>()
    val savingEventLive = _savingEvent

    val _notesList = ObservableValue<List<PrivateNotesDisplayableItem>>(0)
    val notesListLive = _notesList

    fun saveNote(note: String) {
        // concat subscribes to the saveNote request only after the Flow2 source completes, so the
        // PairCallable emission always comes first.
        val flow = Flowable.concat(
                Flowable.fromCallable(PairCallable(6, notesRepository, note)),
                notesRepository.api.savePrivateNotes(NotesBody(note))
                    .map(PairMapper(7, notesRepository, note))
            ).observeOnMainThread()
        // Failures of either the callable or the API call are only logged through AppLogger, and
        // completion does nothing.
        val subscriber = LambdaSubscriber(
            NotesResultConsumer(this, 10),
            Consumer<Throwable> { AppLogger.logError(it) },
            Functions.EMPTY_ACTION,
            FlowableInternalHelper.RequestMax.INSTANCE
        )
        flow.subscribe(subscriber)
        disposables.add(subscriber)
    }

    fun updateNote(id: String, newNote: String) {
        _savingEvent.value = true
        val source = Flowable.fromCallable(TripleCallable(notesRepository, id, newNote, 2))
        val bufferSize = Flowable.bufferSize()
        // flatMap runs with delayErrors off and with maxConcurrency and prefetch both set to
        // Flowable.bufferSize(), 128 by default. An error from either step therefore ends the
        // stream at once and reaches TypedWrapper(this, 1).
        val flow = source.flatMap(TripleMapper(notesRepository, id, newNote, 21), false, bufferSize, bufferSize)
            .observeOnMainThread()
        val subscriber = LambdaSubscriber(
            UpdateNoteResultConsumer(this, id, newNote),
            TypedWrapper(this, 1),
            Functions.EMPTY_ACTION,
            FlowableInternalHelper.RequestMax.INSTANCE
        )
        flow.subscribe(subscriber)
        disposables.add(subscriber)
    }
}
