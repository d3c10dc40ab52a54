/*
 * Runs the main menu: showMenu makes the canvas current and starts a thread whose run loop
 * repaints about every 30 ms until stopped is set. A tap is matched against four stacked hit boxes
 * (play, sound, info, about) plus a back box. A hit plays a sound, swaps that row's car and label
 * sprites for their selected versions, and schedules a CountdownTask on the shared timer. Each
 * launch method calls stopMenu, which ends the loop and cancels the timer, before asking the game
 * for the next screen. The started flags record which row was chosen.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Being a GameCanvas gives it an off-screen buffer: drawing goes through getGraphics and appears
 * only after flushGraphics.
 */
public class MenuCanvas extends GameCanvas implements Runnable {

	private Timer timer;
	private Image background;
	/**
	 * Parallel arrays of four, indexed 0 play, 1 sound, 2 info, 3 about, matching the order of the
	 * hit boxes in handleTap.
	 */
	private Sprite backButton[],
	carSprites[], selectedCarSprites[], menuSprites[], menuSelSprites[];
	private Command softKey;
	private int carXs[], carYs[], selectedCarXs[], selectedCarYs[], menuXs[], menuYs[],
	menuSelXs[], menuSelYs[];
	private Display display;
	private The_One_Way game;

	/**
	 * Written by stopMenu and read by the paint thread in run. showMenu clears it before starting
	 * a thread so that the loop runs.
	 */
	boolean stopped;
	/**
	 * handleTap sets this true just before calling a start method, and each start method acts only
	 * when it is true.
	 */
	boolean menuActive;
	boolean playStarted;
	boolean soundStarted;
	boolean infoStarted;
	boolean aboutStarted;

	/*
	 * This is the menu screen manager.
	 */
	public MenuCanvas(Display display, The_One_Way game) {

		// Passing true suppresses the key events for game keys, so input here arrives through
		// pointerPressed.
		super(true);
		timer = new Timer();
		softKey = null;
		background = null;
		backButton = new Sprite[1];
		carSprites = new Sprite[4];
		carXs = new int[4];
		carYs = new int[4];
		selectedCarSprites = new Sprite[4];
		selectedCarXs = new int[4];
		selectedCarYs = new int[4];
		menuSprites = new Sprite[4];
		menuXs = new int[4];
		menuYs = new int[4];
		menuSelSprites = new Sprite[4];
		menuSelXs = new int[4];
		menuSelYs = new int[4];
		this.display = display;
		this.game = game;

		try {
			background = Image.createImage("/menu_bg.jpg");
			backButton[0] = new Sprite(Image.createImage("/back-b..png"));
			backButton[0].setPosition(220, 380);

			// 4 Car positions will be set
			carSprites[0] = new Sprite(Image.createImage("/car01.png"));
			carSprites[0].setPosition(40, 25);

			carSprites[1] = new Sprite(Image.createImage("/car01.png"));
			carSprites[1].setPosition(83, 117);

			carSprites[2] = new Sprite(Image.createImage("/car01.png"));
			carSprites[2].setPosition(64, 210);

			carSprites[3] = new Sprite(Image.createImage("/car01.png"));
			carSprites[3].setPosition(31, 302);

			// Each selected car sits 3 pixels left of and 15 pixels below its plain counterpart
			// and starts hidden; a start method swaps visibility between the two.
			selectedCarSprites[0] = new Sprite(Image.createImage("/car02.png"));
			selectedCarSprites[0].setPosition(37, 40);
			selectedCarSprites[0].setVisible(false);

			selectedCarSprites[1] = new Sprite(Image.createImage("/car02.png"));
			selectedCarSprites[1].setPosition(80, 132);
			selectedCarSprites[1].setVisible(false);

			selectedCarSprites[2] = new Sprite(Image.createImage("/car02.png"));
			selectedCarSprites[2].setPosition(61, 225);
			selectedCarSprites[2].setVisible(false);

			selectedCarSprites[3] = new Sprite(Image.createImage("/car02.png"));
			selectedCarSprites[3].setPosition(28, 317);
			selectedCarSprites[3].setVisible(false);

			menuSprites[0] = new Sprite(Image.createImage("/play.png"));
			menuSprites[0].setPosition(105, 42);

			menuSprites[1] = new Sprite(Image.createImage("/sound.png"));
			menuSprites[1].setPosition(149, 135);

			menuSprites[2] = new Sprite(Image.createImage("/info.png"));
			menuSprites[2].setPosition(131, 230);

			menuSprites[3] = new Sprite(Image.createImage("/about.png"));
			menuSprites[3].setPosition(97, 321);

			// The selected labels reuse the same images shifted right (for example, play moves
			// from x 105 to 115) and also start hidden.
			menuSelSprites[0] = new Sprite(Image.createImage("/play.png"));
			menuSelSprites[0].setPosition(115, 42);
			menuSelSprites[0].setVisible(false);

			menuSelSprites[1] = new Sprite(Image.createImage("/sound.png"));
			menuSelSprites[1].setPosition(170, 135);
			menuSelSprites[1].setVisible(false);

			menuSelSprites[2] = new Sprite(Image.createImage("/info.png"));
			menuSelSprites[2].setPosition(170, 230);
			menuSelSprites[2].setVisible(false);

			menuSelSprites[3] = new Sprite(Image.createImage("/about.png"));
			menuSelSprites[3].setPosition(140, 321);
			menuSelSprites[3].setVisible(false);
		} catch (IOException e) {
			System.err.println("our of memory to load Menu Backgroud");
		}

	} // end MenuCanvas() constructor

