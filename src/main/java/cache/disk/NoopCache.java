/*
 * Cache implementation with no state or behavior of its own.
 */
package cache.disk;

import cache.Cache;

public class NoopCache implements Cache {
}
