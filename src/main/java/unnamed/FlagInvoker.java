/*
 * Forwards the stored flag to the PlaybackListener passed to invoke, calling onPrimaryFlagChanged
 * when kind is 0 and onSecondaryFlagChanged for any other kind.
 */
package unnamed;

public final class FlagInvoker implements Invoker {

	public final int kind;

	public final boolean flag;

	public FlagInvoker(final boolean flag, final int kind) {
		this.kind = kind;
		this.flag = flag;
	}

	@Override
	public final void invoke(final Object obj) {
		final var kind = this.kind;
		final var flag = this.flag;
		final var listener = (PlaybackListener) obj;
		switch (kind) {
			case 0:
				listener.onPrimaryFlagChanged(flag);
				break;
			default:
				listener.onSecondaryFlagChanged(flag);
				break;
		}
	}
}
