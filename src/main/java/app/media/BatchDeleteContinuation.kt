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
 * Saves each item's cleaned file and counts successes and failures. Label 1 resumes after opening
 * the folder; label 2 resumes after one save.
 */
class BatchDeleteContinuation(
    val repository: ScrubViewModel2,
    val items: ArrayList<BulkItem>,
    val deleteFiles: Boolean,
    val uri: Uri?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var app: Application? = null
    var lastResult: DocumentFile? = null
    var iterator: Iterator<BulkItem>? = null
    var successCount: Int = 0
    var failureCount: Int = 0
    var nextIndex: Int = 0
    var savedIndex: Int = 0
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BatchDeleteContinuation(repository, items, deleteFiles, uri, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as BatchDeleteContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val b: Application
        val a1: DocumentFile?
        val iterator: Iterator<BulkItem>
        var i = 0
        var i1: Int
        var i2: Int

        when (label) {
            0 -> {
                result.getOrThrow()
                b = repository.getApplication<Application>()
                repository.stateFlow.value = CleaningProgress(0, items.size)
                // The folder is opened only when files are deleted and a uri is given. Otherwise
                // a1 stays null for every save.
                if (deleteFiles && uri != null) {
                    val task = FindOrCreateCleanedFolder(b, uri, null)
                    app = b
                    label = 1
                    val v = runOnIo(task, this)
                    if (v === suspended) return suspended
                    a1 = v as DocumentFile?
                } else {
                    a1 = null
                }
                iterator = items.iterator()
                i1 = 0
                i2 = 0
            }
            // Resuming after the folder open starts the walk at the first item with both counts at
            // zero.
            1 -> {
                b = app!!
                a1 = result.getOrThrow() as DocumentFile?
                iterator = items.iterator()
                i1 = 0
                i2 = 0
            }
            2 -> {
                val s = savedIndex
                i2 = nextIndex
                i1 = failureCount
                i = successCount
                iterator = this.iterator!!
                a1 = lastResult
                b = app!!
                // A true result counts as a success, false as a failure, exactly as on the
                // non-suspended path.
                if (result.getOrThrow() as Boolean) i++ else i1++
                repository.stateFlow.value = CleaningProgress(s + 1, items.size)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (iterator.hasNext()) {
            val i3 = i2 + 1
            val m_ = iterator.next()
            val c1 = m_.cleaned
            // Items without a cleaned file are neither saved nor counted and emit no progress, but
            // still advance the position. With three items and none for the second, progress goes
            // 1 of 3, then 3 of 3.
            if (c1 == null) {
                i2 = i3
                continue
            }
            val task = ScrubImageWorker(deleteFiles, a1, b, m_, c1, null)
            app = b
            lastResult = a1
            this.iterator = iterator
            successCount = i
            failureCount = i1
            nextIndex = i3
            savedIndex = i2
            label = 2
            val v = runOnIo(task, this)
            if (v === suspended) return suspended
            if (v as Boolean) i++ else i1++
            repository.stateFlow.value = CleaningProgress(i2 + 1, items.size)
            i2 = i3
        }
        // The cache is cleared once after all items, before ScrubSummary reports both counts.
        repository.repository.clearWorkFiles()
        repository.stateFlow.value = ScrubSummary(i, i1, deleteFiles)
        return Unit
    }
}
