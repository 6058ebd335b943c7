package app.media;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.norsehorse.scrubpony.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PickerLauncher extends Lambda implements Function0 {

    public final int action;

    public final MainActivity activity;

    public PickerLauncher(MainActivity mainActivity, int action) {
        super(0);
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                // ImageOnly keeps videos out of the photo picker, so only still images can be
                // picked.
                request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                this.activity.pickMediaLauncher.launch(request.build());
                return Unit.INSTANCE;
            case 1:
                this.activity.openDocumentsLauncher.launch(new String[]{"image/*"});
                return Unit.INSTANCE;
            default:
                // The folder-scan launcher is given null as its input.
                this.activity.scanFolderLauncher.launch(null);
                return Unit.INSTANCE;
        }
    }
}
