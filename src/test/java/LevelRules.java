import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules a race level rests on, played through the MIDlet by taps: winning and the screens after
 * it, game over and its replay, time out and its replay, pause and resume. A subclass a level.
 */
public abstract class LevelRules {

	static The_One_Way game;

	@BeforeClass
	public static void startAtMenu() {
		game = Phone.start();
		Phone.waitFor(MenuCanvas.class, 8000);
	}

	/** Shows the level the way the game leads to it. */
	abstract GameCanvas open();

	/** The image shown over the won level. */
	abstract String wonImage();

	/** The screens that taps lead through once the level is won. */
	abstract Class<?>[] afterWin();

	@Test
	public void playedByTapsTheLevelIsWonAndHandsOver() throws Exception {
		Driver d = new Driver(open());
		d.drive(Driver.COLLECT, 70000);
		assertTrue("score " + d.score + ", lives " + d.lives, d.is(d.won));
		assertTrue(d.score >= 200 && d.lives > 0);
		Class<?>[] next = afterWin();
		endScreenTapped(d, wonImage());
		Phone.waitFor(next[0], 3000);
		for (int i = 1; i < next.length; i++) {
			Phone.tap(120, 150);
			Phone.waitFor(next[i], 3000);
		}
	}

	@Test
	public void leftAloneTheCarCrashesToGameOverAndATapReplays() throws Exception {
		Driver d = new Driver(open());
		d.drive(Driver.STILL, 40000);
		assertTrue(d.is(d.over));
		assertEquals(0, d.lives);
		assertEquals(3, d.crashes);
		assertEquals(10 * d.flagsTaken - 15, d.score);
		endScreenTapped(d, "/Game-over.png");
		replayed(d);
	}

	@Test
	public void dodgingAllTheTimeRunsOutAndATapReplays() throws Exception {
		Driver d = new Driver(open());
		d.drive(Driver.DODGE, 75000);
		assertTrue("score " + d.score + ", lives " + d.lives, d.is(d.timeOut));
		assertFalse(d.is(d.over) || d.is(d.won));
		assertEquals(0, Phone.readInt(d.level, "seconds"));
		endScreenTapped(d, "/Game-over.png");
		replayed(d);
	}

	@Test
	public void hiddenTheLevelPausesAndATapResumes() {
		GameCanvas level = open();
		Driver d = new Driver(level);
		Phone.sleep(1500);
		Phone.display().setCurrent(new Form("Incoming call"));
		Phone.sleep(100);
		int seconds = Phone.readInt(level, "seconds");
		Phone.sleep(1200);
		assertEquals(seconds, Phone.readInt(level, "seconds"));
		Phone.display().setCurrent(level);
		Phone.sleep(300);
		assertSame(level, Phone.current());
		int[] frame = Phone.screen();
		Phone.sleep(400);
		assertArrayEquals(frame, Phone.screen());
		assertEquals(seconds, Phone.readInt(level, "seconds"));
		int[] rows = d.carRows();

		Phone.tap(120, 150);
		int[] resumed = d.carRows(); // the round goes on where it stood; no car comes back up
		for (int i = 0; i < rows.length; i++) {
			assertTrue("car " + i + " at " + rows[i] + " then " + resumed[i], resumed[i] >= rows[i]);
		}
		Phone.sleep(2500);
		int left = Phone.readInt(level, "seconds");
		assertTrue(seconds + " then " + left, left < seconds && left >= seconds - 3);
		assertFalse(Arrays.equals(frame, Phone.screen()));
		d.ledger(); // score and lives carry over
	}

	/** Sees the image over the ended level and taps on, unless the driver's last press already did. */
	private static void endScreenTapped(Driver d, String image) throws Exception {
		Phone.sleep(100);
		if (Phone.current() == d.level) {
			Phone.waitForColour(120, 150, Phone.colourOf(image), 2000);
			Phone.tap(120, 150);
		}
	}

	/** A new run of the same level, from three lives and no score. */
	private static void replayed(Driver d) {
		long end = System.currentTimeMillis() + 3000;
		while (Phone.current() == d.level && System.currentTimeMillis() < end) {
			Phone.sleep(10);
		}
		Object again = Phone.waitFor(d.level.getClass(), 100);
		assertTrue(again != d.level);
		Driver replay = new Driver(again);
		assertEquals(3, replay.lives);
		assertEquals(0, replay.score);
		Phone.sleep(1500);
		assertTrue(Phone.readInt(again, "seconds") > 55);
	}
}
