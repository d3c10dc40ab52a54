import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The menu's Exit command and its back button both end the MIDlet. */
public class ExitTest {

	@Test
	public void exitCommandEndsTheMidlet() throws Exception {
		Phone.start();
		Phone.waitFor(MenuCanvas.class, 8000);
		Phone.command("Exit");
		assertTrue(Phone.ended());
	}

	@Test
	public void backButtonEndsTheMidlet() {
		Phone.start();
		Phone.waitFor(MenuCanvas.class, 8000);
		Phone.tap(150, 390); // beside the back box
		assertTrue(Phone.current() instanceof MenuCanvas);
		Phone.tap(225, 385);
		assertTrue(Phone.ended());
	}
}
