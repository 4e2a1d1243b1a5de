// Part of the stand-in backend: the endpoints of terminals, stock and the agent tree (issue 18).
package stubserver;

final class TerminalApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
