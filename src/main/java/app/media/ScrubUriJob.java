package app.media;

import android.net.Uri;

public final class ScrubUriJob extends M1.i_2 implements T1.e_2 {
    public final ScrubViewModel viewModel;
    public final Uri uri;

    public ScrubUriJob(ScrubViewModel viewModel, Uri uri, K1.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    public final K1.d_2 b(K1.d_2 continuation, Object value) {
        return new ScrubUriJob(this.viewModel, this.uri, continuation);
    }

    @Override
    public final Object n(Object scope, Object continuation) {
        d2.w_2 coroutineScope = (d2.w_2) scope;
        return ((ScrubUriJob) b((K1.d_2) continuation, coroutineScope)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object result) {
        a.a_2.i0(result);
        ScrubViewModel viewModel = this.viewModel;
        MediaScrubHelper repository = viewModel.repository;
        boolean scrubbing = (Boolean) viewModel.scrubbingState.getValue();
        boolean onboarding = (Boolean) viewModel.onboardingState.getValue();
        return repository.scrubImage(this.uri, scrubbing, onboarding);
    }
}
