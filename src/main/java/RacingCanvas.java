/*
 * Runs one timed racing round on a full-screen MIDP GameCanvas. showNotify loads the images and
 * sprites once, then starts a game thread and a repeating Timer task. The thread's run loop
 * scrolls the background, lets updateState move every sprite down the screen, steer the player car
 * and score collisions, then paints to the off-screen buffer about every 33 ms. Pointer presses
 * steer, resume after a pause and dismiss the end-of-round screens through the controller, while
 * hideNotify pauses by stopping the loop and the Timer. The flags finished, paused, gameOver,
 * levelComplete and timeUp are shared between the game thread and the UI callbacks and decide
 * which of these paths runs.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Implements Runnable so that the canvas itself is the body of each game thread started in
 * showNotify.
 */
public class RacingCanvas extends GameCanvas implements Runnable {
	
	/**
	 * running is not read in this class; levelComplete is set in updateState once score reaches
	 * 200, and it switches the overlay in paintGame and the tap handling in pointerPressed.
	 */
	private boolean running = false, levelComplete = false;
	
	/**
	 * When true, paintGame draws the time-out message and the next tap ends the round and goes to
	 * the level-one screen.
	 */
	boolean timeUp = false;
	private boolean hidden = false;
	
	/**
	 * Set by hideNotify and cleared by the next tap; while true the run loop exits and showNotify
	 * returns at once.
	 */
	boolean paused;
	
	int secondsLeft = 60;
	private Display display;
	/**
	 * Loop guard for run; it must be reset to false before a new thread starts, or that thread
	 * returns at once.
	 */
	private boolean finished;
	private long frameDelay;
	private int tick;
	Thread gameThread;
	private boolean gameOver;
	private int state;

	static Font font;
	
	private The_One_Way controller;
	
	private int score = 0;
	
	private static String timeLimit = "1:00";
	
	/**
	 * scrollY is the vertical offset of the two stacked background copies and wraps within 0..799;
	 * scrollX stays at its default 0.
	 */
	int scrollX, scrollY;	
	
    // Pointers for listening on mobile devices
    int pointerX, pointerY;
    
    /**
     * Set to 3 in the constructor; each obstacle hit takes one, and reaching 0 ends the round as
     * game over.
     */
    private int lives;
    
    /**
     * Counts the flags picked up in updateState; it only goes up.
     */
    private int flagsCollected = 0;
    
    /**
     * Loaded together in showNotify and cleared together in hideNotify after game over, so
     * backgroundImage being null is the signal to reload everything.
     */
    private Image backgroundImage, levelCompleteImage, pauseImage, gameOverImage,
	leftButtonImage, rightButtonImage, speedometerImage, timeScoreImage, carIconImage;
    
    private Sprite playerCar;
    /**
     * Each sprite array is paired, index for index, with its speeds array, which holds the pixels
     * per frame the sprite moves down.
     */
    private Sprite[] carSprites = new Sprite[24];
    private int[] carSpeeds = new int[24], carOffsets = new int[24];
    private Sprite[] flagSprites = new Sprite[28];
    private int[] flagSpeeds = new int[28], flagOffsets = new int[28];
    private Sprite[] roadSprites = new Sprite[3];
    private int[] roadSpeeds = new int[3], roadOffsets = new int[3];
    private Sprite[] characterSprites = new Sprite [8];
    private int[] characterSpeeds = new int[8], characterOffsets = new int[8];
    private Sprite[] explosionSprites = new Sprite[7];
    private Sprite[] pointSprites = new Sprite[1];
    
    
    int seconds;
    
    /**
     * Each resume creates a new task and Timer, because a cancelled java.util.Timer cannot
     * schedule again.
     */
    private ScoreTask countdownTask;
    private Timer timer;
    
    private String timeText = timeLimit;
    
