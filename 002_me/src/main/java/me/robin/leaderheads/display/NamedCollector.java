package me.robin.leaderheads.display;

import me.robin.leaderheads.datacollectors.SignDataCollector;

class NamedCollector extends SignDataCollector {
    final PlaceholderTask owner;

    NamedCollector(PlaceholderTask task, String key, String name) {
        super(key, name);
        this.owner = task;
    }
}
