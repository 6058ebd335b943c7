/*
 * The screen's view model: it owns the media helper, a state flow of scrub states starting at
 * idle, and two Compose-observable Booleans. addUris clears old work files, then launches a load
 * coroutine on the view model scope. ScrubUriJob reads the two Booleans when scrubbing each image.
 */
package app.media;

import android.app.Application;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScrubViewModel extends AndroidViewModel {
    public final MediaScrubHelper repository;
    public final MutableStateFlow resultsFlow;
    public final MutableStateFlow resultsState;
    public final MutableState scrubbingState;
    public final MutableState onboardingState;

    public ScrubViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new MediaScrubHelper(application);
        this.resultsFlow = StateFlowKt.MutableStateFlow(ScrubIdle.INSTANCE);
        // Both fields refer to the same flow object, so an update through either is seen through
        // the other.
        this.resultsState = this.resultsFlow;
        // Structural equality means writing a value equal to the current one does not notify
        // readers.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.scrubbingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
        this.onboardingState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
    }

    public final void addUris(List uris) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        // An empty list returns before anything runs, so existing work files are kept.
        if (uris.isEmpty()) {
            return;
        }
        // Old work files are cleared synchronously, before the coroutine starts, so the new batch
        // never sees files from the previous one.
        this.repository.clearWorkFiles();
        // viewModelScope cancels the load when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new UriLoadContinuation(this, uris, null));
    }
}
