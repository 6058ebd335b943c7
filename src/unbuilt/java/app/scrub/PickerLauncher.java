/*
 * Dispatches on $r8$classId to one of three MainActivity launchers; every branch returns the same
 * G1.k_2.a value.
 */
package app.scrub;

import com.norsehorse.scrubpony.MainActivity;

public final class PickerLauncher extends U1.i_2 implements T1.a_2 {
    public final int $r8$classId;
    public final MainActivity this$0;

    public PickerLauncher(MainActivity mainActivity, int classId) {
        super(0);
        this.$r8$classId = classId;
        this.this$0 = mainActivity;
    }

    @Override
    public final Object d() {
        switch (this.$r8$classId) {
            case 0:
                MainActivity mainActivity = this.this$0;
                e.l_2 request = new e.l_2();
                request.a = f.c_2.a;
                mainActivity.pickMediaLauncher.U(request);
                return G1.k_2.a;
            case 1:
                this.this$0.openDocumentsLauncher.U(new String[]{"image/*"});
                return G1.k_2.a;
            default:
                this.this$0.folderPickerLauncher.U(null);
                return G1.k_2.a;
        }
    }
}
