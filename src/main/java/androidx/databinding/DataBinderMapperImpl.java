package androidx.databinding;

/**
 * androidx.databinding.DataBindingUtil does `new androidx.databinding.DataBinderMapperImpl()`;
 * the Android Gradle plugin generates this class in the app. Hand-written here: the app's mapper,
 * which collects the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.privovan.datasafe.DataBinderMapperImpl());
    }
}
