/*
 * Runs one betting race round on a full-screen canvas: the player picks a mode, picks a bet, sees
 * a ready overlay, watches or steers the race, and then gets a result screen, with a buy screen
 * and a full-screen ad screen alongside. Nearly all state lives in public static fields that the
 * helper screens and the animation timer task share, and `CurrentScreen` together with the phase
 * flags `modeselection`, `betdone`, `boolready` and `beginGame` decides what `paint`, `keyPressed`
 * and the pointer handlers do. The constructor must load images before it creates sprites, because
 * `createSprite` divides the loaded images into frames. `SetInitialValue` resets a round and
 * starts the timers. The ad callbacks fill image and URL fields on `MenuCanvas`, which `drawAdd`
 * paints as strips at the top and bottom.
 */
package MelnoVio;

import ValleTor.gameResources.Background_2;
import ValleTor.gameResources.BetScreen;
import ValleTor.gameResources.Concept;
import ValleTor.gameResources.FullScreenAd;
import ValleTor.gameResources.ModeSelection;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

/**
 * Implements the ad library callback interface, so `adsReceived` and `adsReceivedError` may be
 * called from outside the paint and input flow to swap the ad images.
 */
public class GameCanvas extends Canvas implements AddsResponce {

    /**
     * Replaced in the constructor, where both screen-height branches pick the large bold monospace
     * font.
     */
    public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    String str_score = "";

    //for touch pad
    public static boolean LRBtn = false;
    /**
     * Taken from `Constants` when the object is built, not from `getWidth`/`getHeight`, so all
     * layout and hit boxes assume that fixed size; `sizeChanged` blocks drawing and input whenever
     * the real size differs.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Screen ids compared against `CurrentScreen`: 1 game, 2 result, 3 full-screen ad
     * (`FSAScreen`), 4 buy.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int buyScreen = 4;
    public static int CurrentScreen = GScreen;
    public static int gameMode = 0; //1 for manual   -- 0 for auto
    /**
     * Stake deducted for the current round: 100, 200, 500 or 1000 coins. `SetInitialValue` resets
     * it to 0.
     */
    public static  int finalbetoF_ = 0;
    public int selectedMode = 1;
    /**
     * With `MaxMenuItem` at 1, a `selectedMenu` or `selectedBMenu` value of `MaxMenuItem + 1`
     * (that is 2) means the ad strip has focus, and OK then opens the ad URL.
     */
    int MaxMenuItem = 1;
    int selectedMenu = 1;
    /**
     * Focus on the bet screen: 0 is no focus, 1 is the bet or buy button, 2 is the ad strip; the
     * up and down handlers wrap it within 0..`selectedMenuMaxValue`.
     */
    public static int selectedBMenu = 0;
    int selectedMenuMinValue = 1;
    int selectedMenuMaxValue;
    public static boolean[] isAsdOn = {false, true}; // first for up and second for bottom
    /**
     * Set to 1 when OK is pressed or the run button is tapped, and back to 0 by `keyReleased`
     * while the race runs.
     */
    public static int boolup = 0; //paused
    /**
     * False while the canvas size differs from the design size; `paint` then shows only a message
     * and key and pointer input is ignored.
     */
    boolean screen_size = true;
    /**
     * Phase flags: `modeselection` is the first phase, `betdone` the bet screen, `boolready` the
     * ready overlay and `beginGame` the running race; the handlers below move between them by
     * setting one and clearing another.
     */
    public static boolean boolready = false;
    public static boolean boolGameOver = false;
    public static boolean beginGame = false;
    public static boolean betdone = false;
    public static boolean modeselection = true;
    Image iFScreen;   //full screen img
    Image tempImg;
    public Image background;
    public static Image imgbuycoins;
    public static Image imgReady;
    public static Image imgrscreen;
    public static Image imgGameOver;
    public static Image imgPause;
    public static Image imgEnemyBlast_2;
    public static Image imgflag;
    public static Image imgflag1;
    public static Image imgShip;
    public static Image imgBackground_1;
    public static Image imgBackground_2;
    public static Image imgBackground_3;
    public static Image imgBackground_4;
    public static Image imgLevelCleared;
    public static Image imgobs;
    public static Image imgEnemey_1;
    public static Image imgEnemey_2;
    public static Image imgEnemey_3;
    public static Image imgEnemey_4;
    public static Image runbtn;
    public static Image betImage;
    public static Image betbtn1;
    public static Image betbtn2;
    public static Image betbtn3;
    public static Image betbtn4;
    public static Image betbtn;
    public static Image buybtn;
    public static Image imgleftbtn;
    public static Image imgrightbtn;
    public static Image betRing;
    public static Image readyBg;
    public static Image menuBg;
    public static Image autoMode;
    public static Image manualMode;
    public static Image modeRing;
    public static Image finishLane;
    Sprite spriteShip;
    Sprite spriteBullet;
    Sprite spritefL;
    Sprite spriteflag;
    Sprite spriteflag1;
    /**
     * Vertical shift of the top and bottom ad strips and the header text: 15 when the screen
     * height is 320 or less, otherwise 0.
     */
    public static int AdsHeightDisplacement = 0;
    /**
     * `SetInitialValue` sets it to 1; `gameOver` compares it with `MAXscore` and stores it when it
     * is higher.
     */
    public static double score = 0;
    public static double MAXscore = 0;
    /**
     * Stays null until the first `startTimer`, and that null check keeps `startTimer` from
     * scheduling a second task.
     */
    Timer AnimationTimer;
    MenuCanvas MC;
    FullScreenAd fsa;
    ApplicationMidlet AppMidlet;
    DrawResultPage drawResult;
    Concept con;
    BuyCoins buyobj;
    Background_2 gameBackground_2;
    public BetScreen betobject;
    ModeSelection modeobject;
    public static int FSAScreen = 3;
    public static int bulletCount = 0;
    /**
     * Shorter and longer screen sides, whatever the orientation; they size the run button so its
     * shape matches the portrait layout.
     */
    int tempScreenW = 0;
    int tempScreenH = 0;
    public static boolean showbetamt;
    /**
     * Set by `drawboundryonBetScreen` when the keypad focus rectangle is drawn around the bet or
     * buy button.
     */
    public static boolean drawbuyboundry;
    public static int gameLevel = 2;
    public static boolean handleOk = false;
    public static int gameTimerSpeed = 50;
    public static int level ;

