import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Single-level race screen. Everything scrolls down toward the player's car, which only moves
 * sideways. Flags add 10 points and hitting traffic costs a life and 5 points. A round ends at 200
 * points, at zero lives, or once the time-up flag is set.
 */
public class RaceCanvas extends GameCanvas implements Runnable {

	int secondsLeft = 60;
	private boolean initialized = false;
	private boolean hidden = false;
	private boolean paused;
	private boolean levelComplete = false;
	boolean timeUp = false;
	Thread gameThread;
	private Display display;
	private boolean finished;

	private long frameDelay;
	private Random random;

	private Image background; // Background image
	private Image levelCompleteImage;
	private Image pauseImage; // Pause image
	private Image gameOverImage;

	private Sprite[] explosions = new Sprite[7];
	private Sprite[] pointPopups = new Sprite[1];

	private boolean gameOver;

	private int lives;
	private int counter;

	// Default font info
	static Font font;
	static int scoreWidth;
	static int timeWidth;

	private The_One_Way controller;

	private int score = 0; // Score counter
	private static String timeLabel = "1:00"; // Timer counter

	int backgroundX, backgroundY; // Background coordinates

	int pointerX;
	int pointerY;

	private Sprite[] cars = new Sprite[24];
	private int[] carSpeeds = new int[24];
	private int[] carStates = new int[24];

	private Sprite[] flags = new Sprite[24];
	private int[] flagSpeeds = new int[24];
	private int[] flagStates = new int[24];

	private Sprite[] roads = new Sprite[4];
	private int[] roadSpeeds = new int[4];
	private int[] roadStates = new int[4];

	private Sprite[] characters = new Sprite[10];
	private int[] characterSpeeds = new int[10];
	private int[] characterStates = new int[10];

	private Image leftButton; // left button image
	private Image rightButton; // right button image
	private Image speedometer; // Speedometer
	private Image hudImage; // Hud for timer and Score
	int seconds;

	private LevelTask countdownTask; // TimerTask subclass
	private Timer timer; // Timer to track countdown

	private String timeLabelCopy = this.timeLabel; // time label copy
	static int fontHeight; // font height

	private Image carIcon; // Icon for each remaining life
	 private int flagsCollected = 0;

	private int bonusCount = 0;

	private Sprite userCar;

	boolean ready = false;
	boolean movingLeft = false;
	boolean movingRight = false;

	public RaceCanvas(Display d, The_One_Way controller) {
		// suppress key events
		super(true);
		display = d;
		this.controller = controller;
		this.setFullScreenMode(true);
		// The font fields are static, so each new canvas overwrites them for all instances.
		font = this.getGraphics().getFont();
		fontHeight = font.getHeight();
		scoreWidth = font.stringWidth("Score: 000");
		timeWidth = font.stringWidth("Time: " + timeLabel);

		random = new Random();
		// The real frame period is 33 ms plus update and paint time, so the game runs at fewer
		// than 30 frames per second.
		frameDelay = 33; // # of milliseconds between updates

		tick = 0;
		gameOver = false;
		lives = 3; // My lives
		counter = 0;
	} // end of RaceCanvas Constructor

	/**
	 * Called when the canvas is made visible. Loads the images and sprites,
	 * then starts the game thread and the countdown.
	 */

