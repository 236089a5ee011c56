// Stand-in for the SpeedBuilders plug-in's kinds of statistics.
package net.playfriik.speedbuilders;

public enum StatsType {
    WINS,
    LOSSES,
    PERFECT_BUILDS
}
