/*
 * Presents the first length entries of a backing array as an immutable list, and shares that array
 * instead of copying it; EMPTY is the zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends ImmutableObjectList {

  public static final ImmutableObjectArray EMPTY =
      new ImmutableObjectArray(0, new Object[0]);

  public final transient Object[] elements;
  public final transient int length;

  /**
   * The caller keeps length within elements.length; slots beyond length are ignored by every
   * accessor.
   */
  public ImmutableObjectArray(int length, Object[] elements) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  @Override
  public final int copyInto(Object[] dst) {
    System.arraycopy(elements, 0, dst, 0, length);
    return length;
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int length() {
    return length;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, length);
    // The index is checked against length, not the array size, and a null element raises
    // NullPointerException.
    return Objects.requireNonNull(elements[index]);
  }
}
