/*
 * Runs one level of a top-down driving game on a full-screen MIDP GameCanvas. The player's car
 * moves only sideways, between x 50 and 160, while road bridges, characters, obstacle cars and
 * flags scroll down at fixed speeds. showNotify loads the images, then starts a game-loop thread,
 * which calls scrollBackground, updateGame and paintFrame about every 33 ms, and a java.util.Timer
 * that runs CountdownTask3 once a second; hideNotify and the end-of-level paths cancel both. A
 * flag adds 10 points, and hitting an obstacle costs a life and 5 points; 200 points sets levelWon
 * and losing the third life sets lost. All input is touch: taps steer, resume a paused level, or
 * end a finished one by calling back into The_One_Way.
 */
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
 * Pointer callbacks run on the event thread, while run and updateGame run on the thread started in
 * showNotify; leftHeld, rightHeld, paused and stopped are the fields passed between the two.
 */
public class RacingCanvas2 extends GameCanvas implements Runnable {

  private boolean isTesting = false;
  
    /**
     * Set once score reaches 200 in updateGame; paintFrame then draws the congratulation screen,
     * and the next tap goes to the menu.
     */
    private boolean levelWon = false;
    /**
     * No method of this class sets it to true; paintFrame and pointerPressed only read it to draw
     * the time-out screen and to restart through showLevelThreeScreen.
     */
    boolean timedOut = false;

  private boolean hidden = false;
  /**
   * Set by hideNotify and cleared only by a tap in pointerPressed; while it is true, run leaves
   * its loop and showNotify returns at once.
   */
  private boolean paused;
  private Display display; // reference to display
  /**
   * Set by finishGame, hideNotify and the win and loss paths of updateGame; showNotify clears it
   * just before starting a new loop thread.
   */
  private boolean stopped; // game loop end control
  /**
   * 1000 / 30 is 33 by integer division; the sleep follows the work, so each frame takes 33 ms
   * plus the update and paint time.
   */
  private long frameDelay; // game loop delay
  private int tick;
  private Random random; // random number generator
  int secondsLeft = 60;
  /**
   * Replaced by a new Thread on every call of showNotify that gets past the paused check.
   */
  Thread gameThread;
  private boolean lost;
  private int elapsed;
  /**
   * Static, so each constructor call overwrites the font, height and widths that every instance
   * reads.
   */
  static Font font;
  static int scoreWidth;
  static int timeWidth;
  private The_One_Way game;
  private int score = 0;
  /**
   * Used here only to measure timeWidth and as the starting value of label.
   */
  private static String timeText = "1:00";
  /**
   * bgX is never assigned, so it stays 0; bgY is the background's vertical offset, which
   * scrollBackground keeps between 0 and 792.
   */
  int bgX, bgY, pointerX, pointerY;
  static int fontHeight;
  /**
   * Starts at 3 in the constructor; each obstacle crash takes one away, reaching 0 ends the level,
   * and paintFrame draws one icon per remaining life.
   */
  private int lives;
  // user interface related fields
  private Image background;                // background image
   private Image congratulation;                // congratulation image
  private Image pauseImage; // pause image
  private Image gameOverImage;                // game over image
  private Sprite car; // player's car
  private Image carIcon; // life icon
  private Image leftButton;
  private Image rightButton;
  private Image speedometer;
  private Image timeScorePanel;
  /**
   * showNotify fills indices 0..30, and the loops in updateGame, paintFrame and hideNotify all use
   * the bound 31, so adding an obstacle means adding it in showNotify and raising those three
   * bounds; obstacleSpeeds uses the same indices.
   */
  private Sprite[] obstacles = new Sprite[44]; // obstacle cars
  private int[] obstacleSpeeds = new int[44]; // obstacle car speeds
 
  private int[] obstacleAux = new int[44];
  
  /**
   * Indices 0..38 are filled, and the loops in updateGame, paintFrame and hideNotify use the bound
   * 39; flagSpeeds is indexed alongside.
   */
  private Sprite[] flags = new Sprite[46]; // flags
  private int[] flagSpeeds = new int[46];    // flag speeds
  private int[] flagAux = new int[46];
  private Sprite[] roads = new Sprite[10];  // road bridges
  private int[] roadSpeeds = new int[10]; // road bridge speeds
  private int[] roadAux = new int[10];
  private Sprite characters[] = new Sprite[13];
  private int characterSpeeds[] = new int[13];
   private int characterAux[] = new int[13];
  