	protected void showNotify() {
		// Shown again while paused: nothing restarts until the tap that resumes calls this
		if (paused) return;
		// This runs on every visibility change, and on resume from pointerPressed once paused is
		// cleared. It loads the images and positions only while none are loaded, so a resume goes
		// on where the round stood, and starts a new thread and timer each time it gets past the
		// pause check.
		// Every array slot must be filled here, because the update and paint loops have no null
		// checks.
		if (background == null) try {
			background = Image.createImage("/bg-new-level2.png");
			hudImage = Image.createImage("/Time_Score.png");
			carIcon = Image.createImage("/Car.png");
			speedometer = Image.createImage("/Speedometer.png");
			leftButton = Image.createImage("/left-button.png");
			rightButton = Image.createImage("/right-button.png");
			levelCompleteImage = Image.createImage("/level-complete.png");
			pauseImage = Image.createImage("/pause.jpg");
			gameOverImage = Image.createImage("/Game-over.png");
			// Drawing user car
			userCar = new Sprite(Image.createImage("/User-Car2.png"), 37, 71);
			userCar.setPosition(100, 230);
			// Drawing Characters
			// Row 1
			characters[0] = new Sprite(Image.createImage("/Character5.png"), 27,
					38);
			// Negative Y starts objects above the screen, and they move down into view. Road 0 at
			// -2000, moving 10 per frame, reaches the top after 200 frames, about 6.6 s at 33 ms.
			characters[0].setPosition(70, -1980);
			characterSpeeds[0] = 10;

			characters[1] = new Sprite(Image.createImage("/Character1.png"), 27,
					38);
			characters[1].setPosition(130, -1980);
			characterSpeeds[1] = 10;

			characters[2] = new Sprite(Image.createImage("/Character2.png"), 27,
					38);
			characters[2].setPosition(70, -4980);
			characterSpeeds[2] = 10;

			characters[3] = new Sprite(Image.createImage("/Character3.png"), 27,
					38);
			characters[3].setPosition(130, -4980);
			characterSpeeds[3] = 10;
			// Row 2
			characters[4] = new Sprite(Image.createImage("/Character5.png"), 27,
					38);
			characters[4].setPosition(130, -4980);
			characterSpeeds[4] = 10;

			characters[5] = new Sprite(Image.createImage("/Character1.png"), 27,
					38);
			characters[5].setPosition(50, -7980);
			characterSpeeds[5] = 10;

			characters[6] = new Sprite(Image.createImage("/Character2.png"), 27,
					38);
			characters[6].setPosition(100, -7980);
			characterSpeeds[6] = 10;

			characters[7] = new Sprite(Image.createImage("/Character3.png"), 27,
					38);
			characters[7].setPosition(170, -7980);
			characterSpeeds[7] = 10;
			// Row 3
			characters[8] = new Sprite(Image.createImage("/Character5.png"), 27,
					38);
			characters[8].setPosition(70, -8980);
			characterSpeeds[8] = 10;

			characters[9] = new Sprite(Image.createImage("/Character4.png"), 27,
					38);
			characters[9].setPosition(140, -8980);
			characterSpeeds[9] = 10;

			// Drawing Roads
			roads[0] = new Sprite(Image.createImage("/Road-bri..png"), 233, 108);
			roads[0].setPosition(10, -2000);
			roadSpeeds[0] = 10;

			roads[1] = new Sprite(Image.createImage("/Road-bri.2.png"), 233, 108);
			roads[1].setPosition(10, -5000);
			roadSpeeds[1] = 10;

			roads[2] = new Sprite(Image.createImage("/Road-bri..png"), 233, 108);
			roads[2].setPosition(10, -8000);
			roadSpeeds[2] = 10;

			roads[3] = new Sprite(Image.createImage("/Road-bri.2.png"), 233, 108);
			roads[3].setPosition(10, -9000);
			roadSpeeds[3] = 10;

			// Drawing cars
			cars[0] = new Sprite(Image.createImage("/Level_first-car1.png"));
			cars[0].setPosition(55, 100);
			carSpeeds[0] = 6;

			cars[1] = new Sprite(Image.createImage("/level-bus.png"));
			cars[1].setPosition(140, -300);
			carSpeeds[1] = 6;

			cars[2] = new Sprite(Image.createImage("/Level-car2.png"));
			cars[2].setPosition(75, -700);
			carSpeeds[2] = 6;

			cars[3] = new Sprite(Image.createImage("/Level-car4.png"));
			cars[3].setPosition(140, -1100);
			carSpeeds[3] = 6;

			cars[4] = new Sprite(Image.createImage("/Level-car5.png"));
			cars[4].setPosition(55, -1600);
			carSpeeds[4] = 6;

			cars[5] = new Sprite(Image.createImage("/Level-car2.png"));
			cars[5].setPosition(75, -1900);
			carSpeeds[5] = 6;

			cars[6] = new Sprite(Image.createImage("/Level-car4.png"));
			cars[6].setPosition(140, -2300);
			carSpeeds[6] = 6;

			cars[7] = new Sprite(Image.createImage("/Level-car5.png"));
			cars[7].setPosition(55, -2800);
			carSpeeds[7] = 6;

			cars[8] = new Sprite(Image.createImage("/level-bus.png"));
			cars[8].setPosition(140, -3200);
			carSpeeds[8] = 6;

			cars[9] = new Sprite(Image.createImage("/Level-car2.png"));
			cars[9].setPosition(75, -3800);
			carSpeeds[9] = 6;

			cars[10] = new Sprite(Image.createImage("/Level-car5.png"));
			cars[10].setPosition(75, -4340);
			carSpeeds[10] = 6;

			cars[11] = new Sprite(Image.createImage("/Level-car4.png"));
			cars[11].setPosition(140, -4700);
			carSpeeds[11] = 6;

			cars[12] = new Sprite(Image.createImage("/level-bus.png"));
			cars[12].setPosition(140, -5000);
			carSpeeds[12] = 6;

			cars[13] = new Sprite(Image.createImage("/level-truck1.png"));
			cars[13].setPosition(75, -5300);
			carSpeeds[13] = 6;

			cars[14] = new Sprite(Image.createImage("/Level-car2.png"));
			cars[14].setPosition(75, -5600);
			carSpeeds[14] = 6;

			cars[15] = new Sprite(Image.createImage("/Level-car5.png"));
			cars[15].setPosition(55, -5900);
			carSpeeds[15] = 6;

			cars[16] = new Sprite(Image.createImage("/level-truck1.png"));
			cars[16].setPosition(140, -6300);
			carSpeeds[16] = 6;

			cars[17] = new Sprite(Image.createImage("/Level-car5.png"));
			cars[17].setPosition(75, -6600);
			carSpeeds[17] = 6;

			cars[18] = new Sprite(Image.createImage("/level-bus.png"));
			cars[18].setPosition(140, -7000);
			carSpeeds[18] = 6;

			cars[19] = new Sprite(Image.createImage("/Level-car2.png"));
			cars[19].setPosition(55, -7400);
			carSpeeds[19] = 6;

			cars[20] = new Sprite(Image.createImage("/Level-car4.png"));
			cars[20].setPosition(75, -7600);
			carSpeeds[20] = 6;

			cars[21] = new Sprite(Image.createImage("/level-bus.png"));
			cars[21].setPosition(140, -7800);
			carSpeeds[21] = 6;

			cars[22] = new Sprite(Image.createImage("/Level-car2.png"));
			cars[22].setPosition(55, -8000);
			carSpeeds[22] = 6;

			cars[23] = new Sprite(Image.createImage("/Level-car5.png"));
			cars[23].setPosition(140, -8200);
			carSpeeds[23] = 6;

			// Drawing flags
			flags[0] = new Sprite(Image.createImage("/flag3.png"));
			flags[0].setPosition(140, -120);
			flagSpeeds[0] = 6;

			flags[1] = new Sprite(Image.createImage("/flag1.png"));
			flags[1].setPosition(155, -450);
			flagSpeeds[1] = 6;

			flags[2] = new Sprite(Image.createImage("/flag5.png"));
			flags[2].setPosition(45, -900);
			flagSpeeds[2] = 6;

			flags[3] = new Sprite(Image.createImage("/flag3.png"));
			flags[3].setPosition(70, -1150);
			flagSpeeds[3] = 6;

			flags[4] = new Sprite(Image.createImage("/flag4.png"));
			flags[4].setPosition(45, -1350);
			flagSpeeds[4] = 6;

			flags[5] = new Sprite(Image.createImage("/flag2.png"));
			flags[5].setPosition(115, -1800);
			flagSpeeds[5] = 6;

			flags[6] = new Sprite(Image.createImage("/flag3.png"));
			flags[6].setPosition(70, -2100);
			flagSpeeds[6] = 6;

			flags[7] = new Sprite(Image.createImage("/flag1.png"));
			flags[7].setPosition(155, -2350);
			flagSpeeds[7] = 6;

			flags[8] = new Sprite(Image.createImage("/flag2.png"));
			flags[8].setPosition(45, -2690);
			flagSpeeds[8] = 6;

			flags[9] = new Sprite(Image.createImage("/flag3.png"));
			flags[9].setPosition(130, -3000);
			flagSpeeds[9] = 6;

			flags[10] = new Sprite(Image.createImage("/flag1.png"));
			flags[10].setPosition(70, -3400);
			flagSpeeds[10] = 6;

			flags[11] = new Sprite(Image.createImage("/flag2.png"));
			flags[11].setPosition(155, -3600);
			flagSpeeds[11] = 6;

			flags[12] = new Sprite(Image.createImage("/flag9.png"));
			flags[12].setPosition(130, -4100);
			flagSpeeds[12] = 6;

			flags[13] = new Sprite(Image.createImage("/flag1.png"));
			flags[13].setPosition(115, -4300);
			flagSpeeds[13] = 6;

			flags[14] = new Sprite(Image.createImage("/flag7.png"));
			flags[14].setPosition(45, -4600);
			flagSpeeds[14] = 6;

			flags[15] = new Sprite(Image.createImage("/flag1.png"));
			flags[15].setPosition(90, -4900);
			flagSpeeds[15] = 6;

			flags[16] = new Sprite(Image.createImage("/flag2.png"));
			flags[16].setPosition(155, -5100);
			flagSpeeds[16] = 6;

			flags[17] = new Sprite(Image.createImage("/flag1.png"));
			flags[17].setPosition(70, -5500);
			flagSpeeds[17] = 6;

			flags[18] = new Sprite(Image.createImage("/flag3.png"));
			flags[18].setPosition(90, -5800);
			flagSpeeds[18] = 6;

			flags[19] = new Sprite(Image.createImage("/flag1.png"));
			flags[19].setPosition(115, -6100);
			flagSpeeds[19] = 6;

			flags[20] = new Sprite(Image.createImage("/flag2.png"));
			flags[20].setPosition(45, -6500);
			flagSpeeds[20] = 6;

			flags[21] = new Sprite(Image.createImage("/flag3.png"));
			flags[21].setPosition(55, -3730);
			flagSpeeds[21] = 6;

			flags[22] = new Sprite(Image.createImage("/flag3.png"));
			flags[22].setPosition(45, -200);
			flagSpeeds[22] = 6;
			
			flags[23] = new Sprite(Image.createImage("/flag1.png"));
			flags[23].setPosition(155, -3100);
			flagSpeeds[23] = 6;

			// Drawing explosions
			int i;
			// All seven slots share one strip. A hit while all seven are playing gets no
			// explosion.
			for (i = 0; i < explosions.length; i++) {
				explosions[i] = new Sprite(Image.createImage("/explosion2.png"), 55,
						50);
				explosions[i].setVisible(false);
			}

			// Drawing points
			for (i = 0; i < pointPopups.length; i++) {
				pointPopups[i] = new Sprite(Image.createImage("/10-point.png"),
						45, 35);
				pointPopups[i].setVisible(false);
			}

		} catch (IOException ex) {
			System.err.println("Failed loading images!");
			System.out.println("our of memory to load Backgroud");
		}

		finished = false;
		gameThread = new Thread(this);
		gameThread.start();

		startCountdown(true); // start the countdown

	}

