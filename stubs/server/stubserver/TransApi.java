// Part of the stand-in backend: the endpoints of transactions, orders, terminal activities (issue 19).
package stubserver;

final class TransApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
