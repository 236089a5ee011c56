/*
 * Scores a kingdom by how many allies it has, using the size of the kingdom's allies list as its
 * stat.
 */
package me.robin.leaderheads.datacollectors.feudalstats;

import us.forseth11.feudal.kingdoms.Kingdom;

class AllyCountSource implements KingdomStatSource{
	final ReflectionHelper owner;

	AllyCountSource(ReflectionHelper owner) {
		this.owner = owner;
	}

	@Override
	public double getValue(Kingdom kingdom) {
		return kingdom.getAlliesList().size();
	}
}
