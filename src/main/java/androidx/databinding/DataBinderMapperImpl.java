/*
 * The root data-binding mapper that DataBindingUtil loads by name. A data-binding compiler would
 * generate it; here it only hands on to the app's own mapper, which offers the library mappers in turn.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lormedor.android.DataBinderMapperImpl());
  }
}
