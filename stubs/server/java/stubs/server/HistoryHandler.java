// Replacement of the app's server, written from the app's calls: consultation history and the doctor's patients.
package stubs.server;

import java.util.Map;

class HistoryHandler {

    private final ServerStore store;

    HistoryHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
    }
}
