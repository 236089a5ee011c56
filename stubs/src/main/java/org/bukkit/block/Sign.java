// Stand-in for the Bukkit API: only the members the plug-in calls, doing plain real work for the stand-in host.
package org.bukkit.block;

/** The four text lines of a sign block. */
public class Sign extends BlockState {

    private final String[] lines = {"", "", "", ""};

    public Sign(Block block) {
        super(block);
    }

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }

    public String[] getLines() {
        return lines.clone();
    }
}
