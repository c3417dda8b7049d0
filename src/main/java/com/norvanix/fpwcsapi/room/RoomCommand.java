package com.norvanix.fpwcsapi.room;

/** Room's command. */
class RoomCommand {

    /** Command name. */
    private String command;
    /** Command options. */
    private Object options;

    /**
     * Leaves command and options null, to be filled through the setters.
     */
    public RoomCommand() {
    }

    /**
     * options may be any object. Nothing here checks its type or whether it is null.
     */
    public RoomCommand(String command, Object options) {
        this.command = command;
        this.options = options;
    }

    /** Get command name. */
    public String getCommand() {
        return command;
    }

    /** Get command options. */
    public Object getOptions() {
        return options;
    }

    /**
     * Set command name.
     *
     * @param command name
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Set command options.
     *
     * @param options options
     */
    public void setOptions(Object options) {
        this.options = options;
    }
}
