/*
 * Draws one full-screen page from string resources and theme values: a headline, a body paragraph
 * in the muted surface colour and a full-width button, stacked with 16 dp gaps. It holds no state
 * of its own, and what follows the button press is left entirely to the caller.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsehorse.scrubpony.R

/** First-start introduction: what the app does, and a button that calls [onDone]. */
@Composable
fun Onboarding(onDone: () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // The arrangement puts 16 dp between the three children and centres them vertically within
        // whatever height the column is given.
        Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp, Alignment.CenterVertically)) {
            Text(stringResource(R.string.onboarding_title), style = MaterialTheme.typography.headlineMedium)
            Text(stringResource(R.string.onboarding_text), color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The click only forwards to onDone, so closing this page is the caller's job.
            Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.onboarding_start)) }
        }
    }
}
