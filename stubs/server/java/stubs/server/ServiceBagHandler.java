// Replacement of the app's server, written from the app's calls: service bags, their templates and paid circles.
package stubs.server;

import java.util.Map;

class ServiceBagHandler {

    private final ServerStore store;

    ServiceBagHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
    }
}
