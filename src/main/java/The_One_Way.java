/*
 * Runs as the MIDlet: the constructor reads the stored sound setting, gets the display and puts a
 * logo canvas on it, and the show methods then switch the display between screens. Most screens
 * are built on first request and cached in fields, each handed the display and this MIDlet;
 * resetScreens drops those caches so later requests build new instances. The menu and options
 * screens carry an Exit command handled by commandAction, which ends the application. Two media
 * players, one per clip, are created on demand by playSound, gated by soundEnabled, and released
 * by stopSound.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class The_One_Way extends MIDlet implements CommandListener {
    public MenuCanvas menuScreen;
    private SplashScreen splashScreen;
    private RacingCanvas levelOneScreen;
    private RaceCanvas levelTwoScreen;
    private RacingCanvas2 levelThreeScreen;
    public Display display;
    public AboutCanvas aboutScreen;
    public InstructionsCanvas instructionsScreen;
    public SoundMenu optionsScreen;
    /**
     * Defaults to on; the constructor overwrites it only when the stored setting is exactly 0 or
     * 1.
     */
    public boolean soundEnabled = true;
    private LevelInfoCanvas levelInfoScreen;
    private ScoreInfoCanvas scoreInfoScreen;
    private FlagInfoCanvas flagInfoScreen;
    public SplashCanvas logoScreen;
    private SettingsStore settings;
    /**
     * Built once by showInfoDialog and reused; resetScreens does not clear it.
     */
    public InfoScreen infoDialog = null;
    /**
     * Each player field is null when no clip is held; stopSound closes the player and sets the
     * field back to null, which is what lets playSound build a new one.
     */
    protected Player crashClip;
    protected Player engineClip;
    public The_One_Way() {
        try {
            TextRenderer.init();  
            settings = new SettingsStore();
            // The stored record is parsed as an integer; a non-numeric value throws, and the empty
            // catch below then skips everything after it, leaving display and both splash screens
            // unset.
            int soundSetting = Integer.parseInt(settings.readRecord());
            
       
          // Any value other than 1 or 0 leaves soundEnabled at its default of true.
          if(soundSetting == 1){
                setSoundEnabled(true);
                System.out.println("true");
            }
            if(soundSetting == 0){
                setSoundEnabled(false);
                System.out.println("false");
            }
            
            // Display.getDisplay returns the single display tied to this MIDlet, which is passed
            // to every screen built below.
            display = Display.getDisplay(this);		
            logoScreen = new SplashCanvas(display, this);            
            // splashScreen is built eagerly because showSplashScreen has no null check and relies
            // on it already existing.
            splashScreen = new SplashScreen(display, this);
            logoScreen.setFullScreenMode(true);
            display.setCurrent(logoScreen);
        } catch (Exception e) {
        }
    }
    
    /**
     * The first screen is already set in the constructor, so startApp leaves the display as it is.
     */
    public void startApp() {
	}
    public void showLevelInfoScreen()
    {
        // The level info, score, flag and instructions screens share one pattern: build on the
        // first call, then on every call set full-screen mode and make the cached instance
        // current.
        if(levelInfoScreen == null)
            levelInfoScreen = new LevelInfoCanvas(display,this);
        levelInfoScreen.setFullScreenMode(true);
        display.setCurrent(levelInfoScreen);
    }
    public void showScoreInfoScreen()
    {
        if(scoreInfoScreen == null)
            scoreInfoScreen = new ScoreInfoCanvas(display,this);
        scoreInfoScreen.setFullScreenMode(true);
        display.setCurrent(scoreInfoScreen);
    }
    public void showInstructionsScreen()
    {
        if(instructionsScreen == null)
            instructionsScreen = new InstructionsCanvas(display,this);
        instructionsScreen.setFullScreenMode(true);
        display.setCurrent(instructionsScreen);
    }
    public void showFlagInfoScreen()
    {
        if(flagInfoScreen == null)
            flagInfoScreen = new FlagInfoCanvas(display,this);
        flagInfoScreen.setFullScreenMode(true);
        display.setCurrent(flagInfoScreen); 
    }
     
    public void showInfoDialog(){
        // Created once with the string INFO; later calls reuse it and rewrap the same text.
        if(infoDialog == null)
		infoDialog = new InfoScreen(this, "INFO", this);
        String text = "Privacy Policy \n what information do we collect? \n We collect information from you when you complete your game we take your name for displaying score by your name.\n What do we use information for?\n We use information only for saving the score of user by his name \n  How do we protect your information?\n  Even though we only take user\u2019s name then too we take variety of measures to protect the information of user\n Do we use cookies?\n No, we do not use cookies\n" +
                "Do we disclose information to outside parties?\n No we don\u2019t sell, trade or otherwise transfer to outside parties your personally identifiable information.\n" + "This does not include trusted third parties who assist us in operating our website, conducting our business, or serving you so long as those parties agree to keep this information confidential." +
                        "We may also release your information when we believe such a release is appropriate to comply with the law, enforce our company policies, and protect ours or others rights, property or safety.\n" +
                        "However non personally identifiable visitor information may be provided to other parties for marketing, advertising or other uses.\n" +
                        "Third Party Links\n" +
                        "Occasionally, at our discretion, we may include, advertise or offer third party products or services in our apps/ games. These parties have separate and independent privacy policies. We therefore have no responsibility or liability for the content and activities of these parties. Nonetheless, we seek to protect integrity of our site and welcome any feedback about these parties.\n" +
                        "Online (game/ app) privacy policy only\n" +
                        "This privacy policy applies only to information collected through our games/apps and not to information collected offline or through any other source.\n" +
                        "Terms and Conditions.\n" +
                        "Please also visit our terms and conditions section establishing the use, disclaimers and limitations of liability governing the use of our website at www.sample-studio.example  \n" +
                        "Your consent\n" +
                        " By downloading our app/ game on your handset you consent to our Privacy Policy.\n" +
                        "Changes to our privacy policy.\n" +
                        "If we decide to change our privacy policy, we will post those changes on these pages.\n" +
                        "These policies were last modified on 8/03/13\n" +
                        "Contacting Us\n" +
                        "If there are any questions regarding privacy policies you may contact us using the information below.\n" +
                        "Sample Studio \n" +
                        "1st floor 10 Example Road, Sample City.\n" +
                        "Cont: +00- 000-0000000, 000\n" +
                        "Email: info@sample-studio.example\n" +
                        "Web: www.sample-studio.example ";
	// The long fixed text is wrapped into lines each time the dialog is shown, before the dialog
	// becomes current.
	infoDialog.wrapText(text);
	display.setCurrent(infoDialog);
}
    
    /**
     * The Exit command and listener are attached only when the screen is first built. Reusing the
     * screen must not add a second Exit command. Switching the display is left to showMenu.
     */
    public void showOptionsScreen()
    {
        if(optionsScreen == null)
        {
            optionsScreen = new SoundMenu(display,this);
            optionsScreen.setFullScreenMode(true);
            Command exit = new Command ("Exit", Command.EXIT, 0);
            optionsScreen.addCommand(exit);
            optionsScreen.setCommandListener(this);
        }
        optionsScreen.showMenu();
    }
    
    public void showSplashScreen()
    {
        
        splashScreen.setFullScreenMode(true);
        display.setCurrent(splashScreen);
    }
    
    public void showMenuScreen()
    {
       // Same one-time Exit setup as the options screen; showMenu runs on every call, and this
       // method itself never calls display.setCurrent.
       if(menuScreen == null)
       { 
           menuScreen = new MenuCanvas(display,this);
           menuScreen.setFullScreenMode(true);
            Command exit = new Command ("Exit", Command.EXIT, 0);
            menuScreen.addCommand(exit);
            menuScreen.setCommandListener(this);
       }  
       menuScreen.showMenu();
    }
    
    
    public void showAboutScreen()
    {
        // Only a newly built about screen is made current; a second call while the field is set
        // does nothing, so resetScreens must run before it can be shown again.
        if(aboutScreen == null)
        {
            aboutScreen = new AboutCanvas(display,this);
            aboutScreen.setFullScreenMode(true);
            display.setCurrent(aboutScreen); 
        }
    }
    
    
    /**
     * Only the flag changes; a clip already playing keeps playing, since playSound checks the flag
     * only when starting a clip.
     */
    public void setSoundEnabled(boolean value) {
        this.soundEnabled = value;
    }
    
    /**
     * Drops the cached screens so the next show call rebuilds each one fresh. splashScreen,
     * infoDialog, display and settings are kept, and showSplashScreen depends on splashScreen
     * surviving.
     */
    public void resetScreens()
    {
       
        levelInfoScreen = null;
        scoreInfoScreen = null;
        flagInfoScreen = null;
        levelOneScreen = null;
        levelTwoScreen = null;
        levelThreeScreen = null;
        menuScreen = null;
        optionsScreen = null;
        instructionsScreen = null;
        aboutScreen = null;
        // logoScreen is assigned only in the constructor, so once cleared here it is never rebuilt
        // by this class.
        logoScreen = null;
    }
    
    /**
     * As with showAboutScreen, the level is shown only when newly created. The field must be
     * cleared before another run can start.
     */
    public void showLevelOneScreen()
    {
        // Unlike the info screens, no full-screen mode is set here.
        if(levelOneScreen == null)
        {
            levelOneScreen = new RacingCanvas(display, this);            
            display.setCurrent(levelOneScreen);
        }
    }
   
    public void showLevelTwoScreen()
    {
        // Levels two and three keep the same create-once rule, each with its own canvas class.
        if(levelTwoScreen == null)
        {
            levelTwoScreen = new RaceCanvas(display, this);            
            display.setCurrent(levelTwoScreen);
        }
    }
    
    public void showLevelThreeScreen()
    {
        System.out.println("game 3");
        if(levelThreeScreen == null)
        {
            levelThreeScreen = new RacingCanvas2(display, this);            
            display.setCurrent(levelThreeScreen);
        }
    }
    

    public void pauseApp() {
    }
    
    public void destroyApp(boolean unconditional) {
    }
    
    public void commandAction(Command c, Displayable s) {
        // Only EXIT-type commands act, and both the menu and options Exit commands land here.
        // destroyApp does no cleanup, and notifyDestroyed then tells the platform the MIDlet has
        // ended.
        if(c.getCommandType() == Command.EXIT) 
        {
            destroyApp(true);
            notifyDestroyed();
            return;
        }
    }
    
   /**
    * 1 selects the crash clip and 2 the engine clip. Starting one stops the other first, so at
    * most one is meant to be active; a new crash clip also releases the one before it. Nothing
    * plays when sound is disabled, and any exception is swallowed.
    */
   public void playSound(int sound){
       
        try {
            if (soundEnabled) {
                // Values other than 1 and 2 play nothing.
                switch (sound) {

                    case 1: {
                        // After stopSound(1) succeeds, crashClip is null, so the check below
                        // passes and each call restarts the crash clip from its start; for
                        // example, two quick calls give one clip, not two overlapping.
                        stopSound(2);
                        stopSound(1);

                        if (crashClip==null) 
                        {
                            crashClip = Manager.createPlayer( new DataInputStream(getClass().getResourceAsStream("/Car Crash.mp3")), "audio/mpeg");
                            // A loop count of 1 plays the clip once.
                            crashClip.setLoopCount(1);
                            crashClip.start();

                        }

                        break;
                    }
                    case 2:{
                        // The crash clip is stopped first, but the engine clip is not, so while
                        // engineClip is set a repeated call does not restart it.
                        stopSound(1);
                        if (engineClip==null) {
                            engineClip = Manager.createPlayer(
                                new DataInputStream(getClass().getResourceAsStream("/car engine.mp3")),"audio/mpeg");
                            engineClip.setLoopCount(1);
                            engineClip.start();
                            crashClip = null;
                            crashClip.stop();
                            crashClip.deallocate();
                            crashClip.close();
                        }
                        break;
                    }
                }

            }

        } catch(Exception ex) {}
    }
    
    /**
     * Releases one player in MMAPI order: stop, deallocate, close, then clears the field and hints
     * the collector. A null field or any other number does nothing.
     */
    public void stopSound(int sound) {
       
        try {
            switch (sound) {
                case 1: {
                    // If stop, deallocate or close throws, the catch below swallows it and the
                    // field is left non-null.
                    if (crashClip != null) {
                        crashClip.stop();
                        crashClip.deallocate();
                        crashClip.close();
                        crashClip = null;
                        System.gc();
                    }
                    break;
                }

                case 2: {
                    if (engineClip != null) {
                        engineClip.stop();
                        engineClip.deallocate();
                        engineClip.close();
                        engineClip = null;
                        System.gc();
                    }
                    break;
                }

            }
        } catch (Exception ex) {
        }
    }
}
