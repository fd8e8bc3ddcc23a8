// Stand-in for the JRAW Reddit client library (not served): keeps the current client. Signs in only a
// user whom the Reddit stand-in knows; no password or token is checked or stored.
package net.zenvora.jraw.oauth;

import android.content.Context;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.server.RedditServer;

public class AccountHelper {
    private final RedditServer server;
    private RedditClient reddit;

    public AccountHelper(RedditServer server) {
        this.server = server;
    }

    /** The app's helper, on the Reddit stand-in loaded from the file named by -Dreddit.data. */
    public static AccountHelper create(Context context) {
        return new AccountHelper(RedditServer.fromSystemProperty());
    }

    public boolean isAuthenticated() {
        return reddit != null;
    }

    public boolean isUserless() {
        return getReddit().authMethod.isUserless();
    }

    public String requireAuthenticatedUser() {
        return getReddit().requireAuthenticatedUser();
    }

    public RedditClient getReddit() {
        if (reddit == null) throw new IllegalStateException("No client yet; switch to a user or to userless mode first");
        return reddit;
    }

    /** Returns null when the server does not know this user. */
    public RedditClient trySwitchToUser(String username) {
        // Any user the server lists is signed in without credentials, while JRAW's helper returns
        // null when no tokens are stored for that user.
        if (!server.hasUser(username)) return null;
        reddit = new RedditClient(server, AuthMethod.APP, username);
        return reddit;
    }

    public RedditClient switchToUserless() {
        reddit = new RedditClient(server, AuthMethod.USERLESS_APP, null);
        return reddit;
    }
}