	// Paints the background, the back button, the cars and the four menu buttons
	protected void paintMenu(Graphics g) {

		// The background is centred on the canvas and skipped when loading left it null.
		if (background != null) {
			g.drawImage(background, this.getWidth() / 2, this.getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		}

		for (int i = 0; i < 1; i++) {
			backButton[i].paint(g);
		}

		for (int i = 0; i < 4; i++) {
			carSprites[i].paint(g);
		}

		// Sprite.paint draws nothing for a hidden sprite, so each row shows either its plain pair
		// or its selected pair, depending on visibility.
		for (int i = 0; i < 4; i++) {
			selectedCarSprites[i].paint(g);
		}

		for (int i = 0; i < 4; i++) {
			menuSprites[i].paint(g);
		}

		for (int i = 0; i < 4; i++) {
			menuSelSprites[i].paint(g);
		}

		// Pushes the off-screen buffer to the display; without this the loop's drawing would never
		// appear.
		this.flushGraphics();

	} // end paintMenu()

	// Handles the pointer press event as needed.
	public void pointerPressed(int x, int y) {

		System.out.println("x" + x + "y" + y);
		System.out.println("devuser");
		handleTap(x, y);
	} // end pointerPressed()

	// Handles a tap - sees if it corresponds to play, sound, info, etc.
	private void handleTap(int x, int y) {

		// The hit boxes stack vertically with gaps (y 20-70, 115-160, 205-260, 290-350, 375-400),
		// so one tap matches at most one of them. For example, (100, 130) falls only in the sound
		// box.
		System.out.println("x" + x + "y" + y);
		// Coordinates
		if (x >= 50 && x <= 140 && y >= 20 && y <= 70) {
			System.out.println("x" + x + "y" + y);
			game.playSound(2);
			menuActive = true;
			startPlay();
		}

		if (x >= 95 && x <= 210 && y >= 115 && y <= 160) {
			game.playSound(2);
			menuActive = true;
			startSound();
		}
		if (x >= 75 && x <= 170 && y >= 205 && y <= 260) {
			game.playSound(2);
			menuActive = true;
			startInfo();
		}
		if (x >= 45 && x <= 155 && y >= 290 && y <= 350) {
			game.playSound(2);
			menuActive = true;
			startAbout();
		}
		// Coordinates for back button
		if (x >= 200 && x <= 240 && y >= 375 && y <= 400) {

			// Back box: screens are reset first, then notifyDestroyed is called on the game.
			System.out.println(x + "," + y);
			System.out.println("Menu_Canvas.handleInputs()pakback");
			game.resetScreens();
			game.notifyDestroyed();
			return;
		}

	} // end handleTap()

	
	public void startPlay() {

		if (menuActive) {

			// Hides row 0's plain car and label and shows the selected pair, so the next pass of
			// the loop draws the feedback.
			carSprites[0].setVisible(false);
			menuSprites[0].setVisible(false);
			menuSelSprites[0].setVisible(true);
			selectedCarSprites[0].setVisible(true);

			// Schedules one CountdownTask for this canvas 1000 ms later; the other three rows
			// follow the same pattern.
			timer.schedule(new CountdownTask(this), 1000);

			playStarted = true;

		}
	}

	public void startSound() {

		if (menuActive) {

			carSprites[1].setVisible(false);
			menuSprites[1].setVisible(false);
			menuSelSprites[1].setVisible(true);
			selectedCarSprites[1].setVisible(true);

			timer.schedule(new CountdownTask(this), 1000);

			soundStarted = true;

		}
	}

	public void startInfo() {

		if (menuActive) {

			carSprites[2].setVisible(false);
			menuSprites[2].setVisible(false);
			menuSelSprites[2].setVisible(true);
			selectedCarSprites[2].setVisible(true);

			timer.schedule(new CountdownTask(this), 1000);

			infoStarted = true;
		}
	}

	public void startAbout() {

		if (menuActive) {

			carSprites[3].setVisible(false);
			menuSprites[3].setVisible(false);
			menuSelSprites[3].setVisible(true);
			selectedCarSprites[3].setVisible(true);

			timer.schedule(new CountdownTask(this), 1000);

			aboutStarted = true;
		}
	}

	/**
	 * stopMenu runs first, so the paint loop and the timer end before the next screen is
	 * requested.
	 */
	void launchGame() {

		stopMenu();
		game.showLevelInfoScreen();
	} // end launchGame()

	void launchSound() {

		stopMenu();
		game.showOptionsScreen();
	} // end launchSound()

	void launchInfo() {

		stopMenu();
		game.showInfoDialog();
	} // end launchInfo()

	void launchAbout() {

		stopMenu();
		game.showAboutScreen();
	} // end launchAbout()

	protected void showNotify() {

		// Each time the canvas becomes visible, a CountdownTask is scheduled 3000 ms later on the
		// shared timer.
		timer.schedule(new CountdownTask(this), 3000); // runs the task in 3
															// seconds
	} // end showNotify()

	// Runs the menu screen
	public void showMenu() {

		display.setCurrent(this);

		stopped = false; // restarts call if previously called
		// Each call starts a fresh thread. stopped is cleared first, or the new loop would exit at
		// once.
		new Thread(this).start(); // creates a Thread for the new animation

	} // end showMenu()

	// All activity pertaining to this screen will stop, and resources to
	// this screen will be released.
	public void stopMenu() {

		stopped = true; // keeps infinite loop from running - stops animation
		// Cancel discards any pending tasks, and the Timer accepts no new schedules after this.
		timer.cancel(); // cancels the clock
		game.stopSound(3);
		game.resetScreens();
	} // end stopMenu()

	// Thread with main loop - repeatedly draws screen
	public void run() {

		// The same Graphics object is reused for every frame of the loop.
		Graphics g = getGraphics();

		while (!stopped) {

			paintMenu(g);

			try {
				// A 30 ms sleep caps the loop at about 33 frames a second. An interrupt is ignored
				// and the loop goes on.
				Thread.sleep(30);
			} catch (InterruptedException e) {
			}

		} // end while

	} // end run()

} // end MenuCanvas class
