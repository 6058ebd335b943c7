/*
 * Keeps one LazyItemSlot per item key in insertion order and hands back a content object for each
 * key. getOrCreateComposable reuses the stored slot only when its index matches and U1.h_2.a
 * accepts the stored and new input values; otherwise a new slot takes its place. getContentForKey
 * answers from a stored slot first and falls back to the item provider.
 */
package app.lazyitems;

import java.util.LinkedHashMap;

public final class LazyItemCache {
    public final V.c_2 registry;
    public final T1.a_2 itemProvider;
    public final LinkedHashMap entries;

    public LazyItemCache(V.c_2 registry, ItemProviderLambda itemProvider) {
        this.registry = registry;
        this.itemProvider = itemProvider;
        entries = new LinkedHashMap<>();
    }

    public final T1.e_2 getOrCreateComposable(Object key, int index, Object inputValue) {
        LinkedHashMap map = entries;
        LazyItemSlot query = (LazyItemSlot) map.get(key);
        T1.e_2 content;
        if (query != null && query.index == index && U1.h_2.a(query.inputValue, inputValue)) {
            content = query.content;
            if (content == null) {
                LazyItemComposableLambda lambda = new LazyItemComposableLambda(query.owner, 0, query);
                // Built on first request and stored on the slot, so later calls with the same key,
                // index and input return the same object.
                content = new U.a_2(1403994769, lambda, true);
                query.content = content;
            }
        } else {
            // A new slot starts with null content, so the branch below always runs for it; put
            // replaces any old slot but keeps the key's place in the map's order.
            LazyItemSlot lazyItemSlot = new LazyItemSlot(this, index, key, inputValue);
            map.put(key, lazyItemSlot);
            content = lazyItemSlot.content;
            if (content == null) {
                LazyItemComposableLambda lambda = new LazyItemComposableLambda(this, 0, lazyItemSlot);
                content = new U.a_2(1403994769, lambda, true);
                lazyItemSlot.content = content;
            }
        }
        return content;
    }

    public final Object getContentForKey(Object key) {
        Object obj = null;
        if (key == null) {
            return null;
        }
        LazyItemSlot query = (LazyItemSlot) entries.get(key);
        if (query != null) {
            obj = query.inputValue;
        } else {
            LazyItemProvider provider = (LazyItemProvider) itemProvider.d();
            int indexOf = provider.indexOf(key);
            // -1 means the provider has no such key, which leaves the result null.
            if (indexOf != -1) {
                obj = provider.getContentType(indexOf);
            }
        }
        return obj;
    }
}
