/*
 * Reads the string set stored under key "clean" in the private "scrubpony_scan_cache" preferences
 * and returns it as a new HashSet. create and invoke follow the same fresh-instance pattern as the
 * other tasks, and invokeSuspend runs to completion without suspending.
 */
package app.media;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads back the "clean" set written by SaveScanCache. Returns Collections.emptySet()'s contents when nothing is
 * stored.
 */
public final class LoadScanCache extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application $context;

    public LoadScanCache(Application application, Continuation continuation) {
        super(2, continuation);
        this.$context = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadScanCache(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((LoadScanCache) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        Application application = this.$context;
        Intrinsics.checkNotNullParameter(application, "context");
        Set stringSet = application.getSharedPreferences("scrubpony_scan_cache", Context.MODE_PRIVATE).getStringSet("clean", Collections.emptySet());
        // Guards against a null from getStringSet, so the result is never null.
        if (stringSet == null) {
            stringSet = Collections.emptySet();
        }
        // Copying into a HashSet gives callers a set they may modify, since the instance returned
        // by getStringSet must not be changed.
        return new HashSet(stringSet);
    }
}
