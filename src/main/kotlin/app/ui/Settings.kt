/*
 * Builds the Settings tab as a scrolling column of titled cards, each body being a composable
 * lambda object invoked directly with the current composer. Two overlays, a language bottom sheet
 * and a licences dialog, are drawn after the column. Each is opened by a remembered boolean that
 * is handed to a section lambda, and closed by resetting it. The option values and setters are
 * hoisted to the caller. The rest of the file defines the card and row composables, one per kind
 * of settings row.
 */
package app.ui

import app.lazyitems.LazyItemComposableLambda
import app.media.ComposeBlock
import app.media.FlagSetter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.norsehorse.scrubpony.R

/**
 * The Settings tab: the two scrub options, the language, the help links, other apps and source
 * code, and the about block. The section bodies are the Java composable lambdas that hold them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    stripGps: Boolean,
    setStripGps: (Boolean) -> Unit,
    keepOrientation: Boolean,
    setKeepOrientation: (Boolean) -> Unit,
    onShowOnboarding: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // The remembered lookup runs once while this composable stays in the composition; orEmpty
    // turns a null version name into an empty string.
    val versionName = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty() }
    // These flags are handed to the section lambdas, which set them to open the overlays drawn at
    // the end of this function.
    val showLanguagePicker = remember { mutableStateOf(false) }
    val showLicences = remember { mutableStateOf(false) }
    val options = AppLanguage.options(context)
    // Reading AppLanguage.current here makes a language change recompose the screen. A stored tag
    // that matches no option falls back to options[0], the system default entry; for example,
    // "en-GB" matches neither "" nor "en".
    val language = options.firstOrNull { it.tag == AppLanguage.current.value } ?: options[0]
    // Padding comes after verticalScroll, so it scrolls with the content instead of framing the
    // viewport.
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(20.dp)) {
        SettingsSection(stringResource(R.string.section_options)) {
            // The casts require the setters the caller passes to be FlagSetter instances as well
            // as Kotlin functions.
            ThemeOptionsLambda(stripGps, setStripGps as FlagSetter, keepOrientation, setKeepOrientation as FlagSetter)(currentComposer, 0)
        }
        SettingsSection(stringResource(R.string.section_general)) {
            // The same lambda class serves the language and help rows, told apart by its int
            // argument; the picker flag it receives opens the sheet below.
            LazyItemComposableLambda(language, 4, showLanguagePicker)(currentComposer, 0)
        }
        SettingsSection(stringResource(R.string.section_help)) {
            LazyItemComposableLambda(context, 5, versionName)(currentComposer, 0)
        }
        SettingsSection(stringResource(R.string.section_apps_source)) {
            ComposeBlock(2, context)(currentComposer, 0)
        }
        SettingsSection(stringResource(R.string.section_about)) {
            // The about block gets the onboarding callback, the version text and the licences flag
            // that shows the dialog below.
            AboutScreenLambda(onShowOnboarding, versionName, showLicences, 0)(currentComposer, 0)
        }
    }
    if (showLanguagePicker.value) {
        // Swiping the sheet away or tapping outside it only clears the flag.
        ModalBottomSheet(onDismissRequest = { showLanguagePicker.value = false }) {
            for (option in options) {
                LanguageOptionRow(option) {
                    // The sheet is closed first; the chosen option is then handed to
                    // LanguageSelectLambda.
                    showLanguagePicker.value = false
                    LanguageSelectLambda.INSTANCE(option)
                }
            }
        }
    }
    if (showLicences.value) {
        // Both the close button and an outside dismissal clear the same flag.
        AlertDialog(
            onDismissRequest = { showLicences.value = false },
            confirmButton = { TextButton(onClick = { showLicences.value = false }) { Text(stringResource(R.string.close)) } },
            title = { Text(stringResource(R.string.settings_licences)) },
            text = { Text(stringResource(R.string.licences_text)) },
        )
    }
}

/** A titled card holding rows. */
@Composable
fun SettingsSection(title: String, content: @Composable () -> Unit) {
    Column {
        Text(title, Modifier.padding(start = 4.dp, bottom = 8.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
        Card(Modifier.fillMaxWidth()) {
            // Only horizontal padding is applied here, because each row supplies its own vertical
            // padding.
            Column(Modifier.padding(horizontal = 16.dp)) { content() }
        }
    }
}

/** A row that switches one option; the whole row toggles it. */
@Composable
fun SwitchRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The whole row is the toggle and reports itself as a switch; a tap calls onCheckedChange with
    // the negation of checked.
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all remaining width, so long text wraps and the switch stays
        // visible.
        Column(Modifier.weight(1f).padding(end = 12.dp)) {
            Text(title)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // A null callback makes the Switch display-only, so a tap is handled once, by the row.
        Switch(checked = checked, onCheckedChange = null)
    }
}

/** The thin line between two rows of a section. */
@Composable
fun RowDivider() {
    HorizontalDivider(color = MaterialTheme.colorScheme.outline)
}

/** A one-line clickable row; [external] marks a row that leaves the app. */
@Composable
fun ActionRow(label: String, external: Boolean = true, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        // External rows show the leave-app icon and others an arrow; the label text describes the
        // row, so the icon has no description.
        Icon(
            if (external) Icons.AutoMirrored.Filled.ExitToApp else Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** A clickable row with a title and its current value. */
@Composable
fun ValueRow(title: String, value: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A clickable two-line row that opens a link. */
@Composable
fun LinkRow(title: String, subtitle: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Unlike ActionRow, this row always shows the leave-app icon.
        Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** One language in the picker, marked when it is the current choice. */
@Composable
fun LanguageOptionRow(option: LanguageOption, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Reading AppLanguage.current here re-marks the rows when the choice changes; an empty tag
        // marks the system default row. A null onClick leaves the click to the row.
        RadioButton(selected = option.tag == AppLanguage.current.value, onClick = null)
        Text(option.label, Modifier.padding(start = 16.dp))
    }
}