  /**
   * Seven reusable slots; showExplosion takes the first hidden one, and updateGame hides it again
   * after its last frame.
   */
  private Sprite[] explosions = new Sprite[7]; // explosions
  /**
   * A single slot, so only one +10 popup can show at a time.
   */
  private Sprite[] pointPopups = new Sprite[1]; // +10 point popups
  // seconds shown in the time display
  int seconds;
  /**
   * A fresh task and Timer are made on each start, because a cancelled java.util.Timer cannot
   * schedule tasks again.
   */
  private CountdownTask3 countdownTask; // countdown task
  private Timer timer; // timer for scheduling counter task
  private String label = timeText;

  /**
   * Written by the pointer callbacks and read each tick by updateGame, which moves the car 10
   * pixels per tick while a flag is held.
   */
  boolean leftHeld = false;
  boolean rightHeld = false;

  // constructor

  public RacingCanvas2(Display d, The_One_Way game) {
    // With true, GameCanvas does not deliver game-action key events, so steering here comes only
    // through pointerPressed and pointerReleased.
    super(true); // suppress key events
    display = d; // set display reference
    this.game = game; // set The_One_Way reference
    setFullScreenMode(true); // set full screen mode
    // The font comes from the canvas's default Graphics; scoreWidth and timeWidth below are widths
    // of the sample strings "Score: 000" and "Time: 1:00" in that font.
    font = getGraphics().getFont(); // read game font
    fontHeight = font.getHeight(); // measure font height
    scoreWidth = font.stringWidth("Score: " + "000"); // measure the
    // width of the
    // score area
    timeWidth = font.stringWidth("Time: " + timeText); // measure the
    // width of the time
    // area
    random = new Random(); // create random number generator
    // set frame rate to about 30 frames per second
    frameDelay = 1000 / 30;

    tick = 0;

    lost = false;

    lives = 3;

    elapsed = 0;
  }

