/*
 * Item source for the lazy list; LazyItemCache treats -1 from indexOf as an absent key, and
 * getContentType defaults to null.
 */
package app.lazyitems;

public interface LazyItemProvider {
    int getItemCount();

    Object getKey(int index);

    int indexOf(Object key);

    default Object getContentType(int index) {
        return null;
    }

    void renderItem(int index, Object key, M.p_2 composer, int changed);
}
