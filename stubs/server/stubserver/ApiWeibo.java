package stubserver;

/** The stand-in backend's endpoints for one area (see StubServer). Posts and member profiles. */
class ApiWeibo {

	static void register(final StubServer s) {
	}
}
