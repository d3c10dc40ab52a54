import java.util.TimerTask;

/**
 * One-shot task that calls the owner's finishFromTimer when the timer fires.
 */
class LoadingTask extends TimerTask {

	final SplashScreen owner;

	LoadingTask(SplashScreen owner) {

		this.owner = owner; // parent class
	} // end LoadingTask() constructor

	public void run() {

		owner.finishFromTimer();
	} // end run()

}
