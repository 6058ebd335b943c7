/*
 * Holds one cached item's key, input value and index, plus its content, which stays null until
 * LazyItemCache fills it.
 */
package app.lazyitems;

public final class LazyItemSlot {
    public T1.e_2 content;
    public final LazyItemCache owner;
    public final Object key;
    public final Object inputValue;
    public int index;

    public LazyItemSlot(LazyItemCache owner, int index, Object key, Object inputValue) {
        this.owner = owner;
        this.key = key;
        this.inputValue = inputValue;
        this.index = index;
    }
}
