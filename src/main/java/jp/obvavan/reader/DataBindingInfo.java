/*
 * Empty public class with only a no-argument constructor, holding no state.
 */
package jp.obvavan.reader;

/**
 * generated
 */
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
