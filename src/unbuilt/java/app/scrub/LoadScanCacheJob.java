/*
 * Reads back the string set that SaveScanCacheJob stores under "clean" in the scan-cache
 * preferences. It returns the set as a new HashSet, so the caller can change the result without
 * altering the instance held by the preferences.
 */
package app.scrub;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class LoadScanCacheJob extends M1.i_2 implements T1.e_2 {
    public final Application $context;

    public LoadScanCacheJob(Application application, K1.d_2 completion) {
        super(2, completion);
        this.$context = application;
    }

    @Override
    public final K1.d_2 b(K1.d_2 completion, Object value) {
        return new LoadScanCacheJob(this.$context, completion);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        return ((LoadScanCacheJob) b((K1.d_2) obj2, scope)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a.a_2.V(obj);
        Context context = this.$context;
        U1.h_2.e(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("scrubpony_scan_cache", 0);
        Set emptySet = H1.v_2.i;
        // With no stored value, the H1.v_2.i default is returned. The null check also covers a
        // null return. Either way the caller gets a new HashSet built from the chosen set.
        Set stringSet = prefs.getStringSet("clean", emptySet);
        return new HashSet(stringSet != null ? stringSet : emptySet);
    }
}
