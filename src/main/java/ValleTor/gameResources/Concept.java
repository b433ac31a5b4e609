/*
 * Runs one race round. It owns the player and the Enemy2 horses, counts down a round timer on a
 * background Timer, draws the finish line and flags, settles the bet when the timer reaches zero,
 * and ends the round once every runner has left the screen. The timer task lowers
 * counterTimeforGame every 20 or 25 ms while the game runs and no bet is pending. Once the counter
 * is negative, draw slides the finish line in from the right edge to a quarter of the screen, then
 * stops the scrolling and walks all the runners off to the right. The required order is
 * constructor, createSprite, then resetItems to start each round.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Concept {

    public Sprite spriteShip;
    public Sprite spriteBullet;
    public Sprite spritefLane;
    public Sprite spriteEnemy_1;
    public Sprite spriteEnemy_1Blast_2;
    static Sprite spriteobstacle;
    static Sprite runbtn;
    static Sprite spriteflag;
    static Sprite spriteflag1;
    public Player ship;
    /**
     * Timer ticks left before the finish line appears; each round starts at 1000, and the value
     * keeps falling below zero afterwards.
     */
    public static int counterTimeforGame;
    /**
     * x of the finish line; it starts at the right screen edge, and Background_2 stops scrolling
     * once this reaches W/2.
     */
    public static int posfLx;
    public static int posfLy;
    public GameCanvas GC;
    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;
    int tempScreenW = 0;
    int tempScreenH = 0;
    public static boolean gameWin;
    /**
     * Set once winnings are paid, so later frames with the counter at 0 do not pay again; each
     * round reset clears it.
     */
    public static boolean coinupdate;
    public Enemy2 enem2;
    public boolean hit;
    public boolean hit2;
    public boolean hit3;
    public int valueA;
    public int valueB;
    Timer AnimationTimer;
    private int MaxLevels = 3;
    int arr[][];
    int counterhit;
    int counterhit2;
    int counterhit3;
    /**
     * Map sizes indexed by MapNumber, used by Filltemp to size its copy.
     */
    public int MaxCol[] = {250, 250, 250, 250, 250, 250, 250};
    public int MaxRow[] = {5, 5, 5, 5, 5, 5, 5};
    public int distance;
    public int MapNumber;
    /**
     * Frames since the flags last changed; they advance on the 16th frame.
     */
    public int counterflagAnimation;
    public int decaDy;
    /**
     * Frame of the upper flag, cycling through 2 to 7; nflg1 drives the lower flag, cycling
     * downward through 7 to 3.
     */
    public int nflg;
    public int nflg1;
    public int Deca = 0;
    int tempX;
    int tempY;
    public static int startX;
    public static int startY;
    public static int counterdistance;
    int brickCount = 0;
    int Balltimer;
    int levelLength;
    public boolean boolenemonscreen;
    private int tempo;

    public Concept(GameCanvas GC) {
        this.GC = GC;

        MaxLevels = 5;
        tempScreenW = screenW;
        tempScreenH = screenH;
        coinupdate = false;

        if (screenH < 200) {

            decaDy = 1;

        } else if (screenH < 320) {
            decaDy = 1;

        } else {

            decaDy = 3;
        }

        nflg = 2;
        nflg1 = 7;
        counterflagAnimation = 0;

        counterdistance = 0;
        posfLx = screenW;

        // The horses' timer starts here at construction, while the ship's timer and this object's
        // timer start in resetItems.
        enem2 = new Enemy2(this);
        counterTimeforGame = 1000;
        enem2.startTimer();
        gameWin = false;
        ship = new Player(this);
    }

    /**
     * Restores every per-round value and restarts the timers. The finish line's bottom is placed
     * 50 px above the screen bottom plus the ad offset: with H = 320, offset 0 and a 60 px lane,
     * posfLy = 210. The null check in startTimer keeps repeated resets from adding timers here.
     */
    public void resetItems() {
        ship.resetItems();
        posfLy = (screenH - 50) + GameCanvas.AdsHeightDisplacement - GameCanvas.finishLane.getHeight();
        posfLx = screenW;
        GC.betobject.setInitials();
        enem2.resetItems();
        coinupdate = false;
        counterflagAnimation = 0;
        counterTimeforGame = 1000;
        distance = 0;
        nflg = 2;
        nflg1 = 7;
        counterdistance = 0;
        gameWin = false;
        ship.startTimer();
        startTimer();
    }

    /**
     * Copies the top-left MaxRow by MaxCol block of src for the current map into a new arr, so src
     * must be at least 5 by 250 for the sizes given.
     */
    void Filltemp(int[][] src) {
        arr = new int[MaxRow[MapNumber]][MaxCol[MapNumber]];
        for (int i = 0; i < MaxCol[MapNumber]; i++) {
            for (int j = 0; j < MaxRow[MapNumber]; j++) {
                arr[j][i] = src[j][i];
            }
        }
    }

    /**
     * The flag sprites are assigned to static fields, so they are shared across every Concept
     * instance.
     */
    public void createSprite(Sprite spriteShip, Sprite spriteBullet, Sprite spritefL, Sprite spriteflag, Sprite spriteflag1) {
        this.spriteShip = spriteShip;
        this.spriteBullet = spriteBullet;
        this.spritefLane = spritefL;
        this.spriteflag = spriteflag;
        this.spriteflag1 = spriteflag1;
        ship.createSprite(spriteShip);

        runbtn = new Sprite(GameCanvas.runbtn, GameCanvas.runbtn.getWidth(), GameCanvas.runbtn.getHeight());


        enem2.createsprite();

    }

    public void draw(Graphics g) {

        if (GameCanvas.beginGame == true) {
            //draw finishLane
            if (counterTimeforGame < 0) {
                spritefLane.setFrame(0);
                spritefLane.setPosition(posfLx, posfLy);
                spritefLane.paint(g);
                spriteflag1.setFrame(nflg);
                spriteflag1.setPosition(posfLx + (GameCanvas.finishLane.getWidth() / 2), posfLy - (GameCanvas.imgflag1.getHeight() / 2));
                spriteflag1.paint(g);
                // Slides left by one fiftieth of the horse image width per frame until it reaches
                // W/4; a 250 px image gives 5 px per frame.
                if (posfLx > screenW / 4) {
                    posfLx -= GameCanvas.imgEnemey_1.getWidth() / 50;
                }

                counterflagAnimation++;
                if (counterflagAnimation > 15) {
                    nflg++;
                    nflg1--;
                    // Wraps the upper flag from 8 back to 2 and the lower flag from 2 back to 7.
                    if (nflg > 7) {
                        nflg = 2;
                    }
                    if (nflg1 < 3) {
                        nflg1 = 7;
                    }
                    counterflagAnimation = 0;
                }

            }

            // The finish lane and upper flag are painted before the runners and the lower flag
            // after them, so the lower flag appears in front.
            this.enem2.draw(g);
            ship.draw(g);

            spriteflag.setFrame(nflg1);
            spriteflag.setPosition(posfLx + (GameCanvas.finishLane.getWidth() / 2), (posfLy + (GameCanvas.finishLane.getHeight())) - (GameCanvas.imgflag.getHeight() / 2));
            spriteflag.paint(g);
            if (GameCanvas.gameMode == 1) {
                runbtn.setFrame(0);
                runbtn.setPosition(screenW - runbtn.getWidth(), ((screenH - 50) + GameCanvas.AdsHeightDisplacement) - GameCanvas.runbtn.getHeight());
                runbtn.paint(g);
            }

            // the bet is won only if the player is ahead of every horse when time runs out
            if ((counterTimeforGame == 0) && (!coinupdate)) {
                // The one-fifth width offset is added on both sides and cancels, so this is a
                // strict comparison of Player.posX with each horse's x; a tie loses. A win adds
                // twice finalbetoF_ to the balance and saves it. The check runs only on a frame
                // drawn while the counter is exactly 0.
                if (Player.posX + (GameCanvas.imgEnemey_1.getWidth() / 5) > enem2.hrs1x + (GameCanvas.imgEnemey_1.getWidth() / 5)) {
                    if (Player.posX + (GameCanvas.imgEnemey_1.getWidth() / 5) > enem2.hrs2x + (GameCanvas.imgEnemey_1.getWidth() / 5)) {
                        if (Player.posX + (GameCanvas.imgEnemey_1.getWidth() / 5) > enem2.hrs3x + (GameCanvas.imgEnemey_1.getWidth() / 5)) {
                            if (Player.posX + (GameCanvas.imgEnemey_1.getWidth() / 5) > enem2.hrs4x + (GameCanvas.imgEnemey_1.getWidth() / 5)) {
                                gameWin = true;
                                System.out.println("you are at 1 POS");
                                coinupdate = true;
                                BetScreen.coinNo_ += (2 * GC.finalbetoF_);
                                GC.betobject.setcoins();
                            } else {
                                gameWin = false;
                                System.out.println("you LOST the BET");
                            }
                        } else {
                            gameWin = false;
                            System.out.println("you LOST the BET");
                        }
                    } else {
                        gameWin = false;
                        System.out.println("you LOST the BET");
                    }
                } else {
                    gameWin = false;
                    System.out.println("you LOST the BET");
                }
            }

            // With the line stopped, scrolling inputs are zeroed and every runner moves right by
            // one seventy-fifth of the horse image width per frame, so a 150 px image gives 2 px.
            if (posfLx <= screenW / 4) {
                Background_2.accBg = 0;
                Player.player_Auto_Speed = 0;
                System.out.println("camrea stopped........camrea stopped........camrea stopped........camrea stopped........");
                Player.posX += GameCanvas.imgEnemey_1.getWidth() / 75;
                enem2.hrs1x += GameCanvas.imgEnemey_1.getWidth() / 75;
                enem2.hrs2x += GameCanvas.imgEnemey_1.getWidth() / 75;
                enem2.hrs3x += GameCanvas.imgEnemey_1.getWidth() / 75;
                enem2.hrs4x += GameCanvas.imgEnemey_1.getWidth() / 75;
                // java.util.Timer fixes its period at schedule time, so this value only affects a
                // Background_2 timer scheduled after this point.
                Background_2.runspeed = 500;
                // The round ends only after the player and all four horses are past the right
                // edge: the full-screen ad is shown if one is loaded, otherwise the result screen
                // via gameOver.
                if ((Player.posX > screenW) && (enem2.hrs1x > screenW) && (enem2.hrs2x > screenW) && (enem2.hrs3x > screenW) && (enem2.hrs4x > screenW)) {
                    if (FullScreenAd.addImg != null) {
                        GameCanvas.CurrentScreen = GameCanvas.FSAScreen;
                        GameCanvas.beginGame = false;
                    } else {
                        GameCanvas.CurrentScreen = GameCanvas.RScreen;
                        GC.gameOver();
                    }
                }
            }
        }

    }

    public void startTimer() {
        // Screens larger than 240 by 320 tick every 25 ms, others every 20 ms; the period only
        // matters when the timer is first created.
        if (screenH > 320 && screenW > 240) {
            Balltimer = 25;
        } else {
            Balltimer = 20;
        }
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationConcept(this), 10, Balltimer);
        }
    }

    static class AnimationConcept extends TimerTask {

        Concept lc;

        public AnimationConcept(Concept lc) {
            this.lc = lc;
        }

        public void run() {
            // Runs on the timer thread; distance is updated before the counter drops, so the final
            // positive tick still counts.
            if ((lc.GC.beginGame) && (!lc.GC.betdone)) {
                lc.calculateDistance();
                lc.counterTimeforGame--;

            }

        }
    }

    /**
     * Adds one distance unit every 10 positive ticks, so a full 1000-tick countdown gives a
     * distance of 100.
     */
    public void calculateDistance() {
        if (counterTimeforGame > 0) {
            counterdistance++;
            if (counterdistance >= 10) {
                distance++;
                counterdistance = 0;
            }
        }
    }
}