	private int tick;

	/** Called when the canvas is hidden or exited. */
	protected void hideNotify() {
		// paused is forced true, so the check below always passes. The timer stops and the run
		// loop exits. Images are dropped only after a game over, so a resume finds them as they
		// were.
		hidden = true;
		paused = true;
		if (paused) {
			timer.cancel();
			finished = true;
		}

		// deallocate game data
		if (background != null) {
			if (gameOver) {
				// deallocate game data

				// set unused Images to null
				background = null;
				hudImage = null;
				carIcon = null;
				speedometer = null;
				leftButton = null;
				rightButton = null;
				levelCompleteImage = null;
				pauseImage = null;
				gameOverImage = null;
				userCar = null;

				int i;

				for (i = 0; i < characters.length; i++) {
					characters[i] = null;
				}

				for (i = 0; i < roads.length; i++) {
					roads[i] = null;

				}

				for (i = 0; i < cars.length; i++) {
					cars[i] = null;
				}

				for (i = 0; i < flags.length; i++) {
					flags[i] = null;
				}

				for (i = 0; i < explosions.length; i++) {
					explosions[i] = null;
				}

				for (i = 0; i < pointPopups.length; i++) {
					pointPopups[i] = null;
				}

			}
		}
	}

	/** Used to start the countdown **/
	private void startCountdown(boolean start) {
		if (start) {
			countdownTask = new LevelTask(this);
			timer = new Timer();
			// The first tick comes after one second, then one every second.
			timer.schedule(countdownTask, 1000, 1000);
			System.out.println("Countdown Begins ");
		}
	}

