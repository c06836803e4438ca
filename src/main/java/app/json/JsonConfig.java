package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonConfig {
  public static final Gson GSON;

  static {
    GsonBuilder builder = new GsonBuilder();
    builder.k = true;
    DoubleTypeAdapter doubleTypeAdapter = DoubleTypeAdapter.INSTANCE;
    f.c.a.a.a.n(true);
    if ((Object) doubleTypeAdapter instanceof InstanceCreator) {
      builder.instanceCreators.put(Double.class, (InstanceCreator) (Object) doubleTypeAdapter);
    }
    TypeToken<?> typeToken = new TypeToken<>(Double.class);
    List<TypeAdapterFactory> list = builder.e;
    boolean matchRawType = typeToken.b == typeToken.a_4;
    list.add(new TreeTypeAdapter.SingleTypeFactory(doubleTypeAdapter, typeToken, matchRawType, null));
    if ((Object) doubleTypeAdapter instanceof TypeAdapter) {
      List<TypeAdapterFactory> list2 = builder.e;
      TypeToken<?> typeToken2 = new TypeToken<>(Double.class);
      TypeAdapter<Class> classAdapter = TypeAdapters.CLASS;
      list2.add(new f.c.b.e0.z.p(typeToken2, (TypeAdapter) (Object) doubleTypeAdapter));
    }
    GSON = builder.create();
  }
}
