/*
 * Runs an air combat game whose whole flow is the integer gamestatus: 0 scrolls the title, 1 flies
 * the player's plane up into view, 2 is active play, 3 drops a hit plane, 4 shows the game-over
 * tally and then resets to 0, and 5 pays the level bonus and returns to 2 one level higher. Key
 * handlers only set the steering speeds Xspeed and Yspeed, launch a missile or leave the title.
 * run turns those speeds into sky scroll and enemy drift, moves the homing missile, tests hits,
 * and rebuilds the HUD strings before each repaint. Enemies live in two single slots, sittingduck
 * for the target and shooter for the attacker, each an integer code whose parity decides its entry
 * side and exit limit and whose value picks its image.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * A single canvas that owns all game state, runs the 50 ms update loop on its own thread, draws in
 * paint, and takes key input. The fields are shared between these threads, and only a key press
 * and the loop's title tick lock the canvas against each other.
 */
class PaintCanvas extends Canvas implements Runnable {

    /**
     * Kept only for the vibrate call made when the player is hit.
     */
    Display display;
    /**
     * The streams the two audio players were created from.
     */
    InputStream flybyStream,explosionStream;
	/**
	 * flybyPlayer is prefetched at start-up and again at each game reset, and deallocated when the
	 * fly-in ends or the title is left; explosionPlayer is only created at start-up and is
	 * deallocated after each crash and at reset.
	 */
	Player flybyPlayer,explosionPlayer;
	Manager manager;
	/**
	 * Shared by every getRandomInt call.
	 */
	Random myRandom;
    /**
     * Last value drawn from getRandomInt; the spawn code reuses this one field, so the shooter
     * roll overwrites the sitting-duck roll made earlier in the same tick.
     */
    int rand;
    /**
     * Code of the most recent key event of any kind; the handlers store it but decide from their
     * own parameter.
     */
    int keyCode;
	String gameAction;
	/**
	 * Xscroll and Yscroll offset the tiled sky, Xscroll wrapped within -64..64 and Yscroll clamped
	 * to -80..80; widthh and heighth are half the stored size; Xspeed and Yspeed are the steering
	 * speeds set by keys; Xintro, Xintro2 and Yintro place the title graphics; enemyboom and
	 * tomcatboom count explosion frames, 0 meaning none; enemycounter counts targets that left the
	 * screen during play.
	 */
	int Xscroll,Yscroll,planebounce,planebouncespd,width,height,widthh,heighth,Xspeed,Yspeed,Xintro,Xintro2,Yintro,
        enemyboom,tomcatboom,enemycounter,timer;
	/**
	 * lockon is recomputed every play tick and tells paint to draw the lock marker on the target;
	 * gunshot is set by a gun kill and cleared by paint once enemyboom passes 6, so muzzle flashes
	 * show only for gun kills.
	 */
	boolean lockon,gunshot;
	//AI counter
	int enemyX,enemyY,enemyXspeed,enemyYspeed,aicounter,aicounterdecision,shooterfrequency,duckfrequency;
    /**
     * Whole-game kill tallies for the game-over screen; totalkills always equals the sum of the
     * other two, because each kill increments it and exactly one of them.
     */
    int totalkills,totalguns,totalfox;
    /**
     * Rank title computed in state 4 from the final score.
     */
    String rank;
	//Missile
    int missilealive,missileX,missileY,missileX1,missileY1,missileX2,missileY2,missileX3,missileY3,missileX4,missileY4,missileX5,
        missileY5,missileXspeed,missileYspeed,missileflag,shooterX,shooterY,shooterXspeed,shooterYspeed,missiles,ab,score,hit,
        level,sky,lives,gamestatus,planeposY,sittingduck,shooter;
	/**
	 * Each flag is cleared once its extra life is granted, so each score threshold pays once per
	 * game; the game-over reset sets them back to true.
	 */
	boolean bonuslife1,bonuslife2,bonuslife3;
    /**
     * Cycles 0 to 4 once per tick; paint draws the warning text only on 3 and 4, so it blinks two
     * ticks out of five.
     */
    int warningshow;
    /**
     * Display strings rebuilt at the end of every tick from the numeric fields, so paint formats
     * numbers itself only on the game-over and level-complete text.
     */
    String scorestr,hitstr,levelstr,livestr,missilestr,warning;
	//Image
    Image imgscore,imghit,imglevel,gunsight,gunsight2,f14logo,aim9logo,splash,splash2,f14banner,expl1,expl2,expl3,
            sky1,sky2,sky3,sky4,f141,f142,f143,ab1,ab2,gunfire,gunfire2,missile1,missile2,smoke1,smoke2,smoke3,su27sd1,su27sd2,
            mig29sd1,mig29sd2,mig21sd1,mig21sd2,mig27sd1,mig27sd2,su27sh1,mig21sh1;
	//End Game Images
	Image rank1,rank2,rank3,rank4,rank5,rank6;
    /**
     * Set from 1 to 6 together with rank in state 4 and selects which of rank1 to rank6 is drawn.
     */
    int rankn;
	//===============================================
	public PaintCanvas(Display disp) {
		//Startup
	    ag.a(this);
	    // Every field is given its value before the update thread is started at the end, because
	    // run reads them from its first tick.
	    myRandom = new Random();
	    Xscroll = 0;
	    Yscroll = 0;
	    planebounce = 0;
	    planebouncespd = 1;
	    Xspeed = 0;
	    Yspeed = 0;
	    // Title graphics start off the left and top edges; run moves them by 2 per tick.
	    Xintro = -300;
	    Xintro2 = -300;
	    Yintro = -50;
	    enemyboom = 0;
	    tomcatboom = 0;
	    enemycounter = 0;
	    timer = 0;
	    lockon = false;
	    gunshot = false;
        aicounter = 0;
        // The shooter is nudged every aicounterdecision + 1 ticks: 11 at the start, and 6 once
        // level completions have lowered it to its floor of 5.
        aicounterdecision = 10;
        totalkills = 0;
        totalguns = 0;
        totalfox = 0;
        rank = "";
        missilealive = 0;
        // The five trail copies hold the missile's previous positions, newest first; with y at 160
        // paint leaves them undrawn.
        missileX = 30;
        missileY = 160;
        missileX1 = 30;
        missileY1 = 160;
        missileX2 = 30;
        missileY2 = 160;
        missileX3 = 30;
        missileY3 = 160;
        missileX4 = 30;
        missileY4 = 160;
        missileX5 = 30;
        missileY5 = 160;
        missileXspeed = 0;
        missileYspeed = -4;
        missileflag = 0;
        // Missile stock, refilled to 6 when a level completes and when the game resets.
        missiles = 6;
        ab = 0;
        score = 0;
        hit = 0;
        level = 1;
        sky = 1;
        // Spare planes: a crash with lives at 0 still leaves lives at -1 before the game ends, so
        // a game allows four crashes in all, 3, 2, 1, 0, then over.
        lives = 3;
        gamestatus = 0;
        planeposY = 0;
        sittingduck = 0;
        shooter = 0;
        bonuslife1 = true;
        bonuslife2 = true;
        bonuslife3 = true;
        warningshow = 0;
        scorestr = "";
        hitstr = "";
        levelstr = "";
        livestr = "";
        missilestr = "";
        warning = "";
        rankn = 1;
        display = disp;
		// Size is read before full-screen mode is requested, so these stored values stay as
		// reported at this moment; several drawing positions such as height + 18 lie below the
		// stored height.
		width = getWidth();
		height = getHeight();
		// Half sizes mark the screen centre, from which the gunsight, lock-on, gun-hit and
		// shooter-hit tests are all measured.
		widthh = width / 2;
		heighth = height / 2;
		setFullScreenMode(true);
		//Game Graphics (cool!)		
		try { splash = Image.createImage("/splash.png"); } catch (IOException e) {}
		// Each image loads in its own try, so a missing resource leaves only that field null and
		// the remaining images still load.
		try { splash2 = Image.createImage("/splash2.png"); } catch (IOException e) {}
		try { f14banner = Image.createImage("/f14banner.png"); } catch (IOException e) {}

		try { sky1 = Image.createImage("/sky1.png"); } catch (IOException e) {}
		try { sky2 = Image.createImage("/sky2.png"); } catch (IOException e) {}
		try { sky3 = Image.createImage("/sky3.png"); } catch (IOException e) {}
		try { sky4 = Image.createImage("/sky4.png"); } catch (IOException e) {}
		
		try { f141 = Image.createImage("/f14.png"); } catch (IOException e) {}
		try { f142 = Image.createImage("/f142.png"); } catch (IOException e) {}
		try { f143 = Image.createImage("/f143.png"); } catch (IOException e) {}
		
		try { ab1 = Image.createImage("/ab1.png"); } catch (IOException e) {}
		try { ab2 = Image.createImage("/ab2.png"); } catch (IOException e) {}
		
		try { gunfire = Image.createImage("/gunfire.png"); } catch (IOException e) {}
		try { gunfire2 = Image.createImage("/gunfire2.png"); } catch (IOException e) {}
		try { imghit = Image.createImage("/hit.png"); } catch (IOException e) {}
		try { imgscore = Image.createImage("/score.png"); } catch (IOException e) {}
		try { imglevel = Image.createImage("/level.png"); } catch (IOException e) {}

		try { gunsight = Image.createImage("/gunsight.png"); } catch (IOException e) {}
		try { gunsight2 = Image.createImage("/gunsight2.png"); } catch (IOException e) {}

		try { f14logo = Image.createImage("/f14logo.png"); } catch (IOException e) {}
		try { aim9logo = Image.createImage("/aim9logo.png"); } catch (IOException e) {}
		
		try { expl1 = Image.createImage("/expl1.png"); } catch (IOException e) {}
		try { expl2 = Image.createImage("/expl2.png"); } catch (IOException e) {}
		try { expl3 = Image.createImage("/expl3.png"); } catch (IOException e) {}
		
		try { missile1 = Image.createImage("/missile1.png"); } catch (IOException e) {}
		try { missile2 = Image.createImage("/missile2.png"); } catch (IOException e) {}

		try { smoke1 = Image.createImage("/smoke1.png"); } catch (IOException e) {}
		try { smoke2 = Image.createImage("/smoke2.png"); } catch (IOException e) {}
		try { smoke3 = Image.createImage("/smoke3.png"); } catch (IOException e) {}

		try { su27sd1 = Image.createImage("/su27sd1.png"); } catch (IOException e) {}
		try { su27sd2 = Image.createImage("/su27sd2.png"); } catch (IOException e) {}
		try { su27sh1 = Image.createImage("/su27sh1.png"); } catch (IOException e) {}
		
		try { mig29sd1 = Image.createImage("/mig29sd1.png"); } catch (IOException e) {}
		try { mig29sd2 = Image.createImage("/mig29sd2.png"); } catch (IOException e) {}
		
		try { mig21sd1 = Image.createImage("/mig21sd1.png"); } catch (IOException e) {}
		try { mig21sd2 = Image.createImage("/mig21sd2.png"); } catch (IOException e) {}
		try { mig27sd1 = Image.createImage("/mig27sd1.png"); } catch (IOException e) {}
		try { mig27sd2 = Image.createImage("/mig27sd2.png"); } catch (IOException e) {}
		try { mig21sh1 = Image.createImage("/mig21sh1.png"); } catch (IOException e) {}

		try { rank1 = Image.createImage("/rank1.png"); } catch (IOException e) {}
		try { rank2 = Image.createImage("/rank2.png"); } catch (IOException e) {}
		try { rank3 = Image.createImage("/rank3.png"); } catch (IOException e) {}
		try { rank4 = Image.createImage("/rank4.png"); } catch (IOException e) {}
		try { rank5 = Image.createImage("/rank5.png"); } catch (IOException e) {}
		try { rank6 = Image.createImage("/rank6.png"); } catch (IOException e) {}

		//Game Audio
	    try {
                // Audio failures are swallowed and leave the player null; every later use of
                // either player checks for null first.
                flybyStream = getClass().getResourceAsStream("/f14flyby.wav");
                flybyPlayer = Manager.createPlayer(flybyStream, "audio/x-wav");
                // Prefetching here acquires the player's resources up front, so the first start on
                // the title has less to prepare.
                flybyPlayer.prefetch();
          } catch (IOException e) {} 
	      catch (MediaException e) {}

	    try {
	            // Unlike the flyby, this player is not prefetched here, so its first start must
	            // still prepare it.
	            explosionStream = getClass().getResourceAsStream("/f14explos.wav");
	            explosionPlayer = Manager.createPlayer(explosionStream, "audio/x-wav");
	      } catch (IOException e) {} 
	      catch (MediaException e) {}

		//Start Game Thread
		Thread t = new Thread(this);
		// Started last, after every field and resource is set; run has no exit from its loop.
		t.start();
	}
	//==========================================================

