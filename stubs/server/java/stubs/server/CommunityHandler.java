// Replacement of the app's server, written from the app's calls: the doctor community: circle home, articles, broadcasts, members and chat.
package stubs.server;

import java.util.Map;

class CommunityHandler {

    private final ServerStore store;

    CommunityHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
    }
}
