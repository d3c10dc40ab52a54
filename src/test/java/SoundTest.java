import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Sound on/off: the choice goes to record 1 of "theone" and is read when the game starts again. */
public class SoundTest {

	@Test
	public void soundChoiceIsSavedAndReadAtTheNextStart() throws Exception {
		File home = Files.createTempDirectory("phone").toFile();
		System.setProperty("user.home", home.getPath()); // the record store lives on disk here
		The_One_Way game = Phone.start("--rms", "file");
		Phone.waitFor(MenuCanvas.class, 8000);
		assertEquals("0", record());
		assertFalse(game.soundEnabled);

		Phone.tap(150, 140); // Sound
		Phone.waitFor(SoundMenu.class, 3000);
		Phone.tap(80, 225); // On
		Phone.waitFor(MenuCanvas.class, 3000);
		assertEquals("1", record());
		assertTrue(game.soundEnabled);

		Phone.command("Exit");
		game = Phone.start("--rms", "file"); // started again on the same phone
		Phone.waitFor(MenuCanvas.class, 8000);
		assertTrue(game.soundEnabled);

		Phone.tap(150, 140);
		Phone.waitFor(SoundMenu.class, 3000);
		Phone.tap(130, 240); // between the two boxes
		Phone.sleep(1200);
		assertTrue(Phone.current() instanceof SoundMenu);
		Phone.tap(180, 240); // Off
		Phone.waitFor(MenuCanvas.class, 3000);
		assertEquals("0", record());
		assertFalse(game.soundEnabled);
	}

	private static String record() throws Exception {
		RecordStore store = RecordStore.openRecordStore("theone", false);
		try {
			return new String(store.getRecord(1));
		} finally {
			store.closeRecordStore();
		}
	}
}
