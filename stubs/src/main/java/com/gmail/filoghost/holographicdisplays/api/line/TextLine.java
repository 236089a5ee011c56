// Stand-in for the HolographicDisplays API: a line of text of a hologram.
package com.gmail.filoghost.holographicdisplays.api.line;

public class TextLine {

    private final String text;

    public TextLine(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
