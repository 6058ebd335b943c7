/*
 * Serves as a multipurpose holder whose three untyped slots are filled by one of several
 * constructors, and each method reads those slots as the types its constructor stored. The main
 * path copies an image from a content or file URI into a cache input directory and lists its EXIF
 * and PNG text metadata. It then has the native scrubber write a cleaned copy into a per-run
 * output directory and builds a Result with a status, a summary and a safe file name. Other
 * methods use the same slots for styled attributes, per-thread values, locale caching, view-model
 * lookup, nested fling dispatch and emoji matching, so a method must only be called on an instance
 * built by the matching constructor.
 */
package app.scrub

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Selection
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import androidx.lifecycle.J_2
import androidx.lifecycle.M_2
import androidx.lifecycle.O_2
import androidx.lifecycle.Q_2
import androidx.lifecycle.T_2
import base.BoundedStore
import com.norsehorse.scrubpony.NativeScrubber
import creation.CreationData
import creation.MutableCreationData
import emoji.EmojiInfo
import emoji.EmojiMarkSpan
import emoji.EmojiNode
import emoji.GlyphTester
import emoji.MatchCallback
import emoji.MatchState
import emoji.PaintGlyphTester
import emojidata.EmojiRepository
import exif.ExifData
import fonts.FontCallbackTask
import fonts.FontFamilyParser
import fragments.MenuEntry
import intl.LocaleCollection
import intl.LocaleItem
import intl.PlatformLocale
import keys.ViewModelKeys
import modifier.LocalScope
import motion.FlingVelocity
import nested.ScrollConnection
import nested.ScrollLocals
import runtime.MainThread
import runtime.ObservableValue
import saveable.Registry
import snapshot.ThreadValueMap
import snapshot.ThreadValueMaps
import state.TrackedState
import support.Checks
import sync.LockObject
import typeface.GlyphCheck
import typeface.TypefaceLoader
import util.Helpers
import widget.DrawableManager
import widget.FontCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import kotlin.reflect.KClass
import org.xmlpull.v1.XmlPullParserException

/**
 * Holds three untyped slots whose meaning depends on the constructor used: scratch directories for
 * scrubbing, styled attributes, a per-thread value, a view-model lookup, emoji matching and others.
 */
class MetadataScrubber {
    /**
     * Holds the output directory for scrubbing, the per-thread value or the lock object for
     * locales, a TypedValue reused by getFont, the glyph tester for emoji, or the value captured
     * when tracking began.
     */
    @JvmField var third: Any? = null
    /**
     * Holds the input directory for scrubbing, the styled TypedArray, the lock for per-thread
     * writes, the cached locale collection, the menu entry list, the view-model factory or the
     * parent tracker.
     */
    @JvmField var second: Any? = null
    /**
     * Holds the Context, the atomic per-thread map, the last default LocaleList, the view-model
     * store, the tracked state or the scroll scope, depending on the constructor.
     */
    @JvmField var first: Any? = null

    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(store: T_2, factory: Q_2?, extras: CreationData) {
        first = store
        second = factory
        third = extras
    }

    /** Scratch directories for the copied inputs and the scrubbed outputs. */
    constructor(context: Context) {
        // Both subdirectories are created eagerly so that scrub can write into them without
        // checking, and clearCache only empties them and leaves them in place.
        first = context
        val inputs = File(context.cacheDir, "inputs")
        inputs.mkdirs()
        second = inputs
        val outputs = File(context.cacheDir, "outputs")
        outputs.mkdirs()
        third = outputs
    }

    constructor(kind: Int) {
        // Kind 3 prepares the per-thread value maps, with second as their write lock; kind 10
        // fills only second; every other kind fills only third with the lock that currentLocales
        // synchronizes on.
        when (kind) {
            3 -> {
                first = AtomicReference(ThreadValueMaps.EMPTY)
                second = Any()
            }
            10 -> second = BoundedStore(20, this)
            else -> third = LockObject(5, false)
        }
    }

