/*
 * One composable lambda class whose caseIndex picks which of three bodies invoke runs, with
 * captured holding the value that body needs. Case 0 draws a NavigationBar tinted with
 * ScrubColors.accentVariant around NavigationBarContent built from a captured State, case 1 shows
 * a captured String as Text, and case 2 lists the AboutLinks rows followed by two source-link rows
 * using a captured Context. invoke receives the Composer and the changed flags as untyped
 * arguments and returns Unit; a caseIndex other than 0, 1 or 2 draws nothing.
 */
@file:Suppress("UNCHECKED_CAST")

package app.media

import android.content.Context
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.about.AboutLinks
import app.ui.LinkOpener
import app.ui.LinkRow
import app.ui.RowDivider
import com.norsehorse.scrubpony.R
import kotlin.jvm.internal.Lambda

/**
 * captured is cast separately in each case, so a caseIndex paired with a value of the wrong type
 * fails with a ClassCastException when that body runs.
 */
class ComposeBlock(val caseIndex: Int, val captured: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // The card is skipped only when the changed flags equal 2 under mask 0xb and the
                // composer may skip. Any other combination emits the bar again.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // composableLambda with tracking enabled keeps the bar content under a fixed
                    // key, so the same lambda object is reused across recompositions of this
                    // block.
                    val content = composableLambda(composer, -2016528811, true, NavigationBarContent(0, captured as State<*>))
                    val bar: @Composable () -> Unit = {
                        NavigationBar(
                            containerColor = Color(ScrubColors.accentVariant.toULong()),
                            content = { content(this, currentComposer, 0) }
                        )
                    }
                    (bar as (Composer, Int) -> Unit)(composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // Same skip test as case 0: the previous Text is kept only when the flags under
                // 0xb equal 2 and the composer allows skipping.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label: @Composable () -> Unit = {
                        Text(
                            captured as String
                        )
                    }
                    (label as (Composer, Int) -> Unit)(composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                // The test is inverted here, so emitting is the first branch and skipping the else
                // branch; the outcome matches the other two cases.
                if (((p2 as Number).toInt() and 0xb) != 2 || !composer.skipping) {
                    // After the link loop a divider and two fixed LinkRows follow, each opened
                    // through a LinkOpener built from the context with index 0 or 1.
                    val rows: @Composable () -> Unit = {
                        currentComposer.startReplaceableGroup(-932873215)
                        val context = captured as Context
                        AboutLinks.items.forEachIndexed { index, link ->
                            currentComposer.startReplaceableGroup(-932872114)
                            // Dividers go only between links: with three links, indices 1 and 2
                            // each draw one, giving two; the replaceable group around this
                            // conditional keeps the slot layout the same whether or not it emits.
                            if (index > 0) RowDivider()
                            currentComposer.endReplaceableGroup()
                            // Each link row gets its own ActionLambda built with case 4, the
                            // context and that link.
                            LinkRow(
                                link.name, stringResource(link.subtitleRes),
                                ActionLambda(context, 4, link) as () -> Unit
                            )
                        }
                        currentComposer.endReplaceableGroup()
                        RowDivider()
                        LinkRow(
                            stringResource(R.string.settings_source_app), "github.com/sample-dev/photo-tool-app",
                            LinkOpener(context, 0) as () -> Unit
                        )
                        RowDivider()
                        LinkRow(
                            stringResource(R.string.settings_source_core), "github.com/sample-dev/photo-tool",
                            LinkOpener(context, 1) as () -> Unit
                        )
                    }
                    (rows as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        // Reached only when caseIndex is outside 0 to 2.
        return Unit
    }
}
