/*
 * Bet selection screen that keeps the coin balance in the record store under "no_of_coins" and
 * lets the player move a ring across four bet tiers of 100, 200, 500 and 1000 coins. Get loads the
 * balance, handleBetBtnLeft and handleBetBtnRight step the tier and move the ring, and drawbtns
 * paints the buttons. A balance that covers the selected tier shows the bet button; otherwise the
 * buy button and buy-coins image show. Balance and flags are static and shared: Concept adds
 * winnings to coinNo_ and then calls setcoins. createSprite must run before drawbtns.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.rms_counter;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class BetScreen {

    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;
    Timer AnimationTimer;
    Font ResultFont;
    /**
     * Current coin balance; it reaches the store only through setcoins or the first-run seeding in
     * Get.
     */
    public static int coinNo_;
    public static int maxCoin_;
    public static Sprite betbtn1;
    public static Sprite betbtn2;
    public static Sprite betbtn3;
    public static Sprite betbtn4;
    public static Sprite betbtn;
    public static Sprite buybtn;
    public static Sprite btnleft;
    public static Sprite btnright;
    public static Sprite btnRing;
    /**
     * x of the highlight ring, one of W/6, W/3, W/2 or 2W/3 to match the four bet buttons.
     */
    public int posbtnRing;
    /**
     * Selected tier from 0 to 3; the step handlers keep it within that range.
     */
    public int betNo_;
    /**
     * Every update in this class sets showbuy and showbet to opposite values, so exactly one
     * button is painted at the shared spot.
     */
    public static boolean showbuy;
    public static boolean showbet;
    public String totalCoins = "";

    public BetScreen() {
        ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        // Starts on tier 0, the same state that setInitials restores.
        posbtnRing = screenW / 6;
        betNo_ = 0;
        Get();

    }

    /**
     * Concept.resetItems calls this for each new round, so the selection returns to the 100-coin
     * tier and the balance is re-read.
     */
    public void setInitials() {
        posbtnRing = screenW / 6;
        betNo_ = 0;
        Get();
    }

    /**
     * An empty stored string means no balance has been saved yet, so 500 coins are seeded and
     * written back. Otherwise the flags are checked against 100 only, which matches tier 0, the
     * tier that both callers set just before.
     */
    public void Get() {
        String ans = rms_counter.Get("no_of_coins");
        System.out.println("no_of_coins" + ans.length());
        if (ans.length() == 0) {
            coinNo_ = 500;
            showbet = true;
            showbuy = false;
            rms_counter.Set("no_of_coins", "" + coinNo_);
        } else {
            coinNo_ = Integer.parseInt(ans);
            if (coinNo_ >= 100) {
                showbet = true;
                showbuy = false;
            } else {
                showbet = false;
                showbuy = true;
            }
        }
        System.out.println("no_of_coins when get" + coinNo_);
    }

    /**
     * The balance is stored as a decimal string; callers must call this after changing coinNo_ or
     * the change is lost on the next Get.
     */
    public void setcoins() {
        rms_counter.Set("no_of_coins", "" + coinNo_);
    }

    public void createSprite() {
        betbtn1 = new Sprite(GameCanvas.betbtn1, GameCanvas.betbtn1.getWidth(), GameCanvas.betbtn1.getHeight());
        betbtn2 = new Sprite(GameCanvas.betbtn2, GameCanvas.betbtn2.getWidth(), GameCanvas.betbtn2.getHeight());
        betbtn3 = new Sprite(GameCanvas.betbtn3, GameCanvas.betbtn3.getWidth(), GameCanvas.betbtn3.getHeight());
        betbtn4 = new Sprite(GameCanvas.betbtn4, GameCanvas.betbtn4.getWidth(), GameCanvas.betbtn4.getHeight());
        betbtn = new Sprite(GameCanvas.betbtn, GameCanvas.betbtn.getWidth(), GameCanvas.betbtn.getHeight());
        buybtn = new Sprite(GameCanvas.buybtn, GameCanvas.buybtn.getWidth(), GameCanvas.buybtn.getHeight());
        btnleft = new Sprite(GameCanvas.imgleftbtn, GameCanvas.imgleftbtn.getWidth(), GameCanvas.imgleftbtn.getHeight());
        btnright = new Sprite(GameCanvas.imgrightbtn, GameCanvas.imgrightbtn.getWidth(), GameCanvas.imgrightbtn.getHeight());
        btnRing = new Sprite(GameCanvas.betRing, GameCanvas.betRing.getWidth(), GameCanvas.betRing.getHeight());
    }

    /**
     * The four bet buttons sit on row y = H/3 at W/6, W/3, W/2 and 2W/3, so W = 240 gives x = 40,
     * 80, 120 and 160. The ring is drawn only when GameCanvas.showbetamt is set.
     */
    public void drawbtns(Graphics g) {
        betbtn1.setFrame(0);
        betbtn1.setPosition(screenW / 6, screenH / 3);
        betbtn1.paint(g);
        betbtn2.setFrame(0);
        betbtn2.setPosition(screenW / 3, screenH / 3);
        betbtn2.paint(g);
        betbtn3.setFrame(0);
        betbtn3.setPosition(screenW / 2, screenH / 3);
        betbtn3.paint(g);
        betbtn4.setFrame(0);
        betbtn4.setPosition((2 * screenW) / 3, screenH / 3);
        betbtn4.paint(g);
        if (GameCanvas.showbetamt) {
            btnRing.setFrame(0);
            btnRing.setPosition(posbtnRing, screenH / 3);
            btnRing.paint(g);
        }
        if (showbuy) {
            // The buy-coins image is centred on the screen and painted before the buy button, so
            // the button sits on top of it.
            g.drawImage(GameCanvas.imgbuycoins, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
            buybtn.setFrame(0);
            // The button sits at 5W/12 and one and a half bet-button heights below the row; with W
            // = 240, H = 320 and a 40 px button, that is (100, 166).
            buybtn.setPosition((5 * screenW) / 12, (screenH / 3) + ((3 * betbtn1.getHeight()) / 2));
            buybtn.paint(g);
        }
        if (showbet) {
            betbtn.setFrame(0);
            betbtn.setPosition((5 * screenW) / 12, (screenH / 3) + ((3 * betbtn1.getHeight()) / 2));
            betbtn.paint(g);
        }
        btnleft.setFrame(0);
        btnleft.setPosition(screenW / 24, (screenH / 3) + (GameCanvas.imgleftbtn.getHeight() / 2));
        btnleft.paint(g);
        btnright.setFrame(0);
        // Both arrows sit W/24 in from their edges; the right arrow is placed using the left
        // image's width and height.
        btnright.setPosition((screenW - (screenW / 24) - GameCanvas.imgleftbtn.getWidth()), (screenH / 3) + (GameCanvas.imgleftbtn.getHeight() / 2));
        btnright.paint(g);
    }

    /**
     * Steps up one tier, stopping at 3, then checks the new tier's threshold and moves the ring.
     * With 300 coins, moving from tier 0 to 1 shows the bet button because 300 >= 200; one more
     * step to tier 2 shows the buy button because 300 < 500.
     */
    public void handleBetBtnRight() {
        System.out.println("handle right button called");
        if (betNo_ < 3) {
            betNo_ += 1;
            System.out.println("betno...." + betNo_);
            if (betNo_ == 0) {
                if (coinNo_ >= 100) {
                    showbet = true;
                    showbuy = false;
                } else {
                    showbuy = true;
                    showbet = false;
                }
                System.out.println("betno...1111." + betNo_);
                posbtnRing = (screenW / 6);
            } else if (betNo_ == 1) {
                if (coinNo_ >= 200) {
                    showbet = true;
                    showbuy = false;
                } else {
                    showbuy = true;
                    showbet = false;
                }
                System.out.println("betno....1111" + betNo_);
                posbtnRing = (screenW / 3);
            } else if (betNo_ == 2) {
                if (coinNo_ >= 500) {
                    showbet = true;
                    showbuy = false;
                } else {
                    showbuy = true;
                    showbet = false;
                }
                System.out.println("betno....1111" + betNo_);
                posbtnRing = (screenW / 2);
            } else if (betNo_ == 3) {
                if (coinNo_ >= 1000) {
                    showbet = true;
                    showbuy = false;
                } else {
                    showbuy = true;
                    showbet = false;
                }
                System.out.println("betno....1111" + betNo_);
                posbtnRing = (2 * screenW / 3);
            }
        }
    }

    /**
     * Mirror of the right handler: steps down one tier, stopping at 0, with the same thresholds
     * and ring positions.
     */
    public void handleBetBtnLeft() {
        System.out.println("handle left button called");
        if (betNo_ > 0) {
            System.out.println("chking the bet no.");
            betNo_ -= 1;


            if (betNo_ == 0) {
                if (coinNo_ >= 100) {
                    showbet = true;
                    showbuy = false;
                } else {
                    showbuy = true;
                    showbet = false;
                }
                System.out.println("chking the bet no.");
                posbtnRing = (screenW / 6);
            } else if (betNo_ == 1) {
                if (coinNo_ >= 200) {
                    showbet = true;
                    showbuy = false;
                } else {
                    showbuy = true;
                    showbet = false;
                }
                posbtnRing = (screenW / 3);
            } else if (betNo_ == 2) {
                if (coinNo_ >= 500) {
                    showbet = true;
                    showbuy = false;
                } else {
                    showbuy = true;
                    showbet = false;
                }
                posbtnRing = (screenW / 2);
            } else if (betNo_ == 3) {
                if (coinNo_ >= 1000) {
                    showbet = true;
                    showbuy = false;
                } else {
                    showbuy = true;
                    showbet = false;
                }
                posbtnRing = (2 * screenW / 3);
            }
        }
    }

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // Runs after 1 ms and then every 50 ms; the null check prevents a second timer.
            AnimationTimer.schedule(new AnimationBetScreen(this), 1, 50);
        }
    }

    static class AnimationBetScreen extends TimerTask {

        BetScreen lc;

        public AnimationBetScreen(BetScreen lc) {
            this.lc = lc;
        }

        public void run() {
        }
    }
}
