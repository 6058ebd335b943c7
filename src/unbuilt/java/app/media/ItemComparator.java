// Library branch of app/media/ItemComparator.java (src/main/java), moved here unchanged: its default kind is
// compose ui-text's AnnotatedString `sortedBy { it.start }` comparator (z0.b_2 = AnnotatedString.Range,
// W1.a_2.u = compareValues), merged into the app's class by R8. Nothing in the app reaches it.
// Also moved: the second sentence of the class comment.
/*
 * compares the b fields of z0.b_2 values.
 */
            default:
                return W1.a_2.u(((z0.b_2) obj).b, ((z0.b_2) obj2).b);
