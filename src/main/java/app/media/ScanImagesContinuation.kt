/*
 * Scans a document tree for images and scrubs each one, skipping images already recorded as clean,
 * then publishes ReviewedState with the skip count and the items sorted by ItemComparator(0). The
 * steps run in order on the IO dispatcher through runOnIo: ScanImageTree lists the images,
 * LoadScanCache returns the set of clean keys, ProcessImageTask scrubs each image not skipped, and
 * SaveScanCache stores the updated set. invokeSuspend is a state machine keyed by label, where 1,
 * 2, 3 and 4 resume after each of those steps in turn; before each call the live locals go into
 * the fields and the resume branch reads them back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.media

import android.app.Application
import android.net.Uri
import android.provider.DocumentsContract
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ScanImagesContinuation(
    val viewModel: ScrubViewModel2,
    val treeUri: Uri,
    val recursive: Boolean,
    val skipExisting: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Holds the application while scanning and the finished list while saving the keys
    var scratch: Any? = null
    /**
     * documents is stored from label 2 onward; the remaining fields are filled only before a label
     * 3 suspension.
     */
    var documents: List<TreeImage>? = null
    var seenKeys: MutableSet<String>? = null
    var results: ArrayList<BulkItem>? = null
    var iterator: Iterator<TreeImage>? = null
    var current: TreeImage? = null
    var currentKey: String? = null
    /**
     * matchedCount carries the skip count across suspensions, including the SaveScanCache one,
     * where the label 4 branch reads it back as skippedCount.
     */
    var matchedCount: Int = 0
    var index: Int = 0
    var savedIndex: Int = 0
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScanImagesContinuation(viewModel, treeUri, recursive, skipExisting, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ScanImagesContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val skippedCount: Int
        val items: ArrayList<BulkItem>

        // Label 4 means SaveScanCache suspended and has now finished; only the sort and the final
        // state remain, with items taken from scratch.
        if (label == 4) {
            skippedCount = matchedCount
            items = scratch as ArrayList<BulkItem>
            result.getOrThrow()
        } else {
            val application: Application
            val images: List<TreeImage>
            val cleanKeys: MutableSet<String>
            val remaining: Iterator<TreeImage>
            var position: Int
            var skipped: Int
            when (label) {
                // Labels 0, 1 and 2 share one branch because each falls through to the next step:
                // 0 starts the tree scan, 1 resumes with its list, 2 resumes with the loaded keys.
                0, 1, 2 -> {
                    val keys: Any?
                    if (label == 2) {
                        images = documents!!
                        application = scratch as Application
                        keys = result.getOrThrow()
                    } else {
                        val listed: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            // Work files are cleared and progress is set to 0 of 0 before listing,
                            // since the total is not known until the scan returns.
                            viewModel.repository.clearWorkFiles()
                            viewModel.stateFlow.value = ScanningProgress(0, 0)
                            application = viewModel.getApplication<Application>()
                            val task = ScanImageTree(application, treeUri, null)
                            scratch = application
                            label = 1
                            listed = runOnIo(task, this)
                            if (listed === suspended) return suspended
                        } else {
                            application = scratch as Application
                            listed = result.getOrThrow()
                        }
                        images = listed as List<TreeImage>
                        // Progress is republished with the real total as soon as the image list is
                        // known, before the keys load.
                        viewModel.stateFlow.value = ScanningProgress(0, images.size)
                        val task = LoadScanCache(application, null)
                        scratch = application
                        documents = images
                        label = 2
                        keys = runOnIo(task, this)
                        if (keys === suspended) return suspended
                    }
                    cleanKeys = keys as MutableSet<String>
                    items = ArrayList(images.size)
                    remaining = images.iterator()
                    position = 0
                    skipped = 0
                }
                3 -> {
                    val finished = savedIndex
                    position = index
                    skipped = matchedCount
                    val key = currentKey!!
                    val image = current!!
                    remaining = iterator!!
                    items = results!!
                    cleanKeys = seenKeys!!
                    images = documents!!
                    application = scratch as Application
                    val scrubbed = result.getOrThrow() as ScrubItemResult
                    // Only ALREADY_CLEAN adds the key, so an image with any other outcome is not
                    // skipped on a later scan unless its key was stored before.
                    if (scrubbed.outcome == ScrubOutcome.ALREADY_CLEAN) {
                        cleanKeys.add(key)
                    }
                    items.add(BulkItem(image, scrubbed.outcome, scrubbed.outputFile, scrubbed.bytesRemoved, scrubbed.metadata))
                    viewModel.stateFlow.value = ScanningProgress(finished + 1, images.size)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            while (remaining.hasNext()) {
                val next = position + 1
                val image = remaining.next()
                val document = image.file
                // getDocumentId throws for a uri that is not a document uri; runCatching turns
                // that into null and the whole uri string becomes the key instead.
                val documentId = runCatching { DocumentsContract.getDocumentId(document.uri) }.getOrNull()
                val key = documentId ?: document.uri.toString()
                // Key under which the image is remembered as already clean
                val imageKey = key + "|" + image.size + "|" + image.modified
                val item: BulkItem
                // Example: document id doc:7 with size 1200 and modified 55 gives doc:7|1200|55;
                // if that file's size or modified value changes, the key no longer matches and the
                // image is processed again.
                if (cleanKeys.contains(imageKey)) {
                    // A skipped image still gets a BulkItem marked ALREADY_CLEAN with a null
                    // output file, zero bytes removed and no metadata, so it stays in the reviewed
                    // list.
                    skipped++
                    item = BulkItem(image, ScrubOutcome.ALREADY_CLEAN, null, 0L, emptyList<MetaField>())
                } else {
                    val task = ProcessImageTask(viewModel, image, recursive, skipExisting, null)
                    scratch = application
                    documents = images
                    seenKeys = cleanKeys
                    results = items
                    iterator = remaining
                    current = image
                    currentKey = imageKey
                    matchedCount = skipped
                    index = next
                    savedIndex = position
                    // A suspended task resumes in the label 3 branch, which records the result
                    // exactly as the inline path below does.
                    label = 3
                    val taskResult = runOnIo(task, this)
                    if (taskResult === suspended) return suspended
                    val scrubbed = taskResult as ScrubItemResult
                    if (scrubbed.outcome == ScrubOutcome.ALREADY_CLEAN) {
                        cleanKeys.add(imageKey)
                    }
                    item = BulkItem(image, scrubbed.outcome, scrubbed.outputFile, scrubbed.bytesRemoved, scrubbed.metadata)
                }
                items.add(item)
                // Progress counts every image, skipped or processed, so it always ends at
                // images.size.
                viewModel.stateFlow.value = ScanningProgress(position + 1, images.size)
                position = next
            }
            val task = SaveScanCache(application, cleanKeys, null)
            scratch = items
            // Loop state is cleared before the final save; only items, kept in scratch, and the
            // skip count are needed afterward.
            documents = null
            seenKeys = null
            results = null
            iterator = null
            current = null
            currentKey = null
            matchedCount = skipped
            label = 4
            if (runOnIo(task, this) === suspended) return suspended
            skippedCount = skipped
        }
        // sortedWith returns a new list, so items keeps scan order while the reviewed state gets
        // the sorted copy.
        val list = items.sortedWith(ItemComparator(0))
        viewModel.stateFlow.value = ReviewedState(skippedCount, list)
        return Unit
    }
}
