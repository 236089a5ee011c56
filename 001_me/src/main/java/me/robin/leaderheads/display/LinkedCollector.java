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
     * @param linkId passed on to the {@link NamedDataCollector}
     * @param value  passed on to the {@link NamedDataCollector}
     */
    LinkedCollector(PlaceholderHolder owner, String linkId, String value) {
        super(linkId, value);
        this.owner = owner;
    }

}
