/*
 * Saves every bulk item that has a cleaned result, one at a time on the IO dispatcher, and
 * publishes CleaningProgress after each save and ScrubSummary with the success and failure counts
 * at the end. invokeSuspend is a resumable state machine keyed by label: 0 starts the run and may
 * first open the output folder, 1 resumes once that folder lookup finishes, and 2 resumes after a
 * suspended save. Before each suspension the loop's locals are copied into the fields, and the
 * matching resume branch copies them back, so fields and label must be written before runOnIo is
 * called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.media

import android.app.Application
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Each invoke copies these constructor values into a fresh instance, so label and every saved
 * field start at zero for a new run.
 */
class BatchDeleteContinuation(
    val viewModel: ScrubViewModel2,
    val items: ArrayList<BulkItem>,
    val toSubfolder: Boolean,
    val uri: Uri?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * These fields hold invokeSuspend's locals across a suspension and are only read back in the
     * resume branches for labels 1 and 2.
     */
    var app: Application? = null
    var outputFolder: DocumentFile? = null
    var iterator: Iterator<BulkItem>? = null
    var successCount: Int = 0
    var failureCount: Int = 0
    var nextIndex: Int = 0
    /**
     * savedIndex is the position of the item whose save is pending and nextIndex the one after it;
     * on resume progress reports savedIndex + 1 and the loop continues from nextIndex.
     */
    var savedIndex: Int = 0
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BatchDeleteContinuation(viewModel, items, toSubfolder, uri, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as BatchDeleteContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val application: Application
        val folder: DocumentFile?
        val iterator: Iterator<BulkItem>
        var succeeded = 0
        var failed: Int
        var position: Int

        when (label) {
            0 -> {
                // Rethrows a failure delivered at start, before any progress is published.
                result.getOrThrow()
                application = viewModel.getApplication<Application>()
                viewModel.stateFlow.value = CleaningProgress(0, items.size)
                // The folder is opened only when copies go to the subfolder and a uri is given.
                // Otherwise folder stays null for every save.
                if (toSubfolder && uri != null) {
                    val task = FindOrCreateCleanedFolder(application, uri, null)
                    app = application
                    label = 1
                    // Label 1 is set before the call so a suspended lookup resumes in the branch
                    // that takes the folder from the result.
                    val opened = runOnIo(task, this)
                    if (opened === suspended) return suspended
                    folder = opened as DocumentFile?
                } else {
                    folder = null
                }
                iterator = items.iterator()
                failed = 0
                position = 0
            }
            1 -> {
                // app was stored before the folder lookup suspended, so the assertion holds
                // whenever this branch is reached.
                application = app!!
                folder = result.getOrThrow() as DocumentFile?
                iterator = items.iterator()
                failed = 0
                position = 0
            }
            2 -> {
                val finished = savedIndex
                position = nextIndex
                failed = failureCount
                succeeded = successCount
                iterator = this.iterator!!
                folder = outputFolder
                application = app!!
                // A suspended save's Boolean arrives here: true counts as a success, false as a
                // failure, and a thrown failure propagates from getOrThrow.
                if (result.getOrThrow() as Boolean) succeeded++ else failed++
                viewModel.stateFlow.value = CleaningProgress(finished + 1, items.size)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (iterator.hasNext()) {
            val next = position + 1
            val item = iterator.next()
            val cleaned = item.cleaned
            // Items without a cleaned result count in neither total and publish no progress, so
            // progress can jump: with items [a, none, b] it reports 1 and then 3.
            if (cleaned == null) {
                position = next
                continue
            }
            val task = ScrubImageWorker(toSubfolder, folder, application, item, cleaned, null)
            app = application
            outputFolder = folder
            // The partly consumed iterator is stored, not rebuilt, so a resumed run continues
            // after the item being saved.
            this.iterator = iterator
            successCount = succeeded
            failureCount = failed
            nextIndex = next
            savedIndex = position
            label = 2
            val saved = runOnIo(task, this)
            if (saved === suspended) return suspended
            if (saved as Boolean) succeeded++ else failed++
            viewModel.stateFlow.value = CleaningProgress(position + 1, items.size)
            position = next
        }
        // The cache is cleared once after all items, before ScrubSummary reports both counts.
        viewModel.repository.clearWorkFiles()
        viewModel.stateFlow.value = ScrubSummary(succeeded, failed, toSubfolder)
        // Returning Unit instead of COROUTINE_SUSPENDED tells the caller the run has finished.
        return Unit
    }
}
