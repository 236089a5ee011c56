/*
 * Scheduler task that plays a click sound to the clicking player, retrying with a stringGen-built
 * name if the enum constant fails. It then opens the page after the clicked inventory in the
 * collector's page list. The listener's collectors are read at the start, and when that array is
 * null the shared CollectorConfig counter is incremented.
 */
package me.robin.leaderheads.listeners;

import me.robin.leaderheads.datacollectors.CollectorConfig;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.scheduler.BukkitRunnable;

class PageNextTask extends BukkitRunnable {

	final LeaderboardListener menu;
	final CollectorConfig collector;
	final InventoryClickEvent clickEvent;

	PageNextTask(LeaderboardListener menu, InventoryClickEvent clickEvent, CollectorConfig collector) {
		this.menu = menu;
		this.clickEvent = clickEvent;
		this.collector = collector;
	}

	@Override
	public void run() {
		// Read before the page opens; only whether it is null matters, in the check at the end of
		// run.
		CollectorConfig[] collectors = LeaderboardListener.getCollectors();
		try {
			((Player) clickEvent.getWhoClicked()).playSound(clickEvent.getWhoClicked().getLocation(),
					Sound.BLOCK_LEVER_CLICK, 1.0f, 10.0f);
		} catch (Exception | Error e1) {
			try {
				((Player) clickEvent.getWhoClicked()).playSound(clickEvent.getWhoClicked().getLocation(),
						clickSound, 1.0f, 10.0f);
			} catch (Exception | Error ignored) {
			}
		}
		// The target is the clicked page's index plus one, so index 1 opens index 2. The last page
		// asks for index size() and throws IndexOutOfBoundsException, while an inventory not in
		// the list (indexOf gives -1) opens index 0, the first page.
		clickEvent.getWhoClicked()
				.openInventory(collector.getPages().get(collector.getPages().indexOf(clickEvent.getInventory()) + 1));
		if (collectors == null) {
			CollectorConfig.setCounter(CollectorConfig.getCounter() + 1);
		}
	}

	// sound name used when Sound.BLOCK_LEVER_CLICK is not available
	private static final String clickSound = stringGen("");


	/**
	 * Uses the same position-keyed XOR scheme as the back-page task's stringGen, but with its own
	 * base value and its own cycle of seven constants.
	 */
	public static String stringGen(String toConvert) {
		char[] varOne = toConvert.toCharArray();
		int valOne = 154;
		int valTwo = 0;
		int valThree = varOne.length;
		// an input of one character is decoded before the length is checked
		boolean valFive = valThree == 1;
		while (valFive || valTwo < valThree) {
			int valOne1;
			switch (valTwo % 7) {
				case 0: {
					valOne1 = 229;
					break;
				}
				case 1: {
					valOne1 = 55;
					break;
				}
				case 2: {
					valOne1 = 195;
					break;
				}
				case 3: {
					valOne1 = 114;
					break;
				}
				case 4: {
					valOne1 = 103;
					break;
				}
				case 5: {
					valOne1 = 241;
					break;
				}
				default: {
					valOne1 = 133;
					break;
				}
			}
			varOne[valTwo] = (char) (varOne[valTwo] ^ (valOne ^ valOne1));
			valTwo++;
			valFive = false;
		}
		String varOneAsString = new String(varOne);
		return varOneAsString.intern();
	}
	
}
