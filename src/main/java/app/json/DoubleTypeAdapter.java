/*
 * A Gson serializer for Double values, registered by JsonConfig and shared through INSTANCE; it
 * builds the primitive itself and does not use the context.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class DoubleTypeAdapter implements JsonSerializer {
    public static final DoubleTypeAdapter INSTANCE = new DoubleTypeAdapter();

    // Writes whole-number doubles as longs, everything else unchanged.
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        Double value = (Double) obj;
        Gson gson = JsonConfig.GSON;
        // For example, 3.0 becomes 3 and 2.5 stays 2.5, while NaN and infinities fail the equality
        // and stay Double.
        Number number = value.doubleValue() == value.longValue() ? (Number) Long.valueOf(value.longValue()) : value;
        return new JsonPrimitive(number);
    }
}
