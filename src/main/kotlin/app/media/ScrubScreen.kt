/*
 * Renders the Scrub tab from the picked-image view model's state, plus a card of per-batch counts.
 * ScrubScreen re-reads vm.resultsState on every emission and picks its layout by the state's type.
 * Every action is a callback passed in, so the screen starts no work itself. The cleaned files
 * handed to share, save and export come from the finished batch's results, and SummaryCard takes
 * its counts from the same BatchSummary.
 */
package app.media

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsehorse.scrubpony.R
import java.io.File

/**
 * The Scrub tab over vm.resultsState: the three pickers while idle, "done of total" while cleaning,
 * and, when done, the summary, the share/save/export buttons, "scrub more", the other two pickers and one row per image.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ScrubScreen(
    vm: ScrubViewModel,
    pickMedia: () -> Unit,
    pickDocuments: () -> Unit,
    share: (List<File>) -> Unit,
    save: (List<File>) -> Unit,
    export: (List<File>) -> Unit,
    scanFolder: () -> Unit,
    modifier: Modifier,
) {
    val state by vm.resultsState.collectAsState()
    // Binding the delegated state to a local lets the when branches smart-cast it, because a
    // delegated property cannot be smart-cast.
    when (val s = state) {
        is ScrubProgress -> Box(modifier.fillMaxSize(), Alignment.Center) {
            Text(stringResource(R.string.scrub_progress, s.done, s.total))
        }
        is ScrubDone -> {
            // The summary's results are untyped here, so the cast is unchecked; a wrong element
            // type would fail only when an element is read.
            val results = s.summary.results as List<ScrubItemResult>
            // Only results that produced an output file are passed on, so for three images with
            // one failure, share, save and export each get two files.
            val cleaned = results.mapNotNull { it.outputFile }
            LazyColumn(modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                item(content = NavigationBarContent(1, s.summary) as @Composable LazyItemScope.() -> Unit)
                // With no cleaned file, the share, save and export row is left out instead of
                // being shown with nothing to act on.
                if (cleaned.isNotEmpty()) item {
                    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
                        Button(onClick = { share(cleaned) }, Modifier.weight(1f)) { Text(stringResource(R.string.scrub_share)) }
                        OutlinedButton(onClick = { save(cleaned) }, Modifier.weight(1f)) { Text(stringResource(R.string.scrub_save)) }
                        OutlinedButton(onClick = { export(cleaned) }, Modifier.weight(1f)) { Text(stringResource(R.string.scrub_export)) }
                    }
                }
                item(content = NavigationBarContent(2, pickMedia) as @Composable LazyItemScope.() -> Unit)
                item {
                    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = pickDocuments, Modifier.weight(1f)) { Text(stringResource(R.string.scrub_browse_files)) }
                        OutlinedButton(onClick = scanFolder, Modifier.weight(1f)) { Text(stringResource(R.string.scrub_scan_folder)) }
                    }
                }
                // Every result gets a row, including those without an output file, so failures
                // show their message too.
                items(results) { result ->
                    Column {
                        Text(result.displayName, style = MaterialTheme.typography.titleSmall)
                        Text(result.message, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        // Keys are deduplicated before they become labels, so keys a, a, b give
                        // two labels; two different keys that map to the same string would still
                        // both appear.
                        val labels = (result.metadata as List<MetaField>).map { it.key }.distinct().map { stringResource(PngUtils.labelResId(it)) }
                        if (labels.isNotEmpty()) {
                            Text(stringResource(R.string.scrub_metadata_found, labels.joinToString(", ")), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
        else -> Column(modifier.fillMaxSize().padding(24.dp), Arrangement.spacedBy(12.dp, Alignment.CenterVertically)) {
            // This column is shown for any state that is neither progress nor done, ScrubIdle
            // included.
            Text(stringResource(R.string.scrub_idle_text))
            Button(onClick = pickMedia, Modifier.fillMaxWidth()) { Text(stringResource(R.string.scrub_pick_photos)) }
            OutlinedButton(onClick = pickDocuments, Modifier.fillMaxWidth()) { Text(stringResource(R.string.scrub_browse_files)) }
            OutlinedButton(onClick = scanFolder, Modifier.fillMaxWidth()) { Text(stringResource(R.string.scrub_scan_folder)) }
        }
    }
}

/** Counts of one finished batch: files, scrubbed, GPS removed, orientation kept. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SummaryCard(summary: BatchSummary) {
    val results = summary.results as List<ScrubItemResult>
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(4.dp)) {
            // Rows appear in list order; files counts every result whatever its outcome, while
            // scrubbed counts only the SCRUBBED ones.
            for ((label, count) in listOf(
                R.string.summary_files to results.size,
                R.string.summary_scrubbed to results.count { it.outcome == ScrubOutcome.SCRUBBED },
                R.string.summary_gps_removed to summary.countWithGps(),
                R.string.summary_orientation_kept to summary.countOrientationKept(),
            )) {
                Row {
                    Text(stringResource(label))
                    // The weighted spacer takes the free width and pushes each count to the right
                    // edge of its row.
                    Spacer(Modifier.weight(1f))
                    Text(count.toString(), color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}