  /**
   * Runs every time the canvas is shown, unless paused. The first call loads every image and sets
   * all sprite positions; each call starts a new loop thread and a new countdown timer, so a resume
   * through pointerPressed goes on from where the level stood.
   */
  protected void showNotify() {
    // Shown again while paused: nothing restarts until the tap that resumes calls this
    if (paused) return;
    // create the user interface images and
    // sprites from png files, unless a resume finds them loaded

    if (background == null) try {

      // These loads run only while background is null. That holds on the first show, and again
      // after a loss because hideNotify nulls it then; in that case every sprite also goes back to
      // its start position.
      background = Image.createImage("/bg-new-level3.png");
      timeScorePanel = Image.createImage("/Time_Score.png");
      carIcon = Image.createImage("/Car.png");
     
      speedometer = Image.createImage("/Speedometer.png");
      leftButton = Image.createImage("/left-button.png");
      rightButton = Image.createImage("/right-button.png");
  
      congratulation = Image.createImage("/Congratulation.png");
      pauseImage = Image.createImage("/pause.jpg");
      gameOverImage = Image.createImage("/Game-over.png");
          
      // Frames are 37 by 71. The start x of 100 lies inside the steering range 50..160 set in
      // updateGame, and y stays 230 because the car is only ever moved horizontally.
      car = new Sprite(Image.createImage("/User-Car3.png"), 37, 71);
      car.setPosition(100, 230);
      System.out.println("HCanvas3.HCanvas3(pkj)");

      // Characters start far above the screen and move down 12 per tick, the same step as bgY, so
      // they keep pace with the background; characters[0] at y -980 reaches y 0 after 82 ticks
      // (980 / 12 rounded up), at least about 2.7 s at 33 ms per tick.
      characters[0] = new Sprite(Image.createImage("/Character5.png"), 27, 38);
      characters[0].setPosition(70, -980);
      characterSpeeds[0] = 12;

      characters[1] = new Sprite(Image.createImage("/Character1.png"), 27, 38);
      characters[1].setPosition(130, -1980);
      characterSpeeds[1] = 12;

      characters[2] = new Sprite(Image.createImage("/Character2.png"), 27, 38);
      characters[2].setPosition(80, -1980);
      characterSpeeds[2] = 12;

      characters[3] = new Sprite(Image.createImage("/Character3.png"), 27, 38);
      characters[3].setPosition(65, -6980);
      characterSpeeds[3] = 12;

      characters[4] = new Sprite(Image.createImage("/Character5.png"), 27, 38);
      characters[4].setPosition(100, -2980);
      characterSpeeds[4] = 12;

      characters[5] = new Sprite(Image.createImage("/Character1.png"), 27, 38);
      characters[5].setPosition(50, -3980);
      characterSpeeds[5] = 12;

      characters[6] = new Sprite(Image.createImage("/Character2.png"), 27, 38);
      characters[6].setPosition(150, -3980);
      characterSpeeds[6] = 12;

      characters[7] = new Sprite(Image.createImage("/Character3.png"), 27, 38);
      characters[7].setPosition(40, -4480);
      characterSpeeds[7] = 12;

      characters[8] = new Sprite(Image.createImage("/Character5.png"), 27, 38);
      characters[8].setPosition(150, -5980);
      characterSpeeds[8] = 12;

      characters[9] = new Sprite(Image.createImage("/Character4.png"), 27, 38);
      characters[9].setPosition(140, -6980);
      characterSpeeds[9] = 12;

      characters[10] = new Sprite(Image.createImage("/Character3.png"), 27, 38);
      characters[10].setPosition(40, -7480);
      characterSpeeds[10] = 12;

      characters[11] = new Sprite(Image.createImage("/Character5.png"), 27, 38);
      characters[11].setPosition(150, -7980);
      characterSpeeds[11] = 12;

      characters[12] = new Sprite(Image.createImage("/Character4.png"), 27, 38);
      characters[12].setPosition(140, -8480);
      characterSpeeds[12] = 12;

      // Bridges are 233 by 108 at x 10; updateGame never tests them for collision, and paintFrame
      // draws them after the car so the car passes under them.
      roads[0] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[0].setPosition(10, -1000);
      roadSpeeds[0] = 12;

      roads[1] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[1].setPosition(10, -2000);
      roadSpeeds[1] = 12;

      roads[2] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[2].setPosition(10, -3000);
      roadSpeeds[2] = 12;

      roads[3] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[3].setPosition(10, -4000);
      roadSpeeds[3] = 12;

      roads[4] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[4].setPosition(10, -4500);
      roadSpeeds[4] = 12;

      roads[5] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[5].setPosition(10, -6000);
      roadSpeeds[5] = 12;

      roads[6] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[6].setPosition(10, -7000);
      roadSpeeds[6] = 12;

      roads[7] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[7].setPosition(10, -7500);
      roadSpeeds[7] = 12;

      roads[8] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[8].setPosition(10, -8000);
      roadSpeeds[8] = 12;

      roads[9] = new Sprite(Image.createImage("/Road-bri.3.png"), 233, 108);
      roads[9].setPosition(10, -8500);
      roadSpeeds[9] = 12;

      // obstacle cars

      obstacles[0] = new Sprite(Image.createImage("/Level_first-car1.png"));
      // Obstacles move down 8 per tick, 4 slower than the background, and their x values 55, 75,
      // 100 and 140 all lie within the car's steering range, so each can be hit.
      obstacles[0].setPosition(140, 100);
      obstacleSpeeds[0] = 8;

      obstacles[1] = new Sprite(Image.createImage("/Level_first-car1.png"));
      obstacles[1].setPosition(55, -200);
      obstacleSpeeds[1] = 8;

      obstacles[2] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[2].setPosition(75, -400);
      obstacleSpeeds[2] = 8;

      obstacles[3] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[3].setPosition(140, -600);
      obstacleSpeeds[3] = 8;

      obstacles[4] = new Sprite(Image.createImage("/Level_first-car1.png"));
      obstacles[4].setPosition(55, -900);
      obstacleSpeeds[4] = 8;

      obstacles[5] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[5].setPosition(75, -1400);
      obstacleSpeeds[5] = 8;

      obstacles[6] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[6].setPosition(140, -1700);
      obstacleSpeeds[6] = 8;

      obstacles[7] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[7].setPosition(55, -2000);
      obstacleSpeeds[7] = 8;

      obstacles[8] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[8].setPosition(75, -2500);
      obstacleSpeeds[8] = 8;

      obstacles[9] = new Sprite(Image.createImage("/Level_first-car1.png"));
      obstacles[9].setPosition(140, -3000);
      obstacleSpeeds[9] = 8;

      obstacles[10] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[10].setPosition(55, -3500);
      obstacleSpeeds[10] = 8;

      obstacles[11] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[11].setPosition(75, -4000);
      obstacleSpeeds[11] = 8;

      obstacles[12] = new Sprite(Image.createImage("/Level_first-car1.png"));
      obstacles[12].setPosition(140, -4400);

      obstacleSpeeds[12] = 8;

      obstacles[13] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[13].setPosition(55, -4700);
      obstacleSpeeds[13] = 8;

      obstacles[14] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[14].setPosition(75, -5100);
      obstacleSpeeds[14] = 8;

      obstacles[15] = new Sprite(Image.createImage("/Level_first-car1.png"));
      obstacles[15].setPosition(140, -5600);
      obstacleSpeeds[15] = 8;

      obstacles[16] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[16].setPosition(55, -5900);
      obstacleSpeeds[16] = 8;

      obstacles[17] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[17].setPosition(75, -6200);
      obstacleSpeeds[17] = 8;

      obstacles[18] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[18].setPosition(140, -6600);
      obstacleSpeeds[18] = 8;

      obstacles[19] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[19].setPosition(55, -7000);
      obstacleSpeeds[19] = 8;

      obstacles[20] = new Sprite(Image.createImage("/Level_first-car1.png"));
      obstacles[20].setPosition(100, -7500);

      obstacleSpeeds[20] = 8;

      obstacles[21] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[21].setPosition(140, -8000);
      obstacleSpeeds[21] = 8;

      obstacles[22] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[22].setPosition(55, -8300);
      obstacleSpeeds[22] = 8;

      obstacles[23] = new Sprite(Image.createImage("/Level_first-car1.png"));
      obstacles[23].setPosition(140, -8600);
      obstacleSpeeds[23] = 8;

      obstacles[24] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[24].setPosition(75, -8900);
      obstacleSpeeds[24] = 8;

      obstacles[25] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[25].setPosition(140, -9200);
      obstacleSpeeds[25] = 8;

      obstacles[26] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[26].setPosition(55, -9500);
      obstacleSpeeds[26] = 8;

      obstacles[27] = new Sprite(Image.createImage("/Level_first-car1.png"));
      obstacles[27].setPosition(75, -9700);

      obstacleSpeeds[27] = 8;

      obstacles[28] = new Sprite(Image.createImage("/level-truck2.png"));
      obstacles[28].setPosition(140, -10000);
      obstacleSpeeds[28] = 8;

      obstacles[29] = new Sprite(Image.createImage("/Level-car3.png"));
      obstacles[29].setPosition(55, -10300);
      obstacleSpeeds[29] = 8;

      obstacles[30] = new Sprite(Image.createImage("/Level_first-car1.png"));
      obstacles[30].setPosition(140, -10500);

      obstacleSpeeds[30] = 8;

      // Flags move down 7 per tick, one slower than obstacles; with no crash, collecting 20 of
      // them gives the 200 points that win the level.
      flags[0] = new Sprite(Image.createImage("/flag3.png"));
      flags[0].setPosition(115, 50);
      flagSpeeds[0] = 7;

      flags[1] = new Sprite(Image.createImage("/flag1.png"));
      flags[1].setPosition(155, -250);
      flagSpeeds[1] = 7;

      flags[2] = new Sprite(Image.createImage("/flag2.png"));
      flags[2].setPosition(45, -500);
      flagSpeeds[2] = 7;

      flags[3] = new Sprite(Image.createImage("/flag3.png"));
      flags[3].setPosition(70, -750);
      flagSpeeds[3] = 7;

      flags[4] = new Sprite(Image.createImage("/flag7.png"));
      flags[4].setPosition(45, -1200);
      flagSpeeds[4] = 7;

      flags[5] = new Sprite(Image.createImage("/flag4.png"));
      flags[5].setPosition(115, -1300);
      flagSpeeds[5] = 7;

      flags[6] = new Sprite(Image.createImage("/flag3.png"));
      flags[6].setPosition(70, -1550);
      flagSpeeds[6] = 7;

      flags[7] = new Sprite(Image.createImage("/flag1.png"));
      flags[7].setPosition(155, -1750);
      flagSpeeds[7] = 7;

      flags[8] = new Sprite(Image.createImage("/flag8.png"));
      flags[8].setPosition(45, -1900);
      flagSpeeds[8] = 7;

      flags[9] = new Sprite(Image.createImage("/flag3.png"));
      flags[9].setPosition(130, -2100);
      flagSpeeds[9] = 7;

      flags[10] = new Sprite(Image.createImage("/flag10.png"));
      flags[10].setPosition(70, -2350);
      flagSpeeds[10] = 7;

      flags[11] = new Sprite(Image.createImage("/flag2.png"));
      flags[11].setPosition(155, -2600);
      flagSpeeds[11] = 7;

      flags[12] = new Sprite(Image.createImage("/flag3.png"));
      flags[12].setPosition(130, -2800);
      flagSpeeds[12] = 7;

      flags[13] = new Sprite(Image.createImage("/flag1.png"));
      flags[13].setPosition(115, -3100);
      flagSpeeds[13] = 7;

      flags[14] = new Sprite(Image.createImage("/flag2.png"));
      flags[14].setPosition(45, -3250);
      flagSpeeds[14] = 7;

      flags[15] = new Sprite(Image.createImage("/flag1.png"));
      flags[15].setPosition(90, -3450);
      flagSpeeds[15] = 7;

      flags[16] = new Sprite(Image.createImage("/flag2.png"));
      flags[16].setPosition(155, -3600);
      flagSpeeds[16] = 7;

      flags[17] = new Sprite(Image.createImage("/flag1.png"));
      flags[17].setPosition(70, -3700);
      flagSpeeds[17] = 7;

      flags[18] = new Sprite(Image.createImage("/flag3.png"));
      flags[18].setPosition(90, -3850);
      flagSpeeds[18] = 7;

      flags[19] = new Sprite(Image.createImage("/flag1.png"));
      flags[19].setPosition(115, -4100);
      flagSpeeds[19] = 7;

      flags[20] = new Sprite(Image.createImage("/flag2.png"));
      flags[20].setPosition(45, -4250);
      flagSpeeds[20] = 7;

      flags[21] = new Sprite(Image.createImage("/flag3.png"));
      flags[21].setPosition(70, -4600);
      flagSpeeds[21] = 7;

      flags[22] = new Sprite(Image.createImage("/flag3.png"));
      flags[22].setPosition(45, -4850);
      flagSpeeds[22] = 7;

      flags[23] = new Sprite(Image.createImage("/flag1.png"));
      flags[23].setPosition(155, -4950);
      flagSpeeds[23] = 7;

      flags[24] = new Sprite(Image.createImage("/flag2.png"));
      flags[24].setPosition(140, -5300);
      flagSpeeds[24] = 7;

      flags[25] = new Sprite(Image.createImage("/flag3.png"));
      flags[25].setPosition(55, -5750);
      flagSpeeds[25] = 7;

      flags[26] = new Sprite(Image.createImage("/flag3.png"));
      flags[26].setPosition(75, -6050);
      flagSpeeds[26] = 7;

      flags[27] = new Sprite(Image.createImage("/flag2.png"));
      flags[27].setPosition(140, -6400);
      flagSpeeds[27] = 7;

      flags[28] = new Sprite(Image.createImage("/flag3.png"));
      flags[28].setPosition(55, -6850);
      flagSpeeds[28] = 7;

      flags[29] = new Sprite(Image.createImage("/flag3.png"));
      flags[29].setPosition(55, -7500);
      flagSpeeds[29] = 7;

      flags[30] = new Sprite(Image.createImage("/flag2.png"));
      flags[30].setPosition(140, -7500);
      flagSpeeds[30] = 7;

      flags[31] = new Sprite(Image.createImage("/flag3.png"));
      flags[31].setPosition(140, -7850);
      flagSpeeds[31] = 7;

      flags[32] = new Sprite(Image.createImage("/flag3.png"));
      flags[32].setPosition(55, -8100);
      flagSpeeds[32] = 7;

      flags[33] = new Sprite(Image.createImage("/flag2.png"));
      flags[33].setPosition(75, -8700);
      flagSpeeds[33] = 7;

      flags[34] = new Sprite(Image.createImage("/flag3.png"));
      flags[34].setPosition(140, -9000);
      flagSpeeds[34] = 7;

      flags[35] = new Sprite(Image.createImage("/flag3.png"));
      flags[35].setPosition(55, -9350);
      flagSpeeds[35] = 7;

      flags[36] = new Sprite(Image.createImage("/flag2.png"));
      flags[36].setPosition(75, -9650);
      flagSpeeds[36] = 7;

      flags[37] = new Sprite(Image.createImage("/flag3.png"));
      flags[37].setPosition(140, -9800);
      flagSpeeds[37] = 7;

      flags[38] = new Sprite(Image.createImage("/flag3.png"));
      flags[38].setPosition(55, -10150);
      flagSpeeds[38] = 7;

      // explosion sprites, hidden until a crash
      for (int i = 0; i < 7; i++) {
        // Frames are 55 by 50; showExplosion restarts a slot at frame 0, and updateGame steps it
        // one frame per tick.
        explosions[i] = new Sprite(Image.createImage("/explosion2.png"), 55, 50);
        explosions[i].setVisible(false);
      }

      // point popup sprites, hidden until a flag is collected

      for (int i = 0; i < 1; i++) {
        // The frame of a popup is never changed from 0, and updateGame's hide test depends on
        // that.
        pointPopups[i] = new Sprite(Image.createImage("/10-point.png"), 45, 35);
        pointPopups[i].setVisible(false);
      }
    } // if any error occurs show message
    catch (IOException e) {
      // After a failed load the method still goes on to start the loop, and any field not assigned
      // before the failing call keeps its earlier value.
      System.err.println("Failed loading images!");
      System.out.println("our of memory to load Backgroud");

    }
    // initialize the game loop thread
    stopped = false;
    // stopped must be false before the thread starts, or run leaves its loop at the first check.
    gameThread = new Thread(this);
    gameThread.start();
    // A new countdown is started on every successful show, since hideNotify and the end paths
    // cancel the previous Timer.
    startTimer(true);

  }

