// Stand-in for the Paintball plug-in's kinds of statistics; time played is kept in seconds.
package me.synapz.paintball.enums;

public enum StatType {
    KILLS,
    WINS,
    TIME_PLAYED
}
