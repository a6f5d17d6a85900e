/*
 * Delegates binding lookups to the reader package's mapper, added when constructed.
 */
package androidx.databinding;

/**
 * generated
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.obvavan.reader.DataBinderMapperImpl());
  }
}
