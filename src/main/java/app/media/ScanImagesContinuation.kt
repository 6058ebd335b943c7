@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.media

import android.app.Application
import android.net.Uri
import android.provider.DocumentsContract
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Lists images, skips those remembered as clean, scrubs the rest and saves the key set. Labels 1
 * to 4 resume after listing, loading keys, one scrub and saving keys.
 */
class ScanImagesContinuation(
    val repository: ScrubViewModel2,
    val treeUri: Uri,
    val recursive: Boolean,
    val skipExisting: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Holds the application while scanning and the finished list while saving the keys
    var scratch: Any? = null
    var documents: List<TreeImage>? = null
    var seenKeys: MutableSet<String>? = null
    var results: ArrayList<BulkItem>? = null
    var iterator: Iterator<TreeImage>? = null
    var current: TreeImage? = null
    var currentKey: String? = null
    var matchedCount: Int = 0
    var index: Int = 0
    var savedIndex: Int = 0
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScanImagesContinuation(repository, treeUri, recursive, skipExisting, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ScanImagesContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val t1: Int
        val m: ArrayList<BulkItem>

        // Label 4 resumes after the keys were saved. Only the result list and the skip count
        // survive to this point.
        if (label == 4) {
            t1 = matchedCount
            m = scratch as ArrayList<BulkItem>
            result.getOrThrow()
        } else {
            val m1: Application
            val n: List<TreeImage>
            val o1: MutableSet<String>
            val q: Iterator<TreeImage>
            var u: Int
            var skipped: Int
            when (label) {
                0, 1, 2 -> {
                    val keys: Any?
                    if (label == 2) {
                        n = documents!!
                        m1 = scratch as Application
                        keys = result.getOrThrow()
                    } else {
                        val listed: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            // The cache is cleared before listing, so earlier entries are gone
                            // even if this scan fails.
                            repository.repository.clearWorkFiles()
                            repository.stateFlow.value = ScanningProgress(0, 0)
                            m1 = repository.getApplication<Application>()
                            val task = ScanImageTree(m1, treeUri, null)
                            scratch = m1
                            label = 1
                            listed = runOnIo(task, this)
                            if (listed === suspended) return suspended
                        } else {
                            m1 = scratch as Application
                            listed = result.getOrThrow()
                        }
                        n = listed as List<TreeImage>
                        repository.stateFlow.value = ScanningProgress(0, n.size)
                        val task = LoadScanCache(m1, null)
                        scratch = m1
                        documents = n
                        label = 2
                        keys = runOnIo(task, this)
                        if (keys === suspended) return suspended
                    }
                    o1 = keys as MutableSet<String>
                    m = ArrayList(n.size)
                    q = n.iterator()
                    u = 0
                    skipped = 0
                }
                3 -> {
                    val v = savedIndex
                    u = index
                    skipped = matchedCount
                    val s = currentKey!!
                    val r = current!!
                    q = iterator!!
                    m = results!!
                    o1 = seenKeys!!
                    n = documents!!
                    m1 = scratch as Application
                    val scrubbed = result.getOrThrow() as ScrubItemResult
                    // Only images reported ALREADY_CLEAN join the key set, so every other image is
                    // scrubbed again on the next scan.
                    if (scrubbed.outcome == ScrubOutcome.ALREADY_CLEAN) {
                        o1.add(s)
                    }
                    m.add(BulkItem(r, scrubbed.outcome, scrubbed.outputFile, scrubbed.bytesRemoved, scrubbed.metadata))
                    repository.stateFlow.value = ScanningProgress(v + 1, n.size)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            while (q.hasNext()) {
                val i = u + 1
                val w_ = q.next()
                val document = w_.file
                // getDocumentId throws for a uri that is not a document uri, and the full uri
                // string is used instead.
                val documentId = runCatching { DocumentsContract.getDocumentId(document.uri) }.getOrNull()
                val s = documentId ?: document.uri.toString()
                // Key under which the image is remembered as already clean
                val s1 = s + "|" + w_.size + "|" + w_.modified
                val m_: BulkItem
                // Size and last-modified time are part of the key, so a changed file misses and is
                // scrubbed again.
                if (o1.contains(s1)) {
                    // skipped counts only key hits. Images the scrub itself reports as clean join
                    // the keys but are not counted.
                    skipped++
                    m_ = BulkItem(w_, ScrubOutcome.ALREADY_CLEAN, null, 0L, emptyList<MetaField>())
                } else {
                    val task = ProcessImageTask(repository, w_, recursive, skipExisting, null)
                    // Every loop variable is stored before the call because branch 3 restores them
                    // after a suspension.
                    scratch = m1
                    documents = n
                    seenKeys = o1
                    results = m
                    iterator = q
                    current = w_
                    currentKey = s1
                    matchedCount = skipped
                    index = i
                    savedIndex = u
                    label = 3
                    val v = runOnIo(task, this)
                    if (v === suspended) return suspended
                    val scrubbed = v as ScrubItemResult
                    if (scrubbed.outcome == ScrubOutcome.ALREADY_CLEAN) {
                        o1.add(s1)
                    }
                    m_ = BulkItem(w_, scrubbed.outcome, scrubbed.outputFile, scrubbed.bytesRemoved, scrubbed.metadata)
                }
                m.add(m_)
                repository.stateFlow.value = ScanningProgress(u + 1, n.size)
                u = i
            }
            val task = SaveScanCache(m1, o1, null)
            // The other fields are cleared so the listing and key set are not held while saving.
            // scratch now holds the result list that label 4 reads back.
            scratch = m
            documents = null
            seenKeys = null
            results = null
            iterator = null
            current = null
            currentKey = null
            matchedCount = skipped
            label = 4
            if (runOnIo(task, this) === suspended) return suspended
            t1 = skipped
        }
        // The results are sorted only once, after the keys are saved.
        val list = m.sortedWith(ItemComparator(0))
        repository.stateFlow.value = ReviewedState(t1, list)
        return Unit
    }
}
