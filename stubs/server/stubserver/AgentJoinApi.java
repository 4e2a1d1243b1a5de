// Part of the stand-in backend: the endpoints of agent onboarding, regions, banks, branches, clearing types and industry codes (issue 13).
package stubserver;

final class AgentJoinApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            default:
                return null;
        }
    }
}
