import java.util.TimerTask;

/**
 * One-shot task that goes through the static entry point, because finishSplash is private to
 * SplashCanvas.
 */
class SplashTask extends TimerTask {

	final SplashCanvas owner;

	private SplashTask(SplashCanvas owner) {

		this.owner = owner; // parent class
	} // end SplashTask() constructor

	public void run() {

		SplashCanvas.triggerFinishSplash(owner);
	} // end run()

	// Constructor used by the owner; the second argument is ignored
	SplashTask(SplashCanvas owner, SplashTask ignored) {
		this(owner);
	}

}
