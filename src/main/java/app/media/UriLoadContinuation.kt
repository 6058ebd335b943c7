/*
 * Provides runOnIo, the helper the continuation classes here use to run a task on the IO
 * dispatcher, and UriLoadContinuation, which scrubs a list of uris in order with ScrubUriJob.
 * runOnIo starts a suspend block that calls withContext(Dispatchers.IO) with the task, without
 * interception, so the caller gets either the task's result at once or COROUTINE_SUSPENDED, after
 * which completion is resumed with the result. UriLoadContinuation saves its loop locals to fields
 * before each such call and reads them back on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.media

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [task] on the IO dispatcher; returns its result, or COROUTINE_SUSPENDED and resumes [completion] later. */
internal fun runOnIo(task: Any, completion: Continuation<Any?>): Any? =
    suspend { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) }
        .startCoroutineUninterceptedOrReturn(completion)

/**
 * Scrubs the uris one at a time and publishes ScrubDone with all results at the end. Label 0
 * starts the run; label 1 resumes after a suspended scrub.
 */
class UriLoadContinuation(val viewModel: ScrubViewModel, val uris: List<Uri>, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // index is the position after the pending uri and lastIndex the pending position; on resume
    // progress reports lastIndex + 1 and the loop continues from index.
    var results: MutableList<ScrubItemResult>? = null
    var iterator: Iterator<Uri>? = null
    var index: Int = 0
    var lastIndex: Int = 0
    // Only 0 and 1 are valid labels; any other value reaching invokeSuspend throws.
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UriLoadContinuation(viewModel, uris, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as UriLoadContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var position: Int
        val remaining: Iterator<Uri>
        val collected: MutableList<ScrubItemResult>
        when (label) {
            0 -> {
                result.getOrThrow()
                collected = ArrayList()
                // With an empty list this emits ScrubProgress(0, 0) and then ScrubDone with an
                // empty batch.
                viewModel.resultsFlow.value = ScrubProgress(0, uris.size)
                remaining = uris.iterator()
                position = 0
            }
            1 -> {
                val finished = lastIndex
                position = index
                remaining = iterator!!
                collected = results!!
                // A suspended scrub's result arrives here; a failure thrown by the job propagates
                // from getOrThrow and ends the run without ScrubDone.
                collected.add(result.getOrThrow() as ScrubItemResult)
                viewModel.resultsFlow.value = ScrubProgress(finished + 1, uris.size)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (remaining.hasNext()) {
            val next = position + 1
            val uri = remaining.next()
            val task = ScrubUriJob(viewModel, uri, null)
            results = collected
            iterator = remaining
            index = next
            lastIndex = position
            // label must be 1 before runOnIo, because a suspended job resumes invokeSuspend
            // directly.
            label = 1
            val scrubbed = runOnIo(task, this)
            if (scrubbed === suspended) return suspended
            collected.add(scrubbed as ScrubItemResult)
            // With three uris progress goes 0, 1, 2 and 3 of 3, whether each scrub finishes inline
            // or after a suspension.
            viewModel.resultsFlow.value = ScrubProgress(position + 1, uris.size)
            position = next
        }
        // BatchSummary receives the collected results in the same order as uris.
        viewModel.resultsFlow.value = ScrubDone(BatchSummary(collected))
        return Unit
    }
}