  /**
   * Called when the canvas leaves the screen. It pauses the level by cancelling the countdown and
   * setting both paused and stopped, so run leaves its loop after the pass in progress. The images
   * are kept unless the level was lost, so a resume through pointerPressed skips reloading; after
   * a loss the null background makes the next showNotify load everything again.
   */
  protected void hideNotify() {
    hidden = true;
    paused = true;
    if (paused) {
      timer.cancel();
      stopped = true;
    }
    // release resources once the game is lost
    if (background != null && lost == true) {
      background = null;
      timeScorePanel = null;
      carIcon = null;
      speedometer = null;
      leftButton = null;
      rightButton = null;

      congratulation = null;
      pauseImage = null;
      gameOverImage = null;
      car = null;

      for (int i = 0; i < 13; i++) {
        characters[i] = null;
      }
      for (int i = 0; i < 10; i++) {
        roads[i] = null;
      }

      for (int i = 0; i < 31; i++) {
        obstacles[i] = null;
      }

      for (int i = 0; i < 39; i++) {
        flags[i] = null;
      }

      for (int i = 0; i < 7; i++) {
        explosions[i] = null;
      }

      for (int i = 0; i < 1; i++) {
        pointPopups[i] = null;
      }

    }
  }// custom method to start the countdown timer

