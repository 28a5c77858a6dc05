package server;

/** The stand-in backend's endpoints for home data, markets, bids, histories and rates. */
class GameEndpoints {
    GameEndpoints(StubServer server) {
    }
}
