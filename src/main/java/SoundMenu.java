/*
 * Runs a redraw loop on its own thread from showMenu until a choice finishes, drawing into the
 * GameCanvas buffer every 30 ms. A touch in the On or Off band records the choice through the
 * owner and the settings store and changes which sprites are visible, and the loop shows that on
 * its next frame. A Timer task fired one second later stops the loop, cancels the timer, stops
 * sound 2 and returns to the menu. The stopped, selected, soundOn and soundOff fields are shared
 * between the touch handler, the draw thread and the Timer thread.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

/**
 * Sound on/off chooser. A tap swaps the chosen icon and car sprites and saves the choice, then
 * after one second returns to the menu screen.
 */
public class SoundMenu extends GameCanvas implements Runnable {

	Image background;
	The_One_Way owner;
	// Game variables
	boolean stopped = true;
	boolean ready = true;
	Thread gameThread;
	/**
	 * A single Timer for the return delay; once stopThread cancels it, it accepts no further
	 * tasks.
	 */
	private Timer timer = new Timer();
	/**
	 * Set on the first accepted tap and never cleared, so later taps cannot schedule a second
	 * task.
	 */
	boolean selected;
	SettingsStore settings;
	boolean soundOn, soundOff;

	 private Sprite []titleCar = new Sprite[1];
	 /**
	  * Slots 0 to 2 hold the label, On and Off icons; on selection the chosen icon is hidden and
	  * the matching soundStates sprite appears a little higher at the same x.
	  */
	 private Sprite []soundIcons = new Sprite[3];
	 /**
	  * Only slots 0 and 1 are filled, and drawScene paints just those two.
	  */
	 private Sprite []soundStates = new Sprite[3];
	 private Sprite []midCars = new Sprite[2];
	 private int []midCarXs = new int[2];
	 private int []midCarYs = new int[2];
	 /**
	  * Hidden at first; the car under the chosen option moves from the mid row at y 235 to this
	  * row at y 285 by swapping visibility.
	  */
	 private Sprite []lowCars = new Sprite[2];
	 private int []lowCarXs = new int[2];
	 private int []lowCarYs = new int[2];
	 
	 private Display display;
	// Constructor...
	public SoundMenu(Display display, The_One_Way owner) {
		// Passing true suppresses key events for game keys, leaving touch as the input path.
		super(true);
		this.display=display;
		this.owner = owner;
		settings = new SettingsStore();
		try {
			background = Image.createImage("/on_off_bg.jpg");
			
			titleCar[0] = new Sprite(Image.createImage("/car02.png"));
			titleCar[0].setPosition(90,110);
			
			soundIcons[0] = new Sprite(Image.createImage("/sound.png"));
			soundIcons[0].setPosition(105,85);
			
			soundIcons[1] = new Sprite(Image.createImage("/on.png"));
			soundIcons[1].setPosition(70,215);
			
			soundIcons[2] = new Sprite(Image.createImage("/off.png"));
			soundIcons[2].setPosition(155,208);
			
			soundStates[0] = new Sprite(Image.createImage("/on.png"));
			soundStates[0].setPosition(70,190);
			soundStates[0].setVisible(false);
			
			soundStates[1] = new Sprite(Image.createImage("/off.png"));
			soundStates[1].setPosition(155,185);
			soundStates[1].setVisible(false);
			
			midCars[0] = new Sprite(Image.createImage("/car01.png"));
			midCars[0].setPosition(55,235);
			
			midCars[1] = new Sprite(Image.createImage("/car01.png"));
			midCars[1].setPosition(140,235);
			
			lowCars[0] = new Sprite(Image.createImage("/car02.png"));
			lowCars[0].setPosition(55,285);
			lowCars[0].setVisible(false);

			lowCars[1] = new Sprite(Image.createImage("/car02.png"));
			lowCars[1].setPosition(140,285);
			lowCars[1].setVisible(false);
		} catch (IOException ex) {
			System.err.println("Failed loading images!");
			System.out.println("our of memory to load Backgroud");
		}

	}

