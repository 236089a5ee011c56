/*
 * A named data collector built from a key and a name, which also keeps its owning
 * PlaceholderHolder.
 */
package me.robin.leaderheads.display;

import me.robin.leaderheads.datacollectors.NamedDataCollector;

class NamedCollector extends NamedDataCollector {
    final PlaceholderHolder owner;

    NamedCollector(PlaceholderHolder task, String key, String name) {
        super(key, name);
        this.owner = task;
    }
}
