/*
 * Scrolls a background made of two side-by-side tiles to the left while a race runs.
 * setCoordinates places the tiles from x = 0, createSprite builds one sprite per tile from
 * GameCanvas.imgBackground_1, drawRoad paints both tiles at their current x, and startTimer starts
 * a timer whose task calls accelerate_1 to shift them. setCoordinates has to run before drawRoad
 * or the timer, because both read its coordinate arrays. The static speeds are shared with
 * Concept, which zeroes accBg and changes runspeed near the finish.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background_2 {

    Sprite[] spriteRoad;
    /**
     * Number of tiles; drawRoad paints indices 0 and 1 directly, so it relies on this staying 2.
     */
    int MaxBackground = 2;
    Timer AnimationTimer;
    public static int roadSpeed = 20;
    int[] tunnel_Background_X;
    int[] tunnel_Background_Y;
    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;
    /**
     * Extra pixels scrolled per tick; game mode 1 scales it by 3.
     */
    public static int accBg;
    public static int normalspeed;
    public static int runspeed;

    public Background_2() {
    }

    public void createSprite(Image img) {
        spriteRoad = new Sprite[MaxBackground];
        for (int i = 0; i < MaxBackground; i++) {
            // Each sprite uses the whole image as its single frame, so frame 0 is the only frame.
            spriteRoad[i] = new Sprite(GameCanvas.imgBackground_1, GameCanvas.imgBackground_1.getWidth(), GameCanvas.imgBackground_1.getHeight());
        }
    }

    public void setCoordinates() {
        MaxBackground = 2;
        accBg = 0;
        // Timer period in milliseconds, read only when startTimer schedules the task.
        runspeed = 50;
        normalspeed = 9;
        tunnel_Background_X = new int[MaxBackground];
        tunnel_Background_Y = new int[MaxBackground];
        int temp_back = 0;
        // Tile i starts at i times the image width; a 240 px image gives x = 0 and 240.
        for (int i = 0; i < MaxBackground; i++) {
            tunnel_Background_X[i] = temp_back;
            temp_back += GameCanvas.imgBackground_1.getWidth();
            tunnel_Background_Y[i] = 0;
        }
    }

    public void drawRoad(Graphics g) {
        spriteRoad[0].setFrame(0);
        spriteRoad[0].setPosition(tunnel_Background_X[0], tunnel_Background_Y[0]);
        spriteRoad[0].paint(g);
        spriteRoad[1].setFrame(0);
        spriteRoad[1].setPosition(tunnel_Background_X[1], tunnel_Background_Y[1]);
        spriteRoad[1].paint(g);
    }

    public void startTimer() {
        // The null check keeps repeated calls from starting a second timer.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationBackground(this), 1, runspeed);
        }
    }

    /**
     * Moves only after the race has begun and while the finish line is still right of screen
     * centre. In mode 1, accBg 0 gives a step of 3 + 0 + 9 = 12 px; in mode 0 with accBg 2 and
     * auto speed 4, the step is 3 + 2 + 4 + 9 = 18 px. Any other mode leaves the tiles still.
     */
    void accelerate_1() {
        if (GameCanvas.beginGame && Concept.posfLx > screenW / 2) {
            for (int i = 0; i < MaxBackground; i++) {
                if (GameCanvas.gameMode == 1) {
                    tunnel_Background_X[i] = tunnel_Background_X[i] - 3 - (3 * accBg) - normalspeed;
                } else if (GameCanvas.gameMode == 0) {
                    tunnel_Background_X[i] = tunnel_Background_X[i] - 3 - accBg - Player.player_Auto_Speed - normalspeed;
                }
            }
            // wrap the background strip back to its start once it has scrolled a screen width
            if (tunnel_Background_X[0] <= -screenW) {
                // The reset rebuilds the same layout as setCoordinates.
                int temp_back = 0;
                for (int j = 0; j < MaxBackground; j++) {
                    tunnel_Background_X[j] = temp_back;
                    temp_back += GameCanvas.imgBackground_1.getWidth();
                    tunnel_Background_Y[j] = 0;

                }
            }
        }
    }

    /**
     * Timer task for the road background; each tick scrolls it while the race runs.
     */
    static class AnimationBackground extends TimerTask {

        Background_2 lc;

        public AnimationBackground(Background_2 lc) {
            this.lc = lc;
        }

        /**
         * Runs on the timer thread, not the paint thread.
         */
        public void run() {
            lc.accelerate_1();
        }
    }
}
