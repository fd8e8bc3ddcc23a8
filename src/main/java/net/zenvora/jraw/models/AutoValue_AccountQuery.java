/*
 * Holds the result of looking up an account by name: the name, its status, and the account itself,
 * which may be null. This class is final and concrete, so instances are built directly through
 * this constructor.
 */
package net.zenvora.jraw.models;

import java.util.Objects;

final class AutoValue_AccountQuery extends AccountQuery {
  private final String name;
  private final AccountStatus status;
  private final Account account;

  public AutoValue_AccountQuery(
      final String name,
      final AccountStatus status,
      final Account account) {
    Objects.requireNonNull(name, "Null name");
    this.name = name;
    Objects.requireNonNull(status, "Null status");
    this.status = status;
    // account is the only field allowed to be null. A null name or status throws
    // NullPointerException, with name checked first.
    this.account = account;
  }

  @Override
  public Account getAccount() {
    return account;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public AccountStatus getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "AccountQuery{"
        + "name=" + name + ", "
        + "status=" + status + ", "
        + "account=" + account
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountQuery) {
      AccountQuery that = (AccountQuery) o;
      // account uses the null-safe comparison, so two queries with a null account and the same
      // name and status are equal.
      return (this.name.equals(that.getName()))
          && (this.status.equals(that.getStatus()))
          && ((this.account == null) ? (that.getAccount() == null) : this.account.equals(that.getAccount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (account == null) ? 0 : this.account.hashCode();
    return h;
  }
}
