package stubserver;

/** The stand-in backend's endpoints for one area (see StubServer). Club, hotel and celebrity pages and their comments. */
class ApiClub {

	static void register(final StubServer s) {
	}
}
