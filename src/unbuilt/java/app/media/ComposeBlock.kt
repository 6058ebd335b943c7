// Library-internal branches of the merged class app.media.ComposeBlock (cases 3-11 and the default), moved here
// unchanged out of the build: material3's NavigationBarItem indicator ripple (3), compose-runtime's Recomposer and
// snapshotFlow apply-observers (5, 6), runtime-saveable's listSaver (7), SnapshotStateObserver (8), compose-ui's
// Composer.materialize fold (9), kotlinx.coroutines' SafeCollector context check (10), foundation-layout's
// alignment callback (default), and cases 4 and 11, whose creators the app does not hold. The app's cases 0-2 stay
// in src/main/java/app/media/ComposeBlock.kt.
import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MappedInteractionSource
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.ui.ScreenSection
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

            /**
             * When the low two bits of p2 equal 2 and the composer reports skipping, the group is
             * skipped and nothing below is emitted.
             */
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The layoutId tag names this box "indicatorRipple" for the parent's
                    // measuring, and clip comes before indication so the ripple is drawn inside
                    // the full-corner shape.
                    val tagged = Modifier.layoutId("indicatorRipple")
                    val clipped = tagged.clip(ShapeKeyTokens.CornerFull.value)
                    val ripple = rememberRipple(0f, composer, 0, 7)
                    Box(clipped.indication(captured as MappedInteractionSource, ripple), composer, 0)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                // Mask 0xb keeps bits 0, 1 and 3; this branch returns normally only when they
                // equal 2 and the composer is skipping, and throws in every other case.
                if (((p2 as Number).toInt() and 0xb) != 2 || !composer.skipping) throw NullPointerException()
                composer.skipToGroupEnd()
                return Unit
            }
            5 -> {
                val changed = p1 as Set<Any>
                val recomposer = captured as Recomposer
                var continuation: CancellableContinuation<Unit>? = null
                // Invalidations are collected and the new state derived under stateLock, but the
                // continuation is resumed only after the lock is released, so the resumed code
                // does not run while holding it.
                synchronized(recomposer.stateLock) {
                    // Changes that arrive while the state is ordered before Idle in the enum, such
                    // as during shutdown, are dropped.
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        // An IdentityArraySet is walked over its backing values array up to size
                        // without an iterator; any other Set takes the plain loop with the same
                        // filter.
                        if (changed is IdentityArraySet<*>) {
                            val values = changed.values
                            val size = changed.size
                            for (index in 0 until size) {
                                val item = values[index] as Any
                                // Objects that are not StateObjectImpl are always recorded; a
                                // StateObjectImpl is recorded only if it was read in composition,
                                // so state read only elsewhere is skipped.
                                if (item !is StateObjectImpl || item.isReadIn(ReaderKind.Composition)) {
                                    recomposer.snapshotInvalidations.add(item)
                                }
                            }
                        } else {
                            for (item in changed) {
                                if (item !is StateObjectImpl || item.isReadIn(ReaderKind.Composition)) {
                                    recomposer.snapshotInvalidations.add(item)
                                }
                            }
                        }
                        // deriveStateLocked hands back a continuation to resume after the lock, or
                        // null.
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                continuation?.resume(Unit)
                return Unit
            }
            6 -> {
                val changed = p1 as Set<Any>
                // The whole set is forwarded if at least one item is not a StateObjectImpl or was
                // read by snapshotFlow; trySend does not suspend and its result is ignored, so a
                // set the channel refuses is dropped.
                if (changed.any { it !is StateObjectImpl || it.isReadIn(ReaderKind.SnapshotFlow) }) {
                    (captured as SendChannel<Set<Any>>).trySend(changed)
                }
                return Unit
            }
            7 -> {
                val scope = p1 as SaverScope
                // The captured function turns the value into a list; each non-null item must pass
                // canBeSaved or require throws IllegalArgumentException, while null items are
                // allowed.
                val list = (captured as Function2<SaverScope, Any?, List<*>>).invoke(scope, p2)
                for (index in list.indices) {
                    val item = list[index]
                    if (item != null) {
                        require(scope.canBeSaved(item)) { "item can't be saved" }
                    }
                }
                // An empty list saves as null; otherwise the items are copied into a new
                // ArrayList, so [a, b] becomes a fresh ArrayList [a, b].
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            8 -> {
                val changed = p1 as Set<*>
                // pendingChanges holds null, one Set or a List of Sets; with setA pending and setB
                // arriving, merged is [setA, setB], and a later setC makes it [setA, setB, setC].
                while (true) {
                    val observer = captured as SnapshotStateObserver
                    val pending = observer.pendingChanges
                    val old: Any? = pending.get()
                    val merged: Any = when (old) {
                        null -> changed
                        is Set<*> -> listOf(old, changed)
                        is List<*> -> old + listOf(changed)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    // Retries the swap while nobody else has replaced the pending changes
                    do {
                        // If another thread stored a different value, the inner loop ends and the
                        // outer loop rebuilds merged from that value; once the swap succeeds,
                        // sendNotifications is scheduled through onChangedExecutor only when
                        // drainChanges returns true.
                        if (pending.compareAndSet(old, merged)) {
                            if (observer.drainChanges()) {
                                observer.onChangedExecutor { observer.sendNotifications() }
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            9 -> {
                val acc = p1 as Modifier
                var element: Modifier = p2 as Modifier.Element
                // A ComposedModifier is replaced by what its factory builds with the captured
                // composer, and materialize handles any composed modifiers inside that result;
                // other elements are appended unchanged, keeping fold order.
                if (element is ComposedModifier) {
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = captured as Composer
                    element = composer.materialize(factory(Modifier, composer, 0))
                }
                return acc.then(element)
            }
            10 -> {
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                // For the Job key, the emitting job's parents are walked past ScopeCoroutine
                // wrappers until the collector's job or a non-scope job is found; any other
                // stopping point means the emission came from another coroutine, and the
                // IllegalStateException is thrown.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var job: Job? = element as Job?
                    var emissionParentJob: Job? = null
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching Job counts as one element only when the collect context has a Job
                    // at all.
                    return if (collectJob != null) count + 1 else count
                }
                // Any other element counts only if it is the very same instance found in the
                // collect context; a mismatch returns Int.MIN_VALUE, so the fold result stays
                // negative through the later steps.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            11 -> {
                val composer = p1 as Composer
                // Same skip test as case 4's mask; otherwise render is called with 8 and the
                // composer.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as ScreenSection).render(8, composer)
                }
                return Unit
            }
            else -> {
                // Places zero-size content within size for the given direction; with
                // Alignment.Center and a size of 100x40, the offset is (50, 20).
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                return (captured as Alignment).align(IntSize.Zero, size, direction)
            }
