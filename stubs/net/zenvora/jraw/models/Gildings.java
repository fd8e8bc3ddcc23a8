// Stand-in for the JRAW Reddit client library (not served): reddit's "gildings" object (no member is read).
package net.zenvora.jraw.models;

public final class Gildings {
}
