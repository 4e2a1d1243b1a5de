// Part of the stand-in backend: the endpoints of merchant management and negative profit (issue 16).
package stubserver;

final class MerchantApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
