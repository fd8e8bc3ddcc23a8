/*
 * Holds one Inner value and allows it to be null, since the constructor has no null check. equals
 * and hashCode are written to cope with that case.
 */
package net.zenvora.jraw.models.internal;

abstract class $AutoValue_GenericJsonResponse extends GenericJsonResponse {

  private final Inner json;

  public $AutoValue_GenericJsonResponse(
      Inner json) {
    this.json = json;
  }

  @Override
  public Inner getJson() {
    return json;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GenericJsonResponse) {
      GenericJsonResponse that = (GenericJsonResponse) o;
      return (this.json == null ? that.getJson() == null : this.json.equals(that.getJson()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null json contributes 0, so a response with no json hashes to 1000003.
    h ^= (json == null) ? 0 : this.json.hashCode();
    return h;
  }

}
