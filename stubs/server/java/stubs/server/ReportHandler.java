// Replacement of the app's server, written from the app's calls: patient health records, reports and privacy settings.
package stubs.server;

import java.util.Map;

class ReportHandler {

    private final ServerStore store;

    ReportHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
    }
}
