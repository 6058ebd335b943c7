package com.norsehorse.scrubpony

import android.app.Activity
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Without ui-test-junit4: finds the Compose roots of an activity's windows (dialogs and sheets included) and reads or clicks their semantics. */
object ComposeTree {
    /** Runs due main-looper work plus a few frames (Choreographer callbacks are delayed messages in PAUSED mode). */
    @JvmStatic
    fun settle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun roots(activity: Activity): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        WindowManagerGlobal.getInstance().windowViews.filter { v ->
            var c = v.context
            while (c is ContextWrapper && c !== activity) c = c.baseContext
            c === activity && v !== activity.window.decorView
        }.forEach(::walk)
        return out
    }

    private fun nodes(activity: Activity, merged: Boolean): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots(activity).forEach {
            walk(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
        }
        return out
    }

    private fun textOf(n: SemanticsNode): String =
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

    /** All texts on screen (unmerged tree: one entry per Text). */
    @JvmStatic
    fun texts(activity: Activity): List<String> =
        nodes(activity, merged = false).map(::textOf).filter { it.isNotEmpty() }

    /** Clicks the clickable node whose (merged) text is [text], else the first that starts with it, e.g. a row. */
    @JvmStatic
    fun click(activity: Activity, text: String) {
        val clickable = nodes(activity, merged = true).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val node = clickable.firstOrNull { textOf(it) == text } ?: clickable.firstOrNull { textOf(it).startsWith(text) }
            ?: error("no clickable node '$text' in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
