/*
 * Runs one image scrub as a coroutine body. invoke builds a fresh copy through create and runs
 * invokeSuspend on it. That reads the view model's two snapshot Booleans and hands them with the
 * URI to the repository's scrubImage. The result is returned directly, and the body never
 * suspends.
 */
package app.media;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScrubUriJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScrubViewModel viewModel;
    public final Uri uri;

    public ScrubUriJob(ScrubViewModel viewModel, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; each copy keeps the same view model and URI and receives
        // only a new continuation.
        return new ScrubUriJob(this.viewModel, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ScrubUriJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        ScrubViewModel viewModel = this.viewModel;
        MediaScrubHelper repository = viewModel.repository;
        // Both flags are read when the job runs, not when it was created, so changes made in
        // between are picked up.
        boolean scrubbing = (Boolean) viewModel.scrubbingState.getValue();
        boolean onboarding = (Boolean) viewModel.onboardingState.getValue();
        return repository.scrubImage(this.uri, scrubbing, onboarding);
    }
}
