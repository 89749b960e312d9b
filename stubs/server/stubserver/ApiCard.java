package stubserver;

/** The stand-in backend's endpoints for one area (see StubServer). Score cards. */
class ApiCard {

	static void register(final StubServer s) {
	}
}
