package app.mediapicker.type;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands data between the picker and its preview without putting it in an Intent. Entries are
 * weak, so they only live as long as their owner keeps them.
 */
public final class MediaCache {
    private static final MediaCache INSTANCE = new MediaCache();

    public final Map<String, WeakReference<?>> dataMap = new HashMap<>();

    private MediaCache() {
    }

    public static MediaCache getInstance() {
        return INSTANCE;
    }
}
