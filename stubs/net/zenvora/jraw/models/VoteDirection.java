// Stands in for the vendored Reddit client's (JRAW, renamed net.zenvora.jraw) VoteDirection enum.
package net.zenvora.jraw.models;

public enum VoteDirection {
  UP,
  NONE,
  DOWN
}
