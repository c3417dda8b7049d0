/*
 * Holds the arguments of a call as a positional list and reads them by index, with typed getters
 * that give false or null when a slot is missing or holds another type.
 */
package com.norvanix.fpwcsapi.ws;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallArguments {
    private List<Object> arguments = new ArrayList<>();

    public CallArguments(List<Object> arguments) {
        this.arguments = arguments;

    }

    /**
     * Returns null for an index at or past the end, so a missing argument and a stored null look
     * alike; a negative index still reaches get and throws.
     */
    public Object getArgument(Integer numberArgument) {
        if (numberArgument < arguments.size())
            return arguments.get(numberArgument);

        return null;
    }

    public boolean getArgumentAsBoolean(Integer numberArgument) {
        Object res = getArgument(numberArgument);
        if (res != null && res instanceof Boolean)
            return (boolean)res;

        return false;
    }

    public Map<String, Object> getArgumentAsMap(Integer numberArgument) {
        Object res = getArgument(numberArgument);
        if (res != null && res instanceof Map)
            return (Map<String, Object>)res;

        return null;
    }

    public String getArgumentAsString(Integer numberArgument) {
        Object res = getArgument(numberArgument);
        if (res != null && res instanceof String)
            return res.toString();

        return null;
    }

    /**
     * Inserts rather than replaces, shifting later arguments up: setArgument(0, x) on [a, b] gives
     * [x, a, b].
     */
    public void setArgument(int num, Object arg) { arguments.add(num, arg); }

    @Override
    public String toString() {
        return "CallArguments{" +
                "arguments=" + arguments +
                '}';
    }
}
