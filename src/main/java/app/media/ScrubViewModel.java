package app.media;

import M.h0;

import android.app.Application;

import java.util.List;

public final class ScrubViewModel extends androidx.lifecycle.a_2 {
    public final MediaScrubHelper repository;
    public final g2.J_2 resultsFlow;
    public final g2.J_2 resultsState;
    public final h0 scrubbingState;
    public final h0 onboardingState;

    public ScrubViewModel(Application application) {
        super(application);
        U1.h_2.e(application, "application");
        this.repository = new MediaScrubHelper(application);
        this.resultsFlow = g2.w_2.a(ScrubIdle.INSTANCE);
        this.resultsState = this.resultsFlow;
        Boolean bool = Boolean.FALSE;
        M.W_2 policy = M.W_2.m;
        this.scrubbingState = M.q_2.K(bool, policy);
        this.onboardingState = M.q_2.K(Boolean.TRUE, policy);
    }

    public final void addUris(List uris) {
        U1.h_2.e(uris, "uris");
        if (uris.isEmpty()) {
            return;
        }
        this.repository.clearDirectories();
        d2.x_2.o(androidx.lifecycle.J_2.h(this), null, 0, new ScrubBatchJob(this, uris, null), 3);
    }
}
