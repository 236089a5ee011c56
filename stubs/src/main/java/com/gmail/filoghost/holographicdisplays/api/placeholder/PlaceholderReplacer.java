// Stand-in for the HolographicDisplays API: what a registered placeholder is replaced with.
package com.gmail.filoghost.holographicdisplays.api.placeholder;

public interface PlaceholderReplacer {

    String update();
}
