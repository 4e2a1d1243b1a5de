// Part of the stand-in backend: the endpoints of merchant video authentication and the agent video check (issue 12).
package stubserver;

final class VideoApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
