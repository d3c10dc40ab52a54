import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

/**
 * A player for a race level. Each frame it reads where the traffic and the flags are and holds the
 * left or right button to steer; it never writes the game's state. Every change of score and lives
 * it sees must be whole flags (+10) and crashes (-5 and a life).
 */
final class Driver {

	static final int STILL = 0, DODGE = 1, COLLECT = 2;

	private static final int FIRST_LANE = 50, LANES = 12, HORIZON = 80;

	final Object level;
	final String won, over, timeOut;
	private final String player, cars, carSpeeds, flags, flagSpeeds;
	private int held; // -1 left button, 1 right button, 0 none
	int score, lives, flagsTaken, crashes;

	Driver(Object level) {
		this.level = level;
		String[] n;
		if (level instanceof RacingCanvas) {
			n = new String[] { "playerCar", "carSprites", "carSpeeds", "flagSprites", "flagSpeeds", "levelComplete",
					"gameOver", "timeUp" };
		} else if (level instanceof RaceCanvas) {
			n = new String[] { "userCar", "cars", "carSpeeds", "flags", "flagSpeeds", "levelComplete", "gameOver",
					"timeUp" };
		} else {
			n = new String[] { "car", "obstacles", "obstacleSpeeds", "flags", "flagSpeeds", "levelWon", "lost",
					"timedOut" };
		}
		player = n[0];
		cars = n[1];
		carSpeeds = n[2];
		flags = n[3];
		flagSpeeds = n[4];
		won = n[5];
		over = n[6];
		timeOut = n[7];
		score = Phone.readInt(level, "score");
		lives = Phone.readInt(level, "lives");
	}

	boolean is(String flag) {
		return Phone.readFlag(level, flag);
	}

	boolean ended() {
		return is(won) || is(over) || is(timeOut);
	}

	/** Plays until the level ends or time runs out: standing still, dodging all, or collecting flags. */
	void drive(int mode, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!ended() && System.currentTimeMillis() < end) {
			ledger();
			if (mode != STILL) {
				steer(plan(mode == COLLECT ? 1 : -1));
			}
			Phone.sleep(3);
		}
		steer(0);
		Phone.sleep(100);
		ledger();
	}

	void ledger() {
		int s = Phone.readInt(level, "score"), l = Phone.readInt(level, "lives");
		if (s == score && l == lives) {
			return;
		}
		int crashed = lives - l, tenTimesFlags = s - score + 5 * crashed;
		assertTrue("score " + score + "->" + s + ", lives " + lives + "->" + l,
				crashed >= 0 && tenTimesFlags >= 0 && tenTimesFlags % 10 == 0);
		flagsTaken += tenTimesFlags / 10;
		crashes += crashed;
		score = s;
		lives = l;
	}

	/** How far down the road each car is; cars only ever move down it. */
	int[] carRows() {
		Sprite[] s = (Sprite[]) Phone.read(level, cars);
		int[] rows = new int[s.length];
		for (int i = 0; i < s.length; i++) {
			rows[i] = s[i] == null ? 0 : s[i].getY();
		}
		return rows;
	}

	private void steer(int direction) {
		if (direction == held) {
			return;
		}
		if (held != 0) {
			Phone.release(held < 0 ? 55 : 185, 375);
		}
		held = 0;
		if (direction != 0 && !ended()) {
			Phone.press(direction < 0 ? 55 : 185, 375);
			held = direction;
		}
	}

	/** The next step, -1, 0 or 1, on the best path over the coming frames; each lane is 10 px. */
	private int plan(int flagWeight) {
		Sprite me = (Sprite) Phone.read(level, player);
		int[][] things = things(me, (Sprite[]) Phone.read(level, cars), (int[]) Phone.read(level, carSpeeds),
				(Sprite[]) Phone.read(level, flags), (int[]) Phone.read(level, flagSpeeds));
		int lane = (me.getX() - FIRST_LANE) / 10;
		double[] next = new double[LANES];
		for (int t = HORIZON; t >= 1; t--) {
			double[] value = new double[LANES];
			for (int i = 0; i < LANES; i++) {
				double best = next[i];
				if (i > 0) {
					best = Math.max(best, next[i - 1]);
				}
				if (i < LANES - 1) {
					best = Math.max(best, next[i + 1]);
				}
				value[i] = reward(things, me, FIRST_LANE + 10 * i, t, flagWeight) + best;
			}
			next = value;
		}
		int step = 0;
		if (lane > 0 && next[lane - 1] > next[lane + step]) {
			step = -1;
		}
		if (lane < LANES - 1 && next[lane + 1] > next[lane + step]) {
			step = 1;
		}
		return step;
	}

	/** x, y, width, height, speed and kind (1 car, 0 flag) of what is still to come down. */
	private static int[][] things(Sprite me, Sprite[] cars, int[] carSpeeds, Sprite[] flags, int[] flagSpeeds) {
		int[][] all = new int[cars.length + flags.length][];
		int n = 0;
		for (int k = 0; k < cars.length + flags.length; k++) {
			boolean car = k < cars.length;
			Sprite s = car ? cars[k] : flags[k - cars.length];
			int speed = car ? carSpeeds[k] : flagSpeeds[k - cars.length];
			if (s != null && s.isVisible() && s.getY() <= me.getY() + me.getHeight()
					&& s.getY() + s.getHeight() + speed * HORIZON >= me.getY()) {
				all[n++] = new int[] { s.getX(), s.getY(), s.getWidth(), s.getHeight(), speed, car ? 1 : 0 };
			}
		}
		int[][] some = new int[n][];
		System.arraycopy(all, 0, some, 0, n);
		return some;
	}

	private static double reward(int[][] things, Sprite me, int x, int t, int flagWeight) {
		double r = 0;
		int y = me.getY(), w = me.getWidth(), h = me.getHeight();
		for (int k = 0; k < things.length; k++) {
			int[] o = things[k];
			int oy = o[1] + o[4] * t;
			// Cars get a margin of a few pixels and two frames, for the time a tap takes to land.
			int pad = o[5] == 1 ? 4 : 0, lead = o[5] == 1 ? 2 * o[4] : 0;
			if (x < o[0] + o[2] + pad && o[0] - pad < x + w && y < oy + o[3] + lead && oy - lead < y + h) {
				r += o[5] == 1 ? -1000 : flagWeight;
			}
		}
		return r;
	}
}