  /**
   * With on false it does nothing. The task first runs 1000 ms after scheduling and then every
   * 1000 ms on the Timer's own thread, and CountdownTask3 receives this canvas.
   */
  private void startTimer(boolean on) {
    if (on == true) // create timer and schedule update operations
    {
      // initialize tasks
      countdownTask = new CountdownTask3(this);
      timer = new Timer(); // create Timer
      timer.schedule(countdownTask, 1000, 1000); // schedule task
      System.out.println("Countdown Begins ");
    }
  }

  /**
   * Advances bgY by 12 each tick and wraps it: from 792 the next step gives 804, which is at least
   * 800, so bgY returns to 0. paintFrame draws a second copy 800 higher to fill the area above
   * bgY.
   */
  public void scrollBackground() {
    bgY += 12;    //scroll speed 
    System.out.println("imgY=" + bgY);
    if (bgY >= 800) {
      bgY = 0;
    }
  }

  /**
   * Ends the level from a tap. It stops the loop and cancels the countdown (a second cancel on an
   * already cancelled java.util.Timer has no effect), then stops sound 2 and resets screens
   * through The_One_Way.
   */
  public void finishGame() {

    stopped = true;
    timer.cancel();
    game.stopSound(2);
    game.resetScreens();
  }

  
    /**
     * Body of the loop thread: each pass scrolls, updates, paints and then sleeps frameDelay ms.
     * The win and loss checks in updateGame set stopped partway through a pass, so paintFrame
     * still runs once more in that pass, and its end screen stays drawn after the loop exits.
     */
    public void run() {
    //get the graphics context for this GameCanvas
    Graphics g = getGraphics();

    //loop until the game is stopped or paused
    while (!stopped && !paused) {


      scrollBackground();
      //move the sprites
      updateGame();
      //draw the screen
      paintFrame(g);
      // sleep for the length of the frame specified
      try {
        // An interrupt only cuts the sleep short; the loop condition is checked again on the next
        // pass.
        Thread.sleep(frameDelay);
      } catch (InterruptedException ie) {

      }

    }
  }  

