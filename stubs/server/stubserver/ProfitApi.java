// Part of the stand-in backend: the endpoints of profit, advances and payouts (issue 20).
package stubserver;

final class ProfitApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
