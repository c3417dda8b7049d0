package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.valvodor.loyalfanscreator.commonui.ui.view.LFSearchView
import com.valvodor.loyalfanscreator.postlabels.databinding.DialogLabelsBinding
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel

/**
 * One object serves several roles; `kind` picks the role and fixes what `primary` and
 * `secondary` hold. Calling a method meant for another kind fails with a ClassCastException on
 * the first cast.
 *
 * The app builds it as a pair holder: the go-live settings over the live and stream sources
 * (kind 14; GoLiveViewModel and GoLiveActivity read their streamers from primary and secondary),
 * the timeline's repositories (primary the post service, secondary the session), ServiceProvider's
 * kind 2; and as the post labels search listener (kind 6) and the labels sheet's (kind 23). Roles R8 merged in from library code are
 * left out: Crashlytics' stack-trace trimmers, Firebase installations' persisted entry and data
 * file, Glide's safe-key cache, the Gservices settings lookup, RxJava's linked queue and single
 * observer hooks, the Play services result callbacks, Kotlin's ObservableProperty, the text
 * history node and the weak-reference pools of the kind-only constructor.
 */
class MultiRoleHelper : SearchInputListener {
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * flag is ignored, and the slots are crossed: value goes into secondary and other into
     * primary.
     */
    constructor(value: Any?, flag: Boolean, other: Any?, kind: Int) {
        this.kind = kind
        this.secondary = value
        this.primary = other
    }

    /** The go-live settings over the live and the stream sources. */
    constructor(first: Any?, second: Any?) {
        this.kind = 14
        this.primary = first
        this.secondary = second
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /** The timeline's names for the two it holds: the post service and the session. */
    val service: Any? get() = primary
    val session: Any? get() = secondary

    override fun onQueryChanged(query: String) {
        when (kind) {
            6 -> {
                val labelsViewModel =
                    (primary as PostLabelsFragment).getViewModel() as PostLabelsViewModel
                labelsViewModel.searchLabels(query)
            }

            // The labels sheet's search (the crossed constructor: the sheet in secondary, its binding in primary).
            23 -> ((secondary as ViewPostLabelsFragment).viewModel as PostLabelsViewModel).searchLabels(query)

            // Other kinds (a SearchQueryState's query) are created nowhere; SearchQueryState stands nowhere.
            else -> throw IllegalStateException("MultiRoleHelper kind $kind is no search listener")
        }
    }

    fun onSearchOpened() {
    }

    // Left out: the mapping role (kind 3 a global discount form, 7 private notes, 8 a reactions page, others an offline post sent). Nothing in the first commit creates these kinds, and the types they cast to (GlobalDiscountForm, ObjectStore, NotesResult, ReactionsPage, ReactionsTarget, PendingUpload, OfflinePostStore) stand nowhere.
    // override fun apply(p1: Any?): Any? {
    //     when (kind) {
    //         3 -> {
    //             val form = p1 as GlobalDiscountForm
    //             val viewModel = primary as NewGlobalDiscountViewModel
    //             val e = secondary as String
    //             viewModel.launchJob(ScopedTask(e, viewModel, form, 7))
    //             return Unit
    //         }
    //
    //         7 -> {
    //             val response = p1 as ApiResponse<*>
    //             val notes = response.privateNotes as NotesResponse?
    //             val noteText = notes?.privateNotes ?: ""
    //             val repository = primary as NotesRepository
    //             (repository.noteDao as ObjectStore).insert(PrivateNote(secondary as String, noteText))
    //             return NotesResult(noteText)
    //         }
    //
    //         8 -> {
    //             val page = p1 as ReactionsPage
    //             val viewModel = primary as ReactionsViewModel
    //             val items = page.items
    //             val cursor = page.cursor
    //             val postId = (secondary as ReactionsTarget).postId
    //             viewModel.launchJob(ScopedJob(items, cursor, postId, viewModel, 16))
    //             // isLoading is cleared once the job is launched, not when it finishes.
    //             viewModel.isLoading = false
    //             return Unit
    //         }
    //
    //         else -> {
    //             p1 as Boolean
    //             val log = Logger.tree
    //             val post = primary as OfflinePostModel
    //             log.debug("---> offline post removed:: ${post}")
    //             val worker = secondary as UploadOfflinePostsWorker
    //             val tracker = worker.uploadTracker
    //             val id = post.id
    //             log.debug("---> post upload success $id")
    //             // Removal by id means a repeated success for the same post finds nothing and emits
    //             // no event.
    //             val upload = tracker.pendingUploads.remove(id) as PendingUpload?
    //             if (upload != null) {
    //                 val draft = upload.isDraft
    //                 // A draft gives (true, false) for the first two flags, a published post gives
    //                 // (false, true). The video flag is true only for the exact string "video".
    //                 tracker.events.onNext(
    //                     CreatePostEvent(draft, !draft, upload.mediaType == "video", upload.payload)
    //                 )
    //             }
    //             return (worker.offlinePostStore as OfflinePostStore).remove(post)
    //         }
    //     }
    // }

    override fun onSearchClosed() {
        when (kind) {
            6 -> {
                val binding = secondary as FragmentPostLabelsBinding
                val searchView: LFSearchView = binding.searchView
                searchView.setInputText("")
                searchView.visibility = View.GONE
                (searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(searchView.windowToken, 0)
                binding.headerView.visibility = View.VISIBLE
            }

            23 -> {
                val binding = primary as DialogLabelsBinding
                val searchView: LFSearchView = binding.searchView
                searchView.setInputText("")
                binding.searchLabelLayout.visibility = View.GONE
                (searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(searchView.windowToken, 0)
                binding.headerLayout.visibility = View.VISIBLE
            }

            // Other kinds (a SearchQueryState and its results controller) are created nowhere.
            else -> throw IllegalStateException("MultiRoleHelper kind $kind is no search listener")
        }
    }

}
