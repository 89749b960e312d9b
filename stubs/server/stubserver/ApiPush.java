package stubserver;

/** The stand-in backend's endpoints for one area (see StubServer). Push messages. */
class ApiPush {

	static void register(final StubServer s) {
	}
}
