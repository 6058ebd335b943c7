package app.media;

import androidx.compose.runtime.Composer;

import com.norsehorse.scrubpony.MainActivity;

import folderscan.FolderScanContentKt;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action 0 composes the onboarding and folder-scan screens. Action 1 wraps action 0 in ScrubTheme.
 * Any other value finds the first occurrence of any string in target and returns its index and
 * length.
 */
public final class ScreenContent extends Lambda implements Function2 {

    public final int action;

    public final Object target;

    public final boolean flag;

    public ScreenContent(int action, Object target, boolean flag) {
        super(2);
        this.action = action;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                Composer composer = (Composer) obj;
                // When the changed bits masked with 11 equal 2 and the composer allows skipping,
                // the previous output is kept and nothing is recomposed.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int stable = MainActivity.STABLE;
                MainActivity mainActivity = (MainActivity) this.target;
                // Callback order must match OnboardingScreen's parameters: pick media, pick
                // documents, share, save, export, scan folder.
                PngUtils.OnboardingScreen(mainActivity.getScrubViewModel(), this.flag, new PickerLauncher(mainActivity, 0), new PickerLauncher(mainActivity, 1), new ShareAndSaveAction(mainActivity, 0), new ShareAndSaveAction(mainActivity, 1), new ShareAndSaveAction(mainActivity, 2), new PickerLauncher(mainActivity, 2), composer, 8);
                FolderScanContentKt.FolderScanContent((ScrubViewModel2) mainActivity.folderViewModel.getValue(), composer, 8);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ScrubTheme.ApplyTheme(U.f_2.b(composer2, 1111487725, new ScreenContent(0, (MainActivity) this.target, this.flag)), composer2, 6);
                return Unit.INSTANCE;
            default:
                // Finds the first listed string occurring at or after the start index; yields (index, length).
                CharSequence charSequence = (CharSequence) obj;
                int startIndex = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$$receiver");
                Pair result = null;
                boolean ignoreCase = this.flag;
                List strings = (List) this.target;
                Pair match = null;
                // With one string and case-sensitive matching, a single search call replaces the
                // position-by-position scan.
                if (!ignoreCase && strings.size() == 1) {
                    int size = strings.size();
                    // Neither check can fire, since the size was already tested to be 1.
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (size != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String single = (String) strings.get(0);
                    int index = c2.d_2.q0(charSequence, single, startIndex, 4);
                    if (index >= 0) {
                        match = new Pair(Integer.valueOf(index), single);
                    }
                } else {
                    // A negative start index is clamped to 0.
                    int position = startIndex >= 0 ? startIndex : 0;
                    Z1.b_2 range = new Z1.d_2(position, charSequence.length(), 1);
                    int last = range.j;
                    if (charSequence instanceof String) {
                        // The loop breaks at position == last instead of incrementing, so position
                        // never passes last.
                        while (position <= last) {
                            String found = null;
                            // Candidates are tried in list order, so the first listed match wins,
                            // not the longest: ["ab", "abc"] in "abcd" gives (0, 2).
                            Iterator it = strings.iterator();
                            while (it.hasNext()) {
                                String candidate = (String) it.next();
                                if (c2.l_2.l0(candidate, (String) charSequence, position, candidate.length(), ignoreCase)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            if (found != null) {
                                match = new Pair(Integer.valueOf(position), found);
                                break;
                            }
                            if (position == last) {
                                break;
                            }
                            position++;
                        }
                    } else {
                        while (position <= last) {
                            String found = null;
                            Iterator it2 = strings.iterator();
                            while (it2.hasNext()) {
                                String candidate = (String) it2.next();
                                if (c2.d_2.s0(candidate, charSequence, position, candidate.length(), ignoreCase)) {
                                    found = candidate;
                                    break;
                                }
                            }
                            if (found != null) {
                                match = new Pair(Integer.valueOf(position), found);
                                break;
                            }
                            if (position == last) {
                                break;
                            }
                            position++;
                        }
                    }
                }
                // The result is null when nothing matches. Otherwise it is (index, length): "xxab"
                // with ["ab"] gives (2, 2).
                if (match != null) {
                    Integer length = Integer.valueOf(((String) match.getSecond()).length());
                    result = new Pair(match.getFirst(), length);
                }
                return result;
        }
    }
}
