package stubserver;

/** The stand-in backend's endpoints for one area (see StubServer). Play: tee-time info, caddies, menu and food orders. */
class ApiPlay {

	static void register(final StubServer s) {
	}
}
