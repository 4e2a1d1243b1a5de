// Part of the stand-in backend: the endpoints of aggregated-payment merchants and their fee lists (issue 15).
package stubserver;

final class CollectApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
