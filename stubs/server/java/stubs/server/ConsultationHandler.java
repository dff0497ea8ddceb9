// Replacement of the app's server, written from the app's calls: consultation details, cancel, summary and calls.
package stubs.server;

import java.util.Map;

class ConsultationHandler {

    private final ServerStore store;

    ConsultationHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
    }
}
