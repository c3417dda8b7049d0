/*
 * A script function whose int type alone fixes what apply returns; the execution context and
 * argument list are never read.
 */
package unnamed;

import java.util.List;

public final class ValueFunction extends ScriptFunction {
    public final int type;

    public ValueFunction(String str, int i) {
        super(str);
        this.type = i;
    }

    @Override
    public final ScriptValue apply(ExecutionContext executionContext, List list) {
        ScriptValue result = this;
        int i = this.type;
        DefaultValue defaultValue = ScriptValue.DEFAULT;
        // Types 1 and 2 return this function object itself, and type 3 returns a new NumberValue
        // of 0.0. Type 0 and any other type return ScriptValue.DEFAULT.
        switch (i) {
            case 0:
                return defaultValue;
            case 1:
            case 2:
                break;
            case 3:
                result = new NumberValue(0.0d);
                break;
            default:
                return defaultValue;
        }
        return result;
    }
}
