/*
 * Runs one scan of an image through the view model's repository and returns whatever scan returns.
 * b rebinds the same captured view model, image and flags to a new completion, and n runs b and
 * then q.
 */
package app.scrub;

public final class ScanJob extends M1.i_2 implements T1.e_2 {
    public final boolean $force;
    public final ImageDoc $image;
    public final boolean $verify;
    public final ScrubViewModel this$0;

    public ScanJob(ScrubViewModel scrubViewModel, ImageDoc image, boolean force, boolean verify, K1.d_2 completion) {
        super(2, completion);
        this.this$0 = scrubViewModel;
        this.$image = image;
        this.$force = force;
        this.$verify = verify;
    }

    @Override
    public final K1.d_2 b(K1.d_2 completion, Object value) {
        boolean force = this.$force;
        boolean verify = this.$verify;
        return new ScanJob(this.this$0, this.$image, force, verify, completion);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        return ((ScanJob) b((K1.d_2) obj2, (d2.w_2) obj)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a.a_2.V(obj);
        // Only the image's uri is passed on, along with force and verify unchanged.
        return this.this$0.repository.scan(this.$image.uri, this.$force, this.$verify);
    }
}
