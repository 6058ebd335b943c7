/*
 * Scrubs one scanned image through the owning view model's repository, passing the image's
 * document uri with the subfolder and cache flags and returning whatever scrubImage returns.
 * create rebuilds the task with the same view model, item and flags for a new continuation, and
 * invoke runs it immediately.
 */
package app.media;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ProcessImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScrubViewModel2 this$0;
    public final TreeImage $item;
    public final boolean $toSubfolder;
    public final boolean $useCache;

    public ProcessImageTask(ScrubViewModel2 scrubViewModel2, TreeImage treeImage, boolean toSubfolder, boolean useCache, Continuation continuation) {
        super(2, continuation);
        this.this$0 = scrubViewModel2;
        this.$item = treeImage;
        this.$toSubfolder = toSubfolder;
        this.$useCache = useCache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProcessImageTask(this.this$0, this.$item, this.$toSubfolder, this.$useCache, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ProcessImageTask) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The repository is taken from the view model when the task runs.
        MediaScrubHelper mediaScrubHelper = this.this$0.repository;
        Uri uri = this.$item.file.getUri();
        // Throws NullPointerException if the DocumentFile yields a null uri, so scrubImage never
        // receives null.
        Intrinsics.checkNotNullExpressionValue(uri, "getUri(...)");
        return mediaScrubHelper.scrubImage(uri, this.$toSubfolder, this.$useCache);
    }
}
