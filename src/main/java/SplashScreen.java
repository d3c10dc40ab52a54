/*
 * Holds a splash image loaded in the constructor and leaves the screen change to a one-shot Timer
 * task. paint draws nothing if the image failed to load. The task runs on the Timer's own thread
 * rather than the UI thread and calls back into finishFromTimer.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the splash image centered, then moves to the menu screen two seconds after the canvas
 * becomes visible.
 */
public class SplashScreen extends Canvas {
    
    private Timer timer = new Timer();
    private Image splash = null;
    private Command exitCommand = null;
    private The_One_Way owner;
    public SplashScreen(Display display,The_One_Way owner) {
    	 this.owner = owner;
        try {
            splash = Image.createImage("/splash.jpg");
        } catch(IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void paint(Graphics g) {
        if(splash != null) {
            g.drawImage(splash,getWidth()/2,getHeight()/2,Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * Cancelling the Timer lets its background thread end, since its single task has already run.
     */
    void finishFromTimer() {
        timer.cancel();
        owner.showMenuScreen();
    }

    protected void showNotify() {
        timer.schedule(new LoadingTask(), 2000);
    }
    
    class LoadingTask extends TimerTask{
        public void run() {
            finishFromTimer();
        }
    }
}
