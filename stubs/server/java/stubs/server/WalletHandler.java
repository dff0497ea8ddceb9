// Replacement of the app's server, written from the app's calls: the wallet: withdrawals, bound accounts, income and orders.
package stubs.server;

import java.util.Map;

class WalletHandler {

    private final ServerStore store;

    WalletHandler(ServerStore store) {
        this.store = store;
    }

    void register(Map<String, ReplacementServer.Route> api) {
    }
}