  /**
   * One tick of game state, in this order: steer, age explosions and popups, scroll roads and
   * characters, move obstacles and flags while testing them against the car, then check the
   * winning score. Collisions use pixel-level tests, and Sprite.collidesWith returns false when
   * either sprite is hidden.
   */
  private void updateGame() {

    //if leftHeld, move the car left
    if (leftHeld && car.getX() > 55) {
      // The car moves only while x is above 55, so from 100 the steps are 90, 80, 70, 60 and 50,
      // where it stops; the right-hand test below likewise stops at 160 after 150.
      car.move(-10, 0);
    }
 
    //if rightHeld, move the car right
    if (rightHeld && car.getX() < 155) {
      car.move(10, 0);
    }
        
    //advance explosion animations
    for (int i = 0; i < 7; i++) {

      // A slot shown with frame 0 is painted at frames 0 through 7, one per tick, and on the tick
      // after frame 7 it is hidden and free again for showExplosion.
      if (explosions[i].isVisible()) {
        if (explosions[i].getFrame() < 7) {

          explosions[i].nextFrame();
        } else {
          explosions[i].setVisible(false);
        }
      }
    }
    //hide +10 images

    for (int i = 0; i < 1; i++) {

      // A popup's frame is always 0, so this test passes on the first tick after showPointPopup;
      // the popup is painted in one frame and hidden in the next.
      if (pointPopups[i].isVisible() && pointPopups[i].getFrame() < 1) {

        pointPopups[i].setVisible(false);


      }
    }

    // Roads and characters move 12 per tick, the same as bgY, and are never tested against the
    // car.
    for (int i = 0; i < 10; i++) {
      roads[i].move(0, roadSpeeds[i]);
    }
    for (int i = 0; i < 13; i++) {
      characters[i].move(0, characterSpeeds[i]);

    }



    for (int i = 0; i < 31; i++) {
      obstacles[i].move(0, obstacleSpeeds[i]);

      //on a crash hide the obstacle car and move it back down
      if (car.collidesWith(obstacles[i], true)) {
        // The explosion is placed at the car. The obstacle is then hidden, so collidesWith keeps
        // returning false for it and each obstacle costs at most one life; it is also moved 400
        // pixels further down.
        showExplosion(car);

        obstacles[i].setVisible(false);
        obstacles[i].setPosition(obstacles[i].getX(), obstacles[i].getY() + 400);
        game.playSound(1);

        // With lives starting at 3, the third hit sets lost and ends the loop after this pass. The
        // score still drops by 5 below, so a first crash at score 0 gives -5.
        lives--;

        if (lives == 0) {
          lost = true;

          // These are the same ending steps as finishGame, except that sound 1 is stopped; the
          // next tap is handled by the lost branch of pointerPressed.
          timer.cancel();
          stopped = true;
          game.stopSound(1);
          game.resetScreens();


        }

        score -= 5;
       
      }
      // Keeps the car visible, which collidesWith requires before any hit can count.
      car.setVisible(true);
    }

    for (int i = 0; i < 39; i++) {
      // Every flag is made visible again at the start of each tick. A collected flag is therefore
      // hidden only in the frame painted this tick, and it comes back on the next tick 400 pixels
      // lower.
      flags[i].setVisible(true);
      flags[i].move(0, flagSpeeds[i]);

      if (car.collidesWith(flags[i], true)) {
        
        flags[i].setVisible(false);

        flags[i].setPosition(flags[i].getX(), flags[i].getY() + 400);
        car.setVisible(true);
          score += 10;
          showPointPopup(car);
        
      }
    }
    // Checked once per tick after both loops. For example, with two crashes (-10) the 21st flag
    // gives 210 - 10 = 200, which wins.
    if(score>=200){
      
      levelWon=true;
      timer.cancel();
      stopped = true;
        game.stopSound(2);             
        game.resetScreens();
    }

  }

