package me.robin.leaderheads.objects;

/**
 * How a board shows its values.
 */
public enum BoardType {
    DEFAULT;

    /**
     * One holder is shared by every constant; format asks it for the format on each call.
     */
    private static final NumberFormatHolder FORMAT = new NumberFormatHolder();

    public String format(double value) {
        return FORMAT.get().format(value);
    }
}
