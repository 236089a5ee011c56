// Stand-in for the HolographicDisplays plug-in: a hologram's lines of text and what it shows of them, each
// registered placeholder replaced by what its replacer gives when the hologram is placed or refreshed.
package com.gmail.filoghost.holographicdisplays.object;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.gmail.filoghost.holographicdisplays.api.line.TextLine;
import com.gmail.filoghost.holographicdisplays.api.placeholder.PlaceholderReplacer;

public class CraftHologram {

    private final List<TextLine> lines = new CopyOnWriteArrayList<>();
    private volatile List<String> shown = new ArrayList<>();

    public void appendTextLine(String text) {
        lines.add(new TextLine(text));
        refreshAll();
    }

    public int size() {
        return lines.size();
    }

    public TextLine getLine(int index) {
        return lines.get(index);
    }

    /** Shows the lines again, each placeholder replaced by what its replacer gives now. */
    public void refreshAll() {
        List<String> texts = new ArrayList<>();
        for (TextLine line : lines) {
            String text = line.getText();
            for (Map.Entry<String, PlaceholderReplacer> placeholder : HologramsAPI.placeholders.entrySet()) {
                if (text.contains(placeholder.getKey())) {
                    text = text.replace(placeholder.getKey(), placeholder.getValue().update());
                }
            }
            texts.add(text);
        }
        shown = texts;
    }

    /** What the hologram shows since it was placed or last refreshed. */
    public List<String> getShownLines() {
        return shown;
    }
}
