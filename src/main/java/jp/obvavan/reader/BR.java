/*
 * Holds integer ids for binding properties; InnerBrLookup in DataBinderMapperImpl maps these same
 * numbers to their names.
 */
package jp.obvavan.reader;

/**
 * generated
 */
public class BR {
  public static final int _all = 0;

  public static final int title = 1;
}
