/*
 * Runnable base whose value field holds data set through setValue before it runs.
 */
package me.robin.leaderheads.tasks3;

public abstract class ValueRunnable implements Runnable {

    protected Object value;

    public void setValue(Object value) {
        this.value = value;
    }

}
