package app.media;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads back the "clean" set written by SaveScanCache. Returns H1.v_2.i's contents when nothing is
 * stored.
 */
public final class LoadScanCache extends M1.i_2 implements T1.e_2 {
    public final Application $this_load;

    public LoadScanCache(Application application, K1.d_2 continuation) {
        super(2, continuation);
        this.$this_load = application;
    }

    @Override
    public final K1.d_2 b(K1.d_2 continuation, Object obj) {
        return new LoadScanCache(this.$this_load, continuation);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        return ((LoadScanCache) b((K1.d_2) obj2, scope)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a.a_2.i0(obj);
        Application application = this.$this_load;
        U1.h_2.e(application, "context");
        Set stringSet = application.getSharedPreferences("scrubpony_scan_cache", 0).getStringSet("clean", H1.v_2.i);
        if (stringSet == null) {
            stringSet = H1.v_2.i;
        }
        // Copied because the set from getStringSet must not be modified. Callers may change the
        // returned copy freely.
        return new HashSet(stringSet);
    }
}
