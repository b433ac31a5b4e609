/*
 * Runs four computer-controlled racers that move across the screen on their own timer thread.
 * Their positions live in public static fields, which other classes read. A 30 ms timer task
 * advances the shared animation frame and applies the auto-mode or manual-mode movement rule,
 * chosen by GameCanvas.gameMode and boolup. Every eleventh tick it also re-rolls each racer's
 * random jitter. The movement methods also push Player.posX forward or back. Call createsprite
 * before draw, because draw paints the sprites that createsprite makes, and call resetItems to
 * place the racers on their rows.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemy2 {

	/**
	 * Screen size is copied from Constants once, when the object is built.
	 */
	int ScreenH = Constants.CANVAS_HEIGHT;
	int ScreenW = Constants.CANVAS_WIDTH;
	public Sprite spriteenemy1;
	public Sprite spriteenemy2;
	public Sprite spriteenemy3;
	public Sprite spriteenemy4;
	public Sprite spriteenemy5;
	private Timer Enemy2Timer;
	/**
	 * Shared frame index for all four sprites, cycled from 0 to 9 to match the 10 cells cut in
	 * createsprite.
	 */
	int ne;
	int counteranimate, counteranimate1;
	int countermoveH;
	Concept con;

	/**
	 * Racer x positions; resetItems sets all four to 0 and the timer-driven movement methods
	 * change them.
	 */
	public static int hrs1x,hrs2x,hrs3x,hrs4x;
	public static int hrs1y,hrs2y,hrs3y,hrs4y;
	/**
	 * Base speed of each racer, from 3 to 9, set once in the constructor.
	 */
	public static int hrs1mx,hrs2mx,hrs3mx,hrs4mx;
	/**
	 * Per-racer jitter: from 1 to 3 after the constructor, then from 5 to 9 once
	 * getRandomWhileRunning starts re-rolling it.
	 */
	public static int Rhrs1x,Rhrs2x,Rhrs3x,Rhrs4x;
	/**
	 * Counts manual-mode ticks toward the next one-pixel player advance; Player.keyReleased also
	 * sets it to zero.
	 */
	public static int countermoveXF;
	public static int countermoveXFauto;
	public static int posX;
	public static int posY;
	int decaDy;

	public Enemy2(Concept con) {
		this.con = con;
		ne = 0;
		countermoveXF = 0;
		countermoveXFauto = 0;
		// Each re-roll loop only keeps neighbouring racers apart, so hrs1mx may still equal hrs3mx
		// or hrs4mx.
		hrs1mx=randam(3,10);
		System.out.println("hrs1mx"+hrs1mx);
		hrs2mx=randam(3,10);
		while(hrs1mx==hrs2mx)
		{
			hrs2mx=randam(3,10);
		}
		hrs3mx=randam(3,10);
		System.out.println("hrs2mx"+hrs2mx);
		while(hrs2mx==hrs3mx)
		{
			hrs3mx=randam(3,10);
		}
		hrs4mx=randam(3,10);
		System.out.println("hrs3mx"+hrs3mx);
		while(hrs3mx==hrs4mx)
		{
			hrs4mx=randam(3,10);
		}
		Rhrs1x=randam(1,4);
		System.out.println("Rhrs1x"+Rhrs1x);
		Rhrs2x=randam(1,4);
		while(Rhrs1x==Rhrs2x)
		{
			Rhrs2x=randam(1,4);
		}
		Rhrs3x=randam(1,4);
		System.out.println("Rhrs2x"+Rhrs2x);
		while(Rhrs2x==Rhrs3x)
		{
			Rhrs3x=randam(1,4);
		}
		Rhrs4x=randam(1,4);
		System.out.println("Rhrs3x"+Rhrs3x);
		while(Rhrs3x==Rhrs4x)
		{
			Rhrs4x=randam(1,4);
		}
		System.out.println("Rhrs4x"+Rhrs4x);
		counteranimate = 0;
		counteranimate1 = 0;
		countermoveH = 0;
		// The timer starts ticking here, but its task does nothing until GameCanvas.beginGame is
		// true and betdone is false.
		startTimer();
	}

	/**
	 * All rows start from ScreenH - 50 + the ad offset - the run button height, and rows 2 to 4
	 * are raised by fractions of imgEnemey_1's width. For a width of 600 the lifts are 0, 30, 40
	 * and 30 + 10 = 40 for rows 1 to 4.
	 */
	void resetItems() {
		hrs1x=0;
		countermoveXF = 0;
		countermoveXFauto = 0;
		hrs1y =ScreenH -50+GameCanvas.AdsHeightDisplacement- GameCanvas.runbtn.getHeight();
		hrs2x=0;
		hrs2y =ScreenH -50+GameCanvas.AdsHeightDisplacement- GameCanvas.runbtn.getHeight()-GameCanvas.imgEnemey_1.getWidth()/20;
		hrs3x=0;
		hrs3y=ScreenH -50+GameCanvas.AdsHeightDisplacement- GameCanvas.runbtn.getHeight()-GameCanvas.imgEnemey_1.getWidth()/15;
		hrs4x=0;
		hrs4y=ScreenH -50+GameCanvas.AdsHeightDisplacement- GameCanvas.runbtn.getHeight()-GameCanvas.imgEnemey_1.getWidth()/20-GameCanvas.imgEnemey_1.getWidth()/60;
		
	}

	/**
	 * Each sheet is cut 5 across and 2 down, which gives the 10 frames that ne walks through.
	 */
	public void createsprite() {
		spriteenemy1 = new Sprite(GameCanvas.imgEnemey_1,
				GameCanvas.imgEnemey_1.getWidth() / 5, GameCanvas.imgEnemey_1
						.getHeight() / 2);
		spriteenemy2 = new Sprite(GameCanvas.imgEnemey_2,
				GameCanvas.imgEnemey_2.getWidth() / 5, GameCanvas.imgEnemey_2
						.getHeight() / 2);
		spriteenemy3 = new Sprite(GameCanvas.imgEnemey_3,
				GameCanvas.imgEnemey_3.getWidth() / 5, GameCanvas.imgEnemey_3
						.getHeight() / 2);
		spriteenemy4 = new Sprite(GameCanvas.imgEnemey_4,
				GameCanvas.imgEnemey_4.getWidth() / 5, GameCanvas.imgEnemey_4
						.getHeight() / 2);

	}

	public void draw(Graphics g) {
		if (GameCanvas.beginGame) {
		
			// Painting starts with the highest row (hrs4y) and ends with the lowest (hrs1y), so
			// nearer racers overlap farther ones. The x values are paired in reverse: hrs1x goes
			// with hrs4y and hrs4x with hrs1y.
			spriteenemy4.setFrame(ne);
			spriteenemy4.setPosition(hrs1x+GameCanvas.imgEnemey_2.getWidth() / 10, hrs4y);
			spriteenemy4.paint(g);

			spriteenemy3.setFrame(ne);
			spriteenemy3.setPosition(hrs2x+GameCanvas.imgEnemey_2.getWidth() / 10, hrs3y);
			spriteenemy3.paint(g);
			
			spriteenemy2.setFrame(ne);
			spriteenemy2.setPosition(hrs3x+GameCanvas.imgEnemey_2.getWidth() / 10, hrs2y);
			spriteenemy2.paint(g);
			
			spriteenemy1.setFrame(ne);
			spriteenemy1.setPosition(hrs4x+GameCanvas.imgEnemey_2.getWidth() / 10, hrs1y);
			spriteenemy1.paint(g);

		}
	}

	// Random number from st (inclusive) to end (exclusive)
	public static int randam(int st, int end) {
		// randam(3,10) gives 3 + n % 7, a value from 3 to 9; randam(1,4) gives a value from 1 to
		// 3.
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + no % (end - st);
	}
	public void aminmateenemy() {
		ne++;
		// After frame 9 the index returns to 0.
		if (ne > 9) ne=0;
	}

	public void randomemenMovement() {
		if(GameCanvas.gameMode==0 && GameCanvas.beginGame && !GameCanvas.boolready)
		{
			System.out.println("random movement......");
		
		
				// In auto mode each racer moves by -mx/2 - R/3 - R/8 + R/4 + R/2 per tick, with
				// each term truncated on its own. For example, mx=6 and R=6 give -3-2-0+1+3 = -1,
				// and mx=9 and R=5 give -4-1-0+1+2 = -2.
				hrs1x = hrs1x - hrs1mx / 2 - Rhrs1x / 3-Rhrs1x/8;
				hrs1x = hrs1x + Rhrs1x / 4;

				hrs2x = hrs2x - hrs2mx / 2 - Rhrs2x / 3-Rhrs2x/8;
				hrs2x = hrs2x + Rhrs2x / 4;

				hrs3x = hrs3x - hrs3mx / 2 - Rhrs3x / 3-Rhrs3x/8;
				hrs3x = hrs3x + Rhrs3x / 4;

				hrs4x = hrs4x - hrs4mx / 2 - Rhrs4x / 3-Rhrs4x/8;
				hrs4x = hrs4x + Rhrs4x / 4;

				hrs1x = hrs1x + Rhrs1x / 2;
				hrs2x = hrs2x + Rhrs2x / 2;
				hrs3x = hrs3x + Rhrs3x / 2;
				hrs4x = hrs4x + Rhrs4x / 2;
				
			
			// On every 11th auto tick the player steps 1 px right, unless posX plus a fifth of
			// imgEnemey_1's width would reach ScreenW.
			countermoveXFauto++;
			if(countermoveXFauto>10)
			{
				if(Player.posX+GameCanvas.imgEnemey_1.getWidth()/5<ScreenW)
				Player.posX++;
				System.out.println("player going aage......");
				countermoveXFauto=0;
			}
		}
		
	}
	public void moveEnemyHorses() {

		if (GameCanvas.boolup == 1 && GameCanvas.gameMode==1 && GameCanvas.beginGame && !GameCanvas.boolready) {
			System.out.println("ok movement");
			// In manual mode with boolup at 1, each racer changes by -R/3 + R/5 + mx/5. For
			// example, R=6 and mx=6 give -2+1+1 = 0; R=5 and mx=5 give +1; R=9 and mx=9 give -1.
			hrs1x = hrs1x - Rhrs1x / 3;
			hrs1x = hrs1x + Rhrs1x / 5;
			hrs1x =hrs1x+hrs1mx/5;
			hrs2x = hrs2x - Rhrs2x / 3;
			hrs2x = hrs2x + Rhrs2x / 5;
			hrs2x = hrs2x+hrs2mx/5;
			hrs3x = hrs3x - Rhrs3x / 3;
			hrs3x = hrs3x + Rhrs3x / 5;
			hrs3x=hrs3x+hrs3mx/5;
			hrs4x = hrs4x - Rhrs4x / 3;
			hrs4x = hrs4x + Rhrs4x / 5;
			hrs4x=hrs4x+hrs4mx/5;
		countermoveXF++;
			if (countermoveXF > 10 ) {
				// The counter is cleared only when con.posfLx is past mid-screen. Until then it
				// keeps growing, so the player advances on the first tick that meets the
				// condition.
				if (con.posfLx > ScreenW / 2) {
					if(Player.posX+GameCanvas.imgEnemey_1.getWidth()/5<ScreenW)
					Player.posX++;
					System.out.println("player going aage......");
					countermoveXF = 0;
				}
			}
		} else if (GameCanvas.boolup == 0 && GameCanvas.gameMode == 1 && GameCanvas.beginGame && !GameCanvas.boolready) {
			// countermoveH goes 1, 2 and then resets, so every second tick each racer gains mx/2,
			// for example +4 when mx is 9.
			countermoveH++;
			if (countermoveH > 1) {
				
				hrs1x = hrs1x + hrs1mx / 2;
				hrs2x = hrs2x + hrs2mx / 2;
				hrs3x = hrs3x + hrs3mx / 2;
				hrs4x = hrs4x + hrs4mx / 2;
				countermoveH = 0;
			}
			// While posX is at or past ship height/8 (the start x that Player.resetItems sets) and
			// con.posfLx is past mid-screen, the player is pushed back 1 px per tick.
			if (Player.posX >= GameCanvas.imgShip.getHeight() / 8) {
				if (con.posfLx > ScreenW / 2) {
					Player.posX--;
					System.out.println("player going piche......");

				}
			}
		}
	}
	public void getRandomWhileRunning()
	{
		if(GameCanvas.beginGame)
		{
		// Jitter is re-rolled to the range 5 to 9, with neighbours kept distinct, which enlarges
		// the R terms in both movement formulas.
		Rhrs1x=randam(5,10);System.out.println("Rhrs1x"+Rhrs1x);
		Rhrs2x=randam(5,10);while(Rhrs1x==Rhrs2x){Rhrs2x=randam(5,10);}
		Rhrs3x=randam(5,10);System.out.println("Rhrs2x"+Rhrs2x);while(Rhrs2x==Rhrs3x){Rhrs3x=randam(5,10);}
		Rhrs4x=randam(5,10);System.out.println("Rhrs3x"+Rhrs3x);while(Rhrs3x==Rhrs4x){Rhrs4x=randam(5,10);}
		}
	}

	public void startTimer() {
		
		// The null check keeps a second call from starting another timer; the task first runs
		// after 10 ms and then every 30 ms.
		if (Enemy2Timer == null) {
			Enemy2Timer = new Timer();
			 Enemy2Timer.schedule(new Enemy2Animation(this), 10, 30 );
		}
	}

	static class Enemy2Animation extends TimerTask {
		Enemy2 enemy;
		int countergetRandom;
		public Enemy2Animation(Enemy2 enemy) {
			countergetRandom=0;
			this.enemy = enemy;
		}
		public void run() {
			
			// Both movement methods are called on every tick, but each checks gameMode, so only
			// one of them moves the racers.
			if (GameCanvas.beginGame && !GameCanvas.betdone) {
			enemy.aminmateenemy();
				enemy.moveEnemyHorses();
				enemy.randomemenMovement();
				countergetRandom++;
				// Offsets are redrawn every eleventh tick.
				if(countergetRandom>10)
				{
					enemy.getRandomWhileRunning();
					countergetRandom=0;
				}

			}

		}
	}

}