    // Track whether the player's car is currently moving,
    // and which direction it's moving in 
    boolean movingLeft = false, movingRight = false;
    
    
	/**
	 * Nothing is loaded here. All images and sprites come from showNotify when the canvas is first
	 * shown, and the game thread each time.
	 */
	public RacingCanvas(Display display, The_One_Way controller) {
		// Passing true suppresses the standard key events for game keys, so steering comes from
		// the pointer handlers.
		super(true);
		
		this.display = display;
		this.controller = controller;
		
		setFullScreenMode(true);
		// The default font of the canvas graphics is kept in a static field and used by paintGame
		// to draw the score and time.
		font = getGraphics().getFont();
		
		// Set frame delay to 33 ms (about 30fps)
		frameDelay = 33;
		tick = 0;
		gameOver = false;
		lives = 3;
		
		// Lives and gameOver are set only here, so a new round after game over needs either a new
		// canvas or code outside this class to reset them.
		state = 0;
	}
	
	/**
	 * The first call builds every sprite at its starting position. Each call while not paused
	 * starts a new thread and Timer, so resuming after a pause goes on from where the round stood.
	 */
	protected void showNotify() {
		
		// Shown again while paused: nothing restarts until the tap that resumes calls this
		if (paused) return;
		// load images from resource folder, unless a resume finds them loaded
		if (backgroundImage == null) try {
			System.out.println("shownotify mai");
			// Every image comes from the root of the application's resources; Image.createImage
			// throws IOException when a file cannot be read.
			backgroundImage = Image.createImage("/bg-new-level1.png");
			timeScoreImage = Image.createImage("/Time_Score.png");
			carIconImage = Image.createImage("/Car.png");
            speedometerImage = Image.createImage("/Speedometer.png");
            leftButtonImage = Image.createImage("/left-button.png");
            rightButtonImage = Image.createImage("/right-button.png");
            levelCompleteImage = Image.createImage("/level-complete.png");
            pauseImage = Image.createImage("/pause.jpg");
            gameOverImage = Image.createImage("/Game-over.png");			
            // The player sprite uses 37x71 frames and starts at x 100, y 230, in the lower part of
            // the screen.
            playerCar = new Sprite(Image.createImage("/User-Car1.png"), 37, 71);
            playerCar.setPosition(100, 230);
            
            characterSprites[0] = new Sprite(Image.createImage("/Character5.png"), 27,38);
            // Characters start thousands of pixels above the screen and move 7 px per frame, so
            // the one at -3180 needs about 454 frames, roughly 15 s at 33 ms, before it reaches y
            // 0.
            characterSprites[0].setPosition(70, -3180);
            characterSpeeds[0] = 7;
            
            characterSprites[1] = new Sprite(Image.createImage("/Character1.png"), 27, 38);
            characterSprites[1].setPosition(130,-5180);
            characterSpeeds[1] = 7;
            characterSprites[2] = new Sprite(Image.createImage("/Character2.png"), 27,38);
            characterSprites[2].setPosition(50, -5180);
            characterSpeeds[2] = 7;
            characterSprites[3] = new Sprite(Image.createImage("/Character3.png"), 27, 38);
            characterSprites[3].setPosition(80,-5180);
            characterSpeeds[3] = 7;
            
            characterSprites[4] = new Sprite(Image.createImage("/Character5.png"), 27,38);
            characterSprites[4].setPosition(130, -6980);
            characterSpeeds[4] = 7;
            characterSprites[5] = new Sprite(Image.createImage("/Character1.png"), 27, 38);
            characterSprites[5].setPosition(50,-6980);
            characterSpeeds[5] = 7;
            characterSprites[6] = new Sprite(Image.createImage("/Character2.png"), 27,38);
            characterSprites[6].setPosition(90, -6980);
            characterSpeeds[6] = 7;
            characterSprites[7] = new Sprite(Image.createImage("/Character3.png"), 27, 38);
            characterSprites[7].setPosition(130,-3180);
            characterSpeeds[7] = 7;
            
            roadSprites[0] = new Sprite(Image.createImage("/Road-bri..png"), 233, 108);
            // Road pieces are 233x108 frames placed at x 10 and move 7 px per frame, the same as
            // scrollBackground, so they stay fixed against the scrolling background.
            roadSprites[0].setPosition(10,-3200);
            roadSpeeds[0] = 7;
            
            roadSprites[1] = new Sprite(Image.createImage("/Road-bri..png"), 233, 108);
            roadSprites[1].setPosition(10,-5200);
            roadSpeeds[1] = 7;
            
            roadSprites[2] = new Sprite(Image.createImage("/Road-bri..png"), 233, 108);
            roadSprites[2].setPosition(10,-7000);
            roadSpeeds[2] = 7;
            
            //Obstacle cars
            
            carSprites[0] = new Sprite(Image.createImage("/Level-car3.png"));
            // The first obstacle car starts at y 100, already on screen; the rest are spaced 300
            // to 400 px apart up to -9000 and fall 6 px per frame, so at 400 px spacing a new car
            // arrives at most about every 67 frames, about 2.2 s.
            carSprites[0].setPosition(140,100);
            carSpeeds[0] = 6;
            
            carSprites[1] = new Sprite(Image.createImage("/Level_first-car1.png"));
            carSprites[1].setPosition(55,-300);
            carSpeeds[1] = 6;
            
            carSprites[2] = new Sprite(Image.createImage("/Level-car2.png"));
            carSprites[2].setPosition(75,-700);
            carSpeeds[2] = 6;
            
            carSprites[3] = new Sprite(Image.createImage("/Level-car3.png"));
            carSprites[3].setPosition(140,-1100);
            carSpeeds[3] = 6;
            
            carSprites[4] = new Sprite(Image.createImage("/Level_first-car1.png"));
            carSprites[4].setPosition(55,-1500);
            carSpeeds[4] = 6;
            
            carSprites[5] = new Sprite(Image.createImage("/Level-car2.png"));
            carSprites[5].setPosition(75,-1900);
            carSpeeds[5] = 6;
            
            carSprites[6] = new Sprite(Image.createImage("/Level-car3.png"));
            carSprites[6].setPosition(140,-2200);
            carSpeeds[6] = 6;
            
            carSprites[7] = new Sprite(Image.createImage("/Level-car2.png"));
            carSprites[7].setPosition(55,-2600);
            carSpeeds[7] = 6;
            
            carSprites[8] = new Sprite(Image.createImage("/Level-car3.png"));
            carSprites[8].setPosition(75,-3000);
            carSpeeds[8] = 6;
            
            carSprites[9] = new Sprite(Image.createImage("/Level_first-car1.png"));
            carSprites[9].setPosition(140,-3400);
            carSpeeds[9] = 6;
            
            carSprites[10] = new Sprite(Image.createImage("/Level-car2.png"));
            carSprites[10].setPosition(55,-3800);
            carSpeeds[10] = 6;
            
            carSprites[11] = new Sprite(Image.createImage("/Level-car3.png"));
            carSprites[11].setPosition(75,-4200);
            carSpeeds[11] = 6;
            
            carSprites[12] = new Sprite(Image.createImage("/Level_first-car1.png"));
            carSprites[12].setPosition(140,-4600);
            carSpeeds[12] = 6;
            
            carSprites[13] = new Sprite(Image.createImage("/Level-car2.png"));
            carSprites[13].setPosition(55,-5000);
            carSpeeds[13] = 6;
            
            carSprites[14] = new Sprite(Image.createImage("/Level-car3.png"));
            carSprites[14].setPosition(75,-5400);
            carSpeeds[14] = 6;
            
            carSprites[15] = new Sprite(Image.createImage("/Level_first-car1.png"));
            carSprites[15].setPosition(140,-5800);
            carSpeeds[15] = 6;
            
            carSprites[16] = new Sprite(Image.createImage("/Level-car2.png"));
            carSprites[16].setPosition(55,-6200);
            carSpeeds[16] = 6;
            
            carSprites[17] = new Sprite(Image.createImage("/Level-car3.png"));
            carSprites[17].setPosition(75,-6600);
            carSpeeds[17] = 6;
            
            carSprites[18] = new Sprite(Image.createImage("/Level-car2.png"));
            carSprites[18].setPosition(140,-7000);
            carSpeeds[18] = 6;
            
            carSprites[19] = new Sprite(Image.createImage("/Level-car3.png"));
            carSprites[19].setPosition(55,-7400);
            carSpeeds[19] = 6;
            
            carSprites[20] = new Sprite(Image.createImage("/Level_first-car1.png"));
            carSprites[20].setPosition(75,-7800);
            carSpeeds[20] = 6;
            
            carSprites[21] = new Sprite(Image.createImage("/Level-car2.png"));
            carSprites[21].setPosition(140,-8200);
            carSpeeds[21] = 6;
            
            carSprites[22] = new Sprite(Image.createImage("/Level-car3.png"));
            carSprites[22].setPosition(55,-8600);
            carSpeeds[22] = 6;
            
            carSprites[23] = new Sprite(Image.createImage("/Level_first-car1.png"));
            carSprites[23].setPosition(140,-9000);
            carSpeeds[23] = 6;
            
            //Flags to be collected
            
            flagSprites[0] = new Sprite(Image.createImage("/flag3.png"));
            // Flags also fall 6 px per frame; flag 0 starts on screen at y 50, and the indices are
            // not in height order, since flag 17 at -2300 arrives before flag 9 at -3200.
            flagSprites[0].setPosition(45,50);
            flagSpeeds[0] = 6;
            
            flagSprites[1] = new Sprite(Image.createImage("/flag1.png"));
            flagSprites[1].setPosition(155,-400);
            flagSpeeds[1] = 6;
            
            flagSprites[2] = new Sprite(Image.createImage("/flag2.png"));
            flagSprites[2].setPosition(45,-800);
            flagSpeeds[2] = 6;
            
            flagSprites[3] = new Sprite(Image.createImage("/flag3.png"));
            flagSprites[3].setPosition(70,-1050);
            flagSpeeds[3] = 6;
            
            flagSprites[4] = new Sprite(Image.createImage("/flag1.png"));
            flagSprites[4].setPosition(45,-1300);
            flagSpeeds[4] = 6;
            
            flagSprites[5] = new Sprite(Image.createImage("/flag2.png"));
            flagSprites[5].setPosition(115,-1700);
            flagSpeeds[5] = 6;
            
            flagSprites[6] = new Sprite(Image.createImage("/flag3.png"));
            flagSprites[6].setPosition(70,-2000);
            flagSpeeds[6] = 6;
            
            flagSprites[7] = new Sprite(Image.createImage("/flag1.png"));
            flagSprites[7].setPosition(155,-2400);
            flagSpeeds[7] = 6;
            
            flagSprites[8] = new Sprite(Image.createImage("/flag2.png"));
            flagSprites[8].setPosition(45,-2800);
            flagSpeeds[8] = 6;
            
            flagSprites[9] = new Sprite(Image.createImage("/flag3.png"));
            flagSprites[9].setPosition(130,-3200);
            flagSpeeds[9] = 6;
            
            flagSprites[10] = new Sprite(Image.createImage("/flag1.png"));
            flagSprites[10].setPosition(70,-3600);
            flagSpeeds[10] = 6;
            
            flagSprites[11] = new Sprite(Image.createImage("/flag2.png"));
            flagSprites[11].setPosition(155,-4000);
            flagSpeeds[11] = 6;
            
            flagSprites[12] = new Sprite(Image.createImage("/flag3.png"));
            flagSprites[12].setPosition(130,-4300);
            flagSpeeds[12] = 6;
            
            flagSprites[13] = new Sprite(Image.createImage("/flag1.png"));
            flagSprites[13].setPosition(115,-4750);
            flagSpeeds[13] = 6;
            
            flagSprites[14] = new Sprite(Image.createImage("/flag2.png"));
            flagSprites[14].setPosition(45,-5200);
            flagSpeeds[14] = 6;
            
            flagSprites[15] = new Sprite(Image.createImage("/flag1.png"));
            flagSprites[15].setPosition(90,-5600);
            flagSpeeds[15] = 6;
            
            flagSprites[16] = new Sprite(Image.createImage("/flag2.png"));
            flagSprites[16].setPosition(155,-6000);
            flagSpeeds[16] = 6;
            
            flagSprites[17] = new Sprite(Image.createImage("/flag1.png"));
            flagSprites[17].setPosition(70,-2300);
            flagSpeeds[17] = 6;
            
            flagSprites[18] = new Sprite(Image.createImage("/flag3.png"));
            flagSprites[18].setPosition(90,-2900);
            flagSpeeds[18] = 6;
            
            flagSprites[19] = new Sprite(Image.createImage("/flag1.png"));
            flagSprites[19].setPosition(115,-3350);
            flagSpeeds[19] = 6;
            
            flagSprites[20] = new Sprite(Image.createImage("/flag2.png"));
            flagSprites[20].setPosition(45,-6100);
            flagSpeeds[20] = 6;
            
            flagSprites[21] = new Sprite(Image.createImage("/flag3.png"));
            flagSprites[21].setPosition(70,-4400);
            flagSpeeds[21] = 6;
            
            flagSprites[22] = new Sprite(Image.createImage("/flag3.png"));
            flagSprites[22].setPosition(45,-7500);
            flagSpeeds[22] = 6;
            
            // Images - explosion and Points.
            
            for(int i=0; i < 7; i++)
            {
            	// Builds a pool of seven hidden explosions with 55x50 frames; showExplosion reuses
            	// the first hidden one, so up to seven can play at once.
            	explosionSprites[i] = new Sprite(Image.createImage("/explosion2.png"), 55, 50);
            	
            	explosionSprites[i].setVisible(false);
            }
            
            for(int i = 0; i < 1; i++)
            {
            	// The single point popup uses 45x35 frames and stays hidden until showPointEffect
            	// shows it.
            	pointSprites[i] = new Sprite(Image.createImage("/10-point.png"), 45, 35);
            	pointSprites[i].setVisible(false);
            }
            
			
		} catch (IOException e) {
			
			// Loading stops at the first image that fails; the thread and countdown below still
			// start with whatever was loaded.
			System.err.println("Failed loading images!");
			System.out.println("our of memory to load Backgroud");
		}
		
		// Reset here because hideNotify and endGame leave finished true, and the new thread's loop
		// would otherwise exit on its first check.
		finished = false;
		//initialize and run game thread
		
		gameThread = new Thread(this);
		gameThread.start();
		// Each showNotify call that gets this far starts a fresh thread and Timer, and the old
		// ones stopped when the canvas was hidden.
		startCountdown(true);
	}
	
