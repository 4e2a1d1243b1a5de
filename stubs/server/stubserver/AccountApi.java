// Part of the stand-in backend: the endpoints of passwords, profile, notices and help (issue 11).
package stubserver;

final class AccountApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
