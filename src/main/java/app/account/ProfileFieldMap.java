/*
 * Empty TypeToken subclass that pins the type Map<String, ? extends String>.
 */
package app.account;

import app.net.type.TypeToken;

import java.util.Map;

public final class ProfileFieldMap extends TypeToken<Map<String, ? extends String>> {
}