	/**
	 * Called when the canvas leaves the screen: it pauses the round, stops the countdown and the
	 * run loop, and after game over drops every image and sprite so the next showNotify rebuilds
	 * the round from its starting positions. It needs the timer created by showNotify, since it
	 * calls cancel on it.
	 */
	protected void hideNotify() {
		hidden = true;
		paused = true;
		
		if(paused == true)
		{
			timer.cancel();
			// Makes the run loop exit; the thread would stop anyway because paused is checked
			// first in each pass.
			finished = true;
			System.out.println("hide notify press mai");
		}
		
		// Clearing backgroundImage is what makes showNotify reload and reposition everything; the
		// other references are cleared so the old sprites can be collected.
		if(backgroundImage != null && gameOver == true )
		{
			backgroundImage = null;
		timeScoreImage = null;
		carIconImage = null ;
		speedometerImage = null;
				leftButtonImage = null;
		rightButtonImage = null;
		
		levelCompleteImage = null;
		pauseImage = null;
		gameOverImage = null;
		
		playerCar = null;
		
			for (int i= 0; i < 8; i++)
		{
				characterSprites[i] = null ;
		}
				
		for (int i =0 ; i < 3; i++)
		{
			roadSprites[i] = null;
		}
		
		for (int i =0 ; i < 24; i++)
		{
			carSprites[i] = null;
		}
		
		// Clears the 23 flag slots that showNotify fills.
		for (int i= 0; i < 23; i++)
		{
			flagSprites[i] = null;
		}
		
		for (int i= 0; i < 7; i++)
		{
			explosionSprites[i] = null;
		}
		
		for (int i= 0; i < 1; i++)
		{
			pointSprites[i] = null;
		}
		}
	}
	
	
	/**
     * Starts running of the countdown task after 1 second with 1 second
     * period.
     * @param start
     */
    private void startCountdown(boolean start) {
        // When start is false nothing is scheduled and the previous timer field is kept.
        if (start) {
            countdownTask = new ScoreTask(this);
            timer = new Timer();
            // The first run comes 1 s after scheduling and then once each second, on the Timer's
            // own thread and not on the game thread.
            timer.schedule(countdownTask, 1000, 1000);
            System.out.println("Countdown Begins ");
        }
    }
    /**
     * Scrolls the background
     */
    public void scrollBackground() {
		
    	// Moves 7 px per frame, the same speed as the road and character sprites; from 0 it
    	// reaches 798 after 114 frames, and the next step gives 805, which wraps back to 0.
    	scrollY+=7;
    	
    	if (scrollY >= 800) {
    		scrollY = 0;
    	}
	}
    /**
     * Stops the game loop and the countdown
     */
	public void endGame() {
		
		// The loop ends after the frame in progress; the controller is then asked to reset its
		// screens.
		finished = true;
		timer.cancel();
		controller.resetScreens();
	}
	
