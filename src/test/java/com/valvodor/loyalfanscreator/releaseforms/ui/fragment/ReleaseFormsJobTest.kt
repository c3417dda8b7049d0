package com.valvodor.loyalfanscreator.releaseforms.ui.fragment

import com.valvodor.loyalfanscreator.JobsTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import testsupport.signedInViewModel
import unnamed.ReleaseFormsViewState

/**
 * The release forms list through its view model as the DI root builds it (ServiceFactory case 94):
 * loading it shows the stand-in's release forms, newest first, each with its date and status line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class)
class ReleaseFormsJobTest {

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theReleaseFormsListShowsTheCreatorsForms() {
        val viewModel = signedInViewModel(backend, 94) as ReleaseFormsViewModel

        viewModel.reload() // as the screen's base does when its view is made
        viewModel.loadMore() // as the list base does next
        settle { !(viewModel.viewState as ReleaseFormsViewState).loading }

        val forms = (viewModel.viewState as ReleaseFormsViewState).releaseFormsList
        assertEquals(listOf("Studio session with Leo", "Beach shoot with Mia"), forms.map { it.name })
        assertTrue(forms[1].formStatusAsText, forms[1].formStatusAsText.contains("Approved"))
    }
}
