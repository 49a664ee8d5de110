/*
 * Only one delegate is added, at construction, so every layout lookup goes to the app module's
 * mapper.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name: it hands each layout to the
 * module's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evdavik.translator.DataBinderMapperImpl());
  }
}
