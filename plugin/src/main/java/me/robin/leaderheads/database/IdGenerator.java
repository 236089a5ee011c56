package me.robin.leaderheads.database;

/**
 * The counter and state the day saver reads; with the state set, the day before a Monday is Sunday.
 */
public class IdGenerator {

    private static int counter;
    /**
     * state starts at 1 and has no setter, so it stays 1.
     */
    private static int state = 1;

    public static int getCounter() {
        return counter;
    }

    public static void setCounter(int value) {
        counter = value;
    }

    public static int getState() {
        return state;
    }
}
