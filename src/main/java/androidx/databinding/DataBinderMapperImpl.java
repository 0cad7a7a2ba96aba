package androidx.databinding;

/**
 * The app's mapper, as the data binding compiler writes it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.priterex.shouti.DataBinderMapperImpl());
    addMapper(new com.priterex.mine3.DataBinderMapperImpl());
  }
}
