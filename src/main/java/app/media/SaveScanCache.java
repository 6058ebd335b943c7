package app.media;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores $keys as the "clean" string set in the "scrubpony_scan_cache" preferences.
 */
public final class SaveScanCache extends M1.i_2 implements T1.e_2 {
    public final Application $this_save;
    public final Set $keys;

    public SaveScanCache(Application application, Set set, K1.d_2 continuation) {
        super(2, continuation);
        this.$this_save = application;
        this.$keys = set;
    }

    @Override
    public final K1.d_2 b(K1.d_2 continuation, Object obj) {
        return new SaveScanCache(this.$this_save, this.$keys, continuation);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        // n ignores q's result and always returns the unit value.
        SaveScanCache task = (SaveScanCache) b((K1.d_2) obj2, scope);
        G1.k_2 unit = G1.k_2.a;
        task.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        a.a_2.i0(obj);
        h_check:
        {
            U1.h_2.e(this.$this_save, "context");
            U1.h_2.e(this.$keys, "keys");
        }
        Set set = H1.v_2.i;
        Set set2 = this.$keys;
        // A set larger than 50000 entries is replaced by H1.v_2.i. For example, 50000 entries are
        // saved but 50001 are not.
        if (set2.size() <= 50000) {
            set = set2;
        }
        // A fresh HashSet is stored, so later changes to $keys do not reach the saved value. apply
        // writes in the background.
        this.$this_save.getSharedPreferences("scrubpony_scan_cache", 0).edit().putStringSet("clean", new HashSet(set)).apply();
        return G1.k_2.a;
    }
}