    // to handle screen orentaion change
    protected void sizeChanged(int w, int h) {
        // Only an exact match with the design size counts as a usable layout; any rotation or
        // other resize sets the flag false until the size comes back.
        if ((w == Constants.CANVAS_WIDTH) && (h == Constants.CANVAS_HEIGHT)) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    public GameCanvas(ApplicationMidlet appMidlet) {
        // Full-screen mode is set first, so the whole design area, including the ad strips, can be
        // drawn.
        setFullScreenMode(true);

        // On screens 320 pixels high or less the ad strips move 15 pixels toward the centre (the
        // top strip up, the bottom strip down), and so do the hit boxes that use
        // `AdsHeightDisplacement`.
        if (screenH <= 320) {
            ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
            AdsHeightDisplacement = 15;
        } else {
            ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
            AdsHeightDisplacement = 0;
        }

        // Example: a 320x240 screen gives `tempScreenW` 240 and `tempScreenH` 320, so the run
        // button is sized from the portrait dimensions.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }
        gameMode = 0;
        AppMidlet = appMidlet;
        // The helper screens must exist before `LoadImage`, which calls `fsa.LoadImages`, and
        // before `createSprite`, which hands sprites to `con`, `gameBackground_2`, `betobject` and
        // `modeobject`.
        drawResult = new DrawResultPage(this, appMidlet);
        buyobj = new BuyCoins(this);
        con = new Concept(this);
        betobject = new BetScreen();
        modeobject = new ModeSelection();
        fsa = new FullScreenAd(appMidlet, this);
        gameBackground_2 = new Background_2();
        bulletCount = 0;
        // Image loading must come first, because `createSprite` reads the sizes of `imgShip`,
        // `finishLane` and the flag images.
        LoadImage();
        createSprite();
        screen_size = true;
        // Computes the upper bound for menu focus from the current `isAsdOn` state.
        selectedMenuMinMaxValue();
    }

    void SetInitialValue() {
        // Puts the round back at the mode-selection phase on the game screen with no stake, level
        // 1, keypad focus reset and OK handling enabled.
        beginGame = false;
        betdone = false;
        modeselection = true;
        resetItems();

        level = 1;


        LRBtn = false;
        GameCanvas.finalbetoF_ = 0;
        gameMode = 0;
        gameLevel = 1;
        CurrentScreen = GScreen;
        GameCanvas.boolGameOver = false;
        showbetamt = true;
        selectedMenu = 1;
        selectedBMenu = 0;
        handleOk = true;

        drawbuyboundry = false;
        boolup = 0; //paused or running
        bulletCount = 0;

        // Reads the best score from the record store helper; an empty string means none has been
        // saved and gives 0.
        str_score = rms_counter.Get("MAXscore");
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            // If the stored text cannot be parsed, the exception is swallowed and `MAXscore` keeps
            // whatever value it already had.
            try {
                // stored by gameOver() as a double string
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception ex) {
            }
        }
        // The score starts at 1, not 0, for each round.
        score = 1;

        con.resetItems();
        modeobject.resetItems();
        // Background coordinates are reset before its timer starts, so the first tick works from
        // the reset position.
        gameBackground_2.setCoordinates();

        gameBackground_2.startTimer();
        // Starts the shared animation timer only if it has never been created; see `startTimer`.
        startTimer();
    }

    void resetItems() {
    }

    protected void hideNotify() {
        super.hideNotify();
        beginGame = false; // always paused when this canvas is hidden
    }