		public void run() {
		// One pass is one tick: sleep, shift the missile trail, do the blink, warning and
		// bonus-life bookkeeping, run the block for the current gamestatus, then rebuild display
		// strings and repaint. The state blocks run in the order 0 to 5, so a switch to a later
		// state (1 to 2, 2 to 3 or 5, 3 to 4) also runs that state's block in the same tick.
		while (true) {
			try {
				// About 20 ticks per second plus the time the tick itself takes; every speed below
				// is in pixels per tick.
				Thread.sleep(50);

				// Shift oldest first: copying slot 5 from 4 before 4 from 3 keeps each slot's
				// previous value, whereas the reverse order would fill all five with the current
				// position.
				missileX5 = missileX4;
				missileY5 = missileY4;
				missileX4 = missileX3;
				missileY4 = missileY3;
				missileX3 = missileX2;
				missileY3 = missileY2;
				missileX2 = missileX1;
				missileY2 = missileY1;
				missileX1 = missileX;
				missileY1 = missileY;
				warningshow++;
				// Counts in every state but is cleared only when state 2 makes a shooter nudge.
				aicounter++;
				if (warningshow > 4) warningshow = 0;
				// Cleared every tick; state 2 sets it again while a shooter exists, so outside
				// play or without a shooter the warning is empty.
				warning = "";
				
				// Each threshold grants one life the first tick score exceeds it: score 50002 with
				// bonuslife1 still true adds one life and clears the flag. Score only grows in
				// states 2 and 5.
				if (bonuslife1) {
					if (score > 50000) {
						bonuslife1 = false;
						lives++;
					}
				}
				if (bonuslife2) {
					if (score > 100000) {
						bonuslife2 = false;
						lives++;
					}
				}
				if (bonuslife3) {
					if (score > 200000) {
						bonuslife3 = false;
						lives++;
					}
				}

					// The title update is the only part of the tick done under the canvas lock, so
					// keyPressed cannot switch gamestatus away from 0 partway through this block.
					synchronized (this) {
					if (gamestatus == 0) {
						// The flyby sound starts when the title graphic is at x -190 and again
						// when it equals widthh - 2; both tests read Xintro before this tick moves
						// it.
						if (Xintro == -190) {
							try {
								if (flybyPlayer != null) flybyPlayer.start();
							} catch (MediaException e) { }
						}
						if (Xintro == widthh - 2) {
							try {
								if (flybyPlayer != null) flybyPlayer.start();
							} catch (MediaException e) { }
						}
						// Xintro2 is the title clock: it climbs 2 per tick and wraps to -300 once
						// it passes 1090, so one title cycle lasts about 696 ticks.
						if (Xintro2 < 1100) {
							Xintro2 = Xintro2 + 2;
						}
						// While Xintro2 is left of centre the title graphic follows it 2 pixels
						// ahead; between centre and 400 neither branch fires, so Xintro holds its
						// last value and the graphic pauses near the middle.
						if (Xintro2 < widthh) {
							Xintro = Xintro2 + 2;
						}
						// Past 400 the graphic resumes at Xintro2 - 402 + widthh, which is widthh
						// when Xintro2 is 402, so it restarts from the centre without a jump; with
						// widthh 88, Xintro2 402 gives 88 and 1090 gives 776.
						if (Xintro2 > 400) {
							Xintro = Xintro2 - (400 + 2 - widthh);
						}
						if (Xintro2 > 1090) {
							Xintro2 = -300;
						}
						// The banner slides down 2 per tick from -50 and stops at 26, the first
						// value not below 25.
						if (Yintro < 25) {
							Yintro = Yintro + 2;
						}
						
						// The title sky drifts left 4 per tick; a value below -64 is replaced by
						// 64, one 128-pixel tile width along, and paint's three tiles spaced 128
						// apart cover the screen at either end of that range.
						Xscroll = Xscroll - 4;
						// Holds the plane's y at 200 on the title; leaving the title sets it to
						// 230 for the fly-in.
						planeposY = 200;
						if (Xscroll < -64) Xscroll = 64;
					}
					}
					
					//DIFFICULTY SCALING PER LEVEL
					shooterfrequency = 280 - (level * 20);
					// Shooter roll range is 280 - 20 * level, floored at 80: level 1 gives 260 and
					// level 10 onward 80. Two roll values spawn, so a free shooter slot fills with
					// chance 2 in 260 per tick at level 1.
					if (shooterfrequency < 80) shooterfrequency = 80;					
					// Sitting-duck roll range is 110 - 10 * level, floored at 50 from level 6;
					// values 10 and 11 each spawn, so at level 1 a free slot fills with chance 2
					// in 100 per tick.
					duckfrequency = 110 - (level * 10);
					if (duckfrequency < 50) duckfrequency = 50;					
					
					//GET READY: PLANE FLIES IN
					if (gamestatus == 1) {
						// The plane climbs 2 pixels per tick from where it starts, 230 from the
						// title or past 220 after a crash.
						planeposY = planeposY - 2;
						// Once the plane is above height - 50, the row the playing plane is drawn
						// on, the flyby sound is released and play begins in this same tick.
						if (planeposY < (height - 50)) {
							if (flybyPlayer != null) flybyPlayer.deallocate();
							gamestatus = 2;
						}
						// Leftover enemies keep flying on their own speeds, without the steering
						// offset used in play, and are removed once off screen; nothing spawns
						// here and nothing counts toward the level.
						if (sittingduck > 0) { //Animate Sitting Duck Airplane
							enemyX = enemyX + enemyXspeed;
							enemyY = enemyY + enemyYspeed;
						}
						if (shooter > 0) { //Animate Shooter
							shooterX = shooterX + shooterXspeed; 
							shooterY = shooterY + shooterYspeed; 
						}	
						// Odd codes enter at x 200 and fly left, so they are cleared below -60;
						// even codes enter at -20 and fly right, so they are cleared above 230.
						if (sittingduck == 1) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}						
						if (sittingduck == 2) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 3) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 4) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 5) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 6) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 7) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 8) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						// Same rule for shooters: odd codes are removed past -100, even codes past
						// 255.
						if (shooter == 1) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 2) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 3) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 4) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 5) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 6) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						//Shot down for Animator
						if (enemyboom > 0) {
							// A running explosion keeps advancing outside play, so paint can
							// finish its frames.
							enemyboom = enemyboom + 1;
						}
	
						//ANIMATE MISSILE AND SET BOUNDRIES
						if (missilealive > 0) {
							// A missile in flight keeps homing during the fly-in, lost 10 pixels
							// beyond the screen rather than the 50 allowed in play.
							missileX = missileX + missileXspeed;
							missileY = missileY + missileYspeed;
						}
						if (missileX < -10) {
							missilealive = 0;
						}
						if (missileX > width + 10) {
							missilealive = 0;
						}
						if (missileY < -10) {
							missilealive = 0;
						}
						if (missileY > height + 10) {
							missilealive = 0;
						}
						// Homing: each tick each speed component moves 1 toward the target and is
						// clamped to ±8. From speed (0, -4) toward a target up and to the right,
						// four ticks give (4, -8).
						if (missilealive > 0) {
							if (enemyX > missileX) {
								missileXspeed = missileXspeed + 1;
							}
							if (enemyX < missileX) {
								missileXspeed = missileXspeed - 1;
							}
							if (enemyY > missileY) {
								missileYspeed = missileYspeed + 1;
							}
							if (enemyY < missileY) {
								missileYspeed = missileYspeed - 1;
							}
							if (missileXspeed > 8) {
								missileXspeed = 8;
							}
							if (missileXspeed < -8) {
								missileXspeed = -8;
							}
							if (missileYspeed > 8) {
								missileYspeed = 8;
							}
							if (missileYspeed < -8) {
								missileYspeed = -8;
							}
						}
					}
	
			//GAMEPLAYER OBJECTIVES LOGIC	
					if (gamestatus == 2) {
						//Animates Scrolling Sky
						Xscroll = Xscroll + Xspeed;
						// Steering speeds scroll the sky: Xscroll wraps within ±64 as on the
						// title, while Yscroll stops at ±80 and its speed is zeroed there until a
						// key event sets it again.
						Yscroll = Yscroll + Yspeed;
						if (Xscroll > 64) Xscroll = -64;
						if (Xscroll < -64) Xscroll = 64;
						if (Yscroll > 80) {
							Yscroll = 80;
							Yspeed = 0;
						}
						if (Yscroll < -80) {
							Yscroll = -80;
							Yspeed = 0;
						}						
	
						//STEER THE SHOOTER AI VERTICALLY TOWARDS THE SCREEN CENTRE
						if (aicounter > aicounterdecision) {
							// Every aicounterdecision + 1 ticks the shooter's vertical speed
							// changes by 1 toward a band 15 pixels either side of heighth; inside
							// the band the speed is left as it is.
							aicounter = 0;
							if (shooterY < (heighth - 15)) shooterYspeed++; 
							if (shooterY > (heighth + 15)) shooterYspeed--; 
						}
						
						//SPAWN SITTING DUCK
						if (sittingduck == 0) { //SELECT ENEMY SITTING DUCK AI
							// Only one sitting duck exists at a time; a new one is chosen only
							// once the slot is back at 0.
							rand = getRandomInt(duckfrequency);
							if (rand == 10) {
								// Roll value 10 brings in an odd code from the right; levels 1 to
								// 7 give 5, 7, 3, 1, 3, 7, 5, and each code has its own image pair
								// in paint.
								if (level == 1) {
									enemyX = 200;
									// Start row is 75 to 104 plus Yscroll, so the target appears
									// relative to the scrolled horizon; vertical speed
									// getRandomInt(5) - 3 ranges from -3 to 1.
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = -7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 5;
								}
								if (level == 2) {
									enemyX = 200;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = -7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 7;
								}
								if (level == 3) {
									enemyX = 200;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = -7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 3;
								}							
								if (level == 4) {
									enemyX = 200;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = -7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 1;
								}
								if (level == 5) {
									enemyX = 200;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = -7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 3;
								}
								if (level == 6) {
									enemyX = 200;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = -7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 7;
								}
								if (level == 7) {
									enemyX = 200;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = -7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 5;
								}
								// Beyond level 7 the code stays at 1 for value 10 and 2 for value
								// 11.
								if (level > 7) {
									enemyX = 200;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = -7;
									enemyYspeed = (getRandomInt(5) - 3);
									sittingduck = 1;
								}
							}
							// Value 11 mirrors 10 with an even code entering at x -20 at speed +7;
							// levels 1 to 7 give 6, 8, 4, 2, 4, 8, 6.
							if (rand == 11) {
								if (level == 1) {
									enemyX = -20;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = 7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 6;
								}
								if (level == 2) {
									enemyX = -20;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = 7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 8;
								}
								if (level == 3) {
									enemyX = -20;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = 7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 4;
								}							
								if (level == 4) {
									enemyX = -20;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = 7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 2;
								}							
								if (level == 5) {
									enemyX = -20;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = 7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 4;
								}							
								if (level == 6) {
									enemyX = -20;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = 7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 8;
								}							
								if (level == 7) {
									enemyX = -20;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = 7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 6;
								}							
								if (level > 7) {
									enemyX = -20;
									enemyY = (75 + getRandomInt(30)) + Yscroll;
									enemyXspeed = 7;
									enemyYspeed = getRandomInt(5) - 3;
									sittingduck = 2;
								}
							}						
						}
	
						if (shooter == 0) { //SELECT ENEMY SHOOTER AI
							rand = getRandomInt(shooterfrequency);
							// Value 9 launches a shooter from x 250 moving left, at speed -8
							// before level 4 and -10 from level 4.
							if (rand == 9) {
								if (level < 4) {
									shooterX = 250;
									shooterY = 90 + getRandomInt(45);
									shooterXspeed = -8;
									shooterYspeed = (getRandomInt(5) - 3);
									shooter = 5;
								}							
								if (level > 3) {
									shooterX = 250;
									shooterY = 90 + getRandomInt(45);
									shooterXspeed = -10;
									shooterYspeed = (getRandomInt(5) - 3);
									shooter = 1;
								}							
							}						
							// Value 10 launches one from x -70 moving right, at 8 before level 3
							// and 10 from level 3; in every case the start row is 90 to 134, not
							// offset by Yscroll.
							if (rand == 10) {
								if (level < 3) {
									shooterX = -70;
									shooterY = 90 + getRandomInt(45);
									shooterXspeed = 8;
									shooterYspeed = (getRandomInt(5) - 3);
									shooter = 6;
								}							
								if (level > 2) {
									shooterX = -70;
									shooterY = 90 + getRandomInt(45);
									shooterXspeed = 10;
									shooterYspeed = (getRandomInt(5) - 3);
									shooter = 2;
								}							
							}						
						}
						// Raises the blinking warning for as long as any shooter code is active.
						if (shooter != 0 ) {
							warning = "CHECK SIX!";
						}					
						if (sittingduck > 0) { //ANIMATE SITTING DUCK AI
							// In play enemies also move by the steering speeds, the same amount
							// the sky scrolls, so rolling shifts them across the screen together
							// with the background.
							enemyX = enemyX + enemyXspeed + Xspeed;
							enemyY = enemyY + enemyYspeed + Yspeed;
						}
						if (shooter > 0) { //ANIMATE SHOOTER AI
							shooterX = shooterX + shooterXspeed + Xspeed;
							shooterY = shooterY + shooterYspeed + Yspeed;
						}				

						// Parks an idle missile at the plane; the end-of-tick reset repeats this
						// with a vertical speed of -5, and that later value is the one a launch
						// starts with.
						if (missilealive == 0) { //Reset missile to player fighter
							missileX = widthh;
							missileY = 160;
							missileXspeed = 0;
							missileYspeed = -4;
						}
						
						// Same off-screen limits as in state 1, but only here does a departing
						// target, shot down or not, count toward the level.
						if (sittingduck == 1) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
								enemycounter++;
							}
						}						
						if (sittingduck == 2) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
								enemycounter++;
							}
						}				
						if (sittingduck == 3) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
								enemycounter++;
							}
						}				
						if (sittingduck == 4) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
								enemycounter++;
							}
						}				
						if (sittingduck == 5) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
								enemycounter++;
							}
						}				
						if (sittingduck == 6) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
								enemycounter++;
							}
						}				
						if (sittingduck == 7) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
								enemycounter++;
							}
						}				
						if (sittingduck == 8) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
								enemycounter++;
							}
						}				
						
						if (shooter == 1) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 2) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 3) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 4) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 5) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 6) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
							
						//GUNSIGHT OF PLANE LOCKON LOGIC
						lockon = false;
						// Lock-on box: target within 49 pixels either side of centre and from 69
						// above to 9 below heighth, not yet exploding. Only the marker depends on
						// it; the gun and missile tests use their own boxes.
						if (enemyX > (widthh - 50) && enemyX < (widthh + 50)) {
							if (enemyboom == 0) {
								if (enemyY > (heighth - 70) && enemyY < (heighth + 10)) {
									if (enemyboom < 1) {
										lockon = true;
									}
								}
							}
						}
	
						//ANIMATE MISSILE AND SET BOUNDRIES
						if (missilealive > 0) {
							// In play the missile may wander up to 50 pixels beyond the screen
							// before it is lost.
							missileX = missileX + missileXspeed;
							missileY = missileY + missileYspeed;
						}
						if (missileX < -50) {
							missilealive = 0;
						}
						if (missileX > width + 50) {
							missilealive = 0;
						}
						if (missileY < -50) {
							missilealive = 0;
						}
						if (missileY > height + 50) {
							missilealive = 0;
						}
						//IR SEEKER MISSILE LOGIC
						if (missilealive > 0) {
							// The missile homes on the sitting duck's position only; the shooter
							// is never its target.
							if (enemyX > missileX) {
								missileXspeed = missileXspeed + 1;
							}
							if (enemyX < missileX) {
								missileXspeed = missileXspeed - 1;
							}
							if (enemyY > missileY) {
								missileYspeed = missileYspeed + 1;
							}
							if (enemyY < missileY) {
								missileYspeed = missileYspeed - 1;
							}
							if (missileXspeed > 8) {
								missileXspeed = 8;
							}
							if (missileXspeed < -8) {
								missileXspeed = -8;
							}
							if (missileYspeed > 8) {
								missileYspeed = 8;
							}
							if (missileYspeed < -8) {
								missileYspeed = -8;
							}
						}
	
						// Gun kill needs no key: a target entering a 29-pixel-wide, 9-pixel-tall
						// box centred on the gunsight row heighth - 30 is destroyed at once for
						// 1250 points.
						if (enemyX > (widthh - 15) && enemyX < (widthh + 15)) { //Airplane Shot down by Gun
							if (enemyboom == 0) {
								if (enemyY > (heighth - 35) && enemyY < (heighth - 25)) {
									hit++;
									score = score + 1250;
									enemyboom = 1;
									gunshot = true;
                                    totalkills++;
                                    totalguns++;
								}
							}
						}
	
						// Missile kill: target within 19 pixels of the live missile on both axes;
						// the missile is spent and the kill scores 850 and counts toward totalfox.
						if (enemyX > (missileX - 20) && enemyX < (missileX + 20)) { //Airplane Shot down by Missile
							if (enemyboom == 0) {
								if (missilealive == 1) {
									if (enemyY > (missileY - 20) && enemyY < (missileY + 20)) {
										hit++;
										score = score + 850;
										enemyboom = 1;
										missilealive = 0;
                                        totalkills++;
                                        totalfox++;
                                    }
								}
							}
						}
						//ADVANCE ENEMY EXPLOSION ANIMATION
						if (enemyboom > 0) {
							// A kill sets enemyboom to 1 and this step makes it 2 in the same
							// tick; paint keeps the aircraft until 3 and draws explosion frames up
							// to 8. The explosion drifts with the target, whose slot is cleared
							// only once it leaves the screen.
							enemyboom = enemyboom + 1;
						}

						//IF HIT BY SHOOTER AI
						if (shooterX > (widthh - 18) && shooterX < (widthh + 18)) {
							// Shooter hit: shooter within 17 pixels of centre horizontally and y
							// strictly between heighth - 15 and heighth + 20; paint draws the
							// shooter 50 pixels below shooterY.
							if (shooter > 0) {										
								if (shooterY > (heighth - 15) && shooterY < (heighth + 20)) {
									// Starts the falling plane from the row it was drawn on,
									// including the current bob offset.
									planeposY = (height - 50) + planebounce; //lock planes on screen vertical line
									// Vibrates for 500 ms; state 3's block follows this one, so
									// the fall begins in this same tick.
									display.vibrate(500);
									gamestatus = 3;
								}
							}
						}			
	
						//PLANE BOBBING
						planebounce = planebounce + planebouncespd;
						// The bob offset swings between -6 and 6, since the direction flips only
						// after the value passes 5 or -5.
						if (planebounce > 5) {
							planebouncespd = -1;
						}
						if (planebounce < -5) {
							planebouncespd = 1;
						}
						
						rand = getRandomInt(100);

						//SURVIVAL POINTS
						score = score + 2;

						//LEVELUP
						if (enemycounter > (7 + (level * 3))) {
							// The level ends once more than 7 + 3 * level targets have left the
							// screen, 11 at level 1 and 14 at level 2; the counter and the bonus
							// timer restart from 0. The 2 survival points per tick come to roughly
							// 40 a second.
							enemycounter = 0;
							timer = 0;
							gamestatus = 5;

						}
						
					}
			
			//PLAYER SHOT DOWN
					if (gamestatus == 3) {
						// The hit plane sinks 2 pixels per tick while tomcatboom counts the crash
						// frames paint draws.
						planeposY = planeposY + 2;
						tomcatboom++;
						// The explosion sound starts on the third frame.
						if (tomcatboom == 3) {
							try {
								if (explosionPlayer != null) explosionPlayer.start();
							} catch (MediaException e) { }
						}
						// Sound resources are released once the plane is past 216, just before it
						// leaves this state past 220.
						if (planeposY > 216) {
							if (explosionPlayer != null) explosionPlayer.deallocate();
						}
						if (planeposY > 220) {
							tomcatboom = 0;
							lives--;
							// Lives counts spares: 0 still allows one more fly-in, and only going
							// below 0 ends the game, the count being put back to 0 for the HUD.
							if (lives < 0) {
								lives = 0;
								gamestatus = 4;
							} else {
								gamestatus = 1;
							}
						}
						// Enemies and missile keep moving on their own speeds while the plane
						// falls, as in state 1.
						if (sittingduck > 0) { //Animate Sitting Duck Airplane
							enemyX = enemyX + enemyXspeed;
							enemyY = enemyY + enemyYspeed;
						}
						if (shooter > 0) { //Animate Shooter
							shooterX = shooterX + shooterXspeed; 
							shooterY = shooterY + shooterYspeed; 
						}	
						if (sittingduck == 1) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}						
						if (sittingduck == 2) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 3) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 4) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 5) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 6) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 7) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 8) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (shooter == 1) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 2) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 3) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 4) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 5) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 6) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
				  		if (enemyboom > 0) {
							enemyboom = enemyboom + 1;
						}		
	
						//ANIMATE MISSILE AND SET BOUNDRIES
						if (missilealive > 0) {
							missileX = missileX + missileXspeed;
							missileY = missileY + missileYspeed;
						}
						if (missileX < -10) {
							missilealive = 0;
						}
						if (missileX > width + 10) {
							missilealive = 0;
						}
						if (missileY < -10) {
							missilealive = 0;
						}
						if (missileY > height + 10) {
							missilealive = 0;
						}
						if (missilealive > 0) {
							if (enemyX > missileX) {
								missileXspeed = missileXspeed + 1;
							}
							if (enemyX < missileX) {
								missileXspeed = missileXspeed - 1;
							}
							if (enemyY > missileY) {
								missileYspeed = missileYspeed + 1;
							}
							if (enemyY < missileY) {
								missileYspeed = missileYspeed - 1;
							}
							if (missileXspeed > 8) {
								missileXspeed = 8;
							}
							if (missileXspeed < -8) {
								missileXspeed = -8;
							}
							if (missileYspeed > 8) {
								missileYspeed = 8;
							}
							if (missileYspeed < -8) {
								missileYspeed = -8;
							}
						}
					}

			//END GAME FUNCTION!
					if (gamestatus == 4) {
						// Rank cascades so the highest threshold passed wins: score 50000 passes
						// 12500, 25000 and 45000 and ends as LT.COMMANDER with rankn 4.
						rank = "ENSIGN"; rankn = 1;
						if (score > 12500) { rank = "LIEUTENANT JG"; rankn = 2; }
						if (score > 25000) { rank = "LIEUTENANT"; rankn = 3; }
						if (score > 45000) { rank = "LT.COMMANDER"; rankn = 4; }
						if (score > 75000) { rank = "COMMANDER"; rankn = 5; }
						if (score > 120000) { rank = "CAPTAIN"; rankn = 6; }
						
						// planeposY serves as the game-over timer, 2 per tick; paint switches from
						// the message to the tally around 350 to 360, and the reset comes past
						// 500.
						planeposY = planeposY + 2;
						tomcatboom++;
						if (planeposY > 500) {
							
							// Restores the start-of-game values so the next start from the title
							// begins a fresh game.
							Xscroll = 0;
							Yscroll = 0;
							planebounce = 0;
							planebouncespd = 1;
							enemyboom = 0;
							tomcatboom = 0;
							missiles = 6;
							ab = 0;
							timer = 0;
							score = 0;
							hit = 0;
							level = 1;
							aicounterdecision = 10;
							lives = 3;
							planeposY = 0;
							sittingduck = 0;
							shooter = 0;
						    sky = 1;
						    enemycounter = 0;
					        missilealive = 0;
						    Xintro = -300;
						    Xintro2 = -300;
						    Yintro = -50;
					        missilealive = 0;
					        missileX = 30;
					        missileY = 160;
					        missileX1 = 30;
					        missileY1 = 160;
					        missileX2 = 30;
					        missileY2 = 160;
					        missileX3 = 30;
					        missileY3 = 160;
					        missileX4 = 30;
					        missileY4 = 160;
					        missileX5 = 30;
					        missileY5 = 160;
					        missileXspeed = 0;
					        missileYspeed = -4;
					        missileflag = 0;
					        bonuslife1 = true;
					        bonuslife2 = true;
					        bonuslife3 = true;
                            totalkills = 0;
                            totalguns = 0;
                            totalfox = 0;
							if (explosionPlayer != null) explosionPlayer.deallocate();
							try {
								// Prepares the flyby sound again for the next title cycle.
								if (flybyPlayer != null) flybyPlayer.prefetch();
							} catch (MediaException e) { }

							// The title block ran earlier in this tick, so the title resumes on
							// the next one.
							gamestatus = 0;
						}
						if (sittingduck > 0) { //Animate Sitting Duck Airplane
							enemyX = enemyX + enemyXspeed;
							enemyY = enemyY + enemyYspeed;
						}
						if (shooter > 0) { //Animate Shooter
							shooterX = shooterX + shooterXspeed; 
							shooterY = shooterY + shooterYspeed; 
						}	
						if (sittingduck == 1) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}						
						if (sittingduck == 2) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 3) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 4) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 5) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 6) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 7) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 8) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (shooter == 1) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 2) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 3) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 4) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 5) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 6) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
	
						//Shot down for Animator
						if (enemyboom > 0) {
							enemyboom = enemyboom + 1;
						}
	
						//ANIMATE MISSILE AND SET BOUNDRIES
						if (missilealive > 0) {
							missileX = missileX + missileXspeed;
							missileY = missileY + missileYspeed;
						}
						if (missileX < -10) {
							missilealive = 0;
						}
						if (missileX > width + 10) {
							missilealive = 0;
						}
						if (missileY < -10) {
							missilealive = 0;
						}
						if (missileY > height + 10) {
							missilealive = 0;
						}
						if (missilealive > 0) {
							if (enemyX > missileX) {
								missileXspeed = missileXspeed + 1;
							}
							if (enemyX < missileX) {
								missileXspeed = missileXspeed - 1;
							}
							if (enemyY > missileY) {
								missileYspeed = missileYspeed + 1;
							}
							if (enemyY < missileY) {
								missileYspeed = missileYspeed - 1;
							}
							if (missileXspeed > 8) {
								missileXspeed = 8;
							}
							if (missileXspeed < -8) {
								missileXspeed = -8;
							}
							if (missileYspeed > 8) {
								missileYspeed = 8;
							}
							if (missileYspeed < -8) {
								missileYspeed = -8;
							}
						}
					}
		//LEVEL COMPLETE FLYBY
					if (gamestatus == 5) {
						//Animates Scrolling Sky
						Xscroll = Xscroll + Xspeed;
						// The sky still follows the steering keys during the bonus pause, but
						// Yspeed is not zeroed at the ±80 limits here.
						Yscroll = Yscroll + Yspeed;
						if (Xscroll > 64) Xscroll = -64;
						if (Xscroll < -64) Xscroll = 64;
						if (Yscroll > 80) Yscroll = 80;
						if (Yscroll < -80) Yscroll = -80;					
	
						// Enemies keep drifting with the sky and are cleared off screen without
						// counting toward the next level.
						if (sittingduck > 0) { //Animate Sitting Duck Airplane with sky
							enemyX = enemyX + enemyXspeed + Xspeed;
							enemyY = enemyY + enemyYspeed + Yspeed;
						}
						if (shooter > 0) { //Animate Shooter with sky
							shooterX = shooterX + shooterXspeed + Xspeed;
							shooterY = shooterY + shooterYspeed + Yspeed;
						}				
						if (sittingduck == 1) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}						
						if (sittingduck == 2) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 3) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 4) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 5) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 6) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 7) { //Reset if off screen AI
							if (enemyX < -60) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (sittingduck == 8) { //Reset if off screen AI
							if (enemyX > 230) {
								enemyboom = 0;
								sittingduck = 0;
							}
						}				
						if (shooter == 1) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 2) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 3) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 4) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 5) { if (shooterX < -100) shooter = 0; }	 //Delete Fighter AI
						if (shooter == 6) { if (shooterX > 255) shooter = 0; }	 //Delete Fighter AI

						if (enemyboom > 0) {
							enemyboom = enemyboom + 1;
						}
						
						planebounce = planebounce + planebouncespd;
						if (planebounce > 5) {
							planebouncespd = -1;
						}
						if (planebounce < -5) {
							planebouncespd = 1;
						}

						//Award bonus, then start next level
						timer++;
						// At tick 40 the level's kills pay 500 each, so 6 hits give 3000; after
						// tick 80, about four seconds in, the next level starts.
						if (timer == 40) { score = score + (hit * 500); }
						if (timer > 80) {
							
							// The sky palette cycles 1, 2, 3, 4, then back to 1, one step per
							// level.
							sky++;
							if (sky > 4) sky = 1;

							gamestatus = 2;
							timer = 0;
							hit = 0;
							level++;
							// Shooter nudges come one tick sooner per level until the interval
							// reaches 6 ticks.
							if (aicounterdecision > 5) aicounterdecision--;
							// Missiles refill to 6 each level; unused ones are not added to the
							// new stock.
							missiles = 6;
						}
						if (missilealive > 0) {
							missileX = missileX + missileXspeed;
							missileY = missileY + missileYspeed;
						}
						if (missileX < -10) {
							missilealive = 0;
						}
						if (missileX > width + 10) {
							missilealive = 0;
						}
						if (missileY < -10) {
							missilealive = 0;
						}
						if (missileY > height + 10) {
							missilealive = 0;
						}
						if (missilealive > 0) {
							if (enemyX > missileX) {
								missileXspeed = missileXspeed + 1;
							}
							if (enemyX < missileX) {
								missileXspeed = missileXspeed - 1;
							}
							if (enemyY > missileY) {
								missileYspeed = missileYspeed + 1;
							}
							if (enemyY < missileY) {
								missileYspeed = missileYspeed - 1;
							}
							if (missileXspeed > 8) {
								missileXspeed = 8;
							}
							if (missileXspeed < -8) {
								missileXspeed = -8;
							}
							if (missileYspeed > 8) {
								missileYspeed = 8;
							}
							if (missileYspeed < -8) {
								missileYspeed = -8;
							}
						}
					}
								
					// Runs after whichever state block ran, so these are the values the next tick
					// and paint see for an idle missile.
					if (missilealive == 0) { //Reset missile to player fighter
						missileX = widthh;
						missileY = 160;
						missileXspeed = 0;
						missileYspeed = -5;
					}
					// Display text is rebuilt every tick whatever the state.
					hitstr = "" + hit;
					levelstr = "" + level;
					livestr = "x " + lives;
					missilestr = "x " + missiles;
					// Score is zero-padded to six digits: 1234 falls in 1000 to 9999 and becomes
					// 001234; from 100000 on the number is shown unpadded.
					if (score == 0) scorestr = "000000";
					if (score > 0) if (score < 10) scorestr = "00000" + score;
					if (score > 9) if (score < 100) scorestr = "0000" + score;
					if (score > 99) if (score < 1000) scorestr = "000" + score;
					if (score > 999) if (score < 10000) scorestr = "00" + score;
					if (score > 9999) if (score < 100000) scorestr = "0" + score;					
					if (score > 99999) scorestr = "" + score;					


					//ALTERNATE MISSILE AND SMOKE FRAMES
					missileflag++;
					// missileflag alternates 1 and 2 (0 only before the first tick) and picks the
					// missile image and the smoke image each trail point uses.
					if (missileflag > 2) missileflag = 1;

					// Only asks for a paint; paint reads the fields as they stand when it runs,
					// with no copy taken.
					repaint();

				}
			catch (InterruptedException ie) {}
			catch (IllegalThreadStateException ie) {}


		} // while loop ends
	} // run ends

	/**
	 * Draws from the fields and changes only ab and gunshot; the title and the play scene are
	 * separate branches, and every nonzero state shares one scene with state-specific layers on
	 * top.
	 */
	public void paint(Graphics g) {
		if (gamestatus == 0) { //TITLE SCREEN SO NICE
			// Upper and lower bands split 40 pixels below centre, with the scrolling tile row
			// centred 20 pixels above that split.
			g.setColor(148, 173, 255);
			g.fillRect(0, 0, width, (heighth + 40));
			g.setColor(82, 115, 198);
			g.fillRect(0, heighth + 40, width, height);
			// Three copies 128 pixels apart cover the width for any Xscroll within ±64.
			g.drawImage(sky1, widthh + Xscroll, heighth - 20 + 40, Graphics.HCENTER | 
					Graphics.VCENTER);
			g.drawImage(sky1, widthh + Xscroll + 128, heighth - 20 + 40, Graphics.HCENTER | 
					Graphics.VCENTER);
			g.drawImage(sky1, widthh + Xscroll - 128, heighth - 20 + 40, Graphics.HCENTER | 
					Graphics.VCENTER);
			// These two images move 6 pixels per tick, three times the clock's rate, offset so
			// they cross at their own point in the cycle.
			g.drawImage(splash2, (Xintro2 * 3) +620, heighth + 50, Graphics.HCENTER | 
					Graphics.VCENTER);
			g.drawImage(splash2, (Xintro2 * 3) +550, heighth - 10, Graphics.HCENTER | 
					Graphics.VCENTER);
			// The main title graphic follows Xintro, pausing near the centre while Xintro holds.
			g.drawImage(splash, Xintro, heighth + 15, Graphics.HCENTER | 
					Graphics.VCENTER);
			g.drawImage(f14banner, widthh, Yintro, Graphics.HCENTER | Graphics.VCENTER);
			// Each text page shows in a window of Xintro: the start prompt while the graphic is
			// parked at centre and below 210, the controls between 250 and 500, and the how-to
			// page beyond 530.
			if (Xintro > widthh - 2) if (Xintro < 210) {
				g.setColor(0, 0, 0);
				// Each line is drawn twice, black one pixel down and right, then in colour, giving
				// a drop shadow.
				g.drawString("Press SELECT to play!", widthh + 1, height + 11 + 1, Graphics.BASELINE | Graphics.HCENTER);
				g.setColor(240, 240, 144);
				g.drawString("Press SELECT to play!", widthh, height + 11, Graphics.BASELINE | Graphics.HCENTER);
			}
			if (Xintro > 250) if (Xintro < 500) {
				g.setColor(0, 0, 0);
				g.drawString("GAME CONTROLS:", widthh + 1, heighth - 16 + 1, Graphics.BASELINE | Graphics.HCENTER);
				g.setColor(243, 0, 0);
				g.drawString("GAME CONTROLS:", widthh, heighth - 16, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("UP/DOWN to dive/climb", widthh + 1, heighth + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(240, 240, 144);
				g.drawString("UP/DOWN to dive/climb", widthh, heighth + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("LEFT/RIGHT to roll", widthh + 1, heighth + 20 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(240, 240, 144);
				g.drawString("LEFT/RIGHT to roll", widthh, heighth + 20 + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("SELECT to shoot missiles", widthh + 1, heighth + 40 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(240, 240, 144);
				g.drawString("SELECT to shoot missiles", widthh, heighth + 40 + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("Gun shoots automatically", widthh + 1, heighth + 60 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(240, 240, 144);
				g.drawString("Gun shoots automatically", widthh, heighth + 60 + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("Design:SAM RIVERS", widthh + 1, heighth + 85 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(66, 252, 210);
				g.drawString("Design:SAM RIVERS", widthh, heighth + 85 + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("COPYRIGHT 2004 SRX", widthh + 1, heighth + 105 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(66, 252, 210);
				g.drawString("COPYRIGHT 2004 SRX", widthh, heighth + 105 + 5, Graphics.BASELINE | Graphics.HCENTER);
					
				
			}
			if (Xintro > 530) {
				g.setColor(0, 0, 0);
				g.drawString("HOW TO PLAY:", widthh + 1, heighth - 16 + 1, Graphics.BASELINE | Graphics.HCENTER);
				g.setColor(243, 0, 0);
				g.drawString("HOW TO PLAY:", widthh, heighth - 16, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("Shoot down enemy planes", widthh + 1, heighth + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(240, 240, 144);
				g.drawString("Shoot down enemy planes", widthh, heighth + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("either with the cannon", widthh + 1, heighth + 20 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(240, 240, 144);
				g.drawString("either with the cannon", widthh, heighth + 20 + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("or the IR seeking missiles", widthh + 1, heighth + 40 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(240, 240, 144);
				g.drawString("or the IR seeking missiles", widthh, heighth + 40 + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("Avoid bandits on your tail!", widthh + 1, heighth + 60 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(240, 240, 144);
				g.drawString("Avoid bandits on your tail!", widthh, heighth + 60 + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("EXTRA PLANES AT 50,000", widthh + 1, heighth + 85 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(66, 252, 210);
				g.drawString("EXTRA PLANES AT 50,000", widthh, heighth + 85 + 5, Graphics.BASELINE | Graphics.HCENTER);

				g.setColor(0, 0, 0);
				g.drawString("100,000 & 200,000 Pts", widthh + 1, heighth + 105 + 5 + 1, Graphics.BASELINE | Graphics.HCENTER );
				g.setColor(66, 252, 210);
				g.drawString("100,000 & 200,000 Pts", widthh, heighth + 105 + 5, Graphics.BASELINE | Graphics.HCENTER);
					
			}
		} //GAMESTATUS CHECK
		if (gamestatus > 0) if (gamestatus < 99) {

			// The sky number picks the colours and tile image; the split between the two bands
			// sits at heighth + Yscroll, so the horizon moves with vertical scroll.
			if (sky == 1) {
				g.setColor(148, 173, 255);
				g.fillRect(0, 0, width, (heighth + Yscroll));
				g.setColor(82, 115, 198);
				g.fillRect(0, heighth + Yscroll, width, height + 30);
				g.drawImage(sky1, widthh + Xscroll, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
				g.drawImage(sky1, widthh + Xscroll + 128, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
				g.drawImage(sky1, widthh + Xscroll - 128, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
			}
			
			if (sky == 2) {
				g.setColor(157, 129, 182);
				g.fillRect(0, 0, width, (heighth + Yscroll));
				g.setColor(105, 77, 130);
				g.fillRect(0, heighth +  Yscroll, width, height + 30);
				g.drawImage(sky2, widthh + Xscroll, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
				g.drawImage(sky2, widthh + Xscroll + 128, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
				g.drawImage(sky2, widthh + Xscroll - 128, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
			}
			if (sky == 3) {
				g.setColor(40, 62, 134);
				g.fillRect(0, 0, width, (heighth + Yscroll));
				g.setColor(0, 2, 48);
				g.fillRect(0, heighth + Yscroll, width, height + 30);
				
				g.drawImage(sky3, widthh + Xscroll, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
				g.drawImage(sky3, widthh + Xscroll + 128, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
				g.drawImage(sky3, widthh + Xscroll - 128, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
			}

			if (sky == 4) {
				g.setColor(163, 142, 165);
				g.fillRect(0, 0, width, (heighth + Yscroll));
				g.setColor(78, 92, 138);
				g.fillRect(0, heighth + Yscroll, width, height + 30);
				
				g.drawImage(sky4, widthh + Xscroll, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
				g.drawImage(sky4, widthh + Xscroll + 128, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
				g.drawImage(sky4, widthh + Xscroll - 128, heighth + 10 + Yscroll, Graphics.HCENTER | 
						Graphics.VCENTER);
			}
		
			
			
			// The target is drawn for enemyboom 0 to 2, explosion frames replace it from 3 to 8,
			// and nothing shows after 8 until its slot is cleared.
			if (enemyboom < 3) { //Enemy Class Sitting Duck
				if (sittingduck == 1) {
					g.drawImage(su27sd1, enemyX, enemyY, Graphics.HCENTER | 
							Graphics.VCENTER);
				}
				if (sittingduck == 2) {
					g.drawImage(su27sd2, enemyX, enemyY, Graphics.HCENTER | 
							Graphics.VCENTER);
				}
				if (sittingduck == 3) {
					// Codes 3 and 4 are drawn 10 pixels below their y.
					g.drawImage(mig29sd1, enemyX, enemyY + 10, Graphics.HCENTER | 
							Graphics.VCENTER);
				}				
				if (sittingduck == 4) {
					g.drawImage(mig29sd2, enemyX, enemyY + 10, Graphics.HCENTER | 
							Graphics.VCENTER);
				}				
				if (sittingduck == 5) {
					g.drawImage(mig21sd1, enemyX, enemyY, Graphics.HCENTER | 
							Graphics.VCENTER);
				}				
				if (sittingduck == 6) {
					g.drawImage(mig21sd2, enemyX, enemyY, Graphics.HCENTER | 
							Graphics.VCENTER);
				}				
				if (sittingduck == 7) {
					g.drawImage(mig27sd1, enemyX, enemyY, Graphics.HCENTER | 
							Graphics.VCENTER);
				}				
				if (sittingduck == 8) {
					g.drawImage(mig27sd2, enemyX, enemyY, Graphics.HCENTER | 
							Graphics.VCENTER);
				}				
			}
			
			if (enemyboom > 2) {
				if (enemyboom < 5) {
					g.drawImage(expl1, enemyX, enemyY, Graphics.HCENTER | 
							Graphics.VCENTER);
				}
			}		
			if (enemyboom > 4) {
				if (enemyboom < 7) {
					g.drawImage(expl2, enemyX, enemyY, Graphics.HCENTER | 
							Graphics.VCENTER);
				}
			}
			if (enemyboom > 6) {
				if (enemyboom < 9) {
					g.drawImage(expl3, enemyX, enemyY, Graphics.HCENTER | 
							Graphics.VCENTER);
				}
			}
			// Muzzle flashes for gun kills: the first image on frames 1 and 2, the second image
			// higher up on 2 and 3 and higher still on 4.
			if (enemyboom > 0) {
				if (enemyboom < 3) {
					if (gunshot) g.drawImage(gunfire, widthh - 10, planeposY - 37, Graphics.HCENTER | 
							Graphics.VCENTER);
				}
			}
			if (enemyboom > 1) {
				if (enemyboom < 4) {
					if (gunshot) g.drawImage(gunfire2, widthh - 10, planeposY - 45, Graphics.HCENTER | 
							Graphics.VCENTER);
                }
			}
			if (enemyboom > 3) {
				if (enemyboom < 5) {
					if (gunshot) g.drawImage(gunfire2, widthh - 10, planeposY - 54, Graphics.HCENTER | 
							Graphics.VCENTER);
                }
			}
			// Clears the gun flag once the flash frames are past, so a later missile kill shows no
			// flash.
			if (enemyboom > 6) {
				if (gunshot) gunshot = false;
			}

			// missileflag alternates the two missile images each tick.
			if (missilealive > 0) {
				if (missileflag == 1) g.drawImage(missile1, missileX, missileY, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (missileflag == 2) g.drawImage(missile2, missileX, missileY, Graphics.HCENTER | 
						Graphics.VCENTER);
			}
			
			// Trail points use alternating smoke images, swapped every tick, drawn 5 to 13 pixels
			// lower the older they are. A point whose y is 160, the idle missile's row, is not
			// drawn, so the trail fades out once the slots catch up with a parked missile.
			if (missileflag == 2) {
				if (missileX1 != heighth) if (missileY1 != 160) g.drawImage(smoke1, missileX1, missileY1 + 5, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (missileX2 != heighth) if (missileY2 != 160) g.drawImage(smoke2, missileX2, missileY2 + 7, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (missileX3 != heighth) if (missileY3 != 160) g.drawImage(smoke1, missileX3, missileY3 + 9, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (missileX4 != heighth) if (missileY4 != 160) g.drawImage(smoke2, missileX4, missileY4 + 11, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (missileX5 != heighth) if (missileY5 != 160) g.drawImage(smoke1, missileX5, missileY5 + 13, Graphics.HCENTER | 
						Graphics.VCENTER);
			}
			if (missileflag == 1) {
				if (missileX1 != heighth) if (missileY1 != 160) g.drawImage(smoke2, missileX1, missileY1 + 5, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (missileX2 != heighth) if (missileY2 != 160) g.drawImage(smoke1, missileX2, missileY2 + 7, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (missileX3 != heighth) if (missileY3 != 160) g.drawImage(smoke2, missileX3, missileY3 + 9, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (missileX4 != heighth) if (missileY4 != 160) g.drawImage(smoke1, missileX4, missileY4 + 11, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (missileX5 != heighth) if (missileY5 != 160) g.drawImage(smoke2, missileX5, missileY5 + 13, Graphics.HCENTER | 
						Graphics.VCENTER);
			}
			if (gamestatus == 2) {
				// Level image at height - 50 when not rolling, otherwise a banked image 18 pixels
				// lower chosen by the sign of Xspeed; planebounce adds the bob.
				if (Xspeed == 0) g.drawImage(f141, widthh, ((height - 50) + planebounce), Graphics.HCENTER | Graphics.VCENTER );
				if (Xspeed > 0) g.drawImage(f143, widthh, ((height - 32) + planebounce), Graphics.HCENTER | Graphics.VCENTER );
				if (Xspeed < 0) g.drawImage(f142, widthh, ((height - 32) + planebounce), Graphics.HCENTER | Graphics.VCENTER );
				g.drawImage(gunsight, widthh, heighth - 30, Graphics.HCENTER | Graphics.VCENTER);
				// The lock marker is drawn over the target itself.
				if (lockon) g.drawImage(gunsight2, enemyX, enemyY, Graphics.HCENTER | Graphics.VCENTER);
			}
			
			if (gamestatus == 5) { //Animate Level Complete fly by
				if (Xspeed == 0) g.drawImage(f141, widthh, ((height - 50) + planebounce), Graphics.HCENTER | Graphics.VCENTER );
				if (Xspeed > 0) g.drawImage(f143, widthh, ((height - 32) + planebounce), Graphics.HCENTER | Graphics.VCENTER );
				if (Xspeed < 0) g.drawImage(f142, widthh, ((height - 32) + planebounce), Graphics.HCENTER | Graphics.VCENTER );
				g.drawImage(gunsight, widthh, heighth - 30, Graphics.HCENTER | Graphics.VCENTER);
			}

			if (gamestatus == 1) {
				// During the fly-in the plane is drawn at planeposY with two afterburner images
				// below it.
				g.drawImage(f141, widthh, planeposY, Graphics.HCENTER | Graphics.VCENTER );
				if (ab > 0) {
					g.drawImage(ab1, widthh - 18, planeposY + 40, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(ab1, widthh + 18, planeposY + 40, Graphics.HCENTER | Graphics.VCENTER);
				}
				if (ab == 0) {
					g.drawImage(ab2, widthh - 18, planeposY + 40, Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(ab2, widthh + 18, planeposY + 40, Graphics.HCENTER | Graphics.VCENTER);
				}
				// ab flips between 0 and 1 on each paint, so the flicker follows the repaint rate
				// rather than the tick.
				ab++;
				if (ab > 1) ab = 0;
			}

			if (gamestatus == 3) { //Player explosion
				// Crash sequence by tomcatboom: the plane until frame 8, plus three explosions at
				// shifted spots over frames 3 to 8, 8 to 13 and 13 to 18.
				if (tomcatboom < 9) {
					g.drawImage(f141, widthh, planeposY, Graphics.HCENTER | Graphics.VCENTER );
				}
				if (tomcatboom > 2) {
					if (tomcatboom < 5) {
						g.drawImage(expl1, widthh + 7, planeposY - 5, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}		
				if (tomcatboom > 4) {
					if (tomcatboom < 7) {
						g.drawImage(expl2, widthh + 7, planeposY - 5, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}
				if (tomcatboom > 6) {
					if (tomcatboom < 9) {
						g.drawImage(expl3, widthh + 7, planeposY - 5, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}
				if (tomcatboom > 7) {
					if (tomcatboom < 10) {
						g.drawImage(expl1, widthh - 10, planeposY + 5, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}		
				if (tomcatboom > 9) {
					if (tomcatboom < 12) {
						g.drawImage(expl2, widthh - 10, planeposY + 5, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}
				if (tomcatboom > 11) {
					if (tomcatboom < 14) {
						g.drawImage(expl3, widthh - 10, planeposY + 5, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}
				if (tomcatboom > 12) {
					if (tomcatboom < 15) {
						g.drawImage(expl1, widthh, planeposY, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}		
				if (tomcatboom > 14) {
					if (tomcatboom < 17) {
						g.drawImage(expl2, widthh, planeposY, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}
				if (tomcatboom > 16) {
					if (tomcatboom < 19) {
						g.drawImage(expl3, widthh, planeposY, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}
				// The shooter's gun flash shows on the first two crash frames at the shooter's
				// drawn position.
				if (tomcatboom > 0) {
					if (tomcatboom < 2) {
						g.drawImage(gunfire, shooterX - 10, shooterY - 7 +50, Graphics.HCENTER | 
								Graphics.VCENTER);
					}
				}
				if (tomcatboom == 1) 	g.drawImage(gunfire2, shooterX - 10, shooterY - 15 +50, Graphics.HCENTER | 
						Graphics.VCENTER);
				if (tomcatboom == 2) 	g.drawImage(gunfire2, shooterX - 10, shooterY - 24 +50, Graphics.HCENTER | 
						Graphics.VCENTER);
			}
			if (shooter == 1) {
				// Shooters are drawn 50 pixels below shooterY and 25 or 10 pixels to the right
				// depending on code.
				g.drawImage(su27sh1, shooterX + 25, shooterY + 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			
			if (shooter == 2) {
				g.drawImage(su27sh1, shooterX + 25, shooterY + 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			if (shooter == 3) {
				g.drawImage(mig21sh1, shooterX + 10, shooterY + 50, Graphics.HCENTER | Graphics.VCENTER);
			}			
			if (shooter == 4) {
				g.drawImage(mig21sh1, shooterX + 10, shooterY + 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			if (shooter == 5) {
				g.drawImage(mig21sh1, shooterX + 25, shooterY + 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			if (shooter == 6) {
				g.drawImage(mig21sh1, shooterX + 25, shooterY + 50, Graphics.HCENTER | Graphics.VCENTER);
			}
			
			// HUD: score and hit count along the top, spare planes and missiles along the bottom,
			// each string shadowed like the title text.
			g.drawImage(imgscore, 30, 8, Graphics.HCENTER | Graphics.VCENTER);
			g.setColor(0, 0, 0);
			g.drawString(scorestr, 83 + 1, 16 + 1, Graphics.BASELINE | Graphics.HCENTER);
			g.setColor(240, 240, 144);
			g.drawString(scorestr, 83, 16, Graphics.BASELINE | Graphics.HCENTER);

			g.setColor(0, 0, 0);
			g.drawString(hitstr, 163 + 1, 16 + 1, Graphics.BASELINE | Graphics.HCENTER);
			g.setColor(240, 240, 144);
			g.drawString(hitstr, 163, 16, Graphics.BASELINE | Graphics.HCENTER);
			g.drawImage(imghit, width - 44, 8, Graphics.HCENTER | Graphics.VCENTER);
			
			g.drawImage(f14logo, 14, height + 5, Graphics.HCENTER | Graphics.VCENTER);
			g.setColor(0, 0, 0);
			g.drawString(livestr, 36 + 1, height + 18 + 1, Graphics.BASELINE | Graphics.HCENTER);
			g.setColor(240, 240, 144);
			g.drawString(livestr, 36, height + 18, Graphics.BASELINE | Graphics.HCENTER);

			g.drawImage(aim9logo, width - 30, height + 4, Graphics.HCENTER | Graphics.VCENTER);
			g.setColor(0, 0, 0);
			g.drawString(missilestr, (width - 14) + 1, height + 18 + 1 , Graphics.BASELINE | Graphics.HCENTER);
			g.setColor(240, 240, 144);
			g.drawString(missilestr, width - 14, height + 18 , Graphics.BASELINE | Graphics.HCENTER);
			
			if (gamestatus == 1) {
				g.setColor(0, 0, 0);
				g.drawString("GET READY!", widthh + 1, heighth - 11 + 1, Graphics.BASELINE | Graphics.HCENTER);
				g.setColor(240, 240, 144);
				g.drawString("GET READY!", widthh, heighth - 11, Graphics.BASELINE | Graphics.HCENTER);
			}
			if (gamestatus == 4) {
				// While the reused planeposY timer is below 350 the game-over message shows,
				// between 350 and 360 nothing, and above 360 the tallies and rank image.
				if (planeposY < 350) {
					g.setColor(0, 0, 0);
					g.drawString("GAME OVER", widthh + 1, heighth + 1, Graphics.BASELINE | Graphics.HCENTER);
					g.setColor(240, 0, 0);
					g.drawString("GAME OVER", widthh, heighth, Graphics.BASELINE | Graphics.HCENTER);				
				}
				if (planeposY > 360) {                           
					g.setColor(0, 0, 0);
					g.drawString("GUN KILLS:" + totalguns, widthh + 1, heighth - 40 + 1, Graphics.BASELINE | Graphics.HCENTER);
					g.setColor(240, 240, 144);
					g.drawString("GUN KILLS:" + totalguns, widthh, heighth - 40, Graphics.BASELINE | Graphics.HCENTER);				

					g.setColor(0, 0, 0);
					g.drawString("MISSILE KILLS:" + totalfox, widthh + 1, heighth - 20 + 1, Graphics.BASELINE | Graphics.HCENTER);
					g.setColor(240, 240, 144);
					g.drawString("MISSILE KILLS:" + totalfox, widthh, heighth - 20, Graphics.BASELINE | Graphics.HCENTER);				

					g.setColor(0, 0, 0);
					g.drawString("TOTAL KILLS:" + totalkills, widthh + 1, heighth + 1, Graphics.BASELINE | Graphics.HCENTER);
					g.setColor(255, 255, 50);
					g.drawString("TOTAL KILLS:" + totalkills, widthh, heighth, Graphics.BASELINE | Graphics.HCENTER);				

					g.setColor(0, 0, 0);
					g.drawString("Rank: " + rank, widthh + 1, heighth + 20 + 1, Graphics.BASELINE | Graphics.HCENTER);
					g.setColor(66, 252, 210);
					g.drawString("Rank: " + rank, widthh, heighth + 20, Graphics.BASELINE | Graphics.HCENTER);				
					// rankn from 1 to 6 selects the matching rank image.
					if (rankn == 1) {
						g.drawImage(rank1, widthh , heighth + 60, Graphics.HCENTER | Graphics.VCENTER);
					}
					if (rankn == 2) {
						g.drawImage(rank2, widthh , heighth + 60, Graphics.HCENTER | Graphics.VCENTER);
					}
					if (rankn == 3) {
						g.drawImage(rank3, widthh , heighth + 60, Graphics.HCENTER | Graphics.VCENTER);
					}
					if (rankn == 4) {
						g.drawImage(rank4, widthh , heighth + 60, Graphics.HCENTER | Graphics.VCENTER);
					}
					if (rankn == 5) {
						g.drawImage(rank5, widthh , heighth + 60, Graphics.HCENTER | Graphics.VCENTER);
					}
					if (rankn == 6) {
						g.drawImage(rank6, widthh , heighth + 60, Graphics.HCENTER | Graphics.VCENTER);
					}
				}
			}
			
			if (gamestatus == 5) {
				g.setColor(0, 0, 0);
				// level is still the finished level here, since it rises only when the pause ends.
				g.drawString("LEVEL " + level + " COMPLETE!", widthh + 1, heighth - 40 + 1, Graphics.BASELINE | Graphics.HCENTER);
				g.setColor(243, 0, 0);
				g.drawString("LEVEL " + level + " COMPLETE!", widthh, heighth - 40, Graphics.BASELINE | Graphics.HCENTER);				

				g.setColor(0, 0, 0);
				g.drawString("Bonus " + hit + "x500", widthh + 1, heighth - 20 + 1, Graphics.BASELINE | Graphics.HCENTER);
				g.setColor(66, 252, 210);
				g.drawString("Bonus " + hit + "x500", widthh, heighth - 20, Graphics.BASELINE | Graphics.HCENTER);				
				
			}
			
			// Shown on warningshow 3 and 4 of each five-tick cycle; the string is empty unless a
			// shooter is active in play.
			if (warningshow > 2) {
				g.setColor(0, 0, 0);
				g.drawString(warning, widthh + 1, heighth - 46 + 1, Graphics.BASELINE | Graphics.HCENTER);
				g.setColor(240, 240, 144);
				g.drawString(warning, widthh, heighth - 46, Graphics.BASELINE | Graphics.HCENTER);
			}

		}
	}

	/**
	 * Runs under the canvas lock, the same lock as the title update in run. FIRE launches a
	 * missile in play or leaves the title; the direction keys set steering speeds that run applies
	 * on its next tick.
	 */
	public synchronized void keyPressed(int keyCode) {
	    this.keyCode = keyCode;
	    // Both the numeric key and its mapped game action are tested, so either the keypad digit
	    // or the device's direction keys work.
	    int action = this.getGameAction(keyCode);
		if (keyCode == KEY_NUM5 || action == Canvas.FIRE) {	
			// A launch needs no missile in flight, active play and stock left; it only marks the
			// missile live, and run moves it from its parked spot on the next tick.
			if (missilealive == 0) {
				if (gamestatus == 2) {
					if (missiles > 0) {
						missiles--;
						missilealive = 1;
					}
				}
			}
			// Leaving the title places the plane at y 230, below the row it climbs to during the
			// fly-in.
			if (gamestatus == 0) {
				planeposY = 230;
				if (flybyPlayer != null) flybyPlayer.deallocate();
				gamestatus = 1;
			}
						
		} else if (keyCode == KEY_NUM4 || action == Canvas.LEFT) {	
			// Left sets a positive Xspeed and right a negative one, because the speed moves the
			// sky and enemies rather than the plane.
			Xspeed = 8;
		} else if (keyCode == KEY_NUM6 || action == Canvas.RIGHT) {	
			Xspeed = -8;
		} else if (keyCode == KEY_NUM2 || action == Canvas.UP) {	
			Yspeed = -4;	
		} else if (keyCode == KEY_NUM8 || action == Canvas.DOWN) {
			Yspeed = 4;	
		} else if (keyCode == KEY_NUM1) {	
			// Corner keys combine a slower roll of 6 with a vertical speed of 2.
			Xspeed = 6;	
			Yspeed = -2;
		} else if (keyCode == KEY_NUM7) {
			Xspeed = 6;	
			Yspeed = 2;
		} else if (keyCode == KEY_NUM3) {
			Xspeed = -6;	
			Yspeed = -2;
		} else if (keyCode == KEY_NUM9) {
			Xspeed = -6;	
			Yspeed = 2;
		}
	}
	/**
	 * Same mapping as keyPressed for held keys, without firing and without the lock; corner keys
	 * drop the roll to 4 while held.
	 */
	public void keyRepeated(int keyCode) {//Press and hold!
	    this.keyCode = keyCode;
	    int action = this.getGameAction(keyCode);
		if (keyCode == KEY_NUM5 || action == Canvas.FIRE) {
			// Fire is not repeated
		} else if (keyCode == KEY_NUM4 || action == Canvas.LEFT) {	
			Xspeed = 8;
		} else if (keyCode == KEY_NUM6 || action == Canvas.RIGHT) {	
			Xspeed = -8;
		} else if (keyCode == KEY_NUM2 || action == Canvas.UP) {	
			Yspeed = -4;	
		} else if (keyCode == KEY_NUM8 || action == Canvas.DOWN) {
			Yspeed = 4;	
		} else if (keyCode == KEY_NUM1) {	
			Xspeed = 4;	
			Yspeed = -2;
		} else if (keyCode == KEY_NUM7) {
			Xspeed = 4;	
			Yspeed = 2;
		} else if (keyCode == KEY_NUM3) {
			Xspeed = -4;	
			Yspeed = -2;
		} else if (keyCode == KEY_NUM9) {
			Xspeed = -4;	
			Yspeed = 2;
		}
	}

	/**
	 * Releasing a key zeroes only the axis it drives, so letting go of up while still holding left
	 * keeps the roll; corner keys zero both axes.
	 */
	public void keyReleased(int keyCode) {//Let go!
	    this.keyCode = keyCode;
	    int action = this.getGameAction(keyCode);
		// Releasing FIRE on the title also starts the fly-in; if the press already did so,
		// gamestatus is no longer 0 and the release changes nothing.
		if ((keyCode == KEY_NUM5 || action == Canvas.FIRE) && gamestatus == 0) {			
			gamestatus = 1;
		} else if (keyCode == KEY_NUM4 || action == Canvas.LEFT) {	
			Xspeed = 0;
		} else if (keyCode == KEY_NUM6 || action == Canvas.RIGHT) {	
			Xspeed = 0;
		} else if (keyCode == KEY_NUM2 || action == Canvas.UP) {	
			Yspeed = 0;	
		} else if (keyCode == KEY_NUM8 || action == Canvas.DOWN) {
			Yspeed = 0;	
		} else if (keyCode == KEY_NUM1) {	
			Xspeed = 0;	
			Yspeed = 0;
		} else if (keyCode == KEY_NUM7) {
			Xspeed = 0;	
			Yspeed = 0;
		} else if (keyCode == KEY_NUM3) {
			Xspeed = 0;	
			Yspeed = 0;
		} else if (keyCode == KEY_NUM9) {
			Xspeed = 0;	
			Yspeed = 0;
		}
	}

	/**
	 * Returns a value from 0 to maxAllowedValue - 1 for a positive bound; a bound of 0 throws
	 * ArithmeticException from the remainder.
	 */
	public int getRandomInt(int maxAllowedValue) {
		// Java's % keeps the sign of the dividend, so a negative draw is shifted up: nextInt -7
		// with bound 5 gives -2, returned as 3.
		int retVal = myRandom.nextInt() % maxAllowedValue;
		if (retVal < 0) return retVal + maxAllowedValue;
		return retVal;
	} 
			
}
