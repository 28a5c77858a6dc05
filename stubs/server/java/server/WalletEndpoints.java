package server;

/** The stand-in backend's endpoints for funds, withdrawals, transfers, payment methods and the wallet statement. */
class WalletEndpoints {
    WalletEndpoints(StubServer server) {
    }
}
