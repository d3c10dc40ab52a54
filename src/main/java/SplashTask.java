import java.util.TimerTask;

/**
 * One-shot task that goes through the static entry point, because finishSplash is private to
 * SplashCanvas.
 */
class SplashTask extends TimerTask {

	final SplashCanvas owner;

	SplashTask(SplashCanvas owner) {

		this.owner = owner; // parent class
	} // end SplashTask() constructor

	public void run() {

		SplashCanvas.triggerFinishSplash(owner);
	} // end run()

}
