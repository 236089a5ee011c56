package me.robin.leaderheads.display;

import me.robin.leaderheads.datacollectors.NamedDataCollector;

/**
 * A {@link NamedDataCollector} that belongs to a {@link PlaceholderHolder}
 */
class LinkedCollector extends NamedDataCollector {

    /**
     * The owner of this object
     */
    final PlaceholderHolder owner;

    /**
     * Constructs a LinkedCollector
     *
     * @param owner  the {@link PlaceholderHolder} that is related to this object
     * @param name   passed on to the {@link NamedDataCollector}
     * @param server passed on to the {@link NamedDataCollector}
     */
    LinkedCollector(PlaceholderHolder owner, String name, String server) {
        super(name, server);
        this.owner = owner;
    }

}
