/*
 * A timer task whose every tick prints and decrements a counter, then calls the menu's launch
 * method for each start flag that is set, so several can fire in one tick.
 */
import java.util.TimerTask;

class CountdownTask extends TimerTask {
        int remaining;
        final MenuCanvas game;
        CountdownTask(MenuCanvas game)
        {
            this.game = game;
            remaining = 5;
        }
        
        public void run() 
        {
            System.out.println(remaining--);
            if(game.playStarted)
                game.launchGame();
            
            if(game.soundStarted)
                game.launchSound();
            
            if(game.infoStarted)
                game.launchInfo();
            
            if(game.aboutStarted)
                game.launchAbout();
        }
    }
