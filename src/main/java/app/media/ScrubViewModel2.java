/*
 * Holds the scrub screen's state in a MutableStateFlow that starts at IdlePlaceholder.INSTANCE,
 * plus the repository and the selected tree uri. startScrubbing reads the current state and, only
 * from a ReviewedState, launches a BatchDeleteContinuation on the view model scope with the items
 * that were scrubbed and have a cleaned file. reset clears the repository's work files, forgets
 * the tree uri and returns the state to idle.
 */
package app.media;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScrubViewModel2 extends AndroidViewModel {
    public final MutableStateFlow stateFlow;
    /**
     * state is the same flow object as stateFlow, not a read-only view.
     */
    public final MutableStateFlow state;

    public ScrubViewModel2(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new MediaScrubHelper(application);
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(IdlePlaceholder.INSTANCE);
        this.stateFlow = mutableStateFlow;
        this.state = mutableStateFlow;
    }

    public final void startScrubbing(boolean toSubfolder) {
        ReviewedState reviewedState;
        Object value = this.stateFlow.getValue();
        if (value instanceof ReviewedState) {
            reviewedState = (ReviewedState) value;
        } else {
            reviewedState = null;
        }
        if (reviewedState == null) {
            return;
        }
        // The uri is read at call time and handed to the launched job; it may still be null if
        // none was set.
        Uri uri = this.treeUri;
        ArrayList arrayList = new ArrayList();
        for (Object obj : reviewedState.items) {
            BulkItem bulkItem = (BulkItem) obj;
            if (bulkItem.outcome == ScrubOutcome.SCRUBBED && bulkItem.cleaned != null) {
                arrayList.add(obj);
            }
        }
        // With no scrubbed item carrying a cleaned file, nothing is launched and the state stays
        // as it was.
        if (arrayList.isEmpty()) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new BatchDeleteContinuation(this, arrayList, toSubfolder, uri, null));
    }

    public final void reset() {
        this.repository.clearWorkFiles();
        this.treeUri = null;
        this.stateFlow.setValue(IdlePlaceholder.INSTANCE);
    }

    public final MediaScrubHelper repository;
    public Uri treeUri;
}
