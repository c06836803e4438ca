/*
 * Builds one shared Gson with complex map key serialization and the Double serializer.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonConfig {
  public static final Gson GSON;

  static {
    GSON = new GsonBuilder().enableComplexMapKeySerialization().registerTypeAdapter(Double.class, DoubleTypeAdapter.INSTANCE).create();
  }
}
