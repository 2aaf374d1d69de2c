package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (what the data-binding compiler would generate): it merges
 * the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalsalia.vshhc.DataBinderMapperImpl());
    }
}
