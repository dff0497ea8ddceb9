// Replacement of the app's server, written from the app's calls: schedule details, the weekly template and calendar.
package stubs.server;

import java.util.Map;

class ScheduleHandler {

    private final ServerStore store;

    ScheduleHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
    }
}
