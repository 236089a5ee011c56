/*
 * Base for tasks that subclasses implement through execute and hand to TaskRegistry by calling
 * register; all tasks share one static name.
 */
package me.robin.leaderheads.tasks2;

public abstract class BaseTask {

    public void register() {
        TaskRegistry.register(this);
    }

    public abstract void execute();

    private static String name;

    public static void setName(String name1) {
        name = name1;
    }

    public static String getName() {
        return name;
    }

    static {
        if (getName() == null) {
            setName("");
        }
    }

}
