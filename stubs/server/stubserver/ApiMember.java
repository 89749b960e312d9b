package stubserver;

/** The stand-in backend's endpoints for one area (see StubServer). Member area: messages, mailbox, fans and following, friends, invitations. */
class ApiMember {

	static void register(final StubServer s) {
	}
}
