// Replacement of the app's server, written from the app's calls: the doctor's profile, verification, hospitals, photos and speciality.
package stubs.server;

import java.util.Map;

class ProfileHandler {

    private final ServerStore store;

    ProfileHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
    }
}