  /**
   * Takes the first hidden slot of the seven, restarts it at frame 0 and places it 10 pixels above
   * the sprite's top-left corner; when all seven are visible, the call shows nothing.
   */
  private void showExplosion(Sprite s) {
    for (int i = 0; i < 7; i++) {
      if (!explosions[i].isVisible()) {
        explosions[i].setFrame(0);
        explosions[i].setPosition(s.getX(), s.getY() - 10);
        explosions[i].setVisible(true);

        break;
      }
    }

  }

  /**
   * Places the single popup 50 pixels above the sprite; if it is already visible, the new popup is
   * skipped.
   */
  private void showPointPopup(Sprite s) {
    for (int i = 0; i < 1; i++) {

      if (!pointPopups[i].isVisible()) {
        pointPopups[i].setPosition(s.getX(), s.getY() - 50);
        pointPopups[i].setVisible(true);
        break;

      }
    }

  }

  /**
   * Draws a whole frame into the GameCanvas off-screen buffer and shows it with flushGraphics at
   * the end. Later draws cover earlier ones, in this order: background, flags, obstacles, car,
   * road bridges, characters, explosions, popups, then the HUD and any end-of-level overlay.
   * Bridges and characters therefore pass over the car.
   */
  private void paintFrame(Graphics g) {

      //draw the background twice for seamless scrolling
      g.drawImage(background, bgX, bgY, Graphics.TOP | Graphics.LEFT);
	// The second copy sits 800 pixels above the first; with bgY at 300, the copies start at y 300
	// and y -500.
	g.drawImage(background, bgX, bgY-800, Graphics.TOP | Graphics.LEFT);
	for (int i = 0; i <39; i++) {

	         flags[i].paint(g);

	     }

	for (int i = 0; i <31; i++) {

	         obstacles[i].paint(g);

	     }

	     car.paint(g);

    
	 for (int i = 0; i <10; i++) {

	           roads[i].paint(g);

	       }
	 for (int i = 0; i <13; i++) {

	      		characters[i].paint(g);
	 }



    
    for (int i = 0; i < 7; i++) {

      explosions[i].paint(g);
      
    }
    

//paint +10 images
    for (int i = 0; i < 1; i++) {

      pointPopups[i].paint(g);
    }
    
     

    // One icon per life, placed right to left: i values 0, 1 and 2 give x 25, 10 and -5, all at y
    // 20.
    for (int i = 0; i < lives; i++) {
      g.drawImage(carIcon, 40 - ((i + 1) * 15), 20, Graphics.TOP | Graphics.LEFT);
    }
    
      // An anchor of 0 is treated as TOP | LEFT by MIDP drawImage.
      g.drawImage(timeScorePanel, 0, 0, 0);
      
    g.drawImage(speedometer, 10, 350, 0);
    g.drawImage(leftButton, 50, 360, 0);
    g.drawImage(rightButton, 153, 360, 0);
   
    
    //set font color and draw score and time
    g.setColor(0xffffff); //white
    g.setFont(font);

    // Both strings below are drawn in this color, which is set after the white above.
    g.setColor(255, 225, 225);
    g.drawString("" + score, (200), -2, Graphics.TOP | Graphics.LEFT);
    // seconds is not zero-padded, so 5 shows as "00:5" and 45 as "00:45".
    g.drawString(" \t\t00:" + seconds, (0),-2, Graphics.TOP | Graphics.LEFT);


  

    // The overlay is drawn in the same pass that set the flag, and since the loop then stops, it
    // stays on screen until a tap.
    if (lost) {
        g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
       g.setColor(51, 153, 255); // blue
      g.drawString("Press to continue..", 45, 50, Graphics.TOP | Graphics.LEFT);


      
      g.drawImage(gameOverImage, 0, 100, Graphics.TOP | Graphics.LEFT);
    }
    // Uses the same image as a loss and adds a "Time Out.." line above the prompt.
    if(timedOut){
         g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
       g.setColor(51, 153, 255); // blue
      g.drawString("Press to continue..", 45,60, Graphics.TOP | Graphics.LEFT);
        g.drawString("Time Out..", 65,40, Graphics.TOP | Graphics.LEFT);
      
      g.drawImage(gameOverImage, 0, 100, Graphics.TOP | Graphics.LEFT);
    
    
       }
    
    if(levelWon){
     g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
       g.setColor(51, 153, 255); // blue
      g.drawString("Press to continue..", 45, 50, Graphics.TOP | Graphics.LEFT);
               g.drawImage(congratulation, 0, 100, Graphics.TOP | Graphics.LEFT);
    }

    

    flushGraphics();//it flushes all the renders at once
  }

  
    /**
     * Handles every tap. A tap while paused resumes the level; a tap after a win, loss or time-out
     * leaves the level; and a tap in one of the two button areas starts steering until
     * pointerReleased. The checks are not chained with else, so one tap can do more than one of
     * these.
     */
    protected void pointerPressed(int x, int y) {
    super.pointerPressed(x, y);
    pointerX = x;
    pointerY = y;

    System.out.println("Current X=" + pointerX);
    System.out.println("Current Y=" + pointerY);
    // paused must be cleared before showNotify, which returns at once while it is true; the same
    // tap then still reaches the button checks below.
    if (paused) {

      paused = false;
      showNotify();
    }


    if(levelWon){
        finishGame();
        game.showMenuScreen();
    }

    // hideNotify runs here while lost is true, so it also releases the images and sprites before
    // the level is asked for again.
    if (lost) {

      finishGame();
      hideNotify();
      game.showLevelThreeScreen();


    }
    
    // Unlike the loss branch, this path leaves the images loaded.
    if(timedOut){
       finishGame();
      
      game.showLevelThreeScreen();
    }


    // left button area
    if (pointerX <= 90 && pointerY <= 400 && pointerY >= 350 && pointerX >= 20) {
      // The left area is x 20..90 and y 350..400, around leftButton drawn at (50, 360); a tap at
      // (95, 370) falls between the two areas and steers neither way.
      leftHeld = true;
    }

    // right button area
    if (pointerX <= 220 && pointerY <= 400 && pointerY >= 350 && pointerX >= 150) {
      // The right area is x 150..220 in the same y band, around rightButton drawn at (153, 360).
      rightHeld = true;
    }

  }

 /**
  * Clears both held directions on any release, also when the finger slid out of the button's area.
  */
 protected void pointerReleased(int x, int y) {
    // The super call keeps GameCanvas's own release handling before both steering flags are
    // cleared.
    super.pointerReleased(x, y);

    leftHeld = false;
    rightHeld = false;
  }
  


  }
