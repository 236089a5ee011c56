/*
 * Comparator for Tools.sort that reverses the natural order of entry values.
 */
package me.AlteRio.leaderheads;

import java.util.Comparator;
import java.util.Map;

//orders map entries by their value, highest first
class ValueDescComparator implements Comparator<Map.Entry>{
	
	final Tools owner;
	
	ValueDescComparator(Tools owner) {
		this.owner = owner;
	}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public int compare(Map.Entry a, Map.Entry b){
        // Comparing b to a puts 7 before 3; the values must be mutually Comparable, or a
        // ClassCastException is thrown.
        return ((Comparable)b.getValue()).compareTo(a.getValue());
    }
	
}
