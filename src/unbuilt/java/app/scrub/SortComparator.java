/*
 * Orders two objects by an integer key chosen by comparatorId, and both keys are handed to
 * a.a_2.H. With id 0, both objects are cast to BulkItem and ranked by outcome ordinal. With any
 * other id, both are cast to z0.b_2 and ranked by their b field.
 */
package app.scrub;

import java.util.Comparator;

/** Id 0 orders bulk items by outcome; any other id compares z0.b_2 entries by their b value. */
public final class SortComparator implements Comparator {
    public final int comparatorId;

    public SortComparator(int comparatorId) {
        this.comparatorId = comparatorId;
    }

    @Override
    public final int compare(Object obj, Object b) {
        switch (this.comparatorId) {
            case 0: {
                Integer first;
                // Outcome ordinals 0 to 3 map to the same rank, so items sort in the enum's
                // declaration order. Any ordinal above 3 reaches the default and throws G1.b_2.
                switch (((BulkItem) obj).outcome.ordinal()) {
                    case 0: first = 0; break;
                    case 1: first = 1; break;
                    case 2: first = 2; break;
                    case 3: first = 3; break;
                    default: throw new G1.b_2();
                }
                int second = 0;
                switch (((BulkItem) b).outcome.ordinal()) {
                    case 0: second = 0; break;
                    case 1: second = 1; break;
                    case 2: second = 2; break;
                    case 3: second = 3; break;
                    default: throw new G1.b_2();
                }
                return a.a_2.H(first, second);
            }
            default: {
                return a.a_2.H(((z0.b_2) obj).b, ((z0.b_2) b).b);
            }
        }
    }
}
