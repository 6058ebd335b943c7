/*
 * Stores a set of string keys in the scan-cache shared preferences under the key "clean",
 * replacing what was stored before. q returns G1.k_2.a once the edit is queued.
 */
package app.scrub;

import android.app.Application;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class SaveScanCacheJob extends M1.i_2 implements T1.e_2 {
    public final Application $context;
    public final Set $keys;

    public SaveScanCacheJob(Application application, Set keys, K1.d_2 completion) {
        super(2, completion);
        this.$context = application;
        this.$keys = keys;
    }

    @Override
    public final K1.d_2 b(K1.d_2 completion, Object value) {
        return new SaveScanCacheJob(this.$context, this.$keys, completion);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        return ((SaveScanCacheJob) b((K1.d_2) obj2, scope)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a.a_2.V(obj);
        Context context = this.$context;
        U1.h_2.e(context, "context");
        Set set = this.$keys;
        U1.h_2.e(set, "keys");
        // Oversized caches are stored as empty
        if (set.size() > 50000) {
            set = H1.v_2.i;
        }
        // The set is copied into a new HashSet before storing. Because apply() writes
        // asynchronously, q returns before the data reaches disk. LoadScanCacheJob reads the same
        // file and key.
        context.getSharedPreferences("scrubpony_scan_cache", 0).edit().putStringSet("clean", new HashSet(set)).apply();
        return G1.k_2.a;
    }
}
