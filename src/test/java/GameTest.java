/*
 * Runs the game MIDlet once in MicroEmulator's headless mode and checks its behaviour by changing
 * the canvas's fields directly and calling its key methods. Waits on the canvas's own update
 * thread happen in two ways: await polls a condition with a time limit, and ticks sleeps for a
 * fixed time. The helpers duck and shooter place an enemy or a shooter at exact spots, so a hit
 * happens at a known place. Every test shares the single canvas c, so toTitle puts it back on the
 * title screen with the plane still before each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Drives the game through the real MIDlet in MicroEmulator's headless mode: keys go through the
 * canvas's own key methods, and its 50 ms loop is awaited with a bounded poll.
 */
public class GameTest {

	interface Check {
		boolean holds();
	}

	static PaintCanvas c;

	static Display display() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet());
	}

	static void await(String what, Check check) throws InterruptedException {
		// If the condition never holds, fail throws after 15 seconds, so a stalled loop ends the
		// test rather than hanging it.
		long end = System.currentTimeMillis() + 15000;
		while (!check.holds()) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			Thread.sleep(5);
		}
	}

	/** Lets the loop run a few ticks. */
	static void ticks(int n) throws InterruptedException {
		// One tick of 50 ms plus 20 ms of slack, so ticks(1) sleeps 70 ms.
		Thread.sleep(50 * n + 20);
	}

	static void paint() {
		// Paints into an off-screen image, which runs the drawing code for the current state
		// without needing a visible screen.
		Image screen = Image.createImage(c.width, c.height + 30);
		c.paint(screen.getGraphics());
	}

	static void duck(int x, int y, int xspeed) {
		c.enemyXspeed = xspeed;
		c.enemyYspeed = 0;
		c.sittingduck = 5;
		c.enemyX = x;
		c.enemyY = y;
		c.enemyboom = 0;
	}

	static void shooter(int x, int y) {
		c.shooterXspeed = 0;
		c.shooterYspeed = 0;
		c.shooter = 1;
		c.shooterX = x;
		c.shooterY = y;
	}

	/**
	 * The select key goes from the title (status 0) to get-ready (1), and the game itself then
	 * moves on to play (2).
	 */
	static void play() throws InterruptedException {
		c.keyPressed(Canvas.KEY_NUM5);
		c.keyReleased(Canvas.KEY_NUM5);
		await("play", () -> c.gamestatus == 2);
	}

	@BeforeClass
	public static void startMIDlet() throws InterruptedException {
		// Loading the MIDlet with the system class loader means its PaintCanvas is the same class
		// the test uses, so the cast below works.
		Headless.main(new String[] {"--usesystemclassloader", "GameMIDlet"});
		// startApp runs on the emulator's thread, so the canvas may not be current yet when main
		// returns.
		await("the game canvas", () -> display().getCurrent() instanceof PaintCanvas);
		c = (PaintCanvas) display().getCurrent();
	}

	/** Each test starts on the title, after the game's own game-over reset, with no one moving. */
	@Before
	public void toTitle() throws InterruptedException {
		// Setting status 4 and planeposY 499 lets the game's own game-over handling run its reset
		// and go back to the title (status 0).
		c.planeposY = 499;
		c.gamestatus = 4;
		await("the title", () -> c.gamestatus == 0);
		c.Xspeed = 0;
		c.Yspeed = 0;
		// A shooter parked off screen, standing still, keeps random ones from spawning.
		shooter(-99, 0);
	}

	@Test
	public void startShowsTheTitleIntro() throws InterruptedException {
		assertSame(c, display().getCurrent());
		assertEquals(0, c.gamestatus);
		int intro = c.Xintro2;
		await("the intro", () -> c.Xintro2 > intro);
		paint();
		GameMIDlet midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
		// Resuming after a pause must show the same canvas, because startApp builds one only while
		// the field is still null.
		midlet.pauseApp();
		midlet.startApp();
		assertSame(c, display().getCurrent());
	}

	@Test
	public void selectStartsAGame() throws InterruptedException {
		c.keyPressed(Canvas.KEY_NUM5);
		assertEquals(1, c.gamestatus);
		assertEquals(230, c.planeposY);
		c.keyReleased(Canvas.KEY_NUM5);
		paint();
		await("play", () -> c.gamestatus == 2);
		// By the time play starts, the plane has moved up from 230 into the visible area.
		assertTrue(c.planeposY < c.height - 50);
		assertEquals(6, c.missiles);
		paint();
	}

	@Test
	public void keysRollAndPitch() throws InterruptedException {
		play();
		int scroll = c.Xscroll;
		c.keyPressed(Canvas.KEY_NUM4);
		assertEquals(8, c.Xspeed);
		await("the sky to scroll", () -> c.Xscroll != scroll);
		c.keyReleased(Canvas.KEY_NUM4);
		assertEquals(0, c.Xspeed);
		c.keyPressed(Canvas.KEY_NUM3);
		assertEquals(-6, c.Xspeed);
		assertEquals(-2, c.Yspeed);
		c.keyRepeated(Canvas.KEY_NUM3);
		assertEquals(-4, c.Xspeed);
		c.keyReleased(Canvas.KEY_NUM3);
		assertEquals(0, c.Xspeed);
		assertEquals(0, c.Yspeed);
		c.keyPressed(Canvas.KEY_NUM8);
		assertEquals(4, c.Yspeed);
		// Pitching down with Yspeed 4 stops on its own when Yscroll reaches 80.
		await("the pitch limit", () -> c.Yscroll == 80 && c.Yspeed == 0);
	}

	@Test
	public void gunShootsADuckInTheSight() throws InterruptedException {
		play();
		int score = c.score;
		duck(c.widthh, c.heighth - 30, 0);
		await("a gun kill", () -> c.totalguns == 1);
		// Waits a few more ticks to show that the kill is counted once, not on every tick.
		ticks(4);
		assertEquals(1, c.totalguns);
		assertEquals(1, c.totalkills);
		assertEquals(1, c.hit);
		assertEquals(0, c.totalfox);
		assertTrue(c.score - score >= 1250 && c.score - score < 1300);
		paint();
	}

	@Test
	public void missileHomesOntoACrossingDuck() throws InterruptedException {
		play();
		int score = c.score;
		duck(200, 90, -7);
		c.keyPressed(Canvas.KEY_NUM5);
		c.keyReleased(Canvas.KEY_NUM5);
		assertEquals(5, c.missiles);
		assertEquals(1, c.missilealive);
		paint();
		await("a missile kill", () -> c.totalfox == 1);
		assertEquals(1, c.totalkills);
		assertEquals(0, c.totalguns);
		assertEquals(0, c.missilealive);
		assertTrue(c.score - score >= 850 && c.score - score < 1000);
		// With no missiles left, select launches nothing.
		c.missiles = 0;
		c.keyPressed(Canvas.KEY_NUM5);
		assertEquals(0, c.missilealive);
		assertEquals(0, c.missiles);
	}

	@Test
	public void shooterOnThePlaneShootsItDown() throws InterruptedException {
		play();
		shooter(c.widthh, c.heighth);
		await("shot down", () -> c.gamestatus == 3);
		await("a tomcatboom frame", () -> c.tomcatboom > 3);
		paint();
		await("get ready again", () -> c.gamestatus == 1);
		assertEquals(2, c.lives);
		c.lives = 0;
		// The shooter still stands on the plane, so it is shot down again on its last life.
		await("game over", () -> c.gamestatus == 4);
		assertEquals(0, c.lives);
	}

	@Test
	public void aWholeGameRunsWhenTheSoundPlayersCouldNotBeCreated() throws InterruptedException {
		Player flyby = c.flybyPlayer;
		Player explosion = c.explosionPlayer;
		c.flybyPlayer = null;
		c.explosionPlayer = null;
		try {
			// Moves the intro back so that the loop passes again the point the test calls the
			// flyby cue, while both players are null.
			c.Xintro2 = -200;
			await("the flyby cue to pass", () -> c.Xintro2 > -180);
			play();
			c.lives = 0;
			shooter(c.widthh, c.heighth);
			await("game over", () -> c.gamestatus == 4);
			c.planeposY = 499;
			await("the title", () -> c.gamestatus == 0);
			int intro = c.Xintro2;
			await("the intro", () -> c.Xintro2 > intro);
		} finally {
			// Puts the players back so the later tests have sound again.
			c.flybyPlayer = flyby;
			c.explosionPlayer = explosion;
		}
	}

	@Test
	public void levelCompletePaysTheBonusAndStartsTheNextLevel() throws InterruptedException {
		play();
		c.missiles = 2;
		c.hit = 3;
		// The enemy is placed off screen to the left and moves further left, so it leaves the
		// screen and the level is judged complete.
		c.enemycounter = 10;
		duck(-55, 90, -7);
		await("level complete", () -> c.gamestatus == 5);
		int score = c.score;
		paint();
		await("the next level", () -> c.gamestatus == 2);
		assertTrue(c.score - score >= 1500 && c.score - score < 1520);
		assertEquals(2, c.level);
		assertEquals(2, c.sky);
		assertEquals(6, c.missiles);
		assertEquals(0, c.hit);
	}

	@Test
	public void gameOverRanksTheScoreThenResetsToTheTitle() throws InterruptedException {
		play();
		c.planeposY = 370;
		c.level = 3;
		c.missiles = 1;
		c.gamestatus = 4;
		String[] ranks = {"ENSIGN", "LIEUTENANT JG", "LIEUTENANT", "LT.COMMANDER", "COMMANDER", "CAPTAIN"};
		// Each score is at or just past a rank boundary: 12500 is still ENSIGN, while 12501 gives
		// LIEUTENANT JG.
		int[] scores = {12500, 12501, 25001, 45001, 75001, 120001};
		for (int i = 0; i < ranks.length; i++) {
			c.score = scores[i];
			String rank = ranks[i];
			await(rank, () -> rank.equals(c.rank));
			assertEquals(i + 1, c.rankn);
		}
		paint();
		// Scores above 50000 have already paid the first extra plane, which cleared its flag.
		assertFalse(c.bonuslife1);
		await("the title", () -> c.gamestatus == 0);
		ticks(1);
		assertEquals("000000", c.scorestr);
		assertEquals(1, c.level);
		assertEquals(3, c.lives);
		assertEquals(6, c.missiles);
		assertTrue(c.bonuslife1 && c.bonuslife2 && c.bonuslife3);
		assertEquals(0, c.totalkills);
	}

	@Test
	public void scoreIsPaddedToSixDigits() throws InterruptedException {
		String[] shown = {"000002", "000042", "000420", "004200", "042000", "420000"};
		for (int i = 0; i < shown.length; i++) {
			String want = shown[i];
			c.score = Integer.parseInt(want);
			await(want, () -> want.equals(c.scorestr));
		}
	}

	@Test
	public void extraPlanesArePaidOnceAtEachThreshold() throws InterruptedException {
		// Exactly 50000 pays nothing; the first extra plane needs 50001.
		c.score = 50000;
		ticks(2);
		assertEquals(3, c.lives);
		c.score = 50001;
		await("the first extra plane", () -> c.lives == 4);
		c.score = 100001;
		await("the second extra plane", () -> c.lives == 5);
		c.score = 200001;
		await("the third extra plane", () -> c.lives == 6);
		ticks(3);
		assertEquals(6, c.lives);
		c.bonuslife1 = true;
		c.bonuslife2 = true;
		c.bonuslife3 = true;
		// With all three flags set again, 250000 passes every threshold in one go, so lives go
		// from 6 to 9.
		c.score = 250000;
		await("all three at once", () -> c.lives == 9);
	}

	@Test
	public void randomIntFoldsNegativeDrawsIntoRange() {
		Random random = c.myRandom;
		final int[] draw = {0};
		// Overrides nextInt so each draw is fixed. The expected results fit a negative remainder
		// being moved up by n: -7 % 5 is -2, and -2 + 5 gives 3.
		c.myRandom = new Random() {
			public int nextInt() {
				return draw[0];
			}
		};
		try {
			draw[0] = -7;
			assertEquals(3, c.getRandomInt(5));
			draw[0] = -5;
			assertEquals(0, c.getRandomInt(5));
			draw[0] = 7;
			assertEquals(2, c.getRandomInt(5));
		} finally {
			c.myRandom = random;
		}
	}
}
