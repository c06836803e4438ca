// Stand-in for the root mapper the data binding compiler generates for the app module
// (androidx.databinding.DataBinderMapperImpl): it merges the app's own mapper, which lists its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorvenor.picture.beautify.app.DataBinderMapperImpl());
    }
}
