// Library-internal branch of the merged class app.media.ScreenContent (the default action), moved here unchanged out
// of the build: kotlin.text's rangesDelimitedBy / findAnyOf lambda (created by split(...), not by app code). The
// app's actions 0 and 1 stay in src/main/java/app/media/ScreenContent.java.
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
            default:
                // Finds the first listed string occurring at or after the start index; yields (index, length).
                CharSequence charSequence = (CharSequence) obj;
                int startIndex = ((Number) obj2).intValue();
                /**
                 * A null receiver throws here; startIndex may be any int, including a negative
                 * one.
                 */
                Intrinsics.checkNotNullParameter(charSequence, "$this$$receiver");
                Pair result = null;
                boolean ignoreCase = this.flag;
                List strings = (List) this.target;
                Pair match = null;
                /**
                 * For a case-sensitive search with exactly one string, q0 is called once from
                 * startIndex on that single string, and a negative index from q0 means no match.
                 */
                if (!ignoreCase && strings.size() == 1) {
                    int size = strings.size();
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
                    // A negative startIndex is clamped to 0, and each position from there up to
                    // range.j is tried in turn.
                    int position = startIndex >= 0 ? startIndex : 0;
                    Z1.b_2 range = new Z1.d_2(position, charSequence.length(), 1);
                    int last = range.j;
                    // String receivers go through l0 and other CharSequences through s0, each
                    // given the candidate, the text, the position, the candidate length and
                    // ignoreCase; the two loops are otherwise the same.
                    if (charSequence instanceof String) {
                        while (position <= last) {
                            String found = null;
                            Iterator it = strings.iterator();
                            // Candidates are tried in list order, and the first one whose call
                            // returns true wins at that position, so earlier positions beat later
                            // ones; if the first and second candidates both return true at
                            // position 3, the match pairs 3 with the first.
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
                            // Breaking at last before the increment keeps position from ever
                            // passing last.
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
                /**
                 * The matched string is turned into its length, so a two-character candidate found
                 * at position 3 yields (3, 2); no match returns null.
                 */
                if (match != null) {
                    Integer length = Integer.valueOf(((String) match.getSecond()).length());
                    result = new Pair(match.getFirst(), length);
                }
                return result;
