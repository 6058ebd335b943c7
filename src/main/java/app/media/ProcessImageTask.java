package app.media;

import android.net.Uri;

/**
 * Scrubs one TreeImage by passing its file's document URI and both flags to repository.scrubImage.
 * Returns that call's result unchanged.
 */
public final class ProcessImageTask extends M1.i_2 implements T1.e_2 {
    public final ScrubViewModel2 this$0;
    public final TreeImage $item;
    public final boolean $toSubfolder;
    public final boolean $useCache;

    public ProcessImageTask(ScrubViewModel2 scrubViewModel2, TreeImage treeImage, boolean toSubfolder, boolean useCache, K1.d_2 continuation) {
        super(2, continuation);
        this.this$0 = scrubViewModel2;
        this.$item = treeImage;
        this.$toSubfolder = toSubfolder;
        this.$useCache = useCache;
    }

    @Override
    public final K1.d_2 b(K1.d_2 continuation, Object obj) {
        return new ProcessImageTask(this.this$0, this.$item, this.$toSubfolder, this.$useCache, continuation);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        return ((ProcessImageTask) b((K1.d_2) obj2, scope)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a.a_2.i0(obj);
        MediaScrubHelper mediaScrubHelper = this.this$0.repository;
        Uri uri = this.$item.file.b;
        U1.h_2.d(uri, "getUri(...)");
        return mediaScrubHelper.scrubImage(uri, this.$toSubfolder, this.$useCache);
    }
}
