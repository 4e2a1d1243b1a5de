// Part of the stand-in backend: the endpoints of merchant onboarding, added machines, sales slips and reviews (issue 14).
package stubserver;

final class MerchantJoinApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