	public void stopGame() {
		finished = true;
		timer.cancel();
		controller.stopSound(2);
		controller.resetScreens();
	}

	/** Continuously updates and repaints the screen. */
	public void run() {
		Graphics g = this.getGraphics();

		// play the game in a loop
		while (!finished && !paused) {
			scrollBackground();
			updateSprites();
			paintScene(g);
			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException ex) {
			}
		}
	}

	/** Updates each sprite in the game based on their state. */
	private void updateSprites() {
		// movement of user car
		if (movingLeft) {
			// Steps of 10 with these bounds keep x in 50..160. From 100 the car goes 90…50
			// leftwards and 110…160 rightwards.
			if (userCar.getX() > 55) {
				userCar.move(-10, 0);
			}
		}
		if (movingRight) {
			if (userCar.getX() < 155) {
				userCar.move(10, 0);
			}
		}

		// animate the explosion
		for (int i = 0; i < explosions.length; i++) {
			if (explosions[i].isVisible()) {
				// Frames 0 to 7 are shown one per update, then the sprite is hidden. The strip
				// needs at least eight frames or nextFrame wraps.
				if (explosions[i].getFrame() < 7) {
					explosions[i].nextFrame();
				} else {
					explosions[i].setVisible(false);
				}
			}
		}

		// hide point popup
		for (int i = 0; i < pointPopups.length; i++) {
			if (pointPopups[i].isVisible()) {
				// Popups never change frame, so this test is always true. A popup spawned during
				// the flag pass is painted once and hidden on the next update.
				if (pointPopups[i].getFrame() < 1) {
					pointPopups[i].setVisible(false);
				}
			}
		}

		// animate the Road
		for (int i = 0; i < roads.length; i++) {
			roads[i].move(0, roadSpeeds[i]);
		}

		// animate Characters
		for (int i = 0; i < characters.length; i++) {
			characters[i].move(0, characterSpeeds[i]);
		}

		// animate the cars
		int i;
		for (i = 0; i < cars.length; i++) {
			cars[i].move(0, carSpeeds[i]);
			// Sprite.collidesWith reports no hit when either sprite is hidden. Cars are never
			// shown again, so each car can cost at most one life.
			if (userCar.collidesWith(cars[i], true)) {
				spawnExplosion(userCar);
				cars[i].setVisible(false);
				cars[i].setPosition(cars[i].getX(), cars[i].getY() + 400);
				
				controller.playSound(1);
				lives--;
				if (lives == 0) {
					gameOver = true;
					timer.cancel();
					finished = true;
					controller.stopSound(1);
					controller.resetScreens();
				}
				// The penalty also applies on the last life, and the score can fall below zero.
				score -= 5;
			}
			userCar.setVisible(true);
		}

		// animate the flag
		for (i = 0; i < flags.length; i++) {
			// Flags are shown again every frame. A collected flag does not score twice because it
			// was moved 400 pixels down, past the player's car.
			flags[i].setVisible(true);
			flags[i].move(0, flagSpeeds[i]);
			if (userCar.collidesWith(flags[i], true) == true) {
				flags[i].setVisible(false);
				flags[i].setPosition(flags[i].getX(), flags[i].getY() + 400);
				userCar.setVisible(true);
				score += 10;
				flagsCollected++;
				spawnPointPopup(userCar);
			}
		}

		// if level complete , finished game loop
		if (score >= 200) {
			levelComplete = true;
			timer.cancel();
			finished = true;
			controller.stopSound(2);
			controller.resetScreens();
		}
	}

	// Method to scroll the Background
	public void scrollBackground() {
		// Move
		backgroundY += 10;
		System.out.println("imgY=" + backgroundY);
		// Wrap around when the image is entirely off the screen
		if (backgroundY >= 800) {
			backgroundY = 0;
		}
	}

	// Method to  Spawn and animate an explosion
	private void spawnExplosion(Sprite x) {

		for (int i = 0; i < explosions.length; i++) {
			if (!explosions[i].isVisible()) {
				explosions[i].setFrame(0);
				explosions[i].setPosition(x.getX(), x.getY() - 50);
				explosions[i].setVisible(true);
				break;
			}
		}
	}

	// Spawn a point popup for 10 points
	private void spawnPointPopup(Sprite x) {

		for (int i = 0; i < pointPopups.length; i++) {
			if (!pointPopups[i].isVisible()) {
				pointPopups[i].setPosition(x.getX(), x.getY() - 50);
				pointPopups[i].setVisible(true);
				break;
			}
		}
	}

	// Method to paint background and sprites on the screen.
	private void paintScene(Graphics g) {

		
		// The background is drawn twice, at Y and Y-800, so the screen stays covered while it
		// scrolls.
		g.drawImage(background, backgroundX, backgroundY, Graphics.TOP
				| Graphics.LEFT);
		g.drawImage(background, backgroundX, backgroundY - 800, Graphics.TOP
				| Graphics.LEFT);

		// paint sprites
		for (int i = 0; i < flags.length; i++) {
			flags[i].paint(g);
		}

		for (int i = 0; i < cars.length; i++) {
			cars[i].paint(g);
		}

		userCar.paint(g);
		
		// paint the Road
		for (int i = 0; i < roads.length; i++) {
			roads[i].paint(g);
		}

		// paint the Characters
		for (int i = 0; i < characters.length; i++) {
			characters[i].paint(g);
		}

		for (int i = 0; i < explosions.length; i++) {
			explosions[i].paint(g);
		}

		for (int i = 0; i < pointPopups.length; i++) {
			pointPopups[i].paint(g);
		}

		for (int i = 0; i < lives; i++) {
			// x = 40-(i+1)*15 gives 25, 10 and -5 for three lives, so the third icon starts left
			// of the screen edge.
			g.drawImage(carIcon, 40 - ((i + 1) * 15), 20, Graphics.TOP
					| Graphics.LEFT);
		}

		// MIDP treats anchor 0 as TOP|LEFT.
		g.drawImage(hudImage, 0, 0, 0);
		g.drawImage(speedometer, 10, 350, 0);
		g.drawImage(leftButton, 50, 360, 0);
		g.drawImage(rightButton, 153, 360, 0);

		// set the text color to white so text will show up
		g.setColor(0xFFFFFF);

		// set the default font so the string fits into the screen
		g.setFont(font);
		g.setColor(255, 225, 225);

		// show the score string on the upper-right corner
		g.drawString(String.valueOf(score), 200, -2, Graphics.TOP
				| Graphics.LEFT);

		// seconds is not padded, so 5 shows as "00:5".
		g.drawString(" \t\t00:" + seconds, 0, -2, Graphics.TOP
				| Graphics.LEFT);
		if (gameOver) {
			
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			
			g.setColor(51, 153, 255);
			g.drawString("Press to continue..", 45, 50, Graphics.TOP | Graphics.LEFT);
			g.drawImage(gameOverImage, 0, 100, Graphics.TOP | Graphics.LEFT);

		}

		if (timeUp) {
			
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			g.setColor(51, 153, 255);
			g.drawString("Time Out..", 65, 40, Graphics.TOP | Graphics.LEFT);
			g.drawString("Press to continue..", 45, 60, Graphics.TOP | Graphics.LEFT);
			g.drawImage(gameOverImage, 0, 100, Graphics.TOP | Graphics.LEFT);
		}
		
		if (levelComplete) {
			
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			g.setColor(51, 153, 255);
			g.drawString("Press to continue..", 45, 50, Graphics.TOP | Graphics.LEFT);
			g.drawImage(levelCompleteImage, 0, 100, Graphics.TOP | Graphics.LEFT);
		}
		this.flushGraphics();
	}

	protected void pointerPressed(int x, int y) {

		super.pointerPressed(x, y);

		pointerX = x;
		pointerY = y;

		System.out.println("Current X=" + pointerX);
		System.out.println("Current Y=" + pointerY);

		// Resuming goes through showNotify, which keeps positions, score, lives, flagsCollected and
		// backgroundY.
		if (paused) {
			paused = false;
			showNotify();
		}
		// Any tap ends a finished round. These checks run before the button zones, so the same tap
		// may also set a movement flag.
		if (levelComplete) {
			stopGame();
			controller.showFlagInfoScreen();

		}
		if (gameOver) {
			stopGame();
			hideNotify();
			controller.showLevelTwoScreen();
		}

		if (timeUp) {
			stopGame();
			controller.showLevelTwoScreen();
		}
		// The hit zones are x 20..90 and 150..220, y 350..400, around the button images drawn at
		// (50,360) and (153,360).
		if ((pointerX <= 90) && (pointerY <= 400) && (pointerY >= 350) && (pointerX >= 20)) {
			movingLeft = true;
		}

		if ((pointerX <= 220) && (pointerY <= 400) && (pointerY >= 350) && (pointerX >= 150)) {
			movingRight = true;
		}

	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);

		// Any release clears both flags, also after the finger slid out of its zone.
		movingLeft = false;
		movingRight = false;

	}
}
