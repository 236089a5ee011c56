/*
 * Callback interface that turns a UUID into a value of any type.
 */
package me.robin.leaderheads.lookups;

import java.util.UUID;

public interface UuidMapper
{
    Object map(UUID uuid);
}
