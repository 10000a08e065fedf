package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's own layouts, then the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lantevik.app.water.DataBinderMapperImpl());
  }
}
