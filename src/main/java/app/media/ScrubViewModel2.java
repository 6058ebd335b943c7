package app.media;

import android.app.Application;
import android.net.Uri;

import java.util.ArrayList;

/**
 * stateFlow and state refer to the same object, starting at IdlePlaceholder.
 */
public final class ScrubViewModel2 extends androidx.lifecycle.a_2 {
    public final g2.J_2 stateFlow;
    public final g2.J_2 state;

    public ScrubViewModel2(Application application) {
        super(application);
        U1.h_2.e(application, "application");
        this.repository = new MediaScrubHelper(application);
        g2.J_2 mutableStateFlow = g2.w_2.a(IdlePlaceholder.INSTANCE);
        this.stateFlow = mutableStateFlow;
        this.state = mutableStateFlow;
    }

    /**
     * Does nothing unless the current state is ReviewedState. Only items that are SCRUBBED and
     * have a cleaned file are passed on, and an empty selection also does nothing.
     */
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
        // treeUri is captured here, so a later reset does not change the running batch's target.
        Uri uri = this.treeUri;
        ArrayList arrayList = new ArrayList();
        for (Object obj : reviewedState.items) {
            BulkItem bulkItem = (BulkItem) obj;
            if (bulkItem.outcome == ScrubOutcome.SCRUBBED && bulkItem.cleaned != null) {
                arrayList.add(obj);
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        d2.x_2.o(androidx.lifecycle.J_2.h(this), null, 0, new BatchDeleteContinuation(this, arrayList, toSubfolder, uri, null), 3);
    }

    public final void reset() {
        this.repository.clearDirectories();
        // Forgets the picked tree and returns the state to IdlePlaceholder.
        this.treeUri = null;
        this.stateFlow.i(null, IdlePlaceholder.INSTANCE);
    }

    public final MediaScrubHelper repository;
    public Uri treeUri;
}
