/*
 * Drives the menu's Info and About entries and the instructions screen through one headless
 * emulator started for the whole class, checking what each screen paints and that its back button
 * returns to the menu. Because onMenu waits for the menu before every test, each test must end
 * back on it for the next to start.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The menu's Info and About entries, the instructions screen, and each one's back button. */
public class MenuTest {

	static The_One_Way game;

	@BeforeClass
	public static void startAtMenu() {
		game = Phone.start();
	}

	@Before
	public void onMenu() {
		Phone.waitFor(MenuCanvas.class, 8000);
		Phone.sleep(100);
	}

	@Test
	public void infoTextWrapsToTheScreenAndScrollsWithItsArrows() {
		Phone.tap(120, 240);
		InfoScreen info = Phone.waitFor(InfoScreen.class, 3000);
		String[] lines = (String[]) Phone.read(info, "lines");
		int count = Phone.readInt(info, "lineCount");
		assertTrue(count > 20);
		for (int i = 0; i < count; i++) {
			// Each trimmed line plus a 20-pixel margin must fit the 240-pixel screen width.
			assertTrue(lines[i], 20 + TextRenderer.stringWidth(lines[i].trim()) <= 240);
		}
		int[] top = Phone.screen();

		Phone.tap(155, 360); // up arrow: already at the top
		assertEquals(0, Phone.readInt(info, "scrollOffset"));
		Phone.tap(55, 360); // down arrow
		assertEquals(1, Phone.readInt(info, "scrollOffset"));
		assertFalse(Arrays.equals(top, Phone.screen()));
		Phone.tap(155, 360);
		// Scrolling back up must repaint exactly the first frame.
		assertArrayEquals(top, Phone.screen());

		// One down tap per line is more than enough to reach the end, so the offset must stop
		// below lineCount with the last line shown.
		for (int i = 0; i < count; i++) {
			Phone.tap(55, 360);
			Phone.screen(); // paint sets the last line shown
		}
		int last = Phone.readInt(info, "scrollOffset");
		assertTrue(last > 0 && last < count);
		assertEquals(count, Phone.readInt(info, "visibleEnd"));

		Phone.tap(220, 385); // back
		Phone.waitFor(MenuCanvas.class, 3000);
	}

	@Test
	public void aboutScreenShowsItsLogoAndGoesBack() throws Exception {
		Phone.tap(100, 330);
		Phone.waitFor(AboutCanvas.class, 3000);
		// colourOf reads the image's top-left pixel, so each image is expected to paint one flat
		// colour.
		assertEquals(Phone.colourOf("/logo.png"), Phone.pixel(80, 110));
		assertEquals(Phone.colourOf("/back-b..png"), Phone.pixel(225, 385));
		Phone.tap(150, 30); // outside the back box
		assertTrue(Phone.current() instanceof AboutCanvas);
		Phone.tap(225, 385);
		Phone.waitFor(MenuCanvas.class, 3000);
	}

	@Test
	public void instructionsScreenIsBuiltShownAndGoesBack() throws Exception {
		game.showInstructionsScreen();
		Phone.waitFor(InstructionsCanvas.class, 3000);
		assertEquals(Phone.colourOf("/Info_About_bg.jpg"), Phone.pixel(5, 5));
		assertEquals(Phone.colourOf("/back-b..png"), Phone.pixel(225, 385));
		Phone.tap(225, 385);
		Phone.waitFor(MenuCanvas.class, 3000);
	}
}