	public void run() {
		
		// GameCanvas hands out a graphics for its off-screen buffer, so drawing made with it shows
		// only when paintGame calls flushGraphics.
		Graphics g = getGraphics();
		
		while(!finished) {
			// A pause ends this thread for good; the tap that resumes starts a new one through
			// showNotify.
			if(paused)
				break;
			 
			scrollBackground();
			
			// Update state 
			updateState();
			
			// Paint screen 
			paintGame(g);
			
			// Sleep a bit before repainting
			try {
				// A fixed 33 ms sleep on top of the time spent updating and painting, so frames
				// come somewhat slower than 30 per second; an interrupt only cuts one sleep short.
				Thread.sleep(frameDelay);
			} catch (InterruptedException e) {
			}
		}
	}
	
	/**
	 * Advances the round by one frame in a fixed order: steer the player, advance effects, move
	 * the scenery, then move each obstacle and flag and test it for a hit, and finally check
	 * whether the score has reached the goal.
	 */
	private void updateState() {
	
		// The bound is checked before moving 10 px, so from x 100 the car goes 90, 80, 70, 60, 50
		// and stops at 50; going right it goes 110 up to 160 and stops there, because 160 is above
		// 155.
		if(movingLeft == true && playerCar.getX() >= 55)
		{
			playerCar.move(-10, 0);
		}
		
		if(movingRight == true && playerCar.getX() <= 155)
		{
			playerCar.move(10, 0);
		}
		
		// An explosion moves one frame per update while its frame number is below 7, then hides
		// and becomes free for showExplosion again.
		for(int i = 0; i < 7; i++)
		{
			if(explosionSprites[i].isVisible() == true)
			{
				if(explosionSprites[i].getFrame() < 7)
					explosionSprites[i].nextFrame();
				else
					explosionSprites[i].setVisible(false);
			}
		}
		
		// A popup is hidden while its frame number is below 1; showPointEffect never changes its
		// frame, so a popup shown in this update is still painted once by paintGame before the
		// next update hides it.
		for(int i = 0; i < 1; i++)
		{
			if (pointSprites[i].isVisible() == true)
			{
				if (pointSprites[i].getFrame() < 1)
				{
					pointSprites[i].setVisible(false);
				}
			}
		}
		// move road and character sprites
		for(int i=0; i < 3; i++)
			roadSprites[i].move(0, roadSpeeds[i]);
		
		// Characters and road pieces are only moved and painted; they take no part in collisions.
		for (int i = 0; i < 8; i++)
			characterSprites[i].move(0, characterSpeeds[i]);
		
		// Obstacle car collisions
		for(int i=0; i < 24; i++)
		{
			carSprites[i].move(0, carSpeeds[i]);
			// Pixel-level test; MIDP Sprite.collidesWith reports no collision when either sprite
			// is invisible, so a car that has already been hit cannot hit again.
			if(playerCar.collidesWith(carSprites[i], true) == true)
			{  showExplosion(playerCar);
				carSprites[i].setVisible(false);
				// Moving the car 400 px down takes it below the player, and hiding it keeps it out
				// of further collision tests.
				carSprites[i].setPosition(carSprites[i].getX(), carSprites[i].getY() + 400);
				controller.playSound(1);
				lives--;
				
				// On the third hit the round ends inside this loop, but the loop still finishes
				// the frame, so the 5-point penalty below is applied and the other cars and flags
				// still move this frame.
				if(lives == 0)
				{
					gameOver = true;
					timer.cancel();
					finished = true;
					controller.stopSound(2);
					controller.resetScreens();
				}
				// Each hit costs 5 points, so two hits cancel one flag; the score may go below
				// zero.
				score = score - 5;
			}
			// Forces the player visible again after each car test, so a hit never leaves it hidden
			// for the collision tests that follow.
			playerCar.setVisible(true);
			
		}
			
		// Each flag gives 10 points, so 20 flags without a crash reach the 200-point goal, and
		// each crash needs one more flag per 10 points lost.
		for(int i=0; i<23; i++)
		{
			flagSprites[i].move(0, flagSpeeds[i]);
			
			if(playerCar.collidesWith(flagSprites[i], true) == true)
			{
				flagSprites[i].setVisible(false);
				flagSprites[i].setPosition(flagSprites[i].getX(), flagSprites[i].getY() + 400);
				playerCar.setVisible(true);
				score = score + 10;
				flagsCollected += 1;
				showPointEffect(playerCar);
			}
			playerCar.setVisible(true);
		}
		
		
		// Checked once per frame after all hits; the sound id stopped here differs from the one
		// stopped on game over.
		if (score >= 200)
		{
			levelComplete = true;
			timer.cancel();
			finished = true;
			controller.stopSound(1);
			controller.resetScreens();
		}
	}
	/**
	 * Puts the first free explosion 50 px above the given sprite at frame 0; if all seven are
	 * visible, nothing is shown.
	 */
	private void showExplosion(Sprite sprite) {
		for (int i = 0; i < 7; i++) {
			if (explosionSprites[i].isVisible() == false) {
				explosionSprites[i].setFrame(0);
				explosionSprites[i].setPosition(sprite.getX(), sprite.getY()-50);
				explosionSprites[i].setVisible(true);
				break;
			}
		}
	}

