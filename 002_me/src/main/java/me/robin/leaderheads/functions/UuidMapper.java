/*
 * Defines a callback that converts a UUID into an arbitrary Object value.
 */
package me.robin.leaderheads.functions;

import java.util.UUID;

public interface UuidMapper {
    Object mapUuid(UUID uuid);
}
