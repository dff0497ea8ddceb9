// Replacement of the app's server, written from the app's calls: the "my" tab, settings, passwords and the message centre.
package stubs.server;

import java.util.Map;

class MessageHandler {

    private final ServerStore store;

    MessageHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
    }
}
