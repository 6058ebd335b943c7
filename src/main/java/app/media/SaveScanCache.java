/*
 * Stores a set of keys under "clean" in the private "scrubpony_scan_cache" preferences, the same
 * file and key LoadScanCache reads. A set over the size limit is stored as empty, which replaces
 * any earlier stored set rather than keeping it. create and invoke follow the fresh-instance
 * pattern used by the other tasks.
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

public final class SaveScanCache extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application $context;
    public final Set $keys;

    public SaveScanCache(Application application, Set set, Continuation continuation) {
        super(2, continuation);
        this.$context = application;
        this.$keys = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveScanCache(this.$context, this.$keys, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke ignores invokeSuspend's result and always returns the unit value.
        SaveScanCache task = (SaveScanCache) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Intrinsics.checkNotNullParameter(this.$context, "context");
        Intrinsics.checkNotNullParameter(this.$keys, "keys");
        Set set = Collections.emptySet();
        // A set larger than 50000 entries is replaced by Collections.emptySet(). For example, 50000 entries are
        // saved but 50001 are not.
        if (this.$keys.size() <= 50000) {
            set = this.$keys;
        }
        // putStringSet receives a HashSet copy, so later changes to $keys do not reach the stored
        // value; apply updates memory at once and writes to disk in the background without
        // returning a result.
        this.$context.getSharedPreferences("scrubpony_scan_cache", Context.MODE_PRIVATE).edit().putStringSet("clean", new HashSet(set)).apply();
        return Unit.INSTANCE;
    }
}
