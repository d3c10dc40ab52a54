import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Start: the logo, then the splash, then the menu, each shown by the MIDlet itself. */
public class StartTest {

	@Test
	public void showsLogoThenSplashThenMenu() throws Exception {
		Phone.start();
		Phone.waitFor(SplashCanvas.class, 2000);
		assertEquals(Phone.colourOf("/logo-m-appslab.png"), Phone.pixel(120, 200));
		Phone.waitFor(SplashScreen.class, 4000);
		assertEquals(Phone.colourOf("/splash.jpg"), Phone.pixel(120, 200));
		Phone.waitFor(MenuCanvas.class, 4000);
		Phone.waitForColour(5, 5, Phone.colourOf("/menu_bg.jpg"), 1000);
		Phone.waitForColour(110, 50, Phone.colourOf("/play.png"), 1000);
	}
}