    constructor(invalidateCallback: Runnable?) {
        // A copy-on-write list lets the menu callbacks iterate while entries are added or removed
        // from another call without a concurrent-modification failure.
        second = CopyOnWriteArrayList<MenuEntry>()
        third = HashMap<Any?, Any?>()
        first = invalidateCallback
    }

    constructor(context: Context?, attributes: TypedArray?) {
        first = context
        // The TypedArray stored here must later be released with recycle, and all the attribute
        // getters read it from second.
        second = attributes
    }

    constructor(state: TrackedState, parent: MetadataScrubber?) {
        first = state
        second = parent
        // The value is captured at construction so that isStale can compare it by identity with
        // the state's later value.
        third = state.currentValue
    }

    constructor()

    /**
     * Empties the input and output directories but keeps the directories themselves; listFiles
     * returning null, such as for a missing directory, is skipped silently.
     */
    fun clearCache() {
        (second as File).listFiles()?.forEach { it.deleteRecursively() }
        (third as File).listFiles()?.forEach { it.deleteRecursively() }
    }

    suspend fun dispatchPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        // With no parent connection in scope, nothing of the available velocity is consumed and
        // zero is returned.
        val parent = parentConnection() ?: return FlingVelocity.ZERO
        return parent.onPostFling(consumed, available)
    }

    suspend fun dispatchPreFling(available: FlingVelocity): FlingVelocity {
        // Without a parent, the pre-fling phase consumes nothing and reports zero velocity.
        val parent = parentConnection() ?: return FlingVelocity.ZERO
        return parent.onPreFling(available)
    }

    /** The main thread reads its own slot; other threads look theirs up by id. */
    fun readCurrentValue(): Any? {
        val value: Any?
        if (Thread.currentThread().id == MainThread.id) {
            value = third
        } else {
            // Off the main thread the current immutable map is read without locking; writers
            // replace the whole map through the AtomicReference, so a reader sees either the old
            // or the new map.
            val map = (first as AtomicReference<*>).get() as ThreadValueMap
            val index = map.indexOf(Thread.currentThread().id)
            // A thread that never wrote a value finds no index and reads null.
            value = if (index >= 0) map.values[index] else null
        }
        return value
    }

    fun getColorStateList(index: Int): ColorStateList? {
        val array = second as TypedArray
        // An attribute that refers to a resource goes through Helpers.colorStateList first; a
        // literal color or a helper result of null falls back to the TypedArray's own conversion.
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = Helpers.colorStateList(first as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    /** Rebuilds the cached locale collection whenever the default locale list changes. */
    fun currentLocales(): LocaleCollection {
        val list = LocaleList.getDefault()
        var cached: LocaleCollection?
        synchronized(third as LockObject) {
            // The check and the rebuild run under the lock held in third, so two threads cannot
            // interleave writes to first and second.
            cached = second as LocaleCollection?
            if (cached == null || list !== first as LocaleList?) {
                val size = list.size()
                val items = ArrayList<LocaleItem>(size)
                for (i in 0 until size) {
                    items.add(LocaleItem(PlatformLocale(list.get(i))))
                }
                val collection = LocaleCollection(items)
                // The list and its collection are stored together so that the next call with the
                // same default list returns the cached collection.
                first = list
                second = collection
                return collection
            }
        }
        return cached!!
    }

    fun getDrawable(index: Int): Drawable? {
        val array = second as TypedArray
        // Unlike getColorStateList, a resource reference returns the helper's result directly,
        // even if it is null, and only non-reference values reach the TypedArray fallback.
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                return Helpers.drawable(first as Context, resourceId)
            }
        }
        return array.getDrawable(index)
    }

    fun getDrawableIfKnown(index: Int): Drawable? {
        // Returns null when the attribute is absent or not a resource reference, without falling
        // back to the TypedArray.
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = first as Context
                // The load runs while holding the manager's monitor, so loads through the shared
                // manager are serialized.
                val drawable = synchronized(manager) {
                    manager.loader.load(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    fun getFont(index: Int, style: Int, callback: FontCallback): Typeface? {
        // A missing attribute or a non-reference value yields resource id 0 and an immediate null
        // with no callback.
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        var typeface: Typeface? = null
        if (resourceId == 0) {
            return null
        }
        if ((third as TypedValue?) == null) {
            // The TypedValue is created once and reused on later calls, so getFont on one instance
            // must not run on two threads at once.
            third = TypedValue()
        }
        val value = third as TypedValue
        val context = first as Context
        // A restricted context skips loading entirely and returns null without notifying the
        // callback.
        if (!context.isRestricted) {
            val resources = context.resources
            resources.getValue(resourceId, value, true)
            val string = value.string
            if (string == null) {
                // A resource whose value has no string form cannot be a font file or font-family
                // XML, so the lookup fails with an exception instead of a callback.
                throw Resources.NotFoundException(
                    "Resource \"" + resources.getResourceName(resourceId) + "\" (" +
                        Integer.toHexString(resourceId) + ") is not a Font: " + value,
                )
            }
            val path = string.toString()
            // Only paths inside the package's res directory are loaded; others report failure
            // through the callback and return null.
            if (!path.startsWith("res/")) {
                callback.onFontFailed(-3)
            } else {
                val assetCookie = value.assetCookie
                val cached = TypefaceLoader.cache.get(
                    TypefaceLoader.cacheKey(resources, resourceId, path, assetCookie, style),
                ) as Typeface?
                if (cached != null) {
                    // A cached typeface is both returned at once and reported to the callback,
                    // with the callback posted to the main looper rather than run on the calling
                    // thread.
                    Handler(Looper.getMainLooper()).post(FontCallbackTask(callback, 0, cached))
                    typeface = cached
                } else {
                    try {
                        // An XML path is parsed as a font-family, which the loader may resolve
                        // asynchronously and report through the callback; any other path is loaded
                        // directly as a font file.
                        if (path.lowercase(Locale.getDefault()).endsWith(".xml")) {
                            val entry = FontFamilyParser.parse(resources.getXml(resourceId), resources)
                            if (entry == null) {
                                Log.e("ResourcesCompat", "Failed to find font-family tag")
                                callback.onFontFailed(-3)
                                return typeface
                            }
                            return TypefaceLoader.fromFamily(
                                context, entry, resources, resourceId, path, value.assetCookie, style, callback, true,
                            )
                        }
                        val loaded = TypefaceLoader.fromFontFile(resources, resourceId, path, value.assetCookie, style)
                        if (loaded != null) {
                            Handler(Looper.getMainLooper()).post(FontCallbackTask(callback, 0, loaded))
                        } else {
                            callback.onFontFailed(-3)
                        }
                        // A null from the font file loader has already been reported as a failure,
                        // so null is returned here.
                        return loaded
                    } catch (e: XmlPullParserException) {
                        Log.e("ResourcesCompat", "Failed to parse xml resource $path", e)
                    } catch (e: IOException) {
                        Log.e("ResourcesCompat", "Failed to read xml resource $path", e)
                    }
                    // Reached only after a parse or read exception was logged, and the method then
                    // returns null.
                    callback.onFontFailed(-3)
                }
            }
        }
        return typeface
    }

    fun parentConnection(): ScrollConnection? {
        // A null scope means there is no parent, which the fling dispatchers turn into zero
        // velocity.
        val scope = first as LocalScope?
        return if (scope != null) scope.current(ScrollLocals.connection) as ScrollConnection? else null
    }

    fun <T : O_2> getViewModel(modelClass: KClass<T>, key: String): T {
        val store = first as T_2
        val models = store.a
        val existing = models.get(key) as O_2?
        val factory = second as Q_2?
        if (modelClass.isInstance(existing)) {
            // When the factory is an M_2 with a non-null d, J_2.a is called with the existing
            // model, e and d before it is returned; e must then be non-null or the call throws.
            if (factory is M_2) {
                val lifecycle = factory.d
                if (lifecycle != null) {
                    val registry = factory.e
                    J_2.a(existing!!, registry!!, lifecycle)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return existing as T
        }
        // The creation extras are copied before the key is added, so the extras held in third are
        // never changed by a lookup.
        val extras = MutableCreationData(third as CreationData)
        extras.map.put(ViewModelKeys.viewModelKey, key)
        // The factory is tried through b with extras, then c with the Java class and extras, then
        // a with the class alone, each step chosen only when the previous one throws
        // AbstractMethodError.
        val viewModel: O_2 = try {
            factory!!.b(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory!!.c(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory!!.a(modelClass.java)
            }
        }
        // Storing under the key replaces any model of another class there, and the replaced model
        // has b called on it.
        val previous = models.put(key, viewModel) as O_2?
        previous?.b()
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    /** Caches in the info's flags whether the paint can draw the text; flag value 2 means it can. */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, info: EmojiInfo): Boolean {
        var index = start
        // The low two flag bits cache the answer: 0 means not yet tested, 1 means the paint lacks
        // the glyph and 2 means it has it, so the paint is consulted only once per emoji.
        if ((info.flags and 3) == 0) {
            val tester = third as GlyphTester
            val table = info.metadataItem()
            val offset = table.offsetOf(8)
            if (offset != 0) {
                table.buffer.getShort(offset + table.position)
            }
            val paintTester = tester as PaintGlyphTester
            // One StringBuilder per thread is reused, and it is cleared before each use so text
            // from an earlier call never leaks into the test.
            val builders = PaintGlyphTester.builderCache
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val paint = paintTester.paint
            val text = builder.toString()
            val found = GlyphCheck.hasGlyph(paint, text)
            // Bit 4 is preserved while the two cached bits are rewritten; for example flags 4 with
            // a found glyph become 6, and hasGlyph then returns true.
            val kept = info.flags and 4
            info.flags = if (found) kept or 2 else kept or 1
        }
        return (info.flags and 3) == 2
    }

    /** True when the tracked value or any parent's tracked value has changed since construction. */
    fun isStale(): Boolean {
        if ((first as ObservableValue<*>).value === third) {
            val parent = second as MetadataScrubber?
            if (parent == null || !parent.isStale()) {
                return false
            }
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    fun onCreateMenu() {
        // Managers whose state is below 1 are skipped, and every active item of the others is
        // passed to Checks.visit.
        for (entry in second as CopyOnWriteArrayList<MenuEntry>) {
            val manager = entry.manager
            if (manager.currentState < 1) {
                continue
            }
            for (item in manager.store.activeItems()) {
                Checks.visit(item)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onPrepareMenu() {
        // Runs the same visit as onCreateMenu over every entry whose manager state is at least 1.
        for (entry in second as CopyOnWriteArrayList<MenuEntry>) {
            val manager = entry.manager
            if (manager.currentState < 1) {
                continue
            }
            for (item in manager.store.activeItems()) {
                Checks.visit(item)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onMenuClosed() {
        // Runs the same visit as the other menu callbacks over entries whose manager state is at
        // least 1.
        for (entry in second as CopyOnWriteArrayList<MenuEntry>) {
            val manager = entry.manager
            if (manager.currentState < 1) {
                continue
            }
            for (item in manager.store.activeItems()) {
                Checks.visit(item)
            }
        }
    }

    /**
     * Walks the emoji trie over the text. Each step yields 1 (no match, restart after the first
     * code point), 2 (keep consuming) or 3 (a complete emoji ends here).
     */
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxMatches: Int,
        replaceAll: Boolean,
        callback: MatchCallback,
    ): Any? {
        var index = start
        // The walk always starts at the repository's root node, and the machine tracks the current
        // node, the match phase and how many code points the match has consumed.
        val machine = MatchState((second as EmojiRepository).root as EmojiNode, false, null)
        var codePoint = Character.codePointAt(sequence, index)
        var matches = 0
        var proceed = true
        var matchStart = index
        // The loop stops at the end of the range, after maxMatches reported matches, or when the
        // callback returns false to stop further matching.
        while (index < end && matches < maxMatches && proceed) {
            val children = (machine.current as EmojiNode).children
            val node: EmojiNode? = if (children == null) {
                null
            } else {
                children.get(codePoint) as EmojiNode?
            }
            val action: Int
            // Outside a match, a child of the root starts one with a count of 1; a missing child
            // resets the machine and restarts after the first code point.
            if (machine.phase != 2) {
                if (node == null) {
                    machine.reset()
                    action = 1
                } else {
                    machine.phase = 2
                    machine.current = node
                    machine.matchCount = 1
                    action = 2
                }
            } else if (node != null) {
                machine.current = node
                machine.matchCount++
                action = 2
            } else if (codePoint == 65038) {
                machine.reset()
                action = 1
            } else if (codePoint != 65039) {
                val current = machine.current as EmojiNode
                if (current.emoji != null) {
                    // A one code point match counts only when the machine prefers emoji
                    // presentation; longer matches always end as complete emoji.
                    if (machine.matchCount == 1) {
                        if (!machine.prefersEmoji()) {
                            machine.reset()
                            action = 1
                        } else {
                            machine.flushNode = machine.current as EmojiNode
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.flushNode = current
                        machine.reset()
                        action = 3
                    }
                } else {
                    machine.reset()
                    action = 1
                }
            } else {
                action = 2
            }
            machine.lastCodePoint = codePoint
            // Action 2 advances by one code point and keeps matchStart, so the match grows; action
            // 3 leaves the index on the code point that ended the match, which is read again as
            // the start of the next one.
            if (action != 1) {
                if (action == 2) {
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                if (action != 3) {
                    continue
                }
                // Unless replaceAll is set, a match is reported only when the paint cannot already
                // draw it, and only reported matches count toward maxMatches.
                if (replaceAll || !hasGlyph(sequence, matchStart, index, (machine.flushNode as EmojiNode).emoji)) {
                    proceed = callback.onMatch(sequence, matchStart, index, (machine.flushNode as EmojiNode).emoji)
                    matches++
                }
            } else {
                // On a restart the scan resumes one code point after where the failed match began,
                // so a surrogate pair at matchStart moves the index by two chars.
                index = Character.charCount(Character.codePointAt(sequence, matchStart)) + matchStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
            }
            // After a reported or skipped match or a restart, the next match begins where the
            // index now stands.
            matchStart = index
        }
        // A match still open when the range ends is reported under the same rules as one that
        // ended mid-text, but the callback's return value is no longer needed.
        if (machine.phase == 2 && (machine.current as EmojiNode).emoji != null &&
            (machine.matchCount > 1 || machine.prefersEmoji()) && matches < maxMatches && proceed &&
            (replaceAll || !hasGlyph(sequence, matchStart, index, (machine.current as EmojiNode).emoji))
        ) {
            callback.onMatch(sequence, matchStart, index, (machine.current as EmojiNode).emoji)
        }
        // Whatever was collected is taken from the callback, so the callback owns both the
        // per-match handling and the final result.
        return callback.result()
    }

    /**
     * Releases the TypedArray from obtainStyled; no attribute getter may be called on this
     * instance afterwards.
     */
    fun recycle() {
        (second as TypedArray).recycle()
    }

    /**
     * Copies the image into the input directory, collects its EXIF and PNG text metadata, runs the
     * native scrubber into a fresh output directory and names the result after the source.
     */
    fun scrub(uri: Uri, scrubOption: Boolean, keepOption: Boolean): Result {
        val resolver = (first as Context).contentResolver
        var displayName: String?
        if (uri.scheme == "file") {
            val path = uri.path
            displayName = if (path != null) File(path).name else null
        } else {
            displayName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    val col = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (col >= 0 && cursor.moveToFirst()) cursor.getString(col) else null
                }
        }
        // A blank name counts as missing, so the label becomes a random name and the output is
        // later named randomly too.
        if (displayName == null || displayName.isBlank()) {
            displayName = null
        }
        var extension = "jpg"
        val label = displayName ?: FileNames.randomName("jpg", Random.Default)
        // A random UUID name keeps concurrent scrubs from overwriting one another's copied input.
        val input = File(second as File, UUID.randomUUID().toString())
        try {
            val stream = resolver.openInputStream(uri)
            if (stream != null) {
                stream.use { source ->
                    FileOutputStream(input).use { target -> source.copyTo(target) }
                }
            }
        } catch (e: Exception) {
            input.delete()
            return Result(label, Status.FAILED, e.message ?: "read failed")
        }

        val entries = ArrayList<MetadataEntry>()
        // Each metadata read is wrapped in runCatching, so an unreadable or non-EXIF file just
        // contributes no entries and never stops the scrub.
        val exifEntries = runCatching {
            // moved to app/media/MediaScrubHelper.kt (readExifMetadata)
        }
        entries.addAll(exifEntries.getOrDefault(emptyList()))

        // Walks the PNG chunks up to IEND and decodes the text chunks.
        val textEntries = runCatching {
            // moved to app/media/MediaScrubHelper.kt (readPngMetadata)
        }
        entries.addAll(textEntries.getOrDefault(emptyList()))

        // Duplicates are found by label, or kind name when there is no label, plus the value; the
        // first occurrence wins, so an EXIF entry hides a matching PNG text entry.
        val seen = HashSet<String>()
        val unique = ArrayList<MetadataEntry>()
        for (entry in entries) {
            val name = entry.label ?: entry.kind.name
            if (seen.add(name + "=" + entry.value)) {
                unique.add(entry)
            }
        }

        // Each run gets its own UUID directory, so outputs from repeated scrubs of same-named
        // sources never collide.
        val runDir = File(third as File, UUID.randomUUID().toString())
        runDir.mkdirs()
        val output = File(runDir, "output")
        // The native scrubber receives the two paths, scrubOption, and keepOption inverted.
        val raw = NativeScrubber.scrubFile(input.absolutePath, output.absolutePath, scrubOption, !keepOption)
        // The rest of the method reads positions 0, 1, 3, 4, 5, 7 and 8 of the returned array, so
        // any other length is rejected with IllegalArgumentException.
        require(raw.size == 9) { "expected a 9-element result, got ${raw.size}" }
        // Format codes 1 to 3 select PNG, WebP and HEIC, and any other value, including 0, is
        // treated as JPEG.
        val format = when (raw[8]) {
            1L -> ImageFormat.PNG
            2L -> ImageFormat.WEBP
            3L -> ImageFormat.HEIC
            else -> ImageFormat.JPEG
        }
        val code = raw[0].toInt()
        val removed = raw[1]
        val sizeBefore = raw[3]
        val sizeAfter = raw[4]
        val resultFlag = raw[5] != 0L
        val secondaryFlag = raw[7] != 0L
        // The copied input is deleted on both the success and the failure path, once the native
        // call has returned.
        input.delete()
        if (code != 0) {
            runDir.deleteRecursively()
            // Codes 2 to 5 and 9 become UNSUPPORTED with fixed messages, while every other nonzero
            // code becomes FAILED with the scrubber's own message; the run directory is removed in
            // both cases.
            val notImage = code == 2 || code == 3 || code == 4 || code == 5
            val heicLayout = code == 9
            val status = if (notImage || heicLayout) Status.UNSUPPORTED else Status.FAILED
            val message = if (notImage) {
                "not a JPEG, PNG, WebP, or HEIC, skipped"
            } else if (heicLayout) {
                "unsupported HEIC layout, left unchanged"
            } else {
                NativeScrubber.statusMessage(code)
            }
            return Result(label, status, message)
        }
        extension = when (format) {
            ImageFormat.JPEG -> extension
            ImageFormat.PNG -> "png"
            ImageFormat.WEBP -> "webp"
            ImageFormat.HEIC -> "heic"
        }

        // The output is named after the source: unsafe characters replaced, trailing dots dropped,
        // and the source's extension kept only when it fits the detected format.
        var cleanedName: String? = if (displayName != null) {
            // Characters matched by FileNames.unsafeChars become underscores before the name is
            // split at its last dot.
            FileNames.unsafeChars.replace(displayName, "_").trim()
        } else {
            null
        }
        if (cleanedName == null) {
            cleanedName = ""
        }
        val dot = cleanedName.lastIndexOf('.')
        val stemPart = if (dot >= 0) cleanedName.substring(0, dot) else cleanedName
        // Trailing dots are dropped from the stem, so a name like photo..jpg gives the stem photo.
        val stem = stemPart.trim().trimEnd('.')
        val givenExtension = if (dot >= 0) cleanedName.substring(dot + 1) else ""
        val allowed = FileNames.extensionAliases[extension] ?: emptySet()
        // The given extension is kept only when it is listed among the aliases for the detected
        // one, and it keeps its original case; otherwise the detected extension is used, so a PNG
        // named photo.jpg is written as photo.png.
        if (allowed.contains(givenExtension.lowercase(Locale.ROOT))) {
            extension = givenExtension
        }
        // A blank stem, or one matched by the invalid or reserved patterns, is replaced by a
        // random name; valid stems are cut to 120 characters.
        val fileName = if (!stem.isBlank() && !FileNames.invalidPattern.containsMatchIn(stem) &&
            !FileNames.reservedPattern.containsMatchIn(stem)
        ) {
            stem.take(120) + "." + extension
        } else {
            FileNames.randomName(extension, Random.Default)
        }
        val target = File(runDir, fileName)
        // If the rename fails, the result points at the file still named output inside the run
        // directory.
        val outputFile = if (output.renameTo(target)) target else output
        val unit = when (format) {
            ImageFormat.JPEG -> "segment"
            ImageFormat.HEIC -> "item"
            else -> "chunk"
        }
        val saved = Helpers.magnitude(sizeBefore - sizeAfter)
        // A scrub that removed nothing is reported as already clean; otherwise the summary names
        // the count with the format's unit, such as removed 1 segment or removed 3 chunks.
        val status = if (removed == 0L) Status.ALREADY_CLEAN else Status.SCRUBBED
        val summary = if (status == Status.ALREADY_CLEAN) {
            "already clean"
        } else {
            "removed $removed $unit${if (removed != 1L) "s" else ""}, $saved bytes"
        }
        return Result(label, status, summary, outputFile, saved, resultFlag, secondaryFlag, unique)
    }

    fun writeCurrentValue(value: Any?) {
        val id = Thread.currentThread().id
        // The main thread writes its own slot without locking, matching the unlocked read in
        // readCurrentValue.
        if (id == MainThread.id) {
            third = value
        } else {
            // Other threads take the lock held in second so that two first writes cannot both copy
            // the same map and lose one entry.
            synchronized(second!!) {
                @Suppress("UNCHECKED_CAST")
                val reference = first as AtomicReference<Any?>
                val map = reference.get() as ThreadValueMap
                val index = map.indexOf(id)
                if (index >= 0) {
                    // A thread that already has an entry overwrites it in place in the current
                    // map's value array instead of replacing the map.
                    map.values[index] = value
                    return
                }
                // A new thread is added by building a new map with its id and publishing it
                // through the AtomicReference, so readers keep seeing a complete map.
                reference.set(map.with(id, value))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun unregister() {
        val registry = first as Registry
        val providers = registry.providers as MutableMap<String, MutableList<Any?>>
        val key = second as String
        // The provider list is removed first and put back only if it still has entries after this
        // provider is taken out, so a key with no providers disappears from the map.
        val list = providers.remove(key)
        list?.remove(third as () -> Any?)
        if (list != null && !list.isEmpty()) {
            providers.put(key, list)
        }
    }

    companion object {
        @JvmField var instance: MetadataScrubber? = null

        /** Deletes a whole emoji span when a delete key touches it with a collapsed selection. */
        @JvmStatic
        fun handleDeleteKey(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any modifier key, such as Shift or Alt, leaves the key to normal handling.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed selection is handled; a ranged selection or a missing selection
            // returns false so the editor deletes as usual.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiMarkSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // Forward delete removes a span that starts at the cursor, backspace one
                        // that ends at the cursor, and either key removes a span that strictly
                        // contains the cursor; the first matching span is deleted and true is
                        // returned.
                        if (forwardDelete && spanStart == selectionStart ||
                            !forwardDelete && spanEnd == selectionStart ||
                            selectionStart > spanStart && selectionStart < spanEnd
                        ) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Wraps the obtained TypedArray with its context; the caller must call recycle on the
         * returned instance when done reading attributes.
         */
        @JvmStatic
        fun obtainStyled(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
        ): MetadataScrubber =
            MetadataScrubber(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))
    }
}
