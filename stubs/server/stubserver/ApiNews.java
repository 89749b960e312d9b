package stubserver;

/** The stand-in backend's endpoints for one area (see StubServer). News: lists, articles, comments. */
class ApiNews {

	static void register(final StubServer s) {
	}
}
