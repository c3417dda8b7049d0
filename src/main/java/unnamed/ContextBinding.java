/*
 * Passes a Context and a Class straight to AbstractDataHelper's constructor and adds nothing.
 */
package unnamed;

import android.content.Context;

public final class ContextBinding extends AbstractDataHelper {
	public ContextBinding(Context context, Class c) {
		super(context, c);
	}
}
