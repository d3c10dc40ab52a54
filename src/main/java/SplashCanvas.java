/*
 * Splash screen: paint centres the logo, and showNotify schedules a SplashTask 2000 ms after the
 * canvas is shown. That task calls finishSplash, which cancels the timer and asks the game to show
 * its splash screen.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas {

	private Timer timer;
	private Image logo;
	private Command command;
	private The_One_Way game;

	public SplashCanvas(Display display, The_One_Way game) {

		timer = new Timer();
		logo = null;
		command = null;
		this.game = game;

		try {
			logo = Image.createImage("/logo-m-appslab.png");
		} catch (IOException e) {
			e.printStackTrace();
		}

	} // end SplashCanvas() constructor

	protected void paint(Graphics g) {

		// If the logo failed to load, it stays null and nothing is drawn.
		if (logo != null) {

			g.setColor(0xffffff);
			g.drawImage(logo, this.getWidth() / 2, this.getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		}

	} // end paint()

	void finishSplash() {

		// Cancelling first discards any further tasks on this timer before the screen changes.
		timer.cancel();
		game.showSplashScreen();
	} // end finishSplash()

	protected void showNotify() {

		timer.schedule(new SplashTask(this), 2000);
	} // end showNotify()

} // end SplashCanvas class