	/**
	 * Sets the flag that ends run's loop and cancels the timer; called from the Timer thread.
	 */
	private void stopThread() {
		stopped = true;
		timer.cancel();
		owner.stopSound(2);
	}

	protected void pointerPressed(int x, int y) {
		System.out.println(x+","+y);
		handleTouch(x, y);
	}

	// Draws the background and all sprites
	protected void drawScene(Graphics g) {
		  
			// Later draws cover earlier ones, so icons and state labels sit on top of the cars.
			g.drawImage(background, 0, 0, 0);
			for(int i = 0; i < 1; i++)
			{
				titleCar[i].paint(g);
			}
			for(int i = 0; i < 2; i++)
			{
				midCars[i].paint(g);
			}
			for(int i = 0; i < 2; i++)
			{
				lowCars[i].paint(g);
			}
			for(int i = 0; i < 3; i++)
			{
				soundIcons[i].paint(g);
			}
			for(int i = 0; i < 2; i++)
			{
				soundStates[i].paint(g);
			}
			   // Copies the off-screen buffer to the display.
			   flushGraphics();  
	}

	/**
	 * stopped must be cleared before the thread starts, or run would exit at once.
	 */
	public void showMenu() {
		display.setCurrent(this);
		stopped = false;
		gameThread = new Thread (this);
		gameThread.start();
	}

	private void handleTouch(int x, int y){
		// Touch regions around the On icon (x 60 to 110) and the Off icon (x 155 to 200); only the
		// first choice counts.
		if (!selected && x >= 60 && x <= 110){
			if(y >= 200 && y <= 275){
				System.out.println("x"+x+"y"+y);
				owner.playSound(2);
				// selectSoundOn does nothing unless selected is already true, so this order
				// matters.
				selected=true;
				selectSoundOn();
			}	
		}
		if (!selected && x >= 155 && x <= 200){
			if(y >= 200 && y <= 280){
				owner.playSound(2);
				selected=true;
				selectSoundOff();
			}	
		}
	}
	
	public void selectSoundOn(){
	      if(selected){
	    	  soundIcons[1].setVisible(false);
	    	  midCars[0].setVisible(false);
	    	  soundStates[0].setVisible(true);
	    	  lowCars[0].setVisible(true);
	    	  // Runs about one second later on the Timer thread; soundOn is set well before then,
	    	  // so the task takes the On path.
	    	  timer.schedule(new CountdownTask2(), 1000);
	    	  soundOn=true;
	    	  owner.setSoundEnabled(true);
	    	  
	    	  // Persists the choice as "1" under the key "sound"; the Off path stores "0".
	    	  settings.updateRecord("sound", "1", 1);
	      }
	}
			
	public void selectSoundOff(){
	      if(selected){
	    	  soundIcons[2].setVisible(false);
	    	  midCars[1].setVisible(false);
	    	  soundStates[1].setVisible(true);
	    	  lowCars[1].setVisible(true);
	    	  timer.schedule(new CountdownTask2(), 1000);
	    	  soundOff=true;
	    	  owner.setSoundEnabled(false);
	    	  settings.updateRecord("sound", "0", 1);	    	  
	      }
	}

	private void finishSoundOn() {
		stopThread();
		owner.showMenuScreen();
	}
	
	private void finishSoundOff() {
		stopThread();
		owner.showMenuScreen();
	}

	public void run() {
		Graphics g = getGraphics();
		while(!stopped){
			drawScene(g);
			try{
				// pause between screen updates
				Thread.sleep(30);
			}
			catch(InterruptedException ex){}
		}
	}
	
	/**
	 * seconds only feeds the debug print; the task acts once, finishing whichever choice flag is
	 * set.
	 */
	class CountdownTask2 extends TimerTask {
		int seconds = 5;
		
		public void run() {
			System.out.println(seconds--);
			if (soundOn) finishSoundOn();
			if (soundOff) finishSoundOff();
		}
	};
}
