/*
 * Collects the folder view model's state and draws one sheet body per state: a scan counter, the
 * review counts with three choices, a write-back counter, or the final counts. The buttons only
 * call startScrubbing or reset on the view model. The new state that follows flows back through
 * the same collection and recomposes the sheet. CountLine lays out every label and number pair.
 */
package folderscan

import app.media.BulkItem
import app.media.CleaningProgress
import app.media.IdlePlaceholder
import app.media.ReviewedState
import app.media.ScanningProgress
import app.media.ScrubOutcome
import app.media.ScrubSummary
import app.media.ScrubViewModel2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import com.norsehorse.scrubpony.R

/**
 * The folder scan as a bottom sheet over folderVm.state: scanning, the review with its choices,
 * writing back, and the summary. Nothing shows while idle. The sheet closes only through its
 * cancel and close buttons (reset), so a running scan or write-back is never left behind.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FolderScanContent(folderVm: ScrubViewModel2) {
    // collectAsState recomposes this function each time the view model emits a new state.
    val state by folderVm.state.collectAsState()
    // A local copy is needed because a delegated property cannot be smart-cast, and the when below
    // relies on smart casts to read each state's fields.
    val s = state
    // Returning before the sheet means the idle state draws nothing at all, not an empty sheet.
    if (s is IdlePlaceholder) return
    ModalBottomSheet(
        onDismissRequest = { folderVm.reset() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { it != SheetValue.Hidden }),
        properties = ModalBottomSheetProperties(SecureFlagPolicy.Inherit, isFocusable = true, shouldDismissOnBackPress = false),
    ) {
        Column(Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 24.dp), Arrangement.spacedBy(8.dp)) {
            when (s) {
                is ScanningProgress -> Text(stringResource(R.string.folder_scanning, s.done, s.total))
                is ReviewedState -> {
                    val items = s.items as List<BulkItem>
                    // Only SCRUBBED items that also carry cleaned output are counted here, so a
                    // SCRUBBED item whose cleaned value is null appears on none of the four
                    // outcome lines below.
                    val toClean = items.count { it.outcome == ScrubOutcome.SCRUBBED && it.cleaned != null }
                    Text(stringResource(R.string.folder_reviewed_title), style = MaterialTheme.typography.titleLarge)
                    CountLine(R.string.folder_to_clean, toClean)
                    CountLine(R.string.folder_already_clean, items.count { it.outcome == ScrubOutcome.ALREADY_CLEAN })
                    CountLine(R.string.folder_unsupported, items.count { it.outcome == ScrubOutcome.UNSUPPORTED })
                    CountLine(R.string.folder_failed, items.count { it.outcome == ScrubOutcome.FAILED })
                    // This count is read from the state itself rather than counted from the items.
                    CountLine(R.string.folder_cached_skips, s.cachedSkips)
                    // false writes the cleaned bytes over the originals; the outlined button below
                    // passes true to save them into a subfolder instead.
                    Button(onClick = { folderVm.startScrubbing(false) }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.folder_replace_originals))
                    }
                    OutlinedButton(onClick = { folderVm.startScrubbing(true) }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.folder_save_subfolder))
                    }
                    TextButton(onClick = { folderVm.reset() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.folder_cancel)) }
                }
                is CleaningProgress -> Text(stringResource(R.string.folder_cleaning, s.done, s.total))
                is ScrubSummary -> {
                    Text(stringResource(R.string.folder_done_title), style = MaterialTheme.typography.titleLarge)
                    CountLine(R.string.folder_cleaned, s.cleaned)
                    CountLine(R.string.folder_failed, s.failed)
                    // The summary records which mode ran, so this line matches the choice made on
                    // the review screen.
                    Text(stringResource(if (s.toSubfolder) R.string.folder_done_subfolder else R.string.folder_done_replaced))
                    Button(onClick = { folderVm.reset() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.close)) }
                }
            }
        }
    }
}

/**
 * One row per count: the label's string resource on the left, the number in the primary colour at
 * the right edge.
 */
@Composable
private fun CountLine(label: Int, count: Int) {
    Row {
        Text(stringResource(label))
        // The weighted spacer takes all free width, pushing the number to the end of the row.
        Spacer(Modifier.weight(1f))
        Text(count.toString(), color = MaterialTheme.colorScheme.primary)
    }
}
