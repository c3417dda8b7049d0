/*
 * Checks two things BaseLFViewModel gives every screen: the loading flag that rises and falls
 * around a call made through boomerangWithStates, and the disposal of open subscriptions when the
 * view model is cleared. Each test builds a bare BaseLFViewModel, starts the call, and then runs
 * the main looper before asserting.
 */
package com.valvodor.loyalfanscreator.viewmodel.base

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.SingleSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The loading flag a screen's spinner follows, and the view model's subscriptions ending with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseLFViewModelTest {

    @Before
    fun runIoInline() {
        // Puts the trampoline scheduler in place of the io scheduler, so any work the view model
        // sends to io runs at once on the test thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Removes the io override so it does not carry into other test classes in the same JVM.
        RxJavaPlugins.reset()
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadingIsRaisedForTheCallAndLoweredWhenItEnds() {
        val viewModel = BaseLFViewModel()
        val flags = mutableListOf<Boolean>()
        // observeForever keeps every value, so the list records the order of raises and lowers,
        // not just the last one.
        viewModel.loadingEventLive.observeForever { flags.add(it) }
        val results = mutableListOf<Any?>()

        viewModel.boomerangWithStates(Single.just("page")) { results.add(it) }
        idleMain()
        assertEquals(listOf("page"), results)
        // Exactly one raise and then one lower for a single successful call.
        assertEquals(listOf(true, false), flags)

        // A failing call lowers the flag too and hands nothing to the success callback.
        viewModel.boomerangWithStates(Single.error<String>(IllegalStateException("down"))) { results.add(it) }
        idleMain()
        assertEquals(listOf("page"), results)
        assertEquals(listOf(true, false, true, false), flags)
    }

    @Test
    fun clearingTheViewModelCancelsItsPendingCalls() {
        val viewModel = BaseLFViewModel()
        val pending = SingleSubject.create<String>()
        // The subject never emits, so this subscription stays open until something disposes it.
        viewModel.subscribeWithResult(pending, { }, { })
        idleMain()
        assertTrue(pending.hasObservers())

        val store = ViewModelStore()
        store.put("vm", viewModel)
        // Clearing the store clears the view model it holds; the subject then has no observers,
        // which shows its subscription was disposed.
        store.clear()
        assertFalse(pending.hasObservers())
    }
}