	/**
	 * Puts the single popup 50 px above the sprite if it is hidden; a flag taken while it is still
	 * visible shows no popup.
	 */
	private void showPointEffect(Sprite sprite) {
		for (int i = 0; i < 1; i++) {
			if (pointSprites[i].isVisible() == false) {
				pointSprites[i].setPosition(sprite.getX(), sprite.getY()-50);
				pointSprites[i].setVisible(true);
				break;
			}
		}
	}
	
	/**
	 * Later draws cover earlier ones: background, flags, obstacle cars, player, road pieces and
	 * characters, then effects, the HUD and any end-of-round overlay, so the road pieces and
	 * characters are drawn over the player.
	 */
	private void paintGame(Graphics g) {
		
	
		g.drawImage(backgroundImage, scrollX, scrollY, Graphics.TOP | Graphics.LEFT);
		// The second copy sits 800 px above the first, so as scrollY runs from 0 to 799 the two
		// together always cover the top of the screen.
		g.drawImage(backgroundImage, scrollX, scrollY - 800, Graphics.TOP | Graphics.LEFT);
		
	for(int i = 0; i < 23; i++)
	{
		flagSprites[i].paint(g);
	}
		for (int i = 0; i < 24; i++)
		{
			carSprites[i].paint(g);
		}
		playerCar.paint(g);
	    
		for(int i = 0;i<3;i++)
		{
			roadSprites[i].paint(g);
		}
		for(int i= 0; i < 8;i++)
		{
			characterSprites[i].paint(g);
		}
		
		for(int i = 0; i < 7; i++)
		{
			explosionSprites[i].paint(g);
		}
		for(int i = 0; i < 1; i++)
		{
			pointSprites[i].paint(g);
		}
		
		// One car icon for each life, laid out leftwards: with 3 lives the icons sit at x 25, 10
		// and -5.
		for(int i = 0; i < lives; i++)
		{
			g.drawImage(carIconImage, 40-(i+1)*15, 20, Graphics.TOP | Graphics.LEFT);
		}
		
		
		
		// An anchor of 0 is treated by MIDP as TOP|LEFT, so these images are placed by their
		// top-left corner.
		g.drawImage(timeScoreImage,0,0,0);
		 g.drawImage(speedometerImage, 10, 350, 0);
		 g.drawImage(leftButtonImage, 50, 360, 0);
		 g.drawImage(rightButtonImage, 153,360, 0);
		 g.setColor(0xffffff);	

		 g.setFont(font);
		 g.setColor(0xFFE1E1);
		 // Score and time are drawn at y -2, on top of the time and score panel drawn at the
		 // origin.
		 g.drawString(score+"", 200, -2, Graphics.TOP|Graphics.LEFT);
		  // The value is not zero-padded, so 5 seconds shows as "00:5".
		  g.drawString(" \t\t00:" + seconds, 0, -2, Graphics.TOP | Graphics.LEFT);
			 
			 // These three overlays are checked independently, so more than one can be drawn in
			 // the same frame.
			 if (gameOver) {
					g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.setColor(51, 153, 255);
					g.drawString("Press to continue.", 45 , 50, Graphics.TOP | Graphics.LEFT);
					g.drawImage(gameOverImage, 0, 100, Graphics.TOP | Graphics.LEFT);
				}
			 if(timeUp) {
					g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.setColor(51, 153, 255);
					g.drawString("Time Out..", 65 , 40, Graphics.TOP | Graphics.LEFT);
					g.drawString("Press to continue..", 45 , 60, Graphics.TOP | Graphics.LEFT);
					 g.drawImage(gameOverImage, 0, 100, Graphics.TOP | Graphics.LEFT);
				}
			 
			 if(levelComplete) {
					g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.setColor(51, 153, 255);
					g.drawString("Press to continue..", 45 , 50, Graphics.TOP | Graphics.LEFT);
					g.drawImage(levelCompleteImage, 0, 100, Graphics.TOP | Graphics.LEFT);
				}
			 
			
			 flushGraphics();
	}

	
	/**
	 * A tap is checked in order: resume if paused, then end the round for each end flag that is
	 * set, then test the steering boxes. The same tap that resumes can therefore also start
	 * steering.
	 */
	protected void pointerPressed(int x, int y) {
		  super.pointerPressed(x, y);
		     pointerX = x;
		     pointerY = y;
		     System.out.println("Current X="+pointerX);
				System.out.println("Current Y="+pointerY);
		if(paused == true)
		{
			// paused must be cleared before showNotify, which returns at once while it is still
			// set.
			paused = false;
			showNotify();
		}
		
		if(levelComplete == true)
		{
			endGame();
			// Both endGame here and hideNotify below stop the timer and the loop again; cancelling
			// an already cancelled Timer has no effect.
			controller.showScoreInfoScreen();
		}
		if(gameOver == true)
		{
			endGame();
			// Called by hand so the game-over cleanup drops the images before the level-one screen
			// is shown.
			hideNotify();
			controller.showLevelOneScreen();
		}
		
		if(timeUp == true)
		{
			endGame();
			controller.showLevelOneScreen();
		}
		
		// The left box is x 20..90, y 350..400, around the left button drawn at (50, 360); a tap
		// at (60, 370) sets movingLeft, and the right box is x 150..220 over the same rows.
		if (pointerX <= 90 && pointerY <=400 && pointerY >=350 && pointerX >= 20) {
			movingLeft = true;
		}
		if (pointerX <= 220 && pointerY <=400 && pointerY >=350 && pointerX >= 150) {
			movingRight = true;	
		}	
		 
	}
	
	/**
	 * Steering stops when the finger lifts, also when it slid out of the box before lifting.
	 */
	protected void pointerReleased(int x, int y){
		super.pointerReleased(x, y);
	
		// Clearing both flags stops steering at the next update, however the touch moved before
		// release.
		movingLeft = false;
		movingRight = false;
	}
}
