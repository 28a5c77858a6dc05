package server;

/** The stand-in backend's endpoints for accounts, sign-up, OTPs, security PIN, profile and the side screens. */
class AccountEndpoints {
    AccountEndpoints(StubServer server) {
    }
}
