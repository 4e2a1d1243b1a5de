// Part of the stand-in backend: the endpoints of agent management (issue 17).
package stubserver;

final class AgentApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
