/*
 * Script function named log that evaluates its arguments and writes a message through the logger's
 * MultiHandler. The showLevel and newLine settings come from construction and go with every call.
 * The call always returns UNDEFINED.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends ScriptFunction {
    public final LoggingContext logger;
    public final boolean newLine;
    public final boolean showLevel;


    public LogFunction(LoggingContext logger, boolean showLevel, boolean newLine) {
        super("log");
        this.logger = logger;
        this.showLevel = showLevel;
        this.newLine = newLine;
    }

    @Override
    public final RequestParams2 call(AppStateListener appStateListener, List list) {
        ScriptArgs.requireMinArgs(list, "log", 1);
        // With a single argument, that argument is the message and it is logged at level 3 with no
        // extra arguments.
        if (list.size() == 1) {
            ((MultiHandler) this.logger.handler).log(3, ((ResourceProvider3) appStateListener.evaluator).evaluate(appStateListener, (RequestParams2) list.get(0)).asString(), Collections.EMPTY_LIST, this.showLevel, this.newLine);
        } else {
            // The first argument is evaluated as a number and converted to an int. It maps 2 to 4,
            // 3 to 1, 5 to 5 and 6 to 2, and any other value to 3. For example, a severity of 4
            // logs at level 3.
            int severity = ScriptArgs.toInt(((ResourceProvider3) appStateListener.evaluator).evaluate(appStateListener, (RequestParams2) list.get(0)).asNumber());
            int i = 3;
            if (severity != 2) {
                if (severity != 3) {
                    if (severity != 5) {
                        if (severity == 6) {
                            i = 2;
                        }
                    } else {
                        i = 5;
                    }
                } else {
                    i = 1;
                }
            } else {
                i = 4;
            }
            String message = ((ResourceProvider3) appStateListener.evaluator).evaluate(appStateListener, (RequestParams2) list.get(1)).asString();
            if (list.size() == 2) {
                ((MultiHandler) this.logger.handler).log(i, message, Collections.EMPTY_LIST, this.showLevel, this.newLine);
            } else {
                ArrayList arrayList = new ArrayList();
                // Only arguments at positions 2 to 4 are evaluated and passed as extras, so there
                // are at most three. Any further arguments are ignored.
                for (int i2 = 2; i2 < Math.min(list.size(), 5); i2++) {
                    arrayList.add(((ResourceProvider3) appStateListener.evaluator).evaluate(appStateListener, (RequestParams2) list.get(i2)).asString());
                }
                ((MultiHandler) this.logger.handler).log(i, message, arrayList, this.showLevel, this.newLine);
            }
        }
        return RequestParams2.UNDEFINED;
    }
}
