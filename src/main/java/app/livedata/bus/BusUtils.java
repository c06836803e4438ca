/*
 * Final class with no members, so it has no behavior.
 */
package app.livedata.bus;

public final class BusUtils {
}
