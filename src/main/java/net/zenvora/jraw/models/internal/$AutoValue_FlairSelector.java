/*
 * Immutable wrapper around one required CurrentFlair, which is rejected if null at construction.
 * equals, hashCode and toString all delegate to that value.
 */
package net.zenvora.jraw.models.internal;

import net.zenvora.jraw.models.CurrentFlair;

abstract class $AutoValue_FlairSelector extends FlairSelector {

  private final CurrentFlair current;

  public $AutoValue_FlairSelector(
      CurrentFlair current) {
    if (current == null) {
      throw new NullPointerException("Null current");
    }
    this.current = current;
  }

  @Override
  public CurrentFlair getCurrent() {
    return current;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlairSelector) {
      FlairSelector that = (FlairSelector) o;
      return (this.current.equals(that.getCurrent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 ^ current.hashCode(), because 1 times 1000003 gives
    // 1000003 before the XOR.
    int h = 1;
    h *= 1000003;
    h ^= this.current.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "FlairSelector{"
        + "current=" + current
        + "}";
  }

}
