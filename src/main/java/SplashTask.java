import java.util.TimerTask;

/**
 * One-shot task that calls the owner's finishSplash when the timer fires.
 */
class SplashTask extends TimerTask {

	final SplashCanvas owner;

	SplashTask(SplashCanvas owner) {

		this.owner = owner; // parent class
	} // end SplashTask() constructor

	public void run() {

		owner.finishSplash();
	} // end run()

}