    void LoadImage() {
        try {
            // Each image is loaded and scaled in its own try block, so a missing or broken
            // resource leaves only that one static field unset while the rest still load. Sizes
            // are fractions of the design screen size.
            imgBackground_1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), screenW, screenH);
        } catch (Exception ex) {
        }
        try {
            // Example on 240x320: 0.78125*240 = 187 and 0.625*320 = 200, so the result panel is
            // scaled to 187x200.
            imgrscreen = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/rscreen.png"), (int) (0.78125 * screenW), (int) (0.6250 * screenH));
        } catch (Exception ex) {
        }
        try {
            imgbuycoins = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/buycoins.png"), (int) (0.70125 * screenW), (int) (0.5950 * screenH));
        } catch (Exception ex) {
        }
        try {
            readyBg = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg4.png"), screenW, screenH);
        } catch (Exception ex) {
        }
        try {
            // The finish lane is a single-frame image; `createSprite` uses its full size as the
            // frame size.
            finishLane = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/finishane.png"), (int) (0.0562500 * screenW), (int) (0.2441666666666667 * screenH));
        } catch (Exception ex) {
        }
        try {
            // The same `bg4.png` is scaled to full screen three times, for `readyBg`, `menuBg` and
            // `iFScreen`.
            menuBg = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg4.png"), screenW, screenH);
        } catch (Exception ex) {
        }
        try {
            modeRing = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/modeRing.png"), (int) (0.3125 * screenW), (int) (0.16666666666666663 * screenH));
        } catch (Exception ex) {
        }
        try {
            manualMode = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/manualM.png"), (int) (0.3125 * screenW), (int) (0.16666666666666663 * screenH));
        } catch (Exception ex) {
        }
        try {
            autoMode = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/autoM.png"), (int) (0.3125 * screenW), (int) (0.16666666666666663 * screenH));
        } catch (Exception ex) {
        }
        try {
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) (0.48 * screenW), (int) (0.2866666666666667 * screenH));
        } catch (Exception ex) {
        }
        try {
            imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (0.625 * screenW), (int) (0.4166666666666667 * screenH));
        } catch (Exception ex) {
        }
        try {
            imgLevelCleared = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/next_level.png"), (int) (0.8333333333333334 * screenW), (int) (0.25 * screenH));
        } catch (Exception ex) {
        }
        try {
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (0.48 * screenW), (int) (0.2866666666666667 * screenH));
        } catch (Exception ex) {
        }


        try {
            betImage = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/betscreen.png"), screenW, screenH);
        } catch (Exception ex) {
        }
        try {
            betbtn = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bet.png"), (int) (0.1875 * screenW), (int) (0.16666666666666663 * screenH));
        } catch (Exception ex) {
        }
        try {
            betbtn1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/betbtn1.png"), (int) (0.1875 * screenW), (int) (0.25 * screenH));
        } catch (Exception ex) {
        }
        try {
            betbtn2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/betbtn2.png"), (int) (0.1875 * screenW), (int) (0.25 * screenH));
        } catch (Exception ex) {
        }
        try {
            betbtn3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/betbtn3.png"), (int) (0.1875 * screenW), (int) (0.25 * screenH));
        } catch (Exception ex) {
        }
        try {
            betbtn4 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/betbtn4.png"), (int) (0.1875 * screenW), (int) (0.25 * screenH));
        } catch (Exception ex) {
        }
        try {
            betRing = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/btnRing.png"), (int) (0.1875 * screenW), (int) (0.25 * screenH));
        } catch (Exception ex) {
        }
        try {
            buybtn = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/buy.png"), (int) (0.1875 * screenW), (int) (0.16666666666666663 * screenH));
        } catch (Exception ex) {
        }
        try {
            imgleftbtn = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/left.png"), (int) (0.125 * screenW), (int) (0.125 * screenH));
        } catch (Exception ex) {
        }
        try {
            imgrightbtn = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/right.png"), (int) (0.125 * screenW), (int) (0.125 * screenH));
        } catch (Exception ex) {
        }



        try {
            // Scaled to 50 pixels high to match the 50-pixel ad strips; it is the fallback ad
            // image when no ad arrives or the ad request fails.
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (Exception ex) {
        }

        try {
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg4.png"), screenW, screenH);
        } catch (Exception ex) {
        }



        try {
            // Example with `tempScreenW` 240 and `tempScreenH` 320: 0.2083333*240 = 49.99
            // truncates to 49, and 0.15625*320 = 50, so the button is 49x50.
            runbtn = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/runbtn.png"), (int) (0.2083333 * tempScreenW),
                    (int) (0.156250 * tempScreenH));
        } catch (Exception ex) {
        }

        // The full-screen ad helper scales its own images to the same design size.
        fsa.LoadImages(screenW, screenH);
        loadShip();
        loadFlag();
        loadFlag1();
        loadEnemy();
    }

    void loadShip() {
        try {
            // The ship image is a sheet of 5 columns by 2 rows. Each frame is sized as a fraction
            // of the screen, and the sheet is scaled to frame size times columns and rows. Example
            // on 240x320: frame 47x92, so the sheet is 235x184, and `createSprite` divides it back
            // into 47x92 frames.
            int MaxCol_man1_ = 5; // 5 col
            int MaxRow_man1_ = 2; // 2 row
            int hWidth = (int) (screenW * 0.19750);
            int hHeight = (int) (screenH * 0.29);
            hWidth *= MaxCol_man1_;
            hHeight *= MaxRow_man1_;
            // Keeps the sheet width divisible by 5 and the height by 2, because `Sprite` rejects a
            // frame size that does not divide the image exactly.
            if (hWidth % 5 != 0) {
                hWidth -= hWidth % 5;
            }
            if (hHeight % 2 != 0) {
                hHeight -= hHeight % 2;
            }
            imgShip = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/ship.png"), hWidth, hHeight);
        } catch (Exception ex) {
        }
    }

    void loadFlag() {
        try {
            int MaxCol_man1_ = 4; // 4 col
            int MaxRow_man1_ = 2; // 2 row
            // The flag sheet has 4 columns by 2 rows, giving 8 frames, indices 0..7. Example on
            // 240x320: frame 18x74, so the sheet is 72x148.
            int hWidth = (int) (screenW * 0.07625);
            int hHeight = (int) (screenH * 0.2341666666666667);
            hWidth *= MaxCol_man1_;
            hHeight *= MaxRow_man1_;
            if (hWidth % 4 != 0) {
                hWidth -= hWidth % 4;
            }
            if (hHeight % 2 != 0) {
                hHeight -= hHeight % 2;
            }
            imgflag = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/flag-sp.png"), hWidth, hHeight);
        } catch (Exception ex) {
        }
    }

    void loadFlag1() {
        try {
            int MaxCol_man1_ = 4; // 4 col
            int MaxRow_man1_ = 2; // 2 row
            // Loads the same flag sheet at a smaller size for the second flag. Example on 240x320:
            // frame 10x42, so the sheet is 40x84.
            int hWidth = (int) (screenW * 0.0425);
            int hHeight = (int) (screenH * 0.1341666666666667);
            hWidth *= MaxCol_man1_;
            hHeight *= MaxRow_man1_;
            if (hWidth % 4 != 0) {
                hWidth -= hWidth % 4;
            }
            if (hHeight % 2 != 0) {
                hHeight -= hHeight % 2;
            }
            imgflag1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/flag-sp.png"), hWidth, hHeight);
        } catch (Exception ex) {
        }
    }

    void loadEnemy() {
        try {
            int MaxCol_man1_ = 5; // 5 col
            int MaxRow_man1_ = 2; // 2 row
            // The horse sheets use the same 5x2 layout and frame fractions as the ship, so all
            // racers share one frame size.
            int hWidth = (int) (screenW * 0.19750);
            int hHeight = (int) (screenH * 0.29);
            hWidth *= MaxCol_man1_;
            hHeight *= MaxRow_man1_;
            if (hWidth % 5 != 0) {
                hWidth -= hWidth % 5;
            }
            if (hHeight % 2 != 0) {
                hHeight -= hHeight % 2;
            }
            // All four horses share one try block, so if one fails to load, the horses after it
            // stay unset.
            imgEnemey_1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/horse1.png"), hWidth, hHeight);
            imgEnemey_2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/horse2.png"), hWidth, hHeight);
            imgEnemey_3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/horse3.png"), hWidth, hHeight);
            imgEnemey_4 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/horse4.png"), hWidth, hHeight);
        } catch (Exception ex) {
        }
    }

    void createSprite() {
        // Frame sizes are the sheet size divided by the column and row counts used when loading,
        // and the frame grids depend on those counts matching. A sheet that failed to load is
        // still null here.
        spriteShip = new Sprite(imgShip, imgShip.getWidth() / 5, imgShip.getHeight() / 2);
        spritefL = new Sprite(finishLane, finishLane.getWidth(), finishLane.getHeight());
        spriteflag = new Sprite(imgflag, imgflag.getWidth() / 4, imgflag.getHeight() / 2);
        spriteflag1 = new Sprite(imgflag1, imgflag1.getWidth() / 4, imgflag1.getHeight() / 2);
        // Hands the sprites to `con`, which draws the race; `spriteBullet` is passed as it stands
        // in its field.
        con.createSprite(spriteShip, spriteBullet, spritefL, spriteflag, spriteflag1);
        gameBackground_2.createSprite(imgBackground_3);
        betobject.createSprite();
        modeobject.createSprite();
    }

    void selectedMenuMinMaxValue() { // use of this method is to handle selected isAsdOn value
        // With `MaxMenuItem` 1 and the bottom ad on, the focus can reach 2 (the ad strip); with it
        // off, the maximum is 1 and the ad cannot be focused.
        if (!isAsdOn[1]) {
            selectedMenuMinValue = 1;
        }

        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void paint(Graphics g) {
        // While the size is wrong, the race is paused and only the orientation message is drawn,
        // so no layout at the design size is painted onto a rotated screen.
        if (screen_size == false) {
            beginGame = false;
            showisOrientationChange(g);
            return;
        }
        // Clears to white and clips to the design area before any screen draws; later layers paint
        // over earlier ones.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        //to draw screen
        if (CurrentScreen == buyScreen) { //buy screen
            buyobj.drawMenuItem(g);
        } else if (CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
            // The result screen draws the game scene, then the finish lane and two animated flags,
            // and last the result page on top.
            drawGamesection(g);
            con.spritefLane.setFrame(0);
            con.spritefLane.setPosition(con.posfLx, con.posfLy);
            con.spritefLane.paint(g);

            spriteflag1.setFrame(con.nflg);
            spriteflag1.setPosition(con.posfLx + finishLane.getWidth() / 2, con.posfLy - imgflag1.getHeight() / 2);
            spriteflag1.paint(g);
            // The flag frames advance on every 16th paint, when the counter passes 15 and resets.
            // `nflg` steps up and wraps from 8 back to 2, so it cycles 2..7; `nflg1` steps down
            // and wraps from 2 up to 7, so it cycles 3..7. The speed follows the repaint rate.
            con.counterflagAnimation = con.counterflagAnimation + 1;
            if (con.counterflagAnimation > 15) {
                con.nflg = con.nflg + 1;
                con.nflg1 = con.nflg1 - 1;
                if (con.nflg > 7) {
                    con.nflg = 2;
                }
                if (con.nflg1 < 3) {
                    con.nflg1 = 7;
                }
                con.counterflagAnimation = 0;
            }

            spriteflag.setFrame(con.nflg1);
            spriteflag.setPosition(con.posfLx + finishLane.getWidth() / 2, con.posfLy + finishLane.getHeight() - imgflag.getHeight() / 2);
            spriteflag.paint(g);
            // Drawn after the flags so the result panel sits above them.
            drawResult.drawResultPage(g);
        }
        // A separate check, not part of the chain above, so the ad screen draws the game scene
        // with the ad over it.
        if (CurrentScreen == FSAScreen) { //for fullscreen ad
            drawGamesection(g);
            fsa.DrawFullScreenAd(g);
        }
        // The ad strips and the back button are drawn after every screen, so they stay on top.
        drawAdd(g);
        drawBack(g);
    }

    private void showisOrientationChange(Graphics g) {

        // Uses the current real size rather than the cached design size, because this runs only
        // when the two differ.
        int W = getWidth();
        int H = getHeight();
        g.setColor(0x191919);
        g.fillRect(0, 0, W, H);
        g.setColor(0xFFFFFF);
        g.drawString("screen orientation change", W / 2, 55, Graphics.HCENTER | Graphics.TOP);
        g.drawString("is not supported", W / 2, 75, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER | Graphics.TOP);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.HCENTER | Graphics.TOP);

    }

    void drawGamesection(Graphics g) {
        // Layers the current phase: the mode-selection menu, the bet screen, or the race road with
        // the racers and distance. Then come the coin count, and either the ready overlay or the
        // pause overlay. Example: `gap` on a 240-wide screen is 30, so the coin count sits at x =
        // 240 - 45 = 195.
        int gap = screenW / 8;

        g.setFont(ScreenFont);

        g.setColor(215, 249, 19);
        // The mode-selection header and coin count are drawn here directly, because `drawCoinNo_`
        // below is called only in the later phases.
        if (modeselection) {
            g.drawImage(menuBg, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);

            modeobject.drawModebtns(g);
            g.drawString("Select the Mode...", 0, AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            //draw Coins inital
            g.drawString("" + betobject.coinNo_ + "", screenW - (int) (gap * 1.5), AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);

        }


        if (betdone) {
            g.drawImage(menuBg, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);

            betobject.drawbtns(g);
            drawboundryonBetScreen(g);
        }
        // The race scene is drawn only after both the mode and the bet have been chosen.
        if (betdone == false && modeselection == false) {
            gameBackground_2.drawRoad(g);
            con.draw(g);

            drawScore(g);
        }
        if (betdone || boolready || beginGame) {
            drawCoinNo_(g);
        }
        // The ready overlay wins. Otherwise the pause image appears in the race phase when the
        // race is not running and not over, and not under the ad or result screens; for example
        // after `hideNotify` clears `beginGame`.
        if (boolready == true) {
            drawReady(g);
        } else if (!boolready && !beginGame && !boolGameOver && !betdone && !modeselection && CurrentScreen != FSAScreen && CurrentScreen != RScreen) {
            drawPause(g);
        } else if (boolGameOver) {
        }

        g.setColor(255, 255, 255);

    }

    public void drawScore(Graphics g) {
        // Dark text at the top left, shifted by `AdsHeightDisplacement`, showing the distance
        // `con` holds.
        int gap = 2;
        g.setFont(ScreenFont);
        g.setColor(25, 25, 25);
        g.drawString("Distance :" + con.distance + "", gap, AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);

    }

    public void drawCoinNo_(Graphics g) {
        // Picks the header text and colour by phase: dark text over the race road, yellow-green
        // over the menu backgrounds, with "Choose Bet" added on the bet screen.
        int gap = screenW / 8;
        g.setFont(ScreenFont);
        g.setColor(215, 249, 19);
        if (modeselection) {
            g.setColor(215, 249, 19);
            g.drawString("Select the Mode...", screenW / 2, AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            g.drawString("" + betobject.coinNo_ + "", screenW - (int) (gap * 1.5), AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        } else if (beginGame || boolready) {
            g.setColor(25, 25, 25);
            g.drawString("" + betobject.coinNo_ + "", screenW - (int) (gap * 1.5), AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        } else if (betdone) {
            g.setColor(215, 249, 19);
            g.drawString("Choose Bet", gap, AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            g.drawString("" + betobject.coinNo_ + "", screenW - (int) (gap * 1.5), AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);

        }

    }

    public void drawReady(Graphics g) {
        // The full-screen background goes under the ready image and hides the race behind it.
        g.drawImage(readyBg, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(imgReady, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        g.drawImage(imgPause, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    private void drawBackground(Graphics g) {  //static draw
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawImgNextLevel(Graphics g) {//for drawing next level image;
        // With a VCENTER anchor placed half the image height above the middle, the bottom edge of
        // the image lands exactly on the vertical midline of the screen.
        g.drawImage(imgLevelCleared, screenW / 2, screenH / 2 - imgLevelCleared.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void gameOver() {
        // Vibrates for 1000 ms and stops the race. The best score is written only when this round
        // beats it, as the text form of the double, for example "42.0", which `SetInitialValue`
        // parses back.
        Display.getDisplay(AppMidlet).vibrate(1000);

        beginGame = false;
        resetItems();
        //set max score
        if (score > MAXscore) {
            MAXscore = score;
            rms_counter.Set("MAXscore", "" + MAXscore);
        }

    }

    void changeScreen() {
        // Switches to the result screen; the next paint and input go through the `RScreen`
        // branches.
        CurrentScreen = RScreen;
    }

    void drawBack(Graphics g) {

        // The back button is anchored to the bottom-right corner; `calculateSelectionitem` and
        // `pointerReleased` test the same rectangle.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);

    }

    public void mypaint() {
        // `serviceRepaints` blocks until the requested paint has finished, so the screen reflects
        // the new state before the caller goes on.
        repaint();
        serviceRepaints();
    }

    public void keyPresssedMenu(int keyCode) {
        // Keypad handling during the race phase; up, left, right and left soft are empty handlers
        // here.
        switch (keyCode) {
            case Constants.UP_KEY: {
                HandleUp();
            }
            break;
            case Constants.DOWN_KEY: {
                HandleDown();
            }
            break;

            case Constants.LEFT_KEY: {
                HandleLeft();
            }
            break;

            case Constants.RIGHT_KEY: {
                HandleRight();
            }
            break;

            case Constants.OK_KEY: {
                // Marks the key as held before OK is handled; `keyReleased` clears it while the
                // race runs.
                boolup = 1;
                HandelOKKey();
            }
            break;


            case Constants.LEFT_SOFT_KEY: {
                HandleLeftSoft();
            }
            break;
            case Constants.RIGHT_SOFT_KEY: {
                HandleRightSoft();
            }
            break;

        }
    }

    public void keyPresssedMenuonBettingS(int keyCode) {
        // Keypad handling on the bet screen: up and down move focus between nothing, the bet or
        // buy button and the ad, left and right step the bet amount, and OK confirms.
        switch (keyCode) {
            case Constants.UP_KEY: {
                HandleUpBetScreen();
            }
            break;
            case Constants.DOWN_KEY: {
                HandleDownBetScreen();
            }
            break;

            case Constants.LEFT_KEY: {
                betobject.handleBetBtnLeft();
            }
            break;

            case Constants.RIGHT_KEY: {
                betobject.handleBetBtnRight();
            }
            break;

            case Constants.OK_KEY: {
                HandleBetScreenOKKey();
            }
            break;

            case Constants.LEFT_SOFT_KEY: {
                HandleLeftSoft();
            }
            break;
            case Constants.RIGHT_SOFT_KEY: {
                HandleRightSoft();
            }
            break;

        }
    }

    public void keyPresssedMenuModeS(int keyCode) {
        // Keypad handling on the mode-selection screen: left and right toggle the mode, and OK
        // confirms it.
        switch (keyCode) {
            case Constants.UP_KEY: {
                HandleUp();
            }
            break;
            case Constants.DOWN_KEY: {
                HandleDown();
            }
            break;

            case Constants.LEFT_KEY: {
                HandleLeftMode();
            }
            break;

            case Constants.RIGHT_KEY: {
                HandleRightMode();
            }
            break;

            case Constants.OK_KEY: {
                HandleModeOKKey();
            }
            break;

            case Constants.LEFT_SOFT_KEY: {
                HandleLeftSoft();
            }
            break;
            case Constants.RIGHT_SOFT_KEY: {
                HandleRightSoft();
            }
            break;

        }
    }

    private void HandleBetScreenOKKey() {
        // With the ad focused, OK opens the URL stored in `MenuCanvas.addURL`. With focus 1 it
        // tries to place the bet, and with focus 0 it does nothing.
        if (selectedBMenu == MaxMenuItem + 1) {
            beginGame = false;
            openTopURl(); //open URL
        }


        else if (selectedBMenu != 0) {
            if (selectedBMenu == 1) {
                // Bet tiers by `betNo_`: 0 costs 100, 1 costs 200, 2 costs 500 and 3 costs 1000. A
                // tier goes ahead only if the coins cover it: the stake is deducted, `setcoins` is
                // called, the ready overlay is shown and the bet screen is left. Example: 300
                // coins and tier 1 leaves 100 coins with a stake of 200.
                if (betobject.betNo_ == 0 && betobject.coinNo_ >= 100) {
                    betobject.coinNo_ = betobject.coinNo_ - 100;
                    betobject.setcoins();
                    finalbetoF_ = 100;
                    boolready = true;
                    betdone = false;

                } else if (betobject.betNo_ == 1 && betobject.coinNo_ >= 200) {
                    betobject.coinNo_ = betobject.coinNo_ - 200;
                    betobject.setcoins();
                    finalbetoF_ = 200;
                    boolready = true;
                    betdone = false;

                } else if (betobject.betNo_ == 2 && betobject.coinNo_ >= 500) {
                    betobject.coinNo_ = betobject.coinNo_ - 500;
                    betobject.setcoins();
                    finalbetoF_ = 500;
                    boolready = true;
                    betdone = false;

                } else if (betobject.betNo_ == 3 && betobject.coinNo_ >= 1000) {
                    betobject.coinNo_ = betobject.coinNo_ - 1000;
                    betobject.setcoins();
                    finalbetoF_ = 1000;
                    boolready = true;
                    betdone = false;
                } else if (betobject.showbuy) {


                    // Reached when the chosen tier is not affordable and the bet screen shows its
                    // buy option. Example: 300 coins and tier 2. The player goes to the buy screen
                    // and no coins are deducted.
                    System.out.println("IAP");
                    CurrentScreen = buyScreen;

                }

            }

        }





    }

    private void HandleModeOKKey() {
        // With focus 1, OK confirms the current `gameMode` and moves from mode selection to the
        // bet screen; with the ad focused, it opens the ad URL.
        if (selectedMenu == MaxMenuItem + 1) {
            beginGame = false;

            openTopURl(); //open URL
        }
        else if (selectedMenu == 1) {
            if (gameMode == 0) {
                System.out.println("SELECTED MENU VALUE:::::::" + selectedMenu);
                System.out.println("GAME MODE VALUE:::::::" + gameMode);
                modeobject.modeRingPOS = screenW - manualMode.getWidth() / 3 - manualMode.getWidth();
                gameMode = 0;
                betdone = true;
                modeselection = false;
            } else if (gameMode == 1) {
                System.out.println("SELECTED MENU VALUE:::::::" + selectedMenu);
                System.out.println("GAME MODE VALUE:::::::" + gameMode);
                modeobject.modeRingPOS = manualMode.getWidth() / 3;
                gameMode = 1;
                betdone = true;
                modeselection = false;
            }
        }
    }

    public void keyPressed(int keyCode) {
        // Key input is dropped entirely while the size is wrong. On the game screen it goes to the
        // handler for the current phase, checked in phase order, and other screens get their own
        // helper.
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                if (modeselection) {
                    keyPresssedMenuModeS(keyCode);
                } else if (betdone) {
                    keyPresssedMenuonBettingS(keyCode);
                } else {
                    keyPresssedMenu(keyCode);
                }

            } else if (CurrentScreen == RScreen) {
                drawResult.keyPressed(keyCode);
            } else if (CurrentScreen == FSAScreen) {
                fsa.keyPressed(keyCode);
            } else if (CurrentScreen == buyScreen) {
                // On press, so the release of the OK that opened this screen buys nothing.
                buyobj.keyReleasedMenu(keyCode);
            }
            // Every handled key forces a synchronous repaint.
            mypaint();

        }

    }

    protected void keyReleased(int keyCode) {
        // Releases matter only on the game screen.
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                if (betdone) {
                    // Clears the lock that `calculateSelectionitem` sets on a bet-arrow tap, so
                    // the next tap on an arrow is accepted.
                    LRBtn = false;
                }
                if (beginGame) {
                    // While the race runs, the release goes to the ship and the held-OK marker is
                    // cleared.
                    con.ship.keyReleased();
                    boolup = 0;
                }
            }
        }
    }

    private void HandleUp() {
    }

    private void HandleDownBetScreen() {
        // Cycles focus forward and wraps past the maximum to 0. Example with the maximum at 2: 0
        // to 1, 1 to 2, then 2 to 0. Any value other than 1 clears `beginGame`.
        selectedBMenu++;
        if (selectedBMenu != MaxMenuItem) {
            beginGame = false;
        }
        if (selectedBMenu == MaxMenuItem) // for middle
        {
            betdone = true;
        }


        if (selectedBMenu > selectedMenuMaxValue) {
            selectedBMenu = 0;
        }
    }

    private void HandleUpBetScreen() {
        // Cycles focus backward and wraps below 0 to the maximum. Example with the maximum at 2: 0
        // to 2, then 2 to 1, then 1 to 0.
        selectedBMenu--;
        if (selectedBMenu != MaxMenuItem) {
            beginGame = false;
        }
        if (selectedBMenu == MaxMenuItem) // for middle
        {
            betdone = true;
        }


        if (selectedBMenu < 0) {
            selectedBMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        // In the race phase, down moves between the race (1, running) and the ad strip (2,
        // paused). From 1, the focus goes to 2 and the race pauses. From 2, it goes to 3, passes
        // the maximum, snaps back to 1 and restarts the race.
        System.out.println("VAlue of BeginGAme....." + beginGame);
        selectedMenu++;
        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
        }
        if (selectedMenu == MaxMenuItem) // for middle
        {
            beginGame = true;
        }


        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = MaxMenuItem;
            beginGame = true;
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
    }

    private void HandleLeftMode() {
        // Steps the mode down and wraps from -1 to 1, so the two modes alternate, then moves the
        // highlight ring onto the matching button.
        if (selectedMenu != 0 || selectedMenu != MaxMenuItem + 1) {
            gameMode--;
            if (gameMode < 0) {
                gameMode = 1;
            }
            if (gameMode == 0) {
                modeobject.modeRingPOS = manualMode.getWidth() / 3;
            }
            if (gameMode == 1) {
                modeobject.modeRingPOS = screenW - manualMode.getWidth() / 3 - manualMode.getWidth();
            }
        }
    }

    private void HandleRightMode() {
        if (selectedMenu != 0 || selectedMenu != MaxMenuItem + 1) {
            // Steps the mode up and wraps from 2 to 0, so the two modes alternate, and moves the
            // ring in the same way.
            gameMode++;
            if (gameMode > 1) {
                gameMode = 0;
            }
            if (gameMode == 0) {
                modeobject.modeRingPOS = manualMode.getWidth() / 3;
            }
            if (gameMode == 1) {
                modeobject.modeRingPOS = screenW - manualMode.getWidth() / 3 - manualMode.getWidth();
            }
        }

    }

    private void HandelOKKey() {

        // Opens the ad URL when the ad is focused. In mode 1 with focus 1, it starts the race and
        // passes OK to the ship. During the mode, bet or ready phases nothing else happens, and
        // otherwise the race starts.
        if (selectedMenu == MaxMenuItem + 1) {
            beginGame = false;

            openTopURl(); //open URL
        }
        else if (selectedMenu == 1 && gameMode == 1) {//auto/manual button bottum
            beginGame = true;
            con.ship.HandleOk();
        } else if (betdone || boolready || modeselection) {
        } else {
            beginGame = true;
        }

    }

    void HandleLeftSoft() {
    }

    void HandleRightSoft() {
        // Pauses the race before handing control back to the menu screen.
        beginGame = false;
        AppMidlet.StartMenuScreen();
    }

    void startTimer() {
        // The `AnimationGame` task is first run 10 ms after scheduling and then every 10 ms on the
        // timer thread, so it runs alongside paint and input.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 10, 10);
        }
    }

    void endTimer() {
        // Needs `startTimer` to have run first, because the field is null until then.
        AnimationTimer.cancel();
    }

    void calculateSelectionitem(int x, int y) {
        // The order of the tests matters. The back button is checked first, then the bottom ad
        // strip, then the run button (manual mode only), then the bet arrows, bet or buy (on the
        // bet screen only), and the mode buttons. The first match wins.
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            // The back button area pauses the race and returns to the menu.
            beginGame = false;
            AppMidlet.StartMenuScreen();
        } else if (y >= screenH - 50 + AdsHeightDisplacement) {
            // Example on 240x320 with a displacement of 15: any tap at y 285 or below is taken as
            // the bottom ad and opens its URL through `HandelOKKey`.
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();
        } else if (x < screenW && x > screenW - runbtn.getWidth() && y > screenH - 50 + AdsHeightDisplacement - runbtn.getHeight() && y < screenH - 50 + AdsHeightDisplacement && gameMode == 1) {
            // Example on 240x320: the run button box is x 192..239 and y 236..284, just above the
            // ad strip, and it counts only in mode 1.
            System.out.println("We are in calculate handle OK");
            beginGame = true;
            selectedMenu = 1;
            boolup = 1;
            HandelOKKey();
        } else if (x > (screenW / 24) && x < (screenW / 24) + imgleftbtn.getWidth() && y > screenH / 3 + imgleftbtn.getHeight() / 2 && y < screenH / 3 + imgleftbtn.getHeight() / 2 + imgleftbtn.getHeight() && !LRBtn && betdone) {
            // Example on 240x320: the left arrow box is x 11..39 and y 127..165. `LRBtn` accepts
            // one step per touch until a release clears it.
            showbetamt = true;
            LRBtn = true;
            betobject.handleBetBtnLeft();
            System.out.println("select left bet from current");
        } else if (x > screenW - (screenW / 24) - imgleftbtn.getWidth() && x < (screenW - (screenW / 24) - imgleftbtn.getWidth() + imgleftbtn.getWidth()) && y > screenH / 3 + imgleftbtn.getHeight() / 2 && y < screenH / 3 + imgleftbtn.getHeight() / 2 + imgleftbtn.getHeight() && !LRBtn && betdone) {
            // Mirrors the left arrow box against the right edge. Example on 240x320: x 201..229.
            showbetamt = true;
            LRBtn = true;
            betobject.handleBetBtnRight();
            System.out.println("select right bet from current");
        } else if (x > 5 * screenW / 12 && x < 5 * screenW / 12 + betbtn.getWidth() && y > screenH / 3 + 3 * betbtn1.getHeight() / 2 && y < screenH / 3 + 3 * betbtn1.getHeight() / 2 + betbtn.getHeight()
                && betobject.showbet && betobject.coinNo_ >= 100 && betdone) {
            // Example on 240x320: the bet button box is x 101..144 and y 227..278. The ready phase
            // starts first, and the tier chain below then deducts the stake the coins cover, using
            // the same tier prices as the keypad OK.
            boolready = true;
            betdone = false;
            if (betobject.betNo_ == 0 && betobject.coinNo_ >= 100) {
                betobject.coinNo_ = betobject.coinNo_ - 100;
                betobject.setcoins();
                finalbetoF_ = 100;
            } else if (betobject.betNo_ == 1 && betobject.coinNo_ >= 200) {
                betobject.coinNo_ = betobject.coinNo_ - 200;
                betobject.setcoins();
                finalbetoF_ = 200;
            } else if (betobject.betNo_ == 2 && betobject.coinNo_ >= 500) {
                betobject.coinNo_ = betobject.coinNo_ - 500;
                betobject.setcoins();
                finalbetoF_ = 500;
            } else if (betobject.betNo_ == 3 && betobject.coinNo_ >= 1000) {
                betobject.coinNo_ = betobject.coinNo_ - 1000;
                betobject.setcoins();
                finalbetoF_ = 1000;
            }
        } else if (x > 5 * screenW / 12 && x < 5 * screenW / 12 + betbtn.getWidth() && y > screenH / 3 + 3 * betbtn1.getHeight() / 2 && y < screenH / 3 + 3 * betbtn1.getHeight() / 2 + betbtn.getHeight()
                && betobject.showbuy && betdone) {
            // The buy button shares the bet button rectangle and leads to the buy screen when the
            // bet screen shows its buy option.
            CurrentScreen = buyScreen;
        } else if (x > manualMode.getWidth() / 3 && x < manualMode.getWidth() / 3 + manualMode.getWidth() && y > screenH / 3 && y < screenH / 3 + manualMode.getHeight() && modeselection) {
            // Left mode button box, example on 240x320: x 26..99 and y 107..159. A tap sets mode 0
            // and goes to the bet screen.
            modeobject.modeRingPOS = screenW - manualMode.getWidth() / 3 - manualMode.getWidth();
            gameMode = 0;
            betdone = true;
            modeselection = false;
        } else if (x > screenW - manualMode.getWidth() / 3 - manualMode.getWidth() && x < screenW - manualMode.getWidth() / 3 - manualMode.getWidth() + manualMode.getWidth() && y > screenH / 3 && y < screenH / 3 + manualMode.getHeight() && modeselection) {
            // Right mode button box, example on 240x320: x 141..214 and y 107..159. A tap sets
            // mode 1 and goes to the bet screen.
            modeobject.modeRingPOS = manualMode.getWidth() / 3;
            gameMode = 1;
            betdone = true;
            modeselection = false;
        } else if (betdone || boolready || modeselection) {
        } else {
            // A tap anywhere else during the race phase starts the race.
            beginGame = true;
        }
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
        // Touches are dropped while the size is wrong. On the other screens the press is forwarded
        // to each helper's release handler, so those screens act when the finger goes down.
        if (!screen_size) {

            return;
        }

        // No game-screen touches are handled once the game is over.
        if (CurrentScreen == GScreen && !boolGameOver) {
            calculateSelectionitem(x, y);
        } else if (CurrentScreen == RScreen) {
            drawResult.pointerReleased(x, y);
        } else if (CurrentScreen == FSAScreen) {
            fsa.pointerReleased(x, y);
        } else if (CurrentScreen == buyScreen) {
            buyobj.PointerRelease(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (!screen_size) {

            return;
        }

        if (CurrentScreen == GScreen) {
            // The back button also works on release, pausing the race and returning to the menu.
            if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
                beginGame = false;
                AppMidlet.StartMenuScreen();
            } else {
                if (betdone) {
                    LRBtn = false;
                }
                if (beginGame) {
                    con.ship.keyReleased();
                }
            }
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    public void adsReceived(Vector data) {

        // Needs at least two elements, image at 0 and URL at 1, or `elementAt` throws. The top and
        // bottom slots both get the same ad.
        MenuCanvas.addImg = (Image) data.elementAt(0);
        MenuCanvas.addURL = (String) data.elementAt(1);

        MenuCanvas.addImg1 = (Image) data.elementAt(0);
        MenuCanvas.addURL1 = (String) data.elementAt(1);
        // A null image falls back to the bundled 50-pixel image and a default URL, separately for
        // each slot.
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = tempImg;//load only when no ADS
            MenuCanvas.addURL = "http://www.studio.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = tempImg;//load only when no ADS
            MenuCanvas.addURL1 = "http://www.studio.example/";
        }

        mypaint();
    }

    //  Ads error..........
    public void adsReceivedError(int errorCode) {
        try {

            // On any ad error both slots get the bundled image and the default URL, so `drawAdd`
            // has images to paint.
            MenuCanvas.addImg1 = MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.studio.example/";
            MenuCanvas.addURL1 = "http://www.studio.example/";

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //function drawing Ads image...........
    private void drawAdd(Graphics g) {
        try {
            // When either menu focus is on the ad, a yellow highlight is filled 2 pixels above the
            // bottom strip, sized to the top ad image. The try block means a null ad image stops
            // the rest of this call without drawing.
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            if (selectedBMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }

            if (isAsdOn[0]) {
                // The top ad is anchored by its bottom edge at y = 50 - displacement. Example with
                // a displacement of 15: it ends at y 35.
                g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            }

            if (isAsdOn[1]) {
                // The bottom ad starts at y = screenH - 50 + displacement. Example on 320 high: y
                // 285, the same line the ad tap test uses.
                g.drawImage(MenuCanvas.addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            }

        } catch (Exception ex) {
        }
    }

    public void drawboundryonBetScreen(Graphics g) {
        // Focus 0 just re-enables the bet amount display. Focus 1 on a non-touch device hides the
        // amount and outlines the bet or buy button, using the same rectangle as the touch hit box
        // and sized to `buybtn`.
        if (selectedBMenu==0) {
            
            showbetamt=true;
        }else if (selectedBMenu==1) {
            if (!MenuCanvas.isTouch) {
                showbetamt=false;
                drawbuyboundry=true;
                
                g.drawRect(5*screenW/12,screenH/3+ 3*betbtn1.getHeight()/2,buybtn.getWidth(),buybtn.getHeight() );
            }
        }
        
    }
    void openBottumURl() {
        try {
            // Opens `MenuCanvas.addURL1`, the URL paired with `addImg1`, which `drawAdd` draws in
            // the top strip; any exception from `platformRequest` is swallowed.
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        try {
            // Opens `MenuCanvas.addURL`, the URL paired with `addImg`, which `drawAdd` draws in
            // the bottom strip; any exception from `platformRequest` is swallowed.
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }
}
