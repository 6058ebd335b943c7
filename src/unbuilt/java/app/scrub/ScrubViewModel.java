/*
 * Holds the scrub screen's state and the pending tree URI, and starts export work from a reviewed
 * result.
 */
package app.scrub;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ScrubViewModel extends AndroidViewModel {
    public Uri pendingTreeUri;
    @NotNull
    public final MetadataScrubber repository;
    /**
     * The same object is kept under two names; TreeScanner writes its progress through
     * mutableState.
     */
    public final g2.J_2 mutableState;
    @NotNull
    public final g2.J_2 state;

    public ScrubViewModel(@NotNull Application application) {
        super(application);
        U1.h_2.e(application, "application");
        this.repository = new MetadataScrubber(application);
        Idle idle = Idle.INSTANCE;
        g2.J_2 stateFlow = g2.w_2.a(idle);
        this.mutableState = stateFlow;
        this.state = stateFlow;
    }

    /**
     * Acts only when the current state is a ReviewedResult; of its items just those SCRUBBED with
     * a cleaned file go to ExportCoroutine, together with pendingTreeUri, which may still be null.
     * Nothing happens when no item qualifies.
     */
    public final void exportCleaned(boolean toSubfolder) {
        Object value = this.mutableState.getValue();
        ReviewedResult reviewedResult = value instanceof ReviewedResult ? (ReviewedResult) value : null;
        if (reviewedResult == null) {
            return;
        }
        Uri uri = this.pendingTreeUri;
        List<BulkItem> items = reviewedResult.getItems();
        ArrayList arrayList = new ArrayList();
        for (BulkItem bulkItem : items) {
            if (bulkItem.getOutcome() == Outcome.SCRUBBED && bulkItem.getCleaned() != null) {
                arrayList.add(bulkItem);
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        d2.x_2.o(androidx.lifecycle.J_2.h(this), null, 0, new ExportCoroutine(this, arrayList, toSubfolder, uri, null), 3);
    }

    /**
     * Returns the view model to its starting point, the same Idle value the constructor began
     * with.
     */
    public final void reset() {
        this.repository.clearDirectories();
        this.pendingTreeUri = null;
        this.mutableState.i(null, Idle.INSTANCE);
    }
}
