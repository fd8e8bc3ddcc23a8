/*
 * Holds the parts of an error object: a list of related field names, an explanation, a message, a
 * code read from "reason", and an Integer status read from "error". Every field is optional, and
 * the constructor stores whatever it gets, nulls included. equals, hashCode and toString each
 * handle null on every field. Equality needs all five values to match, with two nulls counting as
 * a match.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $AutoValue_ObjectBasedApiExceptionStub extends ObjectBasedApiExceptionStub {

  private final List<String> relevantFields;

  private final String explanation;

  private final String message;

  private final String code;

  /**
   * Integer rather than int so the status can be absent. Unboxing a null value into an int throws
   * NullPointerException, so callers must check for null first.
   */
  private final Integer httpStatusCode;

  public $AutoValue_ObjectBasedApiExceptionStub(
      List<String> relevantFields,
      String explanation,
      String message,
      String code,
      Integer httpStatusCode) {
    this.relevantFields = relevantFields;
    this.explanation = explanation;
    this.message = message;
    this.code = code;
    this.httpStatusCode = httpStatusCode;
  }

  @Override
  @Json(name = "fields")
  public List<String> getRelevantFields() {
    return relevantFields;
  }

  @Override
  public String getExplanation() {
    return explanation;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  @Json(name = "reason")
  public String getCode() {
    return code;
  }

  @Override
  @Json(name = "error")
  public Integer getHttpStatusCode() {
    return httpStatusCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ObjectBasedApiExceptionStub) {
      ObjectBasedApiExceptionStub that = (ObjectBasedApiExceptionStub) o;
      // Each term handles null: a null here matches only a null from the other object, and
      // otherwise the values are compared with equals.
      return ((this.relevantFields == null) ? (that.getRelevantFields() == null) : this.relevantFields.equals(that.getRelevantFields()))
           && ((this.explanation == null) ? (that.getExplanation() == null) : this.explanation.equals(that.getExplanation()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
           && ((this.httpStatusCode == null) ? (that.getHttpStatusCode() == null) : this.httpStatusCode.equals(that.getHttpStatusCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each null field adds 0 before the next multiply, so objects that are null in the same places
    // and equal elsewhere hash the same.
    h ^= (relevantFields == null) ? 0 : this.relevantFields.hashCode();
    h *= 1000003;
    h ^= (explanation == null) ? 0 : this.explanation.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= (httpStatusCode == null) ? 0 : this.httpStatusCode.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ObjectBasedApiExceptionStub{"
        + "relevantFields=" + relevantFields + ", "
        + "explanation=" + explanation + ", "
        + "message=" + message + ", "
        + "code=" + code + ", "
        + "httpStatusCode=" + httpStatusCode
        + "}";
  }

}
