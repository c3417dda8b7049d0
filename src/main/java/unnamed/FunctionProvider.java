/*
 * Declares one method that builds a Kotlin no-argument function from an ActionContext.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface FunctionProvider {
    Function0 createAction(ActionContext input);
}
