package stubserver;

/** The stand-in backend's endpoints for one area (see StubServer). Game: events, live scores, sign-up, rankings, tickets, the BMW form. */
class ApiGame {

	static void register(final StubServer s) {
	}
}
