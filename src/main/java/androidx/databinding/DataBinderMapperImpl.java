package androidx.databinding;

/**
 * The app's mapper, as the data binding compiler writes it: this module's layouts, the mine3
 * layouts and, through their dependencies, the common and base adapter mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.priterex.shouti.DataBinderMapperImpl());
    addMapper(new com.priterex.mine3.DataBinderMapperImpl());
  }
}
