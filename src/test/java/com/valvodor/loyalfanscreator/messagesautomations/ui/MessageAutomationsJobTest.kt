/*
 * Builds MessageAutomationsViewModel against a signed-in local backend and reloads it. It then
 * waits until the view state reports loaded and checks the fan rule and action rule names in
 * order, that no selection is made, and that exactly one automation is listed.
 */
package com.valvodor.loyalfanscreator.messagesautomations.ui

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.AppNavigator
import unnamed.ChatSession
import unnamed.EventBusRegistry
import unnamed.GsonProvision
import unnamed.MessagesAutomationsApi
import unnamed.MultiTaskWorker
import unnamed.ResourceProvider
import unnamed.RulesStore
import unnamed.TypedHolder

/**
 * Message automations: the screen loads the creator's automations and the rules the backend
 * stand-in offers; each rule is a kind of fan to choose, its actions what to do, nothing chosen yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageAutomationsJobTest {

    /**
     * Created for each test instance, and stopped again by tearDown after each test.
     */
    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun automationsAndTheirRuleChoicesLoad() {
        val api = backend.api(MessagesAutomationsApi::class.java)
        // This single RulesStore instance is passed into three constructor slots of the view
        // model.
        val rules = RulesStore(api)
        val viewModel = MessageAutomationsViewModel(
            TypedHolder(0, api, null), MultiTaskWorker(0, null, null),
            rules, rules, rules, ResourceProvider(RuntimeEnvironment.getApplication()),
            AppNavigator(ChatSession()), EventBusRegistry(), GsonProvision.provideGson(null),
        )
        viewModel.reload()
        // The state is not read right after reload. settle polls until loaded turns true.
        settle { viewModel.viewState.loaded }
        // If a rule list is null, map with ?. yields null and the comparison fails instead of
        // throwing.
        assertEquals(listOf("New followers", "New subscribers"), viewModel.viewState.fanRules?.map { it.name })
        assertEquals(listOf("Send a message", "Offer a discount"), viewModel.viewState.actionRules?.map { it.name })
        assertFalse(viewModel.viewState.selectionMade)
        // automations.value is cast to List<*>. A value of another type throws ClassCastException
        // here and fails the test.
        assertEquals(1, (viewModel.automations.value as List<*>).size)
    }
}
