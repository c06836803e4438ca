/*
 * Marker type with no members, implemented by DiskCache and NoopCache.
 */
package cache;

public interface Cache {
}
