/*
 * Maps uris to cached images in a LinkedHashMap kept in access order, and counts how many new keys
 * were inserted.
 */
package app.image;

import java.util.LinkedHashMap;

public class LruBitmapCache {

	public int maxSize;

	public final LinkedHashMap<String, CachedImage> map;

	public int putCount = 0;

	public LruBitmapCache() {
		// The true flag orders entries by access, so each get moves its key to the end.
		map = new LinkedHashMap<String, CachedImage>(1000, 0.75f, true);
	}

	public void clear() {
		map.clear();
	}

	public CachedImage get(String uri) {
		if (uri != null) {
			return map.get(uri);
		} else {
			return null;
		}
	}

	public LinkedHashMap<String, CachedImage> snapshot() {
		return map;
	}

	/** put the target only absent. */
	public void putIfAbsent(String uri, CachedImage target) {
		if ((uri != null) && (target != null)) {
			CachedImage old = map.get(uri);
			if (old == null) {
				map.put(uri, target);
				putCount++;
			}
		}
	}

	public void put(boolean override, String uri, CachedImage target) {
		if ((uri != null) && (target != null)) {
			CachedImage old = map.get(uri);
			// Replacing an entry copies the old entry's referers into the new one so they are not
			// lost; a replacement does not raise putCount.
			if (override && (old != null)) {
				if ((old.getReferers() != null) && (old.getReferers().size() > 0)) {
					target.addReferers(old.getReferers());
				}
				map.put(uri, target);
			} else {
				if (old == null) {
					map.put(uri, target);
					putCount++;
				}
			}
		}
	}

	public void remove(String uri) {
		if (uri != null)
			map.remove(uri);
	}
}
